/*
 * Stand-in for AndroidAsync's ByteBufferList (served jar not usable here): the bytes of one read.
 * getAllByteArray() hands them out and leaves the list empty.
 */
package com.koushikdutta.async;

public class ByteBufferList {
    private byte[] bytes;

    public ByteBufferList(byte[] bytes) {
        this.bytes = bytes == null ? new byte[0] : bytes;
    }

    public synchronized byte[] getAllByteArray() {
        byte[] all = bytes;
        bytes = new byte[0];
        return all;
    }
}
