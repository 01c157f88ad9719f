/*
 * Abstract PreviewSource whose only constructor passes two nulls to its superclass.
 */
package unnamed;

public abstract class DefaultLayoutBase extends PreviewSource {
    protected DefaultLayoutBase() {
        super(null, null);
    }
}
