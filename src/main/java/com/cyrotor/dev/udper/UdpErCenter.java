package com.cyrotor.dev.udper;

import com.cyrotor.core.kits.LogKits;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;

/**
 * UDP 接收端（雄博 WSRMK-800，设备码 67）。
 * start() binds a DatagramSocket on PORT (all interfaces) and hands the text (UTF-8) of every
 * datagram to the registered listener, on the receiving thread. isConnected() is true while the
 * socket is bound; stop() closes it.
 */
public class UdpErCenter {
    /**
     * 设备需把数据发到 手机IP:PORT
     */
    public static final int PORT = 8899;
    private static final int MAX_DATAGRAM = 64 * 1024;

    private DatagramSocket mSocket;
    private UdpReceiveListener mUdpReceiveListener;

    private UdpErCenter() {
    }

    private static class UdpCenterHolder {
        private static UdpErCenter INSTANCE = new UdpErCenter();
    }

    public static UdpErCenter getInstance() {
        return UdpCenterHolder.INSTANCE;
    }

    /**
     * Does nothing while a socket is already bound.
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
                while (!socket.isClosed()) {
                    DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                    try {
                        socket.receive(packet);
                    } catch (IOException e) {
                        LogKits.d("[UdpErCenter] receive end : " + e);
                        break;
                    }
                    String text = new String(packet.getData(), packet.getOffset(), packet.getLength(), StandardCharsets.UTF_8);
                    LogKits.d("[UdpErCenter] from " + packet.getAddress() + " : " + text);
                    UdpReceiveListener listener = mUdpReceiveListener;
                    if (listener != null) {
                        listener.onUdpReceive(text);
                    }
                }
            }
        }, "UdpErCenter");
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

    public void unUdpReceiveListener() {
        mUdpReceiveListener = null;
    }

    public interface UdpReceiveListener {
        void onUdpReceive(String s);
    }
}
