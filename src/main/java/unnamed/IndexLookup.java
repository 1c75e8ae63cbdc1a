package unnamed;

import java.util.Map;

/** The index of each item key of a lazy layout (Compose LazyLayoutKeyIndexMap). */
public final class IndexLookup {
    public final Map<Object, Integer> indices;

    public IndexLookup(Map<Object, Integer> indices) {
        this.indices = indices;
    }

    /** The key's index, -1 for a key not in the layout. */
    public Integer lookup(Object key) {
        return indices.getOrDefault(key, -1);
    }
}
