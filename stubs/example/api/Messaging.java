// Stand-in for the app's server: messages. Sending (text, media, greetings, contact cards, to all
// fans, a woman's talk answers to her fans as interview cards) stores the message and pushes it to
// the receiver's socket; the inbox, the history, reading,
// deleting and the offline poll read the stored messages. A man without VIP may write to a woman
// as often as the free count she gave him allows: each of her messages gives him FREE_REPLIES;
// beyond that the send is refused with -71 (the app then offers VIP). The truth and dare games
// take their questions from what users wrote in their interest tools and their dares from the
// operators' topics; the girlfriend pages count the women a woman invited.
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
    static final String CARD = "30206";
    /** An interview card: a woman's talk answer shared with her fans, its question for them to ask. */
    static final String INTERVIEW = "90104";
    static final int FREE_REPLIES = 3;
    static final int GROUP_SENDS = 2;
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
                "/main/sendTemplateMsg.gg");
        server.on("/msg/sendGroupMsg.gg", m::sendToFans);
        server.on("/msg/isCanSayHi.gg", m::isCanSayHi);
        server.on(m::sayHi, "/msg/sayHi.gg", "/dynamic/sendZhaohu.gg", "/dynamic/sendGouda.gg");
        server.on("/msg/sayGroupHello.gg", m::sayGroupHello);
        server.on("/msg/sayHiToFour.gg", m::sayHiToMany);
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
        server.on("/strategy/prepareTalkAnswerToFans.gg", m::shareTalkAnswer);
        server.on(m::lightAuto, "/lightTouch/openAuto.gg", "/lightTouch/closeAuto.gg");
        server.on("/truth/egirl.gg", m::autoGirls);
        server.on("/lightTouch/canPlay.gg", m::canPlay);
        server.on("/truth/getTruthPrice.gg", m::truthPrice);
        server.on("/truth/startTruth.gg", m::startTruth);
        server.on("/truth/replyTruth.gg", m::replyTruth);
        server.on(m::followUp, "/truth/supplyTruth.gg", "/truth/assessTruth.gg", "/lightTouch/supply.gg");
        server.on("/truth/startMassTruth.gg", m::startMassTruth);
        server.on("/truth/getFastUpload.gg", m::truthKit);
        server.on("/truth/fastUpload.gg", m::putTruthKit);
        server.on("/lightTouch/getBigAdventure.gg", m::dare);
        server.on("/lightTouch/startBigAdventure.gg", m::startDare);
        server.on("/lightTouch/sendMsg.gg", m::answerDare);
        server.on("/lightTouch/getFastUpload.gg", m::dareKit);
        server.on("/lightTouch/fastUpload.gg", m::putDareKit);
        server.on("/lightTouch/delFastUpload.gg", m::deleteDareKit);
        server.on("/confidante/getMyConfidante.gg", m::confidantes);
        server.on("/confidante/takeInvitationRecord.gg", m::takeConfidanteReward);
        server.on(m::confidanteRanking, "/confidante/countRanking.gg", "/confidante/goldRanking.gg",
                "/confidante/activeRanking.gg", "/confidante/charmRanking.gg");
        server.on("/confidante/getActive.gg", m::myConfidanteActive);
        server.on("/confidante/getNoviceTaskStatus.gg", m::noviceTasks);
        server.on("/confidante/getMyCharm.gg", m::myCharm);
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
        state.sendRong(to.id, chat(message));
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

    /** The same message to every fan that has not blocked me, twice a day at most (-2000 beyond). */
    private Object sendToFans(ApiServer.Call call) {
        State.Account me = call.me();
        long time = System.currentTimeMillis();
        int today = me.settings.getLongValue("groupSendDay") == State.today() ? me.settings.getIntValue("groupSends") : 0;
        if (today >= GROUP_SENDS) {
            return error(-2000, "今天的群发次数已用完");
        }
        me.settings.put("groupSendDay", State.today());
        me.settings.put("groupSends", today + 1);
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

    /** A contact card to a user: the QQ and WeChat numbers, as JSON text in the ext's content. */
    private Object sendCard(ApiServer.Call call) {
        State.Account me = call.me();
        State.Account to = call.user("toUserId");
        if (Home.blocked(me, to)) {
            return error(-2003, "对方已屏蔽你");
        }
        JSONObject card = new JSONObject();
        card.put("qqNo", call.str("qqNo"));
        card.put("wechatNo", call.str("wechatNo"));
        JSONObject ext = new JSONObject();
        ext.put("content", card.toJSONString());
        send(me, to, CARD, "我的名片", ext);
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

    /**
     * A woman shares one of her talk answers (objectId) with her fans: each gets an interview
     * card with its question to ask her, and her answer (girlSay) for when he asks.
     */
    private Object shareTalkAnswer(ApiServer.Call call) {
        State.Account me = call.me();
        JSONObject answers = me.settings.getJSONObject("talkAnswers");
        JSONObject answer = null;
        for (Object item : answers == null ? new ArrayList<>() : answers.values()) {
            if (((JSONObject) item).getString("_id").equals(call.str("objectId"))) {
                answer = (JSONObject) item;
            }
        }
        if (answer == null) {
            return error(-2, "回答不存在");
        }
        for (State.Account fan : new ArrayList<>(state.accounts.values())) {
            if (fan.following.containsKey(me.id) && !Home.blocked(me, fan)) {
                JSONObject ext = new JSONObject();
                ext.put("talkUserAnswer", answer);
                ext.put("girlSay", answer.getString("answer"));
                send(me, fan, INTERVIEW, answer.getString("question"), ext);
            }
        }
        return ok();
    }

    /** A woman's automatic answers to light interactions, on or off (userData tells it as autoReply). */
    private Object lightAuto(ApiServer.Call call) {
        call.me().settings.put("autoReply", call.path.endsWith("openAuto.gg") ? 1 : 0);
        return ok();
    }

    /** The women who answer light interactions automatically. */
    private Object autoGirls(ApiServer.Call call) {
        call.me();
        JSONArray ids = new JSONArray();
        for (State.Account user : state.accounts.values()) {
            if (user.sex == 1 && user.settings.getIntValue("autoReply") == 1) {
                ids.add(user.id);
            }
        }
        JSONObject json = ok();
        json.put("elist", ids);
        return json;
    }

    // ---- light games: truth (真心话) and dare (大冒险) ----

    static final String TRUTH_QUESTION = "100056";
    static final String DARE = "100057";
    static final int TRUTH_PRICE = 20;
    static final int DARE_PRICE = 20;
    static final int MASS_TRUTH_POINTS = 10;
    static final int TRUTH_CHOICES = 4;

    /** Which light game can be played with a woman: 2 truth when a question is left, else 1 dare when a dare is, else 0. */
    private Object canPlay(ApiServer.Call call) {
        State.Account me = call.me();
        State.Account girl = call.user("girlId");
        JSONObject canPlay = new JSONObject();
        canPlay.put("type", nextTruth(me, girl) != null ? 2 : nextDare(me, girl) != null ? 1 : 0);
        JSONObject json = ok();
        json.put("canPlay", canPlay);
        return json;
    }

    /**
     * The truth questions: the question of an interest (as the interest tools ask it) with, as the
     * choices, the different answers users wrote to it in their own interest tools (at most
     * TRUTH_CHOICES); only questions with two answers or more.
     */
    private List<JSONObject> truthQuestions() {
        List<JSONObject> questions = new ArrayList<>();
        for (String[] tool : Accounts.INTEREST_TOOLS) {
            int questionId = Integer.parseInt(tool[0]);
            JSONArray answers = new JSONArray();
            List<String> seen = new ArrayList<>();
            for (State.Account user : state.accounts.values()) {
                JSONObject tools = user.settings.getJSONObject("interestTools");
                JSONObject interest = tools == null ? null : tools.getJSONObject(tool[0]);
                String text = interest == null ? null : interest.getString("answerToOther");
                if (text != null && !text.trim().isEmpty() && !seen.contains(text) && seen.size() < TRUTH_CHOICES) {
                    seen.add(text);
                    JSONObject answer = new JSONObject();
                    answer.put("questionId", questionId);
                    answer.put("answerId", seen.size());
                    answer.put("answerContent", text);
                    answers.add(answer);
                }
            }
            if (answers.size() >= 2) {
                JSONObject question = new JSONObject();
                question.put("questionId", questionId);
                question.put("questionContent", tool[2]);
                question.put("answers", answers);
                questions.add(question);
            }
        }
        return questions;
    }

    /** The first truth question the asker has not asked this user yet, or null. */
    private JSONObject nextTruth(State.Account asker, State.Account to) {
        JSONArray asked = asker.settings.getJSONArray("truthAsked:" + to.id);
        for (JSONObject question : truthQuestions()) {
            if (asked == null || !asked.contains(question.getIntValue("questionId"))) {
                return question;
            }
        }
        return null;
    }

    private static JSONArray list(State.Account user, String key) {
        JSONArray list = user.settings.getJSONArray(key);
        if (list == null) {
            list = new JSONArray();
            user.settings.put(key, list);
        }
        return list;
    }

    /**
     * Takes a man's price for a game: a free time when he asks for one and has one left (free 1),
     * else the price in beibi; -71 when his balance is short. Women play for free. Returns the cost
     * or the refusal.
     */
    private static Object pay(State.Account me, boolean wantsFree, String freeKey, int price) {
        if (me.sex != 0) {
            return 0;
        }
        int free = me.settings.getIntValue(freeKey);
        if (wantsFree && free > 0) {
            me.settings.put(freeKey, free - 1);
            return 0;
        }
        if (me.beibi < price) {
            return error(-71, "诚意金不足，请充值");
        }
        me.beibi -= price;
        return price;
    }

    private Object truthPrice(ApiServer.Call call) {
        call.me();
        JSONObject json = ok();
        json.put("price", TRUTH_PRICE);
        return json;
    }

    /** Asks a user the next truth question: a question card (100056) with the choices to tap. */
    private Object startTruth(ApiServer.Call call) {
        State.Account me = call.me();
        State.Account to = call.user("receiveId");
        if (Home.blocked(me, to)) {
            return error(-2003, "对方已屏蔽你");
        }
        JSONObject question = nextTruth(me, to);
        if (question == null) {
            return error(-3, "没有可以问的真心话了");
        }
        Object cost = pay(me, call.num("free") == 1 || call.num("f") == 1, "truthTimes", TRUTH_PRICE);
        if (cost instanceof JSONObject) {
            return cost;
        }
        list(me, "truthAsked:" + to.id).add(question.getIntValue("questionId"));
        JSONObject ext = new JSONObject();
        ext.put("buttonStatus", 1);
        ext.put("hasAnswered", 0);
        JSONObject truthQuestion = new JSONObject();
        truthQuestion.put("questionId", question.getIntValue("questionId"));
        truthQuestion.put("questionContent", question.getString("questionContent"));
        ext.put("truthQuestion", truthQuestion);
        ext.put("truthAnswerList", question.getJSONArray("answers"));
        State.Message message = send(me, to, TRUTH_QUESTION, question.getString("questionContent"), ext);
        JSONObject json = ok();
        json.put("chat", chat(message));
        json.put("payCost", cost);
        return json;
    }

    private State.Message message(String msgId) {
        for (State.Message message : state.messages) {
            if (message.msgId.equals(msgId)) {
                return message;
            }
        }
        return null;
    }

    /**
     * Answers a truth question with one of its choices (truthAnswerId): the asker gets the answer
     * (typeId 100058 from a man, 100059 from a woman). A woman may then add to her answer
     * (supply 1), and a woman who asked may rate a man's answer (assess 1). The question keeps to
     * the choices a woman answered, for her truth kit.
     */
    private Object replyTruth(ApiServer.Call call) {
        State.Account me = call.me();
        State.Account to = call.user("receiveId");
        State.Message question = message(call.str("truthQuestionMsgId"));
        if (question == null || !question.type.equals(TRUTH_QUESTION) || question.to != me.id || question.from != to.id) {
            return error(-2, "题目不存在");
        }
        JSONObject questionExt = JSON.parseObject(question.ext);
        if (questionExt.getIntValue("hasAnswered") == 1) {
            return error(-3, "已经回答过了");
        }
        JSONObject answer = null;
        for (Object item : questionExt.getJSONArray("truthAnswerList")) {
            if (((JSONObject) item).getIntValue("answerId") == call.num("truthAnswerId")) {
                answer = (JSONObject) item;
            }
        }
        if (answer == null) {
            return error(-2, "没有这个选项");
        }
        questionExt.put("hasAnswered", 1);
        questionExt.put("buttonStatus", 0);
        question.ext = questionExt.toJSONString();
        JSONObject ext = new JSONObject();
        ext.put("supply", me.sex == 1 ? 1 : 0);
        ext.put("assess", me.sex == 0 && to.sex == 1 ? 1 : 0);
        ext.put("truthAnswer", answer);
        State.Message reply = send(me, to, call.str("typeId"), answer.getString("answerContent"), ext);
        if (me.sex == 1) {
            JSONObject kit = me.settings.getJSONObject("truthKit");
            if (kit == null) {
                kit = new JSONObject(new LinkedHashMap<String, Object>());
                me.settings.put("truthKit", kit);
            }
            if (!kit.containsKey(answer.getString("questionId"))) {
                JSONObject collected = new JSONObject();
                collected.put("questionId", answer.getIntValue("questionId"));
                collected.put("question", questionExt.getJSONObject("truthQuestion").getString("questionContent"));
                JSONArray answers = new JSONArray();
                for (Object item : questionExt.getJSONArray("truthAnswerList")) {
                    JSONObject choice = new JSONObject();
                    choice.put("answerId", ((JSONObject) item).getIntValue("answerId"));
                    choice.put("answer", ((JSONObject) item).getString("answerContent"));
                    choice.put("supplyStatus", -1);
                    choice.put("accessStatus", -1);
                    answers.add(choice);
                }
                collected.put("collectTruthAnswerBeans", answers);
                kit.put(answer.getString("questionId"), collected);
            }
        }
        JSONObject json = ok();
        json.put("chat", chat(reply));
        return json;
    }

    /**
     * What follows an answered game, as text or with a voice: a woman's supplement to her truth
     * answer, a rating of his answer, or a dare supplement. It goes to the other user like a
     * message.
     */
    private Object followUp(ApiServer.Call call) {
        State.Account me = call.me();
        State.Account to = call.user("receiveId");
        if (Home.blocked(me, to)) {
            return error(-2003, "对方已屏蔽你");
        }
        JSONObject ext = media(call);
        if (call.has("truthAnswerId")) {
            ext.put("truthAnswerId", call.num("truthAnswerId"));
        }
        if (call.has("bigAdventureId")) {
            ext.put("bigAdventureId", call.str("bigAdventureId"));
        }
        State.Message message = send(me, to, call.str("typeId"), call.str("message"), ext);
        JSONObject json = ok();
        json.put("msgId", message.msgId);
        json.put("clientMsgId", call.num("clientMsgId"));
        json.put("sendTime", message.time);
        return json;
    }

    /**
     * A woman asks the men who wrote to her the next truth question each, for MASS_TRUTH_POINTS
     * points: -3530 when there is no one to ask, -3567 when her points are short.
     */
    private Object startMassTruth(ApiServer.Call call) {
        State.Account me = call.me();
        List<State.Account> men = new ArrayList<>();
        for (State.Message message : state.messages) {
            State.Account from = state.accounts.get(message.from);
            if (message.to == me.id && from.sex == 0 && !men.contains(from) && !Home.blocked(me, from)
                    && nextTruth(me, from) != null) {
                men.add(from);
            }
        }
        if (men.isEmpty()) {
            return error(-3530, "暂时没有可以群发的人");
        }
        if (me.points < MASS_TRUTH_POINTS) {
            return error(-3567, "积分不足");
        }
        Money.pointLog(me, "群发真心话", "向" + men.size() + "人提问", -MASS_TRUTH_POINTS);
        for (State.Account man : men) {
            JSONObject question = nextTruth(me, man);
            list(me, "truthAsked:" + man.id).add(question.getIntValue("questionId"));
            JSONObject ext = new JSONObject();
            ext.put("buttonStatus", 1);
            ext.put("hasAnswered", 0);
            JSONObject truthQuestion = new JSONObject();
            truthQuestion.put("questionId", question.getIntValue("questionId"));
            truthQuestion.put("questionContent", question.getString("questionContent"));
            ext.put("truthQuestion", truthQuestion);
            ext.put("truthAnswerList", question.getJSONArray("answers"));
            send(me, man, TRUTH_QUESTION, question.getString("questionContent"), ext);
        }
        return ok();
    }

    /** A woman's truth kit: the questions she answered, with what she wrote to each choice and its review state. */
    private Object truthKit(ApiServer.Call call) {
        State.Account me = call.me();
        JSONObject kit = me.settings.getJSONObject("truthKit");
        JSONObject json = ok();
        json.put("list", kit == null ? new JSONArray() : new JSONArray(new ArrayList<>(kit.values())));
        return json;
    }

    /** Keeps a text for one choice of a kit question (type 2 the supplement, 1 the rating), awaiting review (0). */
    private Object putTruthKit(ApiServer.Call call) {
        State.Account me = call.me();
        JSONObject kit = me.settings.getJSONObject("truthKit");
        JSONObject question = kit == null ? null : kit.getJSONObject(call.str("questionId"));
        if (question == null) {
            return error(-2, "题目不存在");
        }
        for (Object item : question.getJSONArray("collectTruthAnswerBeans")) {
            JSONObject choice = (JSONObject) item;
            if (choice.getIntValue("answerId") == call.num("answerId")) {
                String field = call.num("type") == 1 ? "access" : "supply";
                choice.put(field, call.str("content"));
                choice.put(field + "Status", 0);
                return ok();
            }
        }
        return error(-2, "没有这个选项");
    }

    /**
     * The dares: the topics the operators opened, each asking for its kind of media (1 video,
     * 2 photo, 3 voice), worded by its description or else its name.
     */
    private JSONObject nextDare(State.Account asker, State.Account to) {
        JSONArray asked = asker.settings.getJSONArray("dareAsked:" + to.id);
        for (State.Topic topic : state.topics) {
            if (topic.type >= 1 && topic.type <= 3 && (asked == null || !asked.contains(topic.id))) {
                JSONObject dare = new JSONObject();
                dare.put("guid", topic.id);
                dare.put("mediaType", topic.type);
                dare.put("money", DARE_PRICE);
                dare.put("questionContent", topic.description.isEmpty() ? topic.name : topic.description);
                dare.put("status", 1);
                return dare;
            }
        }
        return null;
    }

    private Object dare(ApiServer.Call call) {
        State.Account me = call.me();
        JSONObject dare = nextDare(me, call.user("girlId"));
        if (dare == null) {
            return error(-3, "没有可以玩的大冒险了");
        }
        JSONObject json = ok();
        json.put("bigAdventure", dare);
        return json;
    }

    /** Sends a user a dare (100057): its text, with the dare's id and media kind in the ext. */
    private Object startDare(ApiServer.Call call) {
        State.Account me = call.me();
        State.Account to = call.user("toUserId");
        if (Home.blocked(me, to)) {
            return error(-2003, "对方已屏蔽你");
        }
        JSONObject dare = null;
        for (State.Topic topic : state.topics) {
            if (topic.id == call.lng("guid")) {
                dare = new JSONObject();
                dare.put("guid", topic.id);
                dare.put("type", topic.type);
                dare.put("content", topic.description.isEmpty() ? topic.name : topic.description);
            }
        }
        if (dare == null) {
            return error(-2, "大冒险不存在");
        }
        Object cost = pay(me, call.num("free") == 1, "bigTimes", DARE_PRICE);
        if (cost instanceof JSONObject) {
            return cost;
        }
        list(me, "dareAsked:" + to.id).add(dare.getLongValue("guid"));
        JSONObject ext = new JSONObject();
        ext.put("guid", dare.getLongValue("guid"));
        ext.put("type", dare.getIntValue("type"));
        ext.put("hasReply", false);
        State.Message message = send(me, to, DARE, dare.getString("content"), ext);
        JSONObject kept = JSON.parseObject(message.ext);
        kept.put("msgId", message.msgId);
        message.ext = kept.toJSONString();
        JSONObject collected = new JSONObject();
        collected.put("bigAdventureId", dare.getLongValue("guid"));
        collected.put("bigAdventureContent", dare.getString("content"));
        collected.put("mediaType", dare.getIntValue("type"));
        collected.put("status", 0);
        JSONObject kit = to.settings.getJSONObject("dareKit");
        if (kit == null) {
            kit = new JSONObject(new LinkedHashMap<String, Object>());
            to.settings.put("dareKit", kit);
        }
        if (!kit.containsKey(dare.getString("guid"))) {
            kit.put(dare.getString("guid"), collected);
        }
        JSONObject json = ok();
        json.put("chat", chat(message));
        json.put("payCost", cost);
        return json;
    }

    /** Answers a dare with the media it asked for (100067 photo, 100068 voice, 100069 video). */
    private Object answerDare(ApiServer.Call call) {
        State.Account me = call.me();
        State.Account to = call.user("receiveId");
        if (Home.blocked(me, to)) {
            return error(-2003, "对方已屏蔽你");
        }
        JSONObject ext = media(call);
        ext.put("bigAdventureId", call.str("bigAdventureId"));
        State.Message message = send(me, to, call.str("typeId"), call.str("message"), ext);
        JSONObject kit = me.settings.getJSONObject("dareKit");
        JSONObject collected = kit == null ? null : kit.getJSONObject(call.str("bigAdventureId"));
        if (collected != null) {
            collected.put("status", 2);
        }
        JSONObject json = ok();
        json.put("msgId", message.msgId);
        json.put("clientMsgId", call.num("clientMsgId"));
        json.put("sendTime", message.time);
        return json;
    }

    /** A woman's dare kit: the dares she was sent, with what she recorded for each. */
    private Object dareKit(ApiServer.Call call) {
        State.Account me = call.me();
        JSONObject kit = me.settings.getJSONObject("dareKit");
        JSONObject json = ok();
        json.put("list", kit == null ? new JSONArray() : new JSONArray(new ArrayList<>(kit.values())));
        return json;
    }

    /** Keeps the media a woman recorded for a kit dare (a file, or a video uploaded before) with her text. */
    private Object putDareKit(ApiServer.Call call) {
        State.Account me = call.me();
        JSONObject kit = me.settings.getJSONObject("dareKit");
        JSONObject collected = kit == null ? null : kit.getJSONObject(call.str("bigAdventureId"));
        if (collected == null) {
            return error(-2, "大冒险不存在");
        }
        collected.put("guid", state.nextId());
        collected.put("supply", call.str("supply"));
        collected.put("mediaUrl", call.files.isEmpty() ? call.str("path") : call.files.get(0).url);
        collected.put("firstPath", call.str("firstImagePath"));
        collected.put("status", 1);
        return ok();
    }

    private Object deleteDareKit(ApiServer.Call call) {
        State.Account me = call.me();
        JSONObject kit = me.settings.getJSONObject("dareKit");
        for (Object item : kit == null ? new ArrayList<>() : kit.values()) {
            JSONObject collected = (JSONObject) item;
            if (call.str("guid").equals(collected.getString("guid"))) {
                collected.remove("guid");
                collected.remove("mediaUrl");
                collected.remove("supply");
                collected.put("status", 0);
                return ok();
            }
        }
        return error(-2, "没有这条内容");
    }

    // ---- girlfriends (闺蜜): the women a woman invited, the reward for each, rankings ----

    static final int CONFIDANTE_REWARD = 400;

    /** The women the user invited with her code, in the order they joined. */
    private List<State.Account> confidantes(State.Account me) {
        List<State.Account> list = new ArrayList<>();
        for (State.Account other : state.accounts.values()) {
            if (other.sex == 1 && other.settings.getLongValue("invitedBy") == me.id) {
                list.add(other);
            }
        }
        return list;
    }

    /**
     * How far an invited woman got: 1 joined, 2 put up an avatar, 3 published a dynamic, 4 wrote
     * to someone as well, when her inviter's reward can be taken.
     */
    private int stage(State.Account friend) {
        if (friend.icon().isEmpty()) {
            return 1;
        }
        boolean published = false;
        for (State.Dynamic dynamic : state.dynamics) {
            published |= dynamic.userId == friend.id && !dynamic.deleted;
        }
        if (!published) {
            return 2;
        }
        for (State.Message message : state.messages) {
            if (message.from == friend.id) {
                return 4;
            }
        }
        return 3;
    }

    /**
     * My girlfriends: those whose reward is not taken yet with their stage, all of them, how
     * many, and the points their rewards brought me.
     */
    private Object confidantes(ApiServer.Call call) {
        State.Account me = call.me();
        JSONArray taken = list(me, "confidanteRewards");
        JSONArray pending = new JSONArray();
        JSONArray all = new JSONArray();
        for (State.Account friend : confidantes(me)) {
            if (!taken.contains(friend.id)) {
                JSONObject card = new JSONObject();
                card.put("confidanteUserId", friend.id);
                card.put("confidanteNickName", friend.nickName());
                card.put("confidanteIcon", friend.icon());
                card.put("curStage", stage(friend));
                pending.add(card);
            }
            JSONObject item = new JSONObject();
            item.put("confidanteUserId", friend.id);
            item.put("confidanteNickName", friend.nickName());
            item.put("confidanteIcon", friend.icon());
            item.put("joinTime", friend.settings.getLongValue("invitedTime"));
            all.add(item);
        }
        JSONObject json = ok();
        json.put("myConfidante", pending);
        json.put("myList", all);
        json.put("confidanteCount", all.size());
        json.put("confidanteAmount", taken.size() * CONFIDANTE_REWARD);
        json.put("promotionRemainTime", 0);
        return json;
    }

    /** Takes the reward for a girlfriend who reached stage 4: CONFIDANTE_REWARD points, once. */
    private Object takeConfidanteReward(ApiServer.Call call) {
        State.Account me = call.me();
        State.Account friend = call.user("invitationUserId");
        JSONArray taken = list(me, "confidanteRewards");
        if (!confidantes(me).contains(friend) || taken.contains(friend.id)) {
            return error(-2, "没有可以领取的红包");
        }
        if (stage(friend) < 4) {
            return error(-3, "闺蜜还没有完成任务");
        }
        taken.add(friend.id);
        Money.pointLog(me, "闺蜜奖励", friend.nickName() + "完成了闺蜜任务", CONFIDANTE_REWARD);
        return ok();
    }

    /**
     * An invited woman's novice tasks, each 1 once done: her profile (an avatar and a few words
     * about her), a date sent, a dynamic published, a reward answered, her automatic replies set.
     */
    private Object noviceTasks(ApiServer.Call call) {
        State.Account me = call.me();
        String sign = me.profile.getString("sign");
        int[] done = {me.icon().isEmpty() || sign == null || sign.isEmpty() ? 0 : 1, me.settings.containsKey("dates") ? 1 : 0,
                state.dynamics.stream().anyMatch(d -> d.userId == me.id && !d.deleted) ? 1 : 0,
                state.rewards.stream().anyMatch(r -> r.answers.containsKey(me.id)) ? 1 : 0,
                me.settings.containsKey("autoReplies") ? 1 : 0};
        JSONObject json = ok();
        json.put("isDataComplete", done[0]);
        json.put("hasDate", done[1]);
        json.put("hasDynamic", done[2]);
        json.put("hasHi", done[3]);
        json.put("hasAutoReply", done[4]);
        json.put("allFinish", done[0] + done[1] + done[2] + done[3] + done[4] == 5 ? 1 : 0);
        return json;
    }

    /** The women with girlfriends who are online, as activeCount. */
    private int activeConfidantes(State.Account user) {
        int active = 0;
        for (State.Account friend : confidantes(user)) {
            active += friend.online() ? 1 : 0;
        }
        return active;
    }

    /** Charm: how many users like her. */
    private int charm(State.Account user) {
        int charm = 0;
        for (State.Account other : state.accounts.values()) {
            charm += other.likes.containsKey(user.id) ? 1 : 0;
        }
        return charm;
    }

    /**
     * The women ranked by their girlfriends (count), the points those brought (gold), the
     * girlfriends online (active) or their charm; the top PAGE_SIZE with a value.
     */
    private Object confidanteRanking(ApiServer.Call call) {
        call.me();
        String kind = call.path.substring(call.path.lastIndexOf('/') + 1).replace("Ranking.gg", "");
        List<JSONObject> rows = new ArrayList<>();
        for (State.Account user : state.accounts.values()) {
            if (user.sex != 1) {
                continue;
            }
            long value;
            JSONObject row = new JSONObject();
            row.put("userId", user.id);
            row.put("userNickname", user.nickName());
            row.put("userIcon", user.icon());
            switch (kind) {
                case "gold":
                    value = list(user, "confidanteRewards").size() * CONFIDANTE_REWARD;
                    row.put("amount", value);
                    break;
                case "active":
                    value = activeConfidantes(user);
                    row.put("activeCount", value);
                    row.put("count", confidantes(user).size());
                    break;
                case "charm":
                    value = charm(user);
                    row.put("charmValue", value);
                    break;
                default:
                    value = confidantes(user).size();
                    row.put("count", value);
                    break;
            }
            row.put("value", value);
            if (value > 0) {
                rows.add(row);
            }
        }
        rows.sort((a, b) -> Long.compare(b.getLongValue("value"), a.getLongValue("value")));
        for (JSONObject row : rows) {
            row.remove("value");
        }
        return page("list", rows, 0, PAGE_SIZE);
    }

    private Object myConfidanteActive(ApiServer.Call call) {
        State.Account me = call.me();
        JSONObject json = ok();
        json.put("myActiveCount", activeConfidantes(me));
        json.put("myCount", confidantes(me).size());
        return json;
    }

    private Object myCharm(ApiServer.Call call) {
        State.Account me = call.me();
        JSONObject json = ok();
        json.put("myCharmValue", charm(me));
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
        // A negative spare time: the free round can be played now.
        json.put("showType", 1);
        json.put("spareTime", spare > 0 ? spare : -1);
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
        // 1: she may grab it, 2: she grabbed it and waits for him, 3: he picked her.
        status.put("status", round != null && round.getLongValue("selected") == woman.id ? 3
                : round != null && round.getJSONArray("grabbed").contains(woman.id) ? 2 : 1);
        status.put("expire", openRound(man) == null);
        return status;
    }

    /** The open rounds of men a woman can grab. */
    private Object meetGrabList(ApiServer.Call call) {
        State.Account me = call.me();
        JSONArray men = new JSONArray();
        for (State.Account man : state.accounts.values()) {
            JSONObject round = man.settings.getJSONObject("meetRound");
            if (man.sex == 0 && (openRound(man) != null || round != null && round.getLongValue("selected") == me.id)
                    && !Home.blocked(me, man)) {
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
        detail.put("purpose", woman.purpose());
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
            if (user.sex == sex) {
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
