package unnamed;

/**
 * Declares no members of its own; it only names a subtype of ChangeSource.
 */
public interface ChangeTracker extends ChangeSource {
}
