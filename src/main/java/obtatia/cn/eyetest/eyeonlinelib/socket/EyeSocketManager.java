/*
 * Keeps a single shared socket client connected to the address saved under "IP_KEY", exchanges
 * JSON messages ended by "###", and passes events to a UICallback on the handler's thread.
 * startWork builds the client and its delegate. A successful connect sends a heartbeat, and each
 * heartbeat reply with code 1 queues the next one 28 s later through SocketHandler. A bad reply
 * code, a failure in message handling, or a disconnect of the current client calls dispose, which
 * drops the client, clears queued messages and queues startWork after 2 s. stopWork tears
 * everything down without queuing a reconnect.
 */
package obtatia.cn.eyetest.eyeonlinelib.socket;

import android.os.Handler;
import android.os.Message;

import com.tencent.mmkv.MMKV;

import obtatia.cn.eyetest.eyeonlinelib.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class EyeSocketManager {

    private final String TAG = EyeSocketManager.class.getSimpleName();
    /**
     * volatile lets the double-checked lock in the getter publish a fully built instance.
     */
    private static volatile EyeSocketManager mEyeSocketManager = null;
    private static final int MSG_HEARTBEAT = 1;
    private static final int MSG_RECONNECT = 2;
    private static final int MSG_CHANGE = 3;
    private EyeSocketClient mClient;
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the manager, which is
     * the first caller of the getter. That thread must have a Looper, and heartbeats, reconnects
     * and UI callbacks run on it.
     */
    private SocketHandler mHandler = new SocketHandler();
    private UICallback callback;

    public void setCallback(UICallback callback) {
        this.callback = callback;
    }

    private EyeSocketManager() {

    }

    public static EyeSocketManager getEyeSocketManager() {
        if (mEyeSocketManager == null) {
            synchronized (EyeSocketManager.class) {
                if (mEyeSocketManager == null) {
                    mEyeSocketManager = new EyeSocketManager();
                }
            }
        }
        return mEyeSocketManager;
    }


    /**
     * Clears queued messages without queuing a reconnect, so a pending heartbeat or retry is
     * cancelled.
     */
    public synchronized void stopWork() {
        if (mClient != null) {
            mClient.clean();
            mClient = null;
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }


    /**
     * Returns early while any client exists, even one still connecting, so repeated calls and
     * reconnect messages never create a second client.
     */
    public synchronized void startWork() {
        if (mClient != null ) {
            return;
        }
        if (isConnected()) {
            return;
        }
        // Falls back to an empty address when none has been saved.
        String padIp = MMKV.defaultMMKV().getString("IP_KEY", "");
        mClient = new EyeSocketClient(padIp, 1989);
        EyeSocketClient.EyeSocketCDelegate delegate = new EyeSocketClient.EyeSocketCDelegate() {
            @Override
            public void onConnected(EyeSocketClient client) {
                sendHeartBeat();
                if (callback != null) {
                    if (mHandler != null) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onConnected();
                            }
                        });
                    } else {
                        callback.onConnected();
                    }
                }
            }

            @Override
            public void onResponse(EyeSocketClient client, String message) {
                try {
                    // handle catches its own parse errors, so mainly a null message, which fails
                    // before handle's try block, ends up here and triggers dispose.
                    handle(message, callback);
                } catch (Exception e) {
                    dispose();
                }
            }

            @Override
            public void onDisconnected(EyeSocketClient client) {
                synchronized (EyeSocketManager.this) {
                    // The identity check ignores disconnects from a client that has already been
                    // replaced, so a stale client cannot tear down the current one.
                    if (client == mClient) {
                        dispose();
                    }
                }
                if (callback != null) {
                    if (mHandler != null) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onDisconnected();
                            }
                        });
                    } else {
                        callback.onDisconnected();
                    }
                }
            }
        };
        mClient.setEyeSocketCDelegate(delegate);
        mClient.connect();
    }

    /**
     * For example, "{"m":"heart","code":1}###" becomes plain JSON and schedules the next
     * heartbeat. A heart reply without "code" is ignored. A change reply without "code" throws
     * inside the try, is only logged, and does not cause a dispose.
     */
    private void handle(String s, final UICallback callback) {
        //去除多余的`###`
        s = s.replace("###", "");
        LogUtil.e(TAG, "handle = " + s);
        try {
            JSONObject jsonObject = new JSONObject(s);
            if (jsonObject.has("m")) {
                String m = jsonObject.getString("m");
                if (m == null || m.equals("null")) {
                    return;
                }
                if ("heart".equals(m)) {
                    LogUtil.e(TAG, "method = heart");
                    if (jsonObject.has("code")) {
                        int statusCode = jsonObject.getInt("code");
                        if (statusCode == 1) {
                            LogUtil.e(TAG, "method = heart code == 1");
                            // The hasMessages check keeps at most one heartbeat queued, so
                            // duplicate replies do not multiply heartbeats.
                            if (mHandler != null && !mHandler.hasMessages(MSG_HEARTBEAT)) {
                                LogUtil.e(TAG, "method = heart code == 1 no MSG_HEARTBEAT send one heartBeat");
                                mHandler.sendEmptyMessageDelayed(MSG_HEARTBEAT, 28 * 1000);
                            }
                        } else {
                            // Any heart code other than 1 drops the connection, and a reconnect
                            // follows 2 s later.
                            dispose();
                        }
                    }
                } else if ("change".equals(m)) {

                    LogUtil.e(TAG, "method = change");
                    int code = jsonObject.getInt("code");
                    if (code == 1) {
                        LogUtil.e(TAG, "method = change code == 1");
                        if (callback != null) {
                            if (mHandler != null) {
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        callback.onChange();
                                    }
                                });
                            } else {
                                callback.onChange();
                            }
                        }
                    } else {
                        dispose();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isConnected() {
        return mClient != null && mClient.isConnect();
    }

    /**
     * MSG_CHANGE has no case, so such a message would be ignored.
     */
    class SocketHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_HEARTBEAT:
                    sendHeartBeat();
                    break;
                case MSG_RECONNECT:
                    startWork();
                    break;
            }
        }
    }

    public void sendHeartBeat() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("m", "heart");
            JSONObject p = new JSONObject();
            p.put("t", System.currentTimeMillis() + "");
            jsonObject.put("p", p);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The "###" suffix matches the marker that handle strips from incoming text.
        sendPacket(jsonObject.toString() + "###");
    }

    public void sendChange(int testDistance, int direction, int row) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("m", "change");
            JSONObject p = new JSONObject();
            p.put("SM", testDistance);
            p.put("d", direction);
            p.put("s", row);
            jsonObject.put("p", p);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendPacket(jsonObject.toString() + "###");
    }

    private void sendPacket(String packet) {
        LogUtil.e(TAG, "sendPacket = " + packet);
        // Packets sent while no client exists are dropped without notice.
        if (mClient != null) {
            mClient.sendData(packet);
        }
    }

    private void dispose() {
        if (mClient != null) {
            mClient.dispose();
            mClient = null;
        }

        // Removing every message first clears pending heartbeats, and the reconnect is then queued
        // so that this removal cannot cancel it.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }

        if (mHandler != null && !mHandler.hasMessages(MSG_RECONNECT)) {
            mHandler.sendEmptyMessageDelayed(MSG_RECONNECT, 2 * 1000);
        }
    }

    /**
     * When the handler exists, each method runs on the handler's thread.
     */
    public interface UICallback {
        void onConnected();

        void onDisconnected();

        void onChange();
    }
}
