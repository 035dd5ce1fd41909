// Stand-in for the app's server: home and profiles. The users registered here as the home lists
// show them, follows and fans, likes, visitors, collections, the black list, search, popularity,
// and each user's space (profile, photos, its edits).
package example.api;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static example.api.ApiServer.error;
import static example.api.ApiServer.ok;
import static example.api.ApiServer.page;
import static example.api.ApiServer.slice;

final class Home {

    private static final int PAGE = 20;
    /** The popularity one exchange of the stick privilege costs, and how long the user stays on top. */
    private static final int STICK_COST = 100;
    private static final long STICK_TIME = 60 * 60 * 1000;

    private final State state;

    private Home(State state) {
        this.state = state;
    }

    static void register(ApiServer server) {
        Home h = new Home(server.state);
        server.on("/user/getTheCityUsers.gg", h::cityUsers);
        server.on("/person/searchUser.gg", h::searchUser);
        server.on("/user/getNineV2.gg", h::nine);
        server.on("/user/loginGuide.gg", h::loginGuide);
        server.on(h::follow, "/relationship/follow.gg", "/relationship/unfollow.gg");
        server.on("/user/batchFollow.gg", h::batchFollow);
        server.on("/relationship/followerCount.gg", h::followerCount);
        server.on("/relationship/followers.gg", h::followers);
        server.on("/relationship/followings.gg", h::followings);
        server.on("/relationship/friends.gg", h::friends);
        server.on("/relationship/followerInners.gg", h::followerInners);
        server.on("/user/getMyAllFans.gg", h::allFans);
        server.on("/space/getVisitorCount.gg", h::visitorCount);
        server.on("/space/getMyVisitor.gg", h::visitors);
        server.on("/relationship/getRelationshipStatus.gg", h::relationship);
        server.on("/relationship/modifyBlackList.gg", h::modifyBlackList);
        server.on("/space/saveBlackList.gg", h::saveBlackList);
        server.on("/space/delBlackList.gg", h::delBlackList);
        server.on("/space/getUserBlackList.gg", h::blackList);
        server.on("/love/likeSomeOne.gg", h::like);
        server.on("/space/collect.gg", h::collect);
        server.on("/space/cancelCollect.gg", h::cancelCollect);
        server.on(h::collections, "/space/getCollectMe.gg", "/space/getMeCollect.gg");
        server.on("/msg/getCollectNum.gg", h::collectNum);
        server.on("/popularity/getMyPopularity.gg", h::popularity);
        server.on("/popularity/exchangePrivilege.gg", h::exchangePrivilege);
        server.on("/space/getMeUserInfo.gg", h::meUserInfo);
        server.on("/space/getUserInfo1.gg", h::userInfo);
        server.on("/user/simpleInfo.gg", h::simpleInfo);
        server.on("/user/isOnline.gg", h::isOnline);
        server.on("/user/getUserBigIcon.gg", h::bigIcon);
        server.on("/user/getUserVipMark.gg", h::vipMark);
        server.on(h::updateUserInfo, "/space/updateUserInfo.gg", "/space/updateUserSign.gg",
                "/space/updateNewInfo.gg", "/space/putLocation.gg");
        server.on("/space/putSubtitle.gg", h::putSubtitle);
        server.on("/space/getUserSubtitle.gg", h::subtitles);
        server.on("/space/extendUserInfo.gg", h::extendUserInfo);
        server.on("/space/getILikeUserInfo.gg", h::iLike);
        server.on("/space/updateILikeUserInfo.gg", h::updateILike);
        server.on("/space/getUserTagList.gg", h::tags);
        server.on("/space/updateUserTag.gg", h::updateTags);
        server.on("/space/getMedalList.gg", h::medals);
        server.on(h::putAudioSign, "/space/putAudioSign.gg", "/female/space/putAudioSign.gg");
        server.on("/space/getUserVedio.gg", h::videos);
        server.on(h::userParam, "/space/getUserParam.gg", "/topic/getTopicList.gg");
        server.on("/space/interestedPerson.gg", h::interestedPerson);
        server.on(h::invite, "/space/sendInviteLetter.gg", "/space/invitePerfectInfo.gg", "/user/inviteUploadPhoto.gg");
        server.on(h::pairCondition, "/fastMatch/preCondition.gg", "/fastMatch/preConditionV1.gg");
        server.on(h::pairUsers, "/fastMatch/getUserList.gg", "/fastMatch/getUserListV1.gg", "/fastMatch/getUserStatus.gg");
        server.on("/score/score.gg", h::score);
        server.on(h::scores, "/score/getScore.gg", "/score/getByScore.gg");
        server.on("/user/setFavoriteTopic.gg", h::favoriteTopic);
        server.on("/cost/getAdv.gg", h::advert);
        server.on("/qa/answerTalkQA.gg", h::answerTalk);
        server.on("/qa/getUserTalkQa.gg", h::talkAnswers);
        server.on("/space/getUserAudioSign.gg", h::audioSign);
        server.on("/user/getCommendGirl.gg", h::commendGirl);
        server.on("/envGirl/onlineList.gg", h::onlineList);
        server.on("/msg/getVisitorList.gg", h::visitorMessages);
        server.on(h::tasks, "/popularity/getMyUndoneTasks.gg", "/popularity/getAllUserTasks.gg");
        server.on(h::interests, "/space/updateInterests.gg", "/space/putInterest.gg");
        server.on("/user/getPhotosV2.gg", h::photos);
        server.on("/female/space/putPhoto.gg", h::putPhoto);
        server.on("/user/delUserPhoto.gg", h::delPhoto);
        server.on("/space/photoPraise.gg", h::photoPraise);
        server.on("/space/isPhotoPraise.gg", h::isPhotoPraise);
    }

