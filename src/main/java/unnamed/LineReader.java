/*
 * Turns a BufferedReader into an Iterable of its lines, each read with readLine only when hasNext
 * or next asks; iterators from repeated iterator() calls share the one reader and its position.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Iterator;
import java.util.NoSuchElementException;

/** The lines of a reader, read one at a time as they are iterated (kotlin LinesSequence). */
public final class LineReader implements Iterable<String> {
    public final int kind;
    public final BufferedReader reader;

    public LineReader(int kind, BufferedReader reader) {
        this.kind = kind;
        this.reader = reader;
    }

    @Override
    public Iterator<String> iterator() {
        return new Iterator<String>() {
            private String next;
            private boolean done;

            @Override
            public boolean hasNext() {
                // Reads only when no line is cached and the end was not yet seen, so repeated
                // hasNext calls never skip a line.
                if (next == null && !done) {
                    try {
                        next = reader.readLine();
                    } catch (IOException e) {
                        // Iterator methods cannot throw checked exceptions, so the IOException is
                        // wrapped.
                        throw new UncheckedIOException(e);
                    }
                    done = next == null;
                }
                return next != null;
            }

            @Override
            public String next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                String line = next;
                // Clearing the cache makes the following hasNext read a fresh line.
                next = null;
                return line;
            }
        };
    }
}
