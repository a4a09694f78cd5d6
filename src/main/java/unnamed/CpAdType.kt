package unnamed

/** Interstitial ad positions named in code rather than written as numbers. */
object CpAdType {
    /** After a small red packet is taken in the chat group. */
    const val CHAT_GROUP_SMALL_RED_PACKET = 10019
}
