package unnamed;

import com.dravenex.hsend.core.NativeCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives the native upload's progress events for one outgoing send and shows them.
 */
public final class PeerSession implements NativeCallback {
    public final TransferViewModel manager;
    public final Device peer;

    public PeerSession(TransferViewModel manager, Device peer) {
        this.manager = manager;
        this.peer = peer;
    }

    /** {"type":"sendProgress","fileId","bytes"}: bytes sent of that file so far. */
    @Override
    public void onEvent(String event) throws JSONException {
        JSONObject json = new JSONObject(event);
        if ("sendProgress".equals(json.optString("type"))) {
            this.manager.updateProgress(json.optLong("bytes", 0L), json.optString("fileId"), this.peer.alias);
        }
    }
}
