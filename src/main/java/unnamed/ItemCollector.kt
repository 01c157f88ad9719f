package unnamed

/**
 * The rows a settings list's builder adds, in order. Each row is a composable lambda taking the
 * list's ColumnScope (a ComposableLambdaImpl).
 */
class ItemCollector {
    @JvmField
    val items = ArrayList<Any>()
}
