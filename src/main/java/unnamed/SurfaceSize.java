package unnamed;

/** The size of a render surface. */
public interface SurfaceSize {
}
