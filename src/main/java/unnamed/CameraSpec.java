/*
 * Holds a camera's capability description in public mutable fields and gives it value semantics.
 * equals compares every field, hashCode folds most of them into one int with the usual
 * multiply-by-31 scheme, and toString prints them in a fixed order. Only night, raw and raw50 are
 * treated as nullable: equals compares them through Intrinsics.areEqual and hashCode counts a null
 * as 0. Every other object field is dereferenced directly in equals and hashCode, so those fields
 * must be set before either is called.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.ranges.LongRange;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class CameraSpec {
    /**
     * Compared with Double.compare and hashed with Double.hashCode, so NaN counts as equal to NaN
     * while 0.0 and -0.0 count as different.
     */
    public double lensView;
    /**
     * May be null; equals and hashCode both handle that case explicitly.
     */
    public CameraExtensionInfo night;
    public boolean stillStalls;
    public boolean manualSensor;
    public IntRange isoRange;
    public LongRange shutterRange;
    public LensInfo look;
    public Map lenses;
    /**
     * Set equality ignores element order, so two specs listing the same modes in a different order
     * are equal.
     */
    public Set awbModes;
    public boolean sensorRealtime;
    /**
     * Nullable like night and raw50; a null here adds 0 to the hash.
     */
    public Size2 raw;
    public boolean rawShading;
    public Map rawLenses;
    public Size2 raw50;
    /**
     * Must be non-null, because equals calls id.equals before any other comparison. It is also the
     * first value mixed into the hash and the first printed.
     */
    public String id;
    public boolean front;
    public int sensorOrientation;
    public PixelRect activeArray;
    public ZoomInfo zoom;
    public Set ultrawideIds;
    /**
     * The list fields are compared with List.equals, so element order matters, unlike the Set
     * fields.
     */
    public ArrayList jpegR;
    public ArrayList jpeg;
    public List preview;
    public ArrayList yuv;
    public ArrayList p010;
    public boolean hlg;
    public IntRange exposureSteps;
    /**
     * Uses the same Double.compare rule as lensView, so a NaN step still matches itself.
     */
    public double exposureStep;
    public boolean autofocus;
    public int afRegions;
    public int aeRegions;
    /**
     * Checked by equals but left out of hashCode and toString. Equal objects still hash equally,
     * but two specs that differ only here print identically.
     */
    public boolean depth;
    public boolean faceDetection;
    public boolean flash;
    public int flashLevels;
    public int flashDefaultLevel;
    public boolean zsl;
    public boolean sessionQueries;
    public List video;
    public Set fixedFps;
    public boolean videoStabilization;
    /**
     * Like depth, this field takes part in equals only.
     */
    public boolean restricted;

    /**
     * An identical reference returns true at once, and a null or non-CameraSpec argument returns
     * false. Otherwise the && chain stops at the first field that differs.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CameraSpec) {
                CameraSpec other = (CameraSpec) obj;
                // Field order here follows toString, with depth and restricted added. Moving a
                // cheap primitive check earlier only changes how soon a mismatch is found, not the
                // result.
                if (this.id.equals(other.id) && this.front == other.front
                        && this.sensorOrientation == other.sensorOrientation
                        && this.activeArray.equals(other.activeArray) && this.zoom.equals(other.zoom)
                        && this.ultrawideIds.equals(other.ultrawideIds) && this.jpegR.equals(other.jpegR)
                        && this.jpeg.equals(other.jpeg) && this.preview.equals(other.preview)
                        && this.yuv.equals(other.yuv) && this.p010.equals(other.p010) && this.hlg == other.hlg
                        && this.exposureSteps.equals(other.exposureSteps)
                        && Double.compare(this.exposureStep, other.exposureStep) == 0
                        && this.autofocus == other.autofocus && this.afRegions == other.afRegions
                        && this.aeRegions == other.aeRegions && this.depth == other.depth
                        && this.faceDetection == other.faceDetection
                        && this.flash == other.flash && this.flashLevels == other.flashLevels
                        && this.flashDefaultLevel == other.flashDefaultLevel && this.zsl == other.zsl
                        && this.sessionQueries == other.sessionQueries && this.video.equals(other.video)
                        && this.fixedFps.equals(other.fixedFps)
                        && this.videoStabilization == other.videoStabilization
                        && this.restricted == other.restricted
                        && Double.compare(this.lensView, other.lensView) == 0
                        && Intrinsics.areEqual(this.night, other.night) && this.stillStalls == other.stillStalls
                        && this.manualSensor == other.manualSensor && this.isoRange.equals(other.isoRange)
                        && this.shutterRange.equals(other.shutterRange) && this.look.equals(other.look)
                        && this.lenses.equals(other.lenses) && this.awbModes.equals(other.awbModes)
                        && this.sensorRealtime == other.sensorRealtime && Intrinsics.areEqual(this.raw, other.raw)
                        && this.rawShading == other.rawShading && this.rawLenses.equals(other.rawLenses)
                        && Intrinsics.areEqual(this.raw50, other.raw50)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false. For example, if id hashes to 1
        // and front is true, result = (1*31 + 1231)*31 = 39122. Later steps may overflow int,
        // which wraps silently.
        int result = (this.id.hashCode() * 31 + Boolean.hashCode(this.front)) * 31;
        result = (result + this.sensorOrientation) * 31;
        result = (this.activeArray.hashCode() + result) * 31;
        result = (this.zoom.hashCode() + result) * 31;
        result = (this.ultrawideIds.hashCode() + result) * 31;
        result = (this.jpegR.hashCode() + result) * 31;
        result = (this.jpeg.hashCode() + result) * 31;
        result = (this.preview.hashCode() + result) * 31;
        result = (this.yuv.hashCode() + result) * 31;
        result = ((this.p010.hashCode() + result) * 31 + Boolean.hashCode(this.hlg)) * 31;
        result = (this.exposureSteps.hashCode() + result) * 31;
        result = ((Double.hashCode(this.exposureStep) + result) * 31 + Boolean.hashCode(this.autofocus)) * 31;
        result = (result + this.afRegions) * 31;
        result = (((result + this.aeRegions) * 31 + Boolean.hashCode(this.faceDetection)) * 31 + Boolean.hashCode(this.flash)) * 31;
        result = (result + this.flashLevels) * 31;
        result = (((result + this.flashDefaultLevel) * 31 + Boolean.hashCode(this.zsl)) * 31 + Boolean.hashCode(this.sessionQueries)) * 31;
        result = (this.video.hashCode() + result) * 31;
        result = ((this.fixedFps.hashCode() + result) * 31 + Boolean.hashCode(this.videoStabilization)) * 31;
        result = (Double.hashCode(this.lensView) + result) * 31;
        // The value is read into a local so the null test and the hashCode call use the same
        // reference.
        CameraExtensionInfo nightInfo = this.night;
        result = (((result + (nightInfo == null ? 0 : nightInfo.hashCode())) * 31 + Boolean.hashCode(this.stillStalls)) * 31 + Boolean.hashCode(this.manualSensor)) * 31;
        result = (this.isoRange.hashCode() + result) * 31;
        result = (this.shutterRange.hashCode() + result) * 31;
        result = (this.look.hashCode() + result) * 31;
        result = (this.lenses.hashCode() + result) * 31;
        result = ((this.awbModes.hashCode() + result) * 31 + Boolean.hashCode(this.sensorRealtime)) * 31;
        Size2 rawSize = this.raw;
        result = ((result + (rawSize == null ? 0 : rawSize.hashCode())) * 31 + Boolean.hashCode(this.rawShading)) * 31;
        result = (this.rawLenses.hashCode() + result) * 31;
        Size2 raw50Size = this.raw50;
        // The final term is added without a trailing *31, which ends the chain.
        return result + (raw50Size != null ? raw50Size.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Null fields such as night are appended as the text "null", so toString never throws.
        StringBuilder sb = new StringBuilder("CameraSpec(id=");
        sb.append(this.id);
        sb.append(", front=");
        sb.append(this.front);
        sb.append(", sensorOrientation=");
        sb.append(this.sensorOrientation);
        sb.append(", activeArray=");
        sb.append(this.activeArray);
        sb.append(", zoom=");
        sb.append(this.zoom);
        sb.append(", ultrawideIds=");
        sb.append(this.ultrawideIds);
        sb.append(", jpegR=");
        sb.append(this.jpegR);
        sb.append(", jpeg=");
        sb.append(this.jpeg);
        sb.append(", preview=");
        sb.append(this.preview);
        sb.append(", yuv=");
        sb.append(this.yuv);
        sb.append(", p010=");
        sb.append(this.p010);
        sb.append(", hlg=");
        sb.append(this.hlg);
        sb.append(", exposureSteps=");
        sb.append(this.exposureSteps);
        sb.append(", exposureStep=");
        sb.append(this.exposureStep);
        sb.append(", autofocus=");
        sb.append(this.autofocus);
        sb.append(", afRegions=");
        sb.append(this.afRegions);
        sb.append(", aeRegions=");
        sb.append(this.aeRegions);
        sb.append(", faceDetection=");
        sb.append(this.faceDetection);
        sb.append(", flash=");
        sb.append(this.flash);
        sb.append(", flashLevels=");
        sb.append(this.flashLevels);
        sb.append(", flashDefaultLevel=");
        sb.append(this.flashDefaultLevel);
        sb.append(", zsl=");
        sb.append(this.zsl);
        sb.append(", sessionQueries=");
        sb.append(this.sessionQueries);
        sb.append(", video=");
        sb.append(this.video);
        sb.append(", fixedFps=");
        sb.append(this.fixedFps);
        sb.append(", videoStabilization=");
        sb.append(this.videoStabilization);
        sb.append(", lensView=");
        sb.append(this.lensView);
        sb.append(", night=");
        sb.append(this.night);
        sb.append(", stillStalls=");
        sb.append(this.stillStalls);
        sb.append(", manualSensor=");
        sb.append(this.manualSensor);
        sb.append(", isoRange=");
        sb.append(this.isoRange);
        sb.append(", shutterRange=");
        sb.append(this.shutterRange);
        sb.append(", look=");
        sb.append(this.look);
        sb.append(", lenses=");
        sb.append(this.lenses);
        sb.append(", awbModes=");
        sb.append(this.awbModes);
        sb.append(", sensorRealtime=");
        sb.append(this.sensorRealtime);
        sb.append(", raw=");
        sb.append(this.raw);
        sb.append(", rawShading=");
        sb.append(this.rawShading);
        sb.append(", rawLenses=");
        sb.append(this.rawLenses);
        sb.append(", raw50=");
        sb.append(this.raw50);
        sb.append(")");
        return sb.toString();
    }
}
