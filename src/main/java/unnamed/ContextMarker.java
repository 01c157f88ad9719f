package unnamed;

/**
 * Marker interface that adds no methods to Sink.
 */
public interface ContextMarker extends Sink {
}
