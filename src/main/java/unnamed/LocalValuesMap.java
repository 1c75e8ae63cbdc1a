package unnamed;

import java.util.IdentityHashMap;

/** Stands in for the Compose runtime's PersistentCompositionLocalMap: the locals provided at a point of the tree (never changed in place). */
public final class LocalValuesMap {
    public static final LocalValuesMap EMPTY = new LocalValuesMap(new IdentityHashMap<>());

    private final IdentityHashMap<Object, Object> values;

    private LocalValuesMap(IdentityHashMap<Object, Object> values) {
        this.values = values;
    }

    public boolean contains(Object local) {
        return values.containsKey(local);
    }

    public Object get(Object local) {
        return values.get(local);
    }

    public LocalValuesMap plus(Object local, Object value) {
        IdentityHashMap<Object, Object> copy = new IdentityHashMap<>(values);
        copy.put(local, value);
        return new LocalValuesMap(copy);
    }
}
