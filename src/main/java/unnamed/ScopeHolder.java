package unnamed;

public abstract class ScopeHolder {
    public static final StringTable scope;

    static {
        // One shared table, built once when the class first loads.
        Options options = new Options(16);
        scope = new StringTable(options);
    }
}
