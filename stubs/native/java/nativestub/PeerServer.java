package nativestub;

import com.dravenex.hsend.core.NativeCallback;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.cert.Certificate;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.SSLSocket;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stands in for the receiving server of the native library hsend_android: a small HTTP/1.1 server
 * (HTTPS when the config has "privateKey" and "certificate") on the configured port. Peer API:
 * POST /hsend/register, /hsend/prepare-upload?pin=, /hsend/upload?sessionId=&fileId=&token=,
 * /hsend/cancel?sessionId=. Web modes: "download" serves a page listing "webFiles" at / and the
 * files at /download; "upload" serves a page whose form posts to /upload. The web PIN ("webPin")
 * is asked as ?pin=. The app's answers (nativeRespond*) are awaited with a time limit.
 */
final class PeerServer {

    static final long PREPARE_WAIT_MS = 120000;
    static final long FILE_WAIT_MS = 30000;

    final JSONObject config;
    final NativeCallback callback;
    final ServerSocket listener;
    final int port;
    final String pin;
    final String webPin;
    final String webMode;
    final JSONObject webFiles;
    final Map<String, CompletableFuture<Object[]>> answers = new ConcurrentHashMap<>();
    final Map<String, Session> sessions = new ConcurrentHashMap<>();
    final Set<String> webSessions = ConcurrentHashMap.newKeySet();
    volatile boolean stopped;

    /** A receive session: the offered files, the upload token of each accepted file, its state. */
    static final class Session {
        final String id;
        final JSONObject files;
        final Map<String, String> tokens = new HashMap<>();
        final Set<String> pending = ConcurrentHashMap.newKeySet();
        final AtomicInteger busy = new AtomicInteger();
        volatile boolean cancelled;
        boolean ended;

        Session(String id, JSONObject files) {
            this.id = id;
            this.files = files;
        }
    }

    /** One parsed request; the body is read from in, Content-Length bytes. */
    static final class Request {
        String method;
        String path;
        final Map<String, String> query = new HashMap<>();
        final Map<String, String> headers = new HashMap<>();
        InputStream in;
        OutputStream out;
        String host;
        Certificate peerCert;

        long length() {
            return Long.parseLong(headers.getOrDefault("content-length", "0"));
        }

        JSONObject json() throws Exception {
            return new JSONObject(new String(in.readNBytes((int) length()), StandardCharsets.UTF_8));
        }

        void respond(int code, String type, byte[] body) throws Exception {
            String head = "HTTP/1.1 " + code + " " + (code < 300 ? "OK" : "Error") + "\r\nContent-Type: " + type
                    + "\r\nContent-Length: " + body.length + "\r\nConnection: close\r\n\r\n";
            out.write(head.getBytes(StandardCharsets.ISO_8859_1));
            out.write(body);
            out.flush();
        }

        void json(int code, JSONObject body) throws Exception {
            respond(code, "application/json", body.toString().getBytes(StandardCharsets.UTF_8));
        }

        void error(int code, String message) throws Exception {
            json(code, new JSONObject().put("error", message));
        }

