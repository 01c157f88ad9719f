/*
 * Runs the dispatcher's work inline once started. Before that, it hands a DispatchTask to the
 * dispatcher's executor.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class TaskRunner {
   public TaskDispatcher dispatcher;
   public boolean started;
   public volatile StateHolder cachedState;
   public volatile PendingWrite writer;

   public final void dispatch() {
      TaskDispatcher dispatcher = this.dispatcher;
      if (this.started) {
         dispatcher.runInline();
      } else {
         try {
            DispatchTask task = new DispatchTask();
            task.runner = this;
            // Publishes task.runner before the executor can run the task.
            VarHandle.storeStoreFence();
            dispatcher.executor.execute(task);
         } catch (Throwable e) {
            // A failure to create or submit the task goes to dispatcher.fail.
            dispatcher.fail(e);
         }

      }
   }
}
