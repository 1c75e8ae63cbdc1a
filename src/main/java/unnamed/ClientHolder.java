package unnamed;

public abstract class ClientHolder {
    public static final Client client;

    static {
        // One shared client, built once when the class first loads.
        Options options = new Options(13);
        client = new Client(options);
    }
}
