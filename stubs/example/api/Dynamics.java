// Stand-in for the app's server: dynamics and topics. Uploads of images, voice and video (served
// back at the URLs handed out), publishing a dynamic, a topic content or a note (it goes
// into the feeds at once), the feeds (all, mine, a user's, a topic's, the day's hottest, topic contents),
// the daily recommend cards with their questions, details, likes, paid greetings and deleting, the
// topics with their counts and who is online in them, and video certification with its red pack,
// and the music catalogue of the video editor.
package example.api;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

import static example.api.ApiServer.error;
import static example.api.ApiServer.ok;
import static example.api.ApiServer.slice;

final class Dynamics {

    static final int VIDEO = 1;
    static final int IMAGE = 2;
    static final int VOICE = 3;
    static final int GIFT_PHOTO = 8;
    private static final int PAGE = 20;
    /** The upload type of pictures for the user's album. */
    private static final int ALBUM = 2;
    /** The points of the red pack a video certification wins. */
    static final int CERTIFY_POINTS = 50;

    /**
     * The questions a greeting on a topic content or a recommended video may ask (qid: place + 1),
     * with their price in beibi.
     */
    private static final String[][] GREETINGS = {{"5", "你好，可以认识一下吗？"}, {"10", "视频是在哪里拍的？"},
            {"20", "周末有空一起出去玩吗？"}};

    private final State state;
    private final Messaging messaging;

    private Dynamics(State state) {
        this.state = state;
        this.messaging = new Messaging(state);
    }

    static void register(ApiServer server) {
        Dynamics d = new Dynamics(server.state);
        server.on("/upload/uploadImage.gg", d::uploadImage);
        server.on(d::uploadMedia, "/upload/uploadAudio.gg", "/upload/uploadVedio.gg");
        server.on("/upload", d::uploadVideo);
        server.on(d::publish, "/dynamic/putDynamic.gg", "/topic/putTopicContent.gg", "/topic/putTopicVideo.gg");
        server.on(d::note, "/recommend/sendNotes.gg", "/recommend/sendPhotoNotes.gg");
        server.on("/dynamic/getDynamicIndex.gg", d::index);
        server.on("/dynamic/getEveryDayDynamic.gg", d::hottest);
        server.on(d::feed, "/dynamic/getMyDynamics.gg", "/dynamic/getOtherDynamics.gg",
                "/dynamic/getDynamicListByTopic.gg");
        server.on("/dynamic/getDynamic.gg", d::detail);
        server.on(d::like, "/dynamic/likeDynamic.gg", "/topic/likeTopicContent.gg");
        server.on(d::delete, "/dynamic/delDynamicById.gg", "/topic/delTopicContentById.gg");
        server.on("/dynamic/getMyLikeDynamics.gg", d::likesOfMine);
        server.on("/topic/getDailyRecommendB2.gg", d::dailyRecommend);
        server.on("/topic/getDailyRecommendB2Q.gg", d::recommendQuestions);
        server.on(d::topics, "/dynamic/getTopicList.gg", "/dynamic/getListByTopicId.gg",
                "/topic/getAllTopic.gg", "/dynamic/getAllTopicAndCount.gg");
        server.on("/dynamic/getOnlineStatus.gg", d::onlineCount);
        server.on("/dynamic/getOnlineUserList.gg", d::onlineUsers);
        server.on(d::topicContents, "/topic/getDiscoverByTopic.gg", "/topic/getDiscoverByTopicLast.gg",
                "/topic/getIndexRecommend.gg", "/topic/getHomePageTopicContents.gg",
                "/topic/getTopicContentsLocal.gg", "/topic/getFollowingTopicContent.gg");
        server.on("/topic/getDiscoverIndex.gg", d::discoverIndex);
        server.on("/topic/getTopicContentDetail.gg", d::topicContentDetail);
        server.on("/topic/getTopicMsgQuestions.gg", d::greetings);
        server.on(d::greet, "/topic/sendTopicMsg.gg", "/msg/sayHiDayRecommend.gg");
        server.on("/topic/getMusicList.gg", d::musics);
        server.on("/user/uploadVideoCertify.gg", d::videoCertify);
        server.on("/gift/videoCertifyRecord.gg", d::videoCertifyRecords);
    }

