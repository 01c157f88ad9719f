/*
 * Adds the stored key to the active-key set and returns a new Registration holding both sets, the
 * key and the state; the four fields must be assigned before invoke reads them.
 */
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
 * Records a key as active and hands out its Registration (moved out of SwitchLambda step 3).
 */
public final class DisposeRegistrationLambda implements Function1 {
   /**
    * Roles come from the casts below: first the active-key Set, second the key, third the
    * pending-key Set, fourth a MutableState.
    */
   public Object first;
   public Object second;
   public Object third;
   public Object fourth;

   @Override
   public final Object invoke(Object argument) {
      byte kind = 3;
      switch (kind) {
         case 3: {
            Set activeKeys = (Set) this.first;
            Object key = this.second;
            Set pendingKeys = (Set) this.third;
            MutableState state = (MutableState) this.fourth;
            // The scope is cast but not read further; null passes the cast.
            DisposeScope disposeScope = (DisposeScope) argument;
            // The key is recorded as active before the Registration that refers to it is handed
            // out.
            activeKeys.add(key);
            // A key already in the set leaves it unchanged, yet each call still builds a new
            // Registration.
            Registration registration = new Registration();
            registration.activeKeys = activeKeys;
            registration.key = key;
            registration.pendingKeys = pendingKeys;
            registration.state = state;
            // Keeps the four field stores ahead of later stores, such as the one that publishes
            // the returned object.
            VarHandle.storeStoreFence();
            return registration;
         }
      }
      return null;
   }
}
