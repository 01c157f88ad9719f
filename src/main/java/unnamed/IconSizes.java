/*
 * Builds shared corner shapes and dp spacing values once, while the class loads. Each INSET_n
 * field is a uniform shape of radius n, and each PADDING_n field is dp(n). The three icon shapes
 * use radii 48, 28 and 32.
 */
package unnamed;

import androidx.compose.foundation.shape.RoundedCornerShape;

public abstract class IconSizes {
    public static final RoundedCornerShape LARGE_ICON = CornerRadiiFactory.uniform(48.0f);
    public static final RoundedCornerShape SMALL_ICON = CornerRadiiFactory.uniform(28.0f);
    public static final RoundedCornerShape MEDIUM_ICON = CornerRadiiFactory.uniform(32.0f);
    public static final RoundedCornerShape INSET_4;
    public static final RoundedCornerShape DEFAULT_CORNERS;
    public static final RoundedCornerShape INSET_16;
    public static final RoundedCornerShape INSET_20;
    public static final RoundedCornerShape INSET_12;
    public static final RoundedCornerShape INSET_8;
    public static final float PADDING_4;
    public static final float PADDING_16;
    public static final float PADDING_12;
    public static final float PADDING_0;
    public static final float PADDING_8;

    static {
        // The results of the ofCorners calls in this block are discarded, and so are those of
        // dp(48), dp(28), dp(32) and dp(20). Only the assignment statements fill fields.
        CornerRadiiFactory.ofCorners(28.0f, 28.0f, 0.0f, 0.0f);
        INSET_4 = CornerRadiiFactory.uniform(4.0f);
        CornerRadiiFactory.ofCorners(4.0f, 4.0f, 0.0f, 0.0f);
        // DEFAULT_CORNERS reuses the factory's own preset instead of building a new shape.
        DEFAULT_CORNERS = CornerRadiiFactory.DEFAULT;
        INSET_16 = CornerRadiiFactory.uniform(16.0f);
        CornerRadiiFactory.ofCorners(0.0f, 16.0f, 16.0f, 0.0f);
        INSET_20 = CornerRadiiFactory.uniform(20.0f);
        CornerRadiiFactory.ofCorners(16.0f, 0.0f, 0.0f, 16.0f);
        CornerRadiiFactory.ofCorners(16.0f, 16.0f, 0.0f, 0.0f);
        INSET_12 = CornerRadiiFactory.uniform(12.0f);
        INSET_8 = CornerRadiiFactory.uniform(8.0f);
        StreamUtil.dp(48.0f);
        StreamUtil.dp(28.0f);
        StreamUtil.dp(32.0f);
        PADDING_4 = StreamUtil.dp(4.0f);
        PADDING_16 = StreamUtil.dp(16.0f);
        StreamUtil.dp(20.0f);
        PADDING_12 = StreamUtil.dp(12.0f);
        PADDING_0 = StreamUtil.dp(0.0f);
        PADDING_8 = StreamUtil.dp(8.0f);
    }
}
