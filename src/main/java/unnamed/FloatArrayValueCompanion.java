package unnamed;

/**
 * FloatArrayValue's companion. Nothing calls a member of it yet.
 */
public final class FloatArrayValueCompanion {
}
