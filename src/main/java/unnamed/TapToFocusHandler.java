/*
 * Pointer handler that, on each invoke, binds its captured helpers and the pointer scope into two
 * callbacks and passes both to bg2.d. It returns COROUTINE_SUSPENDED when bg2.d suspends and Unit
 * otherwise. focusState is captured by both callbacks, so the two share it.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.lang.invoke.VarHandle;

public final class TapToFocusHandler implements PointerInputEventHandler {
    public final HapticHelper haptics;
    public final CameraViewModel controller;
    public final MutableState focusState;
    public final MutableState indicatorState;
    public final Navigation navigation;

    public TapToFocusHandler(HapticHelper haptics, CameraViewModel controller, MutableState focusState, MutableState indicatorState, Navigation navigation) {
        this.haptics = haptics;
        this.controller = controller;
        this.focusState = focusState;
        this.indicatorState = indicatorState;
        this.navigation = navigation;
    }

    @Override
    public final Object invoke(PointerInputScope pointerScope, Continuation continuation) {
        // Kind 11 receives haptics, controller, the pointer scope and focusState.
        SwitchLambda focusHandler = new SwitchLambda((byte) 11);
        focusHandler.first = this.haptics;
        focusHandler.second = this.controller;
        focusHandler.third = pointerScope;
        focusHandler.fourth = this.focusState;
        // Makes the field writes visible before the object is handed on; the later fence does the
        // same for the second callback.
        VarHandle.storeStoreFence();
        // Kind 6 receives controller, the pointer scope, indicatorState, focusState and
        // navigation.
        ActionDispatcher actionHandler = new ActionDispatcher((byte) 6);
        actionHandler.activity = this.controller;
        actionHandler.payload = pointerScope;
        actionHandler.stateHolder = this.indicatorState;
        actionHandler.context = this.focusState;
        actionHandler.state = this.navigation;
        VarHandle.storeStoreFence();
        Object result = bg2.d(pointerScope, focusHandler, null, actionHandler, continuation, 5);
        // Any result from bg2.d other than the suspension marker is replaced by Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
