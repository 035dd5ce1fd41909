package example.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.BeforeClass;
import org.junit.Test;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import io.socket.client.IO;
import io.socket.client.Socket;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The server stand-in through its hosts, as the app reaches it (the JVM's proxy): sign-up, login,
 * home and a message that reaches the receiver's socket and history.
 */
public class ApiServerTest {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    @BeforeClass
    public static void start() {
        ApiServer.start();
    }

    private static JSONObject post(String user, String path, String token, Object body) throws Exception {
        String url = "http://api.example/(" + user + ")" + path + (token == null ? "" : "?token=" + token);
        RequestBody json = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(body));
        try (Response response = CLIENT.newCall(new Request.Builder().url(url).post(json).build()).execute()) {
            assertEquals(200, response.code());
            return JSON.parseObject(response.body().string());
        }
    }

    private static JSONObject map(Object... pairs) {
        JSONObject json = new JSONObject();
        for (int i = 0; i < pairs.length; i += 2) {
            json.put((String) pairs[i], pairs[i + 1]);
        }
        return json;
    }

    @Test
    public void signUpLoginHomeAndMessage() throws Exception {
        String phone = "139" + (10000000 + (int) (Math.random() * 89999999));
        JSONObject step0 = post("!imei", "/user/step0.gg", null, map("sex", 1, "from", 0));
        assertEquals(0, post("!imei", "/user/newBandPhone.gg", null, map("sex", 1, "mobileNo", phone)).getIntValue("errorCode"));
        int code = ApiServer.state().lastSms(phone);
        assertEquals(0, post("!imei", "/user/validateCheck.gg", null, map("validateCode", code, "mobileNo", phone, "type", 1)).getIntValue("errorCode"));
        JSONObject ann = post("!imei", "/user/registerV4.gg", null, map("mobileNo", phone, "nickName", "Ann", "sex", 1,
                "birthday", "1996-05-01", "password", step0.getString("password")));
        assertEquals(-3001, post("!imei", "/user/newBandPhone.gg", null, map("sex", 1, "mobileNo", phone)).getIntValue("errorCode"));
        long bob = ApiServer.state().register("", "secret", 0, "Bob");

        assertEquals(-4, post("!imei", "/user/loginV3.gg", null, map("mobileNo", String.valueOf(bob), "password", "wrong")).getIntValue("errorCode"));
        JSONObject login = post("!imei", "/user/loginV3.gg", null, map("mobileNo", String.valueOf(bob), "password", "secret"));
        assertEquals(0, login.getIntValue("errorCode"));
        String token = login.getString("token");

        JSONObject home = post(String.valueOf(bob), "/user/getTheCityUsers.gg", token, map("page", 1, "isAll", 0));
        assertTrue(home.getJSONArray("userList").toJSONString().contains("\"nickName\":\"Ann\""));

        BlockingQueue<String> received = new ArrayBlockingQueue<>(10);
        IO.Options options = new IO.Options();
        options.forceNew = true;
        options.transports = new String[]{"websocket"};
        Socket socket = IO.socket(login.getString("socketServer") + "?token=" + token + "&v=2", options);
        BlockingQueue<Boolean> connected = new ArrayBlockingQueue<>(1);
        socket.on("connect", args -> connected.add(true));
        socket.on("message", args -> received.add(args[0].toString()));
        socket.connect();
        assertTrue(connected.poll(10, TimeUnit.SECONDS));

        JSONObject sent = post(ann.getString("userId"), "/msg/sendMessageV3.gg", ann.getString("token"),
                map("receiveId", String.valueOf(bob), "typeId", "10001", "message", "hello Bob", "clientMsgId", 1));
        assertEquals(0, sent.getIntValue("errorCode"));
        JSONObject chat = JSON.parseObject(received.poll(10, TimeUnit.SECONDS));
        assertEquals("hello Bob", chat.getString("msg"));
        assertEquals(sent.getString("msgId"), chat.getString("msgId"));
        socket.close();

        JSONObject history = post(String.valueOf(bob), "/msg/getMsg.gg", token, map("receiveId", ann.getString("userId")));
        assertTrue(history.getJSONArray("list").toJSONString().contains("hello Bob"));
    }
}
