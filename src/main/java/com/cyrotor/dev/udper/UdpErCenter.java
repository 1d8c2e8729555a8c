/*
 * Receives UDP datagrams on a fixed port and passes each one as text to at most one listener.
 * start() binds a socket and starts a daemon reader thread that owns that socket. stop() closes
 * the socket, which makes the blocked receive throw and ends the thread. The listener can be set
 * or removed at any time, and it is read fresh for each packet.
 */
package com.cyrotor.dev.udper;

import com.cyrotor.core.kits.LogKits;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;

/**
 * UDP 接收端（雄博 WSRMK-800，设备码 67）。
 * start() 在 PORT（所有网卡）上绑定 DatagramSocket，在接收线程中把每个数据包的文本（UTF-8）交给监听器；
 * 监听器处理某个数据包出错时记录日志，继续接收。socket 绑定期间 isConnected() 为 true；stop() 关闭它。
 */
public class UdpErCenter {
    /**
     * 设备需把数据发到 手机IP:PORT
     */
    public static final int PORT = 8899;
    /**
     * 64 KiB is more than the largest possible UDP payload, so no datagram is cut short.
     */
    private static final int MAX_DATAGRAM = 64 * 1024;

    private DatagramSocket mSocket;
    private UdpReceiveListener mUdpReceiveListener;

    private UdpErCenter() {
    }

    /**
     * The holder class loads on the first getInstance() call, so the single instance is built
     * lazily and only once.
     */
    private static class UdpCenterHolder {
        private static UdpErCenter INSTANCE = new UdpErCenter();
    }

    public static UdpErCenter getInstance() {
        return UdpCenterHolder.INSTANCE;
    }

    /**
     * socket 已绑定时不做任何事
     */
    public synchronized void start() {
        if (isConnected()) {
            return;
        }
        final DatagramSocket socket;
        try {
            socket = new DatagramSocket(PORT);
        } catch (SocketException e) {
            LogKits.e("[UdpErCenter] bind " + PORT + " failed : " + e);
            return;
        }
        mSocket = socket;
        LogKits.d("[UdpErCenter] listening on " + PORT);
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                byte[] buffer = new byte[MAX_DATAGRAM];
                // The thread closes over the local socket, not mSocket. After stop() and a new
                // start(), an old thread only watches its own closed socket.
                while (!socket.isClosed()) {
                    // A fresh packet is made each round, because receive() shrinks the packet
                    // length to the last datagram's size.
                    DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                    try {
                        socket.receive(packet);
                    } catch (IOException e) {
                        LogKits.d("[UdpErCenter] receive end : " + e);
                        break;
                    }
                    String text = new String(packet.getData(), packet.getOffset(), packet.getLength(), StandardCharsets.UTF_8);
                    LogKits.d("[UdpErCenter] from " + packet.getAddress() + " : " + text);
                    // The listener is read into a local once, so if it is removed during the
                    // callback, null is never dereferenced.
                    UdpReceiveListener listener = mUdpReceiveListener;
                    if (listener != null) {
                        try {
                            listener.onUdpReceive(text);
                        } catch (RuntimeException e) {
                            LogKits.e("[UdpErCenter] listener failed on : " + text + " : " + e);
                        }
                    }
                }
            }
        }, "UdpErCenter");
        // Daemon, so a receiver still blocked in receive() never keeps the JVM from exiting.
        thread.setDaemon(true);
        thread.start();
    }

    public synchronized boolean isConnected() {
        return mSocket != null && !mSocket.isClosed();
    }

    public synchronized void stop() {
        if (mSocket != null) {
            mSocket.close();
            mSocket = null;
        }
    }

    public void setUdpReceiveListener(UdpReceiveListener udpReceiveListener) {
        mUdpReceiveListener = udpReceiveListener;
    }

    public void removeUdpReceiveListener() {
        mUdpReceiveListener = null;
    }

    public interface UdpReceiveListener {
        void onUdpReceive(String s);
    }
}
