// Stand-in for the app's server: messages. Sending (text, media, greetings, contact cards, to all
// fans) stores the message and pushes it to the receiver's socket; the inbox, the history, reading,
// deleting and the offline poll read the stored messages. A man without VIP may write to a woman
// as often as the free count she gave him allows: each of her messages gives him FREE_REPLIES;
// beyond that the send is refused with -71 (the app then offers VIP).
package example.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static example.api.ApiServer.error;
import static example.api.ApiServer.ok;
import static example.api.ApiServer.page;

final class Messaging {

    static final String TEXT = "10001";
    static final String GREETING = "60201";
    static final String CARD = "10006";
    static final int FREE_REPLIES = 3;
    /** An encounter round lasts 90 s; a man has one free round every MEET_COOLDOWN, or pays MEET_PRICE beibi. */
    static final long MEET_TIME = 90 * 1000;
    static final long MEET_COOLDOWN = 30 * 60 * 1000;
    static final int MEET_PRICE = 20;

    private final State state;

    Messaging(State state) {
        this.state = state;
    }

    static void register(ApiServer server) {
        Messaging m = new Messaging(server.state);
        server.on(m::sendMessage, "/msg/sendMessageV3.gg", "/msg/sendMsg.gg", "/msg/sendMedia.gg",
                "/msg/sendRecordMsg.gg", "/main/sendTemplateMsg.gg");
        server.on("/msg/sendGroupMsg.gg", m::sendToFans);
        server.on("/msg/isCanSayHi.gg", m::isCanSayHi);
        server.on(m::sayHi, "/msg/sayHi.gg", "/dynamic/sendZhaohu.gg", "/dynamic/sendGouda.gg");
        server.on("/msg/sayGroupHello.gg", m::sayGroupHello);
        server.on(m::sayHiToMany, "/msg/sayHiToFour.gg", "/msg/sayHiDayRecommend.gg");
        server.on("/msg/girlBatchReplySayHi.gg", m::batchReply);
        server.on("/msg/sendFamousCard.gg", m::sendCard);
        server.on("/msg/getMsgInbox.gg", m::inbox);
        server.on("/msg/getMsg.gg", m::history);
        server.on("/msg/readMsg.gg", m::read);
        server.on("/msg/deleteMsgInbox.gg", m::deleteConversation);
        server.on("/msg/getOffLineMsgPoll.gg", m::offline);
        server.on("/msg/getSystemMsg.gg", m::notices);
        server.on("/space/sayInterestHail.gg", m::interestHail);
        server.on("/user/batchReplyLike.gg", m::thankLikes);
        server.on(m::lightAuto, "/lightTouch/openAuto.gg", "/lightTouch/closeAuto.gg");
        server.on("/truth/egirl.gg", m::autoGirls);
        server.on("/lightTouch/canPlay.gg", m::canPlay);
        server.on("/meet/getSpareTime.gg", m::meetSpareTime);
        server.on("/meet/infiniteMeet.gg", m::meetPay);
        server.on("/meet/getOnlineCount.gg", m::meetStart);
        server.on("/meet/getGrabList.gg", m::meetGrabList);
        server.on("/meet/grab.gg", m::meetGrab);
        server.on("/meet/getMeetFemaleList.gg", m::meetFemales);
        server.on("/meet/selectMeetFemale.gg", m::meetSelect);
        server.on(m::meetCount, "/meet/getHistoryCount.gg", "/meet/getTodayMeetCount.gg");
        server.on("/meet/getRandomUserIcon.gg", m::randomIcons);
        server.on("/msg/setOffLineMsgPoll.gg", m::offlineDone);
    }

    /**
     * Stores a message and pushes it to the receiver. A non-VIP man writing to a woman uses up
     * one of his free messages to her; the relation of the reply and of the Chat tells how many
     * are left.
     */
    State.Message send(State.Account from, State.Account to, String type, String content, JSONObject ext) {
        State.Message message = new State.Message();
        message.id = state.nextId();
        message.msgId = "m" + message.id;
        message.from = from.id;
        message.to = to.id;
        message.type = type == null || type.isEmpty() ? TEXT : type;
        message.content = content == null ? "" : content;
        JSONObject sent = ext == null ? new JSONObject() : ext;
        if (from.sex == 1 && to.sex == 0) {
            to.settings.put("free:" + from.id, FREE_REPLIES);
            sent.put("relation", relation(to, from));
        }
        message.ext = sent.isEmpty() ? null : sent.toJSONString();
        message.time = System.currentTimeMillis();
        state.messages.add(message);
        state.sockets.push(to.id, chat(message));
        return message;
    }

