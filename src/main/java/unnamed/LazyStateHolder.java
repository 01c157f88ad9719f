/*
 * Keeps a current state and a pending state in two mutable holders, and builds one shared saver
 * when the class loads.
 */
package unnamed;

import java.lang.invoke.VarHandle;

// Holds a state value and a pending value, with a shared saver
public final class LazyStateHolder {
    public static final AudioSink DEFAULT_SERIALIZER;

    public final MutableStateFlow stateHolder = MathUtils2.mutableStateOf(null);
    public final MutableStateFlow pendingState = MathUtils2.mutableStateOf(Defaults2.DEFAULT);
    public StateOwner owner;

    public LazyState getState() {
        // This is an unchecked cast: a value in the holder that is not a LazyState throws here,
        // while null is returned as null.
        return (LazyState) stateHolder.getValue();
    }

    static {
        ValueSaver saveFunction = new ValueSaver((byte) 7);
        ValueRestorer restoreFunction = new ValueRestorer((byte) 19);

        CapturingLambda builder = new CapturingLambda((byte) 17);
        builder.captured = saveFunction;

        VarHandle.storeStoreFence();

        // The restore function is registered under key 1 before the saver is built from it.
        SaverSupport.register(1, restoreFunction);

        AudioSink saver = SaverFactory.create(builder, restoreFunction);
        DEFAULT_SERIALIZER = saver;
    }
}