    // ---- uploads ----

    /**
     * Pictures for a later dynamic or topic content (type 1, 11, 12, ...), or for the user's album
     * (type 2: they join it at once, as putPhoto adds them).
     */
    private Object uploadImage(ApiServer.Call call) {
        State.Account me = call.me();
        if (call.files.isEmpty()) {
            return error(1002, "文件不存在");
        }
        JSONArray album = me.profile.getJSONArray("photoList");
        if (call.num("type") == ALBUM && album == null) {
            album = new JSONArray();
            me.profile.put("photoList", album);
        }
        JSONArray urls = new JSONArray();
        for (State.Upload file : call.files) {
            urls.add(file.url);
            if (call.num("type") == ALBUM) {
                JSONObject photo = new JSONObject();
                photo.put("_id", String.valueOf(file.id));
                photo.put("imagePath", file.url);
                photo.put("description", "");
                photo.put("praises", new JSONArray());
                album.add(photo);
            }
        }
        JSONObject json = ok();
        json.put("content", urls);
        return json;
    }

    /** A voice or video file for a later dynamic: answered with its id. */
    private Object uploadMedia(ApiServer.Call call) {
        call.me();
        if (call.files.isEmpty()) {
            return error(1002, "文件不存在");
        }
        State.Upload file = call.files.get(call.files.size() - 1);
        file.time = call.lng("time");
        JSONObject content = new JSONObject();
        content.put("_id", String.valueOf(file.id));
        content.put("url", file.url);
        content.put("time", call.lng("time"));
        JSONObject json = ok();
        json.put("content", content);
        return json;
    }

    /** The video host's upload (vupload.example/upload): each file with its URL, length and size. */
    private Object uploadVideo(ApiServer.Call call) {
        if (call.files.isEmpty()) {
            return error(1002, "文件不存在");
        }
        JSONArray data = new JSONArray();
        for (State.Upload file : call.files) {
            JSONObject item = new JSONObject();
            item.put("guid", file.id);
            item.put("path", file.url);
            item.put("relativePath", file.url);
            item.put("playTime", call.lng("playTime"));
            item.put("width", call.num("width"));
            item.put("height", call.num("height"));
            data.add(item);
        }
        JSONObject json = ok();
        json.put("videoData", data);
        return json;
    }

    /** A media entry as sent: an upload id becomes its URL. */
    private String url(Object media) {
        State.Upload upload = state.upload(media);
        return upload != null ? upload.url : String.valueOf(media);
    }

    // ---- publishing ----

    /** putDynamic, putTopicContent and putTopicVideo: a new dynamic, in the feeds at once. */
    private Object publish(ApiServer.Call call) {
        State.Account me = call.me();
        State.Dynamic dynamic = new State.Dynamic();
        dynamic.id = state.nextId();
        dynamic.userId = me.id;
        dynamic.time = System.currentTimeMillis();
        dynamic.type = call.num("type");
        dynamic.content = call.str("contentDesc");
        for (Object media : call.list("media")) {
            dynamic.media.add(url(media));
            State.Upload upload = state.upload(media);
            if (upload != null && upload.time > 0) {
                dynamic.extra.put("time", upload.time);
            }
        }
        if (call.has("path")) {
            dynamic.type = VIDEO;
            dynamic.media.add(url(call.str("path")));
            dynamic.extra.put("firstFramePath", url(call.str("firstImagePath")));
            dynamic.extra.put("width", call.num("width"));
            dynamic.extra.put("height", call.num("height"));
            dynamic.extra.put("time", call.lng("time"));
        }
        if (dynamic.type == 0) {
            dynamic.type = IMAGE;
        }
        dynamic.tags = call.list("tag");
        State.Topic topic = topic(call.str("topicId"), call.str("topicName"), call.str("topicDesc"), dynamic.type, me);
        if (topic != null) {
            dynamic.topicId = topic.id;
            dynamic.topicName = topic.name;
        }
        state.dynamics.add(dynamic);
        JSONObject content = new JSONObject();
        content.put("type", dynamic.type);
        content.put("guid", dynamic.id);
        content.put("createTime", dynamic.time);
        JSONObject json = ok();
        json.put("content", content);
        return json;
    }

