package unnamed;

/** A holder of a StyleValue read at each paint, so a later change shows in the next paint. */
public final class StyleSpec {
    public StyleValue value;
}
