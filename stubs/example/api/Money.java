// Stand-in for the app's server: money. The gift catalogue, sending gifts (paid in beibi from the
// sender's balance, -71 when it is short; the receiver earns the price as points; the Alipay-sign
// gift is given by no one here, the VIP gift once a day by a VIP), wish gifts, the gift lists,
// points, tasks and their history, the daily sign-in, rewards (a man offers a gift on a topic,
// women answer, he gives it to one, VIPs pay to look on) and the women's materials kept for them,
// red packets (a man's beibi shared with a woman, hers as points when her reply grabs it), the VIP
// service switch, binding the official account with the code it replied with, and the pay and VIP
// paths: those answer unpaid and never raise a balance. Only a test's own State.credit call tops a
// balance up; the daily sign-in's reward adds to it.
package example.api;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static example.api.ApiServer.error;
import static example.api.ApiServer.ok;
import static example.api.ApiServer.page;
import static example.api.ApiServer.slice;

final class Money {

    /** The type of the chat message a gift is sent as (a gift from a man, 60401). */
    static final String GIFT_MESSAGE = "60401";
    /** The gifts a reward may offer. */
    private static final List<Long> REWARD_GIFTS = Arrays.asList(3L, 4L, 5L);
    /** How many women may answer one reward. */
    private static final int ANSWERS = 10;
    /** How long a reward stays open. */
    private static final long REWARD_TIME = 24 * 60 * 60 * 1000;

    private final State state;
    private final Messaging messaging;

    private Money(State state) {
        this.state = state;
        this.messaging = new Messaging(state);
    }

    static void register(ApiServer server) {
        Money m = new Money(server.state);
        server.on(m::giftList, "/space/getGiftList.gg", "/space/getGiftListV2.gg", "/space/getWishGiftList.gg",
                "/space/getHiGirlGiftList.gg");
        server.on("/msg/sayGiftHi.gg", m::sayGiftHi);
        server.on("/msg/sendGift.gg", m::sendGift);
        server.on("/space/updateUserWishGift.gg", m::wishGift);
        server.on("/gift/askForGift.gg", m::askForGift);
        server.on("/space/getUserReceiveGiftList.gg", m::receivedGifts);
        server.on("/point/getGiftRedHistory.gg", m::giftHistory);
        server.on("/point/getPointHistoryList.gg", m::pointHistory);
        server.on("/point/getTaskList.gg", m::taskList);
        server.on("/sign/getUserSignStatus.gg", m::signStatus);
        server.on("/sign/userSign.gg", m::sign);
        server.on("/pay/newPointsOrder.gg", m::withdraw);
        server.on("/plugin/hiGirl/getWeiGuanPage.gg", m::onlookPage);
        server.on("/plugin/hiGirl/weiGuanPay.gg", m::onlookPay);
        server.on("/pay/vipStatus.gg", m::vipStatus);
        server.on("/pair/updateSecretNotifySwitch.gg", m::secretNotifySwitch);
        server.on("/pay/bindPtwc.gg", m::bindOfficialAccount);
        server.on(m::redPacket, "/pay/redPacketRecord.gg", "/pay/redPacketList.gg");
        server.on("/msg/sendRecordMsg.gg", m::grabRedPacket);
        server.on("/plugin/hiGirl/getCategory.gg", m::rewardThemes);
        server.on("/plugin/hiGirl/start.gg", m::startReward);
        server.on(m::myRunningRewards, "/plugin/hiGirl/getHiGirling.gg", "/plugin/hiGirl/getHiGirlingV2.gg");
        server.on(m::myRewards, "/plugin/hiGirl/getHiGirled.gg", "/plugin/hiGirl/getHiGirledV2.gg");
        server.on(m::rewardsForGirl, "/plugin/hiGirl/getHiBoiing.gg", "/plugin/hiGirl/getHiBoied.gg");
        server.on("/plugin/hiGirl/addGirlAnswerOrder.gg", m::answerReward);
        server.on("/plugin/hiGirl/reward.gg", m::giveReward);
        server.on("/plugin/hiGirl/wonderfulReview.gg", m::wonderfulReview);
        server.on("/plugin/hiGirl/hasFreeTimes.gg", m::freeRewards);
        server.on("/plugin/hiGirl/hasHiBoiChance.gg", m::canAnswer);
        server.on("/plugin/hiGirl/get.gg", m::rewardTicker);
        server.on("/tool/getMySeduceMaterialList.gg", m::materials);
        server.on("/tool/uploadSeduceMaterial.gg", m::uploadMaterial);
        server.on("/tool/delMySeduceMaterial.gg", m::deleteMaterial);
    }

    // ---- gifts ----

