package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Result of the camera permission request in CameraControls.PermissionGate (tag 4): stores the
 * grant, works out whether the system will no longer ask (every permission asked before and none
 * shows a rationale) and records each permission as asked in the "first_run" preferences.
 */
public final class PermissionResultLambda implements Function1 {
   public final byte tag;

   public Object first;
   public Object second;
   public Object third;
   public Object fourth;
   public Object fifth;
   public Object sixth;

   public PermissionResultLambda(byte b) {
      this.tag = b;
   }

   @Override
   public final Object invoke(Object o) {
      Unit unit = Unit.INSTANCE;
      {
            final Activity activity = (Activity) this.first;
            final String[] permissions = (String[]) this.second;
            final Context permissionContext = (Context) this.third;

            final MutableState isRequestFlow = (MutableState) this.fourth;

            final MutableState rationaleFlow = (MutableState) this.fifth;

            final MutableState isRequestInProgressFlow = (MutableState) this.sixth;

            final Boolean isRequestInProgress = (Boolean) o;
            // rationaleFlow is set to TRUE on every call, whatever o holds.
            isRequestFlow.setValue(isRequestInProgress);
            rationaleFlow.setValue(Boolean.TRUE);

            // Set only when every permission was asked before and none shows a rationale.
            boolean isShowing = false;
            // A request in progress or a null activity leaves isShowing false.
            if (!isRequestInProgress.booleanValue() && activity != null) {
               isShowing = true;
               for (String perm : permissions) {
                  // A null entry in permissions throws here.
                  perm.getClass();
                  // Reads the same "first_run" file and "asked:" keys that are written below, so
                  // this sees only earlier calls, not the current one.
                  if (!activity.getSharedPreferences("first_run", 0).getBoolean("asked:".concat(perm), false)) {
                     isShowing = false;
                     break;
                  }
               }

               if (isShowing) {
                  for (String perm : permissions) {
                     if (activity.shouldShowRequestPermissionRationale(perm)) {
                        isShowing = false;
                        break;
                     }
                  }
               }
            }
            isRequestInProgressFlow.setValue(isShowing);

            permissionContext.getClass();
            // Every permission is marked asked only after the check above. Moving this earlier
            // would make the check always see them as asked.
            SharedPreferences prefs = permissionContext.getSharedPreferences("first_run", 0);
            prefs.getClass();

            SharedPreferences.Editor editor = prefs.edit();
            editor.getClass();

            int i = 0;
            for (int length = permissions.length; i < length; i++) {
               editor.putBoolean("asked:" + permissions[i], true);
            }

            // apply commits asynchronously, but later reads in the same process see the new values
            // at once.
            editor.apply();
            return unit;
      }
   }
}
