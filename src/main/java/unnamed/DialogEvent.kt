package unnamed

/** Posted when a dialog fragment closes: the tag it was shown with and the result it carries. */
class DialogEvent(val tag: String?, val data: Any?)
