/*
 * Pairs a key with a display label; toString returns only the label, so stringifying the object
 * shows the label and never the key.
 */
package unnamed;

public final class NamedLabel extends LabelBase {

    public final String key;
    public final String label;

    public NamedLabel(String key, String label) {
        this.key = key;
        this.label = label;
    }

    @Override
    public final String toString() {
        return this.label;
    }

}
