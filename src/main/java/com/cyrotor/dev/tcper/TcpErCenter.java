/*
 * Runs a single shared set of network endpoints on AndroidAsync: two raw TCP servers (Weilun and
 * Suowei), an HTTP server, and a heartbeat client that connects back to the Weilun server. On the
 * Weilun server, each accepted socket becomes the current socket. Data from remote peers is fanned
 * out to the SocketResultListeners and kept as hex, while data from this device's own Wi-Fi
 * address gets a fixed text reply. writeToServer opens the heartbeat connection to the Weilun host
 * and port, and every close of that connection starts a new one. On the Suowei server, each frame
 * is sorted by its bytes 0, 35 and 20 into right-eye or left-eye results in a DioptricBean, and
 * every frame is answered with 0xee. Both TCP servers report through the one SocketStatusListener,
 * and destroy stops all three servers.
 */
package com.cyrotor.dev.tcper;

import android.text.TextUtils;

import com.cyrotor.core.kits.LogKits;
import com.cyrotor.core.kits.RxBusHelper;
import com.cyrotor.dev.bt.entitiy.BtOperateBean;
import com.cyrotor.dev.parser.bean.DioptricBean;
import com.cyrotor.dev.parser.bean.OlSca;
import com.cyrotor.dev.parser.bean.OrSca;
import com.cyrotor.dev.parser.kits.ParserKit;
import com.blankj.utilcode.util.NetworkUtils;
import com.clj.fastble.utils.HexUtil;
import com.google.gson.Gson;
import com.koushikdutta.async.AsyncNetworkSocket;
import com.koushikdutta.async.AsyncServer;
import com.koushikdutta.async.AsyncServerSocket;
import com.koushikdutta.async.AsyncSocket;
import com.koushikdutta.async.ByteBufferList;
import com.koushikdutta.async.DataEmitter;
import com.koushikdutta.async.Util;
import com.koushikdutta.async.callback.CompletedCallback;
import com.koushikdutta.async.callback.ConnectCallback;
import com.koushikdutta.async.callback.DataCallback;
import com.koushikdutta.async.callback.ListenCallback;
import com.koushikdutta.async.http.Multimap;
import com.koushikdutta.async.http.NameValuePair;
import com.koushikdutta.async.http.server.AsyncHttpServer;
import com.koushikdutta.async.http.server.AsyncHttpServerRequest;
import com.koushikdutta.async.http.server.AsyncHttpServerResponse;
import com.koushikdutta.async.http.server.HttpServerRequestCallback;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Reached only through getInstance, so every caller shares the same servers, sockets and
 * listeners.
 */
public class TcpErCenter {

    private static final int FAILED = 1;
    private static final int SUCCEED = 0;
    private static final String MSG_FAILED = "失败";
    private static final String MSG_SUCCEED = "成功";
    /** Client和Server的socket连接成功 */                                           public static final int SOCKET_CONNECT     = 0;
    /** 有新的Client链接至Server且socket连接成功 */                                     public static final int SOCKET_NEW_CONNECT = 1;
    /**
     * Created by startWeilunServer and set to null by stopWeilunServer; isConnectByWeilunServer
     * and startTcpHeartBeatClient test it for null.
     */
    private        TcpServer mWeilunTcpServer;
    private        TcpServer mSuoweiTcpServer;
    /**
     * The most recently accepted Weilun connection; each accept replaces it, so
     * sendMessageBySocket writes only to the latest peer.
     */
    private        AsyncSocket socket;
    /**
     * Assigned only in the connect callback of startTcpHeartBeatClient; while it is null,
     * writeToServer connects instead of writing.
     */
    private        AsyncSocket        tcpHeartBeatClientSocket;
    /**
     * Kept after stopWeilunServer, and startTcpHeartBeatClient also uses it to open the client
     * connection.
     */
    private        AsyncServer        mWeilunAsyncServer;
    public         AsyncHttpServer    mCurrentHttpServer;
    private        AsyncServer        suowei;
    private        AsyncServer        mSuoweiAsyncServer;
    private        String             data;
    private        Gson               gson                     = new Gson();
    /**
     * Replaced by a new buffer in each setSocket call, so it holds the hex text of the current
     * Weilun connection only.
     */
    private        StringBuffer       byteString               = new StringBuffer();
    private        boolean            sendResult               = false;