    /**
     * A note: its text alone (sendNotes), or with pictures and the text URL-encoded
     * (sendPhotoNotes). A photo dynamic of the user, in the feeds at once.
     */
    private Object note(ApiServer.Call call) {
        State.Account me = call.me();
        boolean photos = call.path.endsWith("/sendPhotoNotes.gg");
        if (photos && call.files.isEmpty()) {
            return error(1002, "文件不存在");
        }
        State.Dynamic dynamic = new State.Dynamic();
        dynamic.id = state.nextId();
        dynamic.userId = me.id;
        dynamic.time = System.currentTimeMillis();
        dynamic.type = IMAGE;
        dynamic.content = photos ? URLDecoder.decode(call.str("notesContent"), StandardCharsets.UTF_8) : call.str("notesContent");
        for (State.Upload file : call.files) {
            dynamic.media.add(file.url);
        }
        state.dynamics.add(dynamic);
        JSONObject json = ok();
        json.put("note", String.valueOf(dynamic.id));
        return json;
    }

    /** The topic of an id, or a new one of that name started by the user. */
    private State.Topic topic(String id, String name, String description, int type, State.Account by) {
        for (State.Topic topic : state.topics) {
            if (String.valueOf(topic.id).equals(id) || id.isEmpty() && topic.name.equals(name)) {
                return topic;
            }
        }
        if (name == null || name.isEmpty()) {
            return null;
        }
        State.Topic topic = new State.Topic();
        topic.id = state.nextId();
        topic.name = name;
        topic.description = description == null ? "" : description;
        topic.type = type;
        topic.creator = by.id;
        topic.time = System.currentTimeMillis();
        state.topics.add(topic);
        return topic;
    }

    // ---- feeds ----

    /** The dynamics a user may see that match, newest first. */
    private List<State.Dynamic> visible(State.Account me, Predicate<State.Dynamic> match) {
        List<State.Dynamic> list = new ArrayList<>();
        for (State.Dynamic dynamic : State.newestFirst(state.dynamics)) {
            State.Account owner = state.accounts.get(dynamic.userId);
            if (!dynamic.deleted && !Home.blocked(me, owner) && match.test(dynamic)) {
                list.add(dynamic);
            }
        }
        return list;
    }

