/*
 * Serializable settings snapshot with value semantics. It holds 24 boxed or String fields, and
 * each one is null unless a value is given. equals and hashCode compare every field in the same
 * order, and toString lists them. The full constructor copies each argument into its field, while
 * the no-argument and int constructors leave every field null. Serialization goes through the
 * serializer exposed by the Companion holder.
 */
package unnamed;

import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

@Serializable
public final class BackupSettings {

    /**
     * Shared holder whose serializer() returns the generated serializer, so callers reach it as
     * BackupSettings.Companion.serializer().
     */
    public static final BackupSettingsSerializerHolder Companion = new BackupSettingsSerializerHolder();
    /**
     * Fixed set of the frame rates 24, 30 and 60. The class itself never checks videoFps against
     * it, so the constructors and the public field accept any Integer, including null.
     */
    public static final Set allowedVideoFps = SetsKt.setOf(new Integer[] {24, 30, 60});

    /**
     * Every field is public, mutable and may be null. A null matches only another null in equals
     * and adds 0 to hashCode.
     */
    public String aspect;
    public Boolean ultraHdr;
    public Boolean hdrVideo;
    public Boolean location;
    public String grid;
    public Boolean level;
    public Boolean videoUhd;
    public Integer videoFps;
    public Boolean timerFlash;
    public String volumeKeys;
    public Boolean qrCodes;
    public String motionPhoto;
    public Boolean mirror;
    public Boolean shutterSound;
    public Boolean videoHevc;
    public Boolean nightSuggestion;
    public Integer proIso;
    public Long proShutterNs;
    public Integer proEvThirds;
    /**
     * Boxed Double is compared with Double.equals through areEqual, so two NaN values count as
     * equal while 0.0 and -0.0 do not.
     */
    public Double proFocusDiopters;
    public Integer proKelvin;
    public Boolean proHistogram;
    public Boolean proPeaking;
    public String rawMode;

