/*
 * Stand-in for AndroidAsync's HttpServerRequestCallback (served jar not usable here): handles one
 * request to a registered path.
 */
package com.koushikdutta.async.http.server;

public interface HttpServerRequestCallback {
    void onRequest(AsyncHttpServerRequest request, AsyncHttpServerResponse response);
}
