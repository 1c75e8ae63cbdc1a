package unnamed;

/** A flow that always has a current value (kotlinx StateFlow). */
public interface StateFlow extends Flow {
    Object getValue();

    /**
     * Calls onValue with the current value at once and then, on the main thread, with each new
     * value; the returned function stops it.
     */
    default Function0 addListener(Function1 onValue) {
        Cancellable job = new Cancellable(MainDispatcher.INSTANCE, null);
        collect((value, continuation) -> onValue.invoke(value), job);
        return () -> {
            job.cancel(null);
            return Unit.INSTANCE;
        };
    }
}