    /** The free messages a man has left to a woman. */
    private static JSONObject relation(State.Account man, State.Account woman) {
        JSONObject relation = new JSONObject();
        relation.put("freeCount", man.settings.getIntValue("free:" + woman.id));
        relation.put("subTitle", 0);
        relation.put("source", 0);
        return relation;
    }

    private static boolean limited(State.Account from, State.Account to) {
        return from.sex == 0 && to.sex == 1 && from.vipLevel <= 0;
    }

    /** A message as IMConnect and the Chat beans read it. */
    JSONObject chat(State.Message message) {
        State.Account from = state.accounts.get(message.from);
        JSONObject chat = new JSONObject();
        chat.put("msgId", message.msgId);
        chat.put("from", String.valueOf(message.from));
        chat.put("toUser", String.valueOf(message.to));
        chat.put("type", message.type);
        chat.put("msg", message.content);
        chat.put("ext", message.ext);
        chat.put("icon", from.icon());
        chat.put("nickname", from.nickName());
        chat.put("sex", from.sex);
        chat.put("cTime", message.time);
        JSONObject ext = message.ext == null ? null : JSON.parseObject(message.ext);
        chat.put("pic", ext == null ? null : ext.getString("thumbnail") != null ? ext.getString("thumbnail") : ext.getString("url"));
        return chat;
    }

    /** The ext of a media message: the uploaded files (a thumbnail first when there are two) and their size. */
    private static JSONObject media(ApiServer.Call call) {
        JSONObject ext = new JSONObject();
        if (call.has("ext")) {
            ext.putAll(JSON.parseObject(call.str("ext")));
        }
        List<State.Upload> files = call.files;
        if (!files.isEmpty()) {
            ext.put("url", files.get(files.size() - 1).url);
            if (files.size() > 1) {
                ext.put("thumbnail", files.get(0).url);
            }
            ext.put("width", call.num("width"));
            ext.put("height", call.num("height"));
            ext.put("time", call.num("time"));
        }
        return ext;
    }

    /** sendMessageV3 and the other one-to-one sends. */
    private Object sendMessage(ApiServer.Call call) {
        State.Account me = call.me();
        State.Account to = state.accounts.get(call.lng("receiveId"));
        String type = call.has("typeId") ? call.str("typeId") : call.has("type") ? call.str("type") : TEXT;
        if (to == null) {
            // Feedback goes to the service account, which is no user here: it is recorded.
            state.record(call);
            JSONObject json = ok();
            json.put("msgId", "f" + state.nextId());
            json.put("clientMsgId", call.num("clientMsgId"));
            json.put("sendTime", System.currentTimeMillis());
            return json;
        }
        if (to.blacklist.containsKey(me.id)) {
            return error(-2003, "对方已屏蔽你");
        }
        if (limited(me, to)) {
            int free = me.settings.getIntValue("free:" + to.id);
            if (free <= 0) {
                return error(-71, "免费次数已用完");
            }
            me.settings.put("free:" + to.id, free - 1);
        }
        State.Message message = send(me, to, type, call.str("message"), media(call));
        JSONObject json = ok();
        json.put("msgId", message.msgId);
        json.put("clientMsgId", call.num("clientMsgId"));
        json.put("sendTime", message.time);
        if (limited(me, to)) {
            json.put("relation", relation(me, to));
        }
        return json;
    }

    /** The same message to every fan that has not blocked me. */
    private Object sendToFans(ApiServer.Call call) {
        State.Account me = call.me();
        long time = System.currentTimeMillis();
        for (State.Account fan : new ArrayList<>(state.accounts.values())) {
            if (fan.following.containsKey(me.id) && !me.blacklist.containsKey(fan.id) && !fan.blacklist.containsKey(me.id)) {
                time = send(me, fan, call.str("typeId"), call.str("message"), media(call)).time;
            }
        }
        JSONObject json = ok();
        json.put("clientMsgId", call.num("clientMsgId"));
        json.put("sendTime", time);
        return json;
    }

    /** A greeting may go once to a user who has not blocked me. */
    private Object isCanSayHi(ApiServer.Call call) {
        State.Account me = call.me();
        State.Account to = call.user("receiveId");
        boolean can = !Home.blocked(me, to) && !greeted(me, to);
        JSONObject json = ok();
        json.put("isCanSayHi", can);
        return json;
    }

