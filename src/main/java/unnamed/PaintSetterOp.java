/*
 * An op that reads a Function1 through gv.d(0) and an xy through gv.d(1), then applies the
 * function to the xy. INSTANCE is its shared instance.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class PaintSetterOp extends ui1 {
    public static final PaintSetterOp INSTANCE = new PaintSetterOp(0, 2, 1);

    public PaintSetterOp(int i, int i2, int i3) {
        super(i, i2, i3);
    }

    @Override
    public final void a(gv gv, xd xd, r92 r92, ku1 ku1, vi1 vi1) {
        Function1 update = (Function1) gv.d(0);
        xy drawParams = (xy) gv.d(1);
        update.invoke(drawParams);
    }
}
