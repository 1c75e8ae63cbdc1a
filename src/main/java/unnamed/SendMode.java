package unnamed;

/**
 * What happens to the selection after a fully successful send: SINGLE clears it, BATCH keeps it.
 */
public enum SendMode {
    SINGLE,
    BATCH
}
