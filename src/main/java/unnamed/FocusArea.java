/*
 * Pair of NormalizedPoint corners with value equality. equals and hashCode call methods on both
 * corners, so both must be non-null there; toString prints the value as FaceMark.
 */
package unnamed;

/**
 * Face mark given by its top-left and bottom-right points.
 */
public final class FocusArea {

	public NormalizedPoint topLeft;
	public NormalizedPoint bottomRight;

	@Override
	public boolean equals(Object o) {
		if (this != o) {
			if (o instanceof FocusArea) {
				final var faceMark = (FocusArea) o;
				return topLeft.equals(faceMark.topLeft)
						&& bottomRight.equals(faceMark.bottomRight);
			}
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// e.g. corner hashes 2 and 5 give 31 * 2 + 5 = 67.
		return 31 * topLeft.hashCode()
				+ bottomRight.hashCode();
	}

	@Override
	public String toString() {
		final NormalizedPoint topLeft = this.topLeft;
		final NormalizedPoint bottomRight = this.bottomRight;
		return "FaceMark(topLeft=" + topLeft + ", bottomRight=" + bottomRight + ")";
	}

}
