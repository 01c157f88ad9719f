/*
 * A Function2 whose variant byte chooses what invoke draws from the captured fields. Variants 0
 * and 1 call PreviewOverlays.PreviewOverlay; any other variant calls ItemSource.draw. The first
 * argument is cast to Composer and the second to Integer. The untyped fields context, items and
 * model must hold the types the chosen branch casts them to, or invoke throws ClassCastException.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgressBarLambda implements Function2 {
    public final byte variant;
    public Object context;
    public Object items;
    public Object model;
    public long startTime;

    /**
     * The loopMode value becomes the fixed variant that selects the branch in invoke.
     */
    public ProgressBarLambda(final byte loopMode) {
        this.variant = loopMode;
    }

    @Override
    public final Object invoke(final Object layoutInfo, final Object heightConstraint) {
        byte configFlag = this.variant;
        Unit unit = Unit.INSTANCE;

        switch (configFlag) {
            case 0:
                // The flags passed on come from the constant 71 through updateChangedFlags, not
                // from the incoming Integer.
                int composerFlagsA = RecomposeScopeImplKt.updateChangedFlags(71);
                TransitionController ctrlA = (TransitionController) this.context;
                TransitionState stateA = (TransitionState) this.items;
                TransitionSpec specA = (TransitionSpec) this.model;
                long touchPos = this.startTime;
                Composer composerA = (Composer) layoutInfo;
                ((Integer) heightConstraint).intValue();
                PreviewOverlays.PreviewOverlay(ctrlA, stateA, specA, touchPos, composerA, composerFlagsA);
                return unit;

            // Case 1 is identical to case 0, so both variants expect a TransitionController, a
            // TransitionState and a TransitionSpec in context, items and model.
            case 1:
                int composerFlagsB = RecomposeScopeImplKt.updateChangedFlags(71);
                TransitionController ctrlB = (TransitionController) this.context;
                TransitionState stateB = (TransitionState) this.items;
                TransitionSpec specB = (TransitionSpec) this.model;
                long touchPos2 = this.startTime;
                Composer composerB = (Composer) layoutInfo;
                ((Integer) heightConstraint).intValue();
                PreviewOverlays.PreviewOverlay(ctrlB, stateB, specB, touchPos2, composerB, composerFlagsB);
                return unit;

            // Here the same fields take other types: context is a SeriesSource, items a zr1 array
            // and model a ComposableLambdaImpl. startTime is passed first, and the flags derive
            // from 1 rather than 71.
            default:
                int composerFlagsC = RecomposeScopeImplKt.updateChangedFlags(1);
                long touchLocation = this.startTime;
                SeriesSource sourceA = (SeriesSource) this.context;
                zr1[] valuesA = (zr1[]) this.items;
                ComposableLambdaImpl pointerA = (ComposableLambdaImpl) this.model;
                Composer composerC = (Composer) layoutInfo;
                ((Integer) heightConstraint).intValue();
                ItemSource.draw(touchLocation, sourceA, valuesA, pointerA, composerC, composerFlagsC);
                return unit;
        }
    }
}
