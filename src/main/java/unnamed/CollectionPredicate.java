/*
 * SettingsUpdate function whose behaviour depends on mode. Modes 0 and 1 return whether the
 * argument is in collection. Any other mode treats the argument as a List and keeps only the
 * elements also in collection, returning whether the list changed. For example, [a,b] with
 * collection {a} becomes [a] and gives true.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public final class CollectionPredicate implements SettingsUpdate {
    public final int mode;
    public final Collection collection;

    public CollectionPredicate(final int mode, final Collection collection) {
        this.mode = mode;
        this.collection = collection;
    }

    @Override
    public final Object invoke(final Object value) {
        switch (this.mode) {
            default: {
                return ((List) value).retainAll(this.collection);
            }
            case 1: {
                return this.collection.contains(value);
            }
            case 0: {
                return this.collection.contains(value);
            }
        }
    }
}
