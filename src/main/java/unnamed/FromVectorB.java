package unnamed;

/** More restore functions of the text savers (see FromVectorA). */
public final class FromVectorB extends FromVectorA {
    public FromVectorB(int kind) {
        super(kind);
    }
}
