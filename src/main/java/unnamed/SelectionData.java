package unnamed;

/** A selection handle's semantics (Compose SelectionHandleInfo): which handle, where (packed Offset), its direction, and whether it shows. */
public record SelectionData(SelectionAnchor handle, long position, HandleDirection anchor, boolean visible) {
}
