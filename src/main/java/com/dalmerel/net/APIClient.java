/*
 * Wire format of APIClient (the server stand-in codes against this):
 *
 * URL   host + "/(" + user + ")" + path, then the query "token=<t>&oh=<a>&release=<r>".
 *       - host: the host given to init/setHost. upload() with MediaType.IMAGE goes to the image
 *         upload host and with MediaType.VIDEO to the video upload host given to init; any other
 *         request goes to host. uploadjijian() takes an absolute URL and sends it as it is, with
 *         no user segment and no query added.
 *       - user: the id given to setUser (kept in UserPreference); without one, "!" + the
 *         URL-encoded IMEI, or a random UUID when there is no IMEI.
 *       - token: UserPreference.getCurrentToken(), left out while it is empty.
 *       - oh: AuthUtils.getAuth() ("<uniqueId>_<millis>_<signature>"), left out while it is empty.
 *       - release: the publish time given to init.
 *       A path that already has a query ("...gg?app=x") gets these after a "&".
 *       Example: http://api.example/(1234)/user/userData.gg?token=T&oh=A&release=2017101115
 * post / postImme   POST, body = the request object or Map serialised as JSON by fastjson
 *       (getters and public fields; nested lists and beans as JSON), "{}" for a null body;
 *       Content-Type: application/json; charset=utf-8.
 * postJsonImme   POST of the given JSON text as it is, same content type.
 * get   GET, each Map entry as a query parameter after the ones above: strings, numbers and
 *       booleans as text, anything else as fastjson JSON text.
 * upload / uploadjijian   POST multipart/form-data: each Map entry as a text part (values as for
 *       get), then one part named "file" per file path, in the order given, with the file name
 *       as filename and the content type image/jpeg (IMAGE), audio/mpeg (AUDIO), video/mp4
 *       (VIDEO) or application/octet-stream (NONE or null).
 * Headers: none besides those OkHttp sets. Requests go through the JVM's proxy settings
 *       (http.proxyHost / http.proxyPort), so a proxy gets absolute-URI requests.
 * Reply: a 2xx reply's body is parsed into the class the call names with fastjson (String.class:
 *       the body as it is); a body that can't be parsed gives null. Any other status is a failure
 *       with that status as HttpException.code; no reply at all (connection refused, timeout) is
 *       a failure with code 1. postImme/postJsonImme return null on any failure.
 */
package com.dalmerel.net;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.dalmerel.common.utils.LogUtil;
import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.SystemUtils;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.model.PlatformInfo;
import com.dalmerel.utils.AuthUtils;
import com.dalmerel.utils.UserPreference;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.HttpUrl;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * The app's server calls. Callbacks run on the main thread with the very path string the call
 * was made with as tag.
 */
public class APIClient {

    private static final String TAG = "APIClient";

    private static String defaultHost;
    private static String host;
    private static String videoUploadHost;
    private static String imageUploadHost;
    private static String publishTime;
    private static PlatformInfo platformInfo;

    /**
     * Must run before any request, from Application.onCreate.
     */
    public static void init(String host, String videoUploadHost, String imageUploadHost, String version,
                            String productId, int fid, String publishTime) {
        APIClient.defaultHost = host;
        APIClient.host = host;
        APIClient.videoUploadHost = videoUploadHost;
        APIClient.imageUploadHost = imageUploadHost;
        APIClient.publishTime = publishTime;
        APIClient.platformInfo = PlatformInfo.getPlatformInfo(UIUtils.getContext(), version, productId, fid, publishTime);
    }

    /**
     * Switches the API host; an empty url goes back to the host given to init.
     */
    public static void setHost(String url) {
        host = StringUtils.isEmpty(url) ? defaultHost : url;
    }

    public static String getHost() {
        return host;
    }

    /**
     * The user the requests are made for. It is kept in UserPreference, which tells the
     * application when it changes.
     */
    public static void setUser(String userId) {
        UserPreference.saveUserId(userId);
    }

    public static PlatformInfo getPlatformInfo() {
        return platformInfo;
    }

