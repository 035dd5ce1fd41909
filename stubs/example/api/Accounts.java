// Stand-in for the app's server: the account paths. Activation, sign-up (step0, phone code,
// registerV3/V4, one account per device), login and background login, upgrades, the user's data
// and partner terms, passwords and phone binding, avatar, photos, the interests offered at sign-up
// and as interest tools, and the per-user settings the app stores on the server.
package example.api;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import static example.api.ApiServer.error;
import static example.api.ApiServer.ok;

final class Accounts {

    private final State state;
    /** Phone numbers whose last code was checked right, until a password is set with it. */
    private final Set<String> verified = new HashSet<>();

    private Accounts(State state) {
        this.state = state;
    }

    static void register(ApiServer server) {
        Accounts a = new Accounts(server.state);
        server.on("/log/activate.gg", a::activate);
        server.on("/user/step0.gg", a::step0);
        server.on("/user/newBandPhone.gg", a::newBandPhone);
        server.on("/user/validateCheck.gg", a::validateCheck);
        server.on(a::signUp, "/user/registerV3.gg", "/user/registerV4.gg");
        server.on("/user/validate.gg", a::legacyValidate);
        server.on("/user/register.gg", a::legacyRegister);
        server.on(a::login, "/user/loginV3.gg", "/user/thirdPartyLogin.gg");
        server.on("/user/bgLogin.gg", a::bgLogin);
        server.on("/user/userData.gg", a::userData);
        server.on("/recommend/getUserTerm.gg", a::getUserTerm);
        server.on(a::updateUserTerm, "/recommend/updateUserTerm.gg", "/female/recommend/updateUserTerm.gg");
        server.on("/system/getSetting.gg", a::systemSetting);
        server.on("/system/setting.gg", a::configFiles);
        server.on("/client/upgrade.gg", a::upgrade);
        server.on("/user/setPushServer.gg", a::setPushServer);
        server.on("/user/interceptConf.gg", a::interceptConf);
        server.on("/user/getUserByDeviceId.gg", a::byDevice);
        server.on("/user/backPasswordValidate.gg", a::backPasswordValidate);
        server.on("/user/backSetPassword.gg", a::backSetPassword);
        server.on("/user/resetPassword.gg", a::resetPassword);
        server.on("/user/bandPhone.gg", a::bandPhone);
        server.on("/space/updatePassword.gg", a::updatePassword);
        server.on("/user/authWeiXin.gg", a::authWeiXin);
        server.on("/user/uploadIcon.gg", a::uploadIcon);
        server.on("/user/establishInfo.gg", a::establishInfo);
        server.on("/user/perfectInfo.gg", a::perfectInfo);
        server.on("/user/uploadCard.gg", a::uploadCard);
        server.on("/user/idverify.gg", a::idVerify);
        server.on(a::invitedBy, "/user/userInvite.gg", "/confidante/addInvitation.gg");
        server.on("/confidante/getMyInvitationStatus.gg", a::invitationStatus);
        server.on("/strategy/sendGiftToGirl.gg", a::sendGiftToGirl);
        server.on("/user/getAutoReply.gg", a::getAutoReply);
        server.on("/user/setAutoReply.gg", a::setAutoReply);
        server.on("/user/getQuickReply.gg", a::getQuickReply);
        server.on("/user/setQuickReply.gg", a::setQuickReply);
        server.on("/user/getMoodLabel.gg", a::getMoodLabel);
        server.on("/user/putMoodLabel.gg", a::putMoodLabel);
        server.on("/space/getPersonalDataOptions.gg", a::personalDataOptions);
        server.on("/tool/getInterestToolConfig.gg", a::interestToolConfig);
        server.on("/tool/getMyInterestToolSettings.gg", a::myInterestTools);
        server.on("/tool/setMyInterestToolSettings.gg", a::setMyInterestTool);
    }

