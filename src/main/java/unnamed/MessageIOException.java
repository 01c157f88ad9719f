/*
 * An IOException around a cause. Its message is the assignable message field, which stays null
 * until set, not the cause's text.
 */
package unnamed;

import java.io.IOException;

public final class MessageIOException extends IOException {
    public String message;

    public MessageIOException(Throwable th) {
        super(th);
    }

    @Override
    public final String getMessage() {
        return this.message;
    }
}
