package nativestub;

import com.dravenex.hsend.core.NativeCallback;

import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.net.NetworkInterface;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stands in for the discovery part of the native library hsend_android: UDP multicast announce
 * and listen on the configured group and port, replies by POST /hsend/register to the announcer
 * while answering is on, HTTP(S) probes of one address or a subnet, and the device list.
 * Announcements go out on the loopback interface only: the stand-in runs on this machine.
 * Every change of the list is told to the callback as {"type":"devicesChanged"}.
 */
final class Discovery {

    final JSONObject config;
    final NativeCallback callback;
    final MulticastSocket socket;
    final InetSocketAddress group;
    final NetworkInterface nif;
    final Map<String, JSONObject> devices = new LinkedHashMap<>();
    volatile boolean answering;

    Discovery(JSONObject config, NativeCallback callback) throws Exception {
        this.config = config;
        this.callback = callback;
        int port = config.optInt("multicastPort", config.optInt("port"));
        group = new InetSocketAddress(InetAddress.getByName(config.optString("multicastGroup", "224.0.0.167")), port);
        nif = NetworkInterface.getByInetAddress(InetAddress.getLoopbackAddress());
        socket = new MulticastSocket(port);
        socket.setNetworkInterface(nif);
        socket.joinGroup(group, nif);
        Thread listen = new Thread(this::listen, "hsend-discovery-" + port);
        listen.setDaemon(true);
        listen.start();
    }

    /** This device as peers see it: announce packets and register bodies. */
    JSONObject own() throws Exception {
        return new JSONObject().put("alias", config.optString("alias")).put("version", "2.2")
                .put("deviceModel", config.opt("deviceModel")).put("deviceType", config.opt("deviceType"))
                .put("fingerprint", config.optString("fingerprint")).put("port", config.optInt("port"))
                .put("protocol", config.optString("protocol", "HTTPS")).put("download", config.optBoolean("download"));
    }

    void stop() {
        socket.close();
    }

