/*
 * Stand-in for the Welch Allyn Spot vision screener (device 53; the device can't be had here): an
 * HTTPS server on the loopback address, the way WelHttpCenter reaches the device.
 *
 *   GET /db/SpotResultsExtended.csv    the screener's results file, behind HTTP digest auth
 *                                      (RFC 2617, MD5, qop=auth; user spot, password 0000)
 *
 * The certificate is self-signed, made at start by the JDK's keytool in a temporary keystore.
 * The results file is whatever the one driving the device last stored with setResults(csv); before
 * that the device has no results and answers 404. WelHttpCenter builds the URL without a port, so
 * the device listens on 443 (as the real one does).
 * In-process: SpotServer.start(443) ... setResults(csv) ... stop();
 * command line: SpotServer [port [csvFile]].
 */
package standin.spot;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class SpotServer {
    public static final int DEFAULT_PORT = 443;
    public static final String PATH = "/db/SpotResultsExtended.csv";
    public static final String USER = "spot";
    public static final String PASSWORD = "0000";
    public static final String REALM = "Spot";
    private static final char[] STORE_PASSWORD = "spotstandin".toCharArray();
    private static final Pattern PARAM = Pattern.compile("(\\w+)=(?:\"([^\"]*)\"|([^,\\s]*))");

    private final HttpsServer server;
    private final Set<String> nonces = ConcurrentHashMap.newKeySet();
    private final SecureRandom random = new SecureRandom();
    private volatile byte[] results;

    private SpotServer(int port) throws Exception {
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(selfSigned()));
        server.createContext("/", this::handle);
        server.start();
    }

    public static SpotServer start(int port) throws Exception {
        return new SpotServer(port);
    }

    /** the results file the device serves from now on */
    public void setResults(String csv) {
        results = csv.getBytes(StandardCharsets.UTF_8);
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws Exception {
        SpotServer spot = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        if (args.length > 1) {
            spot.setResults(new String(Files.readAllBytes(new File(args[1]).toPath()), StandardCharsets.UTF_8));
        }
        System.out.println("Spot stand-in: https://127.0.0.1:" + spot.server.getAddress().getPort() + PATH);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            if (!"GET".equals(exchange.getRequestMethod()) || !PATH.equals(exchange.getRequestURI().getPath())) {
                send(exchange, 404, new byte[0]);
            } else if (!authorized(exchange)) {
                String nonce = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
                nonces.add(nonce);
                exchange.getResponseHeaders().set("WWW-Authenticate",
                        "Digest realm=\"" + REALM + "\", qop=\"auth\", nonce=\"" + nonce + "\", algorithm=MD5");
                send(exchange, 401, new byte[0]);
            } else if (results == null) {
                send(exchange, 404, new byte[0]);
            } else {
                exchange.getResponseHeaders().set("Content-Type", "text/csv");
                send(exchange, 200, results);
            }
        } finally {
            exchange.close();
        }
    }

    /**
     * response = MD5(MD5(user:realm:password):nonce:nc:cnonce:qop:MD5(method:uri)) for a nonce this
     * device issued.
     */
    private boolean authorized(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        if (header == null || !header.regionMatches(true, 0, "Digest ", 0, 7)) {
            return false;
        }
        Map<String, String> p = new HashMap<>();
        Matcher m = PARAM.matcher(header.substring(7));
        while (m.find()) {
            p.put(m.group(1), m.group(2) != null ? m.group(2) : m.group(3));
        }
        if (!USER.equals(p.get("username")) || !REALM.equals(p.get("realm")) || !nonces.contains(p.get("nonce"))
                || !"auth".equals(p.get("qop")) || p.get("uri") == null || p.get("response") == null) {
            return false;
        }
        String ha1 = md5(USER + ":" + REALM + ":" + PASSWORD);
        String ha2 = md5(exchange.getRequestMethod() + ":" + p.get("uri"));
        String expected = md5(ha1 + ":" + p.get("nonce") + ":" + p.get("nc") + ":" + p.get("cnonce") + ":auth:" + ha2);
        return expected.equalsIgnoreCase(p.get("response"));
    }

    private static void send(HttpExchange exchange, int code, byte[] body) throws IOException {
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** a key pair and self-signed certificate from keytool, in a keystore that is removed again */
    private static SSLContext selfSigned() throws Exception {
        File store = File.createTempFile("spot", ".p12");
        store.delete();
        try {
            String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
            Process process = new ProcessBuilder(keytool, "-genkeypair", "-alias", "spot", "-keyalg", "RSA",
                    "-keysize", "2048", "-dname", "CN=127.0.0.1", "-validity", "3650", "-storetype", "PKCS12",
                    "-keystore", store.getPath(), "-storepass", new String(STORE_PASSWORD))
                    .redirectErrorStream(true).start();
            process.getInputStream().readAllBytes();
            if (process.waitFor() != 0) {
                throw new IOException("keytool failed");
            }
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(store)) {
                keyStore.load(in, STORE_PASSWORD);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keyStore, STORE_PASSWORD);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(kmf.getKeyManagers(), null, null);
            return context;
        } finally {
            store.delete();
        }
    }
}
