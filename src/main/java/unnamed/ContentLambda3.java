/*
 * Composable lambda that chooses its call by kind, reusing the same three captured fields for
 * different purposes. Kind 0 re-invokes CameraScreens.LargeNumberBox with the int, float and
 * modifier. Any other kind draws a 24-unit square icon from the int drawable resource, described
 * by the string and faded by the float alpha.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.AlphaKt;
import androidx.compose.ui.res.PainterResources_androidKt;

public final class ContentLambda3 implements Function2 {

    public int intArg;
    public float floatArg;
    public Object objectArg;
    public final byte kind;

    public ContentLambda3(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                int i = this.intArg;
                float f = this.floatArg;
                Modifier modifier = (Modifier) this.objectArg;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // updateChangedFlags(1) sets the force bit, so the box recomposes instead of
                // skipping.
                CameraScreens.LargeNumberBox(i, f, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            }
            default: {
                int i2 = this.intArg;
                String description = (String) this.objectArg;
                float f2 = this.floatArg;
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                // Skips drawing when the flags show nothing changed and no recomposition is
                // forced.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    IconFactory.icon(PainterResources_androidKt.painterResource(i2, composer, 0), description, AlphaKt.alpha(SizeModifiers.square(Modifier.Companion, 24.0f), f2), 0L, composer, 8, 8);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
