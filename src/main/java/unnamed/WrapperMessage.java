package unnamed;

/**
 * Adds nothing to WrapperBase; input is passed straight to it.
 */
public final class WrapperMessage extends WrapperBase {
    public WrapperMessage(WrapperInput input) {
        super(input);
    }
}
