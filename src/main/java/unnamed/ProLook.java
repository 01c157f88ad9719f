/*
 * Immutable record of a camera look: a required cameraId, optional lens, focusLens, focusDiopters
 * and kelvin values, and a held flag. copy keeps every other field and replaces only held, and
 * equals, hashCode and toString cover all six fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ProLook {
    public final String cameraId;
    public final String lens;
    public final String focusLens;
    public final Double focusDiopters;
    public final Integer kelvin;
    public final boolean held;

    public ProLook(String cameraId, String lens, String focusLens, Double focusDiopters, Integer kelvin, boolean held) {
        this.cameraId = cameraId;
        this.lens = lens;
        this.focusLens = focusLens;
        this.focusDiopters = focusDiopters;
        this.kelvin = kelvin;
        this.held = held;
    }

    /**
     * Builds a new instance rather than changing source; source must be non-null, since its fields
     * are read first.
     */
    public static ProLook copy(ProLook source, boolean held) {
        String cameraId = source.cameraId;
        String lens = source.lens;
        String focusLens = source.focusLens;
        Double focusDiopters = source.focusDiopters;
        Integer kelvin = source.kelvin;
        source.getClass();
        return new ProLook(cameraId, lens, focusLens, focusDiopters, kelvin, held);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ProLook)) {
                return false;
            }
            ProLook proLook = (ProLook) obj;
            // cameraId is compared with equals and must be non-null; the nullable fields go
            // through Intrinsics.areEqual, so two nulls match, and focusDiopters compares as boxed
            // Doubles, where NaN equals NaN but 0.0 differs from -0.0.
            if (!this.cameraId.equals(proLook.cameraId) ||
                    !Intrinsics.areEqual(this.lens, proLook.lens) ||
                    !Intrinsics.areEqual(this.focusLens, proLook.focusLens) ||
                    !Intrinsics.areEqual(this.focusDiopters, proLook.focusDiopters) ||
                    !Intrinsics.areEqual(this.kelvin, proLook.kelvin) ||
                    this.held != proLook.held) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each field adds its hash, or 0 when null, before multiplying by 31; with all nullable
        // fields null and held false, the result is cameraId.hashCode() * 31^5 + 1237.
        int result = this.cameraId.hashCode() * 31;
        String lens = this.lens;
        int lensHash = (result + (lens == null ? 0 : lens.hashCode())) * 31;
        String focusLens = this.focusLens;
        int focusLensHash = (lensHash + (focusLens == null ? 0 : focusLens.hashCode())) * 31;
        Double focusDiopters = this.focusDiopters;
        int dioptersHash = (focusLensHash + (focusDiopters == null ? 0 : focusDiopters.hashCode())) * 31;
        Integer kelvin = this.kelvin;
        return Boolean.hashCode(this.held) + ((dioptersHash + (kelvin != null ? kelvin.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        // Null fields print as the text null, for example lens=null.
        StringBuilder sb = new StringBuilder("ProLook(cameraId=").append(this.cameraId).append(", lens=").append(this.lens).append(", focusLens=");
        sb.append(this.focusLens);
        sb.append(", focusDiopters=");
        sb.append(this.focusDiopters);
        sb.append(", kelvin=");
        sb.append(this.kelvin);
        sb.append(", held=");
        sb.append(this.held);
        sb.append(")");
        return sb.toString();
    }
}
