package unnamed;

/** The short name under which part of the code reads Unit.INSTANCE (the same object). */
public final class dx1 {
    public static final Unit a = Unit.INSTANCE;
}
