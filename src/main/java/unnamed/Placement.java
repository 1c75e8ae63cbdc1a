package unnamed;

/** The value PlacementNodes pass down (compared with equals). */
public final class Placement {
}