    /** count: how many of a type-1 or type-5 gift the user may give now. */
    private JSONObject giftJson(State.Gift gift, State.Account me) {
        JSONObject json = new JSONObject();
        json.put("guid", gift.id);
        json.put("giftName", gift.name);
        json.put("giftImg", gift.icon);
        json.put("price", gift.price);
        json.put("vipPrice", gift.price);
        json.put("discount", 0);
        json.put("type", gift.type);
        json.put("count", freeLeft(me, gift));
        json.put("isCharge", 0);
        json.put("status", 1);
        json.put("normal", false);
        return json;
    }

    private State.Gift gift(long id) {
        for (State.Gift gift : state.gifts) {
            if (gift.id == id) {
                return gift;
            }
        }
        throw new ApiServer.Refusal(error(-2, "礼物不存在"));
    }

    /**
     * The whole catalogue for the gift panels; the wish list holds the plain gifts, and a reward
     * offers one of three of them (type 3: a reward gift).
     */
    private Object giftList(ApiServer.Call call) {
        State.Account me = call.me();
        JSONArray list = new JSONArray();
        for (State.Gift gift : state.gifts) {
            if (call.path.endsWith("getHiGirlGiftList.gg")) {
                if (REWARD_GIFTS.contains(gift.id)) {
                    JSONObject json = giftJson(gift, me);
                    json.put("type", 3);
                    list.add(json);
                }
            } else if (gift.type == 0 || !call.path.endsWith("getWishGiftList.gg")) {
                list.add(giftJson(gift, me));
            }
        }
        JSONObject json = ok();
        json.put("giftList", list);
        json.put("pid", "");
        return json;
    }

    /**
     * Sends a gift: the price comes off the sender's beibi (-71 when short) and goes to the
     * receiver as points, with a gift message (and the note, when there is one).
     */
    private JSONObject send(State.Account me, State.Account to, State.Gift gift, String note) {
        if (Home.blocked(me, to)) {
            return error(-2003, "对方已屏蔽你");
        }
        if (gift.type != 0) {
            if (freeLeft(me, gift) <= 0) {
                return error(-71, gift.type == 5 ? "开通会员后可免费赠送" : "开通支付宝免密支付后可赠送");
            }
        } else if (me.beibi < gift.price) {
            return error(-71, "余额不足");
        } else {
            me.beibi -= gift.price;
        }
        return deliver(me, to, gift, note);
    }

    /**
     * Type 1 is given only by users who signed Alipay's password-free pay (none here: the stand-in
     * signs nobody); type 5 once a day by a VIP. Other gifts are bought: 0.
     */
    private int freeLeft(State.Account me, State.Gift gift) {
        if (gift.type != 5 || me.vipLevel <= 0) {
            return 0;
        }
        for (State.GiftSent sent : state.giftsSent) {
            if (sent.from == me.id && sent.giftId == gift.id && sent.time >= State.today()) {
                return 0;
            }
        }
        return 1;
    }

    /** A gift already paid for reaches the receiver: points, the record and the messages. */
    private JSONObject deliver(State.Account me, State.Account to, State.Gift gift, String note) {
        State.GiftSent sent = new State.GiftSent();
        sent.id = state.nextId();
        sent.giftId = gift.id;
        sent.from = me.id;
        sent.to = to.id;
        sent.count = 1;
        sent.time = System.currentTimeMillis();
        state.giftsSent.add(sent);
        pointLog(to, "收到礼物", me.nickName() + "送你" + gift.name, gift.price);
        JSONObject ext = new JSONObject();
        ext.put("giftId", gift.id);
        ext.put("giftName", gift.name);
        ext.put("giftPrice", gift.price);
        ext.put("giftUrl", gift.icon);
        JSONObject json = ok();
        json.put("giftChat", messaging.chat(messaging.send(me, to, GIFT_MESSAGE, gift.name, ext)));
        if (note != null && !note.isEmpty()) {
            json.put("msgChat", messaging.chat(messaging.send(me, to, Messaging.TEXT, note, null)));
        }
        json.put("bei", me.beibi);
        json.put("giftId", gift.id);
        return json;
    }

    /** A refusal is still a handled request (isSucceed 1): status -71 sends the app to pay. */
    private Object sayGiftHi(ApiServer.Call call) {
        State.Account me = call.me();
        State.Account to = call.user("targetId");
        JSONObject json = send(me, to, gift(call.lng("giftId")), call.str("giftMsg"));
        if (json.getIntValue("status") == -71) {
            json.put("isSucceed", 1);
        }
        if (json.getIntValue("errorCode") == 0 && call.has("dynamicId")) {
            for (State.Dynamic dynamic : state.dynamics) {
                if (String.valueOf(dynamic.id).equals(call.str("dynamicId")) && dynamic.userId == to.id) {
                    dynamic.extra.getJSONArray("unlocked").add(me.id);
                }
            }
        }
        return json;
    }

    private Object sendGift(ApiServer.Call call) {
        return send(call.me(), call.user("receiveUserId"), gift(call.lng("giftId")), null);
    }

