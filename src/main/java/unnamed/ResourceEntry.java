/*
 * Plain mutable record of one media item's ids, name, size, orientation, tags, dates and MIME
 * type.
 */
package unnamed;

import java.util.TreeMap;

public final class ResourceEntry {
    public int[] ids;
    public String name;
    public int orientation;
    public int width;
    public int height;
    public TreeMap tags;
    public long dateAdded;
    public long dateModified;
    public String mimeType;
}
