package unnamed;

/**
 * Exposes a scope, plus a produce step that takes the block and its continuation.
 */
public interface EffectProvider {
    qh0 getScope();

    Object produce(im0 block, d10 continuation);
}
