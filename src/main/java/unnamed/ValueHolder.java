package unnamed;

/** What IntValue, CharValue and CharSequenceArrayValue implement; nothing calls a member on it. */
public interface ValueHolder {
}
