package updatestub;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stands in for the update download host downloads.example that UpdateChecker and UpdateTask
 * reach: an HTTPS server on 127.0.0.1 (port 443) serving a folder under /downloads/ (README.md
 * naming the release files, and the files; stubs/update/downloads). The JVM resolves the host to
 * this machine through -Djdk.net.hosts.file=stubs/update/hosts; the build makes its self-signed
 * certificate for downloads.example and the trust store that names it (pom.xml).
 */
public final class UpdateServerStandIn {

    static final String HOST = "downloads.example";

    final HttpsServer server;

    public static UpdateServerStandIn start(File folder) throws Exception {
        return new UpdateServerStandIn(folder, 443);
    }

    public UpdateServerStandIn(File folder, int port) throws Exception {
        // The build makes the key store (-Dupdate.keystore) with keytool, and the trust store that
        // the JVM's default trust manager reads, so both hold one certificate for every test.
        char[] password = "changeit".toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("update.keystore"))) {
            keys.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);

        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/downloads/", exchange -> {
            String name = exchange.getRequestURI().getPath().substring("/downloads/".length());
            File file = new File(folder, name);
            if (name.isEmpty() || name.contains("/") || !file.isFile()) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                exchange.getResponseHeaders().set("Content-Type", name.endsWith(".md") ? "text/markdown; charset=utf-8"
                        : "application/vnd.android.package-archive");
                exchange.sendResponseHeaders(200, file.length());
                try (OutputStream out = exchange.getResponseBody()) {
                    Files.copy(file.toPath(), out);
                }
            }
            exchange.close();
        });
        server.start();
    }

    public void stop() {
        server.stop(0);
    }
}