    /** First start of the app on a device: recorded; answers the push server. */
    private Object activate(ApiServer.Call call) {
        state.record(call);
        JSONObject json = ok();
        json.put("imserver", state.socketServer);
        json.put("picUrls", "");
        return json;
    }

    /** Sign-up, step 0: suggested nicknames and a generated password for the chosen sex. */
    private Object step0(ApiServer.Call call) {
        JSONObject json = ok();
        JSONArray names = new JSONArray();
        for (int i = 0; i < 5; i++) {
            names.add("用户" + (100000 + state.random.nextInt(900000)));
        }
        json.put("nickNames", names);
        json.put("nickName", names.get(0));
        json.put("password", String.valueOf(100000 + state.random.nextInt(900000)));
        json.put("provinceId", 0);
        json.put("cityId", 0);
        // A woman must give a phone number (the app asks her anyway); a man may skip it.
        json.put("mIsRequireMobile", call.num("sex") == 1 ? 1 : 0);
        return json;
    }

    /** Sends a code to a phone number that is not registered yet (-3001 when it is). */
    private Object newBandPhone(ApiServer.Call call) {
        String phone = call.str("mobileNo");
        if (!phone.matches("1\\d{10}")) {
            return error(-6, "手机号格式不正确");
        }
        if (state.find(phone) != null) {
            return error(-3001, "该手机号已注册");
        }
        state.sendSms(phone);
        return ok();
    }

    /** Checks the last code sent to a phone number. */
    private Object validateCheck(ApiServer.Call call) {
        String phone = call.str("mobileNo");
        int code = state.lastSms(phone);
        if (code == 0 || code != call.num("validateCode")) {
            return error(-1, "验证码错误");
        }
        state.sms.remove(phone);
        verified.add(phone);
        return ok();
    }

    /** registerV3 (no phone) and registerV4 (with the phone just checked). */
    private Object signUp(ApiServer.Call call) {
        String phone = call.str("mobileNo");
        if (!phone.isEmpty() && state.find(phone) != null) {
            return error(-3001, "该手机号已注册");
        }
        if (call.str("password").isEmpty()) {
            return error(-1, "密码不能为空");
        }
        if (call.has("thirdPartyId") && findThird(call.str("thirdPartyId")) != null) {
            return error(-3001, "该账号已注册");
        }
        // One account per device: a second sign-up from a device the server knows is refused.
        String device = device(call);
        if (!device.isEmpty() && !onDevice(device).isEmpty()) {
            return error(-4001, "该设备已注册过账号");
        }
        State.Account account = state.createAccount(phone, call.str("password"), call.num("sex"));
        verified.remove(phone);
        account.did = call.str("did");
        account.device = device;
        account.thirdPartyId = call.str("thirdPartyId");
        account.profile.put("nickName", call.str("nickName"));
        account.profile.put("birthday", date(call.str("birthday")));
        account.profile.put("purposeId", call.num("purposeId"));
        account.profile.put("provinceId", call.num("provinceId"));
        account.profile.put("cityId", call.num("cityId"));
        account.loginTime = System.currentTimeMillis();
        JSONObject json = session(account);
        json.put("mUserInfo", account.ownJson());
        json.put("mExtendUser", new JSONObject());
        json.put("giveBei", 0);
        return json;
    }

    /** Legacy sign-up, step 1: a code to a phone number not registered yet. */
    private Object legacyValidate(ApiServer.Call call) {
        String phone = call.str("mobileNo");
        if (state.find(phone) != null) {
            return error(-3001, "该手机号已注册");
        }
        state.sendSms(phone);
        JSONObject json = ok();
        json.put("regStep", "validate");
        return json;
    }

