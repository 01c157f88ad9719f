package unnamed;

import java.lang.reflect.Field;
import sun.misc.Unsafe;

/**
 * R8's holder of sun.misc.Unsafe: the library copies read their atomic fields' offsets through it.
 */
public final class UnsafeAccess {
    public static final Unsafe UNSAFE;

    static {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            UNSAFE = (Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }
}
