/*
 * IllegalArgumentException subtype with only a message, caught by any IllegalArgumentException
 * handler.
 */
package unnamed;

public final class InvalidInputException extends IllegalArgumentException {
    public InvalidInputException(String message) {
        super(message);
    }
}
