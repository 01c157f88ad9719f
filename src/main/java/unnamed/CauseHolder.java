/*
 * Adds a mutable Throwable cause to the size given to SizeBase.
 */
package unnamed;

public final class CauseHolder extends SizeBase {
	public Throwable cause;

	public CauseHolder(final int size) {
		super(size);
	}
}