    private Object wishGift(ApiServer.Call call) {
        State.Account me = call.me();
        gift(call.lng("wishGiftId"));
        me.profile.put("wishGift", call.lng("wishGiftId"));
        return ok();
    }

    /** Asks the fans given for the wish gift, once a day (-1901): a message to each, the last one answered. */
    private Object askForGift(ApiServer.Call call) {
        State.Account me = call.me();
        State.Gift gift = gift(call.lng("giftId"));
        if (me.settings.getLongValue("askedGiftDay") == State.today()) {
            return error(-1901, "每天仅能向粉丝索要1次礼物");
        }
        me.settings.put("askedGiftDay", State.today());
        JSONObject chat = null;
        for (Object id : call.list("userIds")) {
            State.Account to = state.accounts.get(Long.parseLong(String.valueOf(id)));
            if (to != null && !Home.blocked(me, to)) {
                JSONObject ext = new JSONObject();
                ext.put("wishGift", gift.id);
                ext.put("giftName", gift.name);
                ext.put("giftPrice", gift.price);
                chat = messaging.chat(messaging.send(me, to, Messaging.TEXT, "我想要" + gift.name, ext));
            }
        }
        JSONObject json = ok();
        json.put("chat", chat);
        return json;
    }

    /** The gifts a user received, one row per sender and gift with its count. */
    private Object receivedGifts(ApiServer.Call call) {
        State.Account me = call.me();
        long userId = call.has("seeUserId") ? call.user("seeUserId").id : me.id;
        Map<String, JSONObject> rows = new java.util.LinkedHashMap<>();
        int total = 0;
        for (State.GiftSent sent : State.newestFirst(state.giftsSent)) {
            if (sent.to != userId) {
                continue;
            }
            total += sent.count;
            JSONObject row = rows.get(sent.from + ":" + sent.giftId);
            if (row == null) {
                State.Gift gift = gift(sent.giftId);
                State.Account from = state.accounts.get(sent.from);
                row = new JSONObject();
                row.put("sendUserId", String.valueOf(from.id));
                row.put("sendUserIcon", from.icon());
                row.put("sendUserNickName", from.nickName());
                row.put("giftId", String.valueOf(gift.id));
                row.put("giftName", gift.name);
                row.put("giftImg", gift.icon);
                row.put("price", gift.price);
                row.put("giftNum", 0);
                rows.put(sent.from + ":" + sent.giftId, row);
            }
            row.put("giftNum", row.getIntValue("giftNum") + sent.count);
        }
        if (rows.isEmpty()) {
            return error(-44, "暂无收到的礼物");
        }
        JSONObject json = ok();
        json.put("userReceiveGiftViewList", new ArrayList<>(rows.values()));
        json.put("giftNum", total);
        return json;
    }

    /** The latest gifts: who received what (in points) and who sent. */
    private Object giftHistory(ApiServer.Call call) {
        call.me();
        JSONArray gifts = new JSONArray();
        JSONArray senders = new JSONArray();
        for (State.GiftSent sent : State.newestFirst(state.giftsSent)) {
            if (gifts.size() == 20) {
                break;
            }
            State.Account to = state.accounts.get(sent.to);
            State.Account from = state.accounts.get(sent.from);
            State.Gift gift = gift(sent.giftId);
            JSONObject row = new JSONObject();
            row.put("type", 1);
            row.put("userId", to.id);
            row.put("nickName", to.nickName());
            row.put("icon", to.icon());
            row.put("point", String.valueOf(gift.price * sent.count));
            gifts.add(row);
            JSONObject male = new JSONObject();
            male.put("userId", String.valueOf(from.id));
            male.put("nickName", from.nickName());
            male.put("content", "送给" + to.nickName() + gift.name);
            senders.add(male);
        }
        JSONObject json = ok();
        json.put("list", gifts);
        json.put("giftList", gifts);
        json.put("redList", new JSONArray());
        json.put("maleList", senders);
        return json;
    }

    // ---- points and sign-in ----

    /** Every change of a user's points is made here, with its row in the points history. */
    static void pointLog(State.Account user, String title, String content, int change) {
        user.points += change;
        JSONArray log = user.settings.getJSONArray("pointLog");
        if (log == null) {
            log = new JSONArray();
            user.settings.put("pointLog", log);
        }
        JSONObject entry = new JSONObject();
        entry.put("title", title);
        entry.put("content", content);
        entry.put("pointChange", change);
        entry.put("time", System.currentTimeMillis());
        log.add(0, entry);
    }

    private Object pointHistory(ApiServer.Call call) {
        State.Account me = call.me();
        JSONArray log = me.settings.getJSONArray("pointLog");
        JSONObject json = ok();
        json.put("pointViewList", log == null ? new JSONArray() : log);
        json.put("currentPoint", me.points);
        return json;
    }

