/*
 * Abstract base for Listener implementations that adds no members.
 */
package unnamed;

public abstract class BaseListener implements Listener {
}