    public SuoweiDataReceiveListener mSuoweiDataReceiveListener;

    /**
     * Copy-on-write lets listeners be added or removed while a server-thread callback is iterating
     * the list.
     */
    private List<SocketResultListener> mSocketResultListeners = new CopyOnWriteArrayList<>();
    private SocketStatusListener mSocketStatusListener;
    private TcpSocketHeartBeatCloseListener mTcpSocketHeartBeatCloseListener;

    /**
     * Source-retention marker with no members; it does not check the int values passed as a
     * connect status.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SOCKET_STATUS {
    }

    private TcpErCenter() {
    }

    /**
     * The holder class is loaded only on the first getInstance call, and class loading makes the
     * single creation thread-safe.
     */
    private static class TCPCenterHolder {
        private static TcpErCenter INSTANCE = new TcpErCenter();
    }

    public static TcpErCenter getInstance() {
        return TCPCenterHolder.INSTANCE;
    }

    /**
     * Stops the Weilun, HTTP and Suowei servers in that order; each stop method skips a server
     * that was never started.
     */
    public void destroy(){
        stopWeilunServer();
        stopHttpServer();
        stopSuoweiServer();
    }

    public TcpServer getWeilunServer() {
        return mWeilunTcpServer;
    }

    /**
     * The TcpServer keeps host and port for later lookups (the heartbeat client reconnects to
     * them), and its InetAddress is what the listener binds to.
     */
    public void startWeilunServer(String host, int port) {
        mWeilunTcpServer = new TcpServer(host, port);
        setUpWeilunServer(mWeilunTcpServer.getHost(), port);
    }

    private void setUpWeilunServer(InetAddress host, int port) {

        // A new AsyncServer is created on every start, and the name is given to its thread.
        mWeilunAsyncServer = new AsyncServer("Weilun");

        mWeilunAsyncServer.listen(host, port, new ListenCallback() {
            @Override
            public void onAccepted(final AsyncSocket socket) {
                // Assumes the accepted socket is an AsyncNetworkSocket, so its underlying
                // java.net.Socket can supply the peer address.
                InetAddress inetAddress = ((AsyncNetworkSocket) socket).getSocket().getInetAddress();

                LogKits.d("onAccepted :  " + inetAddress.getHostAddress());
                LogKits.d("[TcpServer] TcpServer onAccepted : " + inetAddress.getHostAddress());
                if (mSocketStatusListener != null) {
                    // The second argument is 0 (SOCKET_CONNECT) when the server host's address text
                    // equals the peer's address text, and 1 (SOCKET_NEW_CONNECT) otherwise.
                    mSocketStatusListener
                            .onAccepted(((AsyncNetworkSocket) socket).getSocket(),
                                    !TextUtils.equals(getWeilunServer().getHost().getHostAddress(),
                                            inetAddress.getHostAddress()) ? SOCKET_NEW_CONNECT : SOCKET_CONNECT);
                }
                // Installs the data and end callbacks on this socket and makes it the target of
                // sendMessageBySocket.
                setSocket(socket, inetAddress);
            }

            @Override
            public void onListening(final AsyncServerSocket socket) {
                // isConnectByWeilunServer reads this flag, so it turns true only once the listener
                // is actually bound.
                mWeilunTcpServer.setListening(true);
                LogKits.e("[TcpServer] WeilunServer started listening for connections port : " + socket.getLocalPort() + " mSocketStatusListener : " + mSocketStatusListener);
                if (mSocketStatusListener != null) {
                    mSocketStatusListener.onListening(socket);
                }
            }

            @Override
            public void onCompleted(Exception ex) {
                LogKits.d("[TcpServer] Successfully shutdown server Exception : " + ex);
                // Set back to false whenever the listen completes, whether by stop or by error.
                mWeilunTcpServer.setListening(false);
                if (mSocketStatusListener != null) {
                    mSocketStatusListener.onCompleted(ex);
                }
                LogKits.d("[TcpServer] Successfully shutdown server");
            }
        });
    }

