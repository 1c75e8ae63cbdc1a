package unnamed;

/** The origin as a packed offset (Offset.Zero). */
public final class PositionDefaults {
    public static final long origin = 0L;
}
