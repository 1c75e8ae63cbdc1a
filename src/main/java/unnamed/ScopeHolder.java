package unnamed;

public abstract class ScopeHolder {
    public static final ProvidableLocal scope;

    static {
        // A local with no default (kind 16): reading it where nothing provides it fails.
        StringTableBuilder defaultFactory = new StringTableBuilder(16);
        scope = new ProvidableLocal(defaultFactory);
    }
}
