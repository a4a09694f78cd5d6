/*
 * Holds the energy state: counts and the countdown start at 0, and free_power_num_admin is a
 * string flag that stays null when it is not set.
 */
package com.garrilix.common.bean.ccy

/** Energy (lives) of the idiom game. */
class LiveBean {
    var lives: Int = 0

    /** Seconds until the next energy point. */
    var next_live_time: Int = 0

    /** Videos left today that give energy. */
    var video_day_num: Int = 0
    var free_power_num: Int = 0

    /** "1": free energy may be taken. */
    var free_power_num_admin: String? = null
}
