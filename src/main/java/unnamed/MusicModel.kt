/*
 * Plain mutable holders. Every item field defaults to an empty string, and the list defaults to
 * null.
 */
package unnamed

/** The music list the server sends; consecutive items of one series make one tab. */
class MusicModel(var musicList: List<MusicItem>? = null) {
    class MusicItem(
        var musicTitle: String = "",
        var content: String = "",
        var musicUrl: String = "",
        var coverUrl: String = "",
        var seriesName: String = ""
    )
}
