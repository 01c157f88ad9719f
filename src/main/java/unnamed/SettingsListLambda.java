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
 * Adds the settings list blocks to the list builder (moved out of SwitchLambda step 1).
 */
public final class SettingsListLambda implements Function1 {
   public Object first;
   public Object second;
   public Object third;
   public Object fourth;

   @Override
   public final Object invoke(Object argument) {
      byte kind = 1;
      switch (kind) {
         case 1: {
            List entries = (List) this.first;
            SettingsSnapshot model = (SettingsSnapshot) this.second;
            CoroutineScope scope = (CoroutineScope) this.third;
            CameraSettingsRepository store = (CameraSettingsRepository) this.fourth;
            ItemCollector builder = (ItemCollector) argument;
            SettingsContentLambda firstContent = new SettingsContentLambda((byte) 4);
            firstContent.uiState = model;
            firstContent.settings = scope;
            firstContent.callbacks = store;
            // Orders the field writes before the content object is published inside the block, so
            // a reader never sees it half filled.
            VarHandle.storeStoreFence();
            ComposableLambdaImpl firstBlock = new ComposableLambdaImpl(1837909348, true, firstContent);
            ArrayList items = builder.items;
            items.add(firstBlock);
            SettingsContentLambda secondContent = new SettingsContentLambda((byte) 5);
            secondContent.uiState = model;
            secondContent.settings = scope;
            secondContent.callbacks = store;
            VarHandle.storeStoreFence();
            items.add(new ComposableLambdaImpl(-1580146931, true, secondContent));
            // With no entries the third block is always added. Otherwise it is added only when the
            // scan finds an entry whose attachment is non-null; if none has one, the method
            // returns with two blocks.
            if (!entries.isEmpty()) {
               if (entries.isEmpty()) {
                  return Unit.INSTANCE;
               }
               Iterator iterator = entries.iterator();
               // The last item is only added when some entry has no attachment.
               do {
                  if (!iterator.hasNext()) {
                     return Unit.INSTANCE;
                  }
               } while (((CameraSpec) iterator.next()).night == null);
            }
            SettingsContentLambda thirdContent = new SettingsContentLambda((byte) 6);
            thirdContent.uiState = model;
            thirdContent.settings = scope;
            thirdContent.callbacks = store;
            VarHandle.storeStoreFence();
            items.add(new ComposableLambdaImpl(266298217, true, thirdContent));
            return Unit.INSTANCE;
         }
      }
      return null;
   }
}
