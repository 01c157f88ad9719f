/*
 * Adapts stored arguments to a two-argument composable callback. Each instance is built with a
 * kind, and its six argument slots and a changed-flags value are then filled in. invoke forwards
 * these, together with the Composer it receives, to one of four composable entry points. The slots
 * carry different types per kind, so a slot holding the wrong type makes invoke throw
 * ClassCastException. Every branch returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class ComposableInvoker
        implements Function2 {

    /**
     * Chooses the branch in invoke: 0, 1 and 2 each have their own target, and any other value
     * falls to the default.
     */
    public final byte kind;

    public ComposableLambdaImpl argC;
    public Object argD;
    public Object argF;
    public Object argE;
    public Object argB;
    public Object argA;
    /**
     * Changed-flags captured for the forwarded call. Bit 1 is ORed in before or after the Compose
     * runtime updates them, depending on the kind.
     */
    public int flags;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        byte kind = this.kind;
        Unit unset = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                PreviewSource source = (PreviewSource) this.argD;
                Modifier mods = (Modifier) this.argB;
                Function1 onCommit = (Function1) this.argA;
                Actions actions = (Actions) this.argF;
                Function1 onCancel = (Function1) this.argE;
                ComposableLambdaImpl binding = this.argC;
                int changed = this.flags;

                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // The stored flags, with bit 1 set, pass through updateChangedFlags before the
                // call. The second argument of invoke only has to be a non-null Integer, and its
                // value is never read.
                int mixed = RecomposeScopeImplKt.updateChangedFlags(
                        changed | 1);
                UiSupport.renderContent(
                        source, mods, onCommit, actions,
                        onCancel, binding, composer, mixed);
                return unset;
            }
            case 1: {
                ComposeTarget target = (ComposeTarget) this.argD;
                Function1 content = (Function1) this.argA;
                Modifier runtimeProp = (Modifier) this.argB;
                Slot slot = (Slot) this.argE;
                ColorSource source = (ColorSource) this.argF;
                ComposableLambdaImpl provides = this.argC;
                int changed = this.flags;

                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int mixed = RecomposeScopeImplKt.updateChangedFlags(
                        changed | 1);
                ComposeFunction.compose(
                        target, content, runtimeProp, slot,
                        source, provides, composer, mixed);
                return unset;
            }
            case 2: {
                ComposableLambdaImpl injection = this.argC;
                String providerKey = (String) this.argD;
                Boolean providerValid = (Boolean) this.argB;
                Label shape = (Label) this.argA;
                Object providerValue = this.argE;
                Object shapeOverride = this.argF;
                int changed = this.flags;

                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Unlike the other branches, bit 1 is ORed in after updateChangedFlags. The call
                // also goes to the stored lambda itself rather than to a static function.
                int mixed = RecomposeScopeImplKt.updateChangedFlags(changed);
                injection.invoke(
                        providerKey, providerValid, shape,
                        providerValue, shapeOverride,
                        composer, mixed | 1);
                return unset;
            }
            // Reached for every kind other than 0, 1 or 2, with the same slot pattern as kind 0
            // but different types.
            default: {
                Modifier mods = (Modifier) this.argB;
                Group node = (Group) this.argD;
                StyleHolder style = (StyleHolder) this.argA;
                KeyHolder physicsOn = (KeyHolder) this.argE;
                ValueHolder physicsOff = (ValueHolder) this.argF;
                ComposableLambdaImpl binding = this.argC;
                int changed = this.flags;

                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int mixed = RecomposeScopeImplKt.updateChangedFlags(
                        changed | 1);
                GroupContent.start(
                        mods, node, style, physicsOn,
                        physicsOff, binding, composer, mixed);
                return unset;
            }
        }
    }

    /**
     * Only the kind is set here. The argument slots and flags start null and zero and must be
     * assigned before invoke.
     */
    public ComposableInvoker(byte variant) {
        this.kind = variant;
    }
}
