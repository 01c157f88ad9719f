/*
 * Set of four rulers for the start, end, top and bottom edges, in one of two forms told apart by
 * kind. The no-argument form leaves the rulers unset and treats payload as an array of RulerSets,
 * printed as "innermostOf(...)". The named form creates four fresh rulers and prints as
 * "RectRulers(name)". The getters return the same field whatever the kind.
 */
package unnamed;

import androidx.compose.ui.layout.HorizontalRuler;
import androidx.compose.ui.layout.Ruler;
import androidx.compose.ui.layout.VerticalRuler;
import java.io.Serializable;

public final class RulerSet
{

    /**
     * Unset, so null, when built by the no-argument constructor.
     */
    public Ruler endRuler;
    public Ruler topRuler;
    public Ruler startRuler;
    public Ruler bottomRuler;
    public final byte kind;
    /**
     * A String for kind 1 and a RulerSet array for kind 0; toString casts it by kind.
     */
    public Serializable payload;

    /**
     * Leaves all rulers and payload null; toString for this kind expects payload to be set to a
     * RulerSet array first.
     */
    public RulerSet() {
        super();
        this.kind = 0;
    }

    /**
     * Each instance gets its own four rulers, so two sets built with the same name still hold
     * distinct rulers.
     */
    public RulerSet(final String payload) {
        super();
        this.kind = 1;
        this.payload = payload;
        this.endRuler = new VerticalRuler();
        this.topRuler = new HorizontalRuler();
        this.startRuler = new VerticalRuler();
        this.bottomRuler = new HorizontalRuler();
    }

    public final Ruler getBottomRuler() {
        switch (this.kind) {
            default: {
                return this.bottomRuler;
            }
            case 0: {
                return this.bottomRuler;
            }
        }
    }

    public final Ruler getEndRuler() {
        switch (this.kind) {
            default: {
                return this.endRuler;
            }
            case 0: {
                return this.endRuler;
            }
        }
    }

    public final Ruler getStartRuler() {
        switch (this.kind) {
            default: {
                return this.startRuler;
            }
            case 0: {
                return this.startRuler;
            }
        }
    }

    public final Ruler getTopRuler() {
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
                // A null name falls back to Object's default text.
                return super.toString();
            }
            case 0: {
                final RulerSet[] rulers = (RulerSet[])this.payload;
                final StringBuilder sb = new StringBuilder();
                sb.append((CharSequence)"innermostOf(");
                int count = 0;
                for (final RulerSet ruler : rulers) {
                    // The separator goes before every element but the first, so three sets print
                    // as "innermostOf(a, b, c)".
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
