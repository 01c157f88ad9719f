/*
 * Mirrors the platform's silenced flag for one audio session onto a VideoEncoder. On each
 * recording-configuration change, the first configuration whose client session id equals the
 * encoder's audioSessionId sets owner.clientSilenced.
 */
package unnamed;

import android.media.AudioManager;
import android.media.AudioRecordingConfiguration;
import java.util.List;

/** Keeps a VideoEncoder's clientSilenced up to date for the recording of its sound encoder's session. */
public final class RecordingCallback extends AudioManager.AudioRecordingCallback {
    public final VideoEncoder owner;
    public final AacAudioEncoder encoder;

    public RecordingCallback(VideoEncoder owner, AacAudioEncoder encoder) {
        this.owner = owner;
        this.encoder = encoder;
    }

    @Override
    public void onRecordingConfigChanged(List<AudioRecordingConfiguration> configs) {
        for (AudioRecordingConfiguration config : configs) {
            // Stops at the first match. When no configuration carries that session id,
            // clientSilenced keeps its previous value.
            if (config.getClientAudioSessionId() == encoder.audioSessionId) {
                owner.clientSilenced = config.isClientSilenced();
                return;
            }
        }
    }
}
