/*
 * Holds everything shown for one incoming send request until the user answers it: the session id
 * it belongs to, who sent it, and the files offered.
 */
package unnamed;

import java.util.List;

/**
 * An incoming send request waiting for the user to accept or decline it.
 */
public final class PendingUpload {
    public final String sessionId;
    public final String senderAlias;
    public final String senderIp;
    public final String senderModel;
    public final String senderType;
    public final String senderFingerprint;
    public final List<PendingFile> files;

    /**
     * The list is stored as passed, without a copy, so any later change the caller makes to it
     * shows through files.
     */
    public PendingUpload(String sessionId, String senderAlias, String senderIp, String senderModel, String senderType,
            String senderFingerprint, List files) {
        this.sessionId = sessionId;
        this.senderAlias = senderAlias;
        this.senderIp = senderIp;
        this.senderModel = senderModel;
        this.senderType = senderType;
        this.senderFingerprint = senderFingerprint;
        this.files = files;
    }
}