    /**
     * The normal tasks (type 1), each done or in progress as the user's profile and likes stand:
     * an avatar, a voice sign, five photos, three users liked.
     */
    private Object taskList(ApiServer.Call call) {
        State.Account me = call.me();
        JSONArray photos = me.profile.getJSONArray("photoList");
        JSONArray tasks = new JSONArray();
        tasks.add(task(20, "上传头像", "上传一张本人头像", "去上传", me.icon().isEmpty() ? 0 : 1, 1));
        tasks.add(task(70, "录制语音签名", "让大家听到你的声音", "去录制", me.profile.containsKey("voiceSign") ? 1 : 0, 1));
        tasks.add(task(50, "上传照片", "上传5张生活照", "去上传", photos == null ? 0 : photos.size(), 5));
        tasks.add(task(31, "喜欢3个人", "在首页喜欢3个人", "去喜欢", me.likes.size(), 3));
        JSONObject json = ok();
        json.put("currentPoint", me.points);
        json.put("taskViewList", tasks);
        return json;
    }

    /** A normal task as TaskView reads it: status 3 once progress reaches max, else 1. */
    private static JSONObject task(int templateId, String name, String content, String button, int progress, int max) {
        JSONObject task = new JSONObject();
        task.put("type", 1);
        task.put("taskTemplateId", templateId);
        task.put("name", name);
        task.put("content", content);
        task.put("buttonContent", button);
        task.put("colour", 0);
        task.put("status", progress >= max ? 3 : 1);
        task.put("currentProgress", Math.min(progress, max));
        task.put("maxProgress", max);
        return task;
    }

    /** Days signed in a row up to today (or yesterday, while today is not signed yet). */
    private static int signCount(State.Account me) {
        long last = me.settings.getLongValue("signDay");
        int count = me.settings.getIntValue("signCount");
        return last >= State.today() - 24 * 60 * 60 * 1000 ? count : 0;
    }

    private Object signStatus(ApiServer.Call call) {
        State.Account me = call.me();
        JSONObject json = ok();
        json.put("isCanSign", me.settings.getLongValue("signDay") == State.today() ? 0 : 1);
        json.put("signCount", signCount(me));
        return json;
    }

    /**
     * The daily sign-in: one more day in a row, one popularity point, and beibi (诚意金) of 5 for
     * each day in a row, at most 100: the sign-in page promises 5-100 over its 20 days.
     */
    private Object sign(ApiServer.Call call) {
        State.Account me = call.me();
        if (me.settings.getLongValue("signDay") == State.today()) {
            return error(-1, "今天已经签到过了");
        }
        int count = signCount(me) + 1;
        me.settings.put("signDay", State.today());
        me.settings.put("signCount", count);
        me.settings.put("popularitySpent", me.settings.getIntValue("popularitySpent") - 1);
        int beibi = Math.min(5 * count, 100);
        me.beibi += beibi;
        JSONObject json = ok();
        json.put("signCount", count);
        json.put("addPopularity", 1);
        json.put("addPoint", beibi);
        return json;
    }

    /**
     * A withdrawal of points (money, 100 to the yuan) to Alipay (payType 1, to the aliAccount the
     * wallet page sends) or WeChat (2): they come off at once, and the user is told with its
     * record (the notice's ext is what NotifyWithdrawDetailActivity reads). Answers the points
     * left.
     */
    private Object withdraw(ApiServer.Call call) {
        State.Account me = call.me();
        if (me.points < call.num("money")) {
            return error(-3567, "积分不足");
        }
        pointLog(me, "提现", call.num("payType") == 1 ? "提现到支付宝" : "提现到微信", -call.num("money"));
        JSONObject ext = new JSONObject();
        ext.put("type", call.num("payType"));
        ext.put("aliAccount", call.str("aliAccount"));
        ext.put("count", call.num("money"));
        ext.put("money", call.num("money"));
        ext.put("nickName", me.nickName());
        ext.put("date", System.currentTimeMillis());
        state.notify(me, null, "220301", "提现申请已提交", ext);
        JSONObject json = ok();
        json.put("point", me.points);
        return json;
    }

    // ---- pay ----

    /** status 1 only for a user a test made VIP. */
    private Object vipStatus(ApiServer.Call call) {
        State.Account me = call.me();
        JSONObject json = ok();
        json.put("status", me.vipLevel > 0 ? 1 : 0);
        return json;
    }

    /** The VIP service's secret-notify switch: for VIP users only. */
    private Object secretNotifySwitch(ApiServer.Call call) {
        State.Account me = call.me();
        if (me.vipLevel <= 0) {
            return error(-500, "开通会员后才能使用会员服务");
        }
        me.settings.put("secretNotifySwitch", call.num("userSwitch"));
        return ok();
    }

