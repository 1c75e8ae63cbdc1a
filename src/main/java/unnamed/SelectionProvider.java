package unnamed;

/** Gives the position of a selection handle, a packed Offset (Compose OffsetProvider). */
public interface SelectionProvider {
    long getOffset();
}
