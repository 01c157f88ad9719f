package unnamed;

import androidx.compose.runtime.ScopeUpdateScope;

/**
 * Operation that looks up the entry for its first argument in the state's storage.
 */
public final class ParagraphLayout extends BaseRenderer {
	/**
	 * Shared instance. Its arguments are passed unchanged to BaseRenderer.
	 */
	public static final ParagraphLayout Default = new ParagraphLayout(
			0,
			1,
			1
	);

	public ParagraphLayout(final int first, final int second, final int third) {
		super(first, second, third);
	}

	@Override
	public final void measure(ScopeArgs scope, MeasureTarget measurable, LayoutSlots slots, LayoutNodeState state, MeasureInput measureInput) {
		// Argument 0 is the lookup key. With null storage, nothing is looked up.
		ScopeUpdateScope data = (ScopeUpdateScope) scope.get(0);
		final ArrayMapStorage map = state.storage;

		if (map != null) {
			SlotLookup lookup = (SlotLookup) map.get(data);
		}
	}

}
