/*
 * A GeneratedMessageLite builder that only forwards its message to the superclass constructor.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.GeneratedMessageLite;

public final class WrapperMessage extends GeneratedMessageLite.Builder {
    public WrapperMessage(GeneratedMessageLite input) {
        super(input);
    }
}
