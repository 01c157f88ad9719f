/*
 * Builds surfaces for the Java composables. surface and clickableSurface fill in defaulted
 * arguments from defaultMask, add to the elevation read from contentColorKey, and provide the
 * content colour and the new elevation to their content. Each then hands a filled state object to
 * a composable lambda through ComposeSupport.provideLocals. surfaceModifier chains shadow, border,
 * background and clip, and surfaceColorAtElevation tints a container that matches the surface tint
 * according to its elevation.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;


/** Material3 Surface internals, moved out of CardComponents (not on the main screen path). */
public abstract class SurfaceInternals {

	/**
	 * Composition local that is read and provided as a DpValue: the absolute elevation of the
	 * nearest enclosing surface, which nested surfaces add to. It is created by
	 * ComposeSupport.localOf with ColorKeyFactory kind 5.
	 */
	public static final LocalKey contentColorKey = ComposeSupport.localOf(new ColorKeyFactory((byte) 5));

	/**
	 * Each set bit of defaultMask makes an argument take its default: bit 2 brushMode, 8
	 * contentColor, 16 tonalElevation, 32 shadowElevation. Arguments whose bit is clear are used
	 * exactly as passed.
	 */
	public static void surface(
			Modifier modifier,
			BrushMode brushMode,
			long containerColor,
			long contentColor,
			float tonalElevation,
			float shadowElevation,
			ComposableContent interactionSource,
			Composer composer,
			int changed,
			int defaultMask
	) {
		final BrushMode actualBrushMode;
		final long actualContentColor;
		final float actualTonalElevation;
		final float actualShadowElevation;
		if ((defaultMask & 2) != 0) {
			brushMode = BrushModes.defaultMode;
		}
		actualBrushMode = brushMode;
		if ((defaultMask & 8) != 0) {
			// The default content colour is derived from the container colour, so it follows
			// whatever background the caller chose.
			contentColor = ContentColorDefaults.contentColorFor(containerColor, composer);
		}
		actualContentColor = contentColor;
		if ((defaultMask & 16) != 0) {
			tonalElevation = 0.0f;
		}
		actualTonalElevation = tonalElevation;
		if ((defaultMask & 32) != 0) {
			shadowElevation = 0.0f;
		}
		actualShadowElevation = shadowElevation;
		// Elevations accumulate through nesting. If an enclosing surface provided 1 dp and this
		// one has a tonal elevation of 3 dp, the result is 4 dp, which is then provided to this
		// surface's content.
		final var elevation = ((DpValue) composer.consume(contentColorKey)).value
				+ actualTonalElevation;
		// Content inside this surface sees this surface's content colour and its accumulated
		// elevation in place of the parent's values.
		final Providers[] providers = new Providers[]{
				ContentColorLocals.localContentColor.provides(ColorSpec.of(actualContentColor)),
				contentColorKey.provides(DpValue.of(elevation))
		};
		final SurfaceState state = new SurfaceState();
		state.modifier = modifier;
		state.brushMode = actualBrushMode;
		state.containerColor = containerColor;
		state.elevation = elevation;
		state.shape = null;
		state.shadow = actualShadowElevation;
		state.interactionSource = interactionSource;
		// The fence orders the plain field writes above before the state reference is handed on,
		// so the fields are stored before the lambda can see the object.
		VarHandle.storeStoreFence();
		ComposeSupport.provideLocals(
				providers,
				ComposeSupport.composableLambda(421772006, state, composer),
				composer,
				48
		);
	}

