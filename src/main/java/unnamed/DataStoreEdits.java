package unnamed;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.PreferencesKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Hands on to the library's Preferences edit for coroutine bodies that pass their own
 * continuation. The transform is a suspend (MutablePreferences) -> Unit.
 */
public final class DataStoreEdits {
    private DataStoreEdits() {
    }

    public static Object edit(DataStore store, Object transform, Continuation continuation) {
        return PreferencesKt.edit(store, (Function2) transform, continuation);
    }
}
