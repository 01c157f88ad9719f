/*
 * Abstract Android View base that also implements LayerHost and exposes a constant defaultValue of
 * 0.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public abstract class BaseCustomView extends View implements LayerHost {

    public static final int defaultValue;

    static {
        defaultValue = 0;
    }

    public BaseCustomView(Context context) {
        super(context);
    }
}