    /** A dynamic as the feed beans read it (DynamicFeedBean, DynamicFeed, GetDynamicResponse.ContentBean). */
    private JSONObject json(State.Dynamic dynamic, State.Account viewer) {
        State.Account owner = state.accounts.get(dynamic.userId);
        JSONObject json = new JSONObject();
        json.put("guid", dynamic.id);
        json.put("userId", owner.id);
        json.put("topicId", dynamic.topicId);
        json.put("topicName", dynamic.topicName);
        json.put("type", dynamic.type);
        json.put("createTime", dynamic.time);
        json.put("contentDesc", dynamic.content);
        json.put("tag", String.join(",", dynamic.tags.toJavaList(String.class)));
        boolean locked = dynamic.type == GIFT_PHOTO && viewer.id != owner.id
                && !dynamic.extra.getJSONArray("unlocked").contains(viewer.id);
        json.put("lock", locked ? 1 : 0);
        json.put("isLike", dynamic.likes.containsKey(viewer.id) ? 1 : 0);
        json.put("likeCount", dynamic.likes.size());
        json.put("readCount", dynamic.extra.getIntValue("reads"));
        json.put("msgPrivilege", state.history(viewer.id, owner.id).isEmpty() ? 0 : 1);
        String first = dynamic.media.isEmpty() ? "" : dynamic.media.getString(0);
        if (dynamic.type == VIDEO) {
            JSONObject video = new JSONObject();
            video.put("url", first);
            video.put("firstFramePath", dynamic.extra.getString("firstFramePath"));
            json.put("video", video);
            json.put("bgImg", dynamic.extra.getString("firstFramePath"));
        } else if (dynamic.type == VOICE) {
            JSONObject audio = new JSONObject();
            audio.put("audioUrl", first);
            audio.put("audioDuration", dynamic.extra.getLongValue("time"));
            json.put("audio", audio);
        } else {
            json.put("images", dynamic.media);
            json.put("bgImg", first);
        }
        JSONObject user = owner.json();
        user.put("uid", String.valueOf(owner.id));
        user.put("city", "");
        user.put("fansCount", fans(owner));
        user.put("videoCertify", owner.profile.getIntValue("videoCertifyState") == 1);
        user.put("sincerity", false);
        user.put("weixin", !owner.weixinOpenId.isEmpty());
        json.put("userInfo", user);
        return json;
    }

    private int fans(State.Account user) {
        int fans = 0;
        for (State.Account other : state.accounts.values()) {
            fans += other.following.containsKey(user.id) ? 1 : 0;
        }
        return fans;
    }

    /** A feed page: content {data, hasNext, commonTime, specialTime}. */
    private JSONObject feedPage(ApiServer.Call call, State.Account me, List<State.Dynamic> dynamics) {
        long commonTime = call.lng("commonTime") > 0 ? call.lng("commonTime") : System.currentTimeMillis();
        List<JSONObject> data = new ArrayList<>();
        for (State.Dynamic dynamic : dynamics) {
            if (dynamic.time <= commonTime) {
                data.add(json(dynamic, me));
            }
        }
        int page = Math.max(call.num("page"), 1);
        JSONObject content = slice("data", data, (page - 1) * PAGE, PAGE);
        content.put("commonTime", commonTime);
        content.put("specialTime", commonTime);
        JSONObject json = ok();
        json.put("content", content);
        return json;
    }

    private Object index(ApiServer.Call call) {
        State.Account me = call.me();
        JSONObject json = feedPage(call, me, visible(me, d -> true));
        json.put("myVideoCertifyState", me.profile.containsKey("videoCertifyState") ? me.profile.getIntValue("videoCertifyState") : -1);
        return json;
    }

    /** The day's dynamics, most liked first. */
    private Object hottest(ApiServer.Call call) {
        State.Account me = call.me();
        long since = State.today();
        List<State.Dynamic> list = visible(me, d -> d.time >= since);
        list.sort((a, b) -> b.likes.size() - a.likes.size());
        JSONArray data = new JSONArray();
        for (State.Dynamic dynamic : list) {
            data.add(json(dynamic, me));
        }
        JSONObject content = new JSONObject();
        content.put("data", data);
        JSONObject json = ok();
        json.put("content", content);
        return json;
    }

    /** getMyDynamics, getOtherDynamics (uid) and getDynamicListByTopic (topicId). */
    private Object feed(ApiServer.Call call) {
        State.Account me = call.me();
        Predicate<State.Dynamic> match;
        if (call.path.endsWith("getMyDynamics.gg")) {
            match = d -> d.userId == me.id;
        } else if (call.path.endsWith("getOtherDynamics.gg")) {
            long uid = call.user("uid").id;
            match = d -> d.userId == uid;
        } else {
            long topicId = call.lng("topicId");
            match = d -> d.topicId == topicId;
        }
        List<State.Dynamic> list = visible(me, match);
        if (call.num("sort") == 1) {
            list.sort((a, b) -> b.likes.size() - a.likes.size());
        }
        return feedPage(call, me, list);
    }