    private boolean greeted(State.Account from, State.Account to) {
        for (State.Message message : state.history(from.id, to.id)) {
            if (message.from == from.id && message.type.equals(GREETING)) {
                return true;
            }
        }
        return false;
    }

    /** The greeting text: the sender's first quick reply, or a hello with the sender's name. */
    private static String greeting(State.Account from) {
        JSONArray replies = from.settings.getJSONArray("quickReplies");
        if (replies != null && !replies.isEmpty()) {
            String text = replies.getJSONObject(0).getString("content");
            if (text != null && !text.isEmpty()) {
                return text;
            }
        }
        return "你好，我是" + from.nickName();
    }

    /** sayHi, sendZhaohu and sendGouda: one greeting to one user, answered with its Chat. */
    private Object sayHi(ApiServer.Call call) {
        State.Account me = call.me();
        String key = call.has("targetId") ? "targetId" : call.has("toId") ? "toId" : "receiveId";
        State.Account to = call.user(key);
        if (Home.blocked(me, to)) {
            return error(-2003, "对方已屏蔽你");
        }
        if (greeted(me, to)) {
            return error(-2000, "已经打过招呼了");
        }
        State.Message message = send(me, to, GREETING, call.has("message") ? call.str("message") : greeting(me), null);
        JSONObject chat = chat(message);
        JSONObject json = ok();
        json.put("chat", chat);
        json.put("content", chat);
        json.put("msgId", message.msgId);
        json.put("sendTime", message.time);
        return json;
    }

    /** Greetings to the receivers given (id → type), answered with their Chats. */
    private Object sayGroupHello(ApiServer.Call call) {
        State.Account me = call.me();
        JSONObject receivers = call.params.getJSONObject("receivers");
        JSONArray chats = new JSONArray();
        for (String id : receivers == null ? new ArrayList<String>() : receivers.keySet()) {
            State.Account to = state.accounts.get(Long.parseLong(id));
            if (to != null && !Home.blocked(me, to) && !greeted(me, to)) {
                chats.add(chat(send(me, to, GREETING, greeting(me), null)));
            }
        }
        JSONObject json = ok();
        json.put("chats", chats);
        return json;
    }

    private Object sayHiToMany(ApiServer.Call call) {
        State.Account me = call.me();
        JSONArray ids = call.has("receivers") ? call.list("receivers") : call.list("userIds");
        for (Object id : ids) {
            State.Account to = state.accounts.get(Long.parseLong(String.valueOf(id)));
            if (to != null && !Home.blocked(me, to) && !greeted(me, to)) {
                send(me, to, GREETING, greeting(me), null);
            }
        }
        return ok();
    }

    /** A woman answers the greetings of the users given with one text. */
    private Object batchReply(ApiServer.Call call) {
        State.Account me = call.me();
        for (Object id : call.list("replyIds")) {
            State.Account to = state.accounts.get(Long.parseLong(String.valueOf(id)));
            if (to != null && !Home.blocked(me, to)) {
                send(me, to, TEXT, call.str("replyMsg"), null);
            }
        }
        return ok();
    }

    /** A contact card (QQ / WeChat) to a user. */
    private Object sendCard(ApiServer.Call call) {
        State.Account me = call.me();
        State.Account to = call.user("toUserId");
        if (Home.blocked(me, to)) {
            return error(-2003, "对方已屏蔽你");
        }
        JSONObject ext = new JSONObject();
        ext.put("qqNo", call.str("qqNo"));
        ext.put("wechatNo", call.str("wechatNo"));
        send(me, to, CARD, "名片", ext);
        return ok();
    }

    /** My conversations, newest first: the other user, the last message and the unread count. */
    private Object inbox(ApiServer.Call call) {
        State.Account me = call.me();
        Map<Long, JSONObject> conversations = new LinkedHashMap<>();
        for (State.Message message : State.newestFirst(state.messages)) {
            long other = message.from == me.id ? message.to : message.to == me.id ? message.from : 0;
            if (other == 0 || message.deletedFor.contains(me.id)) {
                continue;
            }
            JSONObject row = conversations.get(other);
            if (row == null) {
                State.Account user = state.accounts.get(other);
                row = new JSONObject();
                row.put("msgInboxId", String.valueOf(other));
                row.put("userId", String.valueOf(other));
                row.put("receiveId", String.valueOf(other));
                row.put("fromUserId", String.valueOf(message.from));
                row.put("nickName", user.nickName());
                row.put("receiveIcon", user.icon());
                row.put("userIcon", user.icon());
                row.put("content", message.content);
                row.put("typeId", message.type);
                row.put("ext", message.ext);
                row.put("sendTime", message.time);
                row.put("vipLevel", user.vipLevel);
                row.put("onLineStatus", user.online() ? 1 : 0);
                row.put("ureadCount", 0);
                conversations.put(other, row);
            }
            if (message.to == me.id && !message.read) {
                row.put("ureadCount", row.getIntValue("ureadCount") + 1);
            }
        }
        int size = call.size(PAGE_SIZE);
        return page("list", new ArrayList<>(conversations.values()), call.from(size), size);
    }

