/*
 * Stand-in for AndroidAsync's AsyncSocket (served jar not usable here): a connected socket that
 * emits what it reads, takes bytes to write and reports its close.
 */
package com.koushikdutta.async;

import com.koushikdutta.async.callback.CompletedCallback;

import java.io.IOException;

public interface AsyncSocket extends DataEmitter {
    void setClosedCallback(CompletedCallback callback);

    void write(byte[] bytes) throws IOException;
}
