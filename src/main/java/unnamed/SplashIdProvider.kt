/*
 * Hands fixed slot id strings to the ad code and reads two outside values: the signed-in user id
 * and a stored flag. Express slots append the style, so style 3 gives express_3. A flag that was
 * never stored reads false. Nothing here is mutable, so the calls can be made in any order.
 */
package unnamed

/** The app's ad slot ids, and whether the user counts as an old user for the ad reports. */
object SplashIdProvider {
    @JvmField
    val splashId = "splash"

    private const val REWARD_ID = "reward"
    private const val INTER_FULL_ID = "inter_full"
    private const val FULL_SCREEN_ID = "full_screen"
    private const val EXPRESS_ID = "express"

    fun getRewardCodeId() = REWARD_ID

    fun getInterFullCodeId() = INTER_FULL_ID

    fun getFullScreenCodeId() = FULL_SCREEN_ID

    /** Express (feed, banner, dialog bottom) ads: one slot per ad style. */
    fun getExpressCodeId(style: Int) = "${EXPRESS_ID}_$style"

    /** Extra data handed to the mediation: the user it loads for. */
    fun getGromoreExtra(): String = UserManager.getInstance().userId ?: ""

    /** Stored from the home user info (KEY_IS_OLD_USER). */
    fun isOldUser() = KvStore.getBoolean("KEY_IS_OLD_USER", false)
}
