package unnamed;

/**
 * Progress of the update package download: percent is 0..100 (0 when the length is unknown, then
 * indeterminate is set); text is the shown "x MB / y MB (p%)".
 */
public final class DownloadProgress {
    public final UpdateInfo info;
    public final int percent;
    public final boolean indeterminate;
    public final String text;

    public DownloadProgress(UpdateInfo info, int percent, boolean indeterminate, String text) {
        this.info = info;
        this.percent = percent;
        this.indeterminate = indeterminate;
        this.text = text;
    }
}
