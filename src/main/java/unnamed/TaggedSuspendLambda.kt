/*
 * Implements a FlowCollector whose emit picks a per-value behaviour by tag, using delegate and
 * state as the downstream collector, predicate, controller or mutable cell that behaviour needs.
 * Both fields must hold the types the chosen tag casts them to before the first emit, or emit
 * fails with ClassCastException. Some tags filter values and forward them to a delegate collector.
 * Some end collection early by throwing CollectionAbortedException. The rest update interaction,
 * camera or animation state in place, and tags 5 and 7 hand off to the two helper methods.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector whose behaviour is chosen by [tag]; [delegate] and [state] hold the values
 * that the selected behaviour works on.
 */
class TaggedSuspendLambda(@JvmField val tag: Byte) : FlowCollector<Any?> {

    /**
     * Role depends on tag: a downstream collector, a predicate, a controller, a scope or a flag.
     */
    @JvmField
    var delegate: Any? = null

    /**
     * Per-tag memory, such as the last value, an event list, a counter or an animation target.
     */
    @JvmField
    var state: Any? = null

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (tag.toInt()) {

            // Forwards only changed values: emits 1, 1, 2 reach the delegate as 1, 2. The UNSET
            // check lets the first value through even when it equals nothing stored.
            0 -> {
                val state = state as BoxedValue
                val previous = state.value
                if (previous === FlowSentinels.UNSET || previous != value) {
                    state.value = value
                    val delegate = delegate as FlowCollector<Any?>
                    delegate.emit(value)
                }
                return Unit
            }

            // Forwards values while the predicate holds; the first rejected value throws to stop
            // upstream collection, and that value is not forwarded.
            1 -> {
                val state = state as ChannelRequest
                val delegate = delegate as FlowCollector<Any?>
                if (state.invoke(value)) {
                    delegate.emit(value)
                } else {
                    throw CollectionAbortedException(this)
                }
                return Unit
            }

            // Captures the first value the predicate accepts into the box, then aborts; rejected
            // values are dropped and collection continues.
            2 -> {
                val delegate = delegate as suspend (Any?) -> Boolean
                if (delegate.invoke(value)) {
                    (state as BoxedValue).value = value
                    throw CollectionAbortedException(this)
                }
                return Unit
            }

            // Start events are added, and each end or cancel event removes the start it refers to,
            // so the list holds only ongoing interactions.
            3 -> {
                val state = state as SinkCollector
                value as Sink
                if (value is HoverStart || value is FocusStart || value is PressStart) state.add(value)
                else if (value is StateHolder) state.remove(value.state)
                else if (value is FocusEnd) state.remove(value.start)
                else if (value is PressEnd) state.remove(value.start)
                else if (value is PressCancel) state.remove(value.start)

                // Builds a mask from live entries: focus sets 1, hover 2, press 4. Hover plus
                // press gives 0b110, which is 6.
                var result = 0
                state.content.take(state.size).forEach {
                    when (it) {
                        is HoverStart -> result = result or 0b010
                        is FocusStart -> result = result or 0b001
                        is PressStart -> result = result or 0b100
                    }
                }
                with(delegate as ViewState) {
                    indicator.update(result)
                }
                return Unit
            }

            // While the controller is open, changed camera settings trigger a reconfigure, and
            // changed video settings restart the session only in VIDEO capture mode.
            8 -> {
                val delegate = delegate as CameraController

                value as FlowSource
                val state = state as BoxedValue
                if (delegate.isOpen) {
                    if (value.cameraSettings() != (state.value as FlowSource).cameraSettings()) {
                        delegate.reconfigure()
                    }

                    if (value.videoSettings() != (state.value as FlowSource).videoSettings()) {
                        val cameraState = (delegate.uiState.value as CameraState).captureMode

                        if (cameraState == CaptureMode.VIDEO) {
                            delegate.restartSession(true)
                        }
                    }
                }
                // Stored even when the controller is closed, so the next comparison is against the
                // latest value.
                state.value = value
                return Unit
            }

            // Counts overlapping presses: two presses and one release leave 1, which still counts
            // as pressed.
            6 -> {
                val state = state as BoxedInt
                when (value as Sink) {
                    is PressStart -> state.value++
                    is PressEnd -> state.value--
                    is PressCancel -> state.value--
                }
                val pressed = state.value > 0

                val delegate = delegate as PressHighlight
                // Invalidation happens only on a change in the pressed state, not on every event.
                if (delegate.pressed != pressed) {
                    delegate.pressed = pressed
                    Accessibility.invalidate(delegate)
                }
                return Unit
            }

            // Animation runs only when both the current and the new target are specified and their
            // y parts differ. A change in x alone, or either target being unspecified, jumps
            // instead.
            4 -> {
                val target = (value as PackedOffset).packed
                val state = state as AnimatedState
                // The (NaN, NaN) bit pattern marks an unspecified offset; the low 32 bits hold y.
                if (((state.target() as PackedOffset).packed and 0x7fffffff7fffffffL) != 9205357640488583168L
                    && (0x7fffffff7fffffffL and target) != 9205357640488583168L
                    && Float.fromBits(((state.target() as PackedOffset).packed and 0xffffffffL).toInt())
                    != Float.fromBits((0xffffffffL and target).toInt())
                ) {
                    (delegate as TaskScope).launchTask(block = OffsetAnimationBlock(state, target, null, 2))
                } else {
                    state.jumpTo(PackedOffset(target))
                }
                return Unit
            }

            // Tag 7 ignores the emitted value.
            7 -> return pulseHapticFeedback()

            5 -> return startAfterDelay((value as Number).toInt())

            else -> {
                // Tracks whether a lock request was present at the previous emit. Busy is shown
                // while either this state or the controller has a request.
                val delegate = delegate as HapticFlag
                val controller = state as CameraController

                value as EngineState
                val lockState = value.request != null
                val changed = lockState || (controller.pendingRequest != null)
                controller.overlay.setBusy(changed)
                // Only the transition from locked to unlocked clears the overlay and restarts a
                // pending session.
                if (delegate.value && !lockState) {
                    controller.overlay.clear()
                    if (controller.sessionPending) controller.restartSession(true)
                }
                delegate.value = lockState
                return Unit
            }
        }
    }

    /**
     * Emits START once, on the first positive count; later counts do nothing because the flag is
     * never cleared here.
     */
    suspend fun startAfterDelay(count: Int) {
        if (count > 0) {
            with(state as HapticFlag) {
                if (!value) {
                    value = true
                    (delegate as FlowCollector<Any?>).emit(SharingSignal.START)
                }
            }
        }
    }

    /**
     * Fires haptic feedback, then snaps the animated value to 1 and animates it back to 0 with
     * tweenSpec(100).
     */
    suspend fun pulseHapticFeedback() {
        (state as HapticHelper).view.performHapticFeedback(16)
        val delegate = delegate as AnimatedState
        delegate.jumpTo(1.0f)
        delegate.animateTo(
            0.0f,
            tweenSpec(100)
        )
    }

}
