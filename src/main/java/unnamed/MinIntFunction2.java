package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class MinIntFunction2 extends FunctionReferenceImpl implements Function2 {
    public static final MinIntFunction2 MIN_FUNCTION = new MinIntFunction2(2, MathUtils.class, "min", "min(II)I", 1);

    @Override
    public final Object invoke(final Object firstValue, final Object secondValue) {
        // Both values are truncated by intValue, so 2.9 and 3 give 2, which is returned boxed.
        return Math.min(((Number) firstValue).intValue(), ((Number) secondValue).intValue());
    }

    public MinIntFunction2(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
