/*
 * A single-method contract for anything that can report its set of keys.
 */
package unnamed;

import java.util.Set;

public interface KeySource {

    public abstract Set getKeys();

}
