/*
 * Records ui1 ops into a growable list along with two side buffers, pointCounts for ints and
 * objects for references. Their needed sizes grow by each op's a and b. replay runs the ops in
 * order against a gv frame, which tracks the current op index in a and running offsets into the
 * two buffers in b and c. It then clears the list through reset.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.Arrays;
import kotlin.collections.ArraysKt;

public final class DrawOpList extends nl {
    public ui1[] ops = new ui1[16];
    public int[] pointCounts = new int[16];
    public Object[] objects = new Object[16];
    public int count;
    public int pointCount;
    public int objectCount;

    public final void reset() {
        count = 0;
        pointCount = 0;
        // Only the used object slots are nulled so that replayed references can be garbage
        // collected. pointCounts is left as is, since resetting the counter makes its contents
        // unused.
        Arrays.fill(objects, 0, objectCount, null);
        objectCount = 0;
    }

    public final void replay(xd xd, r92 r92, ku1 ku1, vi1 vi1) {
        // With no ops recorded, replay does nothing but reset.
        if (this.count != 0) {
            gv frame = new gv();
            frame.d = this;
            // Orders the store of frame.d before any later stores.
            VarHandle.storeStoreFence();
            while (true) {
                ui1 op = ((DrawOpList) frame.d).ops[frame.a];
                vm0 predicate = op.b(frame);
                try {
                    op.a(frame, xd, r92, ku1, vi1);
                } catch (Throwable th) {
                    if (vi1 != null) {
                        ud errorContext = new ud((byte) 10);
                        errorContext.e = predicate;
                        errorContext.f = r92;
                        errorContext.g = vi1;
                        VarHandle.storeStoreFence();
                        rk.m0(th, errorContext);
                    }
                    throw th;
                }
                int i = frame.a;
                DrawOpList opList = (DrawOpList) frame.d;
                if (i >= opList.count) {
                    break;
                }
                ui1 current = opList.ops[i];
                // After each op runs, its a and b advance the int and object offsets; e.g. a first
                // op with a = 2 leaves the second op starting at int offset 2.
                frame.b += current.a;
                frame.c += current.b;
                frame.a = i + 1;
                if (frame.a >= opList.count) {
                    break;
                }
            }
        }
        reset();
    }

    public final boolean isEmpty() {
        return count == 0;
    }

    public final void add(ui1 op) {
        int i = this.count;
        ui1[] oldOps = this.ops;
        if (i == oldOps.length) {
            int length = oldOps.length;
            // Capacity doubles up to 1024 and then grows by 1024 at a time: 16 becomes 32 and 2048
            // becomes 3072. One new op needs only one slot, so no minimum check is made here.
            int i2 = length + (length <= 1024 ? length : 1024);
            ui1[] newOps = new ui1[i2];
            System.arraycopy(oldOps, 0, newOps, 0, i);
            this.ops = newOps;
        }
        int i3 = this.pointCount + op.a;
        int[] oldCounts = this.pointCounts;
        if (i3 > oldCounts.length) {
            int length2 = oldCounts.length;
            int i4 = length2 + (length2 <= 1024 ? length2 : 1024);
            // An op needing more int slots than one growth step provides raises the size to
            // exactly what is needed.
            if (i4 < i3) {
                i4 = i3;
            }
            int[] newCounts = new int[i4];
            // The whole old array is copied, not just the used part.
            ArraysKt.copyInto(oldCounts, newCounts, 0, 0, length2);
            this.pointCounts = newCounts;
        }
        int i5 = this.objectCount + op.b;
        Object[] oldObjects = this.objects;
        if (i5 > oldObjects.length) {
            int length3 = oldObjects.length;
            int i6 = length3 + (length3 <= 1024 ? length3 : 1024);
            if (i6 < i5) {
                i6 = i5;
            }
            Object[] newObjects = new Object[i6];
            System.arraycopy(oldObjects, 0, newObjects, 0, length3);
            this.objects = newObjects;
        }
        this.ops[this.count] = op;
        this.count++;
        this.pointCount += op.a;
        this.objectCount += op.b;
    }
}
