package unnamed;

/**
 * The instance of the update-download holder UpdateDownloader; its members are static.
 */
public final class DownloadDispatcher {
}
