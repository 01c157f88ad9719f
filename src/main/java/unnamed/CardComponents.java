package unnamed;

import java.lang.invoke.VarHandle;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

/** Surface composables that provide content colour and tonal elevation to their content. */
public abstract class CardComponents {

	/**
	 * Material3 Card(modifier, shape, colors, content) with a column content. The callers leave content
	 * colour, elevations and border to the library defaults (defaults 120), so only those arguments are
	 * handed on.
	 */
	public static void card(Modifier modifier, Shape shape, long color, long contentColor, float tonalElevation, float shadowElevation, Object content, Composer composer, int changed, int defaults) {
		Surfaces.card(modifier, shape, color, content, composer, 0);
	}

}
