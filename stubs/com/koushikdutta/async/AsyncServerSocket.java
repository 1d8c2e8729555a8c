/*
 * Stand-in for AndroidAsync's AsyncServerSocket (served jar not usable here): a listening server
 * socket.
 */
package com.koushikdutta.async;

public interface AsyncServerSocket {
    int getLocalPort();
}