    /**
     * Binding the official WeChat account with the code it replied to the user with
     * (State.officialAccountCode): -87 once bound, -86 for any other code.
     */
    private Object bindOfficialAccount(ApiServer.Call call) {
        State.Account me = call.me();
        if (me.settings.getBooleanValue("ptwcBound")) {
            return error(-87, "已绑定过公众号");
        }
        if (!call.str("code").equals(me.settings.getString("ptwcCode"))) {
            return error(-86, "验证码错误");
        }
        me.settings.put("ptwcBound", true);
        return ok();
    }

    /**
     * Red packets: who grabbed one (redPacketRecord, packetId) with the points she got; the list
     * of several to open at once (redPacketList) names none the stand-in gave.
     */
    private Object redPacket(ApiServer.Call call) {
        call.me();
        if (call.path.endsWith("redPacketList.gg")) {
            return error(-2, "红包不存在");
        }
        JSONArray list = new JSONArray();
        for (State.RedPacket packet : state.redPackets) {
            if (packet.grabbed && String.valueOf(packet.id).equals(call.str("packetId"))) {
                State.Account woman = state.accounts.get(packet.to);
                JSONObject row = new JSONObject();
                row.put("nickname", woman.nickName());
                row.put("icon", woman.icon());
                row.put("point", packet.points);
                list.add(row);
            }
        }
        JSONObject json = ok();
        json.put("packetList", list);
        return json;
    }

    /**
     * Her reply to a man's red packet (packetId) grabs it: the reply goes to him as a message, and
     * redStatus tells how the grab ended: 1 the packet's points are hers (the first grab; 60804
     * tells her), 2 it is over (grabbed before, or expired).
     */
    private Object grabRedPacket(ApiServer.Call call) {
        State.Account me = call.me();
        State.Account man = call.user("receiveId");
        State.RedPacket packet = null;
        for (State.RedPacket p : state.redPackets) {
            if (String.valueOf(p.id).equals(call.str("packetId")) && p.to == me.id && p.from == man.id) {
                packet = p;
            }
        }
        if (packet == null) {
            return error(-2, "红包不存在");
        }
        State.Message reply = messaging.send(me, man, call.str("typeId"), call.str("message"), null);
        JSONObject json = ok();
        json.put("msgId", reply.msgId);
        json.put("clientMsgId", call.num("clientMsgId"));
        json.put("sendTime", reply.time);
        json.put("redStatus", packet.grabbed || packet.expired ? 2 : 1);
        if (!packet.grabbed && !packet.expired) {
            packet.grabbed = true;
            pointLog(me, "抢到红包", man.nickName() + "的红包", packet.points);
            JSONObject ext = new JSONObject();
            ext.put("redId", String.valueOf(packet.id));
            messaging.send(man, me, "60804", "你抢到了" + man.nickName() + "的红包，获得" + packet.points + "积分", ext);
        }
        return json;
    }

    // ---- rewards ----

    /** The reward themes: the topics of the stand-in. */
    private Object rewardThemes(ApiServer.Call call) {
        call.me();
        JSONArray list = new JSONArray();
        for (State.Topic topic : state.topics) {
            JSONObject theme = new JSONObject();
            theme.put("guid", String.valueOf(topic.id));
            theme.put("name", topic.name);
            theme.put("type", topic.type);
            theme.put("category", topic.type);
            list.add(theme);
        }
        JSONObject json = ok();
        json.put("categoryList", list);
        return json;
    }

    private State.Reward reward(String id) {
        for (State.Reward reward : state.rewards) {
            if (String.valueOf(reward.id).equals(id)) {
                return reward;
            }
        }
        throw new ApiServer.Refusal(error(-3102, "悬赏已过期"));
    }

    private static boolean open(State.Reward reward) {
        return reward.chosen == 0 && System.currentTimeMillis() < reward.time + REWARD_TIME;
    }

    /** A reward as ManOrderView reads it. */
    private JSONObject rewardJson(State.Reward reward) {
        State.Account man = state.accounts.get(reward.userId);
        State.Gift gift = gift(reward.gift);
        JSONObject json = new JSONObject();
        json.put("guid", String.valueOf(reward.id));
        json.put("userid", man.id);
        json.put("userName", man.nickName());
        json.put("userIcon", man.icon());
        json.put("type", reward.type);
        json.put("categoryType", reward.type);
        json.put("status", open(reward) ? 0 : 1);
        json.put("price", gift.price);
        json.put("count", reward.answers.size());
        json.put("countLimit", ANSWERS);
        json.put("weiGuanCount", reward.lookers.size());
        json.put("contentName", reward.category);
        json.put("giftName", gift.name);
        json.put("giftImg", gift.icon);
        JSONArray icons = new JSONArray();
        for (Long girl : reward.answers.keySet()) {
            icons.add(state.accounts.get(girl).icon());
        }
        json.put("hiGirlingIconList", icons);
        json.put("endTime", reward.time + REWARD_TIME);
        json.put("timeRemaining", Math.max(reward.time + REWARD_TIME - System.currentTimeMillis(), 0));
        if (reward.chosen != 0) {
            State.Account girl = state.accounts.get(reward.chosen);
            json.put("touserid", girl.id);
            json.put("toUserName", girl.nickName());
            json.put("tousericon", girl.icon());
            json.put("replyId", answerId(reward, girl.id));
            json.put("rewardIcon", girl.icon());
            media(json, reward.type, reward.answers.get(girl.id), false);
        }
        return json;
    }

