package unnamed;

import java.util.List;

/**
 * One transfer session, incoming (receiving) or outgoing, as the UI shows it.
 */
public final class TransferRecord implements ReceiveSession {
    public final String sessionId;
    public final boolean receiving;
    public final String peerAlias;
    public final String peerIp;
    /** The peer's model for an incoming session, its device type for an outgoing one. */
    public final String peerModel;
    public final SessionOutcome status;
    public final List<FileEntry> files;
    public final long startedAt;
    public final Long finishedAt;
    public final String error;
    /** Bytes per second, sampled by TransferViewModel.updateProgress. */
    public final long speed;

    public TransferRecord(String sessionId, boolean receiving, String peerAlias, String peerIp, String peerModel, SessionOutcome status,
            List files) {
        this(sessionId, receiving, peerAlias, peerIp, peerModel, status, files, System.currentTimeMillis(), null, null, 0L);
    }

    private TransferRecord(String sessionId, boolean receiving, String peerAlias, String peerIp, String peerModel, SessionOutcome status,
            List files, long startedAt, Long finishedAt, String error, long speed) {
        this.sessionId = sessionId;
        this.receiving = receiving;
        this.peerAlias = peerAlias;
        this.peerIp = peerIp;
        this.peerModel = peerModel;
        this.status = status;
        this.files = files;
        this.startedAt = startedAt;
        this.finishedAt = finishedAt;
        this.error = error;
        this.speed = speed;
    }

    @Override
    public final List getFiles() {
        return this.files;
    }

    /**
     * Share of all bytes transferred, 0..1. A finished file counts its full size.
     */
    public final float progress() {
        long total = 0L;
        long done = 0L;
        for (FileEntry file : this.files) {
            total += file.totalBytes;
            done += file.status == FileStatus.FINISHED ? file.totalBytes : file.bytesDone;
        }
        if (total <= 0L) {
            return this.status == SessionOutcome.FINISHED ? 1.0F : 0.0F;
        }
        return (float) done / (float) total;
    }

    /**
     * Data-class copy over the fields sessionId (bit 0), status (5), files (6), finishedAt (8),
     * error (9) and speed (10); bit i of keep set keeps field i. The other fields are always kept.
     */
    public static TransferRecord copy(TransferRecord r, String sessionId, SessionOutcome status, List files, Long finishedAt, String error,
            long speed, int keep) {
        return new TransferRecord((keep & 1) != 0 ? r.sessionId : sessionId, r.receiving, r.peerAlias, r.peerIp, r.peerModel,
                (keep & 0x20) != 0 ? r.status : status, (keep & 0x40) != 0 ? r.files : files, r.startedAt,
                (keep & 0x100) != 0 ? r.finishedAt : finishedAt, (keep & 0x200) != 0 ? r.error : error,
                (keep & 0x400) != 0 ? r.speed : speed);
    }
}
