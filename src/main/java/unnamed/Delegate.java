package unnamed;

/** What a ProxyDelegate stands for; nothing calls a member on it. */
public interface Delegate {
}
