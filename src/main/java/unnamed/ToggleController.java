/*
 * Holds a visibility toggle with current and target flags in transition. reset clears only the
 * target, and isVisible reads both flags. execute runs an action inside a coroutine scope through
 * ToggleBlock, which receives the action, the mutex holder and a block.
 */
package unnamed;

public final class ToggleController {
   public Continuation job;
   public final ToggleStateHolder mutex;
   public final ToggleFlags transition;


   public ToggleController(ToggleStateHolder mutex) {
      this.mutex = mutex;
      // Both flags are read through transition, and reset sets the target back to FALSE.
      this.transition = new ToggleFlags(Boolean.FALSE);
   }

   /**
    * Clears only the target visibility. The current one is left as it is.
    */
   public final void reset() {
      this.transition.target.setValue(Boolean.FALSE);
   }

   /**
    * True while either the current or the target visibility is set.
    */
   public final boolean isVisible() {
      ToggleFlags transition = this.transition;
      boolean visible = (Boolean) transition.current.getValue();
      if(!visible) {
         visible = (Boolean) transition.target.getValue();
         if(!visible) {
            return false;
         }
      }

      return true;
   }

   public final Object execute(ToggleAction action, Continuation continuation) {
      ResetLambda resetLambda = new ResetLambda(this, null, 1);
      // resetLambda is bound to this controller and handed to the block along with the action.
      ExecuteSuspend block = new ExecuteSuspend(this, action, resetLambda, null, 1);
      ToggleStateHolder mutex = this.mutex;
      ToggleBlock toggleBlock = new ToggleBlock(action, mutex, block, null);
      Object result = CoroutineLaunchers.coroutineScope(toggleBlock, continuation);
      // The suspension marker is passed back so the caller suspends too; any completed result is
      // reported as Unit.
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
   }
}
