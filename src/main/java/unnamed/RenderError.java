/*
 * Unchecked Error subclass that carries only a message.
 */
package unnamed;

public final class RenderError extends Error {

    public RenderError(String message) {
        super(message);
    }
}
