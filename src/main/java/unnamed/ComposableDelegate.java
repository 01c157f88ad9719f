package unnamed;

// Wrapper for a @Composable lambda with signature (Composer, Int) -> Unit
public final class ComposableDelegate implements Function2 {
    public Modifier2 dispatcher;
    public PointerState modifier;
    public Function0 scope;
    public ComposeScope state;
    public boolean enabled;
    public boolean focused;
    public PointerState onChange;
    public PointerState onDismiss;
    public Shape shape;
    public ColorScheme colors;
    public TypographySet typography;
    public LayoutSpec layout;
    public int flags;

    @Override
    public Object invoke(Object composer, Object changed) {
        boolean enabled = this.enabled;
        Function0 content = this.scope;
        ComposeScope placeholder = this.state;
        Modifier2 modifier = this.dispatcher;
        boolean focused = this.focused;
        PointerState onChange = this.onChange;
        PointerState onDismiss = this.onDismiss;
        Shape shape = this.shape;
        ColorScheme colors = this.colors;
        TypographySet typography = this.typography;
        LayoutSpec layout = this.layout;
        PointerState state = this.modifier;
        int flags = this.flags;

        Composer composerArg = (Composer) composer;

        // Bit 0x1 is set in flags before Flags.updateChangedFlags, and the second argument of
        // invoke is never read.
        ComposeLayoutKt.content(enabled, content, placeholder, modifier, focused, onChange, onDismiss,
                shape, colors, typography, layout, state, composerArg, Flags.updateChangedFlags(flags | 0x1));
        // Always returns Unit, whatever the content call does.
        return Unit.INSTANCE;
    }
}
