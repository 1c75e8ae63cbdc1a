package unnamed;

/** Save functions of the text savers, by kind: here the value is saved as it is. */
public class ToVectorA implements Function2 {
    public final int kind;

    public ToVectorA(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object value) {
        return value;
    }
}
