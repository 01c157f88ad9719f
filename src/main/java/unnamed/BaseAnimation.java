/*
 * Declares an abstract subclass of Failures that adds no members.
 */
package unnamed;

public abstract class BaseAnimation extends Failures {}