    /** A man offers a gift on a theme (contentId): paid up front from his beibi (-71 when short). */
    private Object startReward(ApiServer.Call call) {
        State.Account me = call.me();
        long id = state.offerReward(me.id, call.lng("contentId"), gift(call.lng("giftId")).id);
        if (id == 0) {
            return error(-71, "余额不足");
        }
        JSONObject json = ok();
        JSONArray content = new JSONArray();
        content.add(rewardJson(reward(String.valueOf(id))));
        json.put("content", content);
        return json;
    }

    private Object myRunningRewards(ApiServer.Call call) {
        State.Account me = call.me();
        JSONArray content = new JSONArray();
        for (State.Reward reward : State.newestFirst(state.rewards)) {
            if (reward.userId == me.id && open(reward)) {
                content.add(rewardJson(reward));
            }
        }
        JSONObject json = ok();
        json.put("content", content);
        State.Reward shown = onlooked(me);
        if (shown != null) {
            json.put("weiguan", rewardJson(shown));
        }
        return json;
    }

    /** The reward other men may pay to look at: the newest another man gave. */
    private State.Reward onlooked(State.Account me) {
        for (State.Reward reward : State.newestFirst(state.rewards)) {
            if (reward.chosen != 0 && reward.userId != me.id) {
                return reward;
            }
        }
        return null;
    }

    /** The price to look: a tenth of the gift, at least 1. */
    private int lookPrice(State.Reward reward) {
        return Math.max(1, gift(reward.gift).price / 10);
    }

    /** The onlookers' page: the chosen answer, blurred (status 0) until this man has paid to look. */
    private Object onlookPage(ApiServer.Call call) {
        State.Account me = call.me();
        State.Reward reward = onlooked(me);
        JSONObject content = new JSONObject();
        if (reward != null) {
            content.put("manOrderView", rewardJson(reward));
            content.put("weiguanPrice", lookPrice(reward));
            content.put("status", reward.lookers.contains(me.id) ? 1 : 0);
        }
        JSONObject json = ok();
        json.put("content", content);
        return json;
    }

    /** A VIP pays the price to look (-71 when his beibi is short); it goes to the woman who won. */
    private Object onlookPay(ApiServer.Call call) {
        State.Account me = call.me();
        State.Reward reward = reward(call.str("manHiGirlHistoryId"));
        if (me.vipLevel <= 0) {
            return error(-500, "开通会员可围观更多精彩内容！");
        }
        if (!reward.lookers.contains(me.id)) {
            int price = lookPrice(reward);
            if (me.beibi < price) {
                return error(-71, "余额不足");
            }
            me.beibi -= price;
            pointLog(state.accounts.get(reward.chosen), "围观收入", me.nickName() + "围观了你的回应", price);
            reward.lookers.add(me.id);
        }
        return ok();
    }

    /**
     * My rewards ("我的订制"), the open ones (a countdown) and those done, newest first;
     * lastTime gives those before it, and commonTime is the time of the last one listed.
     */
    private Object myRewards(ApiServer.Call call) {
        State.Account me = call.me();
        List<JSONObject> data = new ArrayList<>();
        long last = System.currentTimeMillis();
        for (State.Reward reward : State.newestFirst(state.rewards)) {
            if (reward.userId == me.id && (call.lng("lastTime") <= 0 || reward.time < call.lng("lastTime"))) {
                data.add(rewardJson(reward));
                last = data.size() <= 20 ? reward.time : last;
            }
        }
        JSONObject content = slice("data", data, 0, 20);
        content.put("commonTime", last);
        JSONObject json = ok();
        json.put("content", content);
        return json;
    }

