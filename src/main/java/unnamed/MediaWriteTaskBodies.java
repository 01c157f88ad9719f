/*
 * Holds a coroutine body whose case is picked by caseIndex; case 0 carries an engine, a session
 * config, an output config and a bitmap. The constructor stores them, create wraps the same values
 * in a new MediaWriteTask, and invokeSuspend hands the bitmap to the engine if its configs still
 * match.
 */
package unnamed;

import android.graphics.Bitmap;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

// Case 0 of MediaWriteTask (a preview bitmap handed to the engine), cut out while the engine's
// orientation config and output are missing; cases 1 and 2 build.
public final class MediaWriteTaskBodies {
    public Object firstArg;
    public Object receiver;
    public Object secondArg;
    public Object thirdArg;
    public byte caseIndex;
    
    /**
     * Always selects case 0; the continuation passed here is not stored.
     */
    public MediaWriteTaskBodies(CameraEngine cameraEngine, SessionConfig sessionConfig, OutputConfig outputConfig, Bitmap bitmap, Continuation continuation) {
        this.caseIndex = 0;
        this.receiver = cameraEngine;
        this.firstArg = sessionConfig;
        this.secondArg = outputConfig;
        this.thirdArg = bitmap;
    }

    /**
     * Any case other than 0 yields null.
     */
    public final Object create(Object obj, Continuation continuation) {
        Object obj2 = this.thirdArg;
        Object obj3 = this.secondArg;
        Object obj4 = this.firstArg;
        switch (this.caseIndex) {
            case 0:
                return new MediaWriteTask((CameraEngine) this.receiver, (SessionConfig) obj4, (OutputConfig) obj3, (Bitmap) obj2, continuation);
        }
        return null;
    }

    public final Object invokeSuspend(Object obj) {
        switch (this.caseIndex) {
            case 0:
                ResultKt.throwOnFailure(obj);
                CameraEngine cameraEngine = (CameraEngine) this.receiver;
                // This compares references, so the bitmap is dropped once the engine holds
                // different session or orientation config objects than those captured, even equal
                // ones.
                if (cameraEngine.sessionConfig == this.firstArg && cameraEngine.orientationConfig == this.secondArg) {
                    ((CameraEngine) this.receiver).errorFlow.i((Bitmap) this.thirdArg);
                }
                return Unit.INSTANCE;
        }
        return null;
    }
}
