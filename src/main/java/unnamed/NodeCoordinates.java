package unnamed;

/** The coordinates of a placed layout (Compose LayoutCoordinates). */
public interface NodeCoordinates {
}