    @Override
    public final boolean equals(Object o) {
        // Identity short-cut before the 24 field comparisons.
        if (this == o) return true;
        // instanceof also rejects null, and because the class is final no subclass instance can
        // ever compare equal.
        if (!(o instanceof BackupSettings)) return false;

        BackupSettings other = (BackupSettings) o;

        // Intrinsics.areEqual is null-safe: two nulls match, but a null against a value does not.
        // The first field that differs ends the check.
        if (!Intrinsics.areEqual(aspect, other.aspect)) return false;
        if (!Intrinsics.areEqual(ultraHdr, other.ultraHdr)) return false;
        if (!Intrinsics.areEqual(hdrVideo, other.hdrVideo)) return false;
        if (!Intrinsics.areEqual(location, other.location)) return false;
        if (!Intrinsics.areEqual(grid, other.grid)) return false;
        if (!Intrinsics.areEqual(level, other.level)) return false;
        if (!Intrinsics.areEqual(videoUhd, other.videoUhd)) return false;
        if (!Intrinsics.areEqual(videoFps, other.videoFps)) return false;
        if (!Intrinsics.areEqual(timerFlash, other.timerFlash)) return false;
        if (!Intrinsics.areEqual(volumeKeys, other.volumeKeys)) return false;
        if (!Intrinsics.areEqual(qrCodes, other.qrCodes)) return false;
        if (!Intrinsics.areEqual(motionPhoto, other.motionPhoto)) return false;
        if (!Intrinsics.areEqual(mirror, other.mirror)) return false;
        if (!Intrinsics.areEqual(shutterSound, other.shutterSound)) return false;
        if (!Intrinsics.areEqual(videoHevc, other.videoHevc)) return false;
        if (!Intrinsics.areEqual(nightSuggestion, other.nightSuggestion)) return false;
        if (!Intrinsics.areEqual(proIso, other.proIso)) return false;
        if (!Intrinsics.areEqual(proShutterNs, other.proShutterNs)) return false;
        if (!Intrinsics.areEqual(proEvThirds, other.proEvThirds)) return false;
        if (!Intrinsics.areEqual(proFocusDiopters, other.proFocusDiopters)) return false;
        if (!Intrinsics.areEqual(proKelvin, other.proKelvin)) return false;
        if (!Intrinsics.areEqual(proHistogram, other.proHistogram)) return false;
        if (!Intrinsics.areEqual(proPeaking, other.proPeaking)) return false;
        if (!Intrinsics.areEqual(rawMode, other.rawMode)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the same 24 fields that equals compares, multiplying by 31 at each step, so equal
        // objects always hash alike; a null field adds 0. With only rawMode set, every earlier
        // step stays 0 and the result is rawMode.hashCode(); with every field null the result is
        // 0. The int arithmetic wraps silently on overflow.
        int h = (aspect == null ? 0 : aspect.hashCode());
        h = h * 31 + (ultraHdr    == null ? 0 : ultraHdr.hashCode());
        h = h * 31 + (hdrVideo    == null ? 0 : hdrVideo.hashCode());
        h = h * 31 + (location    == null ? 0 : location.hashCode());
        h = h * 31 + (grid        == null ? 0 : grid.hashCode());
        h = h * 31 + (level       == null ? 0 : level.hashCode());
        h = h * 31 + (videoUhd    == null ? 0 : videoUhd.hashCode());
        h = h * 31 + (videoFps    == null ? 0 : videoFps.hashCode());
        h = h * 31 + (timerFlash  == null ? 0 : timerFlash.hashCode());
        h = h * 31 + (volumeKeys  == null ? 0 : volumeKeys.hashCode());
        h = h * 31 + (qrCodes     == null ? 0 : qrCodes.hashCode());
        h = h * 31 + (motionPhoto == null ? 0 : motionPhoto.hashCode());
        h = h * 31 + (mirror      == null ? 0 : mirror.hashCode());
        h = h * 31 + (shutterSound == null ? 0 : shutterSound.hashCode());
        h = h * 31 + (videoHevc   == null ? 0 : videoHevc.hashCode());
        h = h * 31 + (nightSuggestion == null ? 0 : nightSuggestion.hashCode());
        h = h * 31 + (proIso      == null ? 0 : proIso.hashCode());
        h = h * 31 + (proShutterNs== null ? 0 : proShutterNs.hashCode());
        h = h * 31 + (proEvThirds == null ? 0 : proEvThirds.hashCode());
        h = h * 31 + (proFocusDiopters == null ? 0 : proFocusDiopters.hashCode());
        h = h * 31 + (proKelvin   == null ? 0 : proKelvin.hashCode());
        h = h * 31 + (proHistogram== null ? 0 : proHistogram.hashCode());
        h = h * 31 + (proPeaking  == null ? 0 : proPeaking.hashCode());
        h = h * 31 + (rawMode     == null ? 0 : rawMode.hashCode());
        return h;
    }

    @Override
    public final String toString() {
        // Fields appear in declaration order, and null fields print as the word null.
        return "BackupSettings("
                + "aspect=" + aspect
                + ", ultraHdr=" + ultraHdr
                + ", hdrVideo=" + hdrVideo
                + ", location=" + location
                + ", grid=" + grid
                + ", level=" + level
                + ", videoUhd=" + videoUhd
                + ", videoFps=" + videoFps
                + ", timerFlash=" + timerFlash
                + ", volumeKeys=" + volumeKeys
                + ", qrCodes=" + qrCodes
                + ", motionPhoto=" + motionPhoto
                + ", mirror=" + mirror
                + ", shutterSound=" + shutterSound
                + ", videoHevc=" + videoHevc
                + ", nightSuggestion=" + nightSuggestion
                + ", proIso=" + proIso
                + ", proShutterNs=" + proShutterNs
                + ", proEvThirds=" + proEvThirds
                + ", proFocusDiopters=" + proFocusDiopters
                + ", proKelvin=" + proKelvin
                + ", proHistogram=" + proHistogram
                + ", proPeaking=" + proPeaking
                + ", rawMode=" + rawMode
                + ")";
    }

    /**
     * Delegates with 24 nulls, one for each field in constructor order.
     */
    public BackupSettings() {
        this(null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null,
                null, null, null, null);
    }

    /**
     * Call sites must pass arguments in field order, and because every type is boxed any argument
     * may be null.
     */
    public BackupSettings(
            String aspect, Boolean ultraHdr, Boolean hdrVideo,
            Boolean location, String grid, Boolean level,
            Boolean videoUhd, Integer videoFps, Boolean timerFlash,
            String volumeKeys, Boolean qrCodes, String motionPhoto,
            Boolean mirror, Boolean shutterSound, Boolean videoHevc,
            Boolean nightSuggestion,
            Integer proIso, Long proShutterNs, Integer proEvThirds,
            Double proFocusDiopters, Integer proKelvin,
            Boolean proHistogram, Boolean proPeaking, String rawMode
    ) {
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

    /**
     * Ignores its argument and assigns nothing, so every field keeps its default of null.
     */
    public BackupSettings(int i) {}
}
