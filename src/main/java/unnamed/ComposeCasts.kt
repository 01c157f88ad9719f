package unnamed

/**
 * The Java composables' content lambdas as the typed composable lambda a library call takes. A plain
 * `as` to a function type checks the arity, which a class implementing several FunctionN fails.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> composable(content: Any?): T = content as T
