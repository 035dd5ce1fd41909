// Stand-in for the app's server: home and profiles. The users registered here as the home lists
// show them, follows and fans, likes, visitors, collections, the black list, search, popularity,
// and each user's space (profile, photos, its edits).
package example.api;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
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
        server.on("/person/getFilterParam.gg", h::filterParam);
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
        server.on("/user/getUndoneUserTask.gg", h::undoneTalk);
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
        server.on("/plugin/groupMsg/specialTime.gg", h::groupSpareTime);
        server.on("/plugin/groupMsg/infiniteGroup.gg", h::groupPay);
        server.on("/plugin/groupMsg/generalSend.gg", h::groupSend);
        server.on("/plugin/groupMsg/getTodaygroupMsgCount.gg", h::groupTodayCount);
        server.on("/plugin/groupMsg/getHistory.gg", h::groupHistory);
        server.on("/plugin/groupMsg/getPostcard.gg", h::groupPostcard);
        server.on("/plugin/groupMsg/unselectList.gg", h::groupUnselected);
        server.on("/plugin/groupMsg/grab.gg", h::groupGrab);
        server.on("/plugin/groupMsg/reply.gg", h::groupReply);
        server.on("/plugin/beautifulDate/getCountdown.gg", h::dateCountdown);
        server.on("/plugin/beautifulDate/getSendCount.gg", h::dateSendCount);
        server.on("/plugin/beautifulDate/sendDate.gg", h::dateSend);
        server.on("/plugin/beautifulDate/getBeautifulDateIndex.gg", h::dateIndex);
        server.on("/plugin/beautifulDate/getMyBeautifulDateHistory.gg", h::dateHistory);
        server.on("/plugin/beautifulDate/getNewDateCount.gg", h::dateNewCount);
        server.on("/plugin/beautifulDate/likeBeautifulDate.gg", h::dateLike);
        server.on("/plugin/beautifulDate/responseBeautifulDate.gg", h::dateResponse);
        server.on("/plugin/beautifulDate/sendDiary.gg", h::dateDiary);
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

    /**
     * Search: users of the other sex whose nickname or id holds the key word, when one is given,
     * and who meet each filter sent (age, figure, occupation, interests, character, district).
     */
    private Object searchUser(ApiServer.Call call) {
        State.Account me = call.me();
        String key = call.has("keyWord") ? call.str("keyWord") : call.str("key");
        List<JSONObject> found = new ArrayList<>();
        for (State.Account other : others(me)) {
            if ((key.isEmpty() || other.nickName().contains(key) || String.valueOf(other.id).equals(key))
                    && matches(call, me, other)) {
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

    /** Whether the user meets the search filters the request sends. */
    private static boolean matches(ApiServer.Call call, State.Account me, State.Account user) {
        if (call.has("minAge") && (user.age() < call.num("minAge") || user.age() > call.num("maxAge"))) {
            return false;
        }
        if (call.has("statureId") && user.profile.getIntValue("figureId") != call.num("statureId")) {
            return false;
        }
        if (call.has("occupationId") && user.profile.getIntValue("occupationId") != call.num("occupationId")) {
            return false;
        }
        if (call.has("characterExtId") && user.profile.getIntValue("characterExtId") != call.num("characterExtId")) {
            return false;
        }
        if (call.has("instestIds")) {
            JSONArray interests = user.profile.getJSONArray("interests");
            boolean common = false;
            for (String id : call.str("instestIds").split("&")) {
                common |= interests != null && interests.stream().anyMatch(i -> String.valueOf(i).equals(id));
            }
            if (!common) {
                return false;
            }
        }
        int district = call.num("districtId");
        if (district == 1 && user.profile.getIntValue("provinceId") != me.profile.getIntValue("provinceId")) {
            return false;
        }
        return district != 2 || user.profile.getIntValue("cityId") == me.profile.getIntValue("cityId");
    }

    /** The options of the search filters; the flags tell whether my profile has what each filter compares. */
    private Object filterParam(ApiServer.Call call) {
        State.Account me = call.me();
        JSONArray interests = me.profile.getJSONArray("interests");
        JSONObject json = ok();
        json.put("isStature", me.profile.getIntValue("figureId") > 0);
        json.put("isInstest", interests != null && !interests.isEmpty());
        json.put("isOccupation", me.profile.getIntValue("occupationId") > 0);
        json.put("statures", options(FIGURES));
        json.put("instests", options(INTERESTS));
        json.put("charactersExtOptions", options(CHARACTERS));
        json.put("districtOptions", options(DISTRICTS));
        return json;
    }

    /** The figures, interests, characters and districts the search filters offer, with ids from 1. */
    private static final String[] FIGURES = {"苗条", "匀称", "高挑", "丰满", "健壮"};
    static final String[] INTERESTS = {"旅行", "美食", "电影", "音乐", "运动", "读书", "摄影", "游戏"};
    private static final String[] CHARACTERS = {"温柔", "幽默", "成熟", "阳光", "体贴"};
    /** 1: my province, 2: my city, 3: anywhere. */
    private static final String[] DISTRICTS = {"同省", "同城", "不限"};

    static JSONArray options(String[] names) {
        JSONArray list = new JSONArray();
        for (int i = 0; i < names.length; i++) {
            JSONObject option = new JSONObject();
            option.put("id", i + 1);
            option.put("name", names[i]);
            list.add(option);
        }
        return list;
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

    /**
     * My fans; "fresh" marks those since lastTime, "friend" those I follow back. "score" is the
     * page (MyFansListFragment) or a time (FansListProvider sends now): the fans up to it.
     */
    private Object followers(ApiServer.Call call) {
        State.Account me = call.me();
        // A page is an int; a time in milliseconds is past them.
        boolean byTime = call.lng("score") > Integer.MAX_VALUE;
        List<JSONObject> list = new ArrayList<>();
        for (long[] fan : fans(me)) {
            if (byTime && fan[1] > call.lng("score")) {
                continue;
            }
            State.Account other = state.accounts.get(fan[0]);
            JSONObject item = new JSONObject();
            item.put("followUserView", brief(other));
            item.put("fresh", fan[1] > call.lng("lastTime") ? 1 : 0);
            item.put("friend", me.following.containsKey(other.id) ? 1 : 0);
            list.add(item);
        }
        int page = byTime ? 1 : Math.max(call.num("score"), 1);
        JSONObject json = call.num("needPagination") == 1 ? page("followers", list, (page - 1) * PAGE, PAGE)
                : page("followers", list, 0, Integer.MAX_VALUE);
        json.put("fansCount", fans(me).size());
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
            item.put("msgPrivilege", state.history(me.id, other.id).isEmpty() ? 0 : 1);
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
        json.put("vip", user.vipLevel);
        json.put("sincerity", 0);
        json.put("videoCertifyState", user.profile.getIntValue("videoCertifyState"));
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

    /** The visits since the time given (the app keeps the earlier ones); -29 when no one ever visited. */
    private Object visitors(ApiServer.Call call) {
        State.Account me = call.me();
        List<Map.Entry<Long, Long>> visits = new ArrayList<>(me.visitors.entrySet());
        visits.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        JSONArray list = new JSONArray();
        for (Map.Entry<Long, Long> visit : visits) {
            if (visit.getValue() <= call.lng("timestamp")) {
                continue;
            }
            JSONObject item = brief(state.accounts.get(visit.getKey()));
            item.put("visitTime", String.valueOf(visit.getValue()));
            item.put("visitorTime", visit.getValue());
            list.add(item);
        }
        if (visits.isEmpty()) {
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
        // The app adds "座" itself.
        view.put("constellation", constellation(user.profile.getLongValue("birthday")).replace("座", ""));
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
        view.put("interests", Spaces.interests(user.profile.getJSONArray("interests")));
        view.put("visitNum", user.visitors.size());
        view.put("isCollect", viewer.collected.containsKey(user.id) ? 1 : 0);
        view.put("msgPrivilege", state.history(viewer.id, user.id).isEmpty() ? 0 : 1);
        view.put("alipaySign", 0);
        view.put("weixinStatus", user.weixinOpenId.isEmpty() ? 0 : 1);
        if (user == viewer) {
            view.put("mobileNo", user.phone);
            view.put("bei", user.beibi);
            view.put("password", user.password);
        }
        return view;
    }

    /** A space's counts: the user's dynamics (notes) and talk answers. */
    private JSONObject spaceCounts(State.Account user) {
        JSONObject json = ok();
        json.put("notesCount", state.dynamics.stream().filter(d -> d.userId == user.id && !d.deleted).count());
        JSONObject answers = user.settings.getJSONObject("talkAnswers");
        json.put("userQACount", answers == null ? 0 : answers.size());
        return json;
    }

    /** My space, with the visits since the message tab listed them. */
    private Object meUserInfo(ApiServer.Call call) {
        State.Account me = call.me();
        JSONObject json = spaceCounts(me);
        json.put("userView", userView(me, me));
        json.put("visitNum", me.visitors.size());
        json.put("visitUnReadNum", me.visitors.values().stream().filter(t -> t > me.settings.getLongValue("visitorsSeen")).count());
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
        JSONObject json = spaceCounts(user);
        json.put("userView", userView(user, me));
        json.put("msgPrivilege", state.history(me.id, user.id).isEmpty() ? 0 : 1);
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
        // The app sends 0 for every field it leaves as it is.
        for (Map.Entry<String, Object> field : call.params.entrySet()) {
            boolean unchanged = field.getValue() instanceof Number && ((Number) field.getValue()).doubleValue() == 0;
            if (!field.getKey().equals("from") && !field.getKey().equals("fromPage") && !unchanged) {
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
        // The app joins the ids with "&".
        String ids = call.has("interestIds") ? call.str("interestIds") : call.str("interests");
        me.profile.put("interests", ids.startsWith("[") ? call.list(call.has("interestIds") ? "interestIds" : "interests")
                : new JSONArray(new ArrayList<>(java.util.Arrays.asList(ids.isEmpty() ? new String[0] : ids.split("[&,]")))));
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
        // Whether the one who looks has photos of her own.
        json.put("myPhotosState", photos(me).isEmpty() ? 0 : 1);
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
            state.notify(owner, me, "220404", me.nickName() + "赞了你的头像", group(1, "icon"));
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

    /** What a user did: likes, dynamics, topic posts, visits, talk answers, scores got and messages sent. */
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
        JSONObject answers = user.settings.getJSONObject("talkAnswers");
        JSONObject scores = user.settings.getJSONObject("scores");
        json.put("sendCommentCount", 0);
        json.put("lookUserCount", looks);
        json.put("qaCount", answers == null ? 0 : answers.size());
        json.put("scoreUserCount", scores == null ? 0 : scores.size());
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

    /** The notice of an invitation to fill in info, by its type: 1 photos, 4 info, 5 video and 6 WeChat certification. */
    private static final Map<Integer, String> INVITES = Map.of(1, "220701", 4, "220702", 5, "220703", 6, "220704");

    /**
     * Asks a user to complete their space: they are told. An invite letter's type is its notice's
     * own, and the notice shows the icons of all who sent her one of that type; a photo invite is
     * of type 1.
     */
    private Object invite(ApiServer.Call call) {
        State.Account me = call.me();
        State.Account user = call.user(call.has("toUser") ? "toUser" : call.has("lookUserId") ? "lookUserId" : "userId");
        if (blocked(me, user)) {
            return error(-3, "对方已将你拉黑");
        }
        JSONObject ext = group(0, "invite");
        ext.put("inviteType", call.num("type"));
        String type = INVITES.get(call.path.endsWith("/inviteUploadPhoto.gg") ? 1 : call.num("type"));
        if (call.path.endsWith("/sendInviteLetter.gg")) {
            type = String.valueOf(call.num("type"));
            JSONArray icons = new JSONArray();
            for (State.Notice notice : state.notices) {
                if (notice.to == user.id && notice.type.equals(type)) {
                    icons.add(state.accounts.get(notice.from).icon());
                }
            }
            icons.add(me.icon());
            JSONObject map = new JSONObject();
            map.put("a", icons.size() + "人邀请了你");
            map.put("b", icons);
            ext.put("map", map);
        }
        state.notify(user, me, type, me.nickName() + "邀请你完善资料", ext);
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

    /** The card lists a user may take a day in speed pairing. */
    private static final int PAIR_CHANCES = 3;

    /** Speed pairing needs an avatar first: status 0 and hasIcon 0 without one. */
    private Object pairCondition(ApiServer.Call call) {
        State.Account me = call.me();
        JSONArray interests = me.profile.getJSONArray("interests");
        JSONObject json = me.icon().isEmpty() ? error(0, "请先上传头像") : ok();
        json.put("hasIcon", me.icon().isEmpty() ? 0 : 1);
        json.put("hasAlbum", photos(me).isEmpty() ? 0 : 1);
        json.put("hasFinishedInterests", interests == null || interests.isEmpty() ? 0 : 1);
        return json;
    }

    /**
     * getUserStatus: the card lists left today and the tasks done. getUserList: takes one of the
     * lists, the users of the other sex not followed yet (a right swipe follows); status 0 with
     * the tasks when none is left.
     */
    private Object pairUsers(ApiServer.Call call) {
        State.Account me = call.me();
        if (me.settings.getLongValue("pairDay") != State.today()) {
            me.settings.put("pairDay", State.today());
            me.settings.put("pairTaken", 0);
        }
        int left = PAIR_CHANCES - me.settings.getIntValue("pairTaken");
        boolean list = !call.path.endsWith("/getUserStatus.gg");
        JSONObject json = list && left <= 0 ? error(0, "今天的速配次数用完了") : ok();
        if (list && left > 0) {
            JSONArray users = new JSONArray();
            for (State.Account other : others(me)) {
                if (users.size() < PAGE && !me.following.containsKey(other.id)) {
                    users.add(userView(other, me));
                }
            }
            json.put("userList", users);
            me.settings.put("pairTaken", me.settings.getIntValue("pairTaken") + 1);
            left--;
        }
        json.put("timesLeft", left);
        json.put("isFinishedCertificate", me.profile.getIntValue("videoCertifyState") == 1 ? 1 : 0);
        json.put("isFinishedAboutMeTask", me.profile.getString("sign") == null || me.profile.getString("sign").isEmpty() ? 0 : 1);
        json.put("isFinishedILikeTask", me.settings.getString("iLike:figure") == null || me.settings.getString("iLike:figure").isEmpty() ? 0 : 1);
        json.put("photoAlbumTaskLeftTimes", photos(me).isEmpty() ? 1 : 0);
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

    /** A user's answer to a talk question, kept by question (a new answer replaces the old); the app sends its id only. */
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
        answer.put("question", call.has("question") ? call.str("question") : talkQuestions().getOrDefault(call.str("questionId"), ""));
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

    /** The talk questions the stand-in knows, by id: those users answered, with their text. */
    private Map<String, String> talkQuestions() {
        Map<String, String> questions = new LinkedHashMap<>();
        for (State.Account user : state.accounts.values()) {
            JSONObject answers = user.settings.getJSONObject("talkAnswers");
            for (Object item : answers == null ? new ArrayList<>() : answers.values()) {
                JSONObject answer = (JSONObject) item;
                if (!answer.getString("question").isEmpty()) {
                    questions.putIfAbsent(answer.getString("questionId"), answer.getString("question"));
                }
            }
        }
        return questions;
    }

    /** A woman's undone task: the first talk question she has not answered yet (no _id, no answer), or none. */
    private Object undoneTalk(ApiServer.Call call) {
        State.Account me = call.me();
        JSONObject mine = me.settings.getJSONObject("talkAnswers");
        JSONObject json = ok();
        for (Map.Entry<String, String> question : talkQuestions().entrySet()) {
            if (mine == null || !mine.containsKey(question.getKey())) {
                JSONObject undone = new JSONObject();
                undone.put("questionId", question.getKey());
                undone.put("question", question.getValue());
                json.put("talkUserAnswer", undone);
                return json;
            }
        }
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

    // ---- the secret question box: a man's question postcard goes to the women ----

    /** How long a man waits for his next free question, and what sending one early costs. */
    private static final long GROUP_COOLDOWN = 60 * 60 * 1000;
    private static final int GROUP_PRICE = 20;

    /** Every question sent, newest last (each as GroupMessageBean reads it, with who answered it). */
    private List<JSONObject> questions() {
        List<JSONObject> all = new ArrayList<>();
        for (State.Account user : state.accounts.values()) {
            JSONArray sent = user.settings.getJSONArray("groupMsgs");
            if (sent != null) {
                for (Object question : sent) {
                    all.add((JSONObject) question);
                }
            }
        }
        all.sort(Comparator.comparingLong(q -> q.getLongValue("sentAt")));
        return all;
    }

    private JSONObject question(String id) {
        for (JSONObject question : questions()) {
            if (question.getString("id").equals(id)) {
                return question;
            }
        }
        throw new ApiServer.Refusal(error(-2, "问题不存在"));
    }

    private static long groupCooldown(State.Account man) {
        return Math.max(man.settings.getLongValue("groupLast") + GROUP_COOLDOWN - System.currentTimeMillis(), 0);
    }

    /** The time left before the next free question; negative when one can be sent now. */
    private Object groupSpareTime(ApiServer.Call call) {
        long spare = groupCooldown(call.me());
        JSONObject json = ok();
        json.put("specialTime", spare > 0 ? spare : -1);
        return json;
    }

    /** type 0 quotes sending now; type 1 pays for it (-71 when the balance is short). */
    private Object groupPay(ApiServer.Call call) {
        State.Account me = call.me();
        if (call.num("type") == 1) {
            if (me.beibi < GROUP_PRICE) {
                return error(-71, "余额不足");
            }
            me.beibi -= GROUP_PRICE;
            me.settings.put("groupLast", 0);
        }
        JSONObject json = ok();
        json.put("bei", GROUP_PRICE);
        json.put("balance", me.beibi);
        return json;
    }

    /** A man sends a question (text, with a photo, voice or video); each woman gets it as a postcard (-533). */
    private Object groupSend(ApiServer.Call call) {
        State.Account me = call.me();
        if (groupCooldown(me) > 0) {
            return error(-71, "免费次数已用完，请稍后再来");
        }
        JSONObject question = new JSONObject();
        question.put("id", "g" + state.nextId());
        question.put("fromUserId", me.id);
        question.put("userIcon", me.icon());
        question.put("nickName", me.nickName());
        question.put("age", me.age());
        question.put("type", call.num("type"));
        question.put("time", call.num("time"));
        question.put("width", call.num("width"));
        question.put("height", call.num("height"));
        question.put("tag", call.str("mark"));
        question.put("description", call.str("description"));
        question.put("filePath", call.files.isEmpty() ? "" : call.files.get(0).url);
        question.put("firstFramePath", "");
        question.put("sentAt", System.currentTimeMillis());
        question.put("showTime", String.valueOf(System.currentTimeMillis()));
        question.put("repliedBy", new JSONArray());
        JSONArray sent = me.settings.getJSONArray("groupMsgs");
        if (sent == null) {
            sent = new JSONArray();
            me.settings.put("groupMsgs", sent);
        }
        sent.add(question);
        me.settings.put("groupLast", System.currentTimeMillis());
        int count = 0;
        for (State.Account woman : others(me)) {
            state.notify(woman, me, "-533", question.getString("id"), question);
            count++;
        }
        JSONObject json = ok();
        json.put("sendCount", count);
        return json;
    }

    /** Questions sent today: by me, or to me when I am a woman. */
    private Object groupTodayCount(ApiServer.Call call) {
        State.Account me = call.me();
        int count = 0;
        for (JSONObject question : questions()) {
            State.Account from = state.accounts.get(question.getLongValue("fromUserId"));
            if (question.getLongValue("sentAt") >= State.today()
                    && (from == me || me.sex == 1 && from.sex == 0 && !blocked(me, from))) {
                count++;
            }
        }
        JSONObject json = ok();
        json.put("count", count);
        return json;
    }

    /** My questions, newest first. */
    private Object groupHistory(ApiServer.Call call) {
        State.Account me = call.me();
        List<JSONObject> mine = new ArrayList<>();
        for (JSONObject question : State.newestFirst(questions())) {
            if (question.getLongValue("fromUserId") == me.id) {
                mine.add(question);
            }
        }
        int size = call.size(PAGE);
        return page("list", mine, call.from(size), size);
    }

    private Object groupPostcard(ApiServer.Call call) {
        call.me();
        JSONObject json = ok();
        json.put("groupMessageBean", question(call.str("id")));
        return json;
    }

    /** The questions to a woman that no one answered yet, newest first. */
    private Object groupUnselected(ApiServer.Call call) {
        State.Account me = call.me();
        JSONArray list = new JSONArray();
        for (JSONObject question : State.newestFirst(questions())) {
            State.Account from = state.accounts.get(question.getLongValue("fromUserId"));
            if (!question.containsKey("grabbedBy") && from.sex != me.sex && !blocked(me, from)) {
                list.add(question);
            }
        }
        JSONObject json = ok();
        json.put("list", list);
        return json;
    }

    /** A woman takes a question to answer it in a chat; only one woman can, the man is told. */
    private Object groupGrab(ApiServer.Call call) {
        State.Account me = call.me();
        JSONObject question = question(call.str("id"));
        State.Account man = state.accounts.get(question.getLongValue("fromUserId"));
        if (question.containsKey("grabbedBy") && question.getLongValue("grabbedBy") != me.id) {
            return error(-3, "已经被别人抢先回答了");
        }
        question.put("grabbedBy", me.id);
        state.notify(man, me, "220401", me.nickName() + "回答了你的问题", group(0, question.getString("description")));
        JSONObject json = ok();
        json.put("msg", "抢答成功，快去和他聊天吧");
        return json;
    }

    /** A woman answers a postcard: the man is told. */
    private Object groupReply(ApiServer.Call call) {
        State.Account me = call.me();
        JSONObject question = question(call.str("id"));
        State.Account man = state.accounts.get(question.getLongValue("fromUserId"));
        if (blocked(me, man)) {
            return error(-3, "对方已将你拉黑");
        }
        JSONArray replied = question.getJSONArray("repliedBy");
        if (!replied.contains(me.id)) {
            replied.add(me.id);
            state.notify(man, me, "2", me.nickName() + "回复了你的明信片", group(0, question.getString("description")));
        }
        return ok();
    }

    // ---- beautiful dates: a woman publishes a date invitation, men like it and answer it ----

    /** How long after a date the next one is free, and what publishing one earlier costs. */
    private static final long DATE_COOLDOWN = 60 * 60 * 1000;
    private static final int DATE_PRICE = 30;

    /** Every date published, oldest first (each as BeautifulDateBean reads it, with who liked and answered it). */
    private List<JSONObject> dates() {
        List<JSONObject> all = new ArrayList<>();
        for (State.Account user : state.accounts.values()) {
            JSONArray sent = user.settings.getJSONArray("dates");
            if (sent != null) {
                for (Object date : sent) {
                    all.add((JSONObject) date);
                }
            }
        }
        all.sort(Comparator.comparingLong(d -> d.getLongValue("createTime")));
        return all;
    }

    private JSONObject date(String id) {
        for (JSONObject date : dates()) {
            if (date.getString("mongoId").equals(id)) {
                return date;
            }
        }
        throw new ApiServer.Refusal(error(-2, "约会不存在"));
    }

    private static long dateCooldown(State.Account user) {
        return Math.max(user.settings.getLongValue("dateLast") + DATE_COOLDOWN - System.currentTimeMillis(), 0);
    }

    /** A date as the viewer sees it: the counts and whether the viewer liked or answered it. */
    private JSONObject dateView(JSONObject date, State.Account viewer) {
        JSONObject view = date.clone();
        State.Account owner = state.accounts.get(date.getLongValue("userId"));
        view.put("userIcon", owner.icon());
        view.put("nickName", owner.nickName());
        view.put("likeCount", date.getJSONArray("likes").size());
        view.put("likeStatus", date.getJSONArray("likes").contains(viewer.id) ? 1 : 0);
        view.put("responseStatus", date.getJSONArray("responses").contains(viewer.id) ? 1 : 0);
        view.put("lastLoginTime", owner.loginTime);
        view.remove("likes");
        view.remove("responses");
        return view;
    }

    /**
     * A page of dates as GetBeautifulDateIndexResponse reads it (pageInfo): a load-more sends the
     * time of the last date shown (lastItemTime), and gets those before it.
     */
    private JSONObject datePage(ApiServer.Call call, List<JSONObject> dates, State.Account viewer) {
        List<JSONObject> views = new ArrayList<>();
        for (JSONObject date : dates) {
            if (call.lng("lastItemTime") <= 0 || date.getLongValue("createTime") < call.lng("lastItemTime")) {
                views.add(dateView(date, viewer));
            }
        }
        int page = Math.max(call.num("page"), 1);
        JSONObject info = slice("data", views, call.lng("lastItemTime") > 0 ? 0 : (page - 1) * PAGE, PAGE);
        info.put("pageNum", page);
        info.put("pageSize", PAGE);
        info.put("commonTime", System.currentTimeMillis());
        JSONObject json = ok();
        json.put("pageInfo", info);
        return json;
    }

    /** Whether the next date is free, and the time until it is. */
    private Object dateCountdown(ApiServer.Call call) {
        long spare = dateCooldown(call.me());
        JSONObject json = ok();
        json.put("isfree", spare > 0 ? 0 : 1);
        json.put("countdown", spare);
        return json;
    }

    /** What publishing a date costs now (0 when free) and the balance. */
    private Object dateSendCount(ApiServer.Call call) {
        State.Account me = call.me();
        JSONObject json = ok();
        json.put("bei", dateCooldown(me) > 0 ? DATE_PRICE : 0);
        json.put("balance", me.beibi);
        return json;
    }

    /** Publishes a date (with photos, a voice or an uploaded video); my fans are told when fens is 1. */
    private Object dateSend(ApiServer.Call call) {
        State.Account me = call.me();
        if (dateCooldown(me) > 0) {
            if (me.beibi < DATE_PRICE) {
                return error(-71, "诚意金不足");
            }
            me.beibi -= DATE_PRICE;
        }
        JSONObject date = new JSONObject();
        date.put("mongoId", "d" + state.nextId());
        date.put("userId", me.id);
        date.put("sex", me.sex);
        date.put("age", me.age());
        date.put("type", call.num("type"));
        date.put("media", dateMedia(call));
        date.put("description", call.str("description"));
        date.put("dateType", call.str("dateType"));
        date.put("time", call.str("time"));
        date.put("question", call.str("question"));
        date.put("fens", call.num("fens"));
        date.put("status", 1);
        date.put("createTime", System.currentTimeMillis());
        date.put("likes", new JSONArray());
        date.put("responses", new JSONArray());
        JSONArray sent = me.settings.getJSONArray("dates");
        if (sent == null) {
            sent = new JSONArray();
            me.settings.put("dates", sent);
        }
        sent.add(date);
        me.settings.put("dateLast", System.currentTimeMillis());
        if (call.num("fens") == 1) {
            for (long[] fan : fans(me)) {
                state.notify(state.accounts.get(fan[0]), me, "2", me.nickName() + "发起了约会", group(0, date.getString("description")));
            }
        }
        return ok();
    }

    /** The media of a date or a diary: uploaded photos (imgs), a voice (url) or a video uploaded before (url, firstFramePath). */
    private static JSONObject dateMedia(ApiServer.Call call) {
        JSONObject media = new JSONObject();
        if (call.num("type") == 1) {
            JSONArray imgs = new JSONArray();
            for (State.Upload file : call.files) {
                imgs.add(file.url);
            }
            media.put("imgs", imgs);
        } else if (call.num("type") == 2 && !call.files.isEmpty()) {
            media.put("url", call.files.get(0).url);
            media.put("playTime", call.num("mediaTime"));
        } else if (call.num("type") == 3) {
            media.put("url", call.str("path"));
            media.put("firstFramePath", call.str("firstFramePath"));
            media.put("playTime", call.num("mediaTime"));
            media.put("width", call.num("width"));
            media.put("height", call.num("height"));
        }
        return media;
    }

    /** The dates of the other sex, newest first. */
    private Object dateIndex(ApiServer.Call call) {
        State.Account me = call.me();
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject date : State.newestFirst(dates())) {
            State.Account owner = state.accounts.get(date.getLongValue("userId"));
            if (owner.sex != me.sex && !blocked(me, owner)) {
                list.add(date);
            }
        }
        return datePage(call, list, me);
    }

    /** My dates and those I answered, newest first. */
    private Object dateHistory(ApiServer.Call call) {
        State.Account me = call.me();
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject date : State.newestFirst(dates())) {
            if (date.getLongValue("userId") == me.id || date.getJSONArray("responses").contains(me.id)) {
                list.add(date);
            }
        }
        return datePage(call, list, me);
    }

    /** How many dates of the other sex were published since activeTime. */
    private Object dateNewCount(ApiServer.Call call) {
        State.Account me = call.me();
        int count = 0;
        for (JSONObject date : dates()) {
            State.Account owner = state.accounts.get(date.getLongValue("userId"));
            if (owner.sex != me.sex && date.getLongValue("createTime") > call.lng("activeTime")) {
                count++;
            }
        }
        JSONObject json = ok();
        json.put("newCount", count);
        return json;
    }

    private Object dateLike(ApiServer.Call call) {
        State.Account me = call.me();
        JSONObject date = date(call.str("guid"));
        JSONArray likes = date.getJSONArray("likes");
        if (!likes.contains(me.id)) {
            likes.add(me.id);
            state.notify(state.accounts.get(date.getLongValue("userId")), me, "2", me.nickName() + "喜欢了你的约会",
                    group(1, date.getString("description")));
        }
        return ok();
    }

    /** Answers a date: its owner is told, and the two may chat. */
    private Object dateResponse(ApiServer.Call call) {
        State.Account me = call.me();
        JSONObject date = date(call.str("guid"));
        State.Account owner = state.accounts.get(date.getLongValue("userId"));
        if (owner == me) {
            return error(-3, "不能应约自己的约会");
        }
        if (blocked(me, owner)) {
            return error(-3, "对方已将你拉黑");
        }
        JSONArray responses = date.getJSONArray("responses");
        if (!responses.contains(me.id)) {
            responses.add(me.id);
            state.notify(owner, me, "220402", me.nickName() + "应约了你的约会", group(0, date.getString("description")));
        }
        return ok();
    }

    /** The owner writes the diary of a date. */
    private Object dateDiary(ApiServer.Call call) {
        State.Account me = call.me();
        JSONObject date = date(call.str("mongoId"));
        if (date.getLongValue("userId") != me.id) {
            return error(-3, "只能给自己的约会写日记");
        }
        JSONObject diary = new JSONObject();
        diary.put("type", call.num("type"));
        diary.put("media", dateMedia(call));
        diary.put("description", call.str("description"));
        diary.put("leavingMsg", call.str("leavingMsg"));
        diary.put("createTime", System.currentTimeMillis());
        date.put("dateDiaryBean", diary);
        JSONObject json = ok();
        json.put("dateDiaryBean", diary);
        return json;
    }
}
