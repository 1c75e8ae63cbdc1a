package unnamed;

/**
 * One channel of a discovered peer. outbound is the native reachability note ("untested" until a
 * send was tried).
 */
public final class PeerEndpoint {
    public final String ip;
    public final int port;
    public final Protocol protocol;
    public final String outbound;

    public PeerEndpoint(String ip, int port, Protocol protocol, String outbound) {
        this.ip = ip;
        this.port = port;
        this.protocol = protocol;
        this.outbound = outbound;
    }
}
