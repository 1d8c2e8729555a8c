/*
 * Stand-in for AndroidAsync's ConnectCallback (served jar not usable here): a client connection is
 * up (ex null) or failed (socket null).
 */
package com.koushikdutta.async.callback;

import com.koushikdutta.async.AsyncSocket;

public interface ConnectCallback {
    void onConnectCompleted(Exception ex, AsyncSocket socket);
}
