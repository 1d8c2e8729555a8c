/*
 * Stand-in for AndroidAsync's NameValuePair (served jar not usable here): one query parameter.
 */
package com.koushikdutta.async.http;

public class NameValuePair {
    private final String name;
    private final String value;

    public NameValuePair(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return name + "=" + value;
    }
}
