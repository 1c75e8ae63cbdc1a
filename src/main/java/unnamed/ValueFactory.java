package unnamed;

/** Builds the default Density: 1 pixel per dp (Compose Density(1f)). */
public final class ValueFactory {
    public static Density create() {
        return () -> 1f;
    }
}
