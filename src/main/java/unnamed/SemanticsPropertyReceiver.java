package unnamed;

/** Where semantics properties are set (Compose SemanticsPropertyReceiver). */
public interface SemanticsPropertyReceiver {
    void set(Object key, Object value);
}
