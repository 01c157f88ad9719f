/*
 * Takes a kv1 layer and computes the ratio of a40.o to a40.p for the stored scale. It applies that
 * ratio via layer.j, then sets layer.p from xn1.d(0.5F, 0F).
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class AutoScaleOp implements Function1 {
    public float scale;

    @Override
    public final Object invoke(Object chunk) {
        kv1 layer = (kv1) chunk;
        float scaleFactor = scale;
        float totalWidth = a40.o(layer, scaleFactor);
        float totalHeight = a40.p(layer, scaleFactor);
        // A zero height falls back to 1.0 to avoid dividing by zero; e.g. 200 over 100 gives 2.0.
        float currentScale = (totalHeight == 0.0F) ? 1.0F : (totalWidth / totalHeight);

        layer.j(currentScale);
        layer.p(xn1.d(0.5F, 0F));

        return Unit.INSTANCE;
    }
}