    /** Legacy sign-up, step 2: the code and a password make an account at the "register" step. */
    private Object legacyRegister(ApiServer.Call call) {
        String phone = call.str("mobileNo");
        String code = call.has("validate") ? call.str("validate") : call.str("verificatioCode");
        if (state.lastSms(phone) == 0 || !String.valueOf(state.lastSms(phone)).equals(code)) {
            return error(-1, "验证码错误");
        }
        if (state.find(phone) != null) {
            return error(-3001, "该手机号已注册");
        }
        state.sms.remove(phone);
        State.Account account = state.createAccount(phone, call.str("password"), 0);
        account.thirdPartyId = call.str("thirdPartyId");
        account.regStep = "register";
        JSONObject json = ok();
        json.put("userId", String.valueOf(account.id));
        json.put("token", account.token);
        json.put("regStep", account.regStep);
        return json;
    }

    /** Login with phone or user id and password, or with a third-party id. */
    private Object login(ApiServer.Call call) {
        String name = call.str("mobileNo");
        State.Account account;
        if (!name.isEmpty()) {
            account = state.find(name);
            if (account == null) {
                return error(-2, "账号不存在");
            }
            if (!account.password.equals(call.str("password"))) {
                return error(-4, "账号或密码错误");
            }
        } else {
            account = findThird(call.str("thirdPartyId"));
            if (account == null) {
                return error(-992, "账号不存在，请先注册");
            }
        }
        if (call.has("did")) {
            account.did = call.str("did");
        }
        account.longitude = call.dbl("longitude");
        account.latitude = call.dbl("latitude");
        int isFirst = account.loginTime == 0 ? 1 : 0;
        account.loginTime = System.currentTimeMillis();
        account.activeTime = account.loginTime;
        JSONObject json = session(account);
        json.put("userInfo", account.ownJson());
        json.put("extendUser", new JSONObject());
        json.put("useStatus", account.useStatus);
        json.put("isFirst", isFirst);
        // The password goes back only to accounts without a phone number (their password was
        // generated at sign-up): the app then keeps the user id and it for the next start.
        if (account.phone.isEmpty()) {
            json.put("password", account.password);
        }
        return json;
    }

    private State.Account findThird(String thirdPartyId) {
        if (thirdPartyId == null || thirdPartyId.isEmpty()) {
            return null;
        }
        for (State.Account account : state.accounts.values()) {
            if (thirdPartyId.equals(account.thirdPartyId)) {
                return account;
            }
        }
        return null;
    }

    /** What login and sign-up share: the session and where to reach the push server. */
    private JSONObject session(State.Account account) {
        JSONObject json = ok();
        json.put("userId", String.valueOf(account.id));
        json.put("token", account.token);
        json.put("regStep", account.regStep);
        json.put("regTime", (int) (account.regTime / 1000));
        json.put("loginTime", (int) (account.loginTime / 1000));
        json.put("currentTime", System.currentTimeMillis());
        json.put("socketServer", state.socketServer);
        json.put("rongToken", state.rongToken(account));
        return json;
    }

    /** The daily background login (recorded): the place and a fresh login time; the token stays. */
    private Object bgLogin(ApiServer.Call call) {
        State.Account me = call.me();
        state.record(call);
        me.longitude = call.dbl("longitude");
        me.latitude = call.dbl("latitude");
        me.loginTime = System.currentTimeMillis();
        JSONObject json = ok();
        json.put("token", me.token);
        return json;
    }

    /** The balance, the ids the user follows and the user's switches. */
    private Object userData(ApiServer.Call call) {
        State.Account me = call.me();
        JSONObject json = ok();
        JSONObject base = new JSONObject();
        base.put("beibi", me.beibi);
        json.put("baseInfo", base);
        JSONArray following = new JSONArray();
        for (Long id : me.following.keySet()) {
            following.add(String.valueOf(id));
        }
        json.put("followingIds", following);
        json.put("bigTimes", me.settings.getIntValue("bigTimes"));
        json.put("truthTimes", me.settings.getIntValue("truthTimes"));
        json.put("autoReply", me.settings.getIntValue("autoReply"));
        return json;
    }

