/*
 * A suspend lambda that, when invoked with a session, passes that session along with its captured
 * scope, state, both steps and the composable callback to FlowSupport.handleSession, adding no
 * logic of its own.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class CoverSyncLambda(
    private val scope: CoroutineScope,
    private val state: CoverState,
    private val firstStep: Callback,
    private val callback: ComposableLambda2,
    private val secondStep: Callback,
) : suspend (SessionHolder) -> Unit {

    override suspend fun invoke(session: SessionHolder) {
        FlowSupport.handleSession(
            session,
            scope,
            state,
            firstStep,
            callback,
            secondStep,
        )
    }
}
