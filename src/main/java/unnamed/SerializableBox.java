/*
 * A Serializable holder for one value; toString uses String.valueOf, so a null value prints as
 * "null".
 */
package unnamed;

import java.io.Serializable;

public final class SerializableBox implements Serializable {
    public Object value;

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
