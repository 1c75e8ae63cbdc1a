package unnamed;

/** Marks a collection or iterator that is read-only from Kotlin (KMappedMarker). */
public interface ReadOnlyMarker {
}
