package unnamed;

import android.os.SystemClock;

import androidx.compose.runtime.MutableLongState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 0 restarts the camera screen's inactivity clock: the shared start time becomes now
 * (uptimeMillis, like its first value).
 */
public final class ResetTimeAction implements Function0 {
    public final byte kind;
    public final MutableLongState startTime;

    public ResetTimeAction(MutableLongState startTime, byte kind) {
        this.kind = kind;
        this.startTime = startTime;
    }

    @Override
    public final Object invoke() {
        this.startTime.setLongValue(SystemClock.uptimeMillis());
        return Unit.INSTANCE;
    }
}
