package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

/** Hand-ons for library members the Java composables call in R8's form. */
public final class CameraSupport {
    private CameraSupport() {
    }

    /** composer.materialize(modifier): the modifier with its composed parts resolved. */
    public static Modifier composeModifierRemembered(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    /** painterResource(id). */
    public static Painter loadVectorPainter(int id, Composer composer, int changed) {
        return PainterResources_androidKt.painterResource(id, composer, changed);
    }
}