    /**
     * Every chunk is checked against the device's Wi-Fi address. Peers with another address feed
     * the listeners and the hex buffer, while the device's own address, such as the heartbeat
     * client when the server is bound to that address, only gets a fixed reply.
     */
    public void setSocket(final AsyncSocket socket, final InetAddress peerAddress) {
        this.socket = socket;
        LogKits.d("onServiceConnected setSocket : " + socket);

        // Starts a new buffer so the hex text logged at end of stream belongs to this connection
        // alone.
        byteString = new StringBuffer();
        socket.setDataCallback(new DataCallback() {
            @Override
            public void onDataAvailable(DataEmitter emitter, ByteBufferList bb) {

                if (!TextUtils.equals(peerAddress.getHostAddress(), NetworkUtils.getIpAddressByWifi())) {
                    for (SocketResultListener l : mSocketResultListeners) {
                        if (l != null) {
                            l.onMessageReceive(bb);
                        }
                    }
                    // The hex text of the chunk is appended, so the end callback can log
                    // everything received on this connection.
                    data = HexUtil.formatHexString(bb.getAllByteArray(), false);
                    byteString.append(data);
                    LogKits.d("[server] onDataAvailable data : " + data);
                } else {
                    // The fixed reply goes back on the same socket; a write error is only logged.
                    Util.writeAll(socket, "Hello MyClient".getBytes(), new CompletedCallback() {
                        @Override
                        public void onCompleted(Exception ex) {
                            if (ex != null) {
                                LogKits.d("[TcpServer] write to MyClient ex : " + ex);
                                return;
                            }
                            LogKits.d("[TcpServer] Successfully wrote message to MyClient");
                        }
                    });
                }
            }
        });
        socket.setClosedCallback(new CompletedCallback() {
            @Override
            public void onCompleted(Exception ex) {
                LogKits.d("[server] setClosedCallback");
            }
        });
        socket.setEndCallback(new CompletedCallback() {
            @Override
            public void onCompleted(Exception ex) {
                LogKits.d("[server] setEndCallback byteString : " + byteString
                        .toString());

                // Uses the same address test as the data callback, so only remote peers trigger
                // onSocketEnd.
                if (!TextUtils.equals(peerAddress.getHostAddress(), NetworkUtils.getIpAddressByWifi())) {
                    for (SocketResultListener l : mSocketResultListeners) {
                        l.onSocketEnd();
                    }
                }
            }
        });
    }

