/*
 * Stand-in for AndroidAsync's DataCallback (served jar not usable here): bytes read from a socket.
 */
package com.koushikdutta.async.callback;

import com.koushikdutta.async.ByteBufferList;
import com.koushikdutta.async.DataEmitter;

public interface DataCallback {
    void onDataAvailable(DataEmitter emitter, ByteBufferList bb);
}
