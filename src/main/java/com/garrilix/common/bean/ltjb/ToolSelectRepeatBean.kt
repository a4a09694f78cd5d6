/*
 * A null name is stored as an empty string, so name is never null.
 */
package com.garrilix.common.bean.ltjb

/** One choice of the repeat-days list: its display name and Calendar day of week (0 = never). */
class ToolSelectRepeatBean(name: String?, var dayOfWeek: Int, var isSelected: Boolean?) {
    var name: String = name ?: ""
}
