/*
 * Offers the bitmap from a PixelCopy result to sink when the status is 0 (success). It offers null
 * when the status is anything else or reading the result throws.
 */
package unnamed;

import kotlinx.coroutines.channels.SendChannel;
import android.view.PixelCopy;

import java.util.function.Consumer;
import kotlin.ResultKt;

public final class PixelCopyListener implements Consumer {

    public SendChannel sink;

    @Override
    public final void accept(Object o) {
        SendChannel sink = this.sink;
        PixelCopy.Result copyResult = (PixelCopy.Result) o;
        Object result;
        try {
            result = (copyResult.getStatus() == 0 ? copyResult.getBitmap() : null);
        }
        catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }
        sink.offer(result instanceof kotlin.Result.Failure ? null : result);
    }
}
