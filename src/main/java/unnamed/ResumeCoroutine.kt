package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope as u10

/**
 * Coroutine body that writes the enabled flag. The variant picks the ModeUpdate code, and variant
 * 7 goes through repository.applyMode instead.
 */
class ResumeCoroutine(
    val repository: CameraSettingsRepository,
    val enabled: Boolean,
    completion: d10?,
    val variant: Byte,
) : cf2(2, completion), im0 {
    var started = false

    override fun r(completion: d10?, value: Any?): d10 {
        return ResumeCoroutine(
            repository = repository,
            enabled = enabled,
            completion = completion,
            // Variants outside 0..8 are all created as variant 9.
            variant = if (variant.toInt() in 0..8) variant else 9.toByte(),
        )
    }

    override fun h(scope: Any?, completion: Any?): Any? {
        val coroutineScope = scope as u10
        return (r(completion as d10, coroutineScope) as ResumeCoroutine).t(Unit)
    }

    /**
     * The first call runs the write once and sets started. A later resume only passes result to
     * co1.M and returns wn2.a.
     */
    override fun t(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        var out: Any? = Unit
        if (started) {
            if (started) {
                co1.M(result)
            } else {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                out = null
            }
            return out
        }

        co1.M(result)
        started = true

        // Every variant except 7 writes through ModeUpdate with its own code.
        val code = when (variant.toInt()) {
            0 -> 2
            1 -> 5
            2 -> 10
            3 -> 11
            4 -> 4
            5 -> 9
            6 -> 8
            8 -> 13
            else -> 12
        }.toByte()

        val step1 = variant.toInt() == 7
        if (step1) {
            // Suspension from either write is returned as is, and the resume lands with started
            // already true.
            if (repository.applyMode(enabled, this) == suspended) out = suspended
        } else {
            if (MathKt.update(ConfigKt.store(repository.context), ModeUpdate(enabled, null, code), this) == suspended) out = suspended
        }
        return out
    }
}