    // ---- lists of users ----

    /** The other users of the opposite sex that neither side has blocked, last active first. */
    private List<State.Account> others(State.Account me) {
        List<State.Account> list = new ArrayList<>();
        for (State.Account other : state.accounts.values()) {
            if (other != me && other.sex != me.sex && !blocked(me, other)) {
                list.add(other);
            }
        }
        list.sort(Comparator.comparingLong((State.Account a) -> a.activeTime).reversed());
        return list;
    }

    static boolean blocked(State.Account a, State.Account b) {
        return a.blacklist.containsKey(b.id) || b.blacklist.containsKey(a.id);
    }

    /** The home list: page 1 takes the time, later pages keep to the users active before it. */
    private Object cityUsers(ApiServer.Call call) {
        State.Account me = call.me();
        long commTime = call.lng("commTime") > 0 ? call.lng("commTime") : System.currentTimeMillis();
        List<JSONObject> users = new ArrayList<>();
        List<JSONObject> sticks = new ArrayList<>();
        for (State.Account other : others(me)) {
            if (other.regTime <= commTime) {
                users.add(other.json());
            }
            if (other.settings.getLongValue("stickUntil") > System.currentTimeMillis()) {
                sticks.add(other.json());
            }
        }
        int page = Math.max(call.num("page"), 1);
        JSONObject json = page("userList", users, (page - 1) * PAGE, PAGE);
        json.put("popularityList", sticks);
        json.put("commTime", commTime);
        return json;
    }

    /** Search: users of the other sex whose nickname or id holds the key word, when one is given. */
    private Object searchUser(ApiServer.Call call) {
        State.Account me = call.me();
        String key = call.has("keyWord") ? call.str("keyWord") : call.str("key");
        List<JSONObject> found = new ArrayList<>();
        for (State.Account other : others(me)) {
            if (key.isEmpty() || other.nickName().contains(key) || String.valueOf(other.id).equals(key)) {
                found.add(other.json());
            }
        }
        int size = call.size(PAGE);
        JSONObject content = slice("data", found, call.from(size), size);
        content.put("commonTime", System.currentTimeMillis());
        JSONObject json = ok();
        json.put("content", content);
        return json;
    }

    /** Up to nine users to follow at the end of sign-up. */
    private Object nine(ApiServer.Call call) {
        State.Account me = call.me();
        JSONArray list = new JSONArray();
        for (State.Account other : others(me)) {
            if (list.size() < 9 && !me.following.containsKey(other.id)) {
                list.add(other.json());
            }
        }
        JSONObject json = ok();
        json.put("list", list);
        json.put("showNum", list.size());
        return json;
    }

    /** The users to follow on the first login of the day: those not followed yet, checked. */
    private Object loginGuide(ApiServer.Call call) {
        State.Account me = call.me();
        JSONArray list = new JSONArray();
        for (State.Account other : others(me)) {
            if (list.size() < 9 && !me.following.containsKey(other.id)) {
                JSONObject user = other.json();
                user.put("video", false);
                user.put("honr", false);
                user.put("checked", true);
                list.add(user);
            }
        }
        JSONObject json = ok();
        json.put("list", list);
        json.put("showNum", list.size());
        return json;
    }

    // ---- follows ----

    private Object follow(ApiServer.Call call) {
        State.Account me = call.me();
        State.Account other = call.user("followerId");
        if (call.path.endsWith("/unfollow.gg")) {
            me.following.remove(other.id);
        } else {
            if (blocked(me, other)) {
                return error(-3, "对方已将你拉黑");
            }
            if (me.following.put(other.id, System.currentTimeMillis()) == null) {
                state.notify(other, me, "2", me.nickName() + "关注了你", group(0, "follow"));
            }
        }
        JSONObject json = ok();
        json.put("money", 0);
        json.put("isOnline", other.online() ? 1 : 0);
        json.put("fastMatchStatus", other.following.containsKey(me.id) ? 1 : 0);
        return json;
    }

    private Object batchFollow(ApiServer.Call call) {
        State.Account me = call.me();
        for (Object id : call.list("followIds")) {
            State.Account other = state.accounts.get(Long.parseLong(String.valueOf(id)));
            if (other != null && other != me && !blocked(me, other)
                    && me.following.put(other.id, System.currentTimeMillis()) == null) {
                state.notify(other, me, "2", me.nickName() + "关注了你", group(0, "follow"));
            }
        }
        return ok();
    }

    /** The ext of an interaction notification: its group (1: likes) and what it is about. */
    static JSONObject group(int group, String content) {
        JSONObject ext = new JSONObject();
        ext.put("group", group);
        ext.put("hasContent", 0);
        ext.put("content", content);
        return ext;
    }

    /** The users who follow me, newest first, with the time they followed. */
    private List<long[]> fans(State.Account me) {
        List<long[]> fans = new ArrayList<>();
        for (State.Account other : state.accounts.values()) {
            Long time = other.following.get(me.id);
            if (time != null) {
                fans.add(new long[]{other.id, time});
            }
        }
        fans.sort((a, b) -> Long.compare(b[1], a[1]));
        return fans;
    }

    /** How many followed me since the time given as score. */
    private Object followerCount(ApiServer.Call call) {
        State.Account me = call.me();
        int count = 0;
        for (long[] fan : fans(me)) {
            if (fan[1] > call.lng("score")) {
                count++;
            }
        }
        JSONObject json = ok();
        json.put("count", count);
        json.put("now", System.currentTimeMillis());
        return json;
    }

