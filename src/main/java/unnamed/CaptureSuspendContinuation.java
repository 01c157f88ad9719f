/*
 * Holds the state of a suspended CameraEngine.captureRawFrame call across its resumptions. The
 * request, location, exposure, index and timestamp fields keep values between suspension points,
 * and stage records how far the call has progressed.
 */
package unnamed;

import android.location.Location;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Ref;

public final class CaptureSuspendContinuation extends ContinuationImpl {
    public SessionConfig request;
    public Object result;
    public int stage;
    public Location location;
    public Ref.ObjectRef exposure;
    public int index;
    public final CameraEngine engine;
    public long timestamp;

    public CaptureSuspendContinuation(CameraEngine cameraEngine, ContinuationImpl completion) {
        super(completion);
        this.engine = cameraEngine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of stage before re-entering, so captureRawFrame can tell this
        // resumption apart from a fresh call.
        this.stage |= Integer.MIN_VALUE;
        // Every other argument is null or 0, and this continuation is passed last.
        return this.engine.captureRawFrame(null, null, null, null, 0, null, null, this);
    }
}
