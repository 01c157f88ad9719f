package unnamed;

/**
 * CharSequenceArrayValue's companion. Nothing calls a member of it yet.
 */
public final class CharSequenceArrayValueCompanion {
}
