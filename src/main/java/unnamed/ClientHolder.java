package unnamed;

public abstract class ClientHolder {
    public static final ProvidableLocal client;

    static {
        // One shared client, built once when the class first loads.
        StringTableBuilder options = new StringTableBuilder(13);
        client = new ProvidableLocal(options);
    }
}
