/*
 * Formats a millisecond count as zero-padded hours, minutes and seconds.
 */
package unnamed

//剩余时间格式化
fun formatDuration(ms: Long, spacerChar: String = ":"): String {
    //获得小时
    val ms_h = ms / (60 * 60 * 1000)
    // Hours are not wrapped at 24.
    val ms_h_r = ms % (60 * 60 * 1000)

    //获得分钟
    val ms_m = ms_h_r / (60 * 1000)
    // Leftover milliseconds under one second are dropped.
    val ms_m_r = ms_h_r % (60 * 1000)

    //获得秒
    val ms_s = ms_m_r / 1000
    // With 3,725,000 ms this gives 1 hour, 2 minutes and 5 seconds, formatted as "01:02:05".
    return String.format("%02d", ms_h) + spacerChar + String.format(
        "%02d",
        ms_m
    ) + spacerChar + String.format("%02d", ms_s)
}