    /**
     * Registers interceptor under name (a later one of the same name replaces it). network true
     * adds it as an OkHttp network interceptor, false as an application interceptor.
     */
    public static void addInterceptor(String name, ApiInterceptor interceptor, boolean network) {
        HttpClientManager.getDefaultClient().putInterceptor(name, interceptor, network);
    }

    public static void post(String path, Object body, Class<?> cls, NetWorkCallBack callBack) {
        Request request = new Request.Builder()
                .url(createUrl(host, path))
                .tag(path)
                .post(jsonBody(body))
                .build();
        execute(request, path, cls, callBack);
    }

    public static void get(String path, Map<String, ?> params, Class<?> cls, NetWorkCallBack callBack) {
        HttpUrl.Builder url = HttpUrl.get(createUrl(host, path)).newBuilder();
        if (params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                if (entry.getValue() != null) {
                    url.addQueryParameter(entry.getKey(), textOf(entry.getValue()));
                }
            }
        }
        Request request = new Request.Builder()
                .url(url.build())
                .tag(path)
                .get()
                .build();
        execute(request, path, cls, callBack);
    }

    public static void upload(String path, Map<String, ?> params, String file, Class<?> cls,
                              NetWorkCallBack callBack, MediaType mediaType) {
        upload(path, params, file == null ? Collections.<String>emptyList() : Collections.singletonList(file),
                cls, callBack, mediaType);
    }

    public static void upload(String path, Map<String, ?> params, List<String> files, Class<?> cls,
                              NetWorkCallBack callBack, MediaType mediaType) {
        String uploadHost = host;
        if (mediaType == MediaType.IMAGE) {
            uploadHost = imageUploadHost;
        } else if (mediaType == MediaType.VIDEO) {
            uploadHost = videoUploadHost;
        }
        sendMultipart(createUrl(uploadHost, path), path, params, files, cls, callBack, mediaType);
    }

    /**
     * Multipart upload to an absolute URL, sent as it is. url is the tag.
     */
    public static void uploadjijian(String url, Map<String, ?> params, List<String> files, Class<?> cls,
                                    NetWorkCallBack callBack, MediaType mediaType) {
        sendMultipart(url, url, params, files, cls, callBack, mediaType);
    }

    /**
     * Blocking post; call it off the main thread. null on any failure.
     */
    public static <T> T postImme(String path, Map<String, ?> params, Class<T> cls) {
        Request request = new Request.Builder()
                .url(createUrl(host, path))
                .tag(path)
                .post(jsonBody(params))
                .build();
        return executeImme(request, cls);
    }

    /**
     * Blocking post of json as it is; call it off the main thread. withUser false sends to host
     * + path alone, without the user segment and the query of the other calls. null on any
     * failure.
     */
    public static <T> T postJsonImme(String path, String json, boolean withUser, Class<T> cls) {
        String url = withUser ? createUrl(host, path) : host + path;
        Request request = new Request.Builder()
                .url(url)
                .tag(path)
                .post(RequestBody.create(HttpClientManager.JSON_TYPE, json == null ? "" : json))
                .build();
        return executeImme(request, cls);
    }

    private static void sendMultipart(String url, final String tag, Map<String, ?> params, List<String> files,
                                      Class<?> cls, final NetWorkCallBack callBack, MediaType mediaType) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                if (entry.getValue() != null) {
                    body.addFormDataPart(entry.getKey(), textOf(entry.getValue()));
                }
            }
        }
        okhttp3.MediaType fileType = okhttp3.MediaType.parse(contentTypeOf(mediaType));
        List<String> paths = files == null ? new ArrayList<String>() : new ArrayList<>(files);
        for (String path : paths) {
            if (!TextUtils.isEmpty(path)) {
                File file = new File(path);
                body.addFormDataPart("file", file.getName(), RequestBody.create(fileType, file));
            }
        }
        RequestBody requestBody = new ProgressRequestBody(body.build(), tag, callBack);
        Request request = new Request.Builder()
                .url(url)
                .tag(tag)
                .post(requestBody)
                .build();
        execute(request, tag, cls, callBack);
    }

    private static void execute(Request request, final String tag, Class<?> cls, final NetWorkCallBack callBack) {
        LogUtil.i(TAG, request.method() + " " + tag);
        if (callBack != null) {
            UIUtils.runInMainThread(new Runnable() {
                @Override
                public void run() {
                    callBack.onStart(tag);
                }
            });
        }
        HttpClientManager.getDefaultClient().getClient().newCall(request).enqueue(new JsonCallBack<>(callBack, cls));
    }

    private static <T> T executeImme(Request request, Class<T> cls) {
        Response response = null;
        try {
            response = HttpClientManager.getDefaultClient().getClient().newCall(request).execute();
            if (!response.isSuccessful()) {
                LogUtil.e(TAG, request.url().encodedPath() + " failed: HTTP " + response.code());
                return null;
            }
            return JsonCallBack.parse(response.body().string(), cls);
        } catch (Exception e) {
            LogUtil.e(TAG, request.url().encodedPath() + " failed: " + e);
            return null;
        } finally {
            if (response != null) {
                response.close();
            }
        }
    }

    /**
     * host + "/(" + user + ")" + path + "?token=..&oh=..&release=..", as the wire format above
     * describes.
     */
    private static String createUrl(String host, String path) {
        StringBuilder url = new StringBuilder(host == null ? "" : host);
        url.append("/(").append(userSegment()).append(")").append(path);
        appendQuery(url, "token", UserPreference.getCurrentToken());
        appendQuery(url, "oh", AuthUtils.getAuth());
        appendQuery(url, "release", publishTime);
        return url.toString();
    }

    private static String userSegment() {
        String userId = UserPreference.getUserId();
        if (!StringUtils.isEmpty(userId)) {
            return userId;
        }
        String imei = SystemUtils.getIMEI(UIUtils.getContext());
        if (!StringUtils.isEmpty(imei)) {
            return "!" + encode(imei);
        }
        return UUID.randomUUID().toString();
    }

    private static void appendQuery(StringBuilder url, String key, String value) {
        if (StringUtils.isEmpty(value)) {
            return;
        }
        url.append(url.indexOf("?") == -1 ? '?' : '&').append(key).append('=').append(value);
    }

    private static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static RequestBody jsonBody(Object body) {
        String json = body == null ? "{}" : JSON.toJSONString(body);
        return RequestBody.create(HttpClientManager.JSON_TYPE, json);
    }

    /**
     * Strings, numbers and booleans as text; anything else as JSON.
     */
    private static String textOf(Object value) {
        if (value instanceof CharSequence || value instanceof Number || value instanceof Boolean
                || value instanceof Character) {
            return value.toString();
        }
        return JSON.toJSONString(value);
    }

    private static String contentTypeOf(MediaType mediaType) {
        if (mediaType == null) {
            return "application/octet-stream";
        }
        switch (mediaType) {
            case IMAGE:
                return "image/jpeg";
            case AUDIO:
                return "audio/mpeg";
            case VIDEO:
                return "video/mp4";
            default:
                return "application/octet-stream";
        }
    }

    /**
     * Reports the bytes written so far to callBack.onLoading on the main thread, at most every
     * 100 ms and once at the end.
     */
    private static final class ProgressRequestBody extends RequestBody {
        private final RequestBody delegate;
        private final String tag;
        private final NetWorkCallBack callBack;

        ProgressRequestBody(RequestBody delegate, String tag, NetWorkCallBack callBack) {
            this.delegate = delegate;
            this.tag = tag;
            this.callBack = callBack;
        }

        @Override
        public okhttp3.MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            if (callBack == null) {
                delegate.writeTo(sink);
                return;
            }
            final long total = contentLength();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                private long written;
                private long lastReport;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    long now = System.currentTimeMillis();
                    if (written == total || now - lastReport >= 100) {
                        lastReport = now;
                        final long current = written;
                        UIUtils.post(new Runnable() {
                            @Override
                            public void run() {
                                callBack.onLoading(tag, total, current, true);
                            }
                        });
                    }
                }
            });
            delegate.writeTo(counting);
            counting.flush();
        }
    }
}
