package nativestub;

import com.dravenex.hsend.core.NativeCallback;

import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.NoRouteToHostException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stands in for the sending side of the native library hsend_android: HTTP(S) requests to another
 * instance's PeerServer. Over HTTPS this side presents the app's key and certificate and, when
 * "expectedFingerprint" is given, accepts only a server certificate with that SHA-256 fingerprint.
 */
final class PeerClient {

    private PeerClient() {
    }

    interface Body {
        void write(OutputStream out) throws Exception;
    }

    /** Request keys: protocol, ip, port, pin?, info, files (+ TLS keys). Reply as SendTask reads it. */
    static String prepareUpload(String requestJson, NativeStandIn.Token t) {
        try {
            JSONObject r = new JSONObject(requestJson);
            String path = "/hsend/prepare-upload" + (r.has("pin") ? "?pin=" + enc(r.getString("pin")) : "");
            byte[] body = new JSONObject().put("info", r.getJSONObject("info")).put("files", r.getJSONObject("files"))
                    .toString().getBytes(StandardCharsets.UTF_8);
            // The receiver answers once its user accepted or declined, so the read may take minutes.
            return post(r, path, body.length, out -> out.write(body), t, 3000, 300000).toString();
        } catch (Exception e) {
            return NativeStandIn.failure(t, e);
        }
    }

    /**
     * Streams one file (from fd, "path" or "textBytes") into the receiver's session, sending
     * {"type":"sendProgress","sessionId","fileId","bytes","total"} events to the callback.
     */
    static String uploadFile(String requestJson, int fd, NativeStandIn.Token t, NativeCallback callback) {
        InputStream in = null;
        try {
            JSONObject r = new JSONObject(requestJson);
            String sessionId = r.getString("sessionId");
            String fileId = r.getString("fileId");
            long length;
            if (fd >= 0 || r.has("path")) {
                String path = fd >= 0 ? "/proc/self/fd/" + fd : r.getString("path");
                length = fd >= 0 ? Files.size(Paths.get(path)) : new File(path).length();
                in = NativeStandIn.openRead(fd >= 0 ? null : path, fd);
            } else {
                JSONArray bytes = r.getJSONArray("textBytes");
                byte[] data = new byte[bytes.length()];
                for (int i = 0; i < data.length; i++) data[i] = (byte) bytes.getInt(i);
                length = data.length;
                in = new ByteArrayInputStream(data);
            }
            long total = r.optLong("contentLength", length);
            String path = "/hsend/upload?sessionId=" + enc(sessionId) + "&fileId=" + enc(fileId) + "&token=" + enc(r.getString("token"));
            InputStream source = in;
            JSONObject reply = post(r, path, length, out -> {
                byte[] buf = new byte[65536];
                long sent = 0;
                long lastEvent = 0;
                for (int n; (n = source.read(buf)) > 0; ) {
                    if (t.cancelled) throw new InterruptedException("Cancelled");
                    out.write(buf, 0, n);
                    sent += n;
                    long now = System.currentTimeMillis();
                    if (now - lastEvent >= 100 || sent == length) {
                        lastEvent = now;
                        NativeStandIn.emit(callback, new JSONObject().put("type", "sendProgress").put("sessionId", sessionId)
                                .put("fileId", fileId).put("bytes", sent).put("total", total));
                    }
                }
            }, t, 3000, 120000);
            if (reply.has("error")) {
                if (reply.optInt("statusCode") == 409) reply.put("cancelled", true);
                return reply.put("ok", false).toString();
            }
            return new JSONObject().put("ok", true).toString();
        } catch (Exception e) {
            return NativeStandIn.failure(t, e);
        } finally {
            NativeStandIn.closeQuietly(in);
        }
    }

    /** Tells the receiver that the sender cancelled the session. */
    static String cancel(String requestJson) {
        try {
            JSONObject r = new JSONObject(requestJson);
            return post(r, "/hsend/cancel?sessionId=" + enc(r.getString("sessionId")), 0, out -> {
            }, new NativeStandIn.Token(), 3000, 10000).toString();
        } catch (Exception e) {
            return NativeStandIn.json("error", String.valueOf(e.getMessage()));
        }
    }

    /**
     * POSTs a body to protocol://ip:port + path. Reply: the peer's JSON plus "statusCode"; on a
     * status >= 300 also "error"; {"error", "unreachable": true} when no connection could be made;
     * {"error", "cancelled": true} when the token was cancelled; "peerFingerprint" over HTTPS.
     */
    static JSONObject post(JSONObject r, String path, long length, Body body, NativeStandIn.Token t, int connectMs, int readMs)
            throws Exception {
        boolean https = "HTTPS".equalsIgnoreCase(r.optString("protocol"));
        String ip = r.getString("ip");
        URL url = new URL((https ? "https" : "http") + "://" + (ip.contains(":") ? "[" + ip + "]" : ip) + ":" + r.getInt("port") + path);
        HttpURLConnection c = (HttpURLConnection) url.openConnection();
        Closeable closer = c::disconnect;
        t.closers.add(closer);
        try {
            if (https) {
                HttpsURLConnection s = (HttpsURLConnection) c;
                s.setSSLSocketFactory(NativeStandIn.tls(r.optString("privateKey", null), r.optString("cert", null),
                        r.optString("expectedFingerprint", null)).getSocketFactory());
                s.setHostnameVerifier((host, session) -> true);
            }
            c.setConnectTimeout(connectMs);
            c.setReadTimeout(readMs);
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setFixedLengthStreamingMode(length);
            try {
                c.connect();
            } catch (ConnectException | NoRouteToHostException | UnknownHostException | SocketTimeoutException e) {
                if (t.cancelled) throw e;
                return new JSONObject().put("error", "Device unreachable: " + e.getMessage()).put("unreachable", true);
            }
            // The closer does nothing to a connection not yet connected: a cancel that came before stops here.
            if (t.cancelled) throw new InterruptedException("Cancelled");
            String peerFingerprint = https ? NativeStandIn.fingerprint(((HttpsURLConnection) c).getServerCertificates()[0]) : null;
            int code;
            try (OutputStream out = c.getOutputStream()) {
                body.write(out);
            } catch (Exception e) {
                // The receiver may refuse the body early (cancelled session): its status still counts.
                if (t.cancelled) throw e;
            }
            code = c.getResponseCode();
            String text = new String(NativeStandIn.readAll(code < 400 ? c.getInputStream() : c.getErrorStream()), StandardCharsets.UTF_8);
            JSONObject reply = text.trim().startsWith("{") ? new JSONObject(text) : new JSONObject();
            reply.put("statusCode", code);
            if (peerFingerprint != null) reply.put("peerFingerprint", peerFingerprint);
            if (code >= 300 && !reply.has("error")) reply.put("error", "HTTP " + code);
            return reply;
        } finally {
            t.closers.remove(closer);
            c.disconnect();
        }
    }

    static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }
}
