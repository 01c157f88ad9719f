/*
 * Callback for an AnimatedModifierNode whose kind picks the work: kind 0 advances the node's
 * spring tracker and level, then turns the FrameEvent into a ChangeState wrapped in a FileSource,
 * while every other kind closes the node's reset handle.
 */
package unnamed;

import androidx.compose.animation.core.Animatable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import java.lang.invoke.VarHandle;

public final class FrameProcessor implements Function1 {
    public final byte kind;

    /**
     * Must be set before invoke; every branch reads it.
     */
    public AnimatedModifierNode node;

    public FrameProcessor(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        AnimatedModifierNode node = this.node;
        switch (kind) {
            case 0: {
                FrameEvent frameEvent = (FrameEvent) arg;
                float speed = node.speed;
                Spring spring = node.tracker;
                // The frame delta is scaled by the node's speed, e.g. delta 16 at speed 0.5 gives
                // 8; offsetDelta scales by offset the same way.
                float delta = frameEvent.getDelta() * speed;
                float offset = node.offset;
                float offsetDelta = frameEvent.getDelta() * offset;
                // True only when threshold is above zero and progress is positive.
                boolean reversed = Dp.compareDp(node.threshold, 0.0f) > 0 && node.progress > 0.0f;
                Spring tracker = node.tracker;
                long time = frameEvent.source.getTime();
                float target = node.config.target;
                float progress = node.progress;
                // The last argument is true only for progress strictly between 0 and 1, so
                // progress 0 and 1 both pass false.
                tracker.animate(time, delta, target, progress > 0.0f && progress < 1.0f);
                if (node.level != spring.state.getLevel()) {
                    int level = spring.state.getLevel();
                    // Levels below 5 are raised to 5: level 3 stores 5, level 7 stores 7.
                    node.level = level < 5 ? 5 : level;
                }
                if (node.progress > 0.0f) {
                    Job2 job2 = node.runningJob;
                    // Restarts only when no job exists or the last one has finished, so a running
                    // animation is not started twice.
                    if (job2 == null || job2.isCompleted()) {
                        node.restartAnimation();
                    }
                }
                ChangeState changeState = new ChangeState();
                changeState.node = node;
                changeState.reversed = reversed;
                changeState.delta = delta;
                changeState.offsetDelta = offsetDelta;
                VarHandle.storeStoreFence();
                FileSource response = new FileSource((byte) 18, false);
                response.state = changeState;
                frameEvent.result = response;
                return response;
            }
            case 1: {
                // The Animatable is only cast, so another argument type throws ClassCastException;
                // its value is not used.
                Animatable it = (Animatable) arg;
                StreamUtil.close(node.resetHandle);
                return unit;
            }
            case 2: {
                Animatable it = (Animatable) arg;
                StreamUtil.close(node.resetHandle);
                return unit;
            }
            default: {
                Animatable it = (Animatable) arg;
                StreamUtil.close(node.resetHandle);
                return unit;
            }
        }
    }
}
