/*
 * Connects a preview source, a converter and a state holder. The SessionState lives in
 * styleProvider, and its SessionJob is registered in source.jobs; both happen once.
 */
package unnamed;

import androidx.compose.animation.core.AnimationVector;
import kotlin.jvm.functions.Function1;

import java.lang.invoke.VarHandle;

public final class SessionResolver {

    public Converter session;
    public StyleProvider styleProvider;
    public PreviewSource source;

    // Creates and registers the state on first use, then updates it on every call.
    public final SessionState resolve(Function1 initial, Object animationHandlerWrapper, AnimationVector classBagOfClasses, Function1 applyConfigurations) {
        Converter session = this.session;
        PreviewSource cacheByteBudget = this.source;
        StyleProvider state17 = this.styleProvider;
        SessionState sessionState8 = (SessionState) state17.getValue();
        if (sessionState8 == null) {
            // Two fresh keys from source.keys are each passed through applyConfigurations. The
            // first result becomes the job's initial value; the second is converted by
            // session.toVector and reset.
            Object initialValue = applyConfigurations.invoke(cacheByteBudget.keys.newKey());
            Object variableVariation = applyConfigurations.invoke(cacheByteBudget.keys.newKey());
            AnimationVector vector = (AnimationVector) session.toVector.invoke(variableVariation);
            vector.reset();
            SessionJob sessionJob3 = new SessionJob(cacheByteBudget, initialValue, vector, session);
            sessionState8 = new SessionState();
            sessionState8.resolver = this;
            sessionState8.job = sessionJob3;
            sessionState8.activity = initial;
            sessionState8.callback = applyConfigurations;
            // The fence orders the state's field stores before setValue publishes it.
            VarHandle.storeStoreFence();
            state17.setValue(sessionState8);
            // The job is added only here, so repeated calls do not register it twice.
            cacheByteBudget.jobs.add(sessionJob3);
        }
        sessionState8.callback = applyConfigurations;
        sessionState8.activity = initial;
        SessionState sessionState = sessionState8;
        // update gets the source's current version along with the two other arguments on every
        // call.
        sessionState.update(cacheByteBudget.version(), animationHandlerWrapper, classBagOfClasses);
        return sessionState;
    }
}