    void announce() {
        try {
            byte[] data = own().put("announce", true).toString().getBytes(StandardCharsets.UTF_8);
            socket.send(new DatagramPacket(data, data.length, group));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void listen() {
        byte[] buf = new byte[65536];
        while (!socket.isClosed()) {
            try {
                DatagramPacket p = new DatagramPacket(buf, buf.length);
                socket.receive(p);
                JSONObject peer = new JSONObject(new String(p.getData(), 0, p.getLength(), StandardCharsets.UTF_8));
                boolean self = peer.optString("fingerprint").equals(config.optString("fingerprint"))
                        && peer.optInt("port") == config.optInt("port");
                if (self) continue;
                String host = p.getAddress().getHostAddress();
                observe(peer, host, peer.optInt("port"), peer.optString("protocol"), false, false);
                if (answering && peer.optBoolean("announce")) {
                    NativeStandIn.pool().execute(() -> probe(host, peer.optInt("port"), peer.optString("protocol")));
                }
            } catch (Exception e) {
                if (!socket.isClosed()) e.printStackTrace();
            }
        }
    }

    /**
     * POSTs this device's info to /hsend/register at host:port; the reply (the peer's info) is
     * added to the list. Returns {"device": {...}} or {"error": ...}.
     */
    JSONObject probe(String host, int port, String protocol) {
        return probe(host, port, protocol, 3000);
    }

    private JSONObject probe(String host, int port, String protocol, int connectMs) {
        try {
            JSONObject request = new JSONObject().put("protocol", protocol).put("ip", host).put("port", port)
                    .put("privateKey", config.optString("privateKeyPem", null)).put("cert", config.optString("certPem", null));
            byte[] body = own().toString().getBytes(StandardCharsets.UTF_8);
            JSONObject reply = PeerClient.post(request, "/hsend/register", body.length, out -> out.write(body), new NativeStandIn.Token(),
                    connectMs, 5000);
            if (reply.has("error") || !reply.has("alias")) {
                return new JSONObject().put("error", "Device not found at " + host + ":" + port + " (" + reply.optString("error", "no reply") + ")");
            }
            // Verified: the certificate seen over HTTPS is the one whose fingerprint the peer claims.
            boolean verified = reply.optString("fingerprint").equalsIgnoreCase(reply.optString("peerFingerprint"));
            return new JSONObject().put("device", observe(reply, host, port, protocol, true, verified));
        } catch (Exception e) {
            return new JSONObject(Map.of("error", "Device not found at " + host + ":" + port + " (" + e.getMessage() + ")"));
        }
    }

    /** Probes every host of an IPv4 subnet ("a.b.c.d/n", at most 1024 hosts); returns the devices found. */
    JSONArray scan(String cidr, int port, String protocol) {
        String[] parts = cidr.split("/");
        int bits = parts.length > 1 ? Math.max(22, Integer.parseInt(parts[1])) : 32;
        byte[] a;
        try {
            a = InetAddress.getByName(parts[0]).getAddress();
        } catch (Exception e) {
            return new JSONArray();
        }
        long base = ((a[0] & 0xffL) << 24 | (a[1] & 0xff) << 16 | (a[2] & 0xff) << 8 | (a[3] & 0xff)) & (0xffffffffL << (32 - bits));
        long count = 1L << (32 - bits);
        List<Future<JSONObject>> probes = new ArrayList<>();
        for (long i = count > 2 ? 1 : 0; i < (count > 2 ? count - 1 : count); i++) {
            long ip = base + i;
            String host = (ip >> 24 & 255) + "." + (ip >> 16 & 255) + "." + (ip >> 8 & 255) + "." + (ip & 255);
            probes.add(NativeStandIn.pool().submit(() -> probe(host, port, protocol, config.optInt("timeoutMs", 500))));
        }
        Map<String, Object> found = new LinkedHashMap<>();
        for (Future<JSONObject> f : probes) {
            try {
                JSONObject r = f.get();
                if (r.has("device")) found.put(r.getJSONObject("device").optString("fingerprint"), r.get("device"));
            } catch (Exception ignored) {
            }
        }
        return new JSONArray(found.values());
    }

    /**
     * Adds or refreshes the device (keyed by fingerprint) and its channel host:port; a confirmed
     * channel (reached from here) moves to the front, since the app sends through the first one.
     */
    JSONObject observe(JSONObject peer, String host, int port, String protocol, boolean confirmed, boolean verified) {
        JSONObject copy;
        try {
            synchronized (devices) {
                String fp = peer.optString("fingerprint");
                JSONObject d = devices.computeIfAbsent(fp.isEmpty() ? host + ":" + port : fp, k -> new JSONObject());
                for (String k : new String[]{"alias", "version", "deviceModel", "deviceType", "fingerprint", "download"}) {
                    d.put(k, peer.opt(k));
                }
                d.put("verified", d.optBoolean("verified") || verified);
                d.put("confirmed", d.optBoolean("confirmed") || confirmed);
                channel(d, host, port, protocol, confirmed ? "ok" : null);
                copy = new JSONObject(d.toString());
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        NativeStandIn.emit(callback, new JSONObject(Map.of("type", "devicesChanged")));
        return copy;
    }

    private static void channel(JSONObject d, String host, int port, String protocol, String outbound) throws Exception {
        JSONArray channels = d.optJSONArray("channels") != null ? d.optJSONArray("channels") : new JSONArray();
        JSONObject ch = null;
        JSONArray rest = new JSONArray();
        for (int i = 0; i < channels.length(); i++) {
            JSONObject c = channels.getJSONObject(i);
            if (c.optString("host").equals(host) && c.optInt("port") == port) ch = c;
            else rest.put(c);
        }
        if (ch == null) ch = new JSONObject().put("host", host).put("port", port).put("outbound", "untested");
        ch.put("protocol", protocol);
        if (outbound != null) ch.put("outbound", outbound);
        JSONArray ordered = new JSONArray();
        if ("ok".equals(ch.optString("outbound"))) ordered.put(ch);
        for (int i = 0; i < rest.length(); i++) ordered.put(rest.get(i));
        if (!"ok".equals(ch.optString("outbound"))) ordered.put(ch);
        d.put("channels", ordered);
    }

    /** The result of a send attempt to host:port: the channel becomes "ok" (device confirmed) or "failed". */
    void reportOutbound(String fingerprint, String host, int port, String protocol, String error) {
        try {
            synchronized (devices) {
                JSONObject d = devices.get(fingerprint);
                if (d == null) return;
                channel(d, host, port, protocol, error == null ? "ok" : "failed");
                if (error == null) d.put("confirmed", true);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        NativeStandIn.emit(callback, new JSONObject(Map.of("type", "devicesChanged")));
    }

    JSONArray devices() {
        synchronized (devices) {
            try {
                return new JSONArray(new JSONArray(devices.values()).toString());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
