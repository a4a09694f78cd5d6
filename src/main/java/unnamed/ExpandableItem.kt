package unnamed

/**
 * An [ExpandableParent] that tells whether it is a header.
 */
interface ExpandableItem : ExpandableParent {

    /**
     * whether the item is an expand header
     */
    fun isHeader(): Boolean

    object Initializer

    // Header items get type -99, all others -100.
    override fun getItemType(): Int = if (isHeader()) -99 else -100

    companion object {
        /**
         * Reading Initializer forces that object to load when the companion is first used.
         */
        private val begin: Boolean = Initializer.run { true }
    }
}
