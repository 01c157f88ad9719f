/*
 * Runs one of three bodies chosen by tag; each reads captured values from the fields first to
 * sixth, cast to the types that body expects, and takes the argument o as its scope. Tag 0 adds a
 * view, calls o on the modifier and returns a new q2; tag 1 places every placeable and returns
 * Unit; any other tag resets a state, calls CameraWiring.c and returns a Holder. A field or
 * argument of the wrong type throws ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaActionSound;
import android.net.Uri;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import java.lang.invoke.VarHandle;
import java.util.Collection;
import java.util.Iterator;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import java.util.List;
import java.util.Map;

import sh.hnet.camera.CameraApplication;

// Tags 0, 1 and the default of PermissionLambda: Compose popup and layout internals and
// CameraWiring, not mapped yet (tags 2, 3 and 4, the General settings rows and the location and
// camera permissions' results, build).
public final class PermissionLambdaBodies implements Function1 {
   /**
    * Only 0 and 1 have their own case; every other value runs the default body.
    */
   public final byte tag;

   /**
    * Set after construction and read only in invoke; each body gives them a different type and
    * order, so they must be filled to match the tag.
    */
   public Object first;
   public Object second;
   public Object third;
   public Object fourth;
   public Object fifth;
   public Object sixth;

   public PermissionLambdaBodies(byte b) {
      this.tag = b;
   }

   @Override
   public final Object invoke(Object o) {
      Unit unit = Unit.INSTANCE;
      switch (this.tag) {
         case 0: {
            ModifierState modifier = (ModifierState) this.first;
            Function0 navigationHandler = (Function0) this.second;
            dp1 contentRow = (dp1) this.third;
            String iconRes = (String) this.fourth;
            fy0 textColor = (fy0) this.fifth;
            x50 flags = (x50) this.sixth;
            r70 effectScope = (r70) o;

            // The view is added before o is called on the modifier, and the q2 is built only after
            // both.
            modifier.t.addView(modifier, modifier.u);
            modifier.o(navigationHandler, contentRow, iconRes, textColor, flags);
            q2 contentLambda = new q2((byte) 2);
            contentLambda.b = modifier;
            // The fence keeps the write of contentLambda.b ordered before the object is returned.
            VarHandle.storeStoreFence();
            return contentLambda;
         }

         case 1: {
            Placeable[] placeables = (Placeable[]) this.first;
            List measurables = (List) this.second;
            MeasureScope measureScope = (MeasureScope) this.third;
            xt1 width = (xt1) this.fourth;
            xt1 height = (xt1) this.fifth;
            ok alignment = (ok) this.sixth;
            Placeable.PlacementScope placementScope = (Placeable.PlacementScope) o;

            // placeables and measurables are walked in step, index following i, so measurables
            // needs at least as many entries as placeables or get throws
            // IndexOutOfBoundsException; an empty array places nothing.
            int length = placeables.length;
            int index = 0;
            for (int i = 0; i < length; i++) {
               Placeable placeable = placeables[i];
               // getClass throws NullPointerException for a null entry before it is placed.
               placeable.getClass();
               mk.d(placementScope, placeable, (Measurable) measurables.get(index), measureScope.getLayoutDirection(), width.d, height.d, alignment.a);
               index++;
            }
            return unit;
         }

         default: {
            final MutableState componentCallbacksFlow = (MutableState) this.first;
            final CoroutineScope componentCallbacksScope = (CoroutineScope) this.second;
            final Context componentCallbacksContext = (Context) this.third;

            final MutableState lifecycleFinal = (MutableState) this.fourth;

            final MutableState lifecycleFinal2 = (MutableState) this.fifth;
            final CameraApplication componentCallbacksApplication = (CameraApplication) this.sixth;

            ((w01) o).getClass();

            // The state is reset before CameraWiring.c runs, which receives the scope, context,
            // both remaining states and the application in that order.
            componentCallbacksFlow.setValue(Defaults2.d);

            CameraWiring.c(componentCallbacksScope, componentCallbacksContext, lifecycleFinal, lifecycleFinal2, componentCallbacksApplication);

            // The fence orders the writes made so far before the new Holder is handed back.
            Holder holder = new Holder((byte) 2);
            VarHandle.storeStoreFence();
            return holder;
         }
      }
   }
}