    /**
     * Posts to the Android main thread through a one-item Observable, so onHeartBeatClose runs on
     * the UI thread whichever network thread detected the close.
     */
    private void callTcpSocketCloseCallback() {

        Observable.just("").observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {

                LogKits.d("[server] setClosedCallback");
                if (mTcpSocketHeartBeatCloseListener != null) {
                    mTcpSocketHeartBeatCloseListener.onHeartBeatClose();
                }
            }
        });
    }

    /**
     * Returns the device's Wi-Fi address as text, the same value the data and end callbacks
     * compare peer addresses against.
     */
    public String getLocalIp() {
        return NetworkUtils.getIpAddressByWifi();
    }

    /**
     * Returns false without writing when the message is null or empty, or when no Weilun
     * connection has been accepted yet.
     */
    public boolean sendMessageBySocket(final String message) {
        if (!TextUtils.isEmpty(message) && socket != null) {
            Util.writeAll(socket, message.getBytes(), new CompletedCallback() {
                @Override
                public void onCompleted(Exception ex) {
                    if (ex != null) {
                        sendResult = false;
                        LogKits.d("[TcpServer] write message ex : " + ex);
                        return;
                    } else {
                        sendResult = true;
                    }
                    LogKits.d("[TcpServer] Successfully wrote message");
                }
            });
        } else {
            LogKits.d("can not be null , sendMessageBySocket : " + message + " socket : " + socket);
            return false;
        }
        // The write above finishes asynchronously, so this only reports that the write was started.
        // A failed write is logged from the callback thread, not reported by this call.
        return true;
    }

    /**
     * 停止伟伦仪器的socket监听
     */
    public void stopWeilunServer() {
        // Only the TcpServer wrapper is cleared; the AsyncServer reference stays, so a second call
        // stops it again.
        LogKits.d("[TcpErCenter] stopWeilunServer");
        if (mWeilunAsyncServer != null) {
            mWeilunAsyncServer.stop();
            mWeilunTcpServer = null;
        }
    }

    /**
     * 添加socket数据监听器
     */
    public void setSocketResultListener(SocketResultListener receiveMessageListener) {
        // The list does not reject duplicates, so a listener added twice receives each chunk
        // twice; remove deletes one occurrence.
        this.mSocketResultListeners.add(receiveMessageListener);
    }

    public void removeSocketResultListener(SocketResultListener receiveMessageListener) {
        this.mSocketResultListeners.remove(receiveMessageListener);
    }

    public SocketStatusListener getSocketStatusListener() {
        return mSocketStatusListener;
    }

    public void setSocketStatusListener(SocketStatusListener mSocketStatusListener) {
        this.mSocketStatusListener = mSocketStatusListener;
    }

    /**
     * Socket 状态监听
     */
    public interface SocketStatusListener {

        /**
         * connectStatus is SOCKET_CONNECT when the peer address equals the server host address,
         * otherwise SOCKET_NEW_CONNECT.
         */
        void onAccepted(Socket socket, int connectStatus);

        /**
         * Called by both the Weilun and the Suowei server, so one listener sees both.
         */
        void onListening(AsyncServerSocket socket);

        /**
         * The Weilun server calls this on every completion; the Suowei server calls it only once
         * its AsyncServer is no longer running.
         */
        void onCompleted(Exception e);
    }

    /**
     * socket 数据接收结果监听
     */
    public interface SocketResultListener {

        void onMessageReceive(ByteBufferList reply);

        void onSocketClose();

        void onSocketEnd();
    }


    /**
     * Each call creates a new server, registers both routes, starts listening on the port and
     * returns the server.
     */
    public AsyncHttpServer getAsyncHttpServer(int port) {
        LogKits.d("AsyncHttpServer start");
        mCurrentHttpServer = new AsyncHttpServer();

        listenByHttpServer(port);

        return mCurrentHttpServer;
    }

    /**
     * Returns without listening if no server has been created; getAsyncHttpServer creates one
     * before calling here.
     */
    public void listenByHttpServer(int port) {
        if(mCurrentHttpServer == null){
            LogKits.d(" listenByHttpServer AsyncHttpServer can not be null !");
            return;
        }
        mCurrentHttpServer.get("/vision/user", new HttpServerRequestCallback() {
            @Override
            public void onRequest(AsyncHttpServerRequest request, AsyncHttpServerResponse response) {
                LogKits.d("AsyncHttpServer get request : " + request);
                LogKits.d("AsyncHttpServer get body : " + request.getBody());
                LogKits.d("AsyncHttpServer get method : " + request.getMethod());
                Multimap query = request.getQuery();
                // Stays empty when the query has no parameters or its first parameter has another
                // name; the value is only logged.
                String idCard = "";
                // only the first query parameter is examined
                Iterator<NameValuePair> iterator = query.iterator();
                if (iterator.hasNext()) {
                    NameValuePair p = iterator.next();
                    // A null first pair ends the response at once, before any further logging.
                    if (p == null) {
                        response.end();
                        return;
                    }
                    if ("idCard".equalsIgnoreCase(p.getName())) {
                        idCard = p.getValue();
                    }
                }
                LogKits.d("AsyncHttpServer get query : " + query);

                LogKits.d("AsyncHttpServer get idCard : " + idCard);
                // The GET route answers with an empty body; the POST route answers with a fixed
                // text.
                response.end();
            }
        });

        mCurrentHttpServer.post("/vision/upload", new HttpServerRequestCallback() {
            @Override
            public void onRequest(AsyncHttpServerRequest request, AsyncHttpServerResponse response) {
                LogKits.d("AsyncHttpServer post request : " + request);
                LogKits.d("AsyncHttpServer post query : " + request.getBody());
                response.send("get it ! ");
            }
        });

        // Routes must be registered before this call so the first request already finds them.
        mCurrentHttpServer.listen(port);
    }

    public void stopHttpServer() {
        LogKits.d("[TcpErCenter] stopHttpServer");
        if (mCurrentHttpServer != null) {
            // Clearing the field makes httpServerIsConnect false.
            mCurrentHttpServer.stop();
            mCurrentHttpServer = null;
        }
    }

    public void stopSuoweiServer() {
        LogKits.d("[TcpErCenter] stopSuoweiServer");
        if (mSuoweiAsyncServer != null) {
            // Like stopWeilunServer, this clears only the TcpServer wrapper.
            mSuoweiAsyncServer.stop();
            mSuoweiTcpServer = null;
        }
    }

    /**
     * @return 伟伦服务是否正在监听
     */
    public boolean isConnectByWeilunServer() {
        // True only between a bound listen and a completion or stop.
        return mWeilunTcpServer != null && mWeilunTcpServer.isListening();
    }

    public boolean isConnectBySuoweiServer() {
        return mSuoweiTcpServer != null && mSuoweiTcpServer.isListening();
    }

    /**
     * Reports only that a server object exists, not that it is still listening.
     */
    public boolean httpServerIsConnect() {
        return mCurrentHttpServer != null;
    }

    /**
     * This is reached from writeToServer when no heartbeat socket exists yet and from its closed
     * callback, so every close of the heartbeat socket
     * starts a new connection attempt to the server's own host and port. If the Weilun server has
     * been stopped, the close listener is notified instead.
     */
    private void startTcpHeartBeatClient() {
        LogKits.d("[MyClient] writeTo startTcpHeartBeatClient getWeilunServer : " + getWeilunServer());

        // After stopWeilunServer there is no host to reconnect to, so the close listener is told
        // and the reconnect loop ends here.
        if(getWeilunServer() == null){
            callTcpSocketCloseCallback();
            return ;
        }

        // Connects through the Weilun AsyncServer, so the callbacks run on that server's thread
        // and the connection goes to the server's own host and port.
        mWeilunAsyncServer
                .connectSocket(new InetSocketAddress(getWeilunServer().getHost(), getWeilunServer().getPort()), new ConnectCallback() {
                    @Override
                    public void onConnectCompleted(Exception ex, final AsyncSocket socket) {
                        LogKits.d("[MyClient] writeTo send TCP_CLIENT_WRITE_TO_SERVER Exception : " + ex);
                        if(ex != null){
                            // The close listener is notified on failure, and the field is still
                            // set from the callback's socket argument.
                            callTcpSocketCloseCallback();
                        }

                        tcpHeartBeatClientSocket = socket;
                        LogKits.d("[MyClient] writeTo send TCP_CLIENT_WRITE_TO_SERVER");
                        // Announces the new heartbeat connection as a TCP_CLIENT_WRITE_TO_SERVER
                        // event on the RxBus.
                        RxBusHelper.get().sendEvent(new BtOperateBean(BtOperateBean.TCP_CLIENT_WRITE_TO_SERVER));
                    }
                });
    }

    /**
     * If tcpHeartBeatClientSocket has not been set by a completed startTcpHeartBeatClient
     * connection, a connection is started instead and nothing is written.
     */
    public void writeToServer() {
        // The first call only connects, so a message is written only from the second call on, once
        // the socket is set.
        if (tcpHeartBeatClientSocket == null) {
            startTcpHeartBeatClient();
            return;
        }
        Util.writeAll(tcpHeartBeatClientSocket, "writeTo Hello TcpServer".getBytes(), new CompletedCallback() {
            @Override
            public void onCompleted(Exception ex) {
                LogKits.d("[MyClient] Successfully wrote writeTo message ex : " + ex);
                if(ex != null){
                    // A failed write is reported as a heartbeat close on the main thread.
                    callTcpSocketCloseCallback();
                }
            }
        });

        // The data and closed callbacks are installed again on each call, replacing the earlier
        // ones, so only one of each is active.
        tcpHeartBeatClientSocket.setDataCallback(new DataCallback() {
            public void onDataAvailable(DataEmitter emitter, ByteBufferList bb) {
                LogKits.d("[MyClient] writeTo Received Message " + new String(bb.getAllByteArray()));
            }
        });

        tcpHeartBeatClientSocket.setClosedCallback(new CompletedCallback() {
            @Override
            public void onCompleted(Exception ex) {
                LogKits.d("[MyClient] Successfully wrote writeTo setClosedCallback ex : " + ex);
                // Each close calls startTcpHeartBeatClient, which reconnects or, once the Weilun
                // server is gone, notifies the close listener.
                startTcpHeartBeatClient();
            }
        });
    }

    public void setTcpSocketHeartBeatCloseListener(TcpSocketHeartBeatCloseListener tcpSocketHeartBeatCloseListener) {
        mTcpSocketHeartBeatCloseListener = tcpSocketHeartBeatCloseListener;
    }

    public void removeTcpSocketHeartBeatCloseListener() {
        mTcpSocketHeartBeatCloseListener = null;
    }

    public interface TcpSocketHeartBeatCloseListener {
        void onHeartBeatClose();
    }

    /**
     * The Suowei counterpart of startWeilunServer, with its own TcpServer and AsyncServer.
     */
    public void startSuoweiSocketServer(String host, int port) {
        mSuoweiTcpServer = new TcpServer(host, port);
        setUpSuoweiServer(mSuoweiTcpServer.getHost(), port);
    }

    private void setUpSuoweiServer(InetAddress host, int port) {
        mSuoweiAsyncServer = new AsyncServer("suowei");

        mSuoweiAsyncServer.listen(host, port, new ListenCallback() {
            @Override
            public void onAccepted(final AsyncSocket socket) {
                LogKits.d("[suowei] setUpSuoweiServer accept");
                // One bean for each accepted socket: right-eye and left-eye results of one
                // connection build up in it, and the listener gets that instance back; a new
                // connection starts without the last one's results.
                final DioptricBean eyeResultEntity = new DioptricBean();
                // Sends byte 1 on accept; a reply whose first byte is 1 is then logged as the
                // connect response.
                write(socket, new byte[]{(byte) 1});

                socket.setDataCallback(new DataCallback() {
                    @Override
                    public void onDataAvailable(DataEmitter emitter, ByteBufferList bb) {

                        byte[] data = bb.getAllByteArray();
                        String hexString = HexUtil.formatHexString(data, false);
                        System.out.println("[suowei] read hexString : " + hexString);
                        // The first byte is tested first, so a frame starting with 1 counts as a
                        // connect response even if byte 35 is also 1. For example, a 40-byte frame
                        // with data[0]=0, data[35]=1 and data[20]=2 is parsed as a left-eye
                        // result.
                        if (data.length > 0 && data[0] == (byte) 1) {
                            LogKits.e("[suowei] read connect response ");
                        } else if (data.length > 35 && data[35] == (byte) 1) {
                            String parseData = HexUtil.formatHexString(data);

                            // Byte 20 selects the eye: 1 for the right eye, 2 for the left; any
                            // other value parses nothing but is still acknowledged below.
                            if (data[20] == (byte) 1) {
                                HashMap<Integer, OrSca> orEyes = new HashMap<>();
                                LogKits.d("[suowei] 右眼 this is parseData : " + parseData);
                                OrSca right = ParserKit.parseRightEye4Suowei(data);
                                // Both eyes write the same pd field, so the bean holds the pd of
                                // whichever eye arrived last.
                                eyeResultEntity.setPd(right.getPd());
                                eyeResultEntity.setOrEar(right.getSe());
                                orEyes.put(0, right);
                                // A new map is set each time, so only the latest right-eye result
                                // is kept, under key 0.
                                eyeResultEntity.setOrEyesMap(orEyes);
                                LogKits.d("[suowei]  1 eyeResultEntity : " + eyeResultEntity);

                                if (mSuoweiDataReceiveListener != null) {
                                    // The listener gets the same bean on every eye result,
                                    // including the other eye's earlier values.
                                    mSuoweiDataReceiveListener.onSuoweiDataReceived(eyeResultEntity);
                                }

                                if (!right.isAnalysisSuccess()) {
                                    // A failed parse is answered with 0xff before the 0xee that
                                    // every frame receives.
                                    data = new byte[]{(byte) 0xff};
                                    write(socket, data);
                                }

                            } else if (data[20] == (byte) 2) {
                                LogKits.d("[suowei] 左眼 this is parseData : " + parseData);

                                HashMap<Integer, OlSca> olEyes = new HashMap<>();
                                OlSca left = ParserKit.parseLeftEye4Suowei(data);
                                eyeResultEntity.setPd(left.getPd());
                                eyeResultEntity.setOlEal(left.getSe());

                                olEyes.put(0, left);
                                eyeResultEntity.setOlEyesMap(olEyes);
                                LogKits.d("[suowei]  2 eyeResultEntity : " + eyeResultEntity);

                                if (mSuoweiDataReceiveListener != null) {
                                    mSuoweiDataReceiveListener.onSuoweiDataReceived(eyeResultEntity);
                                }

                                if (!left.isAnalysisSuccess()) {
                                    data = new byte[]{(byte) 0xff};
                                    write(socket, data);
                                }
                            }
                        } else if (data.length > 35 && data[35] == (byte) 2) {
                            // img
                            LogKits.e("this is img");

                        }

                        // Every chunk, including connect responses, image frames and unknown
                        // frames, is acknowledged with 0xee.
                        data = new byte[]{(byte) 0xee};
                        write(socket, data);
                    }
                });
            }

            @Override
            public void onListening(AsyncServerSocket socket) {
                // isConnectBySuoweiServer reads this flag.
                mSuoweiTcpServer.setListening(true);
                LogKits.e("[suowei] onListening prepare be connected ip : " + mSuoweiTcpServer
                        .getHost() + ":" + mSuoweiTcpServer.getPort());
                if (mSocketStatusListener != null) {
                    mSocketStatusListener.onListening(socket);
                }

            }

            @Override
            public void onCompleted(Exception ex) {
                mSuoweiTcpServer.setListening(false);

                boolean running = mSuoweiAsyncServer.isRunning();
                LogKits.e("[suowei] onCompleted e : " + ex + " isRunning ? " + running);
                // The status listener is told of completion only once the AsyncServer has stopped
                // running.
                if (!running && mSocketStatusListener != null) {
                    mSocketStatusListener.onCompleted(ex);
                }
            }
        });
    }

    /**
     * Starts an asynchronous write and returns at once; a write error is only logged from the
     * completion callback.
     */
    public void write(AsyncSocket socket, byte[] bytes) {

        LogKits.d("[suowei] message toString : " + bytes.toString() + " messageString : " + HexUtil
                .encodeHexStr(bytes));

        Util.writeAll(socket, bytes, new CompletedCallback() {
            @Override
            public void onCompleted(Exception e) {
                LogKits.e("[suowei] end write ex : " + e);
            }
        });
    }

    public TcpServer getSuoweiServer() {
        return mSuoweiTcpServer;
    }

    public SuoweiDataReceiveListener getSuoweiDataReceiveListener() {
        return mSuoweiDataReceiveListener;
    }

    public void setSuoweiDataReceiveListener(SuoweiDataReceiveListener suoweiDataReceiveListener) {
        // Replaces any earlier listener, since there is only one slot; null stops delivery of eye
        // results.
        mSuoweiDataReceiveListener = suoweiDataReceiveListener;
    }

    public interface SuoweiDataReceiveListener {
        void onSuoweiDataReceived(DioptricBean result);
    }

}