    private static final int PAGE_SIZE = 20;

    /** The history with a user, oldest first; lastTime gives the messages before it. */
    private Object history(ApiServer.Call call) {
        State.Account me = call.me();
        long other = call.has("receiveId") ? call.lng("receiveId") : call.lng("msgInboxId");
        List<JSONObject> list = new ArrayList<>();
        for (State.Message message : state.history(me.id, other)) {
            if (call.lng("lastTime") <= 0 || message.time < call.lng("lastTime")) {
                JSONObject item = chat(message);
                item.put("sendId", item.get("from"));
                item.put("receiveId", item.get("toUser"));
                item.put("typeId", message.type);
                item.put("content", message.content);
                item.put("sendTime", message.time);
                item.put("isRead", message.read ? 1 : 0);
                list.add(item);
            }
        }
        int from = call.num("isAll") == 1 ? 0 : Math.max(list.size() - PAGE_SIZE, 0);
        return page("list", list, from, list.size());
    }

    /** Marks the messages from a user to me as read. */
    private Object read(ApiServer.Call call) {
        State.Account me = call.me();
        for (State.Message message : state.history(me.id, call.lng("from"))) {
            if (message.to == me.id) {
                message.read = true;
            }
        }
        return ok();
    }

    /** Deletes a conversation for me alone. */
    private Object deleteConversation(ApiServer.Call call) {
        State.Account me = call.me();
        for (State.Message message : state.history(me.id, call.lng("msgInboxId"))) {
            message.deletedFor.add(me.id);
        }
        return ok();
    }

    /** The messages and notifications for me that no socket acknowledged yet. */
    private Object offline(ApiServer.Call call) {
        State.Account me = call.me();
        JSONArray list = new JSONArray();
        for (State.Message message : state.messages) {
            if (message.to == me.id && !message.delivered) {
                list.add(chat(message));
            }
        }
        for (State.Notice notice : state.notices) {
            if (notice.to == me.id && !notice.delivered) {
                list.add(notice.chat);
            }
        }
        JSONObject json = ok();
        json.put("list", list);
        return json;
    }

    /** Acknowledges polled messages: msgIds as "a|b|". */
    private Object offlineDone(ApiServer.Call call) {
        State.Account me = call.me();
        List<String> ids = java.util.Arrays.asList(call.str("msgIds").split("\\|"));
        for (State.Message message : state.messages) {
            if (message.to == me.id && ids.contains(message.msgId)) {
                message.delivered = true;
            }
        }
        for (State.Notice notice : state.notices) {
            if (notice.to == me.id && ids.contains("n" + notice.id)) {
                notice.delivered = true;
            }
        }
        return ok();
    }

    /** My notifications, newest first; lastTime gives those before it. */
    private Object notices(ApiServer.Call call) {
        State.Account me = call.me();
        List<JSONObject> list = new ArrayList<>();
        for (State.Notice notice : State.newestFirst(state.notices)) {
            if (notice.to == me.id && notice.type.equals("2")
                    && (call.lng("lastTime") <= 0 || notice.time < call.lng("lastTime"))) {
                JSONObject item = new JSONObject(notice.chat);
                item.put("isRead", notice.read ? 1 : 0);
                list.add(item);
                notice.read = true;
            }
        }
        return page("list", list, 0, PAGE_SIZE);
    }

    /** A greeting about one of the user's interests; the balance is told back (it is free). */
    private Object interestHail(ApiServer.Call call) {
        State.Account me = call.me();
        State.Account to = call.user("lookUserId");
        if (Home.blocked(me, to)) {
            return error(-2003, "对方已屏蔽你");
        }
        JSONObject ext = new JSONObject();
        ext.put("interestId", call.num("interestId"));
        send(me, to, GREETING, call.str("hail"), ext);
        JSONObject json = ok();
        json.put("bei", me.beibi);
        return json;
    }

