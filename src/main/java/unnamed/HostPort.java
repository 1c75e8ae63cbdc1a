/*
 * A two-value pair compared by value, with null allowed in either slot.
 */
package unnamed;

import java.util.Objects;

/** A pair of values (kotlin Pair). */
public final class HostPort {
    public final Object first;
    public final Object second;

    public HostPort(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof HostPort && Objects.equals(first, ((HostPort) other).first) && Objects.equals(second, ((HostPort) other).second);
    }

    @Override
    public int hashCode() {
        // A null hashes to 0, so first "a" with second null gives 97 * 31 + 0 = 3007.
        return Objects.hashCode(first) * 31 + Objects.hashCode(second);
    }

    @Override
    public String toString() {
        return "(" + first + ", " + second + ")";
    }
}
