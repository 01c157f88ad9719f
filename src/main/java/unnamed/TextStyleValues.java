package unnamed;

/**
 * The five PRO values as they stood when a PRO reset ran (DispatchTask's default kind); the Undo
 * of the reset writes them back (RestoreTask, ActionContinuation label 12). A null is auto.
 */
public final class TextStyleValues {
    public final Integer iso;
    public final Long shutterNs;
    public final int evThirds;
    public final Double focusDiopters;
    public final Integer kelvin;

    public TextStyleValues(Integer iso, Long shutterNs, int evThirds, Double focusDiopters, Integer kelvin) {
        this.iso = iso;
        this.shutterNs = shutterNs;
        this.evThirds = evThirds;
        this.focusDiopters = focusDiopters;
        this.kelvin = kelvin;
    }
}
