package unnamed;

/**
 * Default-value factories of composition locals, chosen by kind: 19 gives the English strings;
 * a local of any other kind has no default and must be provided.
 */
public final class StringTableBuilder implements Function0 {
    public final int kind;

    public StringTableBuilder(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 19) {
            return Localization.english;
        }
        throw new IllegalStateException("CompositionLocal of kind " + this.kind + " not present");
    }
}
