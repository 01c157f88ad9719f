package unnamed;

/** The type of SingletonKey, the app's one key whose instances are all equal; nothing calls a member on it. */
public interface KeyType {
}
