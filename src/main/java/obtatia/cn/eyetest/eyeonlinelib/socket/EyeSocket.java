/*
 * Opens a TCP connection to a host and port, resolving a host that is not a dotted-number address
 * to an IP first, with a 10-second limit on connecting and later on each blocking read. It then
 * wraps the socket's input and output streams, and callers reach them through getResponse and
 * getRequest. close only flushes and releases those wrappers and leaves the socket open, while
 * absoluteClose also closes the socket. isReadable lets a caller check, before reusing the
 * connection, that no stray data is waiting and the peer has not hung up.
 */
package obtatia.cn.eyetest.eyeonlinelib.socket;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;

import obtatia.cn.eyetest.eyeonlinelib.utils.LogUtil;

public class EyeSocket {
    private static final String IpMatch = "^[\\d]{1,3}\\.[\\d]{1,3}\\.[\\d]{1,3}\\.[\\d]{1,3}$";
    private static final String TAG = "EyeSocket";
    /**
     * 连接目标服务器的超时时间
     */
    private static final int TIME_OUT = 10 * 1000;//ms

    private String host;
    private int port;
    private Socket socket;

    private SocketInputReader responseReader;
    private CountingOutputStream requestOut;

    public EyeSocket(String host, int port) throws IOException {
        this.host = host;
        this.port = port;
        LogUtil.d(TAG, "Host: " + this.host);
        LogUtil.d(TAG, "Port: " + this.port);
        InetSocketAddress addr;
        // A literal address skips the explicit lookup. A name goes through getByName, which can
        // block, and an UnknownHostException leaves the constructor before any socket exists.
        if (this.host.matches(IpMatch)) {
            addr = new InetSocketAddress(this.host, this.port);
        } else {
            InetAddress inetAddress = InetAddress.getByName(this.host);
            String ip = inetAddress.getHostAddress();
            addr = new InetSocketAddress(ip, this.port);
        }
        socket = new Socket();
        LogUtil.d(TAG, "do connect EyeSocket ===== begin------"+System.currentTimeMillis()+" thread = "+Thread.currentThread().getName());
        // On any connect failure the half-open socket is closed and errors from that close are
        // swallowed, so the caller sees the original exception.
        try {
            socket.connect(addr, TIME_OUT);
            LogUtil.d(TAG, "do connect EyeSocket ===== end------"+System.currentTimeMillis()+" thread = "+Thread.currentThread().getName());
            if (!isValid()) {
                throw new IOException("HttpSocket:: socket is not connected or is closed.");
            }
        } catch (IOException e) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
            throw e;
        }

        // Set only after the connection succeeds, so a blocking read through the streams throws
        // SocketTimeoutException after 10 s without data.
        socket.setSoTimeout(TIME_OUT);
        responseReader = new SocketInputReader(socket.getInputStream());
        requestOut = new CountingOutputStream(socket.getOutputStream());
    }

    public Socket getRealSocket() {
        return socket;
    }

    public boolean isValid() {
        return ((socket != null) && socket.isConnected() && !socket.isClosed() && !socket.isInputShutdown() && !socket.isOutputShutdown());
    }

    public SocketInputReader getResponse() {
        return responseReader;
    }

    public CountingOutputStream getRequest() {
        return requestOut;
    }

    /**
     * Flushes pending output and drops both wrapper references, but the socket itself stays
     * connected.
     */
    public void close() {
        if (responseReader != null)
            responseReader = null;

        if (requestOut != null) {
            try {
                requestOut.flush();
            } catch (IOException e) {
                LogUtil.w(TAG, toString() + " flush to client error::", e);
            }
            requestOut = null;
        }
    }

    /**
     * close runs first and nulls both wrappers, so the two stream blocks below find null and only
     * the socket close takes effect. Closing a Socket also closes its streams. Each step has its
     * own catch, so one failure does not stop the next.
     */
    public void absoluteClose() {
        close();
        try {
            if (responseReader != null) {
                responseReader.close();
                responseReader = null;
            }
        } catch (Exception ee) {
            responseReader = null;
            LogUtil.w(TAG, toString() + " close http socket current in stream issue", ee);
        }
        try {
            if (requestOut != null) {
                requestOut.close();
                requestOut = null;
            }
        } catch (Exception ee) {
            requestOut = null;
            LogUtil.w(TAG, toString() + " close http socket current out stream issue", ee);
        }
        try {
            if (socket != null) {
                socket.close();
                socket = null;
            }
        } catch (Exception ee) {
            LogUtil.w(TAG, toString() + " close http socket issue", ee);
            socket = null;
        }
    }

    /**
     * Returns true only when the one-byte probe times out, meaning nothing is pending and the peer
     * is still open. A byte read or end of stream gives false, and a byte read this way is
     * consumed.
     */
    public boolean isReadable() {
        /**
         * 1. 检测当前socket状态
         * 2. 检测是否有数据可获取
         * 3. 检测是否socket对端关闭
         */
        if (!isValid())
            return false;

        int savedSoTimeout = 0;
        try {
            savedSoTimeout = socket.getSoTimeout();
            // A 1 ms timeout keeps the probe from blocking.
            socket.setSoTimeout(1);

            int ret = socket.getInputStream().read();

            if (ret == -1) {
                LogUtil.w(TAG, "socket meet end.");//对端关闭
            } else { //有数据
                LogUtil.w(TAG, "httpSocket has content, error");
            }
            return false;

        } catch (IOException e) {
            //timeout超时以后会抛出 java.net.SocketTimeoutException: Read timed out
            return true;
        } finally {
            // Restores the caller's timeout on every return path.
            try {
                socket.setSoTimeout(savedSoTimeout);
            } catch (SocketException e) {
                LogUtil.w(TAG, "isReadable", e);
            }
        }
    }
}
