/*
 * Node whose key is always the shared DEFAULT token, so all instances report one key.
 */
package unnamed;

public final class DefaultSingletonHolder extends NodeBase implements KeyedNode {

    public static final KeyToken DEFAULT = new KeyToken((byte) 12);
    public NodeTarget target;

    @Override
    public final Object key() {
        return DEFAULT;
    }
}
