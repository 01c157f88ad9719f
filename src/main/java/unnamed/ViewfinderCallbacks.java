package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The viewfinder panel's callbacks. onExtraAction is null when the caller gave no extra action.
 */
public final class ViewfinderCallbacks {
    public Function1 onFlashChange;
    public Function1 onFlashLevelChange;
    public Function1 onTimerChange;
    public Function1 onAspectChange;
    public Function1 onGridChange;
    public Function1 onLevelChange;
    public Function0 onOpenSettings;
    public Function1 onHdrVideoChange;
    public Function1 onLowLightChange;
    public Function0 onToggleTorch;
    public Function0 onCameraAction;
    public Function1 onFrameRateChange;
    public Function1 onUltraHdrChange;
    public Function1 onProHistogramChange;
    public Function0 onOpenMore;
    public Function0 onExtraAction;
}
