package unnamed;

/** The factory of reflected callables (kotlin Reflection.factory): a property reference is its own descriptor. */
public final class Reflections {
    public static final Reflections factory = new Reflections();

    private Reflections() {
    }
}
