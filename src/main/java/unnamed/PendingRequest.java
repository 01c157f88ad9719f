/*
 * Snapshot subclass that carries a handler, an encoder session and a text label.
 */
package unnamed;

public final class PendingRequest extends Snapshot {
    public RequestHandler handler;
    public ValueEncoder session;
    public String label;
}
