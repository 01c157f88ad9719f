package unnamed;

/**
 * CharValue's companion. Nothing calls a member of it yet.
 */
public final class CharValueCompanion {
}
