/*
 * Stand-in for AndroidAsync's DataEmitter (served jar not usable here): a source of bytes with a
 * data callback and an end callback.
 */
package com.koushikdutta.async;

import com.koushikdutta.async.callback.CompletedCallback;
import com.koushikdutta.async.callback.DataCallback;

public interface DataEmitter {
    void setDataCallback(DataCallback callback);

    void setEndCallback(CompletedCallback callback);
}