	/**
	 * Only bit 128 of defaultMask is checked, and it defaults tonalElevation to 0. contentColor
	 * and brushMode are always used as passed.
	 */
	public static void clickableSurface(ClickAction onClick,
					   Modifier modifier,
					   boolean enabled,
					   BrushMode brushMode,
					   long containerColor,
					   long contentColor,
					   float tonalElevation,
					   BorderSpec border,
					   ItemHolder holder,
					   ComposableContent interactionSource,
					   Composer composer,
					   int changed,
					   int defaultMask) {
		if ((defaultMask & 128) != 0) {
			tonalElevation = 0.0F;
		}

		final ItemHolder actualIndication;
		// Without a holder from the caller, one is created by SlotFactory on the first composition
		// and remembered, so the same instance survives recomposition. The two branches open
		// replace groups with distinct keys, so switching between them replaces the group instead
		// of reusing the other branch's slot.
		if (holder == null) {
			composer.startReplaceGroup(-1701074900);
			Object remembered = composer.rememberedValue();
			if (remembered == SlotKeys.empty) {
				remembered = SlotFactory.create();
				composer.updateRememberedValue(remembered);
			}
			actualIndication = (ItemHolder) remembered;
		} else {
			composer.startReplaceGroup(2023335947);
			actualIndication = holder;
		}

		// Closes whichever replace group the branch above opened.
		composer.end(false);
		// The parent's elevation is provided unchanged. The tonal elevation reaches the content
		// only through the state object.
		final var elevation = ((DpValue) composer.consume(contentColorKey)).value + 0.0F;
		final Providers[] providers = new Providers[]{
				ContentColorLocals.localContentColor.provides(ColorSpec.of(contentColor)),
				contentColorKey.provides(DpValue.of(elevation))
		};
		final ButtonState state = new ButtonState();
		state.modifier = modifier;
		state.holder = actualIndication;
		state.brushMode = brushMode;
		state.containerColor = containerColor;
		state.elevation = elevation;
		state.border = border;
		state.enabled = enabled;
		state.onClick = onClick;
		state.tonalElevation = tonalElevation;
		state.interactionSource = interactionSource;
		VarHandle.storeStoreFence();
		ComposeSupport.provideLocals(
				providers,
				ComposeSupport.composableLambda(849208527, state, composer),
				composer,
				48);
	}

	/**
	 * The modifier is built in this order: the caller's modifier, an optional shadow layer, the
	 * optional border, the container background, then a clip. brushMode serves as the shape at
	 * every step.
	 */
	public static Modifier surfaceModifier(Modifier modifier, BrushMode brushMode, long containerColor, BorderSpec border, float shadowElevation) {
		Modifier borderModifier = EmptyModifier.instance;
		// A shadow layer is added only for a shadowElevation above zero; at zero or below, the
		// empty modifier is chained instead.
		final var it = modifier.then(shadowElevation > 0.0f ? LayerModifiers.layer(
				borderModifier,
				0.0F, 0.0F,
				0.0F,
				shadowElevation,
				0.0F,
				brushMode, false, 1042399
		) : borderModifier);
		// A null border leaves borderModifier empty. Otherwise it is replaced by a BorderElement
		// that takes the border's width and brush and is shaped by brushMode.
		if (border != null) {
			final float width = border.width;
			final StrokeBrush brush = border.brush;
			final BorderElement element = new BorderElement();
			borderModifier = element;
			element.width = width;
			element.brush = brush;
			element.shape = brushMode;
			VarHandle.storeStoreFence();
		}

		return ClipModifiers.clip(
				BackgroundModifiers.background(it.then(borderModifier), containerColor, brushMode),
				brushMode);
	}

	/**
	 * Returns container unchanged unless it equals the scheme's surfaceTint and tonal elevation is
	 * enabled. In that case 0 dp gives surfaceTint itself; otherwise tint is laid over surfaceTint
	 * with alpha (ln(e + 1) * 4.5 + 2) / 100. For example, 3 dp gives ln 4 ≈ 1.386, times 4.5 plus
	 * 2 ≈ 8.24, so alpha ≈ 0.082, and 10 dp gives about 0.128.
	 */
	public static long surfaceColorAtElevation(final long container, final float tonalElevation, final Composer composer) {
		ThemeColors colorScheme = ((LocalTheme) composer.consume(ThemeKeys.localTheme)).colors;
		boolean tonalElevationEnabled = (Boolean) composer.consume(
				ContentColorDefaults.localTonalElevationEnabled);

		return ColorOps.sameColor(container, colorScheme.surfaceTint) && tonalElevationEnabled ?
				(DpValue.equalsDp(tonalElevation, 0.0F) ? colorScheme.surfaceTint
						: ComposeSupport.compositeOver(
						ColorSpec.withAlpha(((float) Math.log(tonalElevation + 1.0F) * 4.5F + 2.0F) / 100.0F,
								colorScheme.tint),
						colorScheme.surfaceTint)) :
				container;
	}

}
