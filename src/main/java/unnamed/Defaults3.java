/*
 * Holds two shared constants, a Marker and a ReaderSettings, each built from a byte tag.
 */
package unnamed;

public final class Defaults3 {
    public static final Marker plainSpec = new Marker((byte) 29);

    public static final ReaderSettings plainStyle = new ReaderSettings((byte) 1);
}
