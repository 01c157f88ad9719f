package unnamed;

import android.media.MediaPlayer;
import android.widget.VideoView;
import androidx.compose.runtime.MutableIntState;

/**
 * The review player's preparation (ActionDispatcher case 4): sets bit 1 (prepared) in the shared
 * bits and starts the playback.
 */
public final class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    public VideoView view;
    public MutableIntState state;

    @Override
    public final void onPrepared(MediaPlayer player) {
        this.state.setIntValue(this.state.getIntValue() | 1);
        this.view.start();
    }
}
