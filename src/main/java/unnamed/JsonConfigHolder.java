/*
 * Provides one shared StateCell, created once at class load by wrapping an IntBox that starts at
 * 0.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public abstract class JsonConfigHolder implements ConfigProvider {
    public static final StateCell json;

    static {
        IntBox intBox = new IntBox();
        intBox.value = 0;
        VarHandle.storeStoreFence();
        json = MathUtils2.wrap(intBox);
    }
}
