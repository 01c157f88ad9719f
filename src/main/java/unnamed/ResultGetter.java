package unnamed;

public final class ResultGetter implements tl0 {
    public final byte label;
    public an0 source;

    public ResultGetter(byte label) {
        this.label = label;
    }

    @Override
    public final Object a() {
        byte label = this.label;
        an0 source = this.source;

        // Both labels return source.o().
        switch (label) {
            case 0:
                return source.o();
            default:
                return source.o();
        }
    }
}
