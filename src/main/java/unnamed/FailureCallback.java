/*
 * A pending coroutine state that receives a failure cause through onFailure.
 */
package unnamed;

import kotlinx.coroutines.NotCompleted;

public interface FailureCallback extends NotCompleted {
    void onFailure(Throwable cause);
}
