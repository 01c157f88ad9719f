package unnamed;

/** What FloatArrayValue implements; nothing calls a member on it. */
public interface Codable {
}
