/*
 * Wraps a named camera action as a no-argument function. Invoking it calls
 * CameraScreens.launchAction with the stored coroutine scope, callback and name, and returns Unit.
 * stateId is fixed at construction and picks a switch case, and each case, including the default,
 * makes the same call.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class SwitchingTask implements Function0 {
    public final byte stateId;
    public String name;
    public CoroutineScope owner;
    public MutexRunner callback;

    /**
     * Leaves name, owner and callback null and stateId 0; invoke passes whatever those fields hold
     * at call time.
     */
    public SwitchingTask() {
        this.stateId = 0;
    }

    public SwitchingTask(String name, CoroutineScope owner, MutexRunner callback, byte stateId) {
        this.stateId = stateId;
        this.name = name;
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // stateId is final, so a given instance always takes the same branch.
        byte stateId = this.stateId;
        Unit unit = Unit.INSTANCE;
        switch (stateId) {
            case 0: {
                String action = this.name;
                CameraScreens.launchAction(this.owner, this.callback, action);
                return unit;
            }
            case 1: {
                String action = this.name;
                CameraScreens.launchAction(this.owner, this.callback, action);
                return unit;
            }
            case 2: {
                String action = this.name;
                CameraScreens.launchAction(this.owner, this.callback, action);
                return unit;
            }
            case 3: {
                String action = this.name;
                CameraScreens.launchAction(this.owner, this.callback, action);
                return unit;
            }
            default: {
                String action = this.name;
                CameraScreens.launchAction(this.owner, this.callback, action);
                return unit;
            }
        }
    }
}
