package unnamed;

/**
 * A saved favourite peer, persisted in the "favorites" preference as a JSON array of these five
 * keys.
 */
public final class Favorite {
    public final String fingerprint;
    public final String alias;
    public final String host;
    public final int port;
    public final boolean useHttps;

    public Favorite(String fingerprint, String alias, String host, int port, boolean useHttps) {
        this.fingerprint = fingerprint;
        this.alias = alias;
        this.host = host;
        this.port = port;
        this.useHttps = useHttps;
    }
}