    private State.Dynamic dynamic(ApiServer.Call call) {
        long id = call.has("dynamicid") ? call.lng("dynamicid") : call.lng("contentId");
        for (State.Dynamic dynamic : state.dynamics) {
            if (dynamic.id == id && !dynamic.deleted) {
                return dynamic;
            }
        }
        throw new ApiServer.Refusal(error(-2, "动态已删除"));
    }

    private Object detail(ApiServer.Call call) {
        State.Account me = call.me();
        State.Dynamic dynamic = dynamic(call);
        dynamic.extra.put("reads", dynamic.extra.getIntValue("reads") + 1);
        JSONObject json = ok();
        json.put("content", json(dynamic, me));
        json.put("isShowFirstFollow", 0);
        json.put("isShowFollowGetBei", 0);
        return json;
    }

    /** A like, once per user; the owner hears of it. */
    private Object like(ApiServer.Call call) {
        State.Account me = call.me();
        State.Dynamic dynamic = dynamic(call);
        if (dynamic.likes.put(me.id, System.currentTimeMillis()) == null && dynamic.userId != me.id) {
            JSONObject ext = Home.group(1, dynamic.content);
            ext.put("contentType", dynamic.type);
            ext.put("contentUrl", dynamic.media.isEmpty() ? "" : dynamic.media.getString(0));
            ext.put("dynamicId", String.valueOf(dynamic.id));
            state.notify(state.accounts.get(dynamic.userId), me, "220403", me.nickName() + "赞了你的动态", ext);
        }
        return ok();
    }

    private Object delete(ApiServer.Call call) {
        State.Account me = call.me();
        State.Dynamic dynamic = dynamic(call);
        if (dynamic.userId != me.id) {
            return error(-3, "只能删除自己的动态");
        }
        dynamic.deleted = true;
        return ok();
    }

    /** The dynamics I liked, with their owners, newest like first; lastTime gives those before it. */
    private Object likesOfMine(ApiServer.Call call) {
        State.Account me = call.me();
        List<JSONObject> data = new ArrayList<>();
        for (State.Dynamic dynamic : state.dynamics) {
            Long time = dynamic.likes.get(me.id);
            if (time == null || dynamic.deleted || call.lng("lastTime") > 0 && time >= call.lng("lastTime")) {
                continue;
            }
            State.Account owner = state.accounts.get(dynamic.userId);
            JSONObject item = new JSONObject();
            item.put("userId", String.valueOf(owner.id));
            item.put("likeUserId", String.valueOf(owner.id));
            item.put("nickName", owner.nickName());
            item.put("userIcon", owner.icon());
            item.put("age", String.valueOf(owner.age()));
            item.put("sex", String.valueOf(owner.sex));
            item.put("dynamicId", String.valueOf(dynamic.id));
            item.put("dynamicType", dynamic.type);
            item.put("likeTime", String.valueOf(time));
            item.put("likeDesc", dynamic.content);
            item.put("msgPrivilege", state.history(me.id, owner.id).isEmpty() ? 0 : 1);
            data.add(item);
        }
        data.sort((a, b) -> Long.compare(b.getLongValue("likeTime"), a.getLongValue("likeTime")));
        JSONObject content = slice("data", data, 0, PAGE);
        JSONArray page = content.getJSONArray("data");
        // The next page starts before the oldest like of this one.
        content.put("commonTime", page.isEmpty() ? call.lng("lastTime")
                : page.getJSONObject(page.size() - 1).getLongValue("likeTime"));
        JSONObject json = ok();
        json.put("content", content);
        return json;
    }

