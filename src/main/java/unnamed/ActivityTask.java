/*
 * Defers a call to ActivityUtils.runAfterUnlock: invoke reads the stored flag, activity, options
 * and context, builds a new ActivityAction holding the context and options, and passes it on,
 * returning Unit.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import java.lang.invoke.VarHandle;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * Every variant runs an ActivityAction after unlocking, with the same fields, and differs only in the
 * ActivityAction kind (4, 3 or 0). The fields must be set before invoke.
 */
public final class ActivityTask implements Function0 {
    /**
     * Chosen at construction and never changed; only 0 and 1 have their own branches.
     */
    public final byte variant;

    /**
     * Passed straight through as runAfterUnlock's second argument.
     */
    public boolean flag;

    public Activity activity;

    public LabeledItem options;

    public Context context;

    public ActivityTask(byte variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        byte variant = this.variant;
        Unit unit = Unit.INSTANCE;
        // For example variant 1 builds ActivityAction kind 3, while variant 2 or -1 falls to the
        // default branch and builds kind 0.
        switch (variant) {
            case 0: {
                boolean portrait = this.flag;
                Activity activity = this.activity;
                LabeledItem options = this.options;
                Context context = this.context;
                ActivityAction action = new ActivityAction((byte) 4);
                action.context = context;
                action.options = options;
                // Orders the stores into the action's fields before it is handed on, so code that
                // receives the action on another thread sees context and options already set.
                VarHandle.storeStoreFence();
                ActivityUtils.runAfterUnlock(activity, portrait, action);
                return unit;
            }
            case 1: {
                boolean portrait = this.flag;
                Activity activity = this.activity;
                LabeledItem options = this.options;
                Context context = this.context;
                ActivityAction action = new ActivityAction((byte) 3);
                action.context = context;
                action.options = options;
                VarHandle.storeStoreFence();
                ActivityUtils.runAfterUnlock(activity, portrait, action);
                return unit;
            }
            // Every variant except 0 and 1 lands here.
            default: {
                boolean portrait = this.flag;
                Activity activity = this.activity;
                LabeledItem options = this.options;
                Context context = this.context;
                ActivityAction action = new ActivityAction((byte) 0);
                action.context = context;
                action.options = options;
                VarHandle.storeStoreFence();
                ActivityUtils.runAfterUnlock(activity, portrait, action);
                return unit;
            }
        }
    }
}
