/*
 * Reacts to lifecycle events with one of four behaviours, chosen by a kind byte, applied to the
 * object held in owner. Kind 0 waits for ON_CREATE and reads the saved class-name list under the
 * Restarter key. It instantiates each class through its no-argument constructor and attaches
 * saved-state handles to the owner's view models. Kind 1 reads the activity's view model store and
 * unregisters. Kind 2 works on an adapter array. Every other kind restores a
 * SavedStateHandlesProvider on ON_CREATE. Kinds 0 and 1 and the default remove themselves from the
 * lifecycle.
 */
package unnamed;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.LegacySavedStateHandleController;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.SavedStateHandlesProvider;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistryOwner;
import androidx.savedstate.SavedStateRegistry.AutoRecreated;
import kotlin.collections.CollectionsKt;

import android.os.Bundle;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;

public final class RestarterObserver implements LifecycleEventObserver {
    public final byte kind;
    public Object owner;

    public RestarterObserver(byte b) {
        this.kind = b;
    }

    @Override
    public final void onStateChanged(LifecycleOwner own, Lifecycle.Event eve) {
        byte b = this.kind;
        switch (b) {
            case 0:
                SavedStateRegistryOwner registryOwner = (SavedStateRegistryOwner) this.owner;
                // Only ON_CREATE is accepted; any other first event fails.
                if (eve != Lifecycle.Event.ON_CREATE) {
                    throw new AssertionError("Next event must be ON_CREATE");
                }
                // Removed before any work is done, so a throw below still leaves the observer
                // unregistered and it never runs twice.
                own.getLifecycle().removeObserver(this);
                // Consuming takes the state out of the registry, and a null bundle means nothing
                // was saved, so the method ends.
                Bundle h = registryOwner.getSavedStateRegistry().consumeRestoredStateForKey("androidx.savedstate.Restarter");
                if (h == null) {
                    return;
                }
                ArrayList<String> classNames = h.getStringArrayList("classes_to_restore");
                // A bundle without the list is rejected.
                if (classNames == null) {
                    throw new IllegalStateException("SavedState with restored state for the component \"androidx.savedstate.Restarter\" must contain list of strings by the key \"classes_to_restore\"");
                }
                int size = classNames.size();
                int index = 0;
                while (index < size) {
                    String next = classNames.get(index);
                    index++;
                    Class<? extends AutoRecreated> recreatedClass;
                    try {
                        // Loads the class without initialising it, using this class's loader.
                        // asSubclass throws a ClassCastException if the named class is not an
                        // AutoRecreated type.
                        recreatedClass = Class.forName(next, false, RestarterObserver.class.getClassLoader()).asSubclass(AutoRecreated.class);
                        recreatedClass.getClass();
                    } catch (ClassNotFoundException e) {
                        throw new RuntimeException("Class " + next + " wasn't found", e);
                    }
                    Constructor<? extends AutoRecreated> declaredConstructor;
                    try {
                        declaredConstructor = recreatedClass.getDeclaredConstructor();
                    } catch (NoSuchMethodException e3) {
                        throw new IllegalStateException("Class " + recreatedClass.getSimpleName() + " must have default constructor in order to be automatically recreated", e3);
                    }
                    // Lets a private or package-private constructor be called.
                    declaredConstructor.setAccessible(true);
                    try {
                        // Any failure while constructing, including an exception thrown by the
                        // constructor itself, is wrapped with the class name.
                        Object newInstance = declaredConstructor.newInstance();
                        newInstance.getClass();
                        AutoRecreated recreated = (AutoRecreated) newInstance;
                    } catch (Exception e2) {
                        throw new RuntimeException("Failed to instantiate " + next, e2);
                    }
                    // The rest of the loop body needs the owner to be a ViewModelStoreOwner as
                    // well.
                    if (!(registryOwner instanceof ViewModelStoreOwner)) {
                        throw new IllegalStateException("Internal error: OnRecreation should be registered only on components that implement ViewModelStoreOwner. Received owner: " + registryOwner);
                    }
                    ViewModelStoreOwner viewModelOwner = (ViewModelStoreOwner) registryOwner;
                    ViewModelStore linkedHashMap = viewModelOwner.getViewModelStore();
                    SavedStateRegistry registry = (SavedStateRegistry) registryOwner.getSavedStateRegistry();
                    // Iterates over a copied list of keys and skips any key whose view model is
                    // null.
                    for (Object key : CollectionsKt.toList((Iterable) linkedHashMap.keys())) {
                        ViewModel viewModel = (ViewModel) linkedHashMap.get((String) key);
                        if (viewModel != null) {
                            LegacySavedStateHandleController.attachHandleIfNeeded(viewModel, registry, registryOwner.getLifecycle());
                        }
                    }
                    // The keys are copied again, and OnRecreation is scheduled on the registry
                    // only when the store holds at least one key.
                    if (!((Collection) CollectionsKt.toList((Iterable) linkedHashMap.keys())).isEmpty()) {
                        registry.runOnNextRecreation(LegacySavedStateHandleController.OnRecreation.class);
                    }
                }
                return;
            case 1:
                // Kind 1 reads the view model store once, then unregisters on the first event of
                // any type.
                ComponentActivity hostActivity = (ComponentActivity) this.owner;
                (hostActivity).getViewModelStore();
                (hostActivity).getLifecycle().removeObserver(this);
                return;
            case 2:
                GeneratedAdapter[] adapters = (GeneratedAdapter[]) this.owner;
                if (adapters.length > 0) {
                    GeneratedAdapter adapter = adapters[0];
                    throw null;
                } else {
                    if (adapters.length > 0) {
                        GeneratedAdapter adapter2 = adapters[0];
                        throw null;
                    }
                    return;
                }
            default:
                // The default kind also accepts only ON_CREATE; it unregisters first and then
                // restores the provider's state.
                if (eve == Lifecycle.Event.ON_CREATE) {
                    own.getLifecycle().removeObserver(this);
                    ((SavedStateHandlesProvider) this.owner).performRestore();
                    return;
                }
                throw new IllegalStateException("Next event must be ON_CREATE, it was " + eve);
        }
    }
}