    /** The day's recommended women: each one's newest video, as a card (the home carousel). */
    private Object dailyRecommend(ApiServer.Call call) {
        State.Account me = call.me();
        List<Long> seen = new ArrayList<>();
        JSONArray data = new JSONArray();
        for (State.Dynamic dynamic : visible(me, d -> d.type == VIDEO)) {
            State.Account owner = state.accounts.get(dynamic.userId);
            if (owner.sex == 1 && owner != me && !seen.contains(owner.id)) {
                seen.add(owner.id);
                JSONObject card = new JSONObject();
                card.put("uid", owner.id);
                card.put("userName", owner.nickName());
                card.put("icon", owner.icon());
                card.put("age", owner.age());
                card.put("reason", dynamic.content);
                card.put("cid", dynamic.id);
                card.put("url", dynamic.media.getString(0));
                card.put("firstFramePath", dynamic.extra.getString("firstFramePath"));
                data.add(card);
            }
        }
        JSONObject content = new JSONObject();
        content.put("data", data);
        JSONObject json = ok();
        json.put("content", content);
        return json;
    }

    // ---- topics ----

    /** The topics (of a type, when one is asked), each with the number of its dynamics. */
    private Object topics(ApiServer.Call call) {
        State.Account me = call.me();
        JSONArray list = new JSONArray();
        for (State.Topic topic : state.topics) {
            if (call.num("type") != 0 && topic.type != call.num("type")) {
                continue;
            }
            JSONObject item = new JSONObject();
            item.put("topicId", topic.id);
            item.put("topicName", topic.name);
            item.put("topicContent", topic.description);
            item.put("topicDesc", topic.description);
            item.put("topicType", topic.type);
            item.put("topicCount", visible(me, d -> d.topicId == topic.id).size());
            item.put("isLog", false);
            list.add(item);
        }
        JSONObject json = ok();
        json.put("list", list);
        return json;
    }

    /** The users who posted in a topic. */
    private List<State.Account> posters(State.Account me, long topicId) {
        List<State.Account> users = new ArrayList<>();
        for (State.Dynamic dynamic : visible(me, d -> d.topicId == topicId)) {
            State.Account owner = state.accounts.get(dynamic.userId);
            if (!users.contains(owner)) {
                users.add(owner);
            }
        }
        return users;
    }

    private Object onlineCount(ApiServer.Call call) {
        State.Account me = call.me();
        int count = 0;
        for (State.Account user : posters(me, call.lng("topicId"))) {
            count += user.online() ? 1 : 0;
        }
        JSONObject json = ok();
        json.put("count", count);
        return json;
    }

    private Object onlineUsers(ApiServer.Call call) {
        State.Account me = call.me();
        List<JSONObject> data = new ArrayList<>();
        for (State.Account user : posters(me, call.lng("topicId"))) {
            if (user.online()) {
                JSONObject item = new JSONObject();
                item.put("userId", String.valueOf(user.id));
                item.put("nickName", user.nickName());
                item.put("userIcon", user.icon());
                item.put("follow", me.following.containsKey(user.id));
                data.add(item);
            }
        }
        JSONObject content = slice("data", data, (Math.max(call.num("page"), 1) - 1) * PAGE, PAGE);
        JSONObject json = ok();
        json.put("content", content);
        return json;
    }

    /** A topic content as TopicContentFeed reads it. */
    private JSONObject contentFeed(State.Dynamic dynamic) {
        State.Account owner = state.accounts.get(dynamic.userId);
        JSONObject item = new JSONObject();
        item.put("cid", dynamic.id);
        item.put("uid", String.valueOf(owner.id));
        item.put("icon", owner.icon());
        item.put("gender", owner.sex);
        item.put("topicId", dynamic.topicId);
        item.put("topicName", dynamic.topicName);
        item.put("type", dynamic.type);
        item.put("firstFramePath", dynamic.type == VIDEO ? dynamic.extra.getString("firstFramePath")
                : dynamic.media.isEmpty() ? "" : dynamic.media.getString(0));
        item.put("width", dynamic.extra.getIntValue("width"));
        item.put("height", dynamic.extra.getIntValue("height"));
        item.put("likeCount", dynamic.likes.size());
        item.put("createTime", dynamic.time);
        item.put("online", owner.online());
        return item;
    }

