/*
 * Formats a count of seconds as days, hours, minutes and seconds with Chinese unit labels. For
 * example, 90061 gives 1天01时01分01秒.
 */
package unnamed

fun formatDuration(d: Long): String {
    var temp = d

    var day = temp / (24 * 3600)
    temp %= 24 * 3600
    var hour = temp / (3600)
    temp %= 3600

    var minute = temp / (60)
    temp %= 60

    var second = temp / (1)

    // Days are not padded, and zero or negative days print as 0天.
    var dayStr = if (day > 0) {
        "${((day))}天"
    } else {
        "0天"
    }

    // Values under 10, including 0, get a leading zero.
    var hourStr = if (hour >= 10) {
        "${(hour)}时"
    } else {
        "0${(hour)}时"
    }

    var minuteStr = if (minute >= 10) {
        "${(minute)}分"
    } else {
        "0${(minute)}分"
    }

    var secondStr = if (second >= 10) {
        "${(second)}秒"
    } else {
        "0${(second)}秒"
    }

    return "$dayStr$hourStr$minuteStr$secondStr"
}
