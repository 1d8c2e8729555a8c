/*
 * Stand-in for AndroidAsync's AsyncHttpServer (served jar not usable here): a small HTTP/1.1 server
 * over a java.net.ServerSocket, a thread per connection. get/post register a callback for a method
 * and path; listen(port) binds all interfaces; a request to another path gets 404; stop() closes
 * the server socket and the open connections.
 */
package com.koushikdutta.async.http.server;

import com.koushikdutta.async.http.Multimap;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class AsyncHttpServer {
    private final Map<String, HttpServerRequestCallback> routes = new HashMap<>();
    private final List<Socket> connections = new ArrayList<>();
    private ServerSocket serverSocket;

    public void get(String path, HttpServerRequestCallback callback) {
        addAction("GET", path, callback);
    }

    public void post(String path, HttpServerRequestCallback callback) {
        addAction("POST", path, callback);
    }

    private synchronized void addAction(String method, String path, HttpServerRequestCallback callback) {
        // Keys hold the exact method and path, so a route matches only an identical path;
        // AndroidAsync compiles the path as a regular expression instead.
        routes.put(method.toUpperCase(Locale.ROOT) + " " + path, callback);
    }

    /**
     * Does nothing when the port cannot be bound.
     */
    public void listen(int port) {
        final ServerSocket server;
        try {
            server = new ServerSocket();
            server.setReuseAddress(true);
            server.bind(new InetSocketAddress(port));
        } catch (IOException e) {
            return;
        }
        synchronized (this) {
            serverSocket = server;
        }
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    final Socket client;
                    try {
                        client = server.accept();
                    } catch (IOException e) {
                        return;
                    }
                    synchronized (AsyncHttpServer.this) {
                        connections.add(client);
                    }
                    // Each connection gets its own thread, so request callbacks can run at the
                    // same time, unlike AndroidAsync, which runs them all on its one server
                    // thread.
                    Thread worker = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            handle(client);
                        }
                    }, "AsyncHttpServer-" + client.getRemoteSocketAddress());
                    worker.setDaemon(true);
                    worker.start();
                }
            }
        }, "AsyncHttpServer");
        thread.setDaemon(true);
        thread.start();
    }

    public void stop() {
        ServerSocket server;
        List<Socket> open;
        synchronized (this) {
            server = serverSocket;
            serverSocket = null;
            open = new ArrayList<>(connections);
            connections.clear();
        }
        try {
            if (server != null) {
                server.close();
            }
        } catch (IOException ignored) {
        }
        for (Socket socket : open) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    private void handle(Socket client) {
        AsyncHttpServerResponse response = new AsyncHttpServerResponse(client);
        try {
            InputStream in = client.getInputStream();
            String head = readHead(in);
            if (head == null) {
                client.close();
                return;
            }
            String[] lines = head.split("\r\n");
            String[] requestLine = lines[0].split(" ");
            if (requestLine.length < 2) {
                response.send(400, "Bad Request", "text/plain; charset=utf-8", "");
                return;
            }
            // Only a Content-Length body is read; a chunked request body, which AndroidAsync
            // decodes, reaches the callback here as empty text.
            int contentLength = 0;
            for (int i = 1; i < lines.length; i++) {
                int colon = lines[i].indexOf(':');
                if (colon > 0 && lines[i].substring(0, colon).trim().equalsIgnoreCase("Content-Length")) {
                    contentLength = Integer.parseInt(lines[i].substring(colon + 1).trim());
                }
            }
            byte[] body = new byte[contentLength];
            int read = 0;
            while (read < contentLength) {
                int n = in.read(body, read, contentLength - read);
                if (n == -1) {
                    break;
                }
                read += n;
            }
            String method = requestLine[0].toUpperCase(Locale.ROOT);
            String target = requestLine[1];
            int q = target.indexOf('?');
            String path = q < 0 ? target : target.substring(0, q);
            Multimap query = Multimap.parseQuery(q < 0 ? null : target.substring(q + 1));
            HttpServerRequestCallback callback;
            synchronized (this) {
                callback = routes.get(method + " " + path);
            }
            if (callback == null) {
                response.send(404, "Not Found", "text/plain; charset=utf-8", "");
                return;
            }
            callback.onRequest(new AsyncHttpServerRequest(method, path, query,
                    new String(body, 0, read, StandardCharsets.UTF_8)), response);
        } catch (IOException | NumberFormatException e) {
            if (!response.isEnded()) {
                response.send(400, "Bad Request", "text/plain; charset=utf-8", "");
            }
        } finally {
            if (response.isEnded()) {
                synchronized (this) {
                    connections.remove(client);
                }
            }
        }
    }

    /**
     * The request line and headers up to the blank line, or null if the stream ends first.
     */
    private static String readHead(InputStream in) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        int matched = 0;
        int b;
        while ((b = in.read()) != -1) {
            head.write(b);
            matched = (b == '\r' && (matched == 0 || matched == 2)) || (b == '\n' && (matched == 1 || matched == 3))
                    ? matched + 1 : (b == '\r' ? 1 : 0);
            if (matched == 4) {
                String text = head.toString("ISO-8859-1");
                return text.substring(0, text.length() - 4);
            }
        }
        return null;
    }
}
