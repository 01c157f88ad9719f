/*
 * Composable row body that takes an optional color override and draws a control item's title, an
 * auto-sized subtitle and a small indicator bar, in that order, inside one layout node. The
 * captured item supplies the text and the button state, and timeSeed supplies the fallback color
 * when the override is null. The subtitle's step-based auto-size bounds are built and checked
 * before the subtitle is drawn. Any failed check reports an illegal argument and returns null
 * instead of Unit. When the composer reports nothing changed, the whole body is skipped.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.TextUnit;
import kotlin.Unit;

public final class AutoSizeStepBasedContent implements Function3 {

    /**
     * Packed color used for the title, the subtitle and the selected bar whenever the invocation's
     * color argument is null.
     */
    public long timeSeed;
    /**
     * Supplies the title, subtitle and button state; it is read once per execution of the body.
     */
    public ControlItem textStyle;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Color color = (Color) obj;
        Composer composer = (Composer) obj2;
        int changed = ((Number) obj3).intValue();
        // If the caller has not already settled whether color changed, the composer is asked: 4
        // marks it changed and 2 marks it unchanged.
        if ((changed & 6) == 0) {
            changed |= composer.changed(color) ? 4 : 2;
        }
        // Runs the body unless the flags show the argument unchanged and no recomposition is
        // forced; otherwise the group is skipped.
        if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
            Alignment alignment = NodeSetters.centerVertically;
            ControlItem item = this.textStyle;
            long baseColor = this.timeSeed;
            // Row measure policy that uses the default arrangement and centers the children
            // vertically.
            MeasurePolicy measurePolicy = RowLayouts.rowPolicy(Objects2.defaultArrangement, alignment, composer, 48);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier modifier = Modifier.INSTANCE;
            Modifier materializedModifier = CameraSupport.composeModifierRemembered(composer, modifier);
            NodeFactory.companion.getClass();
            // Node setup order matters: start the reusable node, create it only when inserting or
            // reuse the existing one, then apply the measure policy, locals, key and modifier
            // before any child is emitted. endNode at the bottom closes the node.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(LayoutNodes.factory);
            } else {
                composer.useNode();
            }
            Failures.set(NodeSetters.setMeasurePolicy, composer, measurePolicy);
            Failures.set(NodeSetters.setLocalMap, composer, localMap);
            Integer integer = hashCode;
            Failures.set(NodeSetters.setCompositeKey, composer, integer);
            Failures.applyPending(composer);
            Failures.set(NodeSetters.setModifier, composer, materializedModifier);
            String title = item.title;
            ButtonState state = item.state;
            ThemeKey themeKey = ThemeLocals.localTheme;
            TextStyle titleStyle = ((LocalTheme) composer.consume(themeKey)).typography.titleStyle;
            // Title color is the override when present; otherwise it is baseColor with alpha 0.85
            // for ButtonState.AUTO and 1.0 for any other state. The title uses the theme's title
            // style.
            BasicText.draw(title, null, color != null ? color.value : Color.withAlpha(state == ButtonState.AUTO ? 0.85F : 1.0F, baseColor), null, 0L, null, 0L, null, 0L, 0, false, 1, 0, titleStyle, composer, 0, 24576, 114682);
            String subtitle = item.subtitle;
            TextStyle subtitleStyle = TextStyle.copy(((LocalTheme) composer.consume(themeKey)).typography.bodyStyle, 0L, null, null, 0L, 0L, null, 16777151);
            long subtitleColor = color != null ? color.value : baseColor;
            // Auto-size bounds are a 10sp minimum, the theme body style's font size as the
            // maximum, and 0.25sp steps.
            long minFontSize = TextUnits.spInt(10);
            long maxFontSize = ((LocalTheme) composer.consume(themeKey)).typography.bodyStyle.spanStyle.fontSize;
            long stepSize = TextUnits.spDouble(0.25);
            StepBasedAutoSize autoSize = new StepBasedAutoSize();
            autoSize.minFontSize = minFontSize;
            autoSize.maxFontSize = maxFontSize;
            autoSize.stepSize = stepSize;
            TextUnitType[] types = TextUnit.types;
            // Each of the three bounds must be specified. An unspecified bound reports an illegal
            // argument, and the method returns null without drawing the subtitle or the bar.
            if (TextUnit.sameValue(minFontSize, MathUtils2.unspecified())) {
                Assertions.illegalArgument("AutoSize.StepBased: TextUnit.Unspecified is not a valid value for minFontSize. Try using other values e.g. 10.sp");
                return null;
            }
            if (TextUnit.sameValue(maxFontSize, MathUtils2.unspecified())) {
                Assertions.illegalArgument("AutoSize.StepBased: TextUnit.Unspecified is not a valid value for maxFontSize. Try using other values e.g. 100.sp");
                return null;
            }
            if (TextUnit.sameValue(stepSize, MathUtils2.unspecified())) {
                Assertions.illegalArgument("AutoSize.StepBased: TextUnit.Unspecified is not a valid value for stepSize. Try using other values e.g. 0.25.sp");
                return null;
            }
            // When min and max share a unit type and min is larger, min is lowered to max rather
            // than rejected; for example, an 8sp body size turns the 10sp minimum into 8sp.
            if (TextUnitType.sameType(TextUnit.type(minFontSize), TextUnit.type(maxFontSize))) {
                TextUnits.requireSameType(minFontSize, maxFontSize);
                if (Float.compare(TextUnit.value(minFontSize), TextUnit.value(maxFontSize)) > 0) {
                    autoSize.minFontSize = maxFontSize;
                    minFontSize = maxFontSize;
                }
            }
            // For a step in the same unit as the packed minimum, a step below 0.0001 is rejected;
            // 0.25 passes.
            if (TextUnitType.sameType(TextUnit.type(stepSize), 4294967296L)) {
                long minimumStep = TextUnits.pack(0.0001F, 4294967296L);
                TextUnits.requireSameType(stepSize, minimumStep);
                if (Float.compare(TextUnit.value(stepSize), TextUnit.value(minimumStep)) < 0) {
                    Assertions.illegalArgument("AutoSize.StepBased: stepSize must be greater than or equal to 0.0001f.sp");
                    return null;
                }
            }
            // Negative bounds are checked after the min/max adjustment, so a lowered min is
            // checked too.
            if (TextUnit.value(minFontSize) < 0.0F) {
                Assertions.illegalArgument("AutoSize.StepBased: minFontSize must not be negative");
                return null;
            }
            if (TextUnit.value(maxFontSize) < 0.0F) {
                Assertions.illegalArgument("AutoSize.StepBased: maxFontSize must not be negative");
                return null;
            }
            // Publishes the autoSize field writes before the object is handed to the text drawer.
            VarHandle.storeStoreFence();
            // The subtitle uses the body style and the override or baseColor, and is auto-sized
            // within the checked bounds.
            BasicText.draw(subtitle, null, subtitleColor, autoSize, 0L, null, 0L, null, 0L, 0, false, 1, 0, subtitleStyle, composer, 0, 27648, 106482);
            // Indicator bar with 2 top padding, an 18 by 3 size and a 2-radius rounded clip. It is
            // filled with the override or baseColor only when state is SELECTED, and otherwise
            // with color value 0L.
            Spacers.spacer(SettingsItem.background(SharedUtils.clip(SizeModifiers.size(MathUtils.padding(modifier, 0.0F, 2.0F, 0.0F, 0.0F, 13), 18.0F, 3.0F), Shapes.rounded(2.0F)), state == ButtonState.SELECTED ? color != null ? color.value : baseColor : 0L, ShapeConstants.defaultShape), composer, 0);
            composer.endNode();
        } else {
            // Nothing changed, so the previous output for this group is reused.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
