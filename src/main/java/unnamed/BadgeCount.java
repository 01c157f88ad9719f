/*
 * Draws the number inside a badge as a composable lambda, and skips drawing when Compose reports
 * nothing changed.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** Content of the number badge in CameraControls.showBadgeRow: count. */
public final class BadgeCount implements Function3 {
    public int count;

    @Override
    public final Object invoke(Object scope, Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int changed = (Integer) changedObj;
        // Drawing is skipped only when changed & 17 is exactly 16. For example, changed 16 skips,
        // while 17 (force bit set) draws.
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            ControlContents.badgeCount(this.count, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
