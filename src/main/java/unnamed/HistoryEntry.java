/*
 * Holds one history record as final fields: its id, the file's name, type and size, the sender's
 * alias, a millisecond timestamp, a saved URI and path, and a text content field.
 */
package unnamed;

/**
 * One received item in the history, newest first; PreferenceStore.saveHistory writes the same keys
 * that TransferViewModel reads.
 */
public final class HistoryEntry {
    public final String id;
    public final String fileName;
    public final String fileType;
    public final long size;
    public final String senderAlias;
    public final long timestampMs;
    public final String savedUri;
    public final String savedPath;
    public final String textContent;

    /**
     * Every value is taken as given and nothing is validated, so null strings and any size or
     * timestamp are kept unchanged.
     */
    public HistoryEntry(String id, String fileName, String fileType, long size, String senderAlias, long timestampMs, String savedUri,
            String savedPath, String textContent) {
        this.id = id;
        this.fileName = fileName;
        this.fileType = fileType;
        this.size = size;
        this.senderAlias = senderAlias;
        this.timestampMs = timestampMs;
        this.savedUri = savedUri;
        this.savedPath = savedPath;
        this.textContent = textContent;
    }
}
