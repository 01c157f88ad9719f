/*
 * Declares an abstract base with no members of its own; it only makes subclasses AutoCloseable, so
 * they can be used in try-with-resources.
 */
package unnamed;

public abstract class ResourceHolder implements AutoCloseable {}
