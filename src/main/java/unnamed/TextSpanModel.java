/*
 * Base for span models whose two fields hold different objects depending on the constructor. The
 * no-argument form makes pair a reusable int[2] and leaves text unset. The config form makes text
 * a ListenerGroup and pair a PairController bound to this model. validatedPair and text() expect
 * the first layout, while setActive and isReady cast to the second. update, onEvent and reset do
 * nothing unless overridden.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public abstract class TextSpanModel {
    public Object text;
    public final Object pair;

    public TextSpanModel() {
        this.pair = new int[2];
    }

    public TextSpanModel(SpanConfig config) {
        this.text = new ListenerGroup(this);
        this.pair = new PairController(this, config);
    }

    public abstract int[] lineBounds(int line);

    public void update() {
    }

    public abstract void invalidate();

    public void onEvent(SpanEvent e) {
    }

    public void reset() {
    }

    /**
     * Each listener ends up enabled only if it was requested and the model is active, so
     * deactivating disables them all without losing their requested flags.
     */
    public void setActive(boolean active) {
        ListenerGroup group = (ListenerGroup) this.text;
        group.enabled = active;
        ArrayList listeners = group.listeners;
        int size = listeners.size();
        int i = 0;
        while (i < size) {
            Object element = listeners.get(i);
            i++;
            SpanListener listener = (SpanListener) element;
            listener.setEnabled(listener.requested && active);
        }

        ((PairController) this.pair).setActive(active);
    }

    public abstract int[] spansFor(int line);

    /**
     * Returns the same shared array on every success, so a caller must read or copy it before the
     * next call. validatedPair(2, 5) gives [2, 5], while (3, 3) or any negative input gives null.
     */
    public final int[] validatedPair(int u, int v) {
        if (u >= 0 && v >= 0 && u != v) {
            int[] result = (int[]) pair;
            result[0] = u;
            result[1] = v;
            return result;
        }
        return null;
    }

    /**
     * Expects text to hold a String; an unset text throws the uninitialized-property exception.
     */
    public final String text() {
        String text = (String) this.text;
        if (text == null) {
            Intrinsics.throwUninitializedPropertyAccessException("text");
            throw null;
        }
        return text;
    }

    /**
     * True only when the listener group is enabled and the pair controller also reports ready.
     */
    public final boolean isReady() {
        return ((ListenerGroup) this.text)
                .enabled && ((PairController) this.pair)
                .isReady();
    }
}
