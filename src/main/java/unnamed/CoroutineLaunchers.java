package unnamed;

/** launch, viewModelScope and coroutineScope for the Java-side coroutines. */
public final class CoroutineLaunchers {
    private static final String SCOPE_KEY = "viewModelScope";

    /**
     * Starts block as a child of the scope's job on context (or, with bit 1 of mask set or a null
     * context, on the scope's dispatcher) and returns its job.
     */
    public static LaunchedJob launch(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        CoroutineContext dispatcher = (mask & 1) == 0 && context != null ? context : scope.getCoroutineContext();
        LaunchedJob job = new LaunchedJob(dispatcher, scope.getScopeJob(), block);
        dispatcher.dispatch(job);
        return job;
    }

    /** The view model's scope (main dispatcher), created once and cancelled when the view model is cleared. */
    public static CoroutineScope appScope(ScopedViewModel viewModel) {
        synchronized (viewModel) {
            Object scope = viewModel.getCloseable(SCOPE_KEY);
            if (scope == null) {
                AppCoroutineScope created = new AppCoroutineScope(MainDispatcher.INSTANCE);
                viewModel.addCloseable(SCOPE_KEY, created);
                scope = created;
            }
            return (CoroutineScope) scope;
        }
    }

    /**
     * Runs block now in a child scope of the caller's job, waits for the coroutines it launched, and
     * returns its result (rethrowing a failure). A block that suspends makes this return
     * COROUTINE_SUSPENDED; continuation is resumed when the scope completes.
     */
    public static Object coroutineScope(Function2 block, Continuation continuation) {
        Cancellable parent = Cancellable.jobOf(continuation);
        Cancellable scope = new Cancellable(parent != null ? parent.dispatcher : IoDispatcher.INSTANCE, parent);
        Object result;
        try {
            result = block.invoke(scope, scope);
        } catch (Throwable e) {
            result = new ResultFailure(e);
        }
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            scope.invokeOnCancellation(cause -> {
                if (continuation != null) {
                    continuation.resume(scope.getState());
                }
                return Unit.INSTANCE;
            });
            return result;
        }
        scope.resume(result);
        scope.join(continuation);
        Object state = scope.getState();
        if (state instanceof ResultFailure) {
            throw CoroutineLaunchers.<RuntimeException>sneaky(((ResultFailure) state).exception);
        }
        return state;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneaky(Throwable e) throws T {
        throw (T) e;
    }
}
