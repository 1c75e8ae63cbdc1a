package unnamed;

/** A composition an operation acts on (Compose Composition). */
public interface OpTarget {
}
