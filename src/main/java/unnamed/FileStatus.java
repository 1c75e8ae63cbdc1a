package unnamed;

/**
 * The state of one file within a transfer; a new file starts QUEUED.
 */
public enum FileStatus {
    QUEUED,
    TRANSFERRING,
    FINISHED,
    FAILED,
    SKIPPED
}
