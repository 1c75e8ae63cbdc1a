package unnamed;

/**
 * The instance of the update-check helper object NetUtils; its helpers are static.
 */
public final class NetClient {
}
