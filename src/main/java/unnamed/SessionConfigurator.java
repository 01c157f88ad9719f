/*
 * Function1 whose kind picks one of three actions for the settings screen. Kinds 0 and 1 receive
 * an ItemCollector and append composable lambdas that capture the settings snapshot, coroutine
 * scope and repository; kind 0 adds one item per VolumeKeysAction entry and kind 1 a single item.
 * Any other kind takes a Boolean and launches a SettingToggleTask with it in the scope.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.Unit;
import kotlin.enums.EnumEntries;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import java.lang.invoke.VarHandle;
import java.util.Iterator;

public final class SessionConfigurator implements Function1 {
    public final byte kind;
    public SettingsSnapshot owner;
    public CoroutineScope scope;
    public CameraSettingsRepository state;

    public SessionConfigurator(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                SettingsSnapshot owner = this.owner;
                CoroutineScope scope = this.scope;
                CameraSettingsRepository state = this.state;
                ItemCollector target = (ItemCollector) value;
                target.getClass();
                // One item per enum entry, in declaration order, each capturing its own entry plus
                // the three shared fields; three entries give three items.
                EnumEntries list = VolumeKeysAction.getEntries();
                list.getClass();
                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    VolumeKeysAction entry = (VolumeKeysAction) iterator.next();
                    ComposableLambda3 lambda = new ComposableLambda3((byte) 2);
                    lambda.capture1 = entry;
                    lambda.capture2 = owner;
                    lambda.capture3 = scope;
                    lambda.capture4 = state;
                    // The fence orders the captured fields before the lambda is handed to
                    // ComposableLambdaImpl.
                    VarHandle.storeStoreFence();
                    // Every item from this loop gets the same fixed key and is created as a
                    // tracked lambda.
                    ComposableLambdaImpl element = new ComposableLambdaImpl(21921932, true, lambda);
                    target.items.add(element);
                }
                return unit;
            case 1:
                SettingsSnapshot owner2 = this.owner;
                CoroutineScope scope2 = this.scope;
                CameraSettingsRepository state2 = this.state;
                ItemCollector target2 = (ItemCollector) value;
                target2.getClass();
                // The fields are captured under other names: owner as uiState, scope as settings
                // and state as callbacks.
                SettingsContentLambda lambda2 = new SettingsContentLambda((byte) 3);
                lambda2.uiState = owner2;
                lambda2.settings = scope2;
                lambda2.callbacks = state2;
                VarHandle.storeStoreFence();
                ComposableLambdaImpl element2 = new ComposableLambdaImpl(2064209193, true, lambda2);
                target2.items.add(element2);
                return unit;
            default:
                Boolean boxed = (Boolean) value;
                CoroutineScope scopeFinal = this.scope;
                SettingsSnapshot ownerFinal = this.owner;
                CameraSettingsRepository stateFinal = this.state;
                boolean flag = boxed.booleanValue();
                // Launched with the default start mode, so invoke returns Unit without waiting for
                // the toggle task to finish.
                BuildersKt.launch(scopeFinal, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SettingToggleTask(flag, ownerFinal, stateFinal, null));
                return unit;
        }
    }
}
