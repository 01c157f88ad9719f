package unnamed;

import androidx.profileinstaller.ProfileInstaller;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import sh.hnet.camera.CameraApplication;

/**
 * Start-up housekeeping, launched twice on the application scope by CameraApplication.onCreate.
 * Kind 0 clears what earlier runs left behind: MediaStore rows still pending after an hour
 * (MediaLoaderContinuation mode 1, on Dispatchers.IO) and interrupted bursts, whose recovery
 * starts when the burst queue is built (cached capture videos older than a day go when the next
 * one is made, VideoCaptureContinuation state 3). Kind 1 installs the baseline profile.
 */
public final class StartupTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CameraApplication app;
    public final byte kind;
    public Object scope;

    public StartupTask(CameraApplication app, Continuation continuation, byte kind) {
        super(2, continuation);
        this.app = app;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((StartupTask) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        StartupTask task = new StartupTask(app, completion, kind);
        task.scope = value;
        return task;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        CameraApplication app = this.app;
        switch (kind) {
            case 0: {
                BuildersKt.launch((CoroutineScope) scope, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                        new MediaLoaderContinuation(app.getGalleryRepository(), null, (byte) 1));
                // Building the queue launches the recovery of interrupted bursts (DependencyProvider
                // kind 4).
                app.getBurstQueue();
                return Unit.INSTANCE;
            }
            default:
                ProfileInstaller.writeProfile(app);
                return Unit.INSTANCE;
        }
    }
}
