package unnamed;

import androidx.datastore.preferences.core.Preferences;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

/**
 * A settings row's change callback: writes the chosen value through the repository in settings (the
 * page's scope). The tag picks the setting: 0 HEVC codec, 1 Ultra HDR, 2 motion photo, 3 grid,
 * 4 shutter sound, 5 level, 6 video frame rate, 7 night suggestion, 8 4K video, 9 timer flash,
 * 10 QR codes, 11 mirror front camera.
 */
public final class ParamsLambda implements Function1 {
    public final byte tag;
    public CoroutineScope settings;
    public CameraSettingsRepository callbacks;

    public ParamsLambda(byte tag) {
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object value) {
        Preferences.Key key;
        switch (this.tag) {
            case 0:
                key = CameraSettingsRepository.VIDEO_HEVC_KEY;
                break;
            case 1:
                key = CameraSettingsRepository.ULTRA_HDR_KEY;
                break;
            case 2:
                key = CameraSettingsRepository.MOTION_PHOTO_KEY;
                break;
            case 3:
                key = CameraSettingsRepository.GRID_KEY;
                break;
            case 4:
                key = CameraSettingsRepository.SHUTTER_SOUND_KEY;
                break;
            case 5:
                key = CameraSettingsRepository.LEVEL_KEY;
                break;
            case 6:
                key = CameraSettingsRepository.VIDEO_FPS_KEY;
                break;
            case 7:
                key = CameraSettingsRepository.NIGHT_SUGGESTION_KEY;
                break;
            case 8:
                key = CameraSettingsRepository.VIDEO_UHD_KEY;
                break;
            case 9:
                key = CameraSettingsRepository.TIMER_FLASH_KEY;
                break;
            case 10:
                key = CameraSettingsRepository.QR_CODES_KEY;
                break;
            default:
                key = CameraSettingsRepository.MIRROR_KEY;
                break;
        }
        this.callbacks.write(this.settings, key, value);
        return Unit.INSTANCE;
    }
}
