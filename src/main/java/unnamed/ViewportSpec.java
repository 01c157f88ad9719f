/*
 * Mutable holder for a viewport's index, label, zoom limits and reading position.
 */
package unnamed;

public final class ViewportSpec {

    public int index;
    public String label;
    public Double zoom;
    public Double minZoom;
    public Double maxZoom;
    public ReadingPosition position;
}
