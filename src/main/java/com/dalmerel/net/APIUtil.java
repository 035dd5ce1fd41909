package com.dalmerel.net;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public class APIUtil {

    /**
     * host + path, plus params as a URL-encoded query string when there are any.
     */
    public static String createURL1(String host, String path, Map<String, ?> params) {
        StringBuilder url = new StringBuilder(host).append(path);
        if (params != null && !params.isEmpty()) {
            url.append(path.indexOf('?') >= 0 ? '&' : '?');
            boolean first = true;
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                if (!first) {
                    url.append('&');
                }
                first = false;
                url.append(encode(entry.getKey())).append('=').append(encode(String.valueOf(entry.getValue())));
            }
        }
        return url.toString();
    }

    private static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
