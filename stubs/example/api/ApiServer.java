// Stand-in for the app's server (api.example, its upload, image and analytics hosts, and the push
// server): the HTTP front. It listens on loopback and is reached as the JVM's HTTP proxy, so the
// app keeps its hosts and sends absolute-URI requests ("POST http://api.example/(<user>)/<path>.gg
// ?token=..&oh=..&release=.."). Each path is answered from the state in State by the handler that
// Accounts, Home, Spaces, Messaging, Dynamics or Money registered for it; a path that only records is
// recorded and answered with success; any other path gets 404, as from a server that lacks it.
package example.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ApiServer {

    /** Answers one path from the state and the request. */
    interface Handler {
        Object answer(Call call);
    }

    /**
     * Paths that only record what they are sent (logs, analytics, reports, switches the app sets
     * and never reads back) and answer success.
     */
    private static final Set<String> RECORDED = new HashSet<>(Arrays.asList(
            "/log/msgInLog.gg", "/log/printLog.gg", "/log/appLog.gg", "/log/clientBehavior.gg",
            "/user/exitApp.gg", "/user/backRun.gg", "/user/updateDynamicCreateTime.gg",
            "/user/seeCommonGreeting.gg", "/main/getClientMsgStateLoop.gg", "/main/readNotify.gg",
            "/report/reportContent.gg", "/report/reportUser.gg", "/relationship/modifyReportList.gg",
            "/strategy/triggerPlus.gg", "/strategy/sendDatingToFans.gg", "/plugin/groupMsg/trigger.gg",
            "/plugin/datingBar/setHeartbeat.gg", "/meet/exit.gg", "/envGirl/through.gg",
            "/trigger/giftRedMan.gg", "/trigger/oneZhui.gg",
            "/meet/addPoint.gg"));

    private static ApiServer running;

    final State state = new State();
    private final Map<String, Handler> routes = new HashMap<>();
    private HttpServer http;
    private ExecutorService executor;
    private Sockets sockets;

    /**
     * Starts the stand-in once (later calls return the same port) and points the JVM's HTTP proxy
     * at it, so every request of the app reaches it with the app's own hosts. Returns the HTTP
     * port; the push server's address is handed out at login as "socketServer".
     */
    public static synchronized int start() {
        if (running == null) {
            ApiServer server = new ApiServer();
            try {
                server.open();
            } catch (IOException e) {
                throw new IllegalStateException("server stand-in failed to start", e);
            }
            running = server;
        }
        return running.http.getAddress().getPort();
    }

    /** The state of the running stand-in (starting it when needed), for tests and the start. */
    public static State state() {
        start();
        return running.state;
    }

    /** Stops the stand-in and clears the proxy settings. */
    public static synchronized void stop() {
        if (running != null) {
            running.http.stop(0);
            running.executor.shutdownNow();
            running.sockets.stop();
            running = null;
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
    }

    private void open() throws IOException {
        sockets = new Sockets(state);
        state.socketServer = sockets.start();
        Accounts.register(this);
        Home.register(this);
        Messaging.register(this);
        Dynamics.register(this);
        Money.register(this);
        Spaces.register(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        executor = Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "api-stand-in");
            thread.setDaemon(true);
            return thread;
        });
        http.setExecutor(executor);
        http.createContext("/", this::serve);
        http.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(http.getAddress().getPort()));
        // The push server is reached directly on loopback, not through the proxy.
        if (System.getProperty("http.nonProxyHosts") == null) {
            System.setProperty("http.nonProxyHosts", "localhost|127.*|[::1]");
        }
    }

    void on(String path, Handler handler) {
        routes.put(path, handler);
    }

    void on(Handler handler, String... paths) {
        for (String path : paths) {
            routes.put(path, handler);
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            Call call = new Call(exchange, state);
            State.Upload file = call.method.equals("GET") ? state.file(call.path) : null;
            if (file != null) {
                reply(exchange, 200, file.contentType, file.data);
                return;
            }
            Object answer;
            synchronized (state) {
                answer = answer(call);
            }
            if (answer == null) {
                reply(exchange, 404, "text/plain", ("no such path: " + call.path).getBytes(StandardCharsets.UTF_8));
            } else {
                reply(exchange, 200, "application/json; charset=utf-8",
                        JSON.toJSONString(answer).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private Object answer(Call call) {
        if (call.host.startsWith("analytics.")) {
            state.record(call);
            return ok();
        }
        Handler handler = routes.get(call.path);
        if (handler != null) {
            try {
                return handler.answer(call);
            } catch (Refusal refusal) {
                return refusal.answer;
            }
        }
        if (RECORDED.contains(call.path)) {
            state.record(call);
            return ok();
        }
        return null;
    }

    private static void reply(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            OutputStream out = exchange.getResponseBody();
            out.write(body);
            out.flush();
        }
    }

    /** A success answer: errorCode 0, status 1. */
    static JSONObject ok() {
        JSONObject json = new JSONObject();
        json.put("errorCode", 0);
        json.put("status", 1);
        json.put("isSucceed", 1);
        return json;
    }

    /** A refused request: the code as errorCode and status, the text as errorMsg and msg. */
    static JSONObject error(int code, String message) {
        JSONObject json = new JSONObject();
        json.put("errorCode", code);
        json.put("status", code);
        json.put("errorMsg", message);
        json.put("msg", message);
        return json;
    }

    /** ok() with a slice of the list (see slice). */
    static JSONObject page(String key, List<?> all, int from, int size) {
        JSONObject json = ok();
        json.putAll(slice(key, all, from, size));
        return json;
    }

    /** size items of the list from from on, under key, with hasNext telling whether more follow and count. */
    static JSONObject slice(String key, List<?> all, int from, int size) {
        JSONObject json = new JSONObject();
        JSONArray list = new JSONArray();
        for (int i = Math.max(from, 0); i < all.size() && list.size() < size; i++) {
            list.add(all.get(i));
        }
        json.put(key, list);
        json.put("hasNext", from + list.size() < all.size() ? 1 : 0);
        json.put("count", all.size());
        return json;
    }

    /** Thrown by a handler to answer at once, e.g. when the token is unknown. */
    static final class Refusal extends RuntimeException {
        final JSONObject answer;

        Refusal(JSONObject answer) {
            super(answer.getString("errorMsg"), null, false, false);
            this.answer = answer;
        }
    }

    /** One request: its host, path (without the user segment), parameters and files. */
    static final class Call {
        final String method;
        final String host;
        final String path;
        /** The "(...)" segment: the user id, or "!" + IMEI before login. */
        final String user;
        final String token;
        /** The publish time of the app's build that sent it ("release"). */
        final String release;
        /** Query parameters (but token, oh and release), JSON body and multipart text parts. */
        final JSONObject params = new JSONObject();
        final List<State.Upload> files = new ArrayList<>();
        private final State state;

        Call(HttpExchange exchange, State state) throws IOException {
            this.state = state;
            method = exchange.getRequestMethod();
            URI uri = exchange.getRequestURI();
            String hostHeader = exchange.getRequestHeaders().getFirst("Host");
            host = uri.getHost() != null ? uri.getHost() : hostHeader == null ? "" : hostHeader.replaceAll(":.*", "");
            String rawPath = uri.getRawPath() == null ? "/" : uri.getRawPath();
            String segment = null;
            if (rawPath.startsWith("/(")) {
                int end = rawPath.indexOf(')');
                segment = decode(rawPath.substring(2, end));
                rawPath = rawPath.substring(end + 1);
            }
            user = segment;
            path = decode(rawPath);
            Map<String, String> query = parseForm(uri.getRawQuery());
            token = query.remove("token");
            query.remove("oh");
            release = query.remove("release");
            params.putAll(query);
            byte[] body = readAll(exchange.getRequestBody());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/")) {
                readMultipart(type, body);
            } else if (body.length > 0) {
                String text = new String(body, StandardCharsets.UTF_8).trim();
                if (text.startsWith("{")) {
                    params.putAll(JSON.parseObject(text));
                } else if (text.startsWith("[")) {
                    params.put("list", JSON.parseArray(text));
                } else if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                    params.putAll(parseForm(text));
                } else {
                    params.put("body", text);
                }
            }
        }

        /** The account of the token; refuses the request with -99 when there is none. */
        State.Account me() {
            State.Account me = meOrNull();
            if (me == null) {
                throw new Refusal(error(-99, "登录已失效，请重新登录"));
            }
            return me;
        }

        State.Account meOrNull() {
            State.Account me = token == null ? null : state.byToken.get(token);
            if (me != null) {
                me.activeTime = System.currentTimeMillis();
            }
            return me;
        }

        boolean has(String key) {
            Object value = params.get(key);
            return value != null && !String.valueOf(value).isEmpty();
        }

        String str(String key) {
            Object value = params.get(key);
            return value == null ? "" : String.valueOf(value);
        }

        int num(String key) {
            return (int) lng(key);
        }

        long lng(String key) {
            Object value = params.get(key);
            if (value instanceof Number) {
                return ((Number) value).longValue();
            }
            try {
                return value == null ? 0 : (long) Double.parseDouble(String.valueOf(value).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        double dbl(String key) {
            Object value = params.get(key);
            try {
                return value == null ? 0 : Double.parseDouble(String.valueOf(value));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        /** A list parameter, sent as a JSON array, as JSON text of one, or as text joined with "," or "&". */
        JSONArray list(String key) {
            Object value = params.get(key);
            if (value instanceof JSONArray) {
                return (JSONArray) value;
            }
            if (value instanceof String && ((String) value).trim().startsWith("[")) {
                return JSON.parseArray((String) value);
            }
            JSONArray list = new JSONArray();
            if (value instanceof String && !((String) value).isEmpty()) {
                list.addAll(Arrays.asList(((String) value).split("[,&]")));
            } else if (value != null && !(value instanceof String)) {
                list.add(value);
            }
            return list;
        }

        /** The account a parameter names (userId, toUserId, ...), refused when unknown. */
        State.Account user(String key) {
            State.Account account = state.accounts.get(lng(key));
            if (account == null) {
                throw new Refusal(error(-2, "用户不存在"));
            }
            return account;
        }

        /** The first of page / pageNo (1-based) or start / offset, as an offset for size. */
        int from(int size) {
            if (has("page") || has("pageNo") || has("pageIndex")) {
                int page = Math.max(num(has("page") ? "page" : has("pageNo") ? "pageNo" : "pageIndex"), 1);
                return (page - 1) * size;
            }
            return Math.max(num(has("start") ? "start" : "offset"), 0);
        }

        int size(int fallback) {
            int size = num(has("pageSize") ? "pageSize" : has("size") ? "size" : "count");
            return size > 0 ? size : fallback;
        }

        private void readMultipart(String type, byte[] body) {
            int at = type.indexOf("boundary=");
            if (at < 0) {
                return;
            }
            byte[] boundary = ("--" + type.substring(at + 9).replace("\"", "").trim()).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, boundary, 0);
            while (pos >= 0) {
                int start = pos + boundary.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                    break;
                }
                start += 2;
                int next = indexOf(body, boundary, start);
                if (next < 0) {
                    break;
                }
                int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
                byte[] content = Arrays.copyOfRange(body, headersEnd + 4, next - 2);
                String name = headerParam(headers, "name");
                String fileName = headerParam(headers, "filename");
                if (fileName != null) {
                    String contentType = "application/octet-stream";
                    for (String line : headers.split("\r\n")) {
                        if (line.toLowerCase().startsWith("content-type:")) {
                            contentType = line.substring(13).trim();
                        }
                    }
                    files.add(state.store(host, fileName, contentType, content));
                } else if (name != null) {
                    String text = new String(content, StandardCharsets.UTF_8);
                    params.put(name, text.startsWith("[") || text.startsWith("{") ? JSON.parse(text) : text);
                }
                pos = next;
            }
        }

        private static String headerParam(String headers, String key) {
            int at = headers.indexOf(" " + key + "=\"");
            if (at < 0) {
                at = headers.indexOf(";" + key + "=\"");
            }
            if (at < 0) {
                return null;
            }
            int start = at + key.length() + 3;
            return headers.substring(start, headers.indexOf('"', start));
        }

        private static int indexOf(byte[] data, byte[] part, int from) {
            outer:
            for (int i = Math.max(from, 0); i <= data.length - part.length; i++) {
                for (int j = 0; j < part.length; j++) {
                    if (data[i + j] != part[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }

        private static Map<String, String> parseForm(String text) {
            Map<String, String> form = new HashMap<>();
            if (text == null || text.isEmpty()) {
                return form;
            }
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    form.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
                } else if (!pair.isEmpty()) {
                    form.put(decode(pair), "");
                }
            }
            return form;
        }

        private static String decode(String text) {
            try {
                return URLDecoder.decode(text.replace("+", "%2B"), "UTF-8");
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                return text;
            }
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
