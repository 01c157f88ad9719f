/*
 * Answers the Android view-translation callbacks for a Compose view by walking every semantics
 * node the content-capture manager currently tracks. Each callback first records the new translate
 * status on the manager. It then scans the node map's metadata group by group and reads the
 * properties of each full slot's node. It runs that node's translation action when the node's
 * showing-translated flag matches. Show switches nodes showing the original to the translation,
 * hide switches translated nodes back, and clear runs the clear action on any node that has the
 * flag. Every method returns true whatever the actions return.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import android.view.View;
import android.view.translation.ViewTranslationCallback;

public final class ContentTranslationCallback implements ViewTranslationCallback {
   /**
    * The callback keeps no state of its own, so this one shared instance serves every view.
    */
   public static final ContentTranslationCallback INSTANCE = new ContentTranslationCallback();

   @Override
   public final boolean onClearTranslation(View view) {
      // The view is cast to Config to reach its capture manager, so a view of any other type
      // throws ClassCastException.
      CaptureManager manager = ((Config)view).getContentCaptureManager$androidx_compose_ui_ui();
      manager.translateStatus = TranslateStatus.SHOW_ORIGINAL;
      NodeMap nodes = manager.currentNodes();
      Object[] values = nodes.values;
      long[] metadata = nodes.metadata;
      // lastGroup is the index of the last metadata long scanned. A metadata array shorter than
      // two longs skips the loop and returns true at once.
      int lastGroup = metadata.length - 2;
      if (lastGroup >= 0) {
         int group = 0;
         while (true) {
            long slots = metadata[group];
            // groups holding no full slot are skipped
            if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
               // count is 8 for every group except the last, which gets 7. When group equals
               // lastGroup, ~0 >>> 31 is 1. When group is less than lastGroup, the difference is
               // negative, its complement is non-negative, and the shift gives 0.
               int count = 8 - (~(group - lastGroup) >>> 31);
               for (int slot = 0; slot < count; slot++) {
                  // A control byte below 128 has its top bit clear, which marks a full slot, so
                  // other slots are skipped.
                  if ((0xffL & slots) < 128L) {
                     // Slot s of group g lives at values index g * 8 + s. For example, group 2
                     // slot 3 reads index 19.
                     ArrayMapStorage properties = ((NodeEntry)values[(group << 3) + slot]).node.unmerged.properties;
                     Object shown = properties.get(TranslationKeys.SHOWING_TRANSLATED);
                     Object found = null;
                     if (shown == null) {
                        shown = null;
                     }

                     if (shown != null) {
                        // Any non-null flag qualifies here, so clear runs on nodes that show
                        // either the translation or the original.
                        Object actionValue = properties.get(TranslationActions.CLEAR);
                        if (actionValue != null) {
                           found = actionValue;
                        }

                        ActionEntry entry = (ActionEntry)found;
                        if (entry != null) {
                           Function0 action = (Function0)entry.action;
                           if (action != null) {
                              Boolean handled = (Boolean)action.invoke();
                           }
                        }
                     }
                  }

                  // Shifting right by 8 moves the next slot's control byte into the low byte.
                  slots >>= 8;
               }

               // A count short of 8 happens only in the last group, so finishing that group ends
               // the walk.
               if (count != 8) {
                  return true;
               }
            }

            // This also ends the walk when the last group was skipped by the full-slot test.
            if (group == lastGroup) {
               return true;
            }

            group++;
         }
      }

      return true;
   }

   @Override
   public final boolean onHideTranslation(View view) {
      CaptureManager manager = ((Config)view).getContentCaptureManager$androidx_compose_ui_ui();
      manager.translateStatus = TranslateStatus.SHOW_ORIGINAL;
      NodeMap nodes = manager.currentNodes();
      Object[] values = nodes.values;
      long[] metadata = nodes.metadata;
      int lastGroup = metadata.length - 2;
      if (lastGroup >= 0) {
         int group = 0;
         while (true) {
            long slots = metadata[group];
            // groups holding no full slot are skipped
            if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
               int count = 8 - (~(group - lastGroup) >>> 31);
               for (int slot = 0; slot < count; slot++) {
                  if ((0xffL & slots) < 128L) {
                     ArrayMapStorage properties = ((NodeEntry)values[(group << 3) + slot]).node.unmerged.properties;
                     Object shown = properties.get(TranslationKeys.SHOWING_TRANSLATED);
                     Object found = null;
                     if (shown == null) {
                        shown = null;
                     }

                     // Only nodes currently showing the translation are switched back, by calling
                     // SHOW with false.
                     if (Intrinsics.areEqual(shown, Boolean.TRUE)) {
                        Object actionValue = properties.get(TranslationActions.SHOW);
                        if (actionValue != null) {
                           found = actionValue;
                        }

                        ActionEntry entry = (ActionEntry)found;
                        if (entry != null) {
                           Function1 action = (Function1)entry.action;
                           if (action != null) {
                              Boolean handled = (Boolean)action.invoke(Boolean.FALSE);
                           }
                        }
                     }
                  }

                  slots >>= 8;
               }

               if (count != 8) {
                  return true;
               }
            }

            if (group == lastGroup) {
               return true;
            }

            group++;
         }
      }

      return true;
   }

   @Override
   public final boolean onShowTranslation(View view) {
      CaptureManager manager = ((Config)view).getContentCaptureManager$androidx_compose_ui_ui();
      manager.translateStatus = TranslateStatus.SHOW_TRANSLATED;
      NodeMap nodes = manager.currentNodes();
      Object[] values = nodes.values;
      long[] metadata = nodes.metadata;
      int lastGroup = metadata.length - 2;
      if (lastGroup >= 0) {
         int group = 0;
         while (true) {
            long slots = metadata[group];
            // groups holding no full slot are skipped
            if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
               int count = 8 - (~(group - lastGroup) >>> 31);
               for (int slot = 0; slot < count; slot++) {
                  if ((0xffL & slots) < 128L) {
                     ArrayMapStorage properties = ((NodeEntry)values[(group << 3) + slot]).node.unmerged.properties;
                     Object shown = properties.get(TranslationKeys.SHOWING_TRANSLATED);
                     Object found = null;
                     if (shown == null) {
                        shown = null;
                     }

                     // Only nodes flagged false are switched, by calling SHOW with true. Nodes
                     // with no flag are left alone.
                     if (Intrinsics.areEqual(shown, Boolean.FALSE)) {
                        Object actionValue = properties.get(TranslationActions.SHOW);
                        if (actionValue != null) {
                           found = actionValue;
                        }

                        ActionEntry entry = (ActionEntry)found;
                        if (entry != null) {
                           Function1 action = (Function1)entry.action;
                           if (action != null) {
                              Boolean handled = (Boolean)action.invoke(Boolean.TRUE);
                           }
                        }
                     }
                  }

                  slots >>= 8;
               }

               if (count != 8) {
                  return true;
               }
            }

            if (group == lastGroup) {
               return true;
            }

            group++;
         }
      }

      return true;
   }
}
