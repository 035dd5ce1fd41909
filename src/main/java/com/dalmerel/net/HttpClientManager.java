package com.dalmerel.net;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Holds the one OkHttpClient that the library's requests share, with the interceptors APIClient
 * registers. It uses the system proxy settings (http.proxyHost / http.proxyPort).
 */
public class HttpClientManager {

    static final okhttp3.MediaType JSON_TYPE = okhttp3.MediaType.parse("application/json; charset=utf-8");

    private static HttpClientManager defaultClient;

    private final OkHttpClient baseClient = new OkHttpClient();
    private final Map<String, Interceptor> interceptors = new LinkedHashMap<>();
    private final Map<String, Interceptor> networkInterceptors = new LinkedHashMap<>();
    private volatile OkHttpClient client = baseClient;

    public static synchronized HttpClientManager getDefaultClient() {
        if (defaultClient == null) {
            defaultClient = new HttpClientManager();
        }
        return defaultClient;
    }

    private HttpClientManager() {
    }

    public OkHttpClient getClient() {
        return client;
    }

    /**
     * Adds interceptor under name, replacing one of the same name. A network interceptor runs
     * once per request sent on the wire; any other runs once per call. Both run in the order
     * they were added.
     */
    synchronized void putInterceptor(String name, Interceptor interceptor, boolean network) {
        interceptors.remove(name);
        networkInterceptors.remove(name);
        if (network) {
            networkInterceptors.put(name, interceptor);
        } else {
            interceptors.put(name, interceptor);
        }
        OkHttpClient.Builder builder = baseClient.newBuilder();
        builder.interceptors().clear();
        builder.networkInterceptors().clear();
        builder.interceptors().addAll(interceptors.values());
        builder.networkInterceptors().addAll(networkInterceptors.values());
        client = builder.build();
    }

    /**
     * POSTs body as JSON (application/json, UTF-8) to url on OkHttp's worker threads. tag becomes
     * the request's tag.
     */
    public void postBodyInbackground(String url, String tag, String body, Callback callback) {
        Request request = new Request.Builder()
                .url(url)
                .tag(tag)
                .post(RequestBody.create(JSON_TYPE, body == null ? "" : body))
                .build();
        client.newCall(request).enqueue(callback);
    }
}
