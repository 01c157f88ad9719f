/*
 * Replays one composable call by storing every argument in public fields. invoke copies the fields
 * into locals and forwards them, with the supplied Composer, to ComposeLayoutKt.content, then
 * always returns Unit. All fields must be set before the first invoke, and nothing here checks
 * them for null.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.material3.ColorScheme;

// Wrapper for a @Composable lambda with signature (Composer, Int) -> Unit
public final class ComposableDelegate implements Function2 {
    public Modifier dispatcher;
    public ComposableLambdaImpl modifier;
    public Function0 scope;
    public ComposeScope state;
    public boolean enabled;
    public boolean focused;
    public ComposableLambdaImpl onChange;
    public ComposableLambdaImpl onDismiss;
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
        Modifier modifier = this.dispatcher;
        boolean focused = this.focused;
        ComposableLambdaImpl onChange = this.onChange;
        ComposableLambdaImpl onDismiss = this.onDismiss;
        Shape shape = this.shape;
        ColorScheme colors = this.colors;
        TypographySet typography = this.typography;
        LayoutSpec layout = this.layout;
        ComposableLambdaImpl state = this.modifier;
        int flags = this.flags;

        Composer composerArg = (Composer) composer;

        // Arguments go in a fixed order that does not follow the field names: dispatcher is passed
        // fourth as the Modifier, and the modifier field is passed twelfth. The second invoke
        // argument is not read. Instead, the changed mask is built from the stored flags with bit
        // 0x1 set, then passed through updateChangedFlags.
        ComposeLayoutKt.content(enabled, content, placeholder, modifier, focused, onChange, onDismiss,
                shape, colors, typography, layout, state, composerArg, RecomposeScopeImplKt.updateChangedFlags(flags | 0x1));
        return Unit.INSTANCE;
    }
}
