/*
 * A job singleton that never cancels or completes. cancel does nothing, isActive is always true,
 * and every handler registration returns NoOpHandle without keeping the handler. Asking for its
 * cancellation exception throws, and so does join.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class NonCancellableJob extends AbstractJob implements Job {
   public static final NonCancellableJob INSTANCE = new NonCancellableJob(Job.KEY);

   @Override
   public final void cancel(CancellationException cause) {
   }

   @Override
   public final boolean isActive() {
      return true;
   }

   @Override
   public final DisposableHandle invokeOnCompletion(Cancellable child) {
      return NoOpHandle.INSTANCE;
   }

   @Override
   public final CancellationException getCancellationException() {
      throw new IllegalStateException("This job is always active");
   }

   @Override
   public final String toString() {
      return "NonCancellable";
   }

   @Override
   public final Object join(Continuation continuation) {
      throw new UnsupportedOperationException("This job is always active");
   }

   @Override
   public final DisposableHandle invokeOnCancellation(Function1 handler) {
      return NoOpHandle.INSTANCE;
   }

   public NonCancellableJob(ContextKey key) {
      super(key);
   }

   /**
    * Returns false because there is nothing to start: the job counts as active from construction.
    */
   @Override
   public final boolean start() {
      return false;
   }

   @Override
   public final DisposableHandle registerHandler(boolean onCancelling, boolean invokeImmediately, Function1 handler) {
      return NoOpHandle.INSTANCE;
   }
}
