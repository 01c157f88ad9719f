package unnamed;

/**
 * Restart lambda for provideStyle that replays the captured arguments.
 */
public final class StepBasedTextContent implements ComposableLambda {

    public long minFontSize;
    public TextStyle textStyle;
    public ComposableLambda content;
    public int stepFlags;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        long minFontSize = this.minFontSize;
        TextStyle textStyle = this.textStyle;
        ComposableLambda content = this.content;
        int stepFlags = this.stepFlags;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // stepFlags | 1 sets the force bit, so the restarted call always recomposes.
        SharedFunctions.provideStyle(minFontSize, textStyle, content, composer, Flags.updateChangedFlags(stepFlags | 1));
        return Unit.INSTANCE;
    }
}
