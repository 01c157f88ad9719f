/*
 * An EntryBase tagged with EntryMarker, adding no behaviour of its own.
 */
package unnamed;

public final class ScopedEntry extends EntryBase implements EntryMarker {
    public ScopedEntry(ItemListener itemListener, int i) {
        super(itemListener, i);
    }
}
