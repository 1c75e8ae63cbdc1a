package unnamed;

/** More save functions of the text savers (see ToVectorA). */
public final class ToVectorB extends ToVectorA {
    public ToVectorB(int kind) {
        super(kind);
    }
}
