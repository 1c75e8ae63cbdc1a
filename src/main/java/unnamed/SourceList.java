package unnamed;

import java.util.LinkedHashMap;

/** The semantics properties of a node (Compose SemanticsConfiguration). */
public final class SourceList implements SemanticsPropertyReceiver {
    public final LinkedHashMap<Object, Object> properties = new LinkedHashMap<>();

    @Override
    public void set(Object key, Object value) {
        properties.put(key, value);
    }
}
