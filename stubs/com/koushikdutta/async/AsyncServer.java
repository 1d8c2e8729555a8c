/*
 * Stand-in for AndroidAsync's AsyncServer (the served jar's AsyncNetworkSocket.getSocket() returns
 * Object where TcpErCenter needs java.net.Socket), over java.net:
 * - listen(host, port, cb) binds a real ServerSocket (null host: all interfaces) on a thread named
 *   after the server, calls onListening, then onAccepted for each client (bind failure:
 *   onCompleted(ex)). Every accepted socket is read by its own thread.
 * - connectSocket(address, cb) connects a client socket on a new thread.
 * - stop() closes the server sockets and every socket they made, and calls each listen callback's
 *   onCompleted(null) before it returns; isRunning() is then false.
 */
package com.koushikdutta.async;

import com.koushikdutta.async.callback.ConnectCallback;
import com.koushikdutta.async.callback.ListenCallback;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

public class AsyncServer {
    private static final int CONNECT_TIMEOUT = 30000;

    private final String name;
    private final List<Listener> listeners = new ArrayList<>();
    private final List<AsyncNetworkSocket> sockets = new ArrayList<>();
    private volatile boolean running;

    public AsyncServer(String name) {
        this.name = name;
    }

    public boolean isRunning() {
        return running;
    }

    /**
     * Returns nothing, unlike AndroidAsync's listen, which returns the AsyncServerSocket; here the
     * caller gets the server socket only through onListening.
     */
    public void listen(final InetAddress host, final int port, final ListenCallback callback) {
        final Listener listener = new Listener(callback);
        synchronized (this) {
            running = true;
            listeners.add(listener);
        }
        // Each listen runs on its own thread, and each connect and each socket's reads run on
        // others, so callbacks may run at the same time on different threads; AndroidAsync instead
        // delivers all callbacks on the server's single event-loop thread.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                listener.run(host, port);
            }
        }, name);
        thread.setDaemon(true);
        thread.start();
    }

    /**
     * Returns nothing, so a pending connect cannot be cancelled, unlike AndroidAsync's
     * connectSocket, which returns a Cancellable.
     */
    public void connectSocket(final InetSocketAddress address, final ConnectCallback callback) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                Socket socket = new Socket();
                AsyncNetworkSocket asyncSocket;
                try {
                    socket.connect(address, CONNECT_TIMEOUT);
                    asyncSocket = track(socket);
                } catch (IOException e) {
                    try {
                        socket.close();
                    } catch (IOException ignored) {
                    }
                    callback.onConnectCompleted(e, null);
                    return;
                }
                callback.onConnectCompleted(null, asyncSocket);
                asyncSocket.start(name);
            }
        }, name + "-connect");
        thread.setDaemon(true);
        thread.start();
    }

    public void stop() {
        List<Listener> stopping;
        List<AsyncNetworkSocket> open;
        synchronized (this) {
            running = false;
            stopping = new ArrayList<>(listeners);
            open = new ArrayList<>(sockets);
            listeners.clear();
        }
        for (AsyncNetworkSocket socket : open) {
            socket.close();
        }
        for (Listener listener : stopping) {
            listener.stop();
        }
    }

    private AsyncNetworkSocket track(Socket socket) {
        final AsyncNetworkSocket[] holder = new AsyncNetworkSocket[1];
        AsyncNetworkSocket asyncSocket = new AsyncNetworkSocket(socket, new Runnable() {
            @Override
            public void run() {
                synchronized (AsyncServer.this) {
                    sockets.remove(holder[0]);
                }
            }
        });
        holder[0] = asyncSocket;
        synchronized (this) {
            sockets.add(asyncSocket);
        }
        return asyncSocket;
    }

    /**
     * One listen call: its server socket, accept loop and callback. onCompleted is called once.
     */
    private class Listener implements AsyncServerSocket {
        private final ListenCallback callback;
        private ServerSocket serverSocket;
        private boolean done;

        Listener(ListenCallback callback) {
            this.callback = callback;
        }

        void run(InetAddress host, int port) {
            ServerSocket server;
            try {
                server = new ServerSocket();
                server.setReuseAddress(true);
                server.bind(new InetSocketAddress(host, port));
            } catch (IOException e) {
                synchronized (AsyncServer.this) {
                    listeners.remove(this);
                    if (listeners.isEmpty()) {
                        running = false;
                    }
                }
                if (complete()) {
                    callback.onCompleted(e);
                }
                return;
            }
            synchronized (this) {
                if (done) {
                    closeQuietly(server);
                    return;
                }
                serverSocket = server;
            }
            callback.onListening(this);
            while (true) {
                Socket client;
                try {
                    client = server.accept();
                } catch (IOException e) {
                    // stop() closed the server socket, or the socket failed
                    if (complete()) {
                        callback.onCompleted(e);
                    }
                    return;
                }
                AsyncNetworkSocket asyncSocket = track(client);
                callback.onAccepted(asyncSocket);
                asyncSocket.start(name);
            }
        }

        private synchronized boolean complete() {
            if (done) {
                return false;
            }
            done = true;
            return true;
        }

        @Override
        public synchronized int getLocalPort() {
            return serverSocket == null ? -1 : serverSocket.getLocalPort();
        }

        void stop() {
            synchronized (AsyncServer.this) {
                listeners.remove(this);
                if (listeners.isEmpty()) {
                    running = false;
                }
            }
            ServerSocket server;
            boolean first = complete();
            synchronized (this) {
                server = serverSocket;
            }
            if (server != null) {
                closeQuietly(server);
            }
            if (first) {
                callback.onCompleted(null);
            }
        }
    }

    private static void closeQuietly(ServerSocket server) {
        try {
            server.close();
        } catch (IOException ignored) {
        }
    }
}
