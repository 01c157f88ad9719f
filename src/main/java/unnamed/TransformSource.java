package unnamed;

/** The function a Transformer transforms; nothing calls a member on it. */
public interface TransformSource {
}
