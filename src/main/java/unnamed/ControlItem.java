package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * One item of the pro control row (ISO, shutter, focus, white balance, EV): a title, the current
 * value as text, its selection state, an optional content description and the click handler that
 * opens its picker (null makes the item read-only).
 */
public final class ControlItem {
    public final String title;
    public final String subtitle;
    public final ButtonState state;
    public final String hint;
    public final Function0 onClick;

    public ControlItem(String title, String subtitle, ButtonState state, String hint, Function0 onClick) {
        this.title = title;
        this.subtitle = subtitle;
        this.state = state;
        this.hint = hint;
        this.onClick = onClick;
    }
}
