/*
 * Runs one of several callbacks chosen by tag, with its inputs held in six untyped fields whose
 * meaning differs per tag. Tag 2 fills an ItemCollector with settings rows. Tag 4 handles a
 * permission request result and marks each permission as asked in the "first_run" preferences. Tag
 * 3 takes a map of permission results and either enables video stabilization, opens the app's
 * system settings page or calls CameraScreens.launchAction. Any other tag throws
 * IllegalArgumentException.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaActionSound;
import android.net.Uri;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import java.lang.invoke.VarHandle;
import java.util.Collection;
import java.util.Iterator;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import java.util.List;
import java.util.Map;

public final class PermissionLambda implements Function1 {
   public final byte tag;

   /**
    * Each tag casts these slots to its own types inside invoke, so a wrong type stored for a tag
    * fails with ClassCastException only when invoke runs.
    */
   public Object first;
   public Object second;
   public Object third;
   public Object fourth;
   public Object fifth;
   public Object sixth;

   public PermissionLambda(byte b) {
      this.tag = b;
   }

   /**
    * Fills the slots in exactly the order case 3 reads them and fixes the tag at 3.
    */
   public PermissionLambda(Activity activity, Context context, CameraViewModel cc, String ss, CoroutineScope cs, MutexRunner mutexRunner) {
      this.tag = 3;
      this.first = activity;
      this.second = context;
      this.third = cc;
      this.fourth = ss;
      this.fifth = cs;
      this.sixth = mutexRunner;
   }

   @Override
   public final Object invoke(Object o) {
      Unit unit = Unit.INSTANCE;
      switch (this.tag) {
         case 2: {
            final List cameraListFinal = (List) this.first;
            final SettingsSnapshot cameraSettingsFinal = (SettingsSnapshot) this.second;
            final CoroutineScope cameraScopeFinal = (CoroutineScope) this.third;
            final CameraSettingsRepository cameraControllerFinal = (CameraSettingsRepository) this.fourth;
            final ManagedActivityResultLauncher lifecycleFinal = (ManagedActivityResultLauncher) this.fifth;
            final MutableState promptStateFinal = (MutableState) this.sixth;

            // getClass here only forces a NullPointerException when the collector is null.
            ItemCollector viewModelPart = (ItemCollector) o;
            viewModelPart.getClass();

            {
               // Every row is built the same way: a lambda with a given tag gets the settings
               // snapshot, scope and repository, then is wrapped in a ComposableLambdaImpl and
               // appended to items, so rows appear in the order they are added here.
               SettingsContentLambda hasStartupFlags = new SettingsContentLambda((byte) 7);
               hasStartupFlags.uiState = cameraSettingsFinal;
               hasStartupFlags.settings = cameraScopeFinal;
               hasStartupFlags.callbacks = cameraControllerFinal;

               // The fence orders the field writes above before the lambda is put into the list,
               // so a reader of the row sees them set.
               VarHandle.storeStoreFence();
               viewModelPart.items.add(new ComposableLambdaImpl(-625914129, true, hasStartupFlags));
            }

            {
               // An empty list also counts as having a capture entry.
               boolean hasCapture = cameraListFinal.isEmpty();
               if (!cameraListFinal.isEmpty()) {
                  Iterator cameraIterator = cameraListFinal.iterator();
                  while (cameraIterator.hasNext()) {
                     // One camera with a non-empty jpegR is enough to add the tag 8 row, and the
                     // loop stops at the first match.
                     if (!((CameraSpec) cameraIterator.next()).jpegR.isEmpty()) {
                        hasCapture = true;
                        break;
                     }
                  }
               }
               if (hasCapture) {
                  SettingsContentLambda startupFlags = new SettingsContentLambda((byte) 8);
                  startupFlags.uiState = cameraSettingsFinal;
                  startupFlags.settings = cameraScopeFinal;
                  startupFlags.callbacks = cameraControllerFinal;

                  VarHandle.storeStoreFence();
                  viewModelPart.items.add(new ComposableLambdaImpl(-1865536972, true, startupFlags));
               }
            }

            {
               boolean hasDeviceInfoWarning = cameraListFinal.isEmpty();
               if (!cameraListFinal.isEmpty()) {
                  Iterator cameraIterator = cameraListFinal.iterator();
                  while (cameraIterator.hasNext()) {
                     // The tag 9 row is added when any camera has its front flag set, or when the
                     // list is empty.
                     if (((CameraSpec) cameraIterator.next()).front) {
                        hasDeviceInfoWarning = true;
                        break;
                     }
                  }
               }

               if (hasDeviceInfoWarning) {
                  SettingsContentLambda startupFlags = new SettingsContentLambda((byte) 9);
                  startupFlags.uiState = cameraSettingsFinal;
                  startupFlags.settings = cameraScopeFinal;
                  startupFlags.callbacks = cameraControllerFinal;

                  VarHandle.storeStoreFence();
                  viewModelPart.items.add(new ComposableLambdaImpl(-574268195, true, startupFlags));
               }
            }

            // The tag 10 row is added only where the system does not require the shutter sound to
            // play.
            if (!MediaActionSound.mustPlayShutterSound()) {
               SettingsContentLambda startupFlags = new SettingsContentLambda((byte) 10);
               startupFlags.uiState = cameraSettingsFinal;
               startupFlags.settings = cameraScopeFinal;
               startupFlags.callbacks = cameraControllerFinal;

               VarHandle.storeStoreFence();
               viewModelPart.items.add(new ComposableLambdaImpl(-128730884, true, startupFlags));
            }

            {
               SettingsContentLambda startupFlags = new SettingsContentLambda((byte) 11);
               startupFlags.uiState = cameraSettingsFinal;
               startupFlags.settings = cameraScopeFinal;
               startupFlags.callbacks = cameraControllerFinal;

               VarHandle.storeStoreFence();
               viewModelPart.items.add(new ComposableLambdaImpl(997342936, true, startupFlags));
            }

            // The last row, from FrameTool tag 1, also takes the activity result launcher and the
            // permission MutableState, which the other rows do not use.
            FrameTool startupFlags = new FrameTool((byte) 1);
            startupFlags.settings = cameraSettingsFinal;
            startupFlags.scope = cameraScopeFinal;
            startupFlags.repository = cameraControllerFinal;
            startupFlags.launcher = lifecycleFinal;
            startupFlags.permissionState = promptStateFinal;

            VarHandle.storeStoreFence();
            viewModelPart.items.add(new ComposableLambdaImpl(1442880247, true, startupFlags));

            return unit;
         }
         // The result of the camera permission request in CameraControls.PermissionGate: stores the grant,
         // works out whether the system will no longer ask (every permission asked before and none shows a
         // rationale) and records each permission as asked in the "first_run" preferences.
         case 4: {
            final Activity activity = (Activity) this.first;
            final String[] permissions = (String[]) this.second;
            final Context permissionContext = (Context) this.third;

            final MutableState isRequestFlow = (MutableState) this.fourth;

            final MutableState rationaleFlow = (MutableState) this.fifth;

            final MutableState isRequestInProgressFlow = (MutableState) this.sixth;

            // The result Boolean is stored as is, and rationaleFlow becomes TRUE on every result,
            // granted or not.
            final Boolean isRequestInProgress = (Boolean) o;
            isRequestFlow.setValue(isRequestInProgress);
            rationaleFlow.setValue(Boolean.TRUE);

            // Set only when every permission was asked before and none shows a rationale.
            boolean isShowing = false;
            // A true result or a null activity leaves isShowing false without reading preferences.
            if (!isRequestInProgress.booleanValue() && activity != null) {
               isShowing = true;
               for (String perm : permissions) {
                  perm.getClass();
                  // This check reads the flags before this result writes them below, so on the
                  // first request no permission is marked yet and isShowing stays false.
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
            // Written even when the checks were skipped, so a later true result resets it to
            // false.
            isRequestInProgressFlow.setValue(isShowing);

            permissionContext.getClass();
            // Both lookups use the name "first_run", so the flags written here are the ones the
            // activity reads above on later results.
            SharedPreferences prefs = permissionContext.getSharedPreferences("first_run", 0);
            prefs.getClass();

            SharedPreferences.Editor editor = prefs.edit();
            editor.getClass();

            int i = 0;
            for (int length = permissions.length; i < length; i++) {
               // Each permission gets the key "asked:" plus its name set to true; a repeated
               // permission just writes true again.
               editor.putBoolean("asked:" + permissions[i], true);
            }

            editor.apply();
            return unit;
         }
         case 3: {
            Activity activity = (Activity) this.first;
            Context context = (Context) this.second;
            CameraViewModel cc = (CameraViewModel) this.third;
            String ss = (String) this.fourth;
            CoroutineScope cs = (CoroutineScope) this.fifth;
            MutexRunner mutexRunner = (MutexRunner) this.sixth;

            final Map values = (Map) o;
            values.getClass();

            // Both calls take the map keys as a new String array built for each call.
            boolean hasBlockedPermission = BaseRecord.W(activity, (String[]) ((Collection) values.keySet()).toArray(new String[0]));
            BaseRecord.S(context, (String[]) ((Collection) values.keySet()).toArray(new String[0]));

            boolean anyGranted = false;
            // The loop stops at the first true value; an empty map counts as nothing granted, and
            // a null value would throw on unboxing.
            Iterator it = values.values().iterator();
            while (it.hasNext()) {
               if ((Boolean) it.next()) {
                  anyGranted = true;
                  break;
               }
            }

            if (anyGranted) {
               cc.setVideoStabilization(true);
            } else {
               // With nothing granted, a true result from BaseRecord.W opens this app's details
               // page in system settings through a package URI; otherwise
               // CameraScreens.launchAction runs with the scope, the mutex runner and the string.
               if (hasBlockedPermission) {
                  String packageName = context.getPackageName();
                  Uri pkgUri = Uri.fromParts("package", packageName, null);
                  Intent settingsIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", pkgUri);
                  settingsIntent.addFlags(0x10000000);
                  context.startActivity(settingsIntent);
               } else {
                  CameraScreens.launchAction(cs, mutexRunner, ss);
               }
            }

            return unit;
         }
         // Tags 0, 1 and the default live in PermissionLambdaBodies.
         default:
            // The message carries the tag, so an unsupported tag only shows up when invoke first
            // runs, not when the object is built.
            throw new IllegalArgumentException("PermissionLambda tag " + this.tag);
      }
   }
}
