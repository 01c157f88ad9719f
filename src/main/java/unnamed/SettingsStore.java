package unnamed;

import android.content.Context;

import java.lang.invoke.VarHandle;
import java.util.List;

public abstract class SettingsStore {

    /**
     * Property descriptor for the settings delegate. getSettingsStore only null-checks it.
     */
    public static final KProperty[] settingsDelegate = {new SettingsPropertyReference(ReflectionSupport.defaultReceiver, SettingsStore.class, "settings", "getSettings(Landroid/content/Context;)Landroidx/datastore/core/DataStore;")};
    public static final LazyValueHolder settingsHolder;

    static {
        MigrationsLambda settingsFactory = new MigrationsLambda((byte) 21);
        ContextElementBase element = DispatcherDefaults.defaultDispatcher;
        ContextScope coroutineScope = SharedUtils.scopeOf(CameraSupport.foldContextElement(CoroutineDefaults.DEFAULT, SerializerUtils.newJob()));
        LazyValueHolder initializer = new LazyValueHolder();
        initializer.factory = settingsFactory;
        initializer.scope = coroutineScope;
        initializer.lock = new Object();
        // The fence publishes the fully built holder before the static field is written.
        VarHandle.storeStoreFence();
        settingsHolder = initializer;
    }

    /**
     * Double-checked lazy creation. The first call builds the store from the application context,
     * and later calls with any context get that same instance.
     */
    public static final MultiHolder getSettingsStore(Context context) {
        LazyValueHolder lazyValueHolder = settingsHolder;
        KProperty kProperty = settingsDelegate[0];
        // These getClass calls are null checks, so a null argument throws before any work is done.
        lazyValueHolder.getClass();
        context.getClass();
        kProperty.getClass();
        MultiHolder cachedInstance = lazyValueHolder.value;
        if (cachedInstance == null) {
            MultiHolder multiHolder;
            synchronized (lazyValueHolder.lock) {
                if (lazyValueHolder.value == null) {
                    // The application context is used so the process-wide store does not hold on
                    // to an activity.
                    Context applicationContext = context.getApplicationContext();
                    Callback callback = lazyValueHolder.factory;
                    applicationContext.getClass();
                    List produceMigrations = (List) callback.invoke(applicationContext);
                    CoroutineScope managedScope = lazyValueHolder.scope;
                    SettingsInit settingsInit = new SettingsInit((byte) 28);
                    settingsInit.context = applicationContext;
                    settingsInit.holder = lazyValueHolder;
                    // The fence orders the init object's fields before the store becomes visible
                    // to readers outside the lock.
                    VarHandle.storeStoreFence();
                    lazyValueHolder.value = SharedFunctions.createStore(produceMigrations, managedScope, settingsInit);
                }
                multiHolder = lazyValueHolder.value;
                multiHolder.getClass();
            }
            return multiHolder;
        }
        return cachedInstance;
    }
}