    /**
     * The topic-content feeds: of a topic (topicId), of the topic my newest notice of a type
     * names (notifyId), of a user (uid), of the users I follow, or all; newest first.
     */
    private Object topicContents(ApiServer.Call call) {
        State.Account me = call.me();
        Predicate<State.Dynamic> match = d -> d.topicId != 0;
        if (call.has("topicId")) {
            long topicId = call.lng("topicId");
            match = d -> d.topicId == topicId;
        } else if (call.has("notifyId")) {
            long topicId = 0;
            for (State.Notice notice : state.notices) {
                if (notice.to == me.id && notice.type.equals(call.str("notifyId"))) {
                    topicId = notice.ext.getLongValue("topicId");
                }
            }
            long noticed = topicId;
            match = d -> d.topicId == noticed;
        } else if (call.has("uid")) {
            long uid = call.lng("uid");
            match = d -> d.userId == uid;
        } else if (call.path.endsWith("getFollowingTopicContent.gg")) {
            match = d -> d.topicId != 0 && me.following.containsKey(d.userId);
        }
        List<JSONObject> data = new ArrayList<>();
        for (State.Dynamic dynamic : visible(me, match)) {
            data.add(contentFeed(dynamic));
        }
        JSONObject content = slice("data", data, (Math.max(call.num("page"), 1) - 1) * PAGE, PAGE);
        content.put("newCount", 0);
        JSONObject json = ok();
        json.put("content", content);
        return json;
    }

    /** The newest content of each topic. */
    private Object discoverIndex(ApiServer.Call call) {
        State.Account me = call.me();
        JSONArray content = new JSONArray();
        for (State.Topic topic : state.topics) {
            List<State.Dynamic> list = visible(me, d -> d.topicId == topic.id);
            if (!list.isEmpty()) {
                content.add(contentFeed(list.get(0)));
            }
        }
        JSONObject json = ok();
        json.put("content", content);
        return json;
    }

    private Object topicContentDetail(ApiServer.Call call) {
        State.Account me = call.me();
        State.Dynamic dynamic = dynamic(call);
        State.Account owner = state.accounts.get(dynamic.userId);
        JSONObject user = new JSONObject();
        user.put("uid", owner.id);
        user.put("nickName", owner.nickName());
        user.put("userIcon", owner.icon());
        user.put("sex", owner.sex);
        user.put("age", owner.age());
        user.put("province", owner.place()[0]);
        user.put("city", owner.place()[1]);
        JSONArray media = new JSONArray();
        for (Object url : dynamic.media) {
            JSONObject item = new JSONObject();
            item.put("url", url);
            item.put("firstFramePath", dynamic.extra.getString("firstFramePath"));
            media.add(item);
        }
        JSONObject content = new JSONObject();
        content.put("topicUserInfo", user);
        content.put("type", dynamic.type);
        content.put("topicId", dynamic.topicId);
        content.put("topicName", dynamic.topicName);
        content.put("contentDesc", dynamic.content);
        content.put("msgprivilege", Home.blocked(me, owner) || state.history(me.id, owner.id).isEmpty() ? 0 : 1);
        content.put("mediaList", media);
        JSONObject json = ok();
        json.put("content", content);
        return json;
    }

    /** The questions a greeting may ask, by price, and my beibi. */
    private Object greetings(ApiServer.Call call) {
        State.Account me = call.me();
        JSONObject data = new JSONObject(true);
        for (int i = 0; i < GREETINGS.length; i++) {
            JSONObject question = new JSONObject();
            question.put("qid", i + 1);
            question.put("content", GREETINGS[i][1]);
            data.put(GREETINGS[i][0], new JSONArray(Collections.singletonList(question)));
        }
        JSONObject json = ok();
        json.put("baseInfo", Collections.singletonMap("beibi", me.beibi));
        json.put("content", Collections.singletonMap("data", data));
        return json;
    }

