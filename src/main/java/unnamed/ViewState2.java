/*
 * A mutable holder of public fields with no behaviour; until they are set, references are null,
 * ints are 0 and booleans are false.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ViewState2 {
    public GridType layoutParams;
    public ArrayList items;
    public boolean visible;
    public boolean enabled;
    public SamplingMode styleSet;
    public List entries;
    public int margin;
    public int count;
    public int minHeight;
    public MotionPhotoMode textStyle;
    public FlashMode theme;
    public boolean checked;
    public boolean selected;
    public boolean hovered;
    public boolean focusable;
    public boolean pressed;
    public ArrayList pending;
    public int minWidth;
    public boolean dragging;
    public boolean reversed;
    public boolean multiline;
    public AspectRatio dataSource;
    public boolean expanded;
    public boolean animated;
    public boolean enabledByDefault;
    public boolean removable;
    public boolean clipped;
    /**
     * Unlike the other flags, selectable is a boxed Boolean, so it has a third state, null, and
     * starts in it.
     */
    public Boolean selectable;
}
