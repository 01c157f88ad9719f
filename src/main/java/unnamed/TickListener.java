package unnamed;

public interface TickListener extends ValueBase {
	void onUpdate(ItemList watchers, DispatcherTags allowedServerUids, long numMorse);
	@Override
	default void release() {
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
