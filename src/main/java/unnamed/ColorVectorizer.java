package unnamed;

/** The save function of the float saver (see ToVectorA). */
public final class ColorVectorizer extends ToVectorA {
    public static final ColorVectorizer INSTANCE = new ColorVectorizer();

    private ColorVectorizer() {
        super(0);
    }
}
