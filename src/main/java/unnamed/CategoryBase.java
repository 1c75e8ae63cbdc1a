package unnamed;

/**
 * The base of Category: an optional name and an int kind. Nothing reads either.
 */
public abstract class CategoryBase {
    public final String name;
    public final int kind;

    protected CategoryBase(String name, int kind) {
        this.name = name;
        this.kind = kind;
    }
}
