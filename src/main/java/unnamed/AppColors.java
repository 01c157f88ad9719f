package unnamed;

/**
 * The app's colours as packed Compose colour values (ARGB in the high 32 bits, as Color.value),
 * read from LocalTheme.colors. The camera UI is dark: light content on black.
 */
public final class AppColors {
    public final long background;
    public final long surface;
    public final long surfaceVariant;
    public final long container;
    public final long content;
    public final long accent;
    public final long onAccent;
    public final long foreground;
    public final long outline;

    public AppColors(long background, long surface, long surfaceVariant, long container, long content, long accent, long onAccent,
            long foreground, long outline) {
        this.background = background;
        this.surface = surface;
        this.surfaceVariant = surfaceVariant;
        this.container = container;
        this.content = content;
        this.accent = accent;
        this.onAccent = onAccent;
        this.foreground = foreground;
        this.outline = outline;
    }

    /** Packs an ARGB int the way androidx.compose.ui.graphics.Color does for sRGB. */
    public static long pack(int argb) {
        return ((long) argb) << 32;
    }

    public static final AppColors DARK = new AppColors(pack(0xFF000000), pack(0xFF1F1F1F), pack(0xFF2C2C2C), pack(0xCC1F1F1F),
            pack(0xFFFFFFFF), pack(0xFFFFC107), pack(0xFF000000), pack(0xFFFFFFFF), pack(0x80FFFFFF));
}
