/*
 * Coroutine body that, once given a scope, starts two child coroutines in it. One runs a reset
 * with the controller, store and config, and the other runs an action with the controller and
 * refresher.
 */
package unnamed;

public final class ResetAndRefreshTask extends SuspendLambda implements Function2 {
    public Object scope;
    public final Controller controller;
    public final SettingsStore store;
    public final Config config;
    public final Target refresher;

    public ResetAndRefreshTask(Controller controller, SettingsStore store, Config config, Target refresher, Continuation continuation) {
        super(2, continuation);
        this.controller = controller;
        this.store = store;
        this.config = config;
        this.refresher = refresher;
    }

    /**
     * Each invocation builds a fresh copy bound to the given scope and runs it at once.
     */
    @Override
    public final Object invoke(Object receiver, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) receiver;
        return ((ResetAndRefreshTask) create((Continuation) completion, coroutineScope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object value) {
        ResetAndRefreshTask task = new ResetAndRefreshTask(this.controller, this.store, this.config, this.refresher, continuation);
        task.scope = value;
        return task;
    }

    /**
     * The two launches are issued back to back without waiting for either, and the value from the
     * second launch is what this body returns.
     */
    @Override
    public final Object invokeSuspend(Object value) {
        ResultKt.throwOnFailure(value);
        CoroutineScope scope = (CoroutineScope) this.scope;
        CoroutineLaunchers.launch(scope, null, new ResetBlock(this.controller, this.store, this.config, null, 11), 3);
        return CoroutineLaunchers.launch(scope, null, new ActionBlock(this.controller, this.refresher, null, 6), 3);
    }
}