    /** My fans, page "score"; "fresh" marks those since lastTime, "friend" those I follow back. */
    private Object followers(ApiServer.Call call) {
        State.Account me = call.me();
        List<JSONObject> list = new ArrayList<>();
        for (long[] fan : fans(me)) {
            State.Account other = state.accounts.get(fan[0]);
            JSONObject item = new JSONObject();
            item.put("followUserView", brief(other));
            item.put("fresh", fan[1] > call.lng("lastTime") ? 1 : 0);
            item.put("friend", me.following.containsKey(other.id) ? 1 : 0);
            list.add(item);
        }
        int page = Math.max(call.num("score"), 1);
        JSONObject json = call.num("needPagination") == 1 ? page("followers", list, (page - 1) * PAGE, PAGE)
                : page("followers", list, 0, Integer.MAX_VALUE);
        json.put("fansCount", list.size());
        json.put("now", System.currentTimeMillis());
        return json;
    }

    private Object followings(ApiServer.Call call) {
        State.Account me = call.me();
        List<JSONObject> list = new ArrayList<>();
        for (Long id : State.newestFirst(me.following.keySet())) {
            State.Account other = state.accounts.get(id);
            JSONObject item = new JSONObject();
            item.put("followUserView", brief(other));
            item.put("friend", other.following.containsKey(me.id) ? 1 : 0);
            list.add(item);
        }
        return page("followings", list, (Math.max(call.num("pageNo"), 1) - 1) * PAGE, PAGE);
    }

    private Object friends(ApiServer.Call call) {
        State.Account me = call.me();
        List<JSONObject> list = new ArrayList<>();
        for (Long id : State.newestFirst(me.following.keySet())) {
            State.Account other = state.accounts.get(id);
            if (other.following.containsKey(me.id)) {
                list.add(brief(other));
            }
        }
        return page("friends", list, (Math.max(call.num("pageNo"), 1) - 1) * PAGE, PAGE);
    }

    /** The fans, each with whether I wrote to them and whether they have unread messages for me. */
    private Object followerInners(ApiServer.Call call) {
        State.Account me = call.me();
        List<JSONObject> list = new ArrayList<>();
        for (long[] fan : fans(me)) {
            State.Account other = state.accounts.get(fan[0]);
            JSONObject item = brief(other);
            boolean unread = false;
            String last = "";
            for (State.Message message : state.history(me.id, other.id)) {
                last = message.content;
                unread |= message.to == me.id && !message.read;
            }
            item.put("close", me.following.containsKey(other.id) ? 1 : 0);
            item.put("msgPrivilege", 1);
            item.put("interactiveWord", last);
            item.put("unRead", unread);
            list.add(item);
        }
        return page("followers", list, (Math.max(call.num("page"), 1) - 1) * PAGE, PAGE);
    }

    private Object allFans(ApiServer.Call call) {
        JSONArray ids = new JSONArray();
        for (long[] fan : fans(call.me())) {
            ids.add(fan[0]);
        }
        JSONObject json = ok();
        json.put("fans", ids);
        return json;
    }

    /** The short user view of the follow lists. */
    static JSONObject brief(State.Account user) {
        JSONObject json = user.json();
        json.put("purpose", "");
        json.put("vip", user.vipLevel);
        json.put("sincerity", 0);
        json.put("videoCertifyState", 0);
        return json;
    }

    // ---- visitors ----

    /** Visits since the time given. */
    private Object visitorCount(ApiServer.Call call) {
        State.Account me = call.me();
        int count = 0;
        for (Long time : me.visitors.values()) {
            if (time > call.lng("timestamp")) {
                count++;
            }
        }
        JSONObject json = ok();
        json.put("count", String.valueOf(count));
        return json;
    }

