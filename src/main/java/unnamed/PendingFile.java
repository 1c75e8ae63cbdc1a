package unnamed;

/**
 * One file offered by an incoming send request; accepted is the user's choice.
 */
public final class PendingFile {
    public final String id;
    public final String name;
    public final long size;
    /** The category: image, video, apk, pdf, text or other. */
    public final String fileType;
    public final String sha256;
    public final String preview;
    public final String modified;
    public final boolean accepted;

    public PendingFile(String id, String name, long size, String fileType, String sha256, String preview, String modified,
            boolean accepted) {
        this.id = id;
        this.name = name;
        this.size = size;
        this.fileType = fileType;
        this.sha256 = sha256;
        this.preview = preview;
        this.modified = modified;
        this.accepted = accepted;
    }
}
