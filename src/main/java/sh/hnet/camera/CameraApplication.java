/*
 * Application object that owns one app-wide coroutine scope and six lazily built dependencies.
 * Each dependency comes from a DependencyProvider that is given this application and a distinct
 * byte selector. A getter casts each holder's value to its type, so nothing is built until first
 * requested, and later calls return the same instance. onCreate launches two StartupTask
 * coroutines on the shared scope; neither waits for the other.
 */
package sh.hnet.camera;

import android.app.Application;

import java.lang.invoke.VarHandle;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.SupervisorKt;
import unnamed.BackupLoader;
import unnamed.BurstQueue;
import unnamed.CameraEngine;
import unnamed.CameraSettingsRepository;
import unnamed.CoverImageStore;
import unnamed.DependencyProvider;
import unnamed.PhotoDecoder;
import unnamed.StartupTask;

public final class CameraApplication extends Application {
    public static final int DEFAULT_INDEX;
    /**
     * Backed by a SupervisorJob, so a failing child coroutine, such as either startup task,
     * cancels neither the scope nor its siblings. Nothing here ever cancels the scope.
     */
    public final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null));
    /**
     * The holder names do not match what their getters return: preferences yields the
     * CameraEngine, settings the CoverImageStore, mediaResolver the PhotoDecoder, cameraController
     * the BurstQueue and analytics the BackupLoader.
     */
    public final Lazy preferences;
    public final Lazy repository;
    public final Lazy settings;
    public volatile boolean started;
    public final Lazy mediaResolver;
    public final Lazy cameraController;
    public final Lazy analytics;

    static {
        DEFAULT_INDEX = 0;
    }

    public CameraApplication() {
        // Each provider is fully set up before it is published to its lazy holder.
        DependencyProvider repositoryProvider = new DependencyProvider((byte) 0);
        repositoryProvider.application = this;
        VarHandle.storeStoreFence();
        // LazyKt.lazy without a mode argument is synchronized, so each provider runs at most once
        // even when several threads ask for the value first at the same time.
        repository = LazyKt.lazy(repositoryProvider);
        DependencyProvider preferencesProvider = new DependencyProvider((byte) 1);
        preferencesProvider.application = this;
        VarHandle.storeStoreFence();
        preferences = LazyKt.lazy(preferencesProvider);
        DependencyProvider settingsProvider = new DependencyProvider((byte) 2);
        settingsProvider.application = this;
        VarHandle.storeStoreFence();
        settings = LazyKt.lazy(settingsProvider);
        DependencyProvider mediaResolverProvider = new DependencyProvider((byte) 3);
        mediaResolverProvider.application = this;
        VarHandle.storeStoreFence();
        mediaResolver = LazyKt.lazy(mediaResolverProvider);
        DependencyProvider cameraControllerProvider = new DependencyProvider((byte) 4);
        cameraControllerProvider.application = this;
        VarHandle.storeStoreFence();
        cameraController = LazyKt.lazy(cameraControllerProvider);
        DependencyProvider analyticsProvider = new DependencyProvider((byte) 5);
        analyticsProvider.application = this;
        VarHandle.storeStoreFence();
        analytics = LazyKt.lazy(analyticsProvider);
    }

    public final CameraSettingsRepository getRepository() {
        return (CameraSettingsRepository) repository.getValue();
    }

    /**
     * Alias of getRepository; both return the same cached instance.
     */
    public final CameraSettingsRepository getSettingsRepository() {
        return getRepository();
    }

    public final CameraEngine getCameraEngine() {
        return (CameraEngine) preferences.getValue();
    }

    public final CoverImageStore getGalleryRepository() {
        return (CoverImageStore) settings.getValue();
    }

    public final PhotoDecoder getMediaExporter() {
        return (PhotoDecoder) mediaResolver.getValue();
    }

    /**
     * Alias of getMediaExporter, backed by the same mediaResolver holder.
     */
    public final PhotoDecoder getPreviewDecoder() {
        return getMediaExporter();
    }

    public final BurstQueue getBurstQueue() {
        return (BurstQueue) cameraController.getValue();
    }

    public final BackupLoader getBackupLoader() {
        return (BackupLoader) analytics.getValue();
    }

    public final CoroutineScope getAppScope() {
        return scope;
    }

    /**
     * Returns the same scope as getAppScope.
     */
    public final CoroutineScope getApplicationScope() {
        return scope;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Both tasks are launched without ordering between them. The scope names no dispatcher, so
        // they run on Dispatchers.Default, off the main thread.
        StartupTask firstTask = new StartupTask(this, null, (byte) 0);
        CoroutineScope scope = this.scope;
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, firstTask);
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StartupTask(this, null, (byte) 1));
    }
}
