/*
 * Stand-in for AndroidAsync's Multimap (served jar not usable here): the parameters of a query
 * string in their order, names and values URL-decoded (UTF-8).
 */
package com.koushikdutta.async.http;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Offers only ordered iteration and toString; AndroidAsync's Multimap is also a map from each name
 * to its list of values.
 */
public class Multimap implements Iterable<NameValuePair> {
    private final List<NameValuePair> pairs = new ArrayList<>();

    public static Multimap parseQuery(String query) {
        Multimap map = new Multimap();
        if (query == null || query.isEmpty()) {
            return map;
        }
        for (String part : query.split("&")) {
            if (part.isEmpty()) {
                continue;
            }
            int eq = part.indexOf('=');
            String name = eq < 0 ? part : part.substring(0, eq);
            String value = eq < 0 ? "" : part.substring(eq + 1);
            map.add(decode(name), decode(value));
        }
        return map;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    private void add(String name, String value) {
        pairs.add(new NameValuePair(name, value));
    }

    @Override
    public Iterator<NameValuePair> iterator() {
        return pairs.iterator();
    }

    @Override
    public String toString() {
        return pairs.toString();
    }
}
