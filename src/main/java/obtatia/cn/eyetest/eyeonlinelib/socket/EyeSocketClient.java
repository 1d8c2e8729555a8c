/*
 * Manages one TCP session to a fixed host and port, with the running flag as the gate. connect()
 * starts a reader thread and a single-thread sender; close() ends both, swapping state under the
 * object lock and making the callback outside it. Delegate callbacks fire on the reader thread,
 * and onDisconnected fires at most once per connect, since only the close that sees running true
 * reports it. After a close, connect() can start a fresh session.
 */
package obtatia.cn.eyetest.eyeonlinelib.socket;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

import obtatia.cn.eyetest.eyeonlinelib.utils.LogUtil;

/**
 * 连接 PAD 的 TCP 客户端（传输用 EyeSocket）。
 * connect() 在后台线程建立连接并循环读帧（以 "###" 结尾），回调都在这个读线程上；
 * sendData() 在单独的发送线程上按顺序写出。
 */
public class EyeSocketClient {
    private static final String TAG = "EyeSocketClient";

    private final String host;
    private final int port;
    private volatile EyeSocketCDelegate delegate;
    private volatile EyeSocket eyeSocket;
    /**
     * True from connect() until the first close; work(), isConnect() and close() all read it
     * across threads.
     */
    private volatile boolean running;
    private ExecutorService sender;

    public EyeSocketClient(String host, int port) {
        this.host = host;
        this.port = port;
    }

    public void setEyeSocketCDelegate(EyeSocketCDelegate delegate) {
        this.delegate = delegate;
    }

    public synchronized void connect() {
        if (running) {
            return;
        }
        running = true;
        // A new sender is made for each connect, because close() shuts the previous one down and a
        // shut-down executor rejects work.
        sender = Executors.newSingleThreadExecutor();
        new Thread(new Runnable() {
            @Override
            public void run() {
                work();
            }
        }, TAG + "-" + host + ":" + port).start();
    }

    private void work() {
        EyeSocket socket;
        try {
            socket = new EyeSocket(host, port);
        } catch (IOException e) {
            LogUtil.w(TAG, "connect " + host + ":" + port + " failed", e);
            // A failed connect still reports onDisconnected, with no onConnected before it,
            // because running is still true here.
            close(true);
            return;
        }
        synchronized (this) {
            // clean() or dispose() ran while the connection was being made, so the new socket is
            // closed and no callback fires.
            if (!running) {
                socket.absoluteClose();
                return;
            }
            eyeSocket = socket;
        }
        EyeSocketCDelegate d = delegate;
        if (d != null) {
            d.onConnected(this);
        }
        while (running) {
            String frame;
            try {
                SocketInputReader reader = socket.getResponse();
                if (reader == null) {
                    break;
                }
                frame = reader.readFrame();
            } catch (SocketTimeoutException e) {
                // 10 s 内没有数据，连接仍在，继续等
                continue;
            } catch (IOException e) {
                // Errors that arrive once running is false come after a close, so they are not
                // logged.
                if (running) {
                    LogUtil.w(TAG, "read failed", e);
                }
                break;
            }
            if (frame == null) {
                LogUtil.w(TAG, "server closed the connection");
                break;
            }
            d = delegate;
            if (d != null) {
                d.onResponse(this, frame);
            }
        }
        close(true);
    }

    public boolean isConnect() {
        EyeSocket socket = eyeSocket;
        return running && socket != null && socket.isValid();
    }

    public void sendData(final String data) {
        ExecutorService ex = sender;
        // Before the first connect() there is no sender, so the data is dropped without any log.
        if (ex == null) {
            return;
        }
        try {
            ex.execute(new Runnable() {
                @Override
                public void run() {
                    EyeSocket socket = eyeSocket;
                    CountingOutputStream out = socket == null ? null : socket.getRequest();
                    // Tasks queued before a close still run; they find no socket and only log the
                    // drop.
                    if (out == null) {
                        LogUtil.w(TAG, "not connected, dropped: " + data);
                        return;
                    }
                    try {
                        out.write(data.getBytes(StandardCharsets.UTF_8));
                        out.flush();
                        LogUtil.d(TAG, "sent, " + out.getCount() + " bytes in all");
                    } catch (IOException e) {
                        LogUtil.w(TAG, "send failed", e);
                        // A write failure tears the session down and notifies the delegate; with
                        // running false, the reader loop also stops.
                        dispose();
                    }
                }
            });
        } catch (RejectedExecutionException e) {
            LogUtil.w(TAG, "closed, dropped: " + data);
        }
    }

    /**
     * 主动停止：关闭连接，不再回调。
     */
    public void clean() {
        // The delegate is cleared first, so the reader thread's own later close(true) finds
        // nothing to call.
        delegate = null;
        close(false);
    }

    /**
     * 异常断开：关闭连接，回调一次 onDisconnected。
     */
    public void dispose() {
        close(true);
    }

    private void close(boolean notify) {
        EyeSocket socket;
        boolean wasRunning;
        synchronized (this) {
            // Swapping running and eyeSocket under the lock lets only one caller see wasRunning as
            // true and take the socket to close.
            wasRunning = running;
            running = false;
            socket = eyeSocket;
            eyeSocket = null;
            if (sender != null) {
                sender.shutdown();
            }
        }
        if (socket != null) {
            socket.absoluteClose();
        }
        EyeSocketCDelegate d = delegate;
        if (notify && wasRunning && d != null) {
            d.onDisconnected(this);
        }
    }

    public interface EyeSocketCDelegate {
        void onConnected(EyeSocketClient client);

        void onResponse(EyeSocketClient client, String message);

        void onDisconnected(EyeSocketClient client);
    }
}