    /** Thanks, with one text, each user who liked my dynamics. */
    private Object thankLikes(ApiServer.Call call) {
        State.Account me = call.me();
        for (Object id : call.list("likeIds")) {
            State.Account to = state.accounts.get(Long.parseLong(String.valueOf(id)));
            if (to != null && !Home.blocked(me, to)) {
                send(me, to, TEXT, call.str("title"), null);
            }
        }
        return ok();
    }

    /** A woman's automatic answers to light interactions, on or off. */
    private Object lightAuto(ApiServer.Call call) {
        call.me().settings.put("lightAuto", call.path.endsWith("openAuto.gg") ? 1 : 0);
        return ok();
    }

    /** The women who answer light interactions automatically. */
    private Object autoGirls(ApiServer.Call call) {
        call.me();
        JSONArray ids = new JSONArray();
        for (State.Account user : state.accounts.values()) {
            if (user.sex == 1 && user.settings.getIntValue("lightAuto") == 1) {
                ids.add(user.id);
            }
        }
        JSONObject json = ok();
        json.put("elist", ids);
        return json;
    }

    /**
     * Which light game can be played with a woman (1 dare, 2 truth): neither, as the stand-in
     * holds no dare or truth questions.
     */
    private Object canPlay(ApiServer.Call call) {
        call.me();
        call.user("girlId");
        JSONObject canPlay = new JSONObject();
        canPlay.put("type", 0);
        JSONObject json = ok();
        json.put("canPlay", canPlay);
        return json;
    }

    // ---- encounters: a man opens a 90 s round, online women grab it, he picks one to chat ----

    private static long cooldown(State.Account man) {
        long last = man.settings.getLongValue("meetLast");
        return Math.max(last + MEET_COOLDOWN - System.currentTimeMillis(), 0);
    }

    private Object meetSpareTime(ApiServer.Call call) {
        State.Account me = call.me();
        long spare = cooldown(me);
        JSONObject json = ok();
        json.put("showType", spare > 0 ? 1 : 0);
        json.put("spareTime", spare);
        return json;
    }

    /** type 0 quotes the price of a round now; type 1 pays it (-71 when the balance is short). */
    private Object meetPay(ApiServer.Call call) {
        State.Account me = call.me();
        if (call.num("type") == 1) {
            if (me.beibi < MEET_PRICE) {
                return error(-71, "余额不足");
            }
            me.beibi -= MEET_PRICE;
            me.settings.put("meetLast", 0);
        }
        JSONObject json = ok();
        json.put("bei", MEET_PRICE);
        json.put("balance", me.beibi);
        return json;
    }

    private List<State.Account> onlineWomen(State.Account man) {
        List<State.Account> women = new ArrayList<>();
        for (State.Account user : state.accounts.values()) {
            if (user.sex == 1 && user != man && user.online() && !Home.blocked(man, user)) {
                women.add(user);
            }
        }
        return women;
    }

    /**
     * The number of women online; with chatFx (the topic a man picked) it opens his round and
     * tells them (type 2002, the man as a MaleStatus).
     */
    private Object meetStart(ApiServer.Call call) {
        State.Account me = call.me();
        List<State.Account> women = onlineWomen(me);
        if (call.has("chatFx") && me.sex == 0) {
            if (cooldown(me) > 0) {
                return error(-71, "冷却中，请付费或稍后再来");
            }
            JSONObject round = new JSONObject();
            round.put("start", System.currentTimeMillis());
            round.put("chatFx", call.str("chatFx"));
            round.put("grabbed", new JSONArray());
            me.settings.put("meetRound", round);
            me.settings.put("meetLast", System.currentTimeMillis());
            me.settings.put("meetCount", me.settings.getIntValue("meetCount") + 1);
            for (State.Account woman : women) {
                state.notify(woman, me, "2002", maleStatus(me, woman).toJSONString(), null);
            }
        }
        JSONObject json = ok();
        json.put("onlineCount", women.size());
        return json;
    }

    private static JSONObject openRound(State.Account man) {
        JSONObject round = man.settings.getJSONObject("meetRound");
        return round != null && round.getLongValue("start") + MEET_TIME > System.currentTimeMillis()
                && !round.containsKey("selected") ? round : null;
    }

    private static JSONObject maleStatus(State.Account man, State.Account woman) {
        JSONObject round = man.settings.getJSONObject("meetRound");
        JSONObject status = new JSONObject();
        status.put("userId", man.id);
        status.put("nickName", man.nickName());
        status.put("userIcon", man.icon());
        status.put("content", round == null ? "" : round.getString("chatFx"));
        status.put("status", round != null && round.getJSONArray("grabbed").contains(woman.id) ? 1 : 0);
        status.put("expire", openRound(man) == null);
        return status;
    }

