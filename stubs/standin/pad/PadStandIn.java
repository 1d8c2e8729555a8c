/*
 * Stand-in for the eye-chart PAD (the device is not available here): a plain TCP server on
 * 127.0.0.1 that speaks the PAD's side of the eyeonlinelib protocol (JSON frames ending in "###").
 * It answers a heartbeat {"m":"heart",...} with {"m":"heart","code":1}###, records each
 * {"m":"change",...} frame it gets (without the "###") and acknowledges it with
 * {"m":"change","code":1}###. The app finds it through the MMKV setting IP_KEY (port 1989).
 * Run alone (main, port 1989 unless given), it prints each "change" frame.
 */
package standin.pad;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

public class PadStandIn {
    private static final String END = "###";
    public static final int DEFAULT_PORT = 1989;

    private final int port;
    private ServerSocket server;
    private final List<Socket> clients = new ArrayList<>();
    private final List<String> changes = new ArrayList<>();
    private int heartbeats;

    public PadStandIn(int port) {
        this.port = port;
    }

    public static void main(String[] args) throws IOException, InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        PadStandIn pad = new PadStandIn(port);
        pad.start();
        System.out.println("PAD stand-in: 127.0.0.1:" + port);
        for (int n = 1; ; n++) {
            String change;
            while ((change = pad.awaitChange(n, 60_000)) == null) {
                // no frame yet: go on waiting
            }
            System.out.println(change);
        }
    }

    public void start() throws IOException {
        server = new ServerSocket();
        server.setReuseAddress(true);
        server.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                acceptLoop();
            }
        }, "PadStandIn-" + port);
        t.setDaemon(true);
        t.start();
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            final Socket client;
            try {
                client = server.accept();
            } catch (IOException e) {
                return;
            }
            synchronized (clients) {
                clients.add(client);
            }
            Thread t = new Thread(new Runnable() {
                @Override
                public void run() {
                    serve(client);
                }
            }, "PadStandIn-client");
            t.setDaemon(true);
            t.start();
        }
    }

    private void serve(Socket client) {
        try {
            InputStream in = client.getInputStream();
            OutputStream out = client.getOutputStream();
            ByteArrayOutputStream frame = new ByteArrayOutputStream();
            int b;
            while ((b = in.read()) != -1) {
                frame.write(b);
                String text = new String(frame.toByteArray(), StandardCharsets.UTF_8);
                if (!text.endsWith(END)) {
                    continue;
                }
                frame.reset();
                String json = text.substring(0, text.length() - END.length()).trim();
                String m;
                try {
                    JsonElement value = JsonParser.parseString(json).getAsJsonObject().get("m");
                    m = value == null || !value.isJsonPrimitive() ? "" : value.getAsString();
                } catch (JsonParseException | IllegalStateException e) {
                    continue;
                }
                String reply = null;
                synchronized (this) {
                    if ("heart".equals(m)) {
                        heartbeats++;
                        reply = "{\"m\":\"heart\",\"code\":1}" + END;
                    } else if ("change".equals(m)) {
                        changes.add(json);
                        reply = "{\"m\":\"change\",\"code\":1}" + END;
                    }
                    notifyAll();
                }
                if (reply != null) {
                    out.write(reply.getBytes(StandardCharsets.UTF_8));
                    out.flush();
                }
            }
        } catch (IOException e) {
            // the app closed the connection
        } finally {
            try {
                client.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** Waits until the n-th (1-based) "change" frame has arrived and returns it, or null on timeout. */
    public synchronized String awaitChange(int n, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (changes.size() < n) {
            long left = end - System.currentTimeMillis();
            if (left <= 0) {
                return null;
            }
            wait(left);
        }
        return changes.get(n - 1);
    }

    /** Waits until a heartbeat has arrived (the app is connected and speaking); false on timeout. */
    public synchronized boolean awaitHeartbeat(long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (heartbeats == 0) {
            long left = end - System.currentTimeMillis();
            if (left <= 0) {
                return false;
            }
            wait(left);
        }
        return true;
    }

    public void stop() {
        try {
            if (server != null) {
                server.close();
            }
        } catch (IOException ignored) {
        }
        synchronized (clients) {
            for (Socket s : clients) {
                try {
                    s.close();
                } catch (IOException ignored) {
                }
            }
            clients.clear();
        }
    }
}
