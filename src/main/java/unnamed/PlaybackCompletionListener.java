package unnamed;

import android.media.MediaPlayer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

/**
 * The end of the review playback (ActionDispatcher case 4): the playing state turns false and bit 2
 * (completed) is set in both sets of shared bits.
 */
public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public MutableState stateHolder;
    public MutableIntState state;
    public MutableIntState other;

    @Override
    public final void onCompletion(MediaPlayer player) {
        this.stateHolder.setValue(Boolean.FALSE);
        this.state.setIntValue(this.state.getIntValue() | 2);
        this.other.setIntValue(this.other.getIntValue() | 2);
    }
}