    /**
     * getHiBoiing: the open rewards a woman may answer, those before the time beginScore (now,
     * then the last one shown); getHiBoied: those she answered, by page.
     */
    private Object rewardsForGirl(ApiServer.Call call) {
        State.Account me = call.me();
        boolean answered = call.path.endsWith("getHiBoied.gg");
        List<JSONObject> list = new ArrayList<>();
        for (State.Reward reward : State.newestFirst(state.rewards)) {
            State.Account man = state.accounts.get(reward.userId);
            boolean mine = reward.answers.containsKey(me.id);
            if (answered ? !mine : mine || !open(reward) || man == me || Home.blocked(me, man)
                    || call.has("beginScore") && reward.time >= call.lng("beginScore")) {
                continue;
            }
            State.Gift gift = gift(reward.gift);
            JSONObject item = new JSONObject();
            item.put("guid", String.valueOf(reward.id));
            item.put("contentId", reward.id);
            item.put("type", reward.type);
            item.put("contentType", reward.type);
            item.put("answerType", reward.type);
            item.put("contentUrl", reward.category);
            item.put("giftImg", gift.icon);
            item.put("giftName", gift.name);
            item.put("number", reward.answers.size());
            item.put("countLimit", ANSWERS);
            item.put("createTime", reward.time);
            item.put("remainTime", Math.max(reward.time + REWARD_TIME - System.currentTimeMillis(), 0));
            item.put("userid", man.id);
            item.put("manUsericon", man.icon());
            item.put("manUserName", man.nickName());
            if (reward.chosen != 0) {
                State.Account girl = state.accounts.get(reward.chosen);
                item.put("togirlUserId", girl.id);
                item.put("touserName", girl.nickName());
                item.put("tousericon", girl.icon());
            }
            list.add(item);
        }
        int size = call.size(20);
        return page("content", list, answered ? call.from(size) : 0, size);
    }

    /** A woman's answer to a reward: its id ("hiBoyId") is the reward's and hers. */
    private static String answerId(State.Reward reward, long girlId) {
        return reward.id + "-" + girlId;
    }

    /**
     * The answer's media as the beans read it: imgUrl, and a video or audio bean (a push carries
     * the bean as JSON text); an audio's length is the one its upload gave.
     */
    private void media(JSONObject json, int type, String url, boolean asText) {
        JSONObject bean = new JSONObject();
        if (type == 1) {
            bean.put("url", url);
            bean.put("firstFramePath", url);
            json.put("video", asText ? bean.toJSONString() : bean);
        } else if (type == 3) {
            State.Upload file = url == null ? null : state.file(url.replaceFirst("^http://[^/]*", ""));
            bean.put("audioUrl", url);
            bean.put("audioDuration", file == null ? 0 : file.time);
            json.put("audio", asText ? bean.toJSONString() : bean);
        }
        json.put("imgUrl", url);
    }

    /**
     * A woman answers a reward with media (ids of uploads, or a video path) while it is open and
     * not full; the man is told by a -601 push (HiBoyPush).
     */
    private Object answerReward(ApiServer.Call call) {
        State.Account me = call.me();
        State.Reward reward = reward(call.str("contentId"));
        if (!open(reward)) {
            return error(-3102, "悬赏已过期");
        }
        if (reward.answers.size() >= ANSWERS && !reward.answers.containsKey(me.id)) {
            return error(-3103, "当前参与人数已满员");
        }
        String media = call.str("path");
        for (Object id : call.list("mediaId")) {
            State.Upload upload = state.upload(id);
            media = upload != null ? upload.url : String.valueOf(id);
        }
        reward.answers.put(me.id, media);
        state.notify(state.accounts.get(reward.userId), me, "-601", me.nickName() + "回应了你的订制", answerJson(reward, me));
        return ok();
    }

    /** A woman's answer to a reward as HiBoyPush reads it (its media beans as JSON text). */
    private JSONObject answerJson(State.Reward reward, State.Account girl) {
        JSONObject push = new JSONObject();
        push.put("hiBoyId", answerId(reward, girl.id));
        push.put("hiGirlId", String.valueOf(reward.id));
        push.put("userId", girl.id);
        push.put("name", reward.category);
        push.put("nickName", girl.nickName());
        push.put("icon", girl.icon());
        push.put("type", reward.type);
        push.put("isRead", 0);
        media(push, reward.type, reward.answers.get(girl.id), true);
        return push;
    }

    /**
     * The replay of a reward given (contentId: the replyId of the answer it went to), for the man
     * who gave it and those who paid to look on.
     */
    private Object wonderfulReview(ApiServer.Call call) {
        State.Account me = call.me();
        for (State.Reward reward : state.rewards) {
            if (reward.chosen != 0 && answerId(reward, reward.chosen).equals(call.str("contentId"))
                    && (reward.userId == me.id || reward.lookers.contains(me.id))) {
                JSONObject json = ok();
                json.put("hiBoyPush", answerJson(reward, state.accounts.get(reward.chosen)));
                return json;
            }
        }
        return error(-3102, "悬赏不存在");
    }

    /** The man gives the reward (taskId) to one woman who answered: she gets the gift he paid at the start. */
    private Object giveReward(ApiServer.Call call) {
        State.Account me = call.me();
        State.Reward reward = reward(call.str("taskId"));
        State.Account girl = call.user("girlId");
        if (reward.userId != me.id || !reward.answers.containsKey(girl.id)) {
            return error(-3, "她没有回应这个悬赏");
        }
        if (reward.chosen != 0) {
            return error(-3, "悬赏已经送出");
        }
        reward.chosen = girl.id;
        return deliver(me, girl, gift(reward.gift), null);
    }

