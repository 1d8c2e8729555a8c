/*
 * Stand-in for AndroidAsync's AsyncHttpServerRequest (served jar not usable here): method, path,
 * query parameters and the body text (UTF-8) of one request.
 */
package com.koushikdutta.async.http.server;

import com.koushikdutta.async.http.Multimap;

public class AsyncHttpServerRequest {
    private final String method;
    private final String path;
    private final Multimap query;
    private final String body;

    AsyncHttpServerRequest(String method, String path, Multimap query, String body) {
        this.method = method;
        this.path = path;
        this.query = query;
        this.body = body;
    }

    public String getMethod() {
        return method;
    }

    public Multimap getQuery() {
        return query;
    }

    public String getBody() {
        return body;
    }

    @Override
    public String toString() {
        return method + " " + path + " " + query;
    }
}
