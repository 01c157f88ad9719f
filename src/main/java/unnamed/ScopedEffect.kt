package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Kind 1 (view model, haptics, fade): on each shutter flash the [fade] overlay jumps to 1 and
 * fades out over 150 ms. Kind 0 (hint): when the hint is due, [message] is shown once through
 * the message runner.
 */
class ScopedEffect private constructor(
    @JvmField val kind: Byte,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val runner: MutexRunner?,
) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: CameraViewModel, callbacks: HapticHelper, fade: Animatable<Float, AnimationVector1D>, completion: Continuation<*>?, kind: Byte) :
        this(kind, viewModel, callbacks, fade, null)

    constructor(due: Boolean, message: String, scope: CoroutineScope, runner: MutexRunner, completion: Continuation<*>?) :
        this(0.toByte(), due, message, scope, runner)

    override suspend fun invoke(effectScope: CoroutineScope) {
        if (kind.toInt() == 0) {
            if (first == true) (third as CoroutineScope).launch { runner!!.show(second as String) }
            return
        }
        @Suppress("UNCHECKED_CAST")
        val fade = third as Animatable<Float, AnimationVector1D>
        (first as CameraViewModel).shutterFlashes.collect {
            fade.snapTo(1f)
            fade.animateTo(0f, tween(150))
        }
    }
}
