package unnamed;

/**
 * Parse result for content that is not ours, with details of the failure.
 */
public final class NotOursResult implements ParsedText {

	public String details;

	@Override
	public final boolean equals(Object o) {
		if (this != o) {
			if (o instanceof NotOursResult) {
				final var notOurs = (NotOursResult) o;
				// details must be non-null, or equals and hashCode throw.
				return details.equals(notOurs.details);
			}
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		return details.hashCode();
	}

	@Override
	public final String toString() {
		// Gives NotOurs(details=…).
		return "NotOurs(details=" + details + ")";
	}
}
