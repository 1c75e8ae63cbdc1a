/*
 * Supplies a progress bar's fraction as a boxed Float, picked by tag. Only tag 27 reads the
 * record; the other tags read part.
 */
package unnamed;

/**
 * A determinate progress bar's progress supplier: tag 27 the record's transferred fraction, tag 28
 * one file's, tag 29 the update download's.
 */
public final class ProgressLambda implements Function0 {
    public final int tag;
    public final TransferRecord record;
    public final Object part;

    public ProgressLambda(int tag, TransferRecord record) {
        this.tag = tag;
        this.record = record;
        this.part = null;
    }

    public ProgressLambda(int tag, Object part) {
        this.tag = tag;
        this.record = null;
        this.part = part;
    }

    @Override
    public final Object invoke() {
        // Delegates to TransferRecord.progress(); the record constructor leaves part null, so only
        // this tag can use it.
        if (this.tag == 27) {
            return this.record.progress();
        }
        if (this.tag == 29) {
            // A percent of 40 gives 0.4.
            return ((DownloadProgress) this.part).percent / 100.0F;
        }
        // Any tag other than 27 and 29 casts part to FileEntry.
        FileEntry file = (FileEntry) this.part;
        if (file.status == FileStatus.FINISHED) {
            return 1.0F;
        }
        // For example, 3 of 4 bytes gives 0.75. A zero or negative total gives 0, avoiding a
        // division by zero, and the min caps overshoot at 1.
        return file.totalBytes > 0L ? Math.min(1.0F, (float) file.bytesDone / (float) file.totalBytes) : 0.0F;
    }
}
