package unnamed;

import java.util.ArrayList;
import java.util.Objects;

/**
 * The state flow (StateFlowImpl). A new value (not equal to the current one) resumes every
 * collector, on its job's dispatcher; a collector gets the latest value, so fast changes conflate.
 */
public final class MutableUiState implements MutableStateFlow {
    private static final Object NONE = new Object();
    private final ArrayList<CollectContinuation> collectors = new ArrayList<>();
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
        ArrayList<CollectContinuation> targets;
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
        for (CollectContinuation collector : targets) {
            Cancellable job = collector.job instanceof Cancellable ? (Cancellable) collector.job : null;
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
     * completes: returns COROUTINE_SUSPENDED. A CollectContinuation with the sign bit of label set is
     * a collector resumed by a change.
     */
    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        CollectContinuation state;
        if (continuation instanceof CollectContinuation && (((CollectContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            state = (CollectContinuation) continuation;
            state.label &= Integer.MAX_VALUE;
        } else {
            state = new CollectContinuation(this, continuation);
            state.flow = this;
            state.collector = collector;
            state.lastValue = NONE;
            state.job = Cancellable.jobOf(continuation);
            synchronized (this) {
                collectors.add(state);
            }
            if (state.job != null) {
                state.cancelHandle = state.job.registerHandler(true, true, cause -> {
                    synchronized (this) {
                        collectors.remove(state);
                    }
                    return Unit.INSTANCE;
                });
            }
        }
        synchronized (state) {
            Object current = value;
            if ((state.job == null || state.job.isActive()) && !Objects.equals(current, state.lastValue)) {
                state.lastValue = current;
                state.collector.emit(current, state);
            }
        }
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    @Override
    public String toString() {
        return "MutableStateFlow(" + value + ")";
    }
}