    /** No free rewards on the stand-in. */
    private Object freeRewards(ApiServer.Call call) {
        call.me();
        JSONObject json = ok();
        json.put("content", 0);
        return json;
    }

    private Object canAnswer(ApiServer.Call call) {
        State.Account me = call.me();
        State.Reward reward = reward(call.str("contentId"));
        JSONObject json = ok();
        json.put("content", open(reward) && !reward.answers.containsKey(me.id) ? 1 : 0);
        return json;
    }

    /** The latest rewards given: who got what. */
    private Object rewardTicker(ApiServer.Call call) {
        call.me();
        JSONArray list = new JSONArray();
        for (State.Reward reward : State.newestFirst(state.rewards)) {
            if (reward.chosen != 0 && list.size() < 20) {
                State.Account girl = state.accounts.get(reward.chosen);
                JSONObject item = new JSONObject();
                item.put("nickName", girl.nickName());
                item.put("userIcon", girl.icon());
                item.put("desc", "获得了" + gift(reward.gift).name);
                list.add(item);
            }
        }
        JSONObject json = ok();
        json.put("list", list);
        return json;
    }

    // ---- seduce materials (a woman's answers kept ready, per reward theme) ----

    /** How many materials one theme holds. */
    private static final int MATERIALS = 5;

    /** A user's materials of a theme: contentId, type, url, status (0 in review; none is reviewed here). */
    private static JSONArray materials(State.Account me, long themeId) {
        JSONObject all = me.settings.getJSONObject("materials");
        if (all == null) {
            all = new JSONObject();
            me.settings.put("materials", all);
        }
        JSONArray list = all.getJSONArray(String.valueOf(themeId));
        if (list == null) {
            list = new JSONArray();
            all.put(String.valueOf(themeId), list);
        }
        return list;
    }

    /**
     * The reward themes with the user's materials; "level" filters by theme class (3 normal),
     * "type" by media and "status" the materials.
     */
    private Object materials(ApiServer.Call call) {
        State.Account me = call.me();
        JSONArray levels = call.list("level");
        JSONArray types = call.list("type");
        JSONArray statuses = call.list("status");
        JSONArray content = new JSONArray();
        for (State.Topic topic : state.topics) {
            if (!levels.isEmpty() && !levels.contains(3) || !types.isEmpty() && !types.contains(topic.type)) {
                continue;
            }
            JSONArray shown = new JSONArray();
            for (Object item : materials(me, topic.id)) {
                JSONObject material = (JSONObject) item;
                if (statuses.isEmpty() || statuses.contains(material.getIntValue("status"))) {
                    JSONObject view = new JSONObject();
                    view.put("contentId", material.getString("contentId"));
                    view.put("type", material.getIntValue("type"));
                    view.put("status", material.getIntValue("status"));
                    media(view, material.getIntValue("type"), material.getString("url"), false);
                    view.put("image", material.getString("url"));
                    shown.add(view);
                }
            }
            JSONObject theme = new JSONObject();
            theme.put("dicCategoryId", topic.id);
            theme.put("name", topic.name);
            theme.put("type", topic.type);
            theme.put("category", 3);
            theme.put("userSeduceMaterialViewList", shown);
            content.add(theme);
        }
        JSONObject json = ok();
        json.put("content", content);
        return json;
    }

    /** A material for a theme (categoryId): an upload's id, or a video path; at most five a theme. */
    private Object uploadMaterial(ApiServer.Call call) {
        State.Account me = call.me();
        State.Topic theme = null;
        for (State.Topic topic : state.topics) {
            if (topic.id == call.lng("categoryId")) {
                theme = topic;
            }
        }
        if (theme == null) {
            return error(-2, "主题不存在");
        }
        JSONArray list = materials(me, theme.id);
        if (list.size() >= MATERIALS) {
            return error(-3, "素材位已满，请删除后再上传。");
        }
        String url = call.str("path");
        for (Object id : call.list("mediaId")) {
            State.Upload upload = state.upload(id);
            url = upload != null ? upload.url : String.valueOf(id);
        }
        JSONObject material = new JSONObject();
        material.put("contentId", String.valueOf(state.nextId()));
        material.put("type", call.has("type") ? call.num("type") : theme.type);
        material.put("url", url);
        material.put("status", 0);
        list.add(material);
        return ok();
    }

    private Object deleteMaterial(ApiServer.Call call) {
        State.Account me = call.me();
        for (State.Topic topic : state.topics) {
            JSONArray list = materials(me, topic.id);
            for (int i = 0; i < list.size(); i++) {
                if (list.getJSONObject(i).getString("contentId").equals(call.str("contentId"))) {
                    list.remove(i);
                    return ok();
                }
            }
        }
        return error(-2, "素材不存在");
    }
}
