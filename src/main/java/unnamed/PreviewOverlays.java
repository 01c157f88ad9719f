/*
 * Emits one full-size Box that takes taps and paints backgroundColor. Unless the preview state is
 * animating, it also draws the camera preview within a frame fitted from geometry to the config's
 * aspect ratio. The config comes from previewState and falls back to fallbackConfig. The fitted
 * frame, the tap and gesture handlers, the frame modifiers and the fill are cached in composer
 * slots, so the rememberedValue calls must keep the same order on every pass. The body sits in a
 * restart group, and each exit that gets a scope from endRestartGroup hands it an update lambda
 * carrying the four arguments.
 */
package unnamed;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.Modifier;
import kotlin.Pair;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import androidx.activity.compose.LocalActivityKt;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.animation.core.SnapSpec;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotLongStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.math.MathKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.ranges.IntRange;
import kotlin.ranges.IntProgression;
import kotlin.collections.IntIterator;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.animation.core.Animatable;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.Alignment;
import androidx.compose.material3.tokens.ShapeKeyTokens;
import androidx.compose.material3.ShapesKt;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

/** The preview overlay composable, moved out of CameraScreens (not on the main screen path). */
public final class PreviewOverlays {
   /**
    * Fills the area with backgroundColor and draws the camera preview inside a frame fitted to the
    * config's aspect ratio.
    */
   public static final void PreviewOverlay(PreviewState previewState, PreviewConfig fallbackConfig, FrameGeometry geometry, long backgroundColor, Composer composer, int changed) {
      // Alias read at the fallback step; fallbackConfig itself is still what the update lambda
      // captures.
      PreviewConfig fallback = fallbackConfig;
      // bounds is read before the restart group opens. It is used for both preview and square-fill
      // placement.
      FrameRect bounds = geometry.bounds;
      composer.startRestartGroup(1238702880);
      // fallbackConfig, geometry and backgroundColor each get a 3-bit slot: 16 or 32, 128 or 256,
      // 1024 or 2048, with the higher value meaning changed. Example: with changed 2 and nothing
      // new, dirty is 2|16|128|1024 = 1170.
      int dirty = changed | (composer.changedInstance(fallbackConfig) ? 32 : 16) | (composer.changed(geometry) ? 256 : 128) | (composer.changed(backgroundColor) ? 2048 : 1024);
      // Declared outside the labelled block so both the early exit and the normal path reach the
      // shared assignments at the end.
      ScopeUpdateScope scope;
      ProgressBarLambda update;
      restart: {
         // Mask 1171 keeps values 1 and 2 and the three unchanged bits, so the body is skipped
         // only for exactly 1170. With changed 2 and geometry new, dirty & 1171 is 1042 and the
         // body runs; value 1 set (force) also makes it run.
         if (composer.shouldExecute((dirty & 1171) != 1170, dirty & 1)) {
            // When the state has no current config, fallbackConfig is used. If that is also null,
            // nothing is emitted.
            PreviewConfig config = (PreviewConfig) previewState.current.getValue();
            if (config == null) {
               if (fallbackConfig == null) {
                  // The restart group must be closed even on this path, or the composer's group
                  // nesting would be left unbalanced.
                  scope = composer.endRestartGroup();
                  if (scope != null) {
                     update = new ProgressBarLambda((byte) 0);
                     // Jumps to the shared field assignment below, so the early-exit path also
                     // registers a restart lambda.
                     break restart;
                  }
                  // A null scope means nothing will restart this call, so no update lambda is
                  // built.
                  return;
               }
               config = fallback;
            }

            // Taken from the resolved config, so a fallback config supplies its own ratio.
            AspectRatio aspectRatio = config.aspectRatio;
            // (dirty & 896) == 256 means geometry changed. The frame is refitted when either it or
            // the config changes.
            boolean configChanged = composer.changed(config) | (dirty & 896) == 256;
            Object rememberedFrame = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The empty sentinel marks the first composition of this slot, when no frame has been
            // stored yet.
            if (configChanged || rememberedFrame == empty) {
               // The frame is sized from geometry for the target aspect ratio and then fitted to
               // that ratio.
               rememberedFrame = FrameGeometry.fit(geometry.sizeFor(aspectRatio), aspectRatio);
               composer.updateRememberedValue(rememberedFrame);
            }

            FrameRect frame = (FrameRect) rememberedFrame;
            Modifier fillSize = SizeModifiers.fillSize;
            // Remembered without a key: built on the first composition only and reused afterwards.
            Object rememberedTap = composer.rememberedValue();
            if (rememberedTap == empty) {
               PreviewTapLambda tap = new PreviewTapLambda((byte) 0);
               rememberedTap = tap;
               tap.previewState = previewState;
               // The fence orders the field store before the lambda is published into the slot
               // table.
               VarHandle.storeStoreFence();
               composer.updateRememberedValue(rememberedTap);
            }

            // The full-size modifier gets the tap handler, then a rectangle background in
            // backgroundColor.
            Modifier boxModifier = SettingsItem.background(ControlPanel.withHandler(fillSize, (Function1) rememberedTap), backgroundColor, BasicShapes.rectangle);
            // Children of the Box are placed at top start, and false leaves minimum constraints
            // unpropagated.
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(LayoutConstants.topStart, false);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, boxModifier);
            composer.startReusableNode();
            // The node is created only on first insertion; on later passes the existing layout
            // node is reused.
            if (composer.getInserting()) {
               composer.createNode(NodeConstructors.layoutNode);
            } else {
               composer.useNode();
            }

            // These calls apply the measure policy, locals, key hash and modifier to the current
            // node, so they must come after the node is created or reused and before endNode.
            Failures.set(LayoutConstants.setMeasurePolicy, composer, measurePolicy);
            Failures.set(LayoutConstants.setCompositionLocalMap, composer, locals);
            Integer keyHashValue = keyHash;
            Failures.set(LayoutConstants.setCompositeKeyHash, composer, keyHashValue);
            Failures.syncKeyHash(composer);
            Failures.set(LayoutConstants.setModifier, composer, materialized);
            // While the state reports an animation in progress, only an empty group is emitted and
            // no preview is drawn.
            if (!(Boolean) previewState.isAnimating.getValue()) {
               // Each branch opens a group with its own key, so switching between preview and
               // animation replaces the branch's slots instead of misreading them.
               composer.startReplaceGroup(1090444692);
               // changedInstance compares by identity; since frame comes from the remembered slot,
               // it differs only after a refit.
               boolean frameChanged = composer.changedInstance(frame);
               Object rememberedFrameModifier = composer.rememberedValue();
               if (frameChanged || rememberedFrameModifier == empty) {
                  FrameModifierLambda frameLambda = new FrameModifierLambda();
                  rememberedFrameModifier = frameLambda;
                  frameLambda.frame = frame;
                  VarHandle.storeStoreFence();
                  composer.updateRememberedValue(rememberedFrameModifier);
               }

               Modifier frameModifier = createCameraFlow(bounds, (Function1) rememberedFrameModifier);
               Object rememberedGesture = composer.rememberedValue();
               if (rememberedGesture == empty) {
                  // Same pattern as the tap handler but with tag 1, kept in the next slot and
                  // built only once.
                  PreviewTapLambda gesture = new PreviewTapLambda((byte) 1);
                  rememberedGesture = gesture;
                  gesture.previewState = previewState;
                  VarHandle.storeStoreFence();
                  composer.updateRememberedValue(rememberedGesture);
               }

               ComposableHelpers.cameraPreview(config, ControlPanel.withHandler(frameModifier, (Function1) rememberedGesture), composer, 8);
               // Only for a square source shown in a 4:3 frame: an extra canvas positioned with
               // the same frame is painted in backgroundColor.
               if (config.sourceAspectRatio == AspectRatio.SQUARE && aspectRatio == AspectRatio.FOUR_THREE) {
                  composer.startReplaceGroup(1090656763);
                  boolean squareFrameChanged = composer.changedInstance(frame);
                  Object rememberedSquare = composer.rememberedValue();
                  if (squareFrameChanged || rememberedSquare == empty) {
                     // A separate lambda in its own slot, rebuilt under the same rule as the
                     // preview's frame modifier.
                     FrameModifierLambda squareLambda = new FrameModifierLambda();
                     rememberedSquare = squareLambda;
                     squareLambda.frame = frame;
                     VarHandle.storeStoreFence();
                     composer.updateRememberedValue(rememberedSquare);
                  }

                  Modifier squareModifier = createCameraFlow(bounds, (Function1) rememberedSquare);
                  // Mask 0x1c00 selects the backgroundColor slot, and 2048 is its changed bit.
                  int colorChanged = (dirty & 0x1c00) == 2048 ? 1 : 0;
                  Object rememberedFill = composer.rememberedValue();
                  // Rebuilt when backgroundColor changed or on first composition; a reused lambda
                  // would keep painting the old colour.
                  if (colorChanged != 0 || rememberedFill == empty) {
                     ColorFillLambda fill = new ColorFillLambda((byte) 1);
                     rememberedFill = fill;
                     fill.color = backgroundColor;
                     VarHandle.storeStoreFence();
                     composer.updateRememberedValue(rememberedFill);
                  }

                  BaseRecord.drawCanvas(squareModifier, (Function1) rememberedFill, composer, 0);
                  composer.endReplaceGroup();
               } else {
                  // An empty group with its own key keeps this branch's slot shape distinct when
                  // the source or ratio changes.
                  composer.startReplaceGroup(1091007528);
                  composer.endReplaceGroup();
               }

               composer.endReplaceGroup();
            } else {
               composer.startReplaceGroup(1091017448);
               composer.endReplaceGroup();
            }

            // Closes the Box node opened by startReusableNode.
            composer.endNode();
         } else {
            // Nothing changed and no force: the stored slots of the whole group are kept as they
            // are.
            composer.skipToGroupEnd();
         }

         // Normal path: register the restart lambda after the node and all groups are closed.
         scope = composer.endRestartGroup();
         if (scope == null) {
            return;
         }
         update = new ProgressBarLambda((byte) 1);
      }

      // The four arguments are stored on the update lambda under its own field names before the
      // scope receives it.
      update.context = previewState;
      update.items = fallbackConfig;
      update.model = geometry;
      update.startTime = backgroundColor;
      VarHandle.storeStoreFence();
      scope.updateScope(update);
   }
}
