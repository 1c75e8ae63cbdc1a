package unnamed;

/** Base of the compiled lambda classes (kotlin.jvm.internal.Lambda): keeps the arity. */
public abstract class Lambda {
    public final int arity;

    public Lambda(int arity) {
        this.arity = arity;
    }

    @Override
    public String toString() {
        return "lambda/" + arity;
    }
}
