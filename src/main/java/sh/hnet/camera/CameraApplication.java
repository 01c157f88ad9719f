package sh.hnet.camera;

import android.app.Application;

import java.lang.invoke.VarHandle;

import unnamed.CameraScope;
import unnamed.CameraSettingsRepository;
import unnamed.CoroutineLauncher;
import unnamed.DependencyProvider;
import unnamed.LoopSupport;
import unnamed.ProvidedValue;
import unnamed.SettingKeyFactory;
import unnamed.StartupTask;

/**
 * Application that creates the shared scope and the lazy holders, and starts two startup tasks
 * when the process starts.
 */
public final class CameraApplication extends Application {
    public static final int DEFAULT_INDEX;
    public final CameraScope scope = LoopSupport.createScope(SettingKeyFactory.createDispatcher());
    public final ProvidedValue preferences;
    public final ProvidedValue repository;
    public final ProvidedValue settings;
    public volatile boolean started;
    public final ProvidedValue mediaResolver;
    public final ProvidedValue cameraController;
    public final ProvidedValue analytics;

    static {
        DEFAULT_INDEX = 0;
    }

    public CameraApplication() {
        // Each provider is fully set up before it is published to its lazy holder.
        DependencyProvider repositoryProvider = new DependencyProvider((byte) 0);
        repositoryProvider.application = this;
        VarHandle.storeStoreFence();
        repository = new ProvidedValue(repositoryProvider);
        DependencyProvider preferencesProvider = new DependencyProvider((byte) 1);
        preferencesProvider.application = this;
        VarHandle.storeStoreFence();
        preferences = new ProvidedValue(preferencesProvider);
        DependencyProvider settingsProvider = new DependencyProvider((byte) 2);
        settingsProvider.application = this;
        VarHandle.storeStoreFence();
        settings = new ProvidedValue(settingsProvider);
        DependencyProvider mediaResolverProvider = new DependencyProvider((byte) 3);
        mediaResolverProvider.application = this;
        VarHandle.storeStoreFence();
        mediaResolver = new ProvidedValue(mediaResolverProvider);
        DependencyProvider cameraControllerProvider = new DependencyProvider((byte) 4);
        cameraControllerProvider.application = this;
        VarHandle.storeStoreFence();
        cameraController = new ProvidedValue(cameraControllerProvider);
        DependencyProvider analyticsProvider = new DependencyProvider((byte) 5);
        analyticsProvider.application = this;
        VarHandle.storeStoreFence();
        analytics = new ProvidedValue(analyticsProvider);
    }

    /**
     * Reads the holder built on tag 0; the cast fails at run time if that provider yields any
     * other type.
     */
    public final CameraSettingsRepository getRepository() {
        return (CameraSettingsRepository) repository.getValue();
    }

    @Override
    public final void onCreate() {
        // Both tasks are launched on the application scope after super.onCreate, and nothing here
        // waits for either one, so neither may count on the other having finished.
        super.onCreate();
        StartupTask firstTask = new StartupTask(this, null, (byte) 0);
        CameraScope scope = this.scope;
        CoroutineLauncher.launch(scope, null, null, firstTask, 3);
        CoroutineLauncher.launch(scope, null, null, new StartupTask(this, null, (byte) 1), 3);
    }
}