    private Object visitors(ApiServer.Call call) {
        State.Account me = call.me();
        List<Map.Entry<Long, Long>> visits = new ArrayList<>(me.visitors.entrySet());
        visits.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        JSONArray list = new JSONArray();
        for (Map.Entry<Long, Long> visit : visits) {
            JSONObject item = brief(state.accounts.get(visit.getKey()));
            item.put("visitTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(visit.getValue())));
            item.put("visitorTime", visit.getValue());
            list.add(item);
        }
        if (list.isEmpty()) {
            return error(-29, "暂无访客");
        }
        JSONObject json = ok();
        json.put("visitors", list);
        json.put("timestamp", System.currentTimeMillis());
        return json;
    }

    // ---- black list, likes, collections ----

    private Object relationship(ApiServer.Call call) {
        State.Account me = call.me();
        State.Account other = call.user("followerId");
        JSONObject json = ok();
        json.put("isBlackList", me.blacklist.containsKey(other.id) ? 1 : 0);
        json.put("isReport", reported(me, other) ? 1 : 0);
        return json;
    }

    /** Whether the user reported the other (the reports are kept as records). */
    private boolean reported(State.Account me, State.Account other) {
        for (JSONObject record : state.records) {
            JSONObject params = record.getJSONObject("params");
            String path = record.getString("path");
            if (record.getLongValue("userId") == me.id
                    && (path.equals("/relationship/modifyReportList.gg") && String.valueOf(other.id).equals(params.getString("followerId"))
                    || path.equals("/report/reportUser.gg") && String.valueOf(other.id).equals(params.getString("reportUserId")))) {
                return true;
            }
        }
        return false;
    }

    private Object modifyBlackList(ApiServer.Call call) {
        block(call.me(), call.user("followerId"), call.num("isBlackList") == 1);
        return ok();
    }

    private Object saveBlackList(ApiServer.Call call) {
        block(call.me(), call.user("blackUserId"), true);
        return ok();
    }

    private Object delBlackList(ApiServer.Call call) {
        block(call.me(), call.user("blackUserId"), false);
        return ok();
    }

    /** Blocking also ends the follows both ways. */
    private static void block(State.Account me, State.Account other, boolean on) {
        if (on) {
            me.blacklist.put(other.id, System.currentTimeMillis());
            me.following.remove(other.id);
            other.following.remove(me.id);
        } else {
            me.blacklist.remove(other.id);
        }
    }

    private Object blackList(ApiServer.Call call) {
        State.Account me = call.me();
        JSONArray list = new JSONArray();
        for (Long id : State.newestFirst(me.blacklist.keySet())) {
            State.Account other = state.accounts.get(id);
            JSONObject item = new JSONObject();
            item.put("blackUserId", String.valueOf(other.id));
            item.put("blackUserName", other.nickName());
            item.put("blackUserIcon", other.icon());
            item.put("blackUserAge", other.age());
            item.put("provinceName", "");
            item.put("cityName", "");
            list.add(item);
        }
        if (list.isEmpty()) {
            return error(-45, "黑名单为空");
        }
        JSONObject json = ok();
        json.put("userBlackListView", list);
        return json;
    }

    private Object like(ApiServer.Call call) {
        State.Account me = call.me();
        State.Account other = call.user("likedUserId");
        if (me.likes.put(other.id, System.currentTimeMillis()) == null) {
            state.notify(other, me, "2", me.nickName() + "喜欢了你", group(1, call.str("message")));
        }
        return ok();
    }

    private Object collect(ApiServer.Call call) {
        State.Account me = call.me();
        State.Account other = call.user("collectUserId");
        if (me.collected.containsKey(other.id)) {
            return error(-33, "已经收藏过了");
        }
        me.collected.put(other.id, System.currentTimeMillis());
        return ok();
    }

    private Object cancelCollect(ApiServer.Call call) {
        State.Account me = call.me();
        long id = call.has("collectUserId") ? call.lng("collectUserId") : call.lng("collectId");
        me.collected.remove(id);
        return ok();
    }

    /** getCollectMe: who collected me; getMeCollect: whom I collected. */
    private Object collections(ApiServer.Call call) {
        State.Account me = call.me();
        boolean mine = call.path.endsWith("getMeCollect.gg");
        List<JSONObject> list = new ArrayList<>();
        for (State.Account other : state.accounts.values()) {
            State.Account from = mine ? me : other;
            State.Account to = mine ? other : me;
            if (from != to && from.collected.containsKey(to.id)) {
                JSONObject item = new JSONObject();
                State.Account shown = mine ? to : from;
                item.put("collectId", String.valueOf(to.id));
                item.put("launchUserId", String.valueOf(from.id));
                item.put("collectUserId", String.valueOf(shown.id));
                item.put("collectNickName", shown.nickName());
                item.put("collectUserIcon", shown.icon());
                item.put("age", shown.age());
                item.put("provinceName", "");
                item.put("cityName", "");
                item.put("isCollect", me.collected.containsKey(shown.id) ? 1 : 0);
                list.add(item);
            }
        }
        int size = call.size(PAGE);
        return page("userViewList", list, call.from(size), size);
    }

    /** myFav 1: how many I collected; otherwise how many collected me. */
    private Object collectNum(ApiServer.Call call) {
        State.Account me = call.me();
        int total = 0;
        for (State.Account other : state.accounts.values()) {
            if (call.num("myFav") == 1 ? me.collected.containsKey(other.id) : other.collected.containsKey(me.id)) {
                total++;
            }
        }
        JSONObject json = ok();
        json.put("total", total);
        return json;
    }

    // ---- popularity ----

    /**
     * Popularity: one point for each fan, visitor and like, less what was spent on the stick
     * privilege; count is the number of users above me.
     */
    static int popularity(State state, State.Account user) {
        int points = user.visitors.size();
        for (State.Account other : state.accounts.values()) {
            points += other.following.containsKey(user.id) ? 1 : 0;
            points += other.likes.containsKey(user.id) ? 1 : 0;
        }
        return points - user.settings.getIntValue("popularitySpent");
    }

    private Object popularity(ApiServer.Call call) {
        State.Account me = call.me();
        int mine = popularity(state, me);
        int above = 0;
        for (State.Account other : state.accounts.values()) {
            if (other.sex == me.sex && popularity(state, other) > mine) {
                above++;
            }
        }
        JSONObject content = new JSONObject();
        content.put("poplarity", mine);
        content.put("count", above);
        JSONObject json = ok();
        json.put("content", content);
        return json;
    }

    /** Puts the user on top of the home lists for an hour, for STICK_COST popularity. */
    private Object exchangePrivilege(ApiServer.Call call) {
        State.Account me = call.me();
        if (popularity(state, me) < STICK_COST) {
            return error(-71, "人气值不足");
        }
        me.settings.put("popularitySpent", me.settings.getIntValue("popularitySpent") + STICK_COST);
        me.settings.put("stickUntil", System.currentTimeMillis() + STICK_TIME);
        return ok();
    }

    // ---- the space ----

    /** A user's space as UserView reads it, seen by viewer. */
    JSONObject userView(State.Account user, State.Account viewer) {
        JSONObject view = user.json();
        view.put("userId", String.valueOf(user.id));
        view.put("user_id_show", String.valueOf(user.id));
        view.put("age", String.valueOf(user.age()));
        JSONObject area = new JSONObject();
        area.put("provinceId", user.profile.getIntValue("provinceId"));
        area.put("cityId", user.profile.getIntValue("cityId"));
        view.put("area", area);
        JSONArray photos = new JSONArray();
        for (JSONObject photo : photos(user)) {
            JSONObject item = new JSONObject();
            item.put("photoId", photo.getString("_id"));
            item.put("smallPhotoUrl", photo.getString("imagePath"));
            item.put("bigPhotoUrl", photo.getString("imagePath"));
            item.put("praiseCount", photo.getJSONArray("praises").size());
            photos.add(item);
        }
        view.put("photoList", photos);
        view.put("visitNum", user.visitors.size());
        view.put("isCollect", viewer.collected.containsKey(user.id) ? 1 : 0);
        view.put("msgPrivilege", 1);
        view.put("alipaySign", 0);
        if (user == viewer) {
            view.put("mobileNo", user.phone);
            view.put("bei", user.beibi);
            view.put("password", user.password);
        }
        return view;
    }

    private Object meUserInfo(ApiServer.Call call) {
        State.Account me = call.me();
        JSONObject json = ok();
        json.put("userView", userView(me, me));
        json.put("visitNum", me.visitors.size());
        json.put("visitUnReadNum", 0);
        json.put("notesCount", 0);
        json.put("userQACount", 0);
        return json;
    }

    /** Another user's space: the look is kept as a visit and the user hears of it. */
    private Object userInfo(ApiServer.Call call) {
        State.Account me = call.me();
        State.Account user = call.user("lookUserId");
        if (user != me) {
            if (user.blacklist.containsKey(me.id)) {
                return error(-3, "对方已将你拉黑");
            }
            user.visitors.put(me.id, System.currentTimeMillis());
            state.notify(user, me, "2", me.nickName() + "看了你", group(0, "visit"));
        }
        JSONObject json = ok();
        json.put("userView", userView(user, me));
        json.put("msgPrivilege", 1);
        json.put("myUserInfoState", 1);
        return json;
    }

    private Object simpleInfo(ApiServer.Call call) {
        call.me();
        JSONObject json = ok();
        json.putAll(call.user("userId").json());
        return json;
    }

    private Object isOnline(ApiServer.Call call) {
        call.me();
        JSONObject json = ok();
        json.put("isOnline", call.user("userId").online() ? 1 : 0);
        return json;
    }

    private Object bigIcon(ApiServer.Call call) {
        State.Account me = call.me();
        State.Account user = call.num("isMe") == 1 || call.lng("userId") == 0 ? me : call.user("userId");
        JSONObject json = ok();
        json.put("bigUrl", user.icon());
        return json;
    }

    /** No one is VIP on the stand-in unless a test made them so. */
    private Object vipMark(ApiServer.Call call) {
        call.me();
        JSONArray list = new JSONArray();
        for (Object id : call.list("userIds")) {
            State.Account user = state.accounts.get(Long.parseLong(String.valueOf(id)));
            if (user != null) {
                JSONObject record = new JSONObject();
                record.put("userId", user.id);
                record.put("vipLevel", user.vipLevel);
                record.put("alipaySign", 0);
                record.put("expireTime", 0);
                list.add(record);
            }
        }
        JSONObject json = ok();
        json.put("list", list);
        return json;
    }

    /** Profile edits: each field sent is kept as sent (the birthday as a time). */
    private Object updateUserInfo(ApiServer.Call call) {
        State.Account me = call.me();
        for (Map.Entry<String, Object> field : call.params.entrySet()) {
            if (!field.getKey().equals("from") && !field.getKey().equals("fromPage")) {
                me.profile.put(field.getKey(), field.getValue());
            }
        }
        if (call.has("birthday")) {
            me.profile.put("birthday", Accounts.date(call.str("birthday")));
        }
        if (call.has("eductionId")) {
            me.profile.put("educationId", call.num("eductionId"));
        }
        JSONArray location = call.list("location");
        if (location.size() == 2) {
            me.longitude = location.getDoubleValue(0);
            me.latitude = location.getDoubleValue(1);
            me.profile.remove("location");
        }
        return ok();
    }

    private Object putSubtitle(ApiServer.Call call) {
        State.Account me = call.me();
        JSONArray subtitles = me.settings.getJSONArray("subtitles");
        if (subtitles == null) {
            subtitles = new JSONArray();
            me.settings.put("subtitles", subtitles);
        }
        JSONObject subtitle = new JSONObject();
        subtitle.put("subtitle", call.str("subtitle"));
        subtitles.add(0, subtitle);
        return ok();
    }

    private Object subtitles(ApiServer.Call call) {
        State.Account me = call.me();
        State.Account user = call.has("userId") ? call.user("userId") : me;
        JSONArray subtitles = user.settings.getJSONArray("subtitles");
        JSONObject json = ok();
        json.put("subtitleList", subtitles == null ? new JSONArray() : subtitles);
        return json;
    }

    private Object interests(ApiServer.Call call) {
        State.Account me = call.me();
        me.profile.put("interests", call.has("interestIds") ? call.list("interestIds") : call.list("interests"));
        return ok();
    }

    // ---- photos ----

    static List<JSONObject> photos(State.Account user) {
        List<JSONObject> list = new ArrayList<>();
        for (Object photo : user.profile.getJSONArray("photoList") == null ? new JSONArray() : user.profile.getJSONArray("photoList")) {
            list.add((JSONObject) photo);
        }
        return list;
    }

    private Object photos(ApiServer.Call call) {
        State.Account me = call.me();
        State.Account user = call.lng("userId") == 0 ? me : call.user("userId");
        JSONObject json = ok();
        json.put("photos", photos(user));
        json.put("myPhotosState", 1);
        return json;
    }

    private Object putPhoto(ApiServer.Call call) {
        State.Account me = call.me();
        if (call.files.isEmpty()) {
            return error(1002, "文件不存在");
        }
        JSONArray list = me.profile.getJSONArray("photoList");
        if (list == null) {
            list = new JSONArray();
            me.profile.put("photoList", list);
        }
        JSONArray urls = new JSONArray();
        for (State.Upload file : call.files) {
            JSONObject photo = new JSONObject();
            photo.put("_id", String.valueOf(file.id));
            photo.put("imagePath", file.url);
            photo.put("description", call.str("description"));
            photo.put("praises", new JSONArray());
            list.add(photo);
            urls.add(file.url);
        }
        JSONObject json = ok();
        json.put("urls", urls);
        json.put("url", urls.get(0));
        return json;
    }

    private Object delPhoto(ApiServer.Call call) {
        State.Account me = call.me();
        JSONArray list = me.profile.getJSONArray("photoList");
        if (list != null) {
            list.removeIf(photo -> call.str("photoId").equals(((JSONObject) photo).getString("_id")));
        }
        return ok();
    }

    private JSONObject photo(String photoId) {
        for (State.Account user : state.accounts.values()) {
            for (JSONObject photo : photos(user)) {
                if (photo.getString("_id").equals(photoId)) {
                    photo.put("owner", user.id);
                    return photo;
                }
            }
        }
        throw new ApiServer.Refusal(error(-2, "照片不存在"));
    }

    private Object photoPraise(ApiServer.Call call) {
        State.Account me = call.me();
        if (call.num("isIcon") == 1 || !call.has("photoId")) {
            State.Account owner = call.user("byPraiseUserId");
            state.notify(owner, me, "2", me.nickName() + "赞了你的头像", group(1, "icon"));
            return ok();
        }
        JSONObject photo = photo(call.str("photoId"));
        JSONArray praises = photo.getJSONArray("praises");
        if (!praises.contains(me.id)) {
            praises.add(me.id);
            state.notify(state.accounts.get(photo.getLongValue("owner")), me, "2", me.nickName() + "赞了你的照片",
                    group(1, photo.getString("imagePath")));
        }
        return ok();
    }

    private Object isPhotoPraise(ApiServer.Call call) {
        State.Account me = call.me();
        JSONObject json = ok();
        json.put("isPraise", photo(call.str("photoId")).getJSONArray("praises").contains(me.id) ? 1 : 0);
        return json;
    }

    // ---- more of the space ----

    private static final String[] CONSTELLATIONS = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座",
            "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座"};
    private static final int[] CONSTELLATION_STARTS = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};

    /** The constellation of a birthday. */
    static String constellation(long birthday) {
        if (birthday == 0) {
            return "";
        }
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.setTimeInMillis(birthday);
        int month = day.get(java.util.Calendar.MONTH);
        int index = day.get(java.util.Calendar.DAY_OF_MONTH) < CONSTELLATION_STARTS[month] ? month : (month + 1) % 12;
        return CONSTELLATIONS[index];
    }

    private static JSONArray interestsOf(State.Account user) {
        JSONArray interests = new JSONArray();
        for (Object id : user.profile.getJSONArray("interests") == null ? new JSONArray() : user.profile.getJSONArray("interests")) {
            JSONObject interest = new JSONObject();
            String text = String.valueOf(id).trim();
            interest.put("type", text.matches("\\d+") ? Integer.parseInt(text) : 0);
            interest.put("name", String.valueOf(id));
            interests.add(interest);
        }
        return interests;
    }

    /** The constellation, the interests (mine and the user's), the popularity and how well we match (common interests). */
    private Object extendUserInfo(ApiServer.Call call) {
        State.Account me = call.me();
        State.Account user = call.has("userId") ? call.user("userId") : me;
        JSONArray mine = interestsOf(me);
        JSONArray theirs = interestsOf(user);
        int common = 0;
        for (Object interest : theirs) {
            common += mine.contains(interest) ? 1 : 0;
        }
        JSONObject json = ok();
        json.put("constellations", constellation(user.profile.getLongValue("birthday")));
        json.put("interestList", mine);
        json.put("userInterestList", theirs);
        json.put("hotPoint", popularity(state, user));
        json.put("fatePoint", theirs.isEmpty() ? 0 : common * 100 / theirs.size());
        return json;
    }

    private Object iLike(ApiServer.Call call) {
        State.Account me = call.me();
        State.Account user = call.has("userId") && call.lng("userId") != 0 ? call.user("userId") : me;
        JSONObject like = new JSONObject();
        for (String key : new String[]{"figure", "character", "dressingStyle", "satisfied", "sexView"}) {
            String ids = user.settings.getString("iLike:" + key);
            like.put(key + "s", ids == null || ids.isEmpty() ? new JSONArray() : java.util.Arrays.asList(ids.split(",")));
        }
        JSONObject json = ok();
        json.put("likeUserInfo", like);
        return json;
    }

    private Object updateILike(ApiServer.Call call) {
        State.Account me = call.me();
        me.settings.put("iLike:figure", call.str("figureIds"));
        me.settings.put("iLike:character", call.str("characterIds"));
        me.settings.put("iLike:dressingStyle", call.str("dressingStyleIds"));
        me.settings.put("iLike:satisfied", call.str("satisfieds"));
        me.settings.put("iLike:sexView", call.str("sexViews"));
        return ok();
    }

    private Object tags(ApiServer.Call call) {
        State.Account me = call.me();
        JSONArray tags = me.settings.getJSONArray("tags");
        if (tags == null || tags.isEmpty()) {
            return error(-32, "暂无标签");
        }
        JSONObject json = ok();
        json.put("userTagViewList", tags);
        return json;
    }

    private Object updateTags(ApiServer.Call call) {
        State.Account me = call.me();
        JSONArray tags = call.list("userTagList");
        for (Object tag : tags) {
            ((JSONObject) tag).put("userId", me.id);
        }
        me.settings.put("tags", tags);
        me.profile.put("userTagViewList", tags);
        return ok();
    }

    /** What a user did: likes, dynamics, topic posts, visits and messages sent. */
    private Object medals(ApiServer.Call call) {
        State.Account me = call.me();
        State.Account user = call.has("seeUserId") ? call.user("seeUserId") : me;
        int dynamics = 0;
        int topicPosts = 0;
        for (State.Dynamic dynamic : state.dynamics) {
            if (dynamic.userId == user.id && !dynamic.deleted) {
                dynamics++;
                topicPosts += dynamic.topicId != 0 ? 1 : 0;
            }
        }
        int looks = 0;
        for (State.Account other : state.accounts.values()) {
            looks += other.visitors.containsKey(user.id) ? 1 : 0;
        }
        int sent = 0;
        for (State.Message message : state.messages) {
            sent += message.from == user.id ? 1 : 0;
        }
        JSONObject json = ok();
        json.put("isIdentityCard", user.profile.getIntValue("idcardStatus") == 1);
        json.put("likeUserCount", user.likes.size());
        json.put("sendNotesCount", dynamics);
        json.put("sendTopicCount", topicPosts);
        json.put("sendCommentCount", 0);
        json.put("lookUserCount", looks);
        json.put("qaCount", 0);
        json.put("scoreUserCount", 0);
        json.put("userLevel", 0);
        json.put("msgToNum", sent);
        return json;
    }

    /** The voice sign: the uploaded audio becomes the user's voice sign. */
    private Object putAudioSign(ApiServer.Call call) {
        State.Account me = call.me();
        if (call.files.isEmpty()) {
            return error(1002, "文件不存在");
        }
        State.Upload file = call.files.get(call.files.size() - 1);
        me.profile.put("voiceSign", file.url);
        me.profile.put("voiceSignTime", call.lng("time"));
        JSONObject json = ok();
        json.put("audioId", String.valueOf(file.id));
        json.put("fileLocation", file.url);
        return json;
    }

    /** A user's video dynamics. */
    private Object videos(ApiServer.Call call) {
        State.Account me = call.me();
        State.Account user = call.has("userId") ? call.user("userId") : me;
        JSONArray videos = new JSONArray();
        for (State.Dynamic dynamic : State.newestFirst(state.dynamics)) {
            if (dynamic.userId == user.id && !dynamic.deleted && dynamic.type == Dynamics.VIDEO && !dynamic.media.isEmpty()) {
                JSONObject video = new JSONObject();
                video.put("vedioPath", dynamic.media.getString(0));
                video.put("firstFramePath", dynamic.extra.getString("firstFramePath"));
                videos.add(video);
            }
        }
        JSONObject json = ok();
        json.put("vedios", videos);
        return json;
    }

    /** The topics to choose from (guid, name, desc). */
    private Object userParam(ApiServer.Call call) {
        call.me();
        JSONArray topics = new JSONArray();
        for (State.Topic topic : state.topics) {
            JSONObject item = new JSONObject();
            item.put("guid", topic.id);
            item.put("name", topic.name);
            item.put("desc", topic.description);
            topics.add(item);
        }
        JSONObject json = ok();
        json.put("topics", topics);
        return json;
    }

    /** Others who showed interest in a user (fans and visitors), up to six. */
    private Object interestedPerson(ApiServer.Call call) {
        State.Account me = call.me();
        State.Account user = call.user("lookUserId");
        JSONArray list = new JSONArray();
        for (State.Account other : state.accounts.values()) {
            if (list.size() < 6 && other != me && other != user
                    && (other.following.containsKey(user.id) || user.visitors.containsKey(other.id))) {
                JSONObject item = new JSONObject();
                item.put("userId", other.id);
                item.put("nickName", other.nickName());
                item.put("userIcon", other.icon());
                list.add(item);
            }
        }
        JSONObject json = ok();
        json.put("list", list);
        json.put("recReason", "");
        return json;
    }

    /** Asks a user to complete their space (an invite letter, or to fill in info): they are told. */
    private Object invite(ApiServer.Call call) {
        State.Account me = call.me();
        State.Account user = call.user(call.has("toUser") ? "toUser" : call.has("lookUserId") ? "lookUserId" : "userId");
        if (blocked(me, user)) {
            return error(-3, "对方已将你拉黑");
        }
        JSONObject ext = group(0, "invite");
        ext.put("inviteType", call.num("type"));
        state.notify(user, me, "2", me.nickName() + "邀请你完善资料", ext);
        JSONObject json = ok();
        json.put("list", new JSONArray());
        return json;
    }

    /** The women to recommend to a man: those of the home list not followed yet, up to nine. */
    private Object commendGirl(ApiServer.Call call) {
        State.Account me = call.me();
        JSONArray list = new JSONArray();
        JSONArray types = new JSONArray();
        for (State.Account other : others(me)) {
            if (list.size() < 9 && other.sex == 1 && !me.following.containsKey(other.id)) {
                list.add(other.json());
                types.add(0);
            }
        }
        JSONObject json = ok();
        json.put("commendGirl", list);
        json.put("userType", types);
        return json;
    }

    /** Which of the ids given are online. */
    private Object onlineList(ApiServer.Call call) {
        call.me();
        JSONArray online = new JSONArray();
        for (String id : call.str("ids").split(",")) {
            State.Account user = id.trim().matches("\\d+") ? state.accounts.get(Long.parseLong(id.trim())) : null;
            if (user != null && user.online()) {
                online.add(id.trim());
            }
        }
        JSONObject json = ok();
        json.put("list", online);
        return json;
    }

    /** The visitors as the message tab lists them; the call marks them read. */
    private Object visitorMessages(ApiServer.Call call) {
        State.Account me = call.me();
        long seen = me.settings.getLongValue("visitorsSeen");
        List<Map.Entry<Long, Long>> visits = new ArrayList<>(me.visitors.entrySet());
        visits.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        JSONArray list = new JSONArray();
        int unread = 0;
        for (Map.Entry<Long, Long> visit : visits) {
            State.Account visitor = state.accounts.get(visit.getKey());
            JSONObject item = new JSONObject();
            item.put("userId", String.valueOf(visitor.id));
            item.put("nickName", visitor.nickName());
            item.put("userIcon", visitor.icon());
            item.put("visitorTime", visit.getValue());
            item.put("isRead", visit.getValue() <= seen ? 1 : 0);
            unread += visit.getValue() > seen ? 1 : 0;
            list.add(item);
        }
        me.settings.put("visitorsSeen", System.currentTimeMillis());
        JSONObject json = ok();
        json.put("visitorViewList", list);
        json.put("visitAllNum", list.size());
        json.put("visitUnReadNum", unread);
        json.put("isVip", me.vipLevel > 0 ? 1 : 0);
        return json;
    }

    /** The stand-in sets no popularity tasks. */
    private Object tasks(ApiServer.Call call) {
        call.me();
        JSONObject json = ok();
        json.put("content", new JSONArray());
        return json;
    }

    // ---- speed pairing, scores ----

    /** What the user still lacks before speed pairing: an avatar, photos, interests. */
    private Object pairCondition(ApiServer.Call call) {
        State.Account me = call.me();
        JSONArray interests = me.profile.getJSONArray("interests");
        JSONObject json = ok();
        json.put("hasIcon", me.icon().isEmpty() ? 0 : 1);
        json.put("hasAlbum", photos(me).isEmpty() ? 0 : 1);
        json.put("hasFinishedInterests", interests == null || interests.isEmpty() ? 0 : 1);
        return json;
    }

    /** The cards of speed pairing: users of the other sex not followed yet (a right swipe follows). */
    private Object pairUsers(ApiServer.Call call) {
        State.Account me = call.me();
        JSONArray users = new JSONArray();
        for (State.Account other : others(me)) {
            if (users.size() < PAGE && !me.following.containsKey(other.id)) {
                users.add(userView(other, me));
            }
        }
        JSONObject json = ok();
        json.put("userList", users);
        return json;
    }

    private Object score(ApiServer.Call call) {
        State.Account me = call.me();
        State.Account user = call.user("scoreUserId");
        JSONObject scores = user.settings.getJSONObject("scores");
        if (scores == null) {
            scores = new JSONObject();
            user.settings.put("scores", scores);
        }
        JSONObject score = new JSONObject();
        score.put("score", call.num("score"));
        score.put("scoreTime", System.currentTimeMillis());
        scores.put(String.valueOf(me.id), score);
        return ok();
    }

    /** getScore: who scored me; getByScore: whom I scored. Newest first. */
    private Object scores(ApiServer.Call call) {
        State.Account me = call.me();
        boolean mine = call.path.endsWith("getScore.gg");
        List<JSONObject> list = new ArrayList<>();
        for (State.Account other : state.accounts.values()) {
            JSONObject scores = (mine ? me : other).settings.getJSONObject("scores");
            JSONObject score = scores == null ? null : scores.getJSONObject(String.valueOf((mine ? other : me).id));
            if (score != null) {
                JSONObject view = new JSONObject(score);
                view.put("nickName", other.nickName());
                view.put("userIcon", other.icon());
                list.add(view);
            }
        }
        list.sort((a, b) -> Long.compare(b.getLongValue("scoreTime"), a.getLongValue("scoreTime")));
        int size = call.size(PAGE);
        return page("scoreViewList", list, call.from(size), size);
    }

    private Object favoriteTopic(ApiServer.Call call) {
        call.me().settings.put("favoriteTopic", call.params);
        return ok();
    }

    /** The stand-in shows no adverts. */
    private Object advert(ApiServer.Call call) {
        call.me();
        return ok();
    }

    /** A user's answer to a talk question, kept by question (a new answer replaces the old). */
    private Object answerTalk(ApiServer.Call call) {
        State.Account me = call.me();
        JSONObject answers = me.settings.getJSONObject("talkAnswers");
        if (answers == null) {
            answers = new JSONObject(true);
            me.settings.put("talkAnswers", answers);
        }
        JSONObject answer = new JSONObject();
        answer.put("_id", me.id + ":" + call.str("questionId"));
        answer.put("questionId", call.str("questionId"));
        answer.put("question", call.str("question"));
        answer.put("answer", call.str("answer"));
        answers.put(call.str("questionId"), answer);
        JSONObject json = ok();
        json.put("content", answer);
        return json;
    }

    private Object talkAnswers(ApiServer.Call call) {
        State.Account me = call.me();
        State.Account user = call.has("uid") ? call.user("uid") : me;
        JSONObject answers = user.settings.getJSONObject("talkAnswers");
        JSONObject json = ok();
        json.put("content", answers == null ? new JSONArray() : new JSONArray(new ArrayList<>(answers.values())));
        return json;
    }

    private Object audioSign(ApiServer.Call call) {
        State.Account me = call.me();
        State.Account user = call.has("userId") ? call.user("userId") : me;
        JSONObject json = ok();
        json.put("voiceSign", user.profile.getString("voiceSign"));
        json.put("audioPath", user.profile.getString("voiceSign"));
        json.put("time", user.profile.getIntValue("voiceSignTime"));
        return json;
    }
}
