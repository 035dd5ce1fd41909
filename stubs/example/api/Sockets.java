// Stand-in for the app's push server (the socket.io side, netty-socketio): on its own loopback
// port, handed out as "socketServer" at login. A client connects with "?token=<login token>&v=2";
// each message or notification for a user goes to the user's sockets as a "message" event whose
// data is the Chat that IMConnect reads (msgId, from, toUser, type, msg, ext, icon, nickname, pic,
// sex, cTime). The client acknowledges with {"msgId":..,"status":1}, which marks the message
// delivered; what was not delivered waits for the offline poll (/msg/getOffLineMsgPoll.gg).
package example.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.corundumstudio.socketio.AckCallback;
import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

final class Sockets {

    private final State state;
    /** The open sockets of each user. */
    private final Map<Long, List<SocketIOClient>> clients = new ConcurrentHashMap<>();
    private SocketIOServer server;

    Sockets(State state) {
        this.state = state;
        state.sockets = this;
    }

    /** Starts on a free loopback port; returns the address to hand out. */
    String start() throws IOException {
        int port;
        try (ServerSocket probe = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = probe.getLocalPort();
        }
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(port);
        config.setAuthorizationListener(data -> account(data.getSingleUrlParam("token")) != null);
        server = new SocketIOServer(config);
        server.addConnectListener(client -> {
            State.Account account = account(client.getHandshakeData().getSingleUrlParam("token"));
            if (account == null) {
                client.disconnect();
                return;
            }
            synchronized (state) {
                account.activeTime = System.currentTimeMillis();
            }
            clients.computeIfAbsent(account.id, id -> new CopyOnWriteArrayList<>()).add(client);
        });
        server.addDisconnectListener(client -> {
            for (List<SocketIOClient> list : clients.values()) {
                list.remove(client);
            }
        });
        server.start();
        return "http://127.0.0.1:" + port;
    }

    void stop() {
        if (server != null) {
            server.stop();
        }
    }

    private State.Account account(String token) {
        synchronized (state) {
            return token == null ? null : state.byToken.get(token);
        }
    }

    /** Whether the user has a socket open. */
    boolean connected(long userId) {
        List<SocketIOClient> list = clients.get(userId);
        return list != null && !list.isEmpty();
    }

    /** Sends a Chat to the user's sockets; the first acknowledgement marks its message delivered. */
    void push(long userId, JSONObject chat) {
        List<SocketIOClient> list = clients.get(userId);
        if (list == null) {
            return;
        }
        for (SocketIOClient client : new ArrayList<>(list)) {
            if (client.isChannelOpen()) {
                client.sendEvent("message", new AckCallback<Object>(Object.class) {
                    @Override
                    public void onSuccess(Object result) {
                        delivered(result);
                    }
                }, chat);
            }
        }
    }

    private void delivered(Object ack) {
        JSONObject json = ack instanceof String ? JSON.parseObject((String) ack) : (JSONObject) JSON.toJSON(ack);
        if (json == null || json.getIntValue("status") != 1) {
            return;
        }
        synchronized (state) {
            for (State.Message message : state.messages) {
                if (message.msgId.equals(json.getString("msgId"))) {
                    message.delivered = true;
                }
            }
            for (State.Notice notice : state.notices) {
                if (("n" + notice.id).equals(json.getString("msgId"))) {
                    notice.delivered = true;
                }
            }
        }
    }
}
