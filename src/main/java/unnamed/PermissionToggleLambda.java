package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.media.MediaActionSound;
import android.net.Uri;
import android.os.SystemClock;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.animation.core.AnimationScope;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.input.pointer.util.VelocityTracker1D;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.time.DurationUnit;
import kotlinx.coroutines.CoroutineScope;

/**
 * Toggles a setting, asking for the permission first when enabling (moved out of SwitchLambda step 2).
 */
public final class PermissionToggleLambda implements Function1 {
   public Object first;
   public Object second;
   public Object third;
   public Object fourth;

   @Override
   public final Object invoke(Object argument) {
      byte kind = 2;
      switch (kind) {
         case 2: {
            CoroutineScope scope = (CoroutineScope) this.first;
            ManagedActivityResultLauncher launcher = (ManagedActivityResultLauncher) this.second;
            State permissionGranted = (MutableState) this.third;
            CameraSettingsRepository store = (CameraSettingsRepository) this.fourth;
            boolean enabled = (Boolean) argument;
            // Enabling without the permission asks for it and does not toggle the setting;
            // disabling always goes through the toggle task.
            if (enabled && !(Boolean) permissionGranted.getValue()) {
               launcher.launch(CameraPermissionScreens.LOCATION_PERMISSIONS.toArray(new String[0]));
            } else {
               store.write(scope, CameraSettingsRepository.LOCATION_KEY, enabled);
            }
            return Unit.INSTANCE;
         }
      }
      return null;
   }
}
