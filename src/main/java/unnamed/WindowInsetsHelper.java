package unnamed;

import android.view.View;

public abstract class WindowInsetsHelper {

    public static void applyInsetsListener(final View view, final InsetsHandler handler) {
        // Wrap the insets handler in a callback, or null if no handler
        InsetsListener callback = handler != null ? new InsetsListener(view, handler) : null;

        // When a tag is present under the first key, the listener is left untouched. A null stored
        // tag clears the listener.
        if (view.getTag(2131034199) == null) {
            if (callback != null) {
                view.setOnApplyWindowInsetsListener(callback);
            } else {
                // Restore any previous listener saved in a tag
                Object tag = view.getTag(2131034209);
                view.setOnApplyWindowInsetsListener((View.OnApplyWindowInsetsListener) tag);
            }
        }
    }
}
