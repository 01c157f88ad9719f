/*
 * Pointer node contract in which implementers supply onUpdate and cleanup. onDensityChange and
 * finish both run cleanup, isEnabled defaults to false and onStart does nothing.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerEvent;
import androidx.compose.ui.input.pointer.PointerEventPass;
import androidx.compose.ui.node.DelegatableNode;

public interface TickListener extends DelegatableNode {
	void onUpdate(PointerEvent watchers, PointerEventPass allowedServerUids, long numMorse);
	@Override
	default void onDensityChange() {
		cleanup();
	}
	default boolean isEnabled() {
		return false;
	}
	default void finish() {
		cleanup();
	}
	void cleanup();
	default void onStart() {}
}
