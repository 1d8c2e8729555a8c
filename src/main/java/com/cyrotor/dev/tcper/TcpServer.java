/*
 * Holds the address, port and listening flag of one TCP service; the constructor resolves the host
 * once, and the listening flag only changes when callers call setListening.
 */
package com.cyrotor.dev.tcper;

import com.cyrotor.core.kits.LogKits;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * TcpErCenter 所建 TCP 服务的地址、端口和监听状态。
 * host 为空时解析为回环地址；无法解析的 host 使 getHost() 为 null，服务随后绑定通配地址。
 */
public class TcpServer {
    private InetAddress host;
    private int port;
    private boolean listening = false;

    public TcpServer(String host, int port) {
        this.port = port;
        try {
            // The name is resolved once here, which may mean a blocking lookup. On failure, host
            // stays null but port is still kept.
            this.host = InetAddress.getByName(host);
        } catch (UnknownHostException e) {
            LogKits.e("[TcpServer] unknown host : " + host + " e : " + e);
        }
    }

    public InetAddress getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    public boolean isListening() {
        return listening;
    }

    public void setListening(boolean listening) {
        this.listening = listening;
    }

    @Override
    public String toString() {
        return "TcpServer{" +
                "host=" + host +
                ", port=" + port +
                ", listening=" + listening +
                '}';
    }
}
