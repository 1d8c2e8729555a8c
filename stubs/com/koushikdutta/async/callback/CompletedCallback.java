/*
 * Stand-in for AndroidAsync's CompletedCallback (served jar's getSocket() returns Object, not the
 * java.net.Socket TcpErCenter needs): something finished, with the failure or null.
 */
package com.koushikdutta.async.callback;

public interface CompletedCallback {
    void onCompleted(Exception ex);
}
