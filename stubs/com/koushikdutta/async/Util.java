/*
 * Stand-in for AndroidAsync's Util (served jar not usable here): writeAll writes the bytes to the
 * socket at once and then reports to the callback, with the IOException on failure.
 */
package com.koushikdutta.async;

import com.koushikdutta.async.callback.CompletedCallback;

import java.io.IOException;

public class Util {

    public static void writeAll(AsyncSocket socket, byte[] bytes, CompletedCallback callback) {
        Exception failure = null;
        try {
            socket.write(bytes);
        } catch (IOException e) {
            failure = e;
        }
        if (callback != null) {
            callback.onCompleted(failure);
        }
    }
}
