package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.dravenex.hsend.core.NativeBridge;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's SharedPreferences: settings and favourites (read and written by their callers through
 * prefs), history and this device's TLS identity.
 */
public final class PreferenceStore {
    public final SharedPreferences prefs;

    public PreferenceStore(Context context) {
        this.prefs = context.getSharedPreferences("hsend_prefs", Context.MODE_PRIVATE);
    }

    /** The stored identity, or null when none was made yet or a part is missing. */
    public final DeviceIdentity readIdentity() {
        String fingerprint = this.prefs.getString("identity_fingerprint", null);
        String cert = this.prefs.getString("identity_cert", null);
        String key = this.prefs.getString("identity_key", null);
        if (fingerprint == null || cert == null || key == null) {
            return null;
        }
        return new DeviceIdentity(fingerprint, cert, key);
    }

    /** Has the native layer make a key pair and self-signed certificate, stores and returns it. */
    public final DeviceIdentity createIdentity() {
        try {
            JSONObject json = new JSONObject(NativeBridge.INSTANCE.nativeGenerateSecurityContext());
            if (json.has("error")) {
                throw new IllegalStateException("Cannot create identity: " + json.optString("error"));
            }
            DeviceIdentity identity = new DeviceIdentity(json.getString("fingerprint"), json.getString("certPem"),
                    json.getString("privateKeyPem"));
            this.prefs.edit().putString("identity_fingerprint", identity.fingerprint).putString("identity_cert", identity.certPem)
                    .putString("identity_key", identity.privateKeyPem).commit();
            return identity;
        } catch (JSONException e) {
            throw new IllegalStateException("Cannot create identity", e);
        }
    }

    /** Writes the history as the JSON array TransferViewModel reads back at start. */
    public final void saveHistory(List history) {
        JSONArray array = new JSONArray();
        try {
            for (Object item : history) {
                HistoryEntry entry = (HistoryEntry) item;
                JSONObject json = new JSONObject();
                json.put("id", entry.id);
                json.put("fileName", entry.fileName);
                json.put("fileType", entry.fileType);
                json.put("size", entry.size);
                json.put("senderAlias", entry.senderAlias);
                json.put("timestampMs", entry.timestampMs);
                json.put("savedUri", entry.savedUri);
                json.put("savedPath", entry.savedPath);
                json.put("textContent", entry.textContent);
                array.put(json);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        this.prefs.edit().putString("history", array.toString()).apply();
    }
}