        void html(int code, String body) throws Exception {
            respond(code, "text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>HSend</title></head><body>"
                    + body + "</body></html>").getBytes(StandardCharsets.UTF_8));
        }
    }

    PeerServer(JSONObject config, NativeCallback callback) throws Exception {
        this.config = config;
        this.callback = callback;
        pin = config.optString("pin", null);
        webPin = config.optString("webPin", null);
        webMode = config.optString("webMode", "disabled");
        webFiles = config.optJSONObject("webFiles") != null ? config.optJSONObject("webFiles") : new JSONObject();
        if (config.has("privateKey") && config.has("certificate")) {
            SSLServerSocket s = (SSLServerSocket) NativeStandIn.tls(config.getString("privateKey"), config.getString("certificate"), null)
                    .getServerSocketFactory().createServerSocket();
            s.setWantClientAuth(true);
            listener = s;
        } else {
            listener = new ServerSocket();
        }
        listener.setReuseAddress(true);
        listener.bind(new InetSocketAddress(config.optInt("port", 0)));
        port = listener.getLocalPort();
        accept = new Thread(this::acceptLoop, "hsend-server-" + port);
        accept.setDaemon(true);
        accept.start();
    }

    Thread accept;

    boolean https() {
        return listener instanceof SSLServerSocket;
    }

    /** What this server tells peers about its device (register replies). */
    JSONObject info() throws Exception {
        return new JSONObject().put("alias", config.optString("alias")).put("version", "2.2")
                .put("deviceModel", config.opt("deviceModel")).put("deviceType", config.opt("deviceType"))
                .put("fingerprint", config.optString("fingerprint")).put("port", port)
                .put("protocol", https() ? "HTTPS" : "HTTP").put("download", "download".equals(webMode));
    }

    void stop() {
        stopped = true;
        NativeStandIn.closeQuietly(listener);
        for (CompletableFuture<Object[]> f : answers.values()) f.complete(null);
        // The port is free only once the accept thread has left accept(), so a restart on the same
        // port can bind it.
        try {
            accept.join(2000);
        } catch (InterruptedException ignored) {
            Thread.currentThread().interrupt();
        }
    }

    private void acceptLoop() {
        while (!stopped) {
            try {
                Socket s = listener.accept();
                NativeStandIn.pool().execute(() -> serve(s));
            } catch (Exception e) {
                if (!stopped) {
                    stopped = true;
                    emit("listenerFailed", "error", "Server listener stopped: " + e.getMessage());
                }
            }
        }
    }

    // ---- answers from the app ----

    private CompletableFuture<Object[]> slot(String key) {
        return answers.computeIfAbsent(key, k -> new CompletableFuture<>());
    }

    void answer(String key, Object... values) {
        slot(key).complete(values);
    }

    /** The app's answer for key, or null when none came in time (or the server stopped). */
    private Object[] await(String key, long ms) {
        try {
            return slot(key).get(ms, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            return null;
        } finally {
            answers.remove(key);
        }
    }

    private void emit(Object... keysAndValues) {
        try {
            JSONObject event = new JSONObject().put("type", keysAndValues[0]);
            for (int i = 1; i + 1 < keysAndValues.length; i += 2) {
                event.put((String) keysAndValues[i], keysAndValues[i + 1]);
            }
            NativeStandIn.emit(callback, event);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- one connection, one request ----

    private void serve(Socket socket) {
        Request r = new Request();
        try (Socket s = socket) {
            s.setSoTimeout(60000);
            r.in = new BufferedInputStream(s.getInputStream());
            r.out = s.getOutputStream();
            r.host = s.getInetAddress().getHostAddress();
            if (s instanceof SSLSocket) {
                try {
                    r.peerCert = ((SSLSocket) s).getSession().getPeerCertificates()[0];
                } catch (Exception ignored) {
                    // no client certificate
                }
            }
            String[] line = readLine(r.in).split(" ");
            r.method = line[0];
            String target = line.length > 1 ? line[1] : "/";
            int q = target.indexOf('?');
            r.path = q < 0 ? target : target.substring(0, q);
            if (q >= 0) {
                for (String pair : target.substring(q + 1).split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) r.query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
            for (String h; !(h = readLine(r.in)).isEmpty(); ) {
                int colon = h.indexOf(':');
                if (colon > 0) r.headers.put(h.substring(0, colon).trim().toLowerCase(Locale.ROOT), h.substring(colon + 1).trim());
            }
            route(r);
        } catch (Exception e) {
            try {
                r.error(500, String.valueOf(e.getMessage()));
            } catch (Exception ignored) {
                // the connection is gone
            }
        }
    }

    private static String readLine(InputStream in) throws Exception {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int b; (b = in.read()) != '\n'; ) {
            if (b < 0) throw new java.io.EOFException();
            if (b != '\r') line.write(b);
        }
        return line.toString(StandardCharsets.UTF_8);
    }

    private void route(Request r) throws Exception {
        String key = r.method + " " + r.path;
        switch (key) {
            case "POST /hsend/register": register(r); return;
            case "POST /hsend/prepare-upload": prepareUpload(r); return;
            case "POST /hsend/upload": upload(r); return;
            case "POST /hsend/cancel": cancelSession(r.query.get("sessionId"), true); r.json(200, new JSONObject()); return;
            default:
        }
        if (key.equals("GET /") && !webMode.equals("disabled")) {
            if (webPinAccepted(r)) {
                if (webMode.equals("download")) downloadPage(r);
                else r.html(200, "<h1>Send files to " + esc(config.optString("alias")) + "</h1><form method=\"post\" action=\"/upload"
                        + pinQuery(r, "?") + "\" enctype=\"multipart/form-data\"><input type=\"file\" name=\"files\" multiple> "
                        + "<button type=\"submit\">Upload</button></form>");
            }
        } else if (key.equals("GET /download") && webMode.equals("download")) {
            if (webPinAccepted(r)) webDownload(r);
        } else if (key.equals("POST /upload") && webMode.equals("upload")) {
            if (webPinAccepted(r)) webUpload(r);
        } else {
            r.error(404, "Not found");
        }
    }

    // ---- peer API ----

    private void register(Request r) throws Exception {
        JSONObject peer = r.json();
        if (peer.has("alias")) {
            JSONObject event = new JSONObject(peer.toString()).put("type", "register").put("", r.host);
            NativeStandIn.emit(callback, event);
        }
        r.json(200, info());
    }

    private void prepareUpload(Request r) throws Exception {
        if (pin != null && !pin.equals(r.query.get("pin"))) {
            r.error(401, r.query.containsKey("pin") ? "Wrong PIN" : "PIN required");
            return;
        }
        JSONObject body = r.json();
        JSONObject info = body.getJSONObject("info");
        JSONObject files = body.getJSONObject("files");
        String sessionId = UUID.randomUUID().toString();
        String senderFingerprint = r.peerCert != null ? NativeStandIn.fingerprint(r.peerCert)
                : info.optString("fingerprint", info.optString("token", null));
        // A sender that gives up while the prompt is open closes its connection: the prompt then ends
        // unanswered, as when no answer comes in time.
        CompletableFuture<Object[]> prompt = slot("prep/" + sessionId);
        NativeStandIn.pool().execute(() -> {
            try {
                if (r.in.read() < 0) prompt.complete(null);
            } catch (Exception e) {
                prompt.complete(null);
            }
        });
        emit("prepareUpload", "sessionId", sessionId, "alias", info.optString("alias", "Unknown"), "", r.host,
                "deviceModel", info.opt("deviceModel"), "deviceType", info.opt("deviceType"), "senderFingerprint", senderFingerprint,
                "files", files);
        Object[] answer = await("prep/" + sessionId, PREPARE_WAIT_MS);
        if (answer == null) {
            emit("prepareUploadAborted", "sessionId", sessionId);
            r.error(409, "No answer from the recipient");
            return;
        }
        if (answer[0] == null) {
            r.error(403, "Declined");
            return;
        }
        JSONArray accepted = new JSONArray((String) answer[0]);
        if (accepted.length() == 0) {
            r.respond(204, "application/json", new byte[0]);
            return;
        }
        Session session = new Session(sessionId, files);
        JSONObject tokens = new JSONObject();
        for (int i = 0; i < accepted.length(); i++) {
            String token = UUID.randomUUID().toString();
            session.tokens.put(accepted.getString(i), token);
            session.pending.add(accepted.getString(i));
            tokens.put(accepted.getString(i), token);
        }
        sessions.put(sessionId, session);
        try {
            r.json(200, new JSONObject().put("sessionId", sessionId).put("files", tokens));
        } catch (Exception e) {
            cancelSession(sessionId, false);
        }
    }

    private void upload(Request r) throws Exception {
        Session s = sessions.get(r.query.getOrDefault("sessionId", ""));
        String fileId = r.query.getOrDefault("fileId", "");
        if (s != null && s.cancelled) {
            r.error(409, "Cancelled by recipient");
        } else if (s == null || !s.pending.contains(fileId) || !s.tokens.get(fileId).equals(r.query.get("token"))) {
            r.error(403, "Invalid session or token");
        } else {
            String error = receive(s, fileId, r.in, r.length());
            if (error == null) r.json(200, new JSONObject());
            else r.error(s.cancelled ? 409 : 400, error);
        }
    }

    /**
     * Receives one accepted file: fileUpload event, the app's target (path or fd), the bytes with
     * receiveProgress events, the SHA-256 check when "verifyChecksums" and the sender gave one,
     * then receiveFileResult, and sessionEnd after the last file. Returns the error or null.
     */
    private String receive(Session s, String fileId, InputStream in, long length) throws Exception {
        s.busy.incrementAndGet();
        String error = null;
        try {
            JSONObject offered = s.files.optJSONObject(fileId);
            JSONObject file = new JSONObject().put("fileName", offered.optString("fileName"))
                    .put("fileType", offered.optString("fileType", "other")).put("size", offered.optLong("size"));
            emit("fileUpload", "sessionId", s.id, "fileId", fileId, "file", file);
            Object[] target = await("file/" + s.id + "/" + fileId, FILE_WAIT_MS);
            if (target == null) {
                error = "No target for the file";
            } else {
                String path = (String) target[0];
                int fd = (Integer) target[1];
                if (path != null) new File(path).getAbsoluteFile().getParentFile().mkdirs();
                String expected = config.optBoolean("verifyChecksums") ? offered.optString("sha256", "") : "";
                MessageDigest md = MessageDigest.getInstance("SHA-256");
                try (OutputStream out = new FileOutputStream(path != null ? path : "/proc/self/fd/" + fd)) {
                    byte[] buf = new byte[65536];
                    long done = 0;
                    long lastEvent = 0;
                    // After a cancel the rest of the body is read and dropped, so the sender gets the 409.
                    while (done < length) {
                        int n = in.read(buf, 0, (int) Math.min(buf.length, length - done));
                        if (n < 0) throw new java.io.EOFException("Upload ended early");
                        done += n;
                        if (s.cancelled) continue;
                        out.write(buf, 0, n);
                        md.update(buf, 0, n);
                        long now = System.currentTimeMillis();
                        if (now - lastEvent >= 100 || done == length) {
                            lastEvent = now;
                            emit("receiveProgress", "sessionId", s.id, "fileId", fileId, "bytes", done);
                        }
                    }
                }
                if (s.cancelled) error = "Cancelled";
                else if (!expected.isEmpty() && !expected.equalsIgnoreCase(NativeStandIn.hex(md.digest()))) error = "Checksum mismatch";
            }
        } catch (Exception e) {
            error = e.getMessage() == null ? e.toString() : e.getMessage();
        } finally {
            s.pending.remove(fileId);
            emit("receiveFileResult", "sessionId", s.id, "fileId", fileId, "success", error == null, "error", error);
            s.busy.decrementAndGet();
            if (s.cancelled) end(s, "cancelled");
            else if (s.pending.isEmpty()) end(s, "finished");
        }
        return error;
    }

    private void end(Session s, String reason) {
        synchronized (s) {
            if (s.ended) return;
            s.ended = true;
        }
        sessions.remove(s.id);
        emit("sessionEnd", "sessionId", s.id, "reason", reason);
    }

    /**
     * Cancels a session: by the sender (POST /hsend/cancel: cancelReceived event, or
     * prepareUploadAborted while the prompt is still open) or by this app (nativeCancelServerSession).
     */
    void cancelSession(String sessionId, boolean bySender) {
        if (sessionId == null) return;
        CompletableFuture<Object[]> prompt = answers.get("prep/" + sessionId);
        if (prompt != null && bySender) {
            prompt.complete(null);
            return;
        }
        Session s = sessions.get(sessionId);
        if (s == null) return;
        if (bySender) emit("cancelReceived", "sessionId", sessionId);
        s.cancelled = true;
        if (s.busy.get() == 0) end(s, "cancelled");
    }

    // ---- web modes ----

    private boolean webPinAccepted(Request r) throws Exception {
        if (webPin == null || webPin.equals(r.query.get("pin"))) return true;
        r.html(401, (r.query.containsKey("pin") ? "<p>Wrong PIN</p>" : "") + "<form method=\"get\" action=\"/\">PIN "
                + "<input type=\"password\" name=\"pin\"> <button type=\"submit\">OK</button></form>");
        return false;
    }

    private static String pinQuery(Request r, String lead) {
        return r.query.containsKey("pin") ? lead + "pin=" + PeerClient.enc(r.query.get("pin")) : "";
    }

    /** The page listing the shared files: each page view is a web session the app is asked to accept. */
    private void downloadPage(Request r) throws Exception {
        String sessionId = UUID.randomUUID().toString();
        emit("webPrepareDownload", "sessionId", sessionId);
        Object[] answer = await("webprep/" + sessionId, PREPARE_WAIT_MS);
        if (answer == null || !(Boolean) answer[0]) {
            r.html(403, "<p>Declined</p>");
            return;
        }
        webSessions.add(sessionId);
        StringBuilder page = new StringBuilder("<h1>Files from " + esc(config.optString("alias")) + "</h1><ul>");
        for (Iterator<String> it = webFiles.keys(); it.hasNext(); ) {
            String id = it.next();
            JSONObject f = webFiles.getJSONObject(id);
            page.append("<li><a href=\"/download?sessionId=").append(sessionId).append("&amp;fileId=").append(PeerClient.enc(id))
                    .append(pinQuery(r, "&amp;")).append("\" download>").append(esc(f.optString("fileName"))).append("</a> (")
                    .append(f.optLong("size")).append(" bytes)</li>");
        }
        r.html(200, page.append("</ul>").toString());
    }

    private void webDownload(Request r) throws Exception {
        String sessionId = r.query.getOrDefault("sessionId", "");
        String fileId = r.query.getOrDefault("fileId", "");
        JSONObject f = webFiles.optJSONObject(fileId);
        if (!webSessions.contains(sessionId) || f == null) {
            r.error(404, "Not found");
            return;
        }
        emit("webFileDownload", "sessionId", sessionId, "fileId", fileId);
        Object[] source = await("web/" + sessionId + "/" + fileId, FILE_WAIT_MS);
        if (source == null) {
            r.error(404, "File not available");
            return;
        }
        String path = (String) source[0];
        int fd = (Integer) source[1];
        String text = (String) source[2];
        InputStream in = text != null ? new java.io.ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8))
                : NativeStandIn.openRead(path, fd);
        try {
            long length = text != null ? text.getBytes(StandardCharsets.UTF_8).length
                    : path != null ? new File(path).length() : ((FileInputStream) in).getChannel().size();
            String name = f.optString("fileName", "file");
            String head = "HTTP/1.1 200 OK\r\nContent-Type: " + (text != null ? "text/plain; charset=utf-8" : "application/octet-stream")
                    + "\r\nContent-Length: " + length + "\r\nContent-Disposition: attachment; filename=\"" + name.replaceAll("[^ -~]|\"", "_")
                    + "\"; filename*=UTF-8''" + PeerClient.enc(name).replace("+", "%20") + "\r\nConnection: close\r\n\r\n";
            r.out.write(head.getBytes(StandardCharsets.ISO_8859_1));
            in.transferTo(r.out);
            r.out.flush();
        } finally {
            in.close();
        }
    }

    /**
     * A browser upload (multipart form): each file part is spooled to a temporary file, then the
     * files go through the same receive events as a peer's upload.
     */
    private void webUpload(Request r) throws Exception {
        String type = r.headers.getOrDefault("content-type", "");
        int b = type.indexOf("boundary=");
        if (b < 0) {
            r.html(400, "<p>Not a file upload</p>");
            return;
        }
        byte[] delimiter = ("\r\n--" + type.substring(b + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        Map<String, File> spooled = new HashMap<>();
        JSONObject files = new JSONObject();
        try {
            // The body starts with the delimiter without its leading CRLF.
            skipTo(r.in, java.util.Arrays.copyOfRange(delimiter, 2, delimiter.length), null);
            while (true) {
                String after = readLine(r.in);
                if (after.startsWith("--")) break;
                String name = null;
                for (String h; !(h = readLine(r.in)).isEmpty(); ) {
                    int fn = h.indexOf("filename=\"");
                    if (h.toLowerCase(Locale.ROOT).startsWith("content-disposition") && fn >= 0) {
                        name = h.substring(fn + 10, h.indexOf('"', fn + 10));
                    }
                }
                String id = UUID.randomUUID().toString();
                File tmp = File.createTempFile("hsend_web", ".part");
                spooled.put(id, tmp);
                try (OutputStream out = new FileOutputStream(tmp)) {
                    skipTo(r.in, delimiter, out);
                }
                if (name != null && !name.isEmpty()) {
                    files.put(id, new JSONObject().put("id", id).put("fileName", name).put("size", tmp.length()).put("fileType", fileType(name)));
                }
            }
            String sessionId = UUID.randomUUID().toString();
            emit("prepareUpload", "sessionId", sessionId, "alias", "Web browser", "", r.host, "files", files);
            Object[] answer = await("prep/" + sessionId, PREPARE_WAIT_MS);
            if (answer == null) emit("prepareUploadAborted", "sessionId", sessionId);
            if (answer == null || answer[0] == null || new JSONArray((String) answer[0]).length() == 0) {
                r.html(403, "<p>Declined</p>");
                return;
            }
            JSONArray accepted = new JSONArray((String) answer[0]);
            Session s = new Session(sessionId, files);
            for (int i = 0; i < accepted.length(); i++) s.pending.add(accepted.getString(i));
            sessions.put(sessionId, s);
            int ok = 0;
            for (int i = 0; i < accepted.length(); i++) {
                File part = spooled.get(accepted.getString(i));
                try (InputStream in = new FileInputStream(part)) {
                    if (receive(s, accepted.getString(i), in, part.length()) == null) ok++;
                }
            }
            r.html(200, "<p>Uploaded " + ok + " of " + accepted.length() + " file(s)</p><p><a href=\"/" + pinQuery(r, "?")
                    + "\">Send more</a></p>");
        } finally {
            for (File f : spooled.values()) f.delete();
        }
    }

    /** Copies in to out (when given) up to and including the next delimiter. */
    private static void skipTo(InputStream in, byte[] delimiter, OutputStream out) throws Exception {
        int matched = 0;
        while (matched < delimiter.length) {
            int c = in.read();
            if (c < 0) throw new java.io.EOFException("Upload ended early");
            if (c == (delimiter[matched] & 0xff)) {
                matched++;
                continue;
            }
            // The delimiter's first byte occurs in it only once, so a mismatch restarts at that byte.
            if (out != null) out.write(delimiter, 0, matched);
            matched = c == (delimiter[0] & 0xff) ? 1 : 0;
            if (matched == 0 && out != null) out.write(c);
        }
    }

    private static String fileType(String name) {
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        if (ext.matches("jpe?g|png|gif|webp|heic|heif|bmp|svg")) return "image";
        if (ext.matches("mp4|mkv|mov|webm|avi|3gp")) return "video";
        if (ext.equals("apk") || ext.equals("pdf")) return ext;
        return "other";
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