    /** The open rounds of men a woman can grab. */
    private Object meetGrabList(ApiServer.Call call) {
        State.Account me = call.me();
        JSONArray men = new JSONArray();
        for (State.Account man : state.accounts.values()) {
            if (man.sex == 0 && openRound(man) != null && !Home.blocked(me, man)) {
                men.add(maleStatus(man, me));
            }
        }
        JSONObject chance = new JSONObject();
        chance.put("_id", String.valueOf(me.id));
        chance.put("userId", me.id);
        chance.put("maleStatusList", men);
        JSONObject json = ok();
        json.put("femaleChance", chance);
        return json;
    }

    /** A woman grabs a man's open round; he is told (type 2001, the woman as a MeetDetail). */
    private Object meetGrab(ApiServer.Call call) {
        State.Account me = call.me();
        State.Account man = call.user("maleUserId");
        JSONObject round = openRound(man);
        if (round == null) {
            return error(-3, "已过期");
        }
        JSONArray grabbed = round.getJSONArray("grabbed");
        if (!grabbed.contains(me.id)) {
            grabbed.add(me.id);
            state.notify(man, me, "2001", meetDetail(me).toJSONString(), null);
        }
        return ok();
    }

    private static JSONObject meetDetail(State.Account woman) {
        JSONObject detail = new JSONObject();
        detail.put("uid", String.valueOf(woman.id));
        detail.put("nickName", woman.nickName());
        detail.put("userIcon", woman.icon());
        detail.put("age", woman.age());
        detail.put("sex", woman.sex);
        detail.put("sign", woman.profile.getString("sign"));
        detail.put("purpose", "");
        JSONObject audio = new JSONObject();
        audio.put("audioPath", woman.profile.getString("voiceSign"));
        audio.put("time", woman.profile.getIntValue("voiceSignTime"));
        detail.put("audioSign", audio);
        return detail;
    }

    private Object meetFemales(ApiServer.Call call) {
        State.Account me = call.me();
        JSONObject round = me.settings.getJSONObject("meetRound");
        JSONArray list = new JSONArray();
        for (Object id : round == null ? new JSONArray() : round.getJSONArray("grabbed")) {
            list.add(meetDetail(state.accounts.get(Long.parseLong(String.valueOf(id)))));
        }
        JSONObject json = ok();
        json.put("femaleList", list);
        return json;
    }

    /** The man picks one woman who grabbed: they may chat (he gets free messages), she is told (2003). */
    private Object meetSelect(ApiServer.Call call) {
        State.Account me = call.me();
        State.Account woman = call.user("femaleUserId");
        JSONObject round = me.settings.getJSONObject("meetRound");
        if (round == null || !round.getJSONArray("grabbed").contains(woman.id)) {
            return error(-3, "她没有抢到这次偶遇");
        }
        round.put("selected", woman.id);
        me.settings.put("free:" + woman.id, FREE_REPLIES);
        state.notify(woman, me, "2003", me.nickName(), null);
        return ok();
    }

    /** How many rounds were opened: all time (getHistoryCount) or by me today (getTodayMeetCount). */
    private Object meetCount(ApiServer.Call call) {
        State.Account me = call.me();
        int count = 0;
        for (State.Account user : state.accounts.values()) {
            count += call.path.endsWith("getHistoryCount.gg") ? user.settings.getIntValue("meetCount")
                    : user == me && me.settings.getLongValue("meetLast") >= State.today() ? 1 : 0;
        }
        JSONObject json = ok();
        json.put("count", count);
        json.put("sex", me.sex);
        return json;
    }

    /** The avatars of some users of a sex (the other sex when none is given). */
    private Object randomIcons(ApiServer.Call call) {
        State.Account me = call.me();
        int sex = call.has("sex") ? call.num("sex") : 1 - me.sex;
        List<String> icons = new ArrayList<>();
        for (State.Account user : state.accounts.values()) {
            if (user.sex == sex && user != me && !user.icon().isEmpty()) {
                icons.add(user.icon());
            }
        }
        java.util.Collections.shuffle(icons, state.random);
        JSONObject json = ok();
        json.put("sex", sex);
        json.put("list", icons.subList(0, Math.min(icons.size(), 6)));
        return json;
    }
}
