package unnamed;

import java.io.Serializable;

/**
 * kind fixes what payload holds: 0 means a RulerSet[] array, and 1 means a String name.
 */
public final class RulerSet
{

    public ValueTransform endRuler;
    public ValueTransform topRuler;
    public ValueTransform startRuler;
    public ValueTransform bottomRuler;
    public final byte kind;
    public Serializable payload;

    /**
     * Rulers and payload start null. toString fails until payload is set to a RulerSet[].
     */
    public RulerSet() {
        super();
        this.kind = 0;
    }

    public RulerSet(final String payload) {
        super();
        this.kind = 1;
        this.payload = payload;
        // End and start rulers get flag 1, while top and bottom get 0.
        this.endRuler = new ValueTransform(null, (byte)1);
        this.topRuler = new ValueTransform(null, (byte)0);
        this.startRuler = new ValueTransform(null, (byte)1);
        this.bottomRuler = new ValueTransform(null, (byte)0);
    }

    /**
     * Both branches return the same field, so kind never affects the getters.
     */
    public final ValueTransform getBottomRuler() {
        switch (this.kind) {
            default: {
                return this.bottomRuler;
            }
            case 0: {
                return this.bottomRuler;
            }
        }
    }

    public final ValueTransform getEndRuler() {
        switch (this.kind) {
            default: {
                return this.endRuler;
            }
            case 0: {
                return this.endRuler;
            }
        }
    }

    public final ValueTransform getStartRuler() {
        switch (this.kind) {
            default: {
                return this.startRuler;
            }
            case 0: {
                return this.startRuler;
            }
        }
    }

    public final ValueTransform getTopRuler() {
        switch (this.kind) {
            default: {
                return this.topRuler;
            }
            case 0: {
                return this.topRuler;
            }
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            default: {
                final String str = (String)this.payload;
                if (str != null) {
                    return "RectRulers(" + str + ")";
                }
                // A kind 1 set with no name falls back to Object.toString.
                return super.toString();
            }
            case 0: {
                final RulerSet[] rulers = (RulerSet[])this.payload;
                final StringBuilder sb = new StringBuilder();
                sb.append((CharSequence)"innermostOf(");
                int count = 0;
                for (final RulerSet ruler : rulers) {
                    // The separator goes before every element except the first, e.g. three rulers
                    // give "innermostOf(a, b, c)".
                    if (++count > 1) {
                        sb.append((CharSequence)", ");
                    }
                    StringAppends.appendElement(sb, ruler, null);
                }
                sb.append((CharSequence)")");
                return sb.toString();
            }
        }
    }
}
