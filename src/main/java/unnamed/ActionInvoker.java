/*
 * Calls CameraControls.ViewModelScreen again with the arguments held in its fields, taking the
 * Composer from invoke's first argument and returning Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ActionInvoker implements Function2 {
    public LaunchMode provider;

    public Function0 firstStep;

    public Function0 secondStep;

    public Function1 handler;

    public CameraViewModel viewModel;

    public byte stage;

    public byte flags;

    @Override
    public final Object invoke(Object receiver, Object arg) {
        LaunchMode modifier = this.provider;
        Function0 firstStep = this.firstStep;
        Function0 secondStep = this.secondStep;
        Function1 callback = this.handler;
        CameraViewModel viewModel = this.viewModel;
        byte stage = this.stage;
        byte flags = this.flags;
        Composer composer = (Composer) receiver;
        ((Integer) arg).getClass();
        // The Integer argument is only null-checked and otherwise unused; the stored stage byte
        // gets its lowest bit set and passes through updateChangedFlags, while flags goes through
        // unchanged.
        CameraControls.ViewModelScreen(modifier, firstStep, secondStep, callback, viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(stage | 1), flags);
        return Unit.INSTANCE;
    }
}
