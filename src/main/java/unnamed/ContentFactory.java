package unnamed;

/**
 * With a single abstract method, this can be supplied as a lambda.
 */
public interface ContentFactory {
    qh0 createTransform(se2 input);
}
