/*
 * Wraps the source according to the type byte and emits the result on the owner's event stream,
 * doing nothing when the owner has no stream.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ActionDispatcher2(
	private val type: Byte,
	private val owner: ItemHolder,
	private val source: LongValue,
) {
	suspend operator fun invoke(scope: CoroutineScope) {
		val events = owner.events ?: return
		// Types 0 and 1 share a wrapper, 2 passes the raw source, and any other value falls
		// through.
		val arg: Any = when (type.toInt()) {
			0, 1 -> CaptureConfig(source)
			2 -> source
			else -> SessionConfigurator(source)
		}
		events.emit(arg)
	}
}
