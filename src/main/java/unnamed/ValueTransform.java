package unnamed;

public interface ValueTransform extends ValueBase {
	/**
	 * Returns a value derived from value; changes is passed alongside.
	 */
	Object transform(ChangeSource changes, Object value);
}
