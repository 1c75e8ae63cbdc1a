package unnamed;

/** A shared spec chosen by kind (Defaults.DEFAULT_SPEC is kind 29). */
public final class Spec {
    public final int kind;

    public Spec(int kind) {
        this.kind = kind;
    }
}
