/*
 * A composable that draws an icon Source with an optional tint colour and content label. It works
 * out which arguments changed and fills in defaults for omitted ones. It remembers a colour filter
 * per colour and a semantics lambda per label, and uses defaultSizeModifier when the icon's
 * intrinsic size is unspecified or infinite. It then stores a DeferredInvocation on the restart
 * scope so the composer can run the call again.
 */
package unnamed;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;

import java.lang.invoke.VarHandle;

public abstract class TintedIconDrawer {

    public static final Modifier defaultSizeModifier = SizeModifiers.i(Modifier3.EMPTY, 24.0f);

    public static final void drawIcon(final Source icon, final String label, Modifier modifier, long colorOverride,
                                      an0 composer, final int flags, final int mask) {
        composer.startRestartGroup(-2142239481);

        int paramFlags = flags;
        // Each argument has a slot in flags. When a slot is empty, the composer is asked and the
        // lower value (2, 16, 128 or 1024) is added for unchanged, the higher (4, 32, 256 or 2048)
        // for changed. For example, a changed label adds 32.
        if ((flags & 6) == 0) {
            // Bit 8 of flags selects changedInstance instead of changed for the icon.
            paramFlags |= ((flags & 8) == 0 ? composer.changed(icon) : composer.changedInstance(icon)) ? 4 : 2;
        }
        if ((flags & 48) == 0) {
            paramFlags |= composer.changed(label) ? 32 : 16;
        }
        // Mask bit 4 means the modifier was omitted, so its slot is filled with 384 without asking
        // the composer.
        if ((mask & 4) != 0) {
            paramFlags |= 384;
        } else if ((flags & 384) == 0) {
            paramFlags |= composer.changed(modifier) ? 256 : 128;
        }
        if ((flags & 3072) == 0) {
            // Mask bit 8 means the colour was omitted, so its slot is marked 1024 without a
            // comparison.
            paramFlags |= ((mask & 8) == 0 && composer.changed(colorOverride)) ? 2048 : 1024;
        }

        if (composer.Y(paramFlags & 1, (paramFlags & 1171) != 1170)) {
            composer.startDefaults();
            Modifier modifierDefault = Modifier3.EMPTY;

            // Defaults apply when bit 1 of flags is clear or the composer reports invalid
            // defaults. The colour is then read from LocalTint.a, and its slot bits (7168) are
            // cleared so it is compared afresh below.
            if (((flags & 1) == 0 || composer.getDefaultsInvalid())) {
                if ((mask & 4) != 0) modifier = modifierDefault;
                if ((mask & 8) != 0) {
                    colorOverride = ((ColorValue) composer.consume(LocalTint.a)).value;
                    paramFlags &= ~7168;
                }
            } else {
                composer.skipToGroupEnd();
                if ((mask & 8) != 0) paramFlags &= ~7168;
            }
            composer.endDefaults();

            // This evaluates the colour slot. Slot 0 gives 0 ^ 3072 = 3072 > 2048, so the composer
            // is asked; slot 2048 makes the second clause true; slot 1024 gives 2048, which is not
            // greater, so the result is false with no query.
            boolean changedColor = (((paramFlags & 7168) ^ 3072) > 2048 && composer.changed(colorOverride))
                    || (paramFlags & 3072) == 2048;
            Object rememberedColorFilter = composer.rememberedValue();

            // The filter holder is rebuilt only when the colour changed or the remembered value is
            // ComposerSentinels.a.
            if (changedColor || rememberedColorFilter == ComposerSentinels.a) {
                ColorFilterHolder holder;
                // A colour equal to the value dm.a builds from four zeros stores a null holder.
                if (cn2.equals(colorOverride, dm.a(0f, 0f, 0f, 0f, zv.u))) {
                    holder = null;
                } else {
                    int packedColor = dm.toArgb(colorOverride);
                    BlendMode blendMode = BlendModeHelper.fromInt(5);
                    BlendModeColorFilter colorFilter = new BlendModeColorFilter(packedColor, blendMode);

                    // The holder keeps the filter, the colour and the same 5 passed to fromInt.
                    // The fence orders these writes before the holder is stored in the composer.
                    holder = new ColorFilterHolder();
                    holder.a = colorFilter;
                    holder.b = colorOverride;
                    holder.c = 5;

                    VarHandle.storeStoreFence();
                }
                composer.updateRememberedValue(holder);
                rememberedColorFilter = holder;
            }
            final ColorFilterHolder colorFilterProvider = (ColorFilterHolder) rememberedColorFilter;

            Modifier primaryModifier;
            // Each path opens its own replaceable group key. The semantics lambda is rebuilt only
            // when the label slot reads changed (32) or nothing usable is remembered.
            if (label != null) {
                composer.startReplaceableGroup(-537002883);
                boolean labelChanged = (paramFlags & 112) == 32;
                Object descriptionObject = composer.rememberedValue();

                if (labelChanged || descriptionObject == ComposerSentinels.a) {
                    final DescriptionLambda descriptionProvider = new DescriptionLambda((byte) 4);
                    descriptionProvider.description = label;

                    descriptionObject = descriptionProvider;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(descriptionProvider);
                }

                // Semantics are applied to modifierDefault while it still holds Modifier3.EMPTY,
                // before the size check below may replace it.
                primaryModifier = r42.semantics(modifierDefault, false, (Function1) descriptionObject);
                composer.r(false);
            } else {
                composer.startReplaceableGroup(-536844101);
                composer.r(false);
                primaryModifier = modifierDefault;
            }

            // The intrinsic size is read as a long whose upper and lower 32 bits each hold a
            // float. If SizeUtils.isUnspecified matches it, or both floats are infinite, the
            // default size modifier is used.
            if (SizeUtils.isUnspecified(icon.intrinsicSize(), 9205357640488583168L) ||
                    (Float.isInfinite(Float.intBitsToFloat((int) (icon.intrinsicSize() >> 32))) &&
                            Float.isInfinite(Float.intBitsToFloat((int) (icon.intrinsicSize() & 4294967295L))))) {
                modifierDefault = TintedIconDrawer.defaultSizeModifier;
            }

            // The caller's modifier comes first, then the size modifier, then the drawing built by
            // im2.create with the remembered filter, and finally the semantics modifier.
            mk.a(im2.create(modifier.then(modifierDefault), icon, null,
                    Defaults3.plainStyle, 0.0f, colorFilterProvider, 22).then(primaryModifier), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdater restartableScope = composer.endRestartGroup();
        // The deferred call keeps the caller's flags and mask, not paramFlags. It also keeps
        // modifier and colorOverride after any defaults were substituted, and it is published
        // after a fence.
        if (restartableScope != null) {
            final DeferredInvocation deferredInvocation = new DeferredInvocation();
            deferredInvocation.source = icon;
            deferredInvocation.tag = label;
            deferredInvocation.target = modifier;
            deferredInvocation.offset = colorOverride;
            deferredInvocation.count = flags;
            deferredInvocation.flags = (byte) mask;

            VarHandle.storeStoreFence();
            restartableScope.updateBlock = deferredInvocation;
        }
    }
}
