package nativestub;

import com.dravenex.hsend.core.NativeCallback;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.Socket;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.Date;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLEngine;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509ExtendedTrustManager;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.GeneralNames;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stands in for the native library hsend_android: stubs/native/hsend_native.c forwards every
 * NativeBridge.native* call to the static method of the same name here. Networking is plain Java
 * over real sockets: PeerServer (receiving server and web pages), PeerClient (sending side) and
 * Discovery (multicast, probe, device list). Handles and cancel tokens are positive longs.
 */
public final class NativeStandIn {

    static final AtomicLong IDS = new AtomicLong();
    static final Map<Long, Token> TOKENS = new ConcurrentHashMap<>();
    static final Map<Long, PeerServer> SERVERS = new ConcurrentHashMap<>();
    static final Map<Long, Discovery> DISCOVERIES = new ConcurrentHashMap<>();
    static volatile ExecutorService pool;

    private NativeStandIn() {
    }

    /** A cancel token: cancelling it sets the flag and closes what the running call registered. */
    static final class Token {
        volatile boolean cancelled;
        final Set<Closeable> closers = ConcurrentHashMap.newKeySet();

        void cancel() {
            cancelled = true;
            for (Closeable c : closers) {
                closeQuietly(c);
            }
        }
    }

    public static synchronized void nativeInit() {
        if (pool == null) {
            pool = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "hsend-native");
                t.setDaemon(true);
                return t;
            });
        }
    }

    static ExecutorService pool() {
        nativeInit();
        return pool;
    }

    public static long nativeCreateCancelToken() {
        long id = IDS.incrementAndGet();
        TOKENS.put(id, new Token());
        return id;
    }

    public static void nativeCancelToken(long token) {
        Token t = TOKENS.get(token);
        if (t != null) t.cancel();
    }

    public static void nativeFreeCancelToken(long token) {
        TOKENS.remove(token);
    }

    /** The token registered under id, or a fresh one that nobody can cancel. */
    static Token token(long id) {
        Token t = TOKENS.get(id);
        return t != null ? t : new Token();
    }

    public static String nativeDiscoveryScanSubnet(long handle, String subnetCidr, int port, String protocol) {
        Discovery d = DISCOVERIES.get(handle);
        return d == null ? "[]" : d.scan(subnetCidr, port, protocol).toString();
    }

    public static String nativeDiscoveryProbe(long handle, String host, int port, String protocol) {
        Discovery d = DISCOVERIES.get(handle);
        if (d == null) return json("error", "Discovery is not running");
        return d.probe(host, port, protocol).toString();
    }

    /** Request {"subnets": [cidr, ...], "port": n, "protocol": "HTTP"|"HTTPS"}; reply {"devices": [...]}. */
    public static String nativeDiscoveryScanStaged(long handle, String requestJson) {
        Discovery d = DISCOVERIES.get(handle);
        if (d == null) return json("error", "Discovery is not running");
        try {
            JSONObject r = new JSONObject(requestJson);
            JSONArray subnets = r.optJSONArray("subnets");
            JSONArray found = new JSONArray();
            for (int i = 0; subnets != null && i < subnets.length(); i++) {
                JSONArray part = d.scan(subnets.getString(i), r.optInt("port", 53317), r.optString("protocol", "HTTPS"));
                for (int j = 0; j < part.length(); j++) found.put(part.get(j));
            }
            return new JSONObject().put("devices", found).toString();
        } catch (Exception e) {
            return json("error", String.valueOf(e.getMessage()));
        }
    }

    public static String nativeStartDiscovery(String configJson, NativeCallback callback) {
        try {
            Discovery d = new Discovery(new JSONObject(configJson), callback);
            long id = IDS.incrementAndGet();
            DISCOVERIES.put(id, d);
            return new JSONObject().put("handle", id).toString();
        } catch (Exception e) {
            return json("error", "Discovery failed: " + e.getMessage());
        }
    }

    public static void nativeStopDiscovery(long handle) {
        Discovery d = DISCOVERIES.remove(handle);
        if (d != null) d.stop();
    }

    public static void nativeDiscoverySetAnswering(long handle, boolean enabled) {
        Discovery d = DISCOVERIES.get(handle);
        if (d != null) d.answering = enabled;
    }

    public static void nativeDiscoveryObserveInbound(long handle, String announceJson) {
        Discovery d = DISCOVERIES.get(handle);
        if (d == null) return;
        try {
            JSONObject a = new JSONObject(announceJson);
            d.observe(a, a.optString("host"), a.optInt("port"), a.optString("protocol"), false, false);
        } catch (Exception ignored) {
        }
    }

    public static void nativeDiscoveryReportOutbound(long handle, String fingerprint, String host, int port, String protocol, String error) {
        Discovery d = DISCOVERIES.get(handle);
        if (d != null) d.reportOutbound(fingerprint, host, port, protocol, error);
    }

    public static void nativeDiscoveryAnnounce(long handle) {
        Discovery d = DISCOVERIES.get(handle);
        if (d != null) d.announce();
    }

    public static String nativeDiscoveryDevices(long handle) {
        Discovery d = DISCOVERIES.get(handle);
        return d == null ? "[]" : d.devices().toString();
    }

    public static String nativeSendPrepareUpload(String requestJson, long token) {
        return PeerClient.prepareUpload(requestJson, token(token));
    }

    public static String nativeSendUploadFile(String requestJson, int fd, long token, NativeCallback callback) {
        return PeerClient.uploadFile(requestJson, fd, token(token), callback);
    }

    public static String nativeSendCancel(String requestJson) {
        return PeerClient.cancel(requestJson);
    }

    public static String nativeStartServer(String configJson, NativeCallback callback) {
        try {
            long id = IDS.incrementAndGet();
            PeerServer s = new PeerServer(new JSONObject(configJson), callback);
            SERVERS.put(id, s);
            return new JSONObject().put("handle", id).put("port", s.port).toString();
        } catch (Exception e) {
            return json("error", "Failed to start server: " + e.getMessage());
        }
    }

    public static void nativeStopServer(long handle) {
        PeerServer s = SERVERS.remove(handle);
        if (s != null) s.stop();
    }

    public static void nativeCancelServerSession(long handle, String sessionId) {
        PeerServer s = SERVERS.get(handle);
        if (s != null) s.cancelSession(sessionId, false);
    }

    public static void nativeRespondPrepareUpload(long handle, String sessionId, String acceptedIdsJson) {
        PeerServer s = SERVERS.get(handle);
        if (s != null) s.answer("prep/" + sessionId, acceptedIdsJson);
    }

    public static void nativeRespondFileUpload(long handle, String sessionId, String fileId, String path, int fd) {
        PeerServer s = SERVERS.get(handle);
        if (s != null) s.answer("file/" + sessionId + "/" + fileId, path, fd);
    }

    public static void nativeRespondWebPrepareDownload(long handle, String sessionId, boolean accept) {
        PeerServer s = SERVERS.get(handle);
        if (s != null) s.answer("webprep/" + sessionId, accept);
    }

    public static void nativeRespondWebFileDownload(long handle, String sessionId, String fileId, String path, int fd, String text) {
        PeerServer s = SERVERS.get(handle);
        if (s != null) s.answer("web/" + sessionId + "/" + fileId, path, fd, text);
    }

    /** A new EC key pair and self-signed certificate: {"privateKeyPem", "certPem", "fingerprint"}. */
    public static String nativeGenerateSecurityContext() {
        try {
            KeyPair kp = newKeyPair();
            X509Certificate cert = selfSigned(kp, "HSend", null);
            return new JSONObject()
                    .put("privateKeyPem", pem("PRIVATE KEY", kp.getPrivate().getEncoded()))
                    .put("certPem", pem("CERTIFICATE", cert.getEncoded()))
                    .put("fingerprint", fingerprint(cert))
                    .toString();
        } catch (Exception e) {
            return json("error", String.valueOf(e.getMessage()));
        }
    }

    /** SHA-256 of the file at path, or of the open descriptor fd: {"hash": hex}. */
    public static String nativeHashFile(String path, int fd, long token, NativeCallback callback) {
        Token t = token(token);
        InputStream in = null;
        try {
            in = openRead(path, fd);
            t.closers.add(in);
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] buf = new byte[65536];
            for (int n; (n = in.read(buf)) > 0; ) {
                if (t.cancelled) break;
                md.update(buf, 0, n);
            }
            if (t.cancelled) return failure(t, null);
            return json("hash", hex(md.digest()));
        } catch (Exception e) {
            return failure(t, e);
        } finally {
            if (in != null) t.closers.remove(in);
            closeQuietly(in);
        }
    }

    // ---- helpers shared by the stand-in classes ----

    static String json(String key, Object value) {
        try {
            return new JSONObject().put(key, value).toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The reply of a failed call: {"error", "cancelled": true} when its token was cancelled. */
    static String failure(Token t, Exception e) {
        try {
            if (t.cancelled) return new JSONObject().put("error", "Cancelled").put("cancelled", true).toString();
            return json("error", e.getMessage() == null ? e.toString() : e.getMessage());
        } catch (Exception x) {
            throw new IllegalStateException(x);
        }
    }

    static void emit(NativeCallback callback, JSONObject event) {
        if (callback == null) return;
        try {
            callback.onEvent(event.toString());
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens path, or descriptor fd through /proc/self/fd. A descriptor number in this JVM belongs
     * to a Java file object (Robolectric's ParcelFileDescriptor) that closes it itself, so the
     * stand-in reads and writes through its own copy and never closes the number.
     */
    static InputStream openRead(String path, int fd) throws Exception {
        return new FileInputStream(path != null ? path : "/proc/self/fd/" + fd);
    }

    static void closeQuietly(Closeable c) {
        try {
            if (c != null) c.close();
        } catch (Exception ignored) {
        }
    }

    static byte[] readAll(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (in != null) in.transferTo(out);
        return out.toByteArray();
    }

    static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02x", b & 0xff));
        return sb.toString();
    }

    static String fingerprint(Certificate cert) throws Exception {
        return hex(MessageDigest.getInstance("SHA-256").digest(cert.getEncoded()));
    }

    public static KeyPair newKeyPair() throws Exception {
        KeyPairGenerator g = KeyPairGenerator.getInstance("EC");
        g.initialize(256);
        return g.generateKeyPair();
    }

    /** A self-signed certificate for the key pair, valid ten years, with dnsName as subject alternative name when given. */
    public static X509Certificate selfSigned(KeyPair kp, String commonName, String dnsName) throws Exception {
        X500Name name = new X500Name("CN=" + commonName);
        long now = System.currentTimeMillis();
        JcaX509v3CertificateBuilder b = new JcaX509v3CertificateBuilder(name, BigInteger.valueOf(now), new Date(now - 86400000L),
                new Date(now + 3650L * 86400000L), name, kp.getPublic());
        if (dnsName != null) {
            b.addExtension(Extension.subjectAlternativeName, false, new GeneralNames(new GeneralName(GeneralName.dNSName, dnsName)));
        }
        return new JcaX509CertificateConverter().getCertificate(b.build(new JcaContentSignerBuilder("SHA256withECDSA").build(kp.getPrivate())));
    }

    static String pem(String type, byte[] der) {
        return "-----BEGIN " + type + "-----\n" + Base64.getMimeEncoder(64, new byte[]{'\n'}).encodeToString(der)
                + "\n-----END " + type + "-----\n";
    }

    static byte[] unpem(String pem) {
        return Base64.getMimeDecoder().decode(pem.replaceAll("-----[A-Z ]+-----", ""));
    }

    static PrivateKey privateKey(String pem) throws Exception {
        PKCS8EncodedKeySpec spec = new PKCS8EncodedKeySpec(unpem(pem));
        try {
            return KeyFactory.getInstance("EC").generatePrivate(spec);
        } catch (Exception e) {
            return KeyFactory.getInstance("RSA").generatePrivate(spec);
        }
    }

    static X509Certificate certificate(String pem) throws Exception {
        return (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(new java.io.ByteArrayInputStream(unpem(pem)));
    }

    /**
     * A TLS context presenting keyPem/certPem (when both are given) and accepting any peer
     * certificate, except that a server certificate must match expectedFingerprint when one is given.
     */
    static SSLContext tls(String keyPem, String certPem, String expectedFingerprint) throws Exception {
        KeyManager[] keys = null;
        if (keyPem != null && certPem != null) {
            KeyStore ks = KeyStore.getInstance("PKCS12");
            ks.load(null, null);
            ks.setKeyEntry("identity", privateKey(keyPem), new char[0], new Certificate[]{certificate(certPem)});
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, new char[0]);
            keys = kmf.getKeyManagers();
        }
        TrustManager pinning = new X509ExtendedTrustManager() {
            @Override
            public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                try {
                    if (expectedFingerprint != null && !expectedFingerprint.equalsIgnoreCase(fingerprint(chain[0]))) {
                        throw new CertificateException("Certificate fingerprint mismatch");
                    }
                } catch (CertificateException e) {
                    throw e;
                } catch (Exception e) {
                    throw new CertificateException(e);
                }
            }

            @Override
            public void checkServerTrusted(X509Certificate[] chain, String authType, Socket socket) throws CertificateException {
                checkServerTrusted(chain, authType);
            }

            @Override
            public void checkServerTrusted(X509Certificate[] chain, String authType, SSLEngine engine) throws CertificateException {
                checkServerTrusted(chain, authType);
            }

            @Override
            public void checkClientTrusted(X509Certificate[] chain, String authType) {
            }

            @Override
            public void checkClientTrusted(X509Certificate[] chain, String authType, Socket socket) {
            }

            @Override
            public void checkClientTrusted(X509Certificate[] chain, String authType, SSLEngine engine) {
            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {
                return new X509Certificate[0];
            }
        };
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(keys, new TrustManager[]{pinning}, null);
        return ctx;
    }
}
