package unnamed;

/**
 * id selects the body. 0 calls Snapshot.render; any other id calls ControlRows.labeledRow. The
 * same fields hold different types per id, so a field set for the wrong id fails its cast.
 */
public final class ComposeLambdaWrapper implements Function2 {

    public final byte id;

    public int flags;
    public boolean enabled;
    public Object label;
    public Object state;
    public Object config;
    public Object modifier;

    public FunctionBase shape;

    public ComposeLambdaWrapper(byte id) {
        this.id = id;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        switch (id) {
            case 0: {
                DrawState state0 = (DrawState) label;
                DrawOptions options = (DrawOptions) state;
                CoroutineScope s = (CoroutineScope) config;
                boolean b = enabled;
                MutableState ds = (MutableState) modifier;
                PointerState ps = (PointerState) shape;
                int flags0 = flags;
                Composer ccomposer = (Composer) o;
                ((Integer) o2).getClass();

                // flags | 1 sets the lowest bit before passing flags on. For example, 6 becomes 7.
                Snapshot.render(state0, options, s, b, ds, ps, ccomposer, Flags.updateChangedFlags(flags0 | 1));
                return Unit.INSTANCE;
            }
            default: {
                String a = (String) label;
                boolean b = enabled;
                TextContent text = (TextContent) state;
                Modifier2 modifier0 = (Modifier2) config;
                ComposableLambda2 td = (ComposableLambda2) modifier;
                Function0 onClick = (Function0) shape;
                int flags0 = flags;
                Composer ccomposer = (Composer) o;
                ((Integer) o2).getClass();

                ControlRows.labeledRow(a, b, text, modifier0, td, onClick, ccomposer, Flags.updateChangedFlags(flags0 | 1));

                return Unit.INSTANCE;
            }
        }
    }
}
