package unnamed;

/** Stands in for the Compose renderer's DefaultFillType (PathFillType.NonZero = 0). */
public final class cy1 {
    public static final int a = 0;
}
