package unnamed;

import java.util.ArrayList;
import java.util.Objects;

/**
 * The state flow (StateFlowImpl). A new value (not equal to the current one) resumes every
 * collector, on its job's dispatcher; a collector gets the latest value, so fast changes conflate.
 */
public final class MutableUiState implements MutableStateFlow {
    private static final Object NONE = new Object();
    private final ArrayList<um1> collectors = new ArrayList<>();
    private volatile Object value;

    public MutableUiState(Object initial) {
        this.value = initial;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public void setValue(Object update) {
        update(false, null, update);
    }

    @Override
    public boolean compareAndSet(Object expect, Object update) {
        return update(true, expect, update);
    }

    private boolean update(boolean check, Object expect, Object update) {
        ArrayList<um1> targets;
        synchronized (this) {
            if (check && !Objects.equals(value, expect)) {
                return false;
            }
            if (Objects.equals(value, update)) {
                return true;
            }
            value = update;
            targets = new ArrayList<>(collectors);
        }
        for (um1 collector : targets) {
            Cancellable job = collector.l instanceof Cancellable ? (Cancellable) collector.l : null;
            if (job != null) {
                job.dispatcher.dispatch(() -> collector.resume(Unit.INSTANCE));
            } else {
                collector.resume(Unit.INSTANCE);
            }
        }
        return true;
    }

    /**
     * Emits the current value, then each new one, until the collecting job is cancelled. Never
     * completes: returns COROUTINE_SUSPENDED. A um1 with the sign bit of p set is a collector
     * resumed by a change.
     */
    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        um1 state;
        if (continuation instanceof um1 && (((um1) continuation).p & Integer.MIN_VALUE) != 0) {
            state = (um1) continuation;
            state.p &= Integer.MAX_VALUE;
        } else {
            state = new um1(this, continuation);
            state.i = this;
            state.j = collector;
            state.m = NONE;
            state.l = Cancellable.jobOf(continuation);
            synchronized (this) {
                collectors.add(state);
            }
            if (state.l != null) {
                state.k = state.l.registerHandler(true, true, cause -> {
                    synchronized (this) {
                        collectors.remove(state);
                    }
                    return Unit.INSTANCE;
                });
            }
        }
        synchronized (state) {
            Object current = value;
            if ((state.l == null || state.l.isActive()) && !Objects.equals(current, state.m)) {
                state.m = current;
                state.j.emit(current, state);
            }
        }
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    @Override
    public String toString() {
        return "MutableStateFlow(" + value + ")";
    }
}
