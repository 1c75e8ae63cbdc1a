/*
 * Lets its wrapped Iterable be iterated once: the first iterator() hands out the source's
 * iterator, and later calls throw IllegalStateException.
 */
package unnamed;

import java.util.Iterator;

/** A sequence that can be iterated only once (kotlin ConstrainedOnceSequence). */
public final class LineSequence implements Iterable<Object> {
    private Iterable source;

    public LineSequence(Iterable source) {
        this.source = source;
    }

    @Override
    public synchronized Iterator<Object> iterator() {
        if (source == null) {
            throw new IllegalStateException("This sequence can be consumed only once.");
        }
        Iterator<Object> iterator = source.iterator();
        // Dropped under the lock, so any later or concurrent call sees null.
        source = null;
        return iterator;
    }
}
