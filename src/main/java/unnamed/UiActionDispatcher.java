/*
 * A Function1 whose invoke runs one of three cases picked by classId, reading the five Object
 * fields with a different meaning in each case. Case 0 registers a result callback under a string
 * key in a SessionData, gives the key a free integer code if it has none, and delivers any result
 * already waiting. It returns an ActionResult that wraps the SessionBox. Case 1 appends two
 * composable entries to an ActionScope, and case 3 packs the fields into an EffectEntry. The
 * caller must set the fields to the types its case casts them to before calling invoke.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Cases 0, 1 and 3 of ActionDispatcher: the session-box result, the action list and the effect
 * entry. Out of the build until their classes exist.
 */
public final class UiActionDispatcher implements Function1 {
    /**
     * Fixed at construction; it picks the switch case in invoke, so the fields must match this id
     * or the casts throw ClassCastException.
     */
    public final byte classId;
    public Object activity;
    public Object payload;
    public Object context;
    /**
     * In case 0 its value is the Function1 that receives each result delivered for the key.
     */
    public MutableState stateHolder;
    public Object state;

    public UiActionDispatcher(byte b) {
        this.classId = b;
    }

    @Override
    public final Object invoke(Object obj) {
        String str;
        byte b = this.classId;
        ActionResult actionResult = null;
        boolean z = true;
        Unit unit = Unit.INSTANCE;
        switch (b) {
            case 0:
                SessionBox sessionBox = (SessionBox) this.activity;
                SessionData sessionData2 = (SessionData) this.payload;
                String str2 = (String) this.context;
                ControlPanel controlPanel = (ControlPanel) this.state;
                MutableState focusStateFlow = this.stateHolder;
                Scope scope = (Scope) obj;
                // The callback holder and both deliveries below read the state through ref, so
                // they call the function the state holds at that moment.
                CallbackRef ref = new CallbackRef();
                ref.value = focusStateFlow;
                // Orders the writes to ref before any later store that publishes it; the same
                // fence follows each object built here.
                VarHandle.storeStoreFence();
                Bundle bundle = sessionData2.pendingResults;
                Map map = sessionData2.codeToKey;
                LinkedHashMap linkedHashMap = sessionData2.parsedResults;
                // Throws NullPointerException when the key is null, before any map is touched.
                str2.getClass();
                LinkedHashMap linkedHashMap2 = sessionData2.keyToCode;
                Integer num = (Integer) linkedHashMap2.get(str2);
                // The key has no code yet: take numbers from the filtered sequence and use the
                // first one that codeToKey does not hold. Recording it in both maps lets code and
                // key find each other. If the sequence runs out, Errors.fail is called and null is
                // returned.
                if (num == null) {
                    LazyInitializer lazyInitializer = new LazyInitializer((byte) 0);
                    TransformLambda transformLambda = new TransformLambda((byte) 6);
                    transformLambda.source = lazyInitializer;
                    VarHandle.storeStoreFence();
                    FilterSpec filterSpec = new FilterSpec((byte) 2);
                    filterSpec.source = lazyInitializer;
                    filterSpec.predicate = transformLambda;
                    VarHandle.storeStoreFence();
                    Iterator it = ((tz) SequenceUtils.first(filterSpec)).iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            Errors.fail("Sequence contains no element matching the predicate.");
                            return actionResult;
                        }
                        Number number = (Number) it.next();
                        // The int is boxed to Integer here, matching the keys that put stores.
                        if (!map.containsKey(number.intValue())) {
                            int intValue = number.intValue();
                            map.put(intValue, str2);
                            linkedHashMap2.put(str2, Integer.valueOf(intValue));
                            break;
                        }
                    }
                }
                Map map3 = sessionData2.keyToCallback;
                str = str2;
                ValueHolder valueHolder = new ValueHolder();
                valueHolder.ref = ref;
                valueHolder.panel = controlPanel;
                VarHandle.storeStoreFence();
                // Map.put replaces any callback the same key had before.
                map3.put(str, valueHolder);
                // A result parsed before this registration is removed before it is delivered, so
                // it reaches the callback only once.
                if (linkedHashMap.containsKey(str)) {
                    Object obj2 = linkedHashMap.get(str);
                    linkedHashMap.remove(str);
                    ((Function1) ((MutableState) ref.value).getValue()).invoke(obj2);
                }
                // A result saved in the bundle is removed, then turned into a value by
                // controlPanel.restore(data, resultCode) and delivered. It runs after the parsed
                // result above, so a key holding both gets two calls.
                CachedResult cachedResult = bundle.getParcelable(str, CachedResult.class);
                if (cachedResult != null) {
                    bundle.remove(str);
                    int i = cachedResult.resultCode;
                    Object restore = controlPanel.restore(cachedResult.data, i);
                    ((Function1) ((MutableState) ref.value).getValue()).invoke(restore);
                }
                // Records session data, key and panel on the box as its request; the returned
                // ActionResult of kind 0 carries that box.
                PendingRequest pendingRequest = new PendingRequest();
                pendingRequest.handler = sessionData2;
                pendingRequest.label = str;
                pendingRequest.session = controlPanel;
                VarHandle.storeStoreFence();
                sessionBox.request = pendingRequest;
                ActionResult actionResult2 = new ActionResult((byte) 0);
                actionResult2.box = sessionBox;
                VarHandle.storeStoreFence();
                return actionResult2;
            case 1:
                ActionList actionList = (ActionList) this.activity;
                MutableState focusStateFlow2 = this.stateHolder;
                MutableState focusStateFlow3 = (MutableState) this.payload;
                Context context = (Context) this.context;
                ActionTarget actionTarget = (ActionTarget) this.state;
                ActionScope actionScope = (ActionScope) obj;
                // Throws NullPointerException when the argument is null, before anything is added.
                actionScope.getClass();
                LaunchOptions launchOptions = new LaunchOptions((byte) 0);
                launchOptions.actions = actionList;
                launchOptions.stateHolder = focusStateFlow2;
                launchOptions.payload = focusStateFlow3;
                launchOptions.context = context;
                VarHandle.storeStoreFence();
                ComposableLambdaImpl pointerState = new ComposableLambdaImpl(-713899076, true, launchOptions);
                // The two entries go after any entries the list already holds: first the one built
                // from the action list, both states and the context, then the one built from the
                // target.
                ArrayList arrayList = actionScope.entries;
                arrayList.add(pointerState);
                ActionPayload actionPayload = new ActionPayload((byte) 0);
                actionPayload.target = actionTarget;
                VarHandle.storeStoreFence();
                arrayList.add(new ComposableLambdaImpl(-1223638619, true, actionPayload));
                return unit;
            case 3:
                Object obj3 = this.activity;
                Set set = (Set) this.payload;
                Set set2 = (Set) this.context;
                MutableState focusStateFlow5 = this.stateHolder;
                MutableState focusStateFlow6 = (MutableState) this.state;
                Scope scope2 = (Scope) obj;
                // The five fields are copied as they are; the obj argument is cast but not stored.
                EffectEntry effectEntry = new EffectEntry();
                effectEntry.source = obj3;
                effectEntry.firstSet = set;
                effectEntry.secondSet = set2;
                effectEntry.firstState = focusStateFlow5;
                effectEntry.secondState = focusStateFlow6;
                VarHandle.storeStoreFence();
                return effectEntry;
        }
        // Id 2 and any other id end here.
        throw new IllegalArgumentException("Only ids 0, 1 and 3");
    }
}
