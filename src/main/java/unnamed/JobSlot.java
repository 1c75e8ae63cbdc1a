package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds the job currently running for a slot; a new one takes over from it (UpdateTask label 1).
 */
public final class JobSlot {
    public final AtomicReference job = new AtomicReference();
}
