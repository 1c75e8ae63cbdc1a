package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/** The semantics id counter (Compose SemanticsModifier's lastIdentifier). */
public final class IdCounters {
    public static final AtomicInteger counter = new AtomicInteger(0);
}
