package unnamed;

import java.util.concurrent.CancellationException;

/**
 * A cancellation thrown to end a flow collection early. The owner field records the FlowOwner it
 * was created for and is not serialized.
 */
public final class AbortFlowException extends CancellationException {
    public final transient Object owner;

    public AbortFlowException(final FlowCollector owner) {
        super("Flow was aborted, no more elements needed");
        this.owner = owner;
    }

    // Thrown only to stop collection, so no stack trace is recorded
    @Override
    public final Throwable fillInStackTrace() {
        this.setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
