/*
 * Navigation info whose equality is defined by owner and compositeKey together, with a hashCode
 * built from the same two fields.
 */
package unnamed;

import androidx.navigationevent.NavigationEventInfo;

public final class PredictiveBackHandlerInfo extends NavigationEventInfo {
    public Object owner;

    public long compositeKey;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // owner must be non-null before equals or hashCode is called, since both call methods on
        // it.
        return obj instanceof PredictiveBackHandlerInfo && this.owner.equals(
                ((PredictiveBackHandlerInfo) obj).owner) && this.compositeKey == ((PredictiveBackHandlerInfo) obj).compositeKey;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.owner.hashCode();
        // e.g. owner hash 1 and key 2 give 31 + 2 = 33.
        return Long.hashCode(this.compositeKey) + (hashCode * 31);
    }

    @Override
    public final String toString() {
        return "PredictiveBackHandlerInfo(owner=" + this.owner + ", compositeKey=" + this.compositeKey + ')';
    }
}
