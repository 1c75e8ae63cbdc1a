/*
 * A suspend lambda that calls Controller.reset with the store and config it captured. It finishes
 * in a single step without suspending.
 */
package unnamed;

/** The reset half of ResetAndRefreshTask (kind 11): the controller resets from the store and config. */
public final class ResetBlock extends SuspendLambda implements Function2 {
    public final Controller view;
    public final SettingsStore store;
    public final Config config;
    public final int kind;

    public ResetBlock(Controller view, SettingsStore store, Config config, Continuation continuation, int kind) {
        super(2, continuation);
        this.view = view;
        this.store = store;
        this.config = config;
        this.kind = kind;
    }

    @Override
    public Continuation create(Continuation continuation, Object scope) {
        // Each launch gets its own copy holding the same captured values and the new continuation.
        return new ResetBlock(view, store, config, continuation, kind);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // A failed incoming result is rethrown here, so the reset does not run.
        ResultKt.throwOnFailure(result);
        view.reset(store, config);
        return Unit.INSTANCE;
    }
}