    private Object getUserTerm(ApiServer.Call call) {
        JSONObject json = ok();
        json.put("userTerm", call.me().term);
        return json;
    }

    private Object updateUserTerm(ApiServer.Call call) {
        call.me().term.putAll(call.params);
        return ok();
    }

    /** The server's settings as its operators set them: the call-fee switch, Alipay signing, the H5 survey. */
    private Object systemSetting(ApiServer.Call call) {
        call.meOrNull();
        JSONObject json = ok();
        json.putAll(state.systemSettings);
        return json;
    }

    /** The config files the server publishes over the app's own: each one's name, version and url. */
    private Object configFiles(ApiServer.Call call) {
        JSONObject json = ok();
        json.put("settings", new JSONArray(new ArrayList<>(state.configs.values())));
        return json;
    }

    /**
     * The newest release, offered to an app built before it (r 1, or 2 when it is forced); r 0
     * when there is none newer.
     */
    private Object upgrade(ApiServer.Call call) {
        JSONObject json = ok();
        JSONObject upgrade = new JSONObject();
        upgrade.put("r", 0);
        JSONObject release = state.release;
        if (release != null && call.release != null && release.getString("publishTime").compareTo(call.release) > 0) {
            upgrade.put("r", release.getBooleanValue("forced") ? 2 : 1);
            upgrade.put("des", release.getString("des"));
            upgrade.put("url", release.getString("url"));
        }
        json.put("upgrade", upgrade);
        return json;
    }

    private Object setPushServer(ApiServer.Call call) {
        State.Account me = call.me();
        me.settings.put("pushServer", call.str("pushServer").isEmpty() ? call.str("server") : call.str("pushServer"));
        JSONObject json = ok();
        json.put("value", me.settings.getString("pushServer"));
        return json;
    }

    /** The profile nags the operators configured; the app shows them to women only. */
    private Object interceptConf(ApiServer.Call call) {
        call.me();
        JSONObject json = ok();
        json.put("configs", new JSONArray(new ArrayList<>(state.intercepts)));
        return json;
    }

    /** The accounts registered from the device the request comes from. */
    private Object byDevice(ApiServer.Call call) {
        JSONArray list = new JSONArray();
        String device = device(call);
        if (!device.isEmpty()) {
            for (State.Account account : onDevice(device)) {
                list.add(account.ownJson());
            }
        }
        JSONObject json = ok();
        json.put("list", list);
        return json;
    }

    /**
     * The device a request comes from: "!" + its IMEI before login (a device without one stays
     * unknown), after it the device of the user it names.
     */
    private String device(ApiServer.Call call) {
        if (call.user == null || call.user.startsWith("!")) {
            return call.user == null ? "" : call.user;
        }
        State.Account user = call.user.matches("\\d+") ? state.accounts.get(Long.parseLong(call.user)) : null;
        return user == null ? "" : user.device;
    }

    private List<State.Account> onDevice(String device) {
        List<State.Account> list = new ArrayList<>();
        for (State.Account account : state.accounts.values()) {
            if (device.equals(account.device)) {
                list.add(account);
            }
        }
        return list;
    }

    /** Forgot password: sends a code to a registered phone number (-992 when unknown). */
    private Object backPasswordValidate(ApiServer.Call call) {
        String phone = call.str("mobileNo");
        if (state.find(phone) == null || !phone.equals(state.find(phone).phone)) {
            return error(-992, "该手机号未注册");
        }
        state.sendSms(phone);
        return ok();
    }

    /** Sets a new password for a phone number whose code was just checked. */
    private Object backSetPassword(ApiServer.Call call) {
        String phone = call.str("mobileNo");
        State.Account account = state.find(phone);
        if (account == null || !verified.remove(phone)) {
            return error(-8, "请先验证手机号");
        }
        account.password = call.str("newPwd");
        return ok();
    }

