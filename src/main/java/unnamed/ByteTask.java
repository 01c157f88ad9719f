package unnamed;

/**
 * Both kinds call target.H(), so kind does not change the behaviour.
 */
public final class ByteTask implements tl0 {
    public final byte kind;
    public pt1 target;

    public ByteTask(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                this.target.H();
                return wn2.a;
            default:
                this.target.H();
                return wn2.a;
        }
    }
}
