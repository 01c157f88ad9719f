/*
 * Draws one of two item kinds with settings captured beforehand, when called with a composer and a
 * flags value. Kind 0 treats payload as FirstItemContent and renders it through
 * SerializerUtils.render. Any other kind treats it as SecondItemContent and uses
 * ItemRenderer.render. Both pass the same enabled, modifier and clickable values.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

public final class PairConsumer implements BinaryCallback {
    public boolean enabled;
    public Modifier modifier;
    public boolean clickable;
    public Object payload;
    public final byte kind;

    public PairConsumer(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch (this.kind) {
            case 0:
                FirstItemContent firstContent = (FirstItemContent) this.payload;
                // flags must be an Integer because the cast checks it. Its value is ignored, and
                // rendering always receives RecomposeScopeImplKt.updateChangedFlags(49).
                Composer firstComposer = (Composer) composer;
                ((Integer) flags).getClass();
                SerializerUtils.render(this.enabled, this.modifier, this.clickable, firstContent, firstComposer, RecomposeScopeImplKt.updateChangedFlags(49));
                return Unit.INSTANCE;
            default:
                // payload must match the kind, or the cast throws a ClassCastException.
                SecondItemContent secondContent = (SecondItemContent) this.payload;
                Composer secondComposer = (Composer) composer;
                ((Integer) flags).getClass();
                ItemRenderer.render(this.enabled, this.modifier, this.clickable, secondContent, secondComposer, RecomposeScopeImplKt.updateChangedFlags(49));
                return Unit.INSTANCE;
        }
    }
}
