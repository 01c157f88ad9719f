package unnamed;

/**
 * Composable callback chosen by type. Type 0 passes state to ControlPanel.update as a boolean; any
 * other value passes it to Painter.draw as 1 or 0.
 */
public final class DispatchLambda implements Function2 {
    public Modifier2 scope;
    public PointerState pointerState;
    public boolean state;
    public final byte type;

    public DispatchLambda(byte type) {
        this.type = type;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        byte type = this.type;
        Unit unit = Unit.INSTANCE;

        switch (type) {
            case 0: {
                Modifier2 scope = this.scope;
                boolean state = this.state;
                PointerState pointerState = this.pointerState;
                Composer composer = (Composer)composerValue;
                ((Integer)changedValue).getClass();
                ControlPanel.update(scope, state, pointerState, composer, Flags.ofCode(433));
                return unit;
            }
            default: {
                Modifier2 scope = this.scope;
                PointerState pointerState = this.pointerState;
                // Painter.draw takes the flag as an int.
                int state = this.state ? 1 : 0;
                Composer composer = (Composer)composerValue;
                ((Integer)changedValue).getClass();
                Painter.draw(scope, pointerState, composer, Flags.ofCode(49), state);
                return unit;
            }
        }
    }
}
