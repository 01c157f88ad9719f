package unnamed;

import android.content.Intent;

/** Reading an intent's extras (moved out of MotionPhotoTools, which stays out of the build). */
public final class IntentExtras {
    private IntentExtras() {
    }

    public static Long getLongOrIntExtra(Intent intent, String key) {
        if (intent.hasExtra(key)) {
            long longExtra = intent.getLongExtra(key, Long.MIN_VALUE);
            if (longExtra != Long.MIN_VALUE) {
                return longExtra;
            }

            int intExtra = intent.getIntExtra(key, Integer.MIN_VALUE);
            Integer intValue = intExtra;
            if (intExtra == Integer.MIN_VALUE) {
                intValue = null;
            }

            if (intValue != null) {
                return (long) intValue.intValue();
            }
        }

        return null;
    }
}
