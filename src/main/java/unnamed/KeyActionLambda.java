package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

/**
 * Click callback of a volume-keys choice (tag 6): writes the chosen action as the volume-keys
 * setting (ActionContinuation label 16) in the page's scope.
 */
public final class KeyActionLambda implements Function0 {
    public final byte tag;
    public CoroutineScope first;
    public CameraSettingsRepository second;
    public VolumeKeysAction third;

    public KeyActionLambda(byte tag) {
        this.tag = tag;
    }

    @Override
    public final Object invoke() {
        this.second.edit(this.first, this.third, (byte) 16);
        return Unit.INSTANCE;
    }
}
