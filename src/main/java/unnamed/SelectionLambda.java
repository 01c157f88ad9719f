/*
 * A Compose Function3 with two branches. Variant 0 draws an option row through
 * EffectRunner.drawOption, choosing the icon and strings from checked and the snapshot's rawMode.
 * Variant 1 draws a text label through MathUtils.drawLabel. Each branch feeds its incoming flags
 * into composer.shouldExecute; it draws when that returns true and otherwise calls skipToGroupEnd.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.ColumnScope;

/**
 * The constructor chosen fixes the variant. The settings constructor gives variant 0, and
 * the no-argument one gives variant 1, leaving settings, checked and progress for the caller to
 * set.
 */
public final class SelectionLambda implements Function3 {
    public final byte variant;
    public Object settings;
    public boolean checked;
    /**
     * progress is passed unchanged to whichever draw call runs.
     */
    public float progress;

    public SelectionLambda() {
        this.variant = 1;
    }

    public SelectionLambda(final SettingsSnapshot settings, final boolean checked, final float progress) {
        this.variant = 0;
        this.settings = settings;
        this.checked = checked;
        this.progress = progress;
    }

    @Override
    public final Object invoke(final Object container, final Object composerObj, final Object flags) {
        byte configFlag = this.variant;
        Unit unit = Unit.INSTANCE;

        switch (configFlag) {
            case 0:
                SettingsSnapshot cameraSettings = (SettingsSnapshot) this.settings;
                Function0 boxCallable = (Function0) container;
                Composer composer = (Composer) composerObj;
                int dirtyFlags = (Integer) flags;

                // getClass serves as a null check, so a null callable throws NullPointerException
                // before anything is drawn.
                boxCallable.getClass();
                // If the bits in 6 are clear, the composer is asked about the callable and 4
                // (changed) or 2 (unchanged) is added.
                if ((dirtyFlags & 6) == 0) {
                    dirtyFlags |= composer.changedInstance(boxCallable) ? 4 : 2;
                }

                // The first argument is false only when the bits in 19 equal 18. For example,
                // incoming flags 16 with an unchanged callable become 18, so the first argument is
                // false; with a changed callable they become 20, which masks to 16, and it is
                // true.
                boolean skip = composer.shouldExecute((dirtyFlags & 19) != 18, dirtyFlags & 1);

                if (skip) {
                    boolean isHistogramRaw = cameraSettings.rawMode == SamplingMode.RAW;
                    // With checked true, showRaw is true whatever the snapshot's rawMode is.
                    boolean showRaw = this.checked || isHistogramRaw;

                    // The icon depends only on showRaw. The label favours checked over showRaw, so
                    // a checked row shows the same label in either mode.
                    int iconRes = showRaw ? 2130968640 : 2130968639;
                    String description = StringResources_androidKt.stringResource(2131427688, composer, 0);
                    String label = StringResources_androidKt.stringResource(
                            this.checked ? 2131427597 : (showRaw ? 2131427418 : 2131427417),
                            composer, 0
                    );
                    String alternateLabel;
                    // Each path opens its own replaceable group with a distinct key, keeping the
                    // composer's slot layout consistent when checked flips. Only the checked path
                    // reads a string; the other leaves an empty group and a null alternate label.
                    if (this.checked) {
                        composer.startReplaceableGroup(394044556);
                        alternateLabel = StringResources_androidKt.stringResource(2131427431, composer, 0);
                        composer.endReplaceableGroup();
                    } else {
                        composer.startReplaceableGroup(-669480940);
                        composer.endReplaceableGroup();
                        alternateLabel = null;
                    }

                    // The flag argument shifts dirtyFlags left by 27 and keeps bits 0x70000000,
                    // which moves the callable's bits 2, 4 and 8 into the top slot. For example, 4
                    // becomes 0x20000000.
                    EffectRunner.drawOption(
                            iconRes,
                            description,
                            label,
                            showRaw,
                            this.progress,
                            false,
                            null,
                            false,
                            alternateLabel,
                            boxCallable,
                            composer,
                            (dirtyFlags << 27) & 0x70000000,
                            224
                    );
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;

            default:
                ColumnScope column = (ColumnScope) container;
                Composer colComposer = (Composer) composerObj;
                int colFlags = (Integer) flags;

                column.getClass();
                // The test passes false only when the bits in 0x11 equal 16. For example, flags 16
                // skip and flags 17 draw. The column's own change state is never folded in.
                boolean showText = colComposer.shouldExecute((colFlags & 0x11) != 16, colFlags & 1);

                if (showText) {
                    String text = StringResources_androidKt.stringResource(2131427687, colComposer, 0);
                    // In variant 1 the settings field must hold the click action, not the settings.
                    MathUtils.drawLabel(text, this.checked, this.progress, (Function0) this.settings, colComposer, 0x6c00);
                } else {
                    // Skipping keeps the group's previous output without redrawing the label.
                    colComposer.skipToGroupEnd();
                }
                return unit;
        }
    }
}