    /** Sets a new password with the code sent to the phone number. */
    private Object resetPassword(ApiServer.Call call) {
        String phone = call.str("mobileNo");
        State.Account account = state.find(phone);
        if (account == null || state.lastSms(phone) == 0 || !String.valueOf(state.lastSms(phone)).equals(call.str("validate"))) {
            return error(-8, "验证码错误");
        }
        state.sms.remove(phone);
        account.password = call.str("password");
        return ok();
    }

    /** Binds a phone number: without isBand sends the code, with isBand=1 checks it and binds. */
    private Object bandPhone(ApiServer.Call call) {
        State.Account me = call.me();
        String phone = call.str("mobileNo");
        State.Account owner = state.find(phone);
        boolean taken = owner != null && owner != me && phone.equals(owner.phone);
        if (call.num("isBand") != 1) {
            if (taken) {
                // The code request itself is answered (status 1); errorCode -6 says no code went out.
                JSONObject json = ok();
                json.put("errorCode", -6);
                json.put("errorMsg", "该手机号已绑定其他账号");
                return json;
            }
            state.sendSms(phone);
            return ok();
        }
        JSONObject json = ok();
        if (taken) {
            json.put("status", -2);
        } else if (state.lastSms(phone) == 0 || !String.valueOf(state.lastSms(phone)).equals(call.str("validate"))) {
            json.put("status", -1);
        } else {
            state.sms.remove(phone);
            me.phone = phone;
        }
        return json;
    }

    private Object updatePassword(ApiServer.Call call) {
        State.Account me = call.me();
        if (!me.password.equals(call.str("oldPassword"))) {
            return error(-2, "原密码错误");
        }
        me.password = call.str("newPassword");
        return ok();
    }

    private Object authWeiXin(ApiServer.Call call) {
        call.me().weixinOpenId = call.str("openId");
        return ok();
    }

    /** The avatar: the uploaded image becomes the user's icon. */
    private Object uploadIcon(ApiServer.Call call) {
        State.Account me = call.me();
        if (call.files.isEmpty()) {
            return error(1002, "文件不存在");
        }
        String url = call.files.get(0).url;
        me.profile.put("userIcon", url);
        JSONObject json = ok();
        json.put("url", url);
        json.put("userIcon", url);
        return json;
    }

    /** Legacy sign-up, first form: nickname, sex and avatar. */
    private Object establishInfo(ApiServer.Call call) {
        State.Account me = call.me();
        me.profile.put("nickName", call.str("nickName"));
        me.sex = call.num("sex");
        if (!call.files.isEmpty()) {
            me.profile.put("userIcon", call.files.get(0).url);
        }
        me.regStep = "addUserInfo";
        JSONObject json = ok();
        json.put("nickName", me.nickName());
        return json;
    }

    /** Legacy sign-up, second form: birthday, education, purpose and place. */
    private Object perfectInfo(ApiServer.Call call) {
        State.Account me = call.me();
        me.profile.put("birthday", date(call.str("birthday")));
        me.profile.put("educationId", call.num("eductionId"));
        me.profile.put("purposeId", call.num("purposeId"));
        me.profile.put("provinceId", call.num("provinceId"));
        me.profile.put("cityId", call.num("cityId"));
        me.longitude = call.dbl("longitude");
        me.latitude = call.dbl("latitude");
        me.regStep = "perfectInfo";
        return ok();
    }

    /** The identity card photo: kept, awaiting review (status 2). */
    private Object uploadCard(ApiServer.Call call) {
        State.Account me = call.me();
        if (call.files.isEmpty()) {
            return error(1002, "文件不存在");
        }
        me.settings.put("idcardUrl", call.files.get(0).url);
        me.profile.put("idcardStatus", 2);
        return ok();
    }

    /** Name and id number: kept, awaiting review (status 2). */
    private Object idVerify(ApiServer.Call call) {
        State.Account me = call.me();
        me.settings.put("idcard", call.params);
        me.profile.put("idcardStatus", 2);
        return ok();
    }

