/*
 * Delegate implementation that only holds the DelegateSource given at construction and adds no
 * behaviour of its own.
 */
package unnamed;

public final class ProxyDelegate implements Delegate {
    public final DelegateSource delegate;

    public ProxyDelegate(DelegateSource delegate) {
        this.delegate = delegate;
    }
}
