/*
 * Wraps one connected Bluetooth socket. The constructor takes both streams once. run() blocks on
 * reads until the stream ends or fails, and forwards each chunk to the Handler's thread. write()
 * can be called from other threads to send frames.
 */
package obtatia.cn.eyetest.eyeonlinelib;

import android.bluetooth.BluetoothSocket;
import android.os.Handler;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

import obtatia.cn.eyetest.eyeonlinelib.utils.LogUtil;

/**
 * 蓝牙串口（SPP）收发线程：run() 循环读取，收到的字节以 MESSAGE_READ 发给 Handler
 * （arg1 = 长度，obj = byte[]）；write() 把帧写到视力表。
 */
public class ConnectedThread extends Thread {
    private static final String TAG = "ConnectedThread";
    public static final int MESSAGE_READ = 1;

    private final Handler mHandler;
    private final InputStream mInStream;
    private final OutputStream mOutStream;

    public ConnectedThread(BluetoothSocket socket, Handler handler) {
        mHandler = handler;
        InputStream in = null;
        OutputStream out = null;
        try {
            in = socket.getInputStream();
            out = socket.getOutputStream();
        } catch (IOException e) {
            LogUtil.w(TAG, "socket streams not available", e);
        }
        // If getting a stream failed, that field and any not yet fetched stay null. With no input
        // stream run() ends at once, and with no output stream write() does nothing.
        mInStream = in;
        mOutStream = out;
    }

    @Override
    public void run() {
        if (mInStream == null) {
            return;
        }
        byte[] buffer = new byte[1024];
        while (true) {
            int len;
            try {
                len = mInStream.read(buffer);
            } catch (IOException e) {
                LogUtil.w(TAG, "disconnected", e);
                break;
            }
            // -1 means the remote side closed the stream, which ends the loop.
            if (len < 0) {
                break;
            }
            // The chunk is copied because the next read overwrites the shared buffer before the
            // Handler processes this message; arg2 is unused.
            mHandler.obtainMessage(MESSAGE_READ, len, -1, Arrays.copyOf(buffer, len)).sendToTarget();
        }
    }

    public void write(byte[] bytes) {
        if (mOutStream == null) {
            return;
        }
        try {
            mOutStream.write(bytes);
            mOutStream.flush();
        } catch (IOException e) {
            LogUtil.w(TAG, "write failed", e);
        }
    }
}
