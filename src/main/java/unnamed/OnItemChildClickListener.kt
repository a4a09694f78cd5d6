package unnamed

/** The list adapters' child-view click listener. */
typealias OnItemChildClickListener = com.chad.library.adapter.base.listener.OnItemChildClickListener
