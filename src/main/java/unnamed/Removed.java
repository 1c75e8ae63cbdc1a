/*
 * Immutable wrapper marking an entry as removed; toString prints Removed[entry].
 */
package unnamed;

public final class Removed {
    public final Entry entry;

    public Removed(Entry entry) {
        this.entry = entry;
    }

    @Override
    public final String toString() {
        return "Removed[" + entry + ']';
    }
}
