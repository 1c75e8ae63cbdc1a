package unnamed;

/** Applies changes to the node tree (Compose Applier). */
public interface WriteBuffer {
}
