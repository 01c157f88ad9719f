package unnamed;

/**
 * Restart lambda for four composables chosen by kind; the arg fields carry the arguments from the
 * first call.
 */
public final class ComposableInvoker
        implements Function2 {

    public final byte kind;

    public PointerState argC;
    public Object argD;
    public Object argF;
    public Object argE;
    public Object argB;
    public Object argA;
    /**
     * Changed bits recorded from the original call.
     */
    public int flags;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        byte kind = this.kind;
        Unit unset = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                PreviewSource source = (PreviewSource) this.argD;
                Modifier2 mods = (Modifier2) this.argB;
                Callback onCommit = (Callback) this.argA;
                Actions actions = (Actions) this.argF;
                Callback onCancel = (Callback) this.argE;
                PointerState binding = this.argC;
                int changed = this.flags;

                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Bit 0 is set on the saved flags before updateChangedFlags here, in kinds 1 and 3
                // too.
                int mixed = ComposeFlags.updateChangedFlags(
                        changed | 1);
                UiSupport.renderContent(
                        source, mods, onCommit, actions,
                        onCancel, binding, composer, mixed);
                return unset;
            }
            case 1: {
                ComposeTarget target = (ComposeTarget) this.argD;
                Callback content = (Callback) this.argA;
                Modifier2 runtimeProp = (Modifier2) this.argB;
                Slot slot = (Slot) this.argE;
                ColorSource source = (ColorSource) this.argF;
                PointerState provides = this.argC;
                int changed = this.flags;

                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int mixed = ComposeFlags.updateChangedFlags(
                        changed | 1);
                ComposeFunction.compose(
                        target, content, runtimeProp, slot,
                        source, provides, composer, mixed);
                return unset;
            }
            case 2: {
                PointerState injection = this.argC;
                String providerKey = (String) this.argD;
                Boolean providerValid = (Boolean) this.argB;
                Label shape = (Label) this.argA;
                Object providerValue = this.argE;
                Object shapeOverride = this.argF;
                int changed = this.flags;

                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Unlike the other kinds, bit 0 is set after updateChangedFlags.
                int mixed = ComposeFlags.updateChangedFlags(changed);
                injection.render(
                        providerKey, providerValid, shape,
                        providerValue, shapeOverride,
                        composer, mixed | 1);
                return unset;
            }
            // Kind 3 and any other value take this branch.
            default: {
                Modifier2 mods = (Modifier2) this.argB;
                Group node = (Group) this.argD;
                StyleHolder style = (StyleHolder) this.argA;
                KeyHolder physicsOn = (KeyHolder) this.argE;
                ValueHolder physicsOff = (ValueHolder) this.argF;
                PointerState binding = this.argC;
                int changed = this.flags;

                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int mixed = ComposeFlags.updateChangedFlags(
                        changed | 1);
                GroupContent.start(
                        mods, node, style, physicsOn,
                        physicsOff, binding, composer, mixed);
                return unset;
            }
        }
    }

    /**
     * Only kind is set here; the arg fields must be filled before invoke, or the casts see null.
     */
    public ComposableInvoker(byte variant) {
        this.kind = variant;
    }
}
