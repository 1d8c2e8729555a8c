/*
 * Stand-in for AndroidAsync's AsyncNetworkSocket (the served jar's getSocket() returns Object where
 * TcpErCenter needs java.net.Socket): a java.net.Socket read by its own thread. Each read goes to
 * the data callback (dropped while none is set). When the peer ends the stream the end callback and
 * then the closed callback run (with null, or with the read error); close() runs only the closed
 * callback.
 */
package com.koushikdutta.async;

import com.koushikdutta.async.callback.CompletedCallback;
import com.koushikdutta.async.callback.DataCallback;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.Arrays;

public class AsyncNetworkSocket implements AsyncSocket {
    private final Socket socket;
    private final Runnable onClosed;
    private volatile DataCallback dataCallback;
    private volatile CompletedCallback endCallback;
    private volatile CompletedCallback closedCallback;
    private volatile boolean closed;

    AsyncNetworkSocket(Socket socket, Runnable onClosed) {
        this.socket = socket;
        this.onClosed = onClosed;
    }

    public Socket getSocket() {
        return socket;
    }

    /**
     * Starts the reader thread; the server calls it after onAccepted / onConnectCompleted.
     */
    void start(String name) {
        Thread reader = new Thread(new Runnable() {
            @Override
            public void run() {
                read();
            }
        }, name + "-" + socket.getRemoteSocketAddress());
        reader.setDaemon(true);
        reader.start();
    }

    private void read() {
        Exception error = null;
        try {
            InputStream in = socket.getInputStream();
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                DataCallback callback = dataCallback;
                if (callback != null) {
                    callback.onDataAvailable(this, new ByteBufferList(Arrays.copyOf(buffer, len)));
                }
            }
        } catch (IOException e) {
            error = e;
        }
        if (closed) {
            return;
        }
        CompletedCallback end = endCallback;
        if (end != null) {
            end.onCompleted(error);
        }
        closeWith(error);
    }

    @Override
    public void setDataCallback(DataCallback callback) {
        dataCallback = callback;
    }

    @Override
    public void setEndCallback(CompletedCallback callback) {
        endCallback = callback;
    }

    @Override
    public void setClosedCallback(CompletedCallback callback) {
        closedCallback = callback;
    }

    @Override
    public void write(byte[] bytes) throws IOException {
        synchronized (socket) {
            OutputStream out = socket.getOutputStream();
            out.write(bytes);
            out.flush();
        }
    }

    public void close() {
        closeWith(null);
    }

    private void closeWith(Exception error) {
        synchronized (this) {
            if (closed) {
                return;
            }
            closed = true;
        }
        try {
            socket.close();
        } catch (IOException ignored) {
        }
        if (onClosed != null) {
            onClosed.run();
        }
        CompletedCallback callback = closedCallback;
        if (callback != null) {
            callback.onCompleted(error);
        }
    }

    @Override
    public String toString() {
        return "AsyncNetworkSocket{" + socket + "}";
    }
}
