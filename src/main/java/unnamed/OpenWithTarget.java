package unnamed;

/**
 * The received file the "Open with" sheet is shown for: its content URI (or null), its path (or
 * null) and its display name, which gives the MIME type.
 */
public final class OpenWithTarget {
    public final String uri;
    public final String path;
    public final String fileName;

    public OpenWithTarget(String uri, String path, String fileName) {
        this.uri = uri;
        this.path = path;
        this.fileName = fileName;
    }
}