    /**
     * The user was invited by another: userInvite sends the inviter's id (decoded from the
     * invite code), addInvitation the code itself. Kept once; no red packet is given.
     */
    private Object invitedBy(ApiServer.Call call) {
        State.Account me = call.me();
        String code = call.has("inviteId") ? call.str("inviteId") : call.str("invitationCode");
        State.Account inviter = code.matches("\\d+") ? state.accounts.get(Long.parseLong(code)) : null;
        if (inviter == null) {
            inviter = byInviteCode(code);
        }
        if (inviter == null || inviter == me) {
            return error(-2, "邀请码不存在");
        }
        if (me.settings.containsKey("invitedBy")) {
            return error(-3, "已经填写过邀请码");
        }
        me.settings.put("invitedBy", inviter.id);
        me.settings.put("invitedTime", System.currentTimeMillis());
        JSONObject json = ok();
        json.put("packetList", new JSONArray());
        return json;
    }

    /** The user of an invite code: the id in base 26 with the digits a..z, as RadixAndroid writes it. */
    private State.Account byInviteCode(String code) {
        long id = 0;
        for (char c : code.toLowerCase().toCharArray()) {
            if (c < 'a' || c > 'z' || id > Integer.MAX_VALUE) {
                return null;
            }
            id = id * 26 + (c - 'a');
        }
        return code.isEmpty() ? null : state.accounts.get(id);
    }

    private Object invitationStatus(ApiServer.Call call) {
        JSONObject json = ok();
        json.put("hasInvitation", call.me().settings.containsKey("invitedBy") ? 1 : 0);
        return json;
    }

    /** The sign-up strategy that has the server send red packets to a new user: the stand-in sends none. */
    private Object sendGiftToGirl(ApiServer.Call call) {
        state.record(call);
        JSONObject json = ok();
        json.put("isSucceed", 0);
        json.put("packetList", new JSONArray());
        return json;
    }

    /**
     * The automatic replies to an avatar upload, a dynamic and a like: the text and its review
     * state (-1 none; the stand-in reviews nothing, so a text stands approved at once: 1).
     */
    private Object getAutoReply(ApiServer.Call call) {
        JSONObject stored = call.me().settings.getJSONObject("autoReplies");
        JSONObject content = new JSONObject();
        for (String key : new String[]{"upIcon", "putDynamic", "likeDynamic"}) {
            String text = stored == null ? "" : stored.getString(key);
            content.put(key + "ReplyTemp", text == null ? "" : text);
            content.put(key + "ReplyState", text == null || text.isEmpty() ? -1 : 1);
        }
        JSONObject json = ok();
        json.put("content", content);
        return json;
    }

    private Object setAutoReply(ApiServer.Call call) {
        State.Account me = call.me();
        JSONObject stored = new JSONObject();
        stored.put("upIcon", call.str("upIcon"));
        stored.put("putDynamic", call.str("putDynamic"));
        stored.put("likeDynamic", call.str("likeDynamic"));
        me.settings.put("autoReplies", stored);
        return ok();
    }

    /** The quick replies as set, msg1 to msg5. */
    private Object getQuickReply(ApiServer.Call call) {
        JSONArray list = call.me().settings.getJSONArray("quickReplies");
        JSONObject json = ok();
        for (int i = 0; list != null && i < list.size() && i < 5; i++) {
            json.put("msg" + (i + 1), list.get(i));
        }
        return json;
    }

    private Object setQuickReply(ApiServer.Call call) {
        call.me().settings.put("quickReplies", call.list("list"));
        return ok();
    }

