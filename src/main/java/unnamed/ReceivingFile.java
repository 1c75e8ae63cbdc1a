package unnamed;

/**
 * Where a file being received is written (a content URI and/or a path), kept until its result
 * arrives for the history entry.
 */
public final class ReceivingFile {
    public final String uri;
    public final String filePath;
    public final boolean isText;
    public final String fileName;
    public final String fileType;
    public final long size;

    public ReceivingFile(String uri, String filePath, boolean isText, String fileName, String fileType, long size) {
        this.uri = uri;
        this.filePath = filePath;
        this.isText = isText;
        this.fileName = fileName;
        this.fileType = fileType;
        this.size = size;
    }
}