    /** The questions on a recommended video (a card of the home carousel), their prices for me, and my beibi. */
    private Object recommendQuestions(ApiServer.Call call) {
        State.Account me = call.me();
        dynamic(call);
        JSONArray content = new JSONArray();
        JSONArray bill = new JSONArray();
        for (String[] question : GREETINGS) {
            content.add(question[1]);
            bill.add(price(me, question));
        }
        JSONObject json = ok();
        json.put("content", content);
        json.put("bill", bill);
        json.put("myBill", me.beibi);
        return json;
    }

    /** A man pays a question's price; a woman asks for free. */
    private static int price(State.Account me, String[] question) {
        return me.sex == 0 ? Integer.parseInt(question[0]) : 0;
    }

    /**
     * A greeting on a topic content or a recommended video (questionId, or question for the
     * video): a man pays the question's price (-71 when his beibi is short), and the content's
     * owner gets the question as a message.
     */
    private Object greet(ApiServer.Call call) {
        State.Account me = call.me();
        State.Account owner = state.accounts.get(dynamic(call).userId);
        String[] question = GREETINGS[call.num(call.has("questionId") ? "questionId" : "question") - 1];
        int price = price(me, question);
        if (me.beibi < price) {
            return error(-71, "贝币不足");
        }
        me.beibi -= price;
        messaging.send(me, owner, null, question[1], null);
        JSONObject json = ok();
        json.put("baseInfo", Collections.singletonMap("beibi", me.beibi));
        return json;
    }

    // ---- video certification ----

    /**
     * A certification video (fromPage 1: the pair's): the stand-in reviews it as it arrives, so
     * the user is certified at once and, the first time, wins the red pack's points.
     */
    private Object videoCertify(ApiServer.Call call) {
        State.Account me = call.me();
        if (!call.has("path")) {
            return error(1002, "文件不存在");
        }
        String key = call.num("fromPage") == 1 ? "pairVideoCertifyState" : "videoCertifyState";
        if (me.profile.getIntValue(key) != 1) {
            me.profile.put(key, 1);
            me.profile.put(key + "Time", System.currentTimeMillis());
            Money.pointLog(me, "视频认证红包", "视频认证通过", CERTIFY_POINTS);
        }
        me.profile.put(key + "Video", url(call.str("path")));
        return ok();
    }

    /** Who won a certification red pack, newest first. */
    private Object videoCertifyRecords(ApiServer.Call call) {
        call.me();
        List<State.Account> certified = new ArrayList<>();
        for (State.Account user : state.accounts.values()) {
            if (user.profile.getIntValue("videoCertifyState") == 1) {
                certified.add(user);
            }
        }
        certified.sort((a, b) -> Long.compare(b.profile.getLongValue("videoCertifyStateTime"),
                a.profile.getLongValue("videoCertifyStateTime")));
        JSONArray records = new JSONArray();
        for (State.Account user : certified) {
            JSONObject record = new JSONObject();
            record.put("nickName", user.nickName());
            record.put("point", CERTIFY_POINTS);
            records.add(record);
        }
        JSONObject json = ok();
        json.put("redPackRecords", records);
        return json;
    }

    // ---- music ----

    /** A page (mPage, size) of the video editor's music catalogue. */
    private Object musics(ApiServer.Call call) {
        call.me();
        int size = call.num("size") > 0 ? call.num("size") : PAGE;
        JSONObject json = ok();
        json.put("content", slice("content", state.musics, (Math.max(call.num("mPage"), 1) - 1) * size, size)
                .getJSONArray("content"));
        return json;
    }
}
