package unnamed

/** The items of one what's-new notice. */
class Notice(val items: List<String>) {
    val count: Int
        get() = items.size
}
