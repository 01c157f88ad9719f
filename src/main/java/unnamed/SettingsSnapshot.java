/*
 * An immutable snapshot of camera settings with value semantics. The no-argument constructor
 * supplies a full set of defaults. The main constructor rejects null for the five enum-typed
 * fields, while the pro values stay nullable boxed types. equals, hashCode and toString each cover
 * all fields in declaration order, so two snapshots built from the same values are interchangeable
 * as map keys or comparison targets.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsSnapshot {

    public final AspectRatio aspect;
    public final boolean ultraHdr;
    public final boolean hdrVideo;
    public final boolean location;
    public final GridType grid;
    public final boolean level;
    public final boolean videoUhd;
    public final int videoFps;
    public final boolean timerFlash;
    public final VolumeKeysAction volumeKeys;
    public final boolean qrCodes;
    public final MotionPhotoMode motionPhoto;
    public final boolean mirror;
    public final boolean shutterSound;
    public final boolean videoHevc;
    public final boolean nightSuggestion;
    /**
     * Nullable, as are proShutterNs, proFocusDiopters and proKelvin; null is a distinct value in
     * equals and hashes as 0.
     */
    public final Integer proIso;
    public final Long proShutterNs;
    /**
     * A plain int, so unlike the boxed pro fields it cannot be null and defaults to 0.
     */
    public final int proEvThirds;
    public final Double proFocusDiopters;
    public final Integer proKelvin;
    public final boolean proHistogram;
    public final boolean proPeaking;
    public final SamplingMode rawMode;

    /**
     * Defaults include a 4:3 aspect ratio, grid off, 30 fps, volume keys as shutter, motion photo
     * auto and raw mode off. All four nullable pro values are null, and the EV value is 0.
     */
    public SettingsSnapshot() {
        this(
                AspectRatio.FOUR_THREE,
                true,
                true,
                false,
                GridType.OFF,
                false,
                true,
                30,
                false,
                VolumeKeysAction.SHUTTER,
                true,
                MotionPhotoMode.AUTO,
                false,
                true,
                true,
                true,
                null,
                null,
                0,
                null,
                null,
                true,
                true,
                SamplingMode.OFF
        );
    }

    /**
     * Argument order must match field order exactly; many neighbouring parameters are booleans, so
     * a swapped pair still compiles.
     */
    public SettingsSnapshot(
            AspectRatio aspect,
            boolean ultraHdr,
            boolean hdrVideo,
            boolean location,
            GridType grid,
            boolean level,
            boolean videoUhd,
            int videoFps,
            boolean timerFlash,
            VolumeKeysAction volumeKeys,
            boolean qrCodes,
            MotionPhotoMode motionPhoto,
            boolean mirror,
            boolean shutterSound,
            boolean videoHevc,
            boolean nightSuggestion,
            Integer proIso,
            Long proShutterNs,
            int proEvThirds,
            Double proFocusDiopters,
            Integer proKelvin,
            boolean proHistogram,
            boolean proPeaking,
            SamplingMode rawMode
    ) {
        // getClass serves as a null check, so a null aspect, grid, volumeKeys, motionPhoto or
        // rawMode throws NullPointerException before any field is set.
        aspect.getClass();
        grid.getClass();
        volumeKeys.getClass();
        motionPhoto.getClass();
        rawMode.getClass();

        this.aspect = aspect;
        this.ultraHdr = ultraHdr;
        this.hdrVideo = hdrVideo;
        this.location = location;
        this.grid = grid;
        this.level = level;
        this.videoUhd = videoUhd;
        this.videoFps = videoFps;
        this.timerFlash = timerFlash;
        this.volumeKeys = volumeKeys;
        this.qrCodes = qrCodes;
        this.motionPhoto = motionPhoto;
        this.mirror = mirror;
        this.shutterSound = shutterSound;
        this.videoHevc = videoHevc;
        this.nightSuggestion = nightSuggestion;
        this.proIso = proIso;
        this.proShutterNs = proShutterNs;
        this.proEvThirds = proEvThirds;
        this.proFocusDiopters = proFocusDiopters;
        this.proKelvin = proKelvin;
        this.proHistogram = proHistogram;
        this.proPeaking = proPeaking;
        this.rawMode = rawMode;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();

        // The printed prefix is "CameraSettings", not this class's name, so logs show that label.
        builder.append("CameraSettings(aspect=");
        builder.append(this.aspect);
        builder.append(", ultraHdr=");
        builder.append(this.ultraHdr);
        builder.append(", hdrVideo=");
        builder.append(this.hdrVideo);
        builder.append(", location=");
        builder.append(this.location);
        builder.append(", grid=");
        builder.append(this.grid);
        builder.append(", level=");
        builder.append(this.level);
        builder.append(", videoUhd=");
        builder.append(this.videoUhd);
        builder.append(", videoFps=");
        builder.append(this.videoFps);
        builder.append(", timerFlash=");
        builder.append(this.timerFlash);
        builder.append(", volumeKeys=");
        builder.append(this.volumeKeys);
        builder.append(", qrCodes=");
        builder.append(this.qrCodes);
        builder.append(", motionPhoto=");
        builder.append(this.motionPhoto);
        builder.append(", mirror=");
        builder.append(this.mirror);
        builder.append(", shutterSound=");
        builder.append(this.shutterSound);
        builder.append(", videoHevc=");
        builder.append(this.videoHevc);
        builder.append(", nightSuggestion=");
        builder.append(this.nightSuggestion);
        builder.append(", proIso=");
        builder.append(this.proIso);
        builder.append(", proShutterNs=");
        builder.append(this.proShutterNs);
        builder.append(", proEvThirds=");
        builder.append(this.proEvThirds);
        builder.append(", proFocusDiopters=");
        builder.append(this.proFocusDiopters);
        builder.append(", proKelvin=");
        builder.append(this.proKelvin);
        builder.append(", proHistogram=");
        builder.append(this.proHistogram);
        builder.append(", proPeaking=");
        builder.append(this.proPeaking);
        builder.append(", rawMode=");
        builder.append(this.rawMode);
        builder.append(")");

        return builder.toString();
    }

    @Override
    public final int hashCode() {
        // Each field is folded in with the multiplier 31 in declaration order; a boolean
        // contributes 1231 when true and 1237 when false. Enum hashes come from the enum constants
        // themselves, so the result is consistent within a run but not guaranteed across runs.
        int hash = (((this.aspect.hashCode() * 31 + Boolean.hashCode(this.ultraHdr)) * 31 + Boolean.hashCode(this.hdrVideo)) * 31 + Boolean.hashCode(this.location)) * 31;
        int hash1 = (((this.grid.hashCode() + hash) * 31 + Boolean.hashCode(this.level)) * 31 + Boolean.hashCode(this.videoUhd)) * 31;
        int hash2 = ((hash1 + Integer.hashCode(this.videoFps)) * 31 + Boolean.hashCode(this.timerFlash)) * 31;
        int hash3 = ((this.volumeKeys.hashCode() + hash2) * 31 + Boolean.hashCode(this.qrCodes)) * 31;
        int hash4 = (((((this.motionPhoto.hashCode() + hash3) * 31 + Boolean.hashCode(this.mirror)) * 31 + Boolean.hashCode(this.shutterSound)) * 31 + Boolean.hashCode(this.videoHevc)) * 31 + Boolean.hashCode(this.nightSuggestion)) * 31;

        Integer iso = this.proIso;
        // Null boxed values contribute 0, so a null proIso and an ISO whose hash is 0 hash the
        // same, though equals still tells them apart.
        int hash5 = (hash4 + (iso == null ? 0 : iso.hashCode())) * 31;

        Long shutterNs = this.proShutterNs;
        int hash6 = (hash5 + (shutterNs == null ? 0 : shutterNs.hashCode())) * 31;

        int hash7 = (hash6 + Integer.hashCode(this.proEvThirds)) * 31;

        Double diopters = this.proFocusDiopters;
        int hash8 = (hash7 + (diopters == null ? 0 : diopters.hashCode())) * 31;

        Integer kelvin = this.proKelvin;
        int hash9 = (((hash8 + (kelvin != null ? kelvin.hashCode() : 0)) * 31 + Boolean.hashCode(this.proHistogram)) * 31 + Boolean.hashCode(this.proPeaking)) * 31;

        // rawMode is added last without a further multiply, ending the chain.
        return this.rawMode.hashCode() + hash9;
    }

    @Override
    public final boolean equals(Object obj) {
        // Compares the same fields that hashCode uses, so equal snapshots always hash equally.
        if (this == obj) return true;
        if (!(obj instanceof SettingsSnapshot)) return false;

        SettingsSnapshot other = (SettingsSnapshot) obj;

        // Enum fields are compared by reference, which is correct for enum constants.
        if (this.aspect != other.aspect) return false;
        if (this.ultraHdr != other.ultraHdr) return false;
        if (this.hdrVideo != other.hdrVideo) return false;
        if (this.location != other.location) return false;
        if (this.grid != other.grid) return false;
        if (this.level != other.level) return false;
        if (this.videoUhd != other.videoUhd) return false;
        if (this.videoFps != other.videoFps) return false;
        if (this.timerFlash != other.timerFlash) return false;
        if (this.volumeKeys != other.volumeKeys) return false;
        if (this.qrCodes != other.qrCodes) return false;
        if (this.motionPhoto != other.motionPhoto) return false;
        if (this.mirror != other.mirror) return false;
        if (this.shutterSound != other.shutterSound) return false;
        if (this.videoHevc != other.videoHevc) return false;
        if (this.nightSuggestion != other.nightSuggestion) return false;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so boxed
        // values compare by value.
        if (!Intrinsics.areEqual(this.proIso, other.proIso)) return false;
        if (!Intrinsics.areEqual(this.proShutterNs, other.proShutterNs)) return false;
        if (this.proEvThirds != other.proEvThirds) return false;
        if (!Intrinsics.areEqual(this.proFocusDiopters, other.proFocusDiopters)) return false;
        if (!Intrinsics.areEqual(this.proKelvin, other.proKelvin)) return false;
        if (this.proHistogram != other.proHistogram) return false;
        if (this.proPeaking != other.proPeaking) return false;
        if (this.rawMode != other.rawMode) return false;

        return true;
    }

}
