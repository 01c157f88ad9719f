package unnamed;

import androidx.activity.ComponentActivity;

/**
 * Common base of the app's activities; they set their Compose content through ContentHost.
 */
public abstract class BaseActivity extends ComponentActivity {
}
