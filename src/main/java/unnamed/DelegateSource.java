package unnamed;

/** The source a ProxyDelegate wraps; nothing calls a member on it. */
public interface DelegateSource {
}
