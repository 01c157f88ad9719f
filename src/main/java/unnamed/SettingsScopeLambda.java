/*
 * Content builder for a settings LazyColumn. It appends up to four composable items to the
 * collector's item list, in the order header, entries section, footer and expanded content. Each
 * item captures the same snapshot, coroutine scope and repository. Which items appear depends only
 * on hasHeader, the entry count, hasFooter and expanded.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;

public final class SettingsScopeLambda implements Function1 {

    public SettingsSnapshot isLast;
    public CoroutineScope settings;
    public CameraSettingsRepository repository;
    public boolean hasHeader;
    public ArrayList entries;
    public boolean hasFooter;
    public boolean expanded;

    @Override
    public final Object invoke(Object $this$LazyColumn) {
        ItemCollector contentBuilder0 = (ItemCollector) $this$LazyColumn;
        ArrayList arrayList0 = contentBuilder0.items;
        if (this.hasHeader) {
            SettingsContentLambda function40 = new SettingsContentLambda((byte) 0);
            function40.uiState = this.isLast;
            function40.settings = this.settings;
            function40.callbacks = this.repository;
            // The fence keeps the capture stores ordered before the lambda is wrapped and added.
            VarHandle.storeStoreFence();
            arrayList0.add(new ComposableLambdaImpl(995521096, true, function40));
        }
        // The entries section needs at least two entries; with zero or one it is left out.
        if (this.entries.size() > 1) {
            ComposableLambda3 function30 = new ComposableLambda3((byte) 1);
            function30.capture1 = this.entries;
            function30.capture2 = this.isLast;
            function30.capture3 = this.settings;
            function30.capture4 = this.repository;
            VarHandle.storeStoreFence();
            arrayList0.add(new ComposableLambdaImpl(482985599, true, function30));
        }
        // The footer needs both flags.
        if (this.hasFooter && this.expanded) {
            SettingsContentLambda function31 = new SettingsContentLambda((byte) 1);
            function31.uiState = this.isLast;
            function31.settings = this.settings;
            function31.callbacks = this.repository;
            VarHandle.storeStoreFence();
            arrayList0.add(new ComposableLambdaImpl(-1996494208, true, function31));
        }
        // This item depends only on expanded. With hasHeader true, three entries, hasFooter false
        // and expanded true, the list gets the header, the entries section and this item.
        if (this.expanded) {
            SettingsContentLambda function32 = new SettingsContentLambda((byte) 2);
            function32.uiState = this.isLast;
            function32.settings = this.settings;
            function32.callbacks = this.repository;
            VarHandle.storeStoreFence();
            arrayList0.add(new ComposableLambdaImpl(-181006719, true, function32));
        }
        return Unit.INSTANCE;
    }
}
