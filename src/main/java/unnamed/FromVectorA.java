package unnamed;

/** Restore functions of the text savers, by kind: here the saved form is the value. */
public class FromVectorA implements Function1 {
    public final int kind;

    public FromVectorA(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object saved) {
        return saved;
    }
}
