/*
 * Lazily creates one preferences DataStore for the process on the first request. The static
 * initializer prepares a holder with a migrations factory, a lock and an IO scope backed by a
 * SupervisorJob. getSettingsStore returns the stored value when present; otherwise it builds the
 * store under the lock and keeps it in the holder.
 */
package unnamed;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.PreferenceDataStoreFactory;

import java.lang.invoke.VarHandle;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public abstract class SettingsStore {

    public static final KProperty[] settingsDelegate = {new PropertyReference1Impl(CallableReference.NO_RECEIVER, SettingsStore.class, "settings", "getSettings(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1)};
    public static final LazyValueHolder settingsHolder;

    static {
        MigrationsLambda settingsFactory = new MigrationsLambda((byte) 21);
        CoroutineDispatcher element = Dispatchers.getIO();
        // The SupervisorJob keeps one failed child from cancelling the scope and its other work.
        CoroutineScope coroutineScope = CoroutineScopeKt.CoroutineScope(element.plus(SupervisorKt.SupervisorJob(null)));
        LazyValueHolder initializer = new LazyValueHolder();
        initializer.factory = settingsFactory;
        initializer.scope = coroutineScope;
        initializer.lock = new Object();
        VarHandle.storeStoreFence();
        settingsHolder = initializer;
    }

    /**
     * Double-checked creation: a non-null value returns at once. Otherwise the value is rechecked
     * under the lock, so only the first caller builds the store and later callers get the same
     * instance.
     */
    public static final DataStore getSettingsStore(Context context) {
        LazyValueHolder lazyValueHolder = settingsHolder;
        KProperty kProperty = settingsDelegate[0];
        lazyValueHolder.getClass();
        context.getClass();
        kProperty.getClass();
        DataStore cachedInstance = lazyValueHolder.value;
        if (cachedInstance == null) {
            DataStore multiHolder;
            synchronized (lazyValueHolder.lock) {
                if (lazyValueHolder.value == null) {
                    // The migrations and the init object receive the application context rather
                    // than the passed one, so any context yields the same store.
                    Context applicationContext = context.getApplicationContext();
                    Function1 callback = lazyValueHolder.factory;
                    applicationContext.getClass();
                    // The factory runs only once, inside the lock, and produces the migration
                    // list.
                    List produceMigrations = (List) callback.invoke(applicationContext);
                    CoroutineScope managedScope = lazyValueHolder.scope;
                    SettingsInit settingsInit = new SettingsInit((byte) 28);
                    settingsInit.context = applicationContext;
                    settingsInit.holder = lazyValueHolder;
                    VarHandle.storeStoreFence();
                    lazyValueHolder.value = PreferenceDataStoreFactory.INSTANCE.create(null, produceMigrations, managedScope, settingsInit);
                }
                multiHolder = lazyValueHolder.value;
                multiHolder.getClass();
            }
            return multiHolder;
        }
        return cachedInstance;
    }
}
