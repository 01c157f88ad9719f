/*
 * Reads a value from the state of the ProviderHost in source, which must be assigned before run is
 * called. The value read is chosen by kind.
 */
package unnamed;

public final class ProviderAdapter implements ValueThunk {
    public ProviderHost source;
    public final byte kind;

    public ProviderAdapter(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object run() {
        byte kind = this.kind;
        ProviderHost source = this.source;
        // Kind 0 and any kind above 2 both return state.value; kind 2 returns null.
        switch (kind) {
            case 0:
                return (ProvidedValue) source.state.value;
            case 1:
                return (ProvidedContext) source.state.context;
            case 2:
                return null;
            default:
                return (ProvidedValue) source.state.value;
        }
    }
}
