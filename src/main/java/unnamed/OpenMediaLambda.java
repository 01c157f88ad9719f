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

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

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
 * Opens a captured item and respects the lock screen (moved out of SwitchLambda step 10).
 */
public final class OpenMediaLambda implements Function1 {
   public Object first;
   public Object second;
   public Object third;
   public Object fourth;

   public OpenMediaLambda() {
   }

   /**
    * Builds the step-10 callback, which opens a captured item and respects the lock screen.
    */
   public OpenMediaLambda(KeyguardState keyguard, Context context, Activity activity, CameraViewModel viewModel) {
      byte kind = 10;
      this.first = keyguard;
      this.second = context;
      this.third = activity;
      this.fourth = viewModel;
   }

   @Override
   public final Object invoke(Object argument) {
      byte kind = 10;
      switch (kind) {
         case 10: {
            KeyguardState keyguard = (KeyguardState) this.first;
            Context context = (Context) this.second;
            Activity activity = (Activity) this.third;
            CameraViewModel viewModel = (CameraViewModel) this.fourth;
            CoverEntry media = (CoverEntry) argument;
            Uri uri = media.uri;
            // While the device is locked, only media with timestamps at or after sessionStart is
            // offered for secure review.
            if (keyguard.isLocked()) {
               Iterable value = (Iterable) viewModel.app.getGalleryRepository().getRecentEntries().getValue();
               ArrayList list = new ArrayList<>();
               for (Object item : value) {
                  if (((RecentEntry) item).date >= viewModel.getSessionStart()) {
                     list.add(item);
                  }
               }
               Iterable ordered = CollectionsKt.reversed(list);
               int capacity = CollectionsKt.collectionSizeOrDefault(ordered, 10);
               ArrayList uris = new ArrayList<>(capacity);
               for (RecentEntry entry : (Iterable<RecentEntry>) ordered) {
                  uris.add(entry.uri);
               }
               // At most 300 URIs are passed. If none qualify, the captured item alone is shown.
               List shown = CollectionsKt.take(uris, 300);
               if (shown.isEmpty()) {
                  shown = CollectionsKt.listOf(uri);
               }
               // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION; the clip data carries every URI so the
               // grant covers all of them.
               Intent intent = new Intent("android.provider.action.REVIEW_SECURE").setDataAndType(uri, media.mimeType)
                       .addFlags(1);
               ClipData data = ClipData.newRawUri("", (Uri) CollectionsKt.first(shown));
               for (Uri extra : (List<Uri>) CollectionsKt.drop(shown, 1)) {
                  data.addItem(new ClipData.Item(extra));
               }
               intent.setClipData(data);
               try {
                  context.startActivity(intent);
               } catch (ActivityNotFoundException exception) {
                  DialogContent content = new DialogContent((byte) 10);
                  content.first = context;
                  content.second = media;
                  VarHandle.storeStoreFence();
                  ActivityUtils.runAfterUnlock(activity, true, content);
               }
            } else {
               CameraControls.startReview(context, media);
            }
            return Unit.INSTANCE;
         }
      }
      return null;
   }
}
