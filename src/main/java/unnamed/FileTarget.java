package unnamed;

/**
 * An opened destination for an incoming file: a detached descriptor (fd >= 0, with its content
 * URI) or a plain path (fd -1).
 */
public final class FileTarget {
    public final int fd;
    public final String filePath;
    public final String uri;

    public FileTarget(int fd, String filePath, String uri) {
        this.fd = fd;
        this.filePath = filePath;
        this.uri = uri;
    }
}
