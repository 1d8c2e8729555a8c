/*
 * Stand-in for AndroidAsync's ListenCallback (served jar not usable here): a server socket is
 * listening, accepted a client, or stopped / failed to bind (onCompleted).
 */
package com.koushikdutta.async.callback;

import com.koushikdutta.async.AsyncServerSocket;
import com.koushikdutta.async.AsyncSocket;

public interface ListenCallback extends CompletedCallback {
    void onAccepted(AsyncSocket socket);

    void onListening(AsyncServerSocket socket);
}
