package unnamed;

/**
 * A release listed in the downloads README: its version, the URL of its package and the package's
 * file name.
 */
public final class UpdateInfo {
    public final String version;
    public final String downloadUrl;
    public final String fileName;

    public UpdateInfo(String version, String downloadUrl, String fileName) {
        this.version = version;
        this.downloadUrl = downloadUrl;
        this.fileName = fileName;
    }
}
