package unnamed;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Start-up work of the engine, launched on its cameraScope when the engine is built (kind 7).
 * It reads every camera's characteristics and description (learnCamera) and then publishes the
 * ids in cameraIds; cameras reported later come through the availability callback. A camera that cannot be read is left out; if the list itself cannot be read, nothing
 * is published.
 */
public final class StartupBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CameraEngine engine;
    public final byte kind;

    public StartupBlock(CameraEngine engine, Continuation continuation, byte kind) {
        super(2, continuation);
        this.engine = engine;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((StartupBlock) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new StartupBlock(engine, completion, kind);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        CameraEngine engine = this.engine;
        CameraManager cameraManager = engine.cameraManager;
        String[] ids;
        try {
            ids = cameraManager.getCameraIdList();
        } catch (CameraAccessException e) {
            Log.w("CameraEngine", "Camera list unavailable: " + e.getClass().getSimpleName());
            return Unit.INSTANCE;
        }
        ArrayList<String> readable = new ArrayList<>();
        for (String id : ids) {
            try {
                engine.learnCamera(id);
                readable.add(id);
            } catch (CameraAccessException e) {
                Log.w("CameraEngine", "Camera " + id + " unreadable: " + e.getClass().getSimpleName());
            }
        }
        engine.cameraIds.setValue(Collections.unmodifiableList(readable));
        return Unit.INSTANCE;
    }
}
