package unnamed;

public final class ToggleController {
   public Continuation job;
   public final ToggleStateHolder scope;
   public final ToggleFlags loading;


   public ToggleController(ToggleStateHolder scope) {
      this.scope = scope;
      this.loading = new ToggleFlags(Boolean.FALSE);
   }

   /**
    * Clears only busy. The loading flag is left as it is.
    */
   public final void reset() {
      this.loading.busy.setValue(Boolean.FALSE);
   }

   /**
    * True while either the loading flag or the busy flag is set.
    */
   public final boolean isBusy() {
      ToggleFlags flags = this.loading;
      boolean busy = (Boolean) flags.loading.getValue();
      if(!busy) {
         busy = (Boolean) flags.busy.getValue();
         if(!busy) {
            return false;
         }
      }

      return true;
   }

   public final Object execute(ToggleAction action, Continuation continuation) {
      ResetLambda resetLambda = new ResetLambda(this, null, 1);
      ExecuteSuspend block = new ExecuteSuspend(this, action, resetLambda, null, 1);
      ToggleStateHolder scope = this.scope;
      ToggleBlock toggleBlock = new ToggleBlock(action, scope, block, null);
      Object result = CoroutineLaunchers.coroutineScope(toggleBlock, continuation);
      // Passes COROUTINE_SUSPENDED through so the caller suspends as well. Any other result
      // completes with Unit.
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
   }
}
