/*
 * Triggers haptic feedback on the held view with the fixed constant 26; view must be set before
 * tick is called.
 */
package unnamed;

import android.view.View;

public final class HapticHelper {
    public View view;

    public final void tick() {
        view.performHapticFeedback(26);
    }
}
