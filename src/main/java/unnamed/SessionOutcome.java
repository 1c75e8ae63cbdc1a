package unnamed;

/**
 * The state of one transfer session. The order is fixed: the transfer row picks its label by
 * ordinal.
 */
public enum SessionOutcome {
    WAITING,
    TRANSFERRING,
    FINISHED,
    FINISHED_WITH_ERRORS,
    CANCELLED,
    DECLINED
}
