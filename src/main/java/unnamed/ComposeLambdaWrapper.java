/*
 * One Function2 class serving as two recomposition callbacks: id 0 replays Snapshot.render, and
 * every other id replays ControlRows.labeledRow. The shared fields are cast to different types in
 * each branch, so whoever fills them must match the branch that the id selects.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;

public final class ComposeLambdaWrapper implements Function2 {

    /**
     * Fixed at construction; chooses the branch taken by invoke.
     */
    public final byte id;

    public int flags;
    public boolean enabled;
    /**
     * label, state, config, modifier and shape hold different types depending on id. For example,
     * label must be a DrawState when id is 0 and a String otherwise, or invoke throws
     * ClassCastException.
     */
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
                ComposableLambdaImpl ps = (ComposableLambdaImpl) shape;
                int flags0 = flags;
                Composer ccomposer = (Composer) o;
                ((Integer) o2).getClass();

                Snapshot.render(state0, options, s, b, ds, ps, ccomposer, RecomposeScopeImplKt.updateChangedFlags(flags0 | 1));
                return Unit.INSTANCE;
            }
            // Any id other than 0, not just 1, lands here.
            default: {
                String a = (String) label;
                boolean b = enabled;
                TextContent text = (TextContent) state;
                Modifier modifier0 = (Modifier) config;
                Function3 td = (Function3) modifier;
                Function0 onClick = (Function0) shape;
                int flags0 = flags;
                Composer ccomposer = (Composer) o;
                ((Integer) o2).getClass();

                ControlRows.labeledRow(a, b, text, modifier0, td, onClick, ccomposer, RecomposeScopeImplKt.updateChangedFlags(flags0 | 1));

                return Unit.INSTANCE;
            }
        }
    }
}
