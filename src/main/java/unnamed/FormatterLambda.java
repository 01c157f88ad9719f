package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * EV text (tag 4): thirds of a stop as signed stops with the formatter in first, for example
 * 4 gives "+1.3", -2 gives "-0.7" and 0 gives "0".
 */
public final class FormatterLambda implements Function1 {
    public final byte tag;
    public Object first;

    public FormatterLambda(byte tag) {
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object thirds) {
        int steps = (Integer) thirds;
        String text = ((ValueFormatter) this.first).format(Math.abs(steps) / 3.0);
        return steps > 0 ? "+" + text : steps < 0 ? "\u2212" + text : text;
    }
}
