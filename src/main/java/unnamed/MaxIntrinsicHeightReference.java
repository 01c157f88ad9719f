/*
 * Function reference to IntrinsicMeasurable.maxIntrinsicHeight, shared as one singleton. invoke
 * casts the first argument to the measurable and the second to a Number used as the width.
 */
package unnamed;

import androidx.compose.ui.layout.IntrinsicMeasurable;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function2;

public final class MaxIntrinsicHeightReference extends FunctionReferenceImpl implements Function2
{

    /**
     * Arity 2 with the member name and JVM signature, which the reference base class uses for
     * reflection and equality.
     */
    public static final MaxIntrinsicHeightReference instance = new MaxIntrinsicHeightReference(2, IntrinsicMeasurable.class, "maxIntrinsicHeight", "maxIntrinsicHeight(I)I", 0);

    @Override
    public final Object invoke(Object o, Object o2) {
        return ((IntrinsicMeasurable)o).maxIntrinsicHeight(((Number) o2).intValue());
    }

    public MaxIntrinsicHeightReference(final int n, final Class designator, final String s, final String string, final int n2) {
        super(n, designator, s, string, n2);
    }
}
