package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.runtime.State;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.compose.FlowExtKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.flow.Flow;

/** Hand-ons for library members the Java composables call in R8's form. */
public final class CameraSupport {
    private CameraSupport() {
    }

    /** composer.materialize(modifier): the modifier with its composed parts resolved. */
    /** The image channel of an ImageReaderChannel (ElementChannel), holding capacity images. */
    public static ElementChannel createChannel(int capacity, Object overflow, Function1 onUndelivered, int flags) {
        return new ElementChannel(capacity, onUndelivered);
    }

    public static Modifier composeModifierRemembered(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    /** painterResource(id). */
    public static Painter loadVectorPainter(int id, Composer composer, int changed) {
        return PainterResources_androidKt.painterResource(id, composer, changed);
    }

    /**
     * flow.collectAsStateWithLifecycle(initial, lifecycle): collected while the lifecycle is at
     * least STARTED.
     */
    public static <T> State<T> collectWithLifecycle(Flow<? extends T> flow, T initial, Lifecycle lifecycle, Composer composer, int changed) {
        return FlowExtKt.collectAsStateWithLifecycle(flow, initial, lifecycle, Lifecycle.State.STARTED, EmptyCoroutineContext.INSTANCE, composer, changed, 0);
    }
}
