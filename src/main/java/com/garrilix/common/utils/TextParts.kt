/*
 * Stateless accessors with no input; each answers its own fixed literal, so calls may come in any
 * order and always return the same result.
 */
package com.garrilix.common.utils

/**
 * Pieces of the rain dialogs' fixed texts, read by their bindings. Like the labels of
 * [StringLabels] that have no entry, their texts are kept hidden elsewhere and are not recovered:
 * each answers the empty string.
 */
object TextParts {
    @JvmStatic fun labelPrefix(): String = ""
    @JvmStatic fun amountLabelSuffix(): String = ""
    @JvmStatic fun rewardTextStart(): String = ""
    @JvmStatic fun rewardTextEnd(): String = ""
    @JvmStatic fun moneyTextMiddle(): String = ""
}
