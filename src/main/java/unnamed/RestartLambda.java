package unnamed;

/**
 * Restart callback that re-runs a composable with the captured arguments. kind 0 calls render;
 * every other kind calls renderAlternate.
 */
public final class RestartLambda implements Lambda2 {
    public final byte kind;
    public int flags;
    public Params params;
    public Modifier2 target;
    public BrushMode options;
    public Thunk action;
    public boolean flag;
    public PointerState callback;

    public RestartLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value, Object changed) {
        byte kind = this.kind;
        int i;
        UnitValue unit = UnitValue.INSTANCE;
        switch (kind) {
            case 0:
                Thunk action = this.action;
                Modifier2 target = this.target;
                boolean flag = this.flag;
                BrushMode options = this.options;
                Params params = this.params;
                PointerState callback = this.callback;
                i = this.flags;
                UiComposer composer = (UiComposer) value;
                ((Integer) changed).getClass();
                // The lowest bit is set on the captured flags before updateChangedFlags. Both
                // branches pass the same captured values in the same order.
                ControlComposables.render(Flags.updateChangedFlags(i | 1), callback, action, composer, params, target, options, flag);
                return unit;
            default:
                Modifier2 target2 = this.target;
                Thunk action2 = this.action;
                boolean flag2 = this.flag;
                BrushMode options2 = this.options;
                Params params2 = this.params;
                PointerState callback2 = this.callback;
                int i2 = this.flags;
                UiComposer composer2 = (UiComposer) value;
                ((Integer) changed).getClass();
                ControlComposables.renderAlternate(Flags.updateChangedFlags(i2 | 1), callback2, action2, composer2, params2, target2, options2, flag2);
                return unit;
        }
    }
}
