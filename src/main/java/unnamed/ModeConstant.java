/*
 * Provides a shared NONE instance built with a null name and kind 1.
 */
package unnamed;

public final class ModeConstant extends NamedConstant {

    public static final ModeConstant NONE = new ModeConstant(null, (byte) 1);

    public ModeConstant(String name, byte kind) {
        super(name, kind);
    }
}
