package unnamed;

/** A mutable boolean captured by a lambda (kotlin Ref.BooleanRef). */
public final class BoundsFlag {
    public boolean value;
}
