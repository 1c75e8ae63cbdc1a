package unnamed;

/**
 * A newer release: "New Update Available" with Update / Skip while progress is null, then its
 * download with the latest progress and Cancel. The dialog cannot be dismissed.
 */
public final class StatusLoading extends StatusState {
    public final UpdateInfo release;
    public final DownloadProgress progress;

    public StatusLoading(UpdateInfo release, DownloadProgress progress) {
        this.release = release;
        this.progress = progress;
    }
}
