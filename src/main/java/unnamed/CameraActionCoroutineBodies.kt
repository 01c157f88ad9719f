/*
 * Gives CameraActionCoroutine variants 2 and 3 their create and invokeSuspend steps. create copies
 * the current fields into a new coroutine for a completion. invokeSuspend runs once to start the
 * work and again when a suspended call resumes, and started tells the two passes apart. Variant 2
 * collects one source of an array into a shared channel and closes the channel when the last
 * source ends. Variant 3 animates a value to one entry of a list, and degrees is the index in both
 * variants.
 */
package unnamed

import java.util.ArrayList
import java.util.concurrent.atomic.AtomicInteger

// Variants 2 and 3 of CameraActionCoroutine (its create and invokeSuspend branches), cut out while they
// do not build: variants 2 (collecting indexed sources into a channel) and 3 (animating to a list entry)
// are library flow and animation internals. Each function is the rest of the CameraActionCoroutine member of the same name.
fun CameraActionCoroutine.create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        when (variant.toInt()) {
            // Variant 2 keeps the source array in owner, the counter in extra and the channel in
            // sink; degrees is carried over as the source index.
            2 -> {
                val sources = owner as Array<ValueSource>?
                val counter = extra as AtomicInteger?
                val channel = sink as EventChannel?
                return CameraActionCoroutine(sources, degrees, counter, channel, completion, 2.toByte())
            }
            else -> {
                // Any variant other than 2 is given the variant 3 layout.
                val animated = owner as AnimatedValue?
                val list = extra as ArrayList<*>?
                val spec = sink as MotionSpec?
                return CameraActionCoroutine(animated, list, degrees, spec, completion, 3.toByte())
            }
        }
}

fun CameraActionCoroutine.invokeSuspend(result: Any?): Any? {
        when (variant.toInt()) {
            2 -> {
                val counter = extra as AtomicInteger
                val channel = sink as EventChannel?
                val suspended = SuspendState.COROUTINE_SUSPENDED
                // Second pass, after collect resumed: a failed result still counts this source as
                // finished before being rethrown, so the channel closes even on error.
                if (started) {
                    try {
                        ResultChecks.throwOnFailure(result)
                    } catch (e: Throwable) {
                        if (counter.decrementAndGet() == 0) {
                            ChannelHelpers.close(channel)
                        }
                        throw e
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    try {
                        val sources = owner as Array<ValueSource>
                        val index = degrees
                        val source = sources[index]
                        val collector = IndexedCollector()
                        collector.channel = channel
                        collector.index = index
                        // Set before the call so that, if collect suspends, the resumed pass takes
                        // the branch above instead of collecting again.
                        started = true
                        if (source.collect(collector, this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        if (counter.decrementAndGet() == 0) {
                            ChannelHelpers.close(channel)
                        }
                        throw e
                    }
                }
                // The last finished source closes the shared channel.
                if (counter.decrementAndGet() == 0) {
                    // No collector is left to send, e.g. the third of three sources when the
                    // counter held 3 and each finished one took 1 off.
                    ChannelHelpers.close(channel)
                }
                return UnitMarker.INSTANCE
            }
            else -> {
                val suspended = SuspendState.COROUTINE_SUSPENDED
                if (started) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val animated = owner as AnimatedValue?
                    val targetValue = (extra as ArrayList<*>)[degrees]
                    val spec = sink as MotionSpec?
                    started = true
                    // If the animation suspends, the marker goes back to the caller and the
                    // resumed pass only checks the result before returning Unit.
                    if (AnimatedValue.animateTo(animated, targetValue, spec, null, null, this, 12) === suspended) {
                        return suspended
                    }
                }
                return UnitMarker.INSTANCE
            }
        }
}
