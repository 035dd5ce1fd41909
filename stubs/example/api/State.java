// Stand-in for the app's server: its state, kept in memory for the life of the JVM. Accounts with
// their profiles, relations and money; messages; dynamics, topics and comments; gifts and rewards;
// notifications; uploaded files; and the record of what the record-only paths were sent. The
// handlers change it under its lock (ApiServer takes it for each request).
package example.api;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class State {

    /** The purpose names, as the app lists them (its res values, new_purpose): id n is entry n - 1. */
    static final List<String> PURPOSES = new ArrayList<>();

    static {
        try {
            String xml = new String(Files.readAllBytes(Paths.get("src/main/res/values/arrays.xml")), StandardCharsets.UTF_8);
            Matcher items = Pattern.compile("<item>(.*?)</item>").matcher(
                    xml.split("<string-array name=\"new_purpose\">")[1].split("</string-array>")[0]);
            while (items.find()) {
                PURPOSES.add(items.group(1));
            }
        } catch (IOException e) {
            throw new IllegalStateException("the app's purpose list can't be read", e);
        }
    }

    /** The provinces and their cities, as the app lists them (its assets, area.txt): id, name and cityList. */
    static final JSONArray AREAS;

    static {
        try {
            AREAS = JSONArray.parseArray(new String(Files.readAllBytes(Paths.get("src/main/assets/area.txt")), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("the app's area list can't be read", e);
        }
    }

    final Map<Long, Account> accounts = new LinkedHashMap<>();
    final Map<String, Account> byToken = new LinkedHashMap<>();
    /** The last code sent by SMS to each phone number. */
    final Map<String, Integer> sms = new LinkedHashMap<>();
    final List<Message> messages = new ArrayList<>();
    final List<Dynamic> dynamics = new ArrayList<>();
    final List<Topic> topics = new ArrayList<>();
    final List<Gift> gifts = new ArrayList<>();
    final List<GiftSent> giftsSent = new ArrayList<>();
    final List<Reward> rewards = new ArrayList<>();
    final List<Notice> notices = new ArrayList<>();
    final List<RedPacket> redPackets = new ArrayList<>();
    final List<JSONObject> records = new ArrayList<>();
    /** The video editor's music catalogue: guid, name, fileUrl, imgUrl. */
    final List<JSONObject> musics = new ArrayList<>();
    private final Map<String, Upload> files = new LinkedHashMap<>();
    final Random random = new Random();
    /** The newest release of the app the operators published (publishRelease), or null. */
    JSONObject release;
    /** The profile nags the operators configured (configureIntercept). */
    final JSONArray intercepts = new JSONArray();
    /** The server's settings: the call-fee switch costStatus (0 off, 1 on, 2 hidden), Alipay signing, the H5 survey. */
    final JSONObject systemSettings = new JSONObject();
    /** The config files the server publishes (publishConfig), by name: name, version and url. */
    final Map<String, JSONObject> configs = new LinkedHashMap<>();
    /** The socket.io address handed out at login. */
    String socketServer;
    /** Pushes to connected sockets; set by Sockets. */
    Sockets sockets;
    /** The RongCloud clients connected, by user: each takes the Chats sent to its user. */
    private final Map<Long, Consumer<String>> rongClients = new LinkedHashMap<>();
    private long nextUserId = 10001;
    private long nextId = 1;

    /** The gift catalogue the server sells (id, name and price in beibi), its settings and its config files. */
    State() {
        String[] names = {"玫瑰", "巧克力", "口红", "香水", "钻戒", "跑车", "四叶草"};
        int[] prices = {10, 20, 50, 100, 520, 1314, 0};
        // 1: given to Alipay-signed users only; 5: a VIP's free gift of the day.
        int[] types = {0, 0, 0, 0, 0, 1, 5};
        for (int i = 0; i < names.length; i++) {
            Gift gift = new Gift();
            gift.id = i + 1;
            gift.name = names[i];
            gift.price = prices[i];
            gift.type = types[i];
            gifts.add(gift);
        }
        systemSettings.put("costStatus", 1);
        systemSettings.put("alipaySign", 0);
        systemSettings.put("alipaySignFree", 0);
        systemSettings.put("h5QaOn", 0);
        // Version 1 of each config file is the one the app ships.
        for (String name : new String[]{"ConfigMessage", "ConfigNotify", "ConfigMsgLoop"}) {
            try {
                publishConfig(name, new String(Files.readAllBytes(Paths.get("src/main/assets/props", name + ".props")), StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    long nextId() {
        return nextId++;
    }

    // ---- accounts ----

    /** A new account with a fresh id and token, at the "perfectInfo" step. */
    Account createAccount(String phone, String password, int sex) {
        Account account = new Account();
        account.id = nextUserId++;
        account.phone = phone == null ? "" : phone;
        account.password = password;
        account.sex = sex;
        account.regTime = System.currentTimeMillis();
        account.activeTime = account.regTime;
        accounts.put(account.id, account);
        newToken(account);
        return account;
    }

    void newToken(Account account) {
        if (account.token != null) {
            byToken.remove(account.token);
        }
        account.token = UUID.randomUUID().toString().replace("-", "");
        byToken.put(account.token, account);
    }

    /** The account with this phone number, or whose id is this text (the app logs in with either). */
    public Account find(String phoneOrId) {
        if (phoneOrId == null || phoneOrId.isEmpty()) {
            return null;
        }
        for (Account account : accounts.values()) {
            if (phoneOrId.equals(account.phone) || phoneOrId.equals(String.valueOf(account.id))) {
                return account;
            }
        }
        return null;
    }

    public Account account(long id) {
        return accounts.get(id);
    }

    /** The last SMS code sent to phone, or 0: what the phone's owner would read. */
    public synchronized int lastSms(String phone) {
        Integer code = sms.get(phone);
        return code == null ? 0 : code;
    }

    /**
     * The code the official WeChat account replies with when the user follows it (outside the
     * app), which binding it takes: one a user, kept.
     */
    public synchronized String officialAccountCode(long userId) {
        Account account = accounts.get(userId);
        if (!account.settings.containsKey("ptwcCode")) {
            account.settings.put("ptwcCode", String.valueOf(100000 + random.nextInt(900000)));
        }
        return account.settings.getString("ptwcCode");
    }

    /** Sends a new code to phone and keeps it. */
    int sendSms(String phone) {
        int code = 100000 + random.nextInt(900000);
        sms.put(phone, code);
        return code;
    }

    /**
     * Registers an account as sign-up does (for tests and the start, which play other users of
     * the server): phone, password, sex (0 man, 1 woman) and nickname. Returns its id.
     */
    public synchronized long register(String phone, String password, int sex, String nickName) {
        Account account = createAccount(phone, password, sex);
        account.profile.put("nickName", nickName);
        account.profile.put("birthday", account.regTime - 24L * 365 * 24 * 3600 * 1000);
        return account.id;
    }

    /**
     * Credits beibi to an account: the test's own call that stands for a paid top-up. No path of
     * the server calls it.
     */
    public synchronized void credit(long userId, int beibi) {
        accounts.get(userId).beibi += beibi;
    }

    /**
     * Opens a topic (a theme users publish into and rewards are offered on), as the server's
     * operators do; type is the kind of media it asks for (1 video, 2 image, 3 voice). Returns
     * its id.
     */
    public synchronized long addTopic(String name, String description, int type) {
        Topic topic = new Topic();
        topic.id = nextId();
        topic.name = name;
        topic.description = description;
        topic.type = type;
        topic.time = System.currentTimeMillis();
        topics.add(topic);
        return topic.id;
    }

    /**
     * Publishes a dynamic as putDynamic does (for tests and the start, which play other users):
     * type (1 video, 2 photo, 3 voice, 8 gift photo), text, the topic (0 none) and the media URLs
     * (a video's first, then its first frame). Returns its id.
     */
    public synchronized long postDynamic(long userId, int type, String text, long topicId, String... media) {
        Dynamic dynamic = new Dynamic();
        dynamic.id = nextId();
        dynamic.userId = userId;
        dynamic.time = System.currentTimeMillis();
        dynamic.type = type;
        dynamic.content = text;
        for (Topic topic : topics) {
            if (topic.id == topicId) {
                dynamic.topicId = topic.id;
                dynamic.topicName = topic.name;
            }
        }
        dynamic.media.add(media[0]);
        for (int i = 1; i < media.length; i++) {
            if (type == 1) {
                dynamic.extra.put("firstFramePath", media[i]);
            } else {
                dynamic.media.add(media[i]);
            }
        }
        dynamics.add(dynamic);
        return dynamic.id;
    }

    /**
     * The dynamics of a user as kept, oldest first (for tests): each with id, type, content,
     * media, topicId, topicName, extra, likes (who liked it) and deleted.
     */
    public synchronized List<JSONObject> dynamicsOf(long userId) {
        List<JSONObject> list = new ArrayList<>();
        for (Dynamic dynamic : dynamics) {
            if (dynamic.userId == userId) {
                JSONObject json = new JSONObject();
                json.put("id", dynamic.id);
                json.put("type", dynamic.type);
                json.put("content", dynamic.content);
                json.put("media", dynamic.media);
                json.put("topicId", dynamic.topicId);
                json.put("topicName", dynamic.topicName);
                json.put("extra", dynamic.extra);
                json.put("likes", new JSONArray(new ArrayList<Object>(dynamic.likes.keySet())));
                json.put("deleted", dynamic.deleted);
                list.add(json);
            }
        }
        return list;
    }

    /**
     * Publishes a release of the app, as the server's operators do: apps built before its publish
     * time ("yyyyMMddHH", as the app sends it) are offered it, and must take it when forced.
     */
    public synchronized void publishRelease(String publishTime, String description, String url, boolean forced) {
        release = new JSONObject();
        release.put("publishTime", publishTime);
        release.put("des", description);
        release.put("url", url);
        release.put("forced", forced);
    }

    /**
     * Publishes the next version of a config file (ConfigMessage, ConfigNotify, ConfigMsgLoop), as
     * the server's operators do: apps holding an older version download it at their next start.
     */
    public synchronized void publishConfig(String name, String text) {
        JSONObject config = new JSONObject();
        config.put("name", name);
        config.put("version", configs.containsKey(name) ? configs.get(name).getIntValue("version") + 1 : 1);
        config.put("url", store(null, name + ".props", "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8)).url);
        configs.put(name, config);
    }

    /**
     * Configures a profile nag, as the server's operators do: at the point (1 log-in, 2 a look at
     * a man's space, 3 an invitation, 4 a like, 5 a sent message, 6 a search) a woman is shown the
     * text with one button leading to the type's screen (1 avatar ... 9 edit info).
     */
    public synchronized void configureIntercept(int point, int priority, int type, String content, String button) {
        JSONObject conf = new JSONObject();
        conf.put("point", point);
        conf.put("priority", priority);
        conf.put("type", type);
        conf.put("content", content);
        conf.put("button", button);
        intercepts.add(conf);
    }

    /**
     * A man offers a reward on a topic, as /plugin/hiGirl/start.gg does (and tests, which play
     * other users): the gift's price comes off his beibi. Returns its id, or 0 when his beibi is
     * short.
     */
    public synchronized long offerReward(long userId, long topicId, long giftId) {
        Account man = accounts.get(userId);
        Gift gift = null;
        for (Gift g : gifts) {
            if (g.id == giftId) {
                gift = g;
            }
        }
        if (man.beibi < gift.price) {
            return 0;
        }
        man.beibi -= gift.price;
        Reward reward = new Reward();
        reward.id = nextId();
        reward.userId = man.id;
        for (Topic topic : topics) {
            if (topic.id == topicId) {
                reward.category = topic.name;
                reward.type = topic.type;
            }
        }
        reward.gift = gift.id;
        reward.time = System.currentTimeMillis();
        rewards.add(reward);
        return reward.id;
    }

    /**
     * Puts a track in the video editor's music catalogue, as the server's operators do: its name
     * and its audio. Returns its id.
     */
    public synchronized long addMusic(String name, byte[] audio) {
        Upload file = store("music.static.example", "music.mp3", "audio/mpeg", audio);
        JSONObject music = new JSONObject();
        music.put("guid", file.id);
        music.put("name", name);
        music.put("fileUrl", file.url);
        music.put("imgUrl", "");
        musics.add(music);
        return file.id;
    }

    /** The URLs of the pictures in a user's album, oldest first (for tests). */
    public synchronized List<String> albumOf(long userId) {
        List<String> urls = new ArrayList<>();
        JSONArray album = accounts.get(userId).profile.getJSONArray("photoList");
        for (int i = 0; album != null && i < album.size(); i++) {
            urls.add(album.getJSONObject(i).getString("imagePath"));
        }
        return urls;
    }

    /** Makes a user VIP: the test's own call; no path of the server does it. */
    public synchronized void makeVip(long userId, int level) {
        accounts.get(userId).vipLevel = level;
    }

    /**
     * A user calls another by video from a phone of its own (for tests, which play other users;
     * the app's call screen asks the server for nothing): the callee's phone gets the call request
     * (30312) and rings.
     */
    public synchronized void videoCall(long callerId, long calleeId) {
        notify(accounts.get(calleeId), accounts.get(callerId), "30312", "视频通话", null);
    }

    /**
     * A man shares a red packet of his beibi with a woman, as his phone does (for tests, which
     * play other users): it comes to her chat (60801), and her reply grabs it as points
     * (/msg/sendRecordMsg.gg). Returns its id, or 0 when his beibi is short.
     */
    public synchronized long sendRedPacket(long manId, long womanId, int beibi) {
        Account man = accounts.get(manId);
        if (man.beibi < beibi) {
            return 0;
        }
        man.beibi -= beibi;
        RedPacket packet = new RedPacket();
        packet.id = nextId();
        packet.from = manId;
        packet.to = womanId;
        packet.points = beibi;
        redPackets.add(packet);
        JSONObject ext = new JSONObject();
        ext.put("redId", String.valueOf(packet.id));
        new Messaging(this).send(man, accounts.get(womanId), "60801", man.nickName() + "送你一个红包，回复即可领取", ext);
        return packet.id;
    }

    /**
     * A red packet's time runs out, as the server's clock ends it (tests play the clock): if
     * nobody grabbed it, it can no longer be, its beibi go back to the man and she is told (60803).
     */
    public synchronized void expireRedPacket(long id) {
        for (RedPacket packet : redPackets) {
            if (packet.id == id && !packet.grabbed && !packet.expired) {
                packet.expired = true;
                accounts.get(packet.from).beibi += packet.points;
                JSONObject ext = new JSONObject();
                ext.put("redId", String.valueOf(packet.id));
                new Messaging(this).send(accounts.get(packet.from), accounts.get(packet.to), "60803", "红包已过期", ext);
            }
        }
    }

    /** The messages between two users, oldest first. */
    public synchronized List<Message> history(long a, long b) {
        List<Message> list = new ArrayList<>();
        for (Message message : messages) {
            if ((message.from == a && message.to == b || message.from == b && message.to == a)
                    && !message.deletedFor.contains(a)) {
                list.add(message);
            }
        }
        return list;
    }

    // ---- files ----

    /** Keeps an uploaded file, served back at the URL it gets here. */
    Upload store(String host, String name, String contentType, byte[] data) {
        Upload upload = new Upload();
        upload.id = nextId();
        upload.name = name.replaceAll("[^A-Za-z0-9._-]", "_");
        upload.contentType = contentType;
        upload.data = data;
        String served = host == null || host.isEmpty() || host.startsWith("api.") ? "image.static.example" : host;
        upload.url = "http://" + served + "/file/" + upload.id + "/" + upload.name;
        synchronized (files) {
            files.put("/file/" + upload.id + "/" + upload.name, upload);
        }
        return upload;
    }

    /** The upload a media entry names by its id, or null (the entry may be a URL). */
    Upload upload(Object media) {
        String id = String.valueOf(media);
        synchronized (files) {
            for (Upload upload : files.values()) {
                if (String.valueOf(upload.id).equals(id)) {
                    return upload;
                }
            }
        }
        return null;
    }

    Upload file(String path) {
        synchronized (files) {
            return files.get(path);
        }
    }

    void record(ApiServer.Call call) {
        JSONObject record = new JSONObject();
        record.put("host", call.host);
        record.put("path", call.path);
        record.put("user", call.user);
        Account account = call.token == null ? null : byToken.get(call.token);
        record.put("userId", account == null ? 0 : account.id);
        record.put("params", call.params);
        record.put("time", System.currentTimeMillis());
        records.add(record);
    }

    /** What the record-only paths were sent, in order (each: host, path, user segment, userId, params, time). */
    public synchronized List<JSONObject> records() {
        return new ArrayList<>(records);
    }

    // ---- notifications ----

    /**
     * Keeps a notification for a user and pushes it to the user's socket as IMConnect reads it
     * (a Chat: msgId, from, toUser, type, msg, ext, icon, nickname, sex, cTime).
     */
    Notice notify(Account to, Account from, String type, String text, JSONObject ext) {
        Notice notice = new Notice();
        notice.id = nextId();
        notice.to = to.id;
        notice.from = from == null ? 0 : from.id;
        notice.type = type;
        notice.text = text;
        notice.ext = ext;
        notice.time = System.currentTimeMillis();
        notices.add(notice);
        JSONObject chat = new JSONObject();
        chat.put("msgId", "n" + notice.id);
        chat.put("from", String.valueOf(notice.from));
        chat.put("toUser", String.valueOf(to.id));
        chat.put("type", type);
        chat.put("msg", text);
        chat.put("ext", ext == null ? null : ext.toJSONString());
        if (from != null) {
            chat.put("icon", from.icon());
            chat.put("nickname", from.nickName());
            chat.put("sex", from.sex);
        }
        chat.put("cTime", notice.time);
        notice.chat = chat;
        if (sockets != null) {
            sockets.push(to.id, chat);
        }
        sendRong(to.id, chat);
        return notice;
    }

    // ---- RongCloud (its side, in-process for the RongCloud stand-in) ----

    /** The user's RongCloud token, handed out at login: issued once, then kept. */
    synchronized String rongToken(Account account) {
        if (!account.settings.containsKey("rongToken")) {
            account.settings.put("rongToken", UUID.randomUUID().toString().replace("-", ""));
        }
        return account.settings.getString("rongToken");
    }

    /**
     * Connects a RongCloud client with a token; a client has one connection. Returns the id of
     * the user the token was issued to, or null for a token never issued.
     */
    public synchronized String connectRong(String token, Consumer<String> client) {
        rongClients.values().remove(client);
        for (Account account : accounts.values()) {
            if (token != null && token.equals(account.settings.getString("rongToken"))) {
                rongClients.put(account.id, client);
                return String.valueOf(account.id);
            }
        }
        return null;
    }

    public synchronized void disconnectRong(Consumer<String> client) {
        rongClients.values().remove(client);
    }

    /** Sends a Chat (as the socket pushes it) through RongCloud to the user, when connected. */
    synchronized void sendRong(long userId, JSONObject chat) {
        Consumer<String> client = rongClients.get(userId);
        if (client != null) {
            client.accept(chat.toJSONString());
        }
    }

    /**
     * Sends a user a notice of the operators (a system notice, a topic to discover, an editor's
     * question, ...): its type as ConfigNotify.props names it, its text and what it is about.
     */
    public synchronized void announce(long userId, String type, String text, JSONObject ext) {
        notify(accounts.get(userId), null, type, text, ext);
    }

    // ---- the kept things ----

    /** A user's account, profile, relations and money. */
    public static final class Account {
        public long id;
        public String phone;
        public String password;
        public String token;
        public int sex;
        String did = "";
        /** The device it signed up on, as the request named it before login ("!" + IMEI), or "". */
        String device = "";
        public String thirdPartyId = "";
        public String weixinOpenId = "";
        public String regStep = "perfectInfo";
        int useStatus = 1;
        long regTime;
        long loginTime;
        long activeTime;
        double longitude;
        double latitude;
        /** Profile fields as the app edits them (nickName, birthday, userIcon, sign, height, ...). */
        public final JSONObject profile = new JSONObject();
        /** The partner the user looks for (the "user term"). */
        final JSONObject term = new JSONObject();
        /** Per-user settings the app stores and reads back (auto reply, quick replies, ...). */
        public final JSONObject settings = new JSONObject();
        public final Map<Long, Long> following = new LinkedHashMap<>();
        final Map<Long, Long> likes = new LinkedHashMap<>();
        /** Who visited this user's space, with the time of the last visit. */
        final Map<Long, Long> visitors = new LinkedHashMap<>();
        public final Map<Long, Long> blacklist = new LinkedHashMap<>();
        final Map<Long, Long> collected = new LinkedHashMap<>();
        public int beibi;
        public int points;
        int popularity;
        int vipLevel;
        int isPayUser;

        String nickName() {
            String nick = profile.getString("nickName");
            return nick == null ? "" : nick;
        }

        String icon() {
            String icon = profile.getString("userIcon");
            return icon == null ? "" : icon;
        }

        int age() {
            Long birthday = profile.getLong("birthday");
            if (birthday == null || birthday == 0) {
                return 0;
            }
            Calendar born = Calendar.getInstance();
            born.setTimeInMillis(birthday);
            Calendar now = Calendar.getInstance();
            int age = now.get(Calendar.YEAR) - born.get(Calendar.YEAR);
            if (now.get(Calendar.DAY_OF_YEAR) < born.get(Calendar.DAY_OF_YEAR)) {
                age--;
            }
            return Math.max(age, 0);
        }

        boolean online() {
            return System.currentTimeMillis() - activeTime < 10 * 60 * 1000;
        }

        /** The name of the purpose the user chose, or "" when none is set. */
        String purpose() {
            int id = profile.getIntValue("purposeId");
            return id > 0 && id <= PURPOSES.size() ? PURPOSES.get(id - 1) : "";
        }

        /** The names of the user's province and city in the app's area list, "" where none is set. */
        String[] place() {
            String[] place = {"", ""};
            for (Object p : AREAS) {
                JSONObject province = (JSONObject) p;
                if (province.getIntValue("id") == profile.getIntValue("provinceId")) {
                    place[0] = province.getString("name");
                    for (Object c : province.getJSONArray("cityList")) {
                        if (((JSONObject) c).getIntValue("id") == profile.getIntValue("cityId")) {
                            place[1] = ((JSONObject) c).getString("name");
                        }
                    }
                }
            }
            return place;
        }

        /**
         * The user as the app's user beans read it (UserInfo, UserView, RecommendUserView,
         * FollowUserView, visitor and follower views, ...): one object with the names they use.
         */
        JSONObject json() {
            JSONObject json = new JSONObject();
            json.putAll(profile);
            json.put("userId", id);
            json.put("uid", id);
            json.put("nickName", nickName());
            json.put("nickname", nickName());
            json.put("sex", sex);
            json.put("age", age());
            json.put("purpose", purpose());
            json.put("userIcon", icon());
            json.put("icon", icon());
            json.put("avatar", icon());
            json.put("iconStatus", icon().isEmpty() ? 0 : 1);
            json.put("vipLevel", vipLevel);
            json.put("isPayUser", isPayUser);
            json.put("createTime", regTime);
            json.put("regTime", (int) (regTime / 1000));
            json.put("loginTime", (int) (loginTime / 1000));
            json.put("lastLoginTime", loginTime);
            json.put("activeTime", activeTime);
            json.put("isOnline", online() ? 1 : 0);
            json.put("online", online() ? 1 : 0);
            json.put("userStatus", useStatus);
            return json;
        }

        /** json() with the login data: the phone and the certification states. */
        JSONObject ownJson() {
            JSONObject json = json();
            json.put("mobileNo", phone);
            json.put("weixinStatus", weixinOpenId.isEmpty() ? 0 : 1);
            json.put("idcardStatus", profile.getIntValue("idcardStatus"));
            return json;
        }
    }

    /** A message from one user to another. */
    public static final class Message {
        public long id;
        public String msgId;
        public long from;
        public long to;
        /** The message type as the app's message config names it. */
        public String type;
        public String content;
        public String ext;
        public long time;
        public boolean read;
        /** A socket or the offline poll acknowledged it. */
        public boolean delivered;
        final List<Long> deletedFor = new ArrayList<>();
    }

    /** A dynamic (feed post) or, in a topic, a topic content. */
    static final class Dynamic {
        long id;
        long userId;
        /** The kind of media: as the app sends it (photo, voice, video, text). */
        int type;
        String content = "";
        JSONArray media = new JSONArray();
        long topicId;
        String topicName = "";
        JSONArray tags = new JSONArray();
        long time;
        boolean deleted;
        final Map<Long, Long> likes = new LinkedHashMap<>();
        /** The video frame and size, the reads, who unlocked a gift photo. */
        final JSONObject extra = new JSONObject();

        Dynamic() {
            extra.put("unlocked", new JSONArray());
        }
    }

    /** A topic users publish into. */
    static final class Topic {
        long id;
        String name;
        String description = "";
        String icon = "";
        long creator;
        long time;
        /** The dynamic type of the topic as the app asks for it (getTopicList type). */
        int type;
    }

    /** A gift of the catalogue. */
    static final class Gift {
        long id;
        String name;
        int price;
        int type;
        String icon = "";
    }

    static final class GiftSent {
        long id;
        long giftId;
        long from;
        long to;
        int count;
        long time;
    }

    /** A red packet a man shared with a woman: its points, until she grabs it or it expires. */
    static final class RedPacket {
        long id;
        long from;
        long to;
        int points;
        boolean grabbed;
        boolean expired;
    }

    /** A reward (搭讪) a man offers and women answer. */
    static final class Reward {
        long id;
        long userId;
        /** The theme (a topic's name) and the kind of media asked for. */
        String category = "";
        int type;
        long gift;
        long time;
        /** Each woman who answered, with the URL of her answer. */
        final Map<Long, String> answers = new LinkedHashMap<>();
        long chosen;
        /** The men who paid to look at the answer he chose. */
        final List<Long> lookers = new ArrayList<>();
    }

    /** A notification kept for a user (likes, follows, visits, gifts, ...). */
    static final class Notice {
        long id;
        long to;
        long from;
        String type;
        String text;
        JSONObject ext;
        long time;
        boolean read;
        /** As pushed: the Chat IMConnect reads. */
        JSONObject chat;
        boolean delivered;
    }

    /** An uploaded file. */
    static final class Upload {
        long id;
        String name;
        String contentType;
        byte[] data;
        String url;
        /** The length of a voice or video, as the uploader gave it. */
        long time;
    }

    /** The start of today, local time. */
    static long today() {
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day.getTimeInMillis();
    }

    static <T> List<T> newestFirst(Collection<T> items) {
        List<T> list = new ArrayList<>(items);
        java.util.Collections.reverse(list);
        return list;
    }
}
