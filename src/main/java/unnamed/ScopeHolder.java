package unnamed;

public abstract class ScopeHolder {
    public static final ProvidableLocal scope;

    static {
        // One shared table, built once when the class first loads.
        StringTableBuilder options = new StringTableBuilder(16);
        scope = new ProvidableLocal(options);
    }
}
