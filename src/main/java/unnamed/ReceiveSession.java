package unnamed;

import java.util.List;

/**
 * The send task's name for a TransferRecord (the only implementation), used there as a type.
 */
public interface ReceiveSession {
    List getFiles();

    static ReceiveSession copy(ReceiveSession session, String sessionId, SessionOutcome status, List files, Long finishedAt, String error,
            long speed, int keep) {
        return TransferRecord.copy((TransferRecord) session, sessionId, status, files, finishedAt, error, speed, keep);
    }
}
