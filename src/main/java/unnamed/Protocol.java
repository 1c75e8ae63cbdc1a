package unnamed;

/**
 * The transport of a peer's channel; wireName is the text the native layer expects.
 */
public enum Protocol {
    HTTP("HTTP"),
    HTTPS("HTTPS");

    public final String wireName;

    Protocol(String wireName) {
        this.wireName = wireName;
    }
}