    /** A user's mood labels, each with the number of users who chose it too. */
    private Object getMoodLabel(ApiServer.Call call) {
        call.me();
        State.Account user = call.has("userId") ? call.user("userId") : call.me();
        JSONArray labels = new JSONArray();
        JSONArray mine = user.settings.getJSONArray("moodLabels");
        for (int i = 0; mine != null && i < mine.size(); i++) {
            int count = 0;
            for (State.Account other : state.accounts.values()) {
                JSONArray theirs = other.settings.getJSONArray("moodLabels");
                if (theirs != null && theirs.contains(mine.get(i))) {
                    count++;
                }
            }
            JSONObject label = new JSONObject();
            label.put("moodContent", mine.get(i));
            label.put("moodCount", count);
            labels.add(label);
        }
        JSONObject json = ok();
        json.put("moodLabels", labels);
        return json;
    }

    private Object putMoodLabel(ApiServer.Call call) {
        call.me().settings.put("moodLabels", call.list("content"));
        return ok();
    }

    /** The options of a personal data field: the interests of the server's catalogue, to pick at sign-up. */
    private Object personalDataOptions(ApiServer.Call call) {
        JSONObject json = ok();
        json.put("list", "INTEREST".equals(call.str("type")) ? Home.options(Home.INTERESTS) : new JSONArray());
        return json;
    }

    /**
     * The interests a user may offer others (the "interest tools"), as the operators configured
     * them: id, name, the question shown to others with a suggested answer, and the question put
     * to them with a suggested one.
     */
    static final String[][] INTEREST_TOOLS = {
            {"1", "看电影", "你喜欢看什么电影？", "喜剧片和爱情片", "想约TA看什么？", "一起去看新上映的大片"},
            {"2", "吃美食", "你最爱吃什么？", "火锅", "想请TA吃什么？", "周末一起去吃火锅"},
            {"3", "去旅行", "你最想去哪里旅行？", "云南大理", "想和TA去哪里？", "一起去海边看日出"},
    };

    private Object interestToolConfig(ApiServer.Call call) {
        call.me();
        JSONArray list = new JSONArray();
        for (String[] tool : INTEREST_TOOLS) {
            JSONObject interest = new JSONObject();
            interest.put("id", Integer.parseInt(tool[0]));
            interest.put("name", tool[1]);
            interest.put("question1", tool[2]);
            interest.put("suggestAnswer1", tool[3]);
            interest.put("question2", tool[4]);
            interest.put("suggestAnswer2", tool[5]);
            list.add(interest);
        }
        JSONObject json = ok();
        json.put("interests", list);
        return json;
    }

    /** The interests I offer with my answers, each awaiting review (status 0): the stand-in reviews none. */
    private Object myInterestTools(ApiServer.Call call) {
        JSONObject mine = call.me().settings.getJSONObject("interestTools");
        JSONArray list = new JSONArray();
        if (mine != null) {
            list.addAll(mine.values());
        }
        JSONObject json = ok();
        json.put("interests", list);
        return json;
    }

    /** Offers an interest with my answer to its question and my question to others, for review. */
    private Object setMyInterestTool(ApiServer.Call call) {
        State.Account me = call.me();
        boolean known = false;
        for (String[] tool : INTEREST_TOOLS) {
            known |= tool[0].equals(call.str("interestId"));
        }
        if (!known || !call.has("answer1")) {
            return error(-1, "请填写完整");
        }
        JSONObject mine = me.settings.getJSONObject("interestTools");
        if (mine == null) {
            mine = new JSONObject(new LinkedHashMap<String, Object>());
            me.settings.put("interestTools", mine);
        }
        JSONObject interest = new JSONObject();
        interest.put("interestId", call.num("interestId"));
        interest.put("answerToOther", call.str("answer1"));
        interest.put("questionToOther", call.str("question1"));
        interest.put("status", 0);
        mine.put(call.str("interestId"), interest);
        return ok();
    }

    /** A date as the app sends it ("yyyy-MM-dd" or milliseconds) in milliseconds. */
    static long date(String text) {
        if (text.matches("\\d{9,}")) {
            return Long.parseLong(text);
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd").parse(text).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
