package unnamed;

/**
 * The progress row of one file inside a TransferRecord.
 */
public final class FileEntry {
    public final String id;
    public final String name;
    public final String fileType;
    public final long totalBytes;
    public final long bytesDone;
    public final FileStatus status;
    public final String error;
    public final String savedUri;
    public final String savedPath;
    /** The text of a message item (sent or received), else a preview or null. */
    public final String preview;

    public FileEntry(long totalBytes, String id, String name, String fileType, String preview) {
        this(id, name, fileType, totalBytes, 0L, FileStatus.QUEUED, null, null, null, preview);
    }

    private FileEntry(String id, String name, String fileType, long totalBytes, long bytesDone, FileStatus status, String error,
            String savedUri, String savedPath, String preview) {
        this.id = id;
        this.name = name;
        this.fileType = fileType;
        this.totalBytes = totalBytes;
        this.bytesDone = bytesDone;
        this.status = status;
        this.error = error;
        this.savedUri = savedUri;
        this.savedPath = savedPath;
        this.preview = preview;
    }

    /**
     * Data-class copy over bytesDone (bit 4), status (5), error (6), savedUri (7), savedPath (8) and
     * preview (9); bit i of keep set keeps field i. Bits 0-3 (id, name, fileType, totalBytes) are
     * always kept.
     */
    public static FileEntry copy(FileEntry entry, long bytesDone, FileStatus status, String error, String savedUri, String savedPath,
            String preview, int keep) {
        return new FileEntry(entry.id, entry.name, entry.fileType, entry.totalBytes, (keep & 0x10) != 0 ? entry.bytesDone : bytesDone,
                (keep & 0x20) != 0 ? entry.status : status, (keep & 0x40) != 0 ? entry.error : error,
                (keep & 0x80) != 0 ? entry.savedUri : savedUri, (keep & 0x100) != 0 ? entry.savedPath : savedPath,
                (keep & 0x200) != 0 ? entry.preview : preview);
    }
}
