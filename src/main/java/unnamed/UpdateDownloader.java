package unnamed;

/**
 * State of the update package download (UpdateTask label 0): set cancelled to stop it (reset it
 * before starting one); progress holds the latest DownloadProgress, or null.
 */
public final class UpdateDownloader {
    public static volatile boolean cancelled;
    public static final MutableUiState progress = new MutableUiState(null);
}
