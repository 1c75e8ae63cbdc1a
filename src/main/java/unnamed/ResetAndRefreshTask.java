package unnamed;

/**
 * Launches two coroutines in the received scope and returns the second one's job. Neither is
 * awaited, and no order between them is enforced here.
 */
public final class ResetAndRefreshTask extends SuspendLambda implements Function2 {
    public Object scope;
    public final Controller $view;
    public final SettingsStore $surface;
    public final Config $dispatcher;
    public final Target $onRequestSurface;

    public ResetAndRefreshTask(Controller view, SettingsStore surface, Config dispatcher, Target onRequestSurface, Continuation continuation) {
        super(2, continuation);
        this.$view = view;
        this.$surface = surface;
        this.$dispatcher = dispatcher;
        this.$onRequestSurface = onRequestSurface;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        return ((ResetAndRefreshTask) create((Continuation) obj2, coroutineScope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object value) {
        // The copy carries the same four captured values; the scope is set afterwards from the
        // passed value.
        ResetAndRefreshTask task = new ResetAndRefreshTask(this.$view, this.$surface, this.$dispatcher, this.$onRequestSurface, continuation);
        task.scope = value;
        return task;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        ResultKt.throwOnFailure(value);
        CoroutineScope scope = (CoroutineScope) this.scope;
        CoroutineLaunchers.launch(scope, null, new ResetBlock(this.$view, this.$surface, this.$dispatcher, null, 11), 3);
        return CoroutineLaunchers.launch(scope, null, new ActionBlock(this.$view, this.$onRequestSurface, null, 6), 3);
    }
}
