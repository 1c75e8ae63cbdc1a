/*
 * Splits text into lines at \n, \r or \r\n and never includes the delimiter in a line. hasNext
 * finds the next line and caches its end, and next returns it and moves past the delimiter. A
 * trailing delimiter gives a final empty line, and empty text gives one empty line.
 */
package unnamed;

import java.util.Iterator;

public final class LineIterator implements Iterator, ReadOnlyMarker {

    public final String text;

    /**
     * The state is 0 when the next line must be found, 1 when it is cached and 2 when the text is
     * used up.
     */
    public int state;

    public int position;

    public int lineEnd;

    /**
     * After the last line this holds -1, which marks that no delimiter followed; hasNext then
     * moves to state 2.
     */
    public int delimiterLength;

    public LineIterator(String text) {
        super();
        this.text = text;
    }

    @Override
    public final boolean hasNext() {
        final int currentState = this.state;
        boolean result = true;
        if (currentState != 0) {
            if (currentState != 1) {
                result = false;
            }
        }
        else {
            int delimiter = -1;
            if (this.delimiterLength < 0) {
                this.state = 2;
                result = false;
            }
            else {
                final String text = this.text;
                int end = text.length();
                final int length = text.length();
                final int start = this.position;
                for (int i = start; i < length; ++i) {
                    final char ch = text.charAt(i);
                    if (ch == '\n' || ch == '\r') {
                        delimiter = 1;
                        // A \r followed by \n counts as one two-character delimiter. For "a\r\nb",
                        // end is 1 and the length is 2, so next resumes at 3.
                        if (ch == '\r') {
                            final int next = i + 1;
                            if (next < text.length() && text.charAt(next) == '\n') {
                                delimiter = 2;
                            }
                        }
                        end = i;
                        break;
                    }
                }
                this.state = 1;
                this.delimiterLength = delimiter;
                this.lineEnd = end;
            }
        }
        return result;
    }

    @Override
    public final Object next() {
        if (this.hasNext()) {
            this.state = 0;
            final int lineEnd = this.lineEnd;
            final int position = this.position;
            // For the last line the position ends up at the text length minus 1, but it is not
            // read again because the -1 length ends iteration.
            this.position = this.delimiterLength + lineEnd;
            return this.text.subSequence(position, lineEnd).toString();
        }
        CoroutineUtils.noSuchElement();
        return null;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
