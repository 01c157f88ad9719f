/*
 * Mutable holder of three long values in public fields.
 */
package unnamed;

public final class LongTriple {

    public long start;
    public long mid;
    public long end;
}
