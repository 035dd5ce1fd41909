/*
 * Records analytics events for user actions across the app, turning each call into a named event
 * with string parameters. Most methods build a fresh HashMap and send it with UmsAgent.onEvent,
 * using the application instance as context. That map usually holds the acting user's id from the
 * in-memory UserView (an empty string when there is none), plus optional target, source, product
 * or time values. Other methods go through userEvent, which reads the stored id from
 * UserPreference and passes key/value pairs to Agent.eventParams only when that id is non-empty. A
 * few send no parameters at all, and two only write a log line through NetworkDataApi. The class
 * keeps no fields; only IntoStation persists a per-user flag in PreferenceUtil so that its event
 * goes out once per user id.
 */
package com.midenix.peanut.util;

import com.dalmerel.common.utils.PreferenceUtil;
import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.ui.app.LibraryApplication;
import com.dalmerel.utils.Agent;
import com.dalmerel.utils.UserPreference;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.model.bean.UserView;
import com.midenix.peanut.net.NetworkDataApi;
import com.yy.analytics.UmsAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * 统计事件帮助类
 */
public class UmsAgentManager {
    public static void showPayDialog(String from) {// 收费提示弹出值
        // A new map per call, so no data is shared between events. userId comes from getUserId, so
        // it is the empty string, not absent, when no UserView is loaded, and the event is still
        // sent.
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", getUserId());
        map.put("from", from);
        // Epoch milliseconds from System.currentTimeMillis, written as a decimal string. It is
        // read when this method runs on the device, not when the analytics SDK uploads the event.
        map.put("time", String.valueOf(System.currentTimeMillis()));
        // showIDNoDialog, cancelPayDialog and openStore send the same userId, from and time keys,
        // so this event name is the only thing that tells them apart.
        UmsAgent.onEvent(MyApplication.getInstance(), "payDialog", map);
    }

    public static void showIDNoDialog(String from) {// 实名认证弹出值
        // from is passed through unchanged; a null argument becomes a null map value.
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", getUserId());
        map.put("from", from);
        map.put("time", String.valueOf(System.currentTimeMillis()));
        UmsAgent.onEvent(MyApplication.getInstance(), "idNoDialog", map);
    }

    public static String getUserId() {
        // The view is fetched twice: once for the null check and once to read the id. This id
        // comes from a different source than UserPreference.getUserId, which userEvent uses, and
        // the two are read independently.
        if (MyApplication.getInstance().getUserView() != null) {
            return MyApplication.getInstance().getUserView().getUserId();
        }
        // An empty string instead of null, so callers always get a non-null userId value, and
        // their events are still sent with it.
        return "";
    }

    public static void cancelPayDialog(String from) {// 取消支付
        // Same keys as showPayDialog, so the shown and cancelled events can be matched on userId
        // and from.
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", getUserId());
        map.put("from", from);
        map.put("time", String.valueOf(System.currentTimeMillis()));
        UmsAgent.onEvent(MyApplication.getInstance(), "cancelPayDialog", map);
    }

    public static void openStore(String from) {// 打开商店
        // Reported as "openStore" with the same three keys as the dialog events above.
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", getUserId());
        map.put("from", from);
        map.put("time", String.valueOf(System.currentTimeMillis()));
        UmsAgent.onEvent(MyApplication.getInstance(), "openStore", map);
    }

    public static void buyService(String pid) {// 选中一个付费设置进行支付
        // buyService, startPay, paySuccess and payFail share the userId, pid and time keys. pid is
        // not checked, so a null pid is stored as a null value.
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", getUserId());
        map.put("pid", pid);
        map.put("time", String.valueOf(System.currentTimeMillis()));
        // The event string sent is "byService", not the method name; queries must use this exact
        // string.
        UmsAgent.onEvent(MyApplication.getInstance(), "byService", map);
    }

    public static void startPay(String pid) {// 点击支付按钮开始支付
        // Recorded when payment starts. The class does not link it to a later paySuccess or
        // payFail; each call is sent on its own.
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", getUserId());
        map.put("pid", pid);
        map.put("time", String.valueOf(System.currentTimeMillis()));
        UmsAgent.onEvent(MyApplication.getInstance(), "startPay", map);
    }

    public static void paySuccess(String pid) {// 支付成功
        // Only the event name separates a success from payFail below; the same pid lets the two be
        // joined to startPay.
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", getUserId());
        map.put("pid", pid);
        map.put("time", String.valueOf(System.currentTimeMillis()));
        UmsAgent.onEvent(MyApplication.getInstance(), "paySuccess", map);
    }

    public static void payFail(String pid) {// 支付失败
        // Sent with the same key set as paySuccess; nothing here stops both outcomes being
        // reported for one pid.
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", getUserId());
        map.put("pid", pid);
        map.put("time", String.valueOf(System.currentTimeMillis()));
        UmsAgent.onEvent(MyApplication.getInstance(), "payFail", map);
    }
    public static void adVerOnclick(String location) {// 点击广告位
        // The slot goes under the key "location" and the event name is "adver", not the method
        // name.
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", getUserId());
        map.put("location", location);
        map.put("time", String.valueOf(System.currentTimeMillis()));
        UmsAgent.onEvent(MyApplication.getInstance(), "adver", map);
    }

    // ==============注册流程
    //选择头像阶段
    public static void uploadAvatarInRegist() {// 用户点击上传头像
        // Uses the userEvent path: nothing is sent when UserPreference holds no user id, and no
        // time field is attached, unlike the map-based events above.
        userEvent("uploadAvatarInRegist");
    }

    public static void uploadCaptrueInRegist() {// 点击拍照上传头像
        // Recorded for the camera choice; uploadLocalInRegist covers the local-file choice under
        // its own name.
        userEvent("uploadCaptrueInRegist");
    }

    public static void uploadLocalInRegist() {// 点击本地上传头像
        // Goes through userEvent like the other avatar-stage events, so the same empty-id gate
        // applies.
        userEvent("uploadLocalInRegist");
    }

    //忽略
    public static void uploadSkipInRegist() {// 跳过上传头像
        // The skip choice is its own event name, so the three avatar outcomes can be counted
        // separately.
        userEvent("uploadSkipInRegist");
    }

    //话题选择阶段
    public static void selectTopicInRegist(int selectTopicCount) {
        // The count is turned into text with String.valueOf, so 3 becomes "3". Zero or negative
        // values are sent as given.
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", getUserId());
        // No topic ids are recorded, only how many topics were chosen.
        map.put("selectTopicCount", String.valueOf(selectTopicCount));
        map.put("time", String.valueOf(System.currentTimeMillis()));
        UmsAgent.onEvent(MyApplication.getInstance(), "selectTopicInRegist", map);
    }

    //修改昵称框阶段
    public static void changeNicknameInRegist() {// 点击昵称框，修改昵称阶段
        // This event and the next three pass LibraryApplication's instance and use the onEvent
        // overload without a map. No userId is attached, so they are counted even before any
        // login.
        UmsAgent.onEvent(LibraryApplication.getInstance(), "changeNicknameInRegist");
    }

    //简单登录阶段
    public static void simpleLoginInRegist() {// 进入简单登录阶段
        // The string sent is "enterSimpleLoginInRegist", with an "enter" prefix the method name
        // lacks.
        UmsAgent.onEvent(LibraryApplication.getInstance(), "enterSimpleLoginInRegist");
    }

    //选择性别阶段
    public static void selectSexInRegist() {// 进入选择性别阶段
        // Sent as "enterSelectSexInRegist", which is a different event from
        // enterSelectSexInRegistThird further down.
        UmsAgent.onEvent(LibraryApplication.getInstance(), "enterSelectSexInRegist");
    }

    //完善信息阶段
    public static void fullInfoInRegist() {// 进入完善信息阶段
        // Sent as "enterFullInfoInRegist" with no parameters, unlike the map-based "Third"
        // variant.
        UmsAgent.onEvent(LibraryApplication.getInstance(), "enterFullInfoInRegist");
    }

    public static void enterUploadAvatarInRegist() {
        // Entering the avatar stage is a separate event from uploadAvatarInRegist, which records
        // the upload tap.
        userEvent("enterUploadAvatarInRegist");
    } // 上传头像阶段

    public static void enterSelectTopicInRegist() {
        // Marks entry to the topic stage; the later choice is reported by selectTopicInRegist
        // together with its count.
        userEvent("enterSelectTopicInRegist");
    }// 进入选择话题阶段

    public static void enterCommendGrilsInRegist() {
        // Entering the recommendation stage; the one-tap chat action below reports a separate
        // name.
        userEvent("enterCommendGrilsInRegist");
    } // 进入推荐阶段

    public static void commendGrilsInRegist() {
        // Reported through userEvent, so the stored user id must be non-empty.
        userEvent("commendGrilsInRegist");
    } // 点击一键聊天

    public static void toHomeActivityInRegist() {
        // The last registration step recorded by this class.
        userEvent("toHomeActivityInRegist");
    }// 离开注册界面

    public static void enterPayH5(String id) {
        Map<String, String> map = new HashMap<String, String>();
        // Only the caller's id is sent under the key "id", with no userId and no time. The event
        // name "payIntercept" differs from the method name.
        map.put("id", id);
        UmsAgent.onEvent(MyApplication.getInstance(), "payIntercept", map);
    }// 进入支付拦截H5界面

    public static void enterPhoneVerifyInRegist() {
        Map<String, String> map = new HashMap<>();
        // Only userId is attached, with no time field, and the event is sent even when getUserId
        // returns the empty string.
        map.put("userId", getUserId());
        UmsAgent.onEvent(MyApplication.getInstance(), "enterPhoneVerifyInRegist", map);
    }// 三要素一致性验证-进入手机验证界面

    public static void entervoiceVerifyInRegist() {
        Map<String, String> map = new HashMap<>();
        // Same single-key shape as enterPhoneVerifyInRegist, under its own event name.
        map.put("userId", getUserId());
        UmsAgent.onEvent(MyApplication.getInstance(), "entervoiceVerifyInRegist", map);
    }// 三要素一致性验证-进入语音认证界面

    //新注册流程PV/UV统计
    public static void enterSelectSexInRegistThird() {
        Map<String, String> map = new HashMap<>();
        // The "Third" methods emit names that are distinct from the similarly named registration
        // events above, so the two flows are counted apart.
        map.put("userId", getUserId());
        UmsAgent.onEvent(MyApplication.getInstance(), "enterSelectSexInRegistThird", map);
    }// 三要素一致性验证-进入选择性别界面

    public static void enterFullInfoInRegistThird() {
        Map<String, String> map = new HashMap<>();
        // A single userId parameter, the same for every Third-flow event.
        map.put("userId", getUserId());
        UmsAgent.onEvent(MyApplication.getInstance(), "enterFullInfoInRegistThird", map);
    }// 三要素一致性验证-进入完善资料界面

    public static void enterUploadAvatarInRegistThird() {
        Map<String, String> map = new HashMap<>();
        // Sent as "enterUploadAvatarInRegistThird" through UmsAgent, not through userEvent.
        map.put("userId", getUserId());
        UmsAgent.onEvent(MyApplication.getInstance(), "enterUploadAvatarInRegistThird", map);
    }// 三要素一致性验证-进入上传头像界面

    public static void enterCommendGrilsInRegistThird() {
        Map<String, String> map = new HashMap<>();
        // Sent even without a logged-in view, since getUserId falls back to the empty string.
        map.put("userId", getUserId());
        UmsAgent.onEvent(MyApplication.getInstance(), "enterCommendGrilsInRegistThird", map);
    }// 三要素一致性验证-进入推荐界面

    public static void entervoiceVerifyInRegistThird() {
        Map<String, String> map = new HashMap<>();
        // Differs from entervoiceVerifyInRegist above only by the "Third" suffix in the event
        // name.
        map.put("userId", getUserId());
        UmsAgent.onEvent(MyApplication.getInstance(), "entervoiceVerifyInRegistThird", map);
    }// 三要素一致性验证-进入语音验证界面

// ==============一对一见面流程
//发布约会

    public static void findLasqToLoveDate() {
        // The event string equals the method name and is sent only when UserPreference has a user
        // id.
        userEvent("findLasqToLoveDate");
    } // 用户选择发布gif信或是约会

    //弹出“求爱告白”窗口
    public static void findLasqToLoverLetter() {
        // The same userEvent gating as findLasqToLoveDate.
        userEvent("findLasqToLoverLetter");
    }// 用户选择发布gif信

    //订单领取提示窗
    public static void showMeetDialog() {
        // Records the display; the tap on the dialog button is reported separately by
        // clickMeetDialogButton.
        userEvent("showMeetDialog");
    } // 服务端推送订单消息，弹出领取弹窗

    //点击见面弹窗按钮
    public static void clickMeetDialogButton() {
        // No target user is recorded, only the acting user through userEvent.
        userEvent("clickMeetDialogButton");
    }// 点击弹窗按钮

    //女生主动进见面界面
    public static void femaleInterMeetActivity(String toUserId) {
        Map<String, String> map = new HashMap<>();
        // userId is the acting user from getUserId, and toUserId is the other party supplied by
        // the caller.
        map.put("userId", getUserId());
        map.put("toUserId", toUserId);
        UmsAgent.onEvent(MyApplication.getInstance(), "femaleInterMeetActivity", map);
    }// 女生清除见面弹窗，进入见面界面

    //女生跳转选择预见时间界面
    public static void selectfemaleInMeetActivity(String toUserId) {
        Map<String, String> map = new HashMap<>();
        // Same userId and toUserId pair as femaleInterMeetActivity, under its own event name.
        map.put("userId", getUserId());
        map.put("toUserId", toUserId);
        UmsAgent.onEvent(MyApplication.getInstance(), "selectfemaleInMeetActivity", map);
    }

    //见面跳转到聊天界面
    public static void chatByMeet(String toUserId) {
        Map<String, String> map = new HashMap<>();
        // Lets meet-to-chat transitions be joined with the meet events above on toUserId.
        map.put("userId", getUserId());
        map.put("toUserId", toUserId);
        UmsAgent.onEvent(MyApplication.getInstance(), "chatByMeet", map);
    }

    //领取订单
    public static void clickOrderReceive() {
        // Goes through userEvent; the per-target receive tap is clickOrderReceiveBtn below.
        userEvent("clickOrderReceive");
    } // 进入我的订单界面

    public static void clickOrderReceiveBtn(String toUserId) {
        Map<String, String> map = new HashMap<>();
        // Carries a toUserId, unlike clickOrderReceive, so each receive tap is tied to one target
        // user.
        map.put("userId", getUserId());
        map.put("toUserId", toUserId);
        UmsAgent.onEvent(MyApplication.getInstance(), "clickOrderReceiveBtn", map);
    }// 点击“领取”按钮

    public static void showNewHint(String toUserId) {
        Map<String, String> map = new HashMap<>();
        // Sent whenever the caller reports the hint as shown; the class does not remove repeat
        // calls.
        map.put("userId", getUserId());
        map.put("toUserId", toUserId);
        UmsAgent.onEvent(MyApplication.getInstance(), "showNewHint", map);
    }// “新”标识小红点提示

    //聊天后可见面标识
    public static void canChatByMeet(String toUserId) {
        Map<String, String> map = new HashMap<>();
        // Same pair of keys as chatByMeet, under a separate event name.
        map.put("userId", getUserId());
        map.put("toUserId", toUserId);
        UmsAgent.onEvent(MyApplication.getInstance(), "canChatByMeet", map);
    }// 聊天后可见面标识

    // =============实惠功能
//一分钟推荐（Home）

    //点击推荐卡片
    public static void clickRecommendCardHome(String toUserId) {
        Map<String, String> map = new HashMap<>();
        // The Home and Make suffixes split one action into two event names by entry point, for
        // example clickRecommendCardHome here and clickRecommendCardMake below.
        map.put("userId", getUserId());
        map.put("toUserId", toUserId);
        UmsAgent.onEvent(MyApplication.getInstance(), "clickRecommendCardHome", map);
    }// 点击推荐卡片

    //点击免费聊天
    public static void clickRecommendFreeChatHome(String toUserId) {
        Map<String, String> map = new HashMap<>();
        // Sent as "clickRecommendFreeChatHome" with the target user.
        map.put("userId", getUserId());
        map.put("toUserId", toUserId);
        UmsAgent.onEvent(MyApplication.getInstance(), "clickRecommendFreeChatHome", map);
    }// 点击免费聊天

    //看完问题后选择聊天
    public static void selectRecommendQuestionCount(String toUserId) {
        Map<String, String> map = new HashMap<>();
        // Despite "Count" in the name, no count is sent; only the userId and toUserId pair.
        map.put("userId", getUserId());
        map.put("toUserId", toUserId);
        UmsAgent.onEvent(MyApplication.getInstance(), "selectRecommendQuestionCount", map);
    }// 看完问题后选择聊天

    //选择聊天后确定的答案
    public static void selectRecommendQuestionBalance(String toUserId, int typeId) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", getUserId());
        // toUserId is stored as given, while typeId is an int turned into decimal text, so 2
        // becomes "2".
        map.put("toUserId", toUserId);
        map.put("typeId", String.valueOf(typeId));
        UmsAgent.onEvent(MyApplication.getInstance(), "selectRecommendQuestionBalance", map);
    }// 选择聊天后确定的答案

    //关闭推荐视频
    public static void closeRecommendVideo(String toUserId) {
        Map<String, String> map = new HashMap<>();
        // Sent with the target whose video was closed.
        map.put("userId", getUserId());
        map.put("toUserId", toUserId);
        UmsAgent.onEvent(MyApplication.getInstance(), "closeRecommendVideo", map);
    }// 关闭推荐视频

//一分钟推荐（发表）
    //发表推荐
    public static void toMakeRecommend() {
        // Reported through userEvent, without a target.
        userEvent("toMakeRecommend");
    }// 用户点击发表推荐

    //点击推荐卡片
    public static void clickRecommendCardMake(String toUserId) {
        Map<String, String> map = new HashMap<>();
        // The counterpart of clickRecommendCardHome for the publishing entry point.
        map.put("userId", getUserId());
        map.put("toUserId", toUserId);
        UmsAgent.onEvent(MyApplication.getInstance(), "clickRecommendCardMake", map);
    }// 点击推荐卡片

    //点击相机按钮
    public static void clickRecommendFreeChatMake(String toUserId) {
        Map<String, String> map = new HashMap<>();
        // Emitted under "clickRecommendFreeChatMake"; the event string, not the comment, is what
        // analytics receives.
        map.put("userId", getUserId());
        map.put("toUserId", toUserId);
        UmsAgent.onEvent(MyApplication.getInstance(), "clickRecommendFreeChatMake", map);
    }// 点击相机按钮

    //点击发表完毕按钮
    public static void clickMakeRecommendVideo() {
        // Reported through userEvent, so nothing is sent without a stored user id.
        userEvent("clickMakeRecommendVideo");
    }// 点击发表完毕按钮

    // 授权自动双选
    public static void showAutoWindow() {
        Map<String, String> map = new HashMap<>();
        // The start of the auto double-select funnel. The follow-up events clickAllAuto,
        // clickIfAuto and grantAutoSucc are sent independently, and no order is enforced.
        map.put("userId", getUserId());
        UmsAgent.onEvent(MyApplication.getInstance(), "showAutoWindow", map);
    }// 首页滑动弹出授权自动双选弹框

    public static void clickAllAuto() {
        Map<String, String> map = new HashMap<>();
        // Only the userId key, the same as the other funnel steps.
        map.put("userId", getUserId());
        UmsAgent.onEvent(MyApplication.getInstance(), "clickAllAuto", map);
    }// 用户选择授权所有自动双选

    public static void clickIfAuto() {
        Map<String, String> map = new HashMap<>();
        // The alternative choice to clickAllAuto; each choice has its own event name.
        map.put("userId", getUserId());
        UmsAgent.onEvent(MyApplication.getInstance(), "clickIfAuto", map);
    }// 用户选择需要看着ID再自动双选

    public static void grantAutoSucc() {
        Map<String, String> map = new HashMap<>();
        // The final funnel step, with the same single-key map.
        map.put("userId", getUserId());
        UmsAgent.onEvent(MyApplication.getInstance(), "grantAutoSucc", map);
    }// 授权自动双选成功

    //////////////////////////
    // 账号管理
    public static void quitAccount() {
        Map<String, String> map = new HashMap<>();
        // Account events in this block send capitalised names, "QuitAccount" here, that differ in
        // case from the method names.
        map.put("userId", getUserId());
        UmsAgent.onEvent(MyApplication.getInstance(), "QuitAccount", map);
    }// 退出登录

    public static void QQInstall() {
        Map<String, String> map = new HashMap<>();
        // Sent each time the caller reports a detection, so repeated checks are counted
        // repeatedly.
        map.put("userId", getUserId());
        UmsAgent.onEvent(MyApplication.getInstance(), "QQInstall", map);
    }// 判断到手机qq已安装次数

    public static void WeChatInstall() {
        Map<String, String> map = new HashMap<>();
        // The same single-key shape as QQInstall, under "WeChatInstall".
        map.put("userId", getUserId());
        UmsAgent.onEvent(MyApplication.getInstance(), "WeChatInstall", map);
    }// 判断是否安装微信

    public static void pJoinPersonalWeChat() {
        Map<String, String> map = new HashMap<>();
        // Sent as "PJoinPersonalWeChat".
        map.put("userId", getUserId());
        UmsAgent.onEvent(MyApplication.getInstance(), "PJoinPersonalWeChat", map);
    }// 加入个人设置微信

    public static void pagePurse() {
        Map<String, String> map = new HashMap<>();
        // Sent as "PagePurse".
        map.put("userId", getUserId());
        UmsAgent.onEvent(MyApplication.getInstance(), "PagePurse", map);
    }// 进入我的钱包页面

    public static void pageBindWeChat() {
        Map<String, String> map = new HashMap<>();
        // Sent as "PageBindWeChat".
        map.put("userId", getUserId());
        UmsAgent.onEvent(MyApplication.getInstance(), "PageBindWeChat", map);
    }// 进入绑定微信页面

////////////////
    // 统计日记模块

    public static void IntoDiscoverPage() {
        Map<String, String> map = new HashMap<>();
        // The diary-module events below each attach only userId and differ only by event name.
        map.put("userId", getUserId());
        UmsAgent.onEvent(MyApplication.getInstance(), "IntoDiscoverPage", map);
    }// 进入发现模块

    public static void clickDateModule() {
        Map<String, String> map = new HashMap<>();
        // Sent as "clickDateModule".
        map.put("userId", getUserId());
        UmsAgent.onEvent(MyApplication.getInstance(), "clickDateModule", map);
    }// 点击约会模块

    public static void PublishDatePen() {
        Map<String, String> map = new HashMap<>();
        // Sent as "PublishDatePen"; PublishDateDaily below is a separate name for the other write
        // button.
        map.put("userId", getUserId());
        UmsAgent.onEvent(MyApplication.getInstance(), "PublishDatePen", map);
    }// 在日记详情-点击写日记按钮

    public static void PublishDateInvite() {
        Map<String, String> map = new HashMap<>();
        // Sent as "PublishDateInvite".
        map.put("userId", getUserId());
        UmsAgent.onEvent(MyApplication.getInstance(), "PublishDateInvite", map);
    } // 点击不想写日记按钮

    public static void IntoMyInvite() {
        Map<String, String> map = new HashMap<>();
        // Sent as "IntoMyInvite".
        map.put("userId", getUserId());
        UmsAgent.onEvent(MyApplication.getInstance(), "IntoMyInvite", map);
    }// 进入我的邀请

    public static void PublishDateDaily() {
        Map<String, String> map = new HashMap<>();
        // Kept apart from PublishDatePen so the two write entry points can be compared.
        map.put("userId", getUserId());
        UmsAgent.onEvent(MyApplication.getInstance(), "PublishDateDaily", map);
    }// 点击写日记按钮

    public static void LookDateDaily() {
        Map<String, String> map = new HashMap<>();
        // Sent as "LookDateDaily".
        map.put("userId", getUserId());
        UmsAgent.onEvent(MyApplication.getInstance(), "LookDateDaily", map);
    }// 点击日记字符

    public static void ClickSeekSecret() {
        Map<String, String> map = new HashMap<>();
        // Sent as "ClickSeekSecret".
        map.put("userId", getUserId());
        UmsAgent.onEvent(MyApplication.getInstance(), "ClickSeekSecret", map);
    }// 点击相册小红点或者点击去发布秘密按钮

    public static void receiveSecretQA(String askID) {
        Map<String, String> map = new HashMap<>();
        // askID is stored under that exact key, so receiveSecretQA and ClickAnswerSecret can be
        // joined on the same question.
        map.put("userId", getUserId());
        map.put("askID", askID);
        UmsAgent.onEvent(MyApplication.getInstance(), "receiveSecretQA", map);
    }// 收到秘密问答

    public static void ClickAnswerSecret(String askID) {
        Map<String, String> map = new HashMap<>();
        // Uses the same askID key as receiveSecretQA.
        map.put("userId", getUserId());
        map.put("askID", askID);
        UmsAgent.onEvent(MyApplication.getInstance(), "ClickAnswerSecret", map);

    }// 点击回答秘密

    public static void arriveHomePage() {
        Map<String, String> map = new HashMap<>();
        // Sent on every call; the class keeps no once-only flag here, unlike IntoStation.
        map.put("userId", getUserId());
        UmsAgent.onEvent(MyApplication.getInstance(), "arriveHomePage", map);
    }// 到达首页

    public static void receivePolicyMsg() {
        Map<String, String> map = new HashMap<>();
        // Only userId is attached; no message id is recorded.
        map.put("userId", getUserId());
        UmsAgent.onEvent(MyApplication.getInstance(), "receivePolicyMsg", map);
    }// 接收策略消息

    public static void replyPolicyMsg() {
        Map<String, String> map = new HashMap<>();
        // The reply counterpart of receivePolicyMsg, with the same key set.
        map.put("userId", getUserId());
        UmsAgent.onEvent(MyApplication.getInstance(), "replyPolicyMsg", map);
    }// 回复策略消息

    public static void showAuthAppendCount() {
        Map<String, String> map = new HashMap<>();
        // Sent as "showAuthAppendCount" with userId only.
        map.put("userId", getUserId());
        UmsAgent.onEvent(MyApplication.getInstance(), "showAuthAppendCount", map);
    }// 弹出授权回复弹窗

    public static void sendAuthAppendTemplate() {
        Map<String, String> map = new HashMap<>();
        // Pairs with showAuthAppendCount to measure sends out of shown dialogs.
        map.put("userId", getUserId());
        UmsAgent.onEvent(MyApplication.getInstance(), "sendAuthAppendTemplate", map);
    }// 授权回复弹窗里点击发送

    public static void openLoverLetter(String from) {
        // Does not reach UmsAgent or Agent; it only asks NetworkDataApi to log a constant name.
        // The from argument is not used.
        NetworkDataApi.getInstance().printLog("openLoverLetter");
    }// 点击查看情书

    public static void playQAVideo(String from) {
        // Same as openLoverLetter: only a log call with a fixed name, and the argument is ignored.
        NetworkDataApi.getInstance().printLog("playQAVideo");
    }// 打开情书里的视频

    public static void openRedPacket(String fromUser) {
        Map<String, String> map = new HashMap<String, String>();
        // The sender goes under the key "fromUser", and a time value is added as in the payment
        // events.
        map.put("userId", getUserId());
        map.put("fromUser", fromUser);
        map.put("time", String.valueOf(System.currentTimeMillis()));
        UmsAgent.onEvent(MyApplication.getInstance(), "openRedPacket", map);
    }// 打开红包

//------------------------
    public static void enter_chat(String toUserId) {
        // The view is read once into a local, so the null check and the sex check look at the same
        // object.
        final UserView userView = MyApplication.getInstance().getUserView();
        if (userView != null) {
            // Only a UserView with sex 0 produces an event. A missing view or any other value, for
            // example 1, sends nothing.
            if (userView.getSex() == 0) {// 男生
                // The two-argument userEvent adds a further gate: a stored UserPreference id must
                // also be non-empty.
                userEvent("enter_chat",toUserId);
            }
        }
    }// 点击聊天按钮

    public static void enter_video(String toUserId) {
        final UserView userView = MyApplication.getInstance().getUserView();
        if (userView != null) {
            // The same sex filter as enter_chat, for the video button.
            if (userView.getSex() == 0) {// 男生
                userEvent("enter_video",toUserId);
            }
        }
    }// 点击视频按钮

    public static void userEvent(String event, String toUserId) {
        // The log is written at error level before any check, so every call shows in the log even
        // when nothing is sent.
        LogUtil.e("UmsAgentManager", "userEvent ....  "+event);
        // An event name that StringUtils.isEmpty rejects stops here, after it has already been
        // logged.
        if (StringUtils.isEmpty(event)) return;
        // The persisted id from UserPreference, not getUserId's in-memory UserView, decides
        // whether anything is sent.
        String userId = UserPreference.getUserId();

        if (!StringUtils.isEmpty(userId)) {
            // Agent.eventParams takes alternating keys and values: "userId" with the stored id,
            // then "toUserId" with the caller's target. The target itself is not checked.
            Agent.eventParams(event, "userId", userId, "toUserId", toUserId);
        }
    }// 所有的自定义事件

    public static void userEvent(String event) {
        // Unlike the two-argument overload, this one does not check the event name; it is passed
        // to Agent as given.
        String userId = UserPreference.getUserId();
        LogUtil.e("UmsAgentManager", "userEvent ....  "+event);
        if (!StringUtils.isEmpty(userId)) {
            // Sends a single "userId" pair, with no time or target.
            Agent.eventParams(event, "userId", userId);
        }
    }// 所有的自定义事件

    public static void receivedMsg(String typeId, String userId, String toUserId) {
        // The caller supplies both userId and toUserId instead of reading getUserId, so these ids
        // can describe any message direction.
        Map<String, String> map = new HashMap<>();
        map.put("typeId", typeId);
        map.put("userId", userId);
        map.put("toUserId", toUserId);
        UmsAgent.onEvent(MyApplication.getInstance(), "clientReceivedMsg", map);
    }// 所有收到的消息

    public static void lookedMsg(String typeId, String userId, String toUserId) {
        // The same three keys as receivedMsg, under "clientLookedMsg", so received and read counts
        // can be compared per typeId.
        Map<String, String> map = new HashMap<>();
        map.put("typeId", typeId);
        map.put("userId", userId);
        map.put("toUserId", toUserId);
        UmsAgent.onEvent(MyApplication.getInstance(), "clientLookedMsg", map);
    }// 所有阅读的消息

// ============= qun设计  主要考虑已经发送和未发送的

    public static void clientQunQuestions() {
        // An empty map: the event is counted with no parameters and no userId.
        HashMap<String, String> map = new HashMap<>();
        UmsAgent.onEvent(MyApplication.getInstance(), "clientQunQuestions", map);
    }// 小秘书-提问

    public static void clientQunCheckMxp(String typeId) {
        Map<String, String> map = new HashMap<>();
        // Only typeId is sent, passed through as a string, with no user id.
        map.put("typeId", typeId);
        UmsAgent.onEvent(MyApplication.getInstance(), "clientQunCheckMxp", map);
    }// 检测到私密照  1 未发送  2 已发送

    public static void clientLookQunMxp(String typeId) {
        Map<String, String> map = new HashMap<>();
        // typeId is forwarded unchanged; the class does not check it against the listed states.
        map.put("typeId", typeId);
        UmsAgent.onEvent(MyApplication.getInstance(), "clientLookQunMxp", map);
    }// 点击查看私密照详情   1 未发表或拒绝  2 未发表或拒绝且未过期  3 未发表或拒绝且过期  4 发表

    public static void clientAbandonQunMxp(String typeId) {
        Map<String, String> map = new HashMap<>();
        // The same single-key shape as clientQunCheckMxp.
        map.put("typeId", typeId);
        UmsAgent.onEvent(MyApplication.getInstance(), "clientAbandonQunMxp", map);
    }// 放弃私密照

    public static void clientRepalyQunMxp(String typeId) {
        Map<String, String> map = new HashMap<>();
        // Sent as "clientRepalyQunMxp", spelled exactly as written here.
        map.put("typeId", typeId);
        UmsAgent.onEvent(MyApplication.getInstance(), "clientRepalyQunMxp", map);
    }// 私密照回复沟通

    public static void clientMeetProcess() {
        // No parameters, the same as clientQunQuestions.
        HashMap<String, String> map = new HashMap<>();
        UmsAgent.onEvent(MyApplication.getInstance(), "clientMeetProcess", map);
    }// 约会流程

// ============= 主界面的小秘书进入

    public static void clickComeModule() {
        // Sent with an empty map, so no user is attached.
        HashMap<String, String> map = new HashMap<>();
        UmsAgent.onEvent(MyApplication.getInstance(), "clickComeModule", map);
    }// 点击到场模块小秘书

    public static void clickSecretModule() {
        // Sent with an empty map, under its own event name.
        HashMap<String, String> map = new HashMap<>();
        UmsAgent.onEvent(MyApplication.getInstance(), "clickSecretModule", map);
    }// 点击秘密模块小秘书

// ============= 聊天扫描

    public static void clickVoice(String userId, String toUserId) {
        Map<String, String> map = new HashMap<>();
        // The caller supplies userId here too. The four chat events send "client…InChat" names
        // that are longer than the method names.
        map.put("userId", userId);
        map.put("toUserId", toUserId);
        UmsAgent.onEvent(MyApplication.getInstance(), "clientClickVoiceInChat", map);
    }

    public static void clickVideo(String userId, String toUserId) {
        Map<String, String> map = new HashMap<>();
        // Sent as "clientClickVideoInChat".
        map.put("userId", userId);
        map.put("toUserId", toUserId);
        UmsAgent.onEvent(MyApplication.getInstance(), "clientClickVideoInChat", map);
    }

    public static void clickPicture(String userId, String toUserId) {
        Map<String, String> map = new HashMap<>();
        // Sent as "clientClickPictureInChat".
        map.put("userId", userId);
        map.put("toUserId", toUserId);
        UmsAgent.onEvent(MyApplication.getInstance(), "clientClickPictureInChat", map);
    }

    public static void clickExpression(String userId, String toUserId) {
        Map<String, String> map = new HashMap<>();
        // Sent as "clientClickExpressionInChat".
        map.put("userId", userId);
        map.put("toUserId", toUserId);
        UmsAgent.onEvent(MyApplication.getInstance(), "clientClickExpressionInChat", map);
    }


    // ============= 视频播放及发表入口统计

    public static void videoPlayCounts(String topicId, String topicCategory, String toUserId) {
        Map<String, String> map = new HashMap<>();
        // The topic, category and target values are passed through unchanged, and null arguments
        // become null map values.
        map.put("userId", getUserId());
        map.put("topicId", topicId);
        map.put("topicCategory", topicCategory);
        map.put("toUserId", toUserId);
        UmsAgent.onEvent(MyApplication.getInstance(), "videoPlayCounts", map);
    }

    public static void videoPlayCompleteCounts(String topicId, String topicCategory, String toUserId) {
        Map<String, String> map = new HashMap<>();
        // Uses the same keys as videoPlayCounts, so started and finished plays can be matched per
        // topicId and toUserId.
        map.put("userId", getUserId());
        map.put("topicId", topicId);
        map.put("topicCategory", topicCategory);
        map.put("toUserId", toUserId);
        UmsAgent.onEvent(MyApplication.getInstance(), "videoPlayCompleteCounts", map);
    }

    public static void homePublish() {
        Map<String, String> map = new HashMap<>();
        // homePublish, categoryPublish and mySpacePublish split publish taps by entry point, each
        // with userId only.
        map.put("userId", getUserId());
        UmsAgent.onEvent(MyApplication.getInstance(), "homePublish", map);
    }

    public static void categoryPublish() {
        Map<String, String> map = new HashMap<>();
        // Sent as "categoryPublish".
        map.put("userId", getUserId());
        UmsAgent.onEvent(MyApplication.getInstance(), "categoryPublish", map);
    }

    public static void mySpacePublish() {
        Map<String, String> map = new HashMap<>();
        // Sent as "mySpacePublish".
        map.put("userId", getUserId());
        UmsAgent.onEvent(MyApplication.getInstance(), "mySpacePublish", map);
    }

    public static void openPhotosAlbum() {
        Map<String, String> map = new HashMap<>();
        // The media-source events below each carry only userId.
        map.put("userId", getUserId());
        UmsAgent.onEvent(MyApplication.getInstance(), "openPhotosAlbum", map);
    }

    public static void toastChoseTopic() {
        Map<String, String> map = new HashMap<>();
        // Sent as "toastChoseTopic".
        map.put("userId", getUserId());
        UmsAgent.onEvent(MyApplication.getInstance(), "toastChoseTopic", map);
    }

    public static void useDraftCounts() {
        Map<String, String> map = new HashMap<>();
        // Sent once per call; repeated draft use is counted each time.
        map.put("userId", getUserId());
        UmsAgent.onEvent(MyApplication.getInstance(), "useDraftCounts", map);
    }

    public static void openReleaseActivity() {
        Map<String, String> map = new HashMap<>();
        // Sent as "openReleaseActivity".
        map.put("userId", getUserId());
        UmsAgent.onEvent(MyApplication.getInstance(), "openReleaseActivity", map);
    }

    public static void videoDetailToHerSpace() {
        Map<String, String> map = new HashMap<>();
        // Sent as "videoDetailToHerSpace".
        map.put("userId", getUserId());
        UmsAgent.onEvent(MyApplication.getInstance(), "videoDetailToHerSpace", map);
    }

    public static void closeGifCount() {
        Map<String, String> map = new HashMap<>();
        // Sent as "closeGifCount".
        map.put("userId", getUserId());
        UmsAgent.onEvent(MyApplication.getInstance(), "closeGifCount", map);
    }

    public static void recordVideoLog() {
        Map<String, String> map = new HashMap<>();
        // recordVideoLog, picVideoLog and localVideoLog separate the three ways a video is
        // sourced.
        map.put("userId", getUserId());
        UmsAgent.onEvent(MyApplication.getInstance(), "recordVideoLog", map);
    }

    public static void picVideoLog() {
        Map<String, String> map = new HashMap<>();
        // Sent as "picVideoLog".
        map.put("userId", getUserId());
        UmsAgent.onEvent(MyApplication.getInstance(), "picVideoLog", map);
    }

    public static void localVideoLog() {
        Map<String, String> map = new HashMap<>();
        // Sent as "localVideoLog".
        map.put("userId", getUserId());
        UmsAgent.onEvent(MyApplication.getInstance(), "localVideoLog", map);
    }

    public static void videoEditLog() {
        Map<String, String> map = new HashMap<>();
        // Sent as "videoEditLog".
        map.put("userId", getUserId());
        UmsAgent.onEvent(MyApplication.getInstance(), "videoEditLog", map);
    }

    public static void videoAdHello() {
        Map<String, String> map = new HashMap<>();
        // videoAdHello, videoBottomHello and mySpaceHello split greeting taps by where they
        // happen.
        map.put("userId", getUserId());
        UmsAgent.onEvent(MyApplication.getInstance(), "videoAdHello", map);
    }

    public static void videoBottomHello() {
        Map<String, String> map = new HashMap<>();
        // Sent as "videoBottomHello".
        map.put("userId", getUserId());
        UmsAgent.onEvent(MyApplication.getInstance(), "videoBottomHello", map);
    }

    public static void mySpaceHello() {
        Map<String, String> map = new HashMap<>();
        // Sent as "mySpaceHello".
        map.put("userId", getUserId());
        UmsAgent.onEvent(MyApplication.getInstance(), "mySpaceHello", map);
    }

    //发表入口
    public static void clickPublishDynamic() {
        // Sends "ClickPublishDynamic", which is distinct from "ClickPublishMyDynamic" sent by
        // clickPublishMyDynamic.
        userEvent("ClickPublishDynamic");
    }

    //进入消息模块
    public static void clickNotifyPage() {
        // Sent through userEvent with the same name as the method.
        userEvent("clickNotifyPage");
    }

    //点击我的粉丝列表
    public static void clickMyFans() {
        // Sends lowercase "clickMyFans", while myHomeFans sends "ClickMyFans". Event names are
        // case-sensitive strings, so these are two events.
        userEvent("clickMyFans");
    }

    public static void clickMyFollowee() {
        // Sent as "clickMyFollowee".
        userEvent("clickMyFollowee");
    }

    //点击消息bar
    public static void clickMessageTab() {
        // Sent as "clickMessageTab".
        userEvent("clickMessageTab");
    }

    //每个用户只记录一次IntoStation事件
    public static void IntoStation() {
        // The flag key is "IntoStation_" followed by the stored user id, so id "123" uses
        // "IntoStation_123". Once that flag is true, later calls for the same id send nothing.
        if (!PreferenceUtil.getBoolean("IntoStation_" + UserPreference.getUserId(), false)) {
            // userEvent sends only with a non-empty id, but the flag is saved next in either case.
            // With an empty id the key "IntoStation_" is marked without any event having been
            // sent.
            userEvent("IntoStation");
            // The flag is written after the send call, so if userEvent throws, the flag stays
            // unset and a later call tries again.
            PreferenceUtil.saveBoolean("IntoStation_" + UserPreference.getUserId(), true);
        }
    }

    //点击视频认证
    public static void clickVideoAuth() {
        // Sent as "clickVideoAuth".
        userEvent("clickVideoAuth");
    }

    //引导关注事件
    public static void recommendAttent() {
        // The event string is "PageInstallNine", which differs from the method name.
        userEvent("PageInstallNine");
    }

    //进入私密引导页
    public static void homeDynamicHidden() {
        // Sent as "PageHazyUserGuide".
        userEvent("PageHazyUserGuide");
    }

    //私密转公开引导
    public static void homeDynamicHiddenToPublic() {
        // Sent as "PageHazyDynamicGuide".
        userEvent("PageHazyDynamicGuide");
    }

    /**
     * 接到召回推送
     */
    public static void ReceiveRecall(String typeId) {
        // Logged at info level; unlike userEvent, the log line does not include the event
        // parameters.
        LogUtil.i("UmsAgentManager","event ReceiveRecall ....");
        // Applies the same gate as userEvent: with no stored UserPreference id, nothing is sent.
        // The event itself goes through UmsAgent with a map.
        String userId = UserPreference.getUserId();
        if (!StringUtils.isEmpty(userId)) {
            Map<String, String> map = new HashMap<>();
            // typeId is the caller's string and is not checked.
            map.put("typeId", typeId);
            map.put("userId", userId);
            UmsAgent.onEvent(MyApplication.getInstance(), "ReceiveRecall", map);
        }
    }

    /**
     * 点击召回推送打开APP
     */
    public static void ViewRecallAPP(String typeId) {
        LogUtil.i("UmsAgentManager","event ViewRecallAPP ....");
        // The same gate and key set as ReceiveRecall, so receive and open counts can be compared
        // per typeId.
        String userId = UserPreference.getUserId();
        if (!StringUtils.isEmpty(userId)) {
            Map<String, String> map = new HashMap<>();
            map.put("typeId", typeId);
            // The stored id is used here, not getUserId's UserView value.
            map.put("userId", userId);
            UmsAgent.onEvent(MyApplication.getInstance(), "ViewRecallAPP", map);
        }
    }

    //点击话题Tab
    public static void clickTopicTab() {
        // Sent as "clickTopicTab".
        userEvent("clickTopicTab");
    }

    //点击Banner
    public static void clickBanner() {
        // Sent as "clickBanner"; no banner id is recorded.
        userEvent("clickBanner");
    }

    //点击当前话题广场行为
    public static void clickTopicAction(String topicId) {
        Map<String, String> map = new HashMap<String, String>();
        // topicId is passed as a string and is not checked.
        map.put("userId", getUserId());
        map.put("topicId", topicId);
        UmsAgent.onEvent(MyApplication.getInstance(), "clickTopicAction", map);
    }

    /**
     * 进入召回页
     */
    public static void ViewRecallBack() {
        LogUtil.i("UmsAgentManager","event ViewRecallBack ....");
        // The same stored-id gate as ReceiveRecall.
        String userId = UserPreference.getUserId();
        if (!StringUtils.isEmpty(userId)) {
            Map<String, String> map = new HashMap<>();
            // typeId is the fixed string "-400" instead of a caller value, so every ViewRecallBack
            // event carries the same typeId.
            map.put("typeId", "-400");
            map.put("userId", userId);
            UmsAgent.onEvent(MyApplication.getInstance(), "ViewRecallBack", map);
        }
    }

    /**
     * 点击初次通知按钮进入面谈
     */
    public static void clickInterview() {
        // Sent as "clickInterview".
        userEvent("clickInterview");
    }

    /**
     * 点击简介输入框方案
     */
    public static void clickDateWill() {
        // Sent as "clickDateWill".
        userEvent("clickDateWill");
    }

    /**
     * 点击约见弹窗中的红色banner
     */
    public static void clickRedBanner() {
        // Sent as "clickRedBanner".
        userEvent("clickRedBanner");
    }

    /**
     * 撩哥-点击开始“撩”
     */
    public static void clickTeaseNow() {
        // Sends "ClickTeaseNow" through userEvent. The overloads clickTeaseNow(String) and
        // clickTeaseNow2 send the same name through UmsAgent, so one event name arrives from two
        // channels.
        userEvent("ClickTeaseNow");
    }

    /**
     * 撩哥-创建成功
     */
    public static void createTeaseTheme() {
        // Shares the "CreateTeaseTheme" name with createTeaseTheme(String), which sends through
        // UmsAgent and adds a type key.
        userEvent("CreateTeaseTheme");
    }

    /**
     * 撩哥-观战
     */
    public static void clickOnlookersButton() {
        // Sent through userEvent; clickOnlookersButton2 sends the same name with an empty map and
        // no user gate.
        userEvent("ClickOnlookersButton");
    }

    public static void clickOnlookersButton2() {
        HashMap<String, String> map = new HashMap<>();
        // An empty map: counted even with no user id, unlike clickOnlookersButton.
        UmsAgent.onEvent(MyApplication.getInstance(), "ClickOnlookersButton", map);
    }

    public static void createTeaseTheme(String type) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", getUserId());
        // type is the caller's string, sent next to getUserId's id.
        map.put("type", type);
        UmsAgent.onEvent(MyApplication.getInstance(), "CreateTeaseTheme", map);
    }

    public static void themeResponse(String themeId) {
        Map<String, String> map = new HashMap<String, String>();
        // The key is lowercase "themeid" and no userId is sent.
        map.put("themeid", themeId);
        UmsAgent.onEvent(MyApplication.getInstance(), "ThemeResponse", map);
    }

    //进入撩哥页面-女性
    public static void themeDisplayFemale(String themeId) {
        Map<String, String> map = new HashMap<String, String>();
        // Uses the same "themeid" key as themeResponse, plus userId.
        map.put("userId",getUserId());
        map.put("themeid", themeId);
        UmsAgent.onEvent(MyApplication.getInstance(), "ThemeDisplayFemale", map);

    }

    //参与撩哥-女性
    public static void themejoined(String themeId) {
        Map<String, String> map = new HashMap<String, String>();
        // Sent as "Themejoined" with the same keys as themeDisplayFemale.
        map.put("userId", getUserId());
        map.put("themeid", themeId);
        UmsAgent.onEvent(MyApplication.getInstance(), "Themejoined", map);
    }

    //领取奖励页面
    public static void clickGetReward() {
        Map<String, String> map = new HashMap<String, String>();
        // Sent as "ClickGetReward".
        map.put("userId", getUserId());
        UmsAgent.onEvent(MyApplication.getInstance(), "ClickGetReward", map);
    }

    //获得稀有撩哥
    public static void clickRewardTease() {
        Map<String, String> map = new HashMap<String, String>();
        // Sent as "ClickRewardTease".
        map.put("userId", getUserId());
        UmsAgent.onEvent(MyApplication.getInstance(), "ClickRewardTease", map);
    }

    //进入撩哥页面-男生（女生端接受弹窗）
    public static void themeDisplayMale(String themeId) {
        Map<String, String> map = new HashMap<String, String>();
        // No userId, unlike themeDisplayFemale, so only the theme is recorded.
        map.put("themeid", themeId);
        UmsAgent.onEvent(MyApplication.getInstance(), "ThemeDisplayMale", map);

    }

    //男生点击立即开"撩"
    public static void clickTeaseNow(String type) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", getUserId());
        // Adds userId and type; clickTeaseNow2 below sends the same name with type only.
        map.put("type", type);
        UmsAgent.onEvent(MyApplication.getInstance(), "ClickTeaseNow", map);
    }

    //参与撩哥-男生
    public static void clickTeaseNow2(String type) {
        Map<String, String> map = new HashMap<String, String>();
        // No userId key, so these events cannot be tied to a user.
        map.put("type", type);
        UmsAgent.onEvent(MyApplication.getInstance(), "ClickTeaseNow", map);
    }

    //点击相册banner
    public static void clickPhotoBanner(String toUserId) {
        Map<String, String> map = new HashMap<String, String>();
        // The key is lowercase "touserid". HashMap keys are case-sensitive, so this is a different
        // parameter from "toUserId" used elsewhere.
        map.put("touserid", toUserId);
        UmsAgent.onEvent(MyApplication.getInstance(), "ClickPhotoBanner", map);
    }

    //点击动态按钮
    public static void clickDynamicList(String toUserId){
        Map<String, String> map = new HashMap<String, String>();
        // Sent with the target only, under the "touserid" key.
        map.put("touserid",toUserId);
        UmsAgent.onEvent(MyApplication.getInstance(), "ClickDynamicList", map);
    }

    //点击备注资料按钮
    public static void clickPrivateData(String toUserId){
        Map<String, String> map = new HashMap<String, String>();
        // Sent as "ClickPrivateData" with "touserid".
        map.put("touserid",toUserId);
        UmsAgent.onEvent(MyApplication.getInstance(), "ClickPrivateData", map);
    }

    //点击点评按钮
    public static void clickEditorList(String toUserId){
        Map<String, String> map = new HashMap<String, String>();
        // Sent as "ClickEditorList" with "touserid".
        map.put("touserid",toUserId);
        UmsAgent.onEvent(MyApplication.getInstance(), "ClickEditorList", map);
    }

    //点击视频认证按钮
    public static void clickVideoApprove(String toUserId){
        Map<String, String> map = new HashMap<String, String>();
        // Sent as "ClickVideoApprove", separate from clickVideoAuth's "clickVideoAuth".
        map.put("touserid",toUserId);
        UmsAgent.onEvent(MyApplication.getInstance(), "ClickVideoApprove", map);
    }

    /**
     * 进入面谈
     */
    public static void IntoInterestModule(){
        Map<String, String> map = new HashMap<String, String>();
        // Sent as "IntoInterestModule" with userId.
        map.put("userId", getUserId());
        UmsAgent.onEvent(MyApplication.getInstance(), "IntoInterestModule", map);
    }

    /**
     * 婉拒
     */
    //动态模块
    public static void DeclineInDynamic(){
        Map<String, String> map = new HashMap<String, String>();
        // DeclineInDynamic and DeclineInSpace split declines by where they happen.
        map.put("userId", getUserId());
        UmsAgent.onEvent(MyApplication.getInstance(), "DeclineInDynamic", map);
    }


    //空间其他地方
    public static void DeclineInSpace(){
        Map<String, String> map = new HashMap<String, String>();
        // Sent as "DeclineInSpace".
        map.put("userId", getUserId());
        UmsAgent.onEvent(MyApplication.getInstance(), "DeclineInSpace", map);
    }

    /**
     * 面谈成功
     */
    public static void SucceedInterestHi(){
        Map<String, String> map = new HashMap<String, String>();
        // Sent as "SucceedInterestHi".
        map.put("userId", getUserId());
        UmsAgent.onEvent(MyApplication.getInstance(), "SucceedInterestHi", map);
    }

    /**
     * 进入我的闺蜜汇
     */
    public static void clickMyLadybro() {
        Map<String, String> map = new HashMap<>();
        // Sent as "ClickMyLadybro".
        map.put("userId", getUserId());
        UmsAgent.onEvent(MyApplication.getInstance(), "ClickMyLadybro", map);
    }

    /**
     * 点击邀请闺蜜
     */
    public static void clickInviteLadybro() {
        Map<String, String> map = new HashMap<>();
        // Sent as "ClickInviteLadybro".
        map.put("userId", getUserId());
        UmsAgent.onEvent(MyApplication.getInstance(), "ClickInviteLadybro", map);
    }

    /**
     * 成功分享
     */
    public static void successShareToLadybro() {
        Map<String, String> map = new HashMap<>();
        // Sent as "SuccessShareToLadybro", so shares can be compared with invite taps.
        map.put("userId", getUserId());
        UmsAgent.onEvent(MyApplication.getInstance(), "SuccessShareToLadybro", map);
    }


    /**
     * -----------------真心话--------------------
     */
    //首页-点击真心话
    public static void clickTruth() {
        // The truth-or-dare events here go through userEvent and send only with a stored user id.
        userEvent("ClickTruth");
    }

    //男生进入真心话界面
    public static void askTruth() {
        // Sent as "AskTruth".
        userEvent("AskTruth");
    }

    //女生进入真心话问答界面
    public static void tellTheTruth() {
        // Sent as "TellTheTruth".
        userEvent("TellTheTruth");
    }

    /**
     * -----------------搜索页面埋点--------------------
     */
    //进入搜索页面
    public static void openSearchConditionPage() {
        // The event string is "ClickInquiry".
        userEvent("ClickInquiry");
    }

    //点击搜索
    public static void startSearch() {
        // Sent as "ClickSearch".
        userEvent("ClickSearch");
    }

    //未搜索到用户
    public static void noSearchToUser() {
        // Sent as "SearchNoResult"; no search terms are attached.
        userEvent("SearchNoResult");
    }

    /**
     * -----------------我的粉丝页面埋点--------------------
     */
    //进入我的粉丝页面
    public static void myHomeFans() {
        // Sends "ClickMyFans", the capitalised counterpart of clickMyFans.
        userEvent("ClickMyFans");
    }

    //进入没有女神粉丝界面
    public static void intoNoFansPage() {
        // Sent as "IntoNoFansPage".
        userEvent("IntoNoFansPage");
    }

    //点击快速约会
    public static void clickSpeedDating() {
        // Sent as "ClickSpeedDating".
        userEvent("ClickSpeedDating");
    }

    //点击推荐页的"推荐"
    public static void ClickRecommendTab() {
        // Sent as "ClickRecommendTab".
        userEvent("ClickRecommendTab");
    }

    //点击推荐页的"全城"
    public static void ClickCityWide() {
        // Sent as "ClickCityWide".
        userEvent("ClickCityWide");
    }

    //点击完善资料
    public static void improveProfileForFans() {
        // The three "ForFans" calls here split profile, post and photo prompts.
        userEvent("ImproveProfileForFans");
    }

    //点击发布动态
    public static void publishDynamicForFans() {
        // Sent as "PublishDynamicForFans".
        userEvent("PublishDynamicForFans");
    }

    //点击上传照片
    public static void uploadPhotosForFans() {
        // Sent as "UploadPhotosForFans".
        userEvent("UploadPhotosForFans");
    }

    //点击完善职业资料
    public static void improveCareerProfileForSearch() {
        // The three "ForSearch" calls split career, interest and body prompts.
        userEvent("ImproveCareerProfileForSearch");
    }

    //点击完善兴趣资料
    public static void improveInterestProfileForSearch() {
        // Sent as "ImproveInterestProfileForSearch".
        userEvent("ImproveInterestProfileForSearch");
    }

    //点击完善身材资料
    public static void improveBodyProfileForSearch() {
        // Sent as "ImproveBodyProfileForSearch".
        userEvent("ImproveBodyProfileForSearch");
    }

    /**
     * ---------------广场页面埋点-----------
     */
    //点击进入广场页面
    public static void clickDynamicPage() {
        // Sent as "ClickDynamicPage".
        userEvent("ClickDynamicPage");
    }

    //点击附近
    public static void clickOnline() {
        // The string is "ClickOnline".
        userEvent("ClickOnline");
    }

    //点击我的个人空间
    public static void clickMine() {
        // Sent as "ClickMine".
        userEvent("ClickMine");
    }

    //点击我的动态
    public static void clickMyDynamic() {
        // Sent as "ClickMyDynamic".
        userEvent("ClickMyDynamic");
    }

    //点击"发表动态"
    public static void clickPublishMyDynamic() {
        // Distinct from clickPublishDynamic's "ClickPublishDynamic".
        userEvent("ClickPublishMyDynamic");
    }


    //-------------------------撩妹页面埋点--------------------------
    //女生撩察翻开卡牌
    public static void SpeeddatingFlipCARDS(){
        Map<String, String> map = new HashMap<String, String>();
        // The Speeddating events attach getUserId's id and are sent even when it is empty.
        map.put("userId", getUserId());
        UmsAgent.onEvent(MyApplication.getInstance(), "SpeeddatingFlipCARDS", map);
    }

    //女生撩察点击男生头像，跳转到他的空间
    public static void SpeeddatingHeadPortrait(){
        Map<String, String> map = new HashMap<String, String>();
        // Sent as "SpeeddatingHeadPortrait"; no target id is recorded.
        map.put("userId", getUserId());
        UmsAgent.onEvent(MyApplication.getInstance(), "SpeeddatingHeadPortrait", map);
    }

    //照片点击次数——注意要埋进空间用户详情中。type：若是自己点击，请传0；若是从广场跳转来，则传1
    public static void SpeeddatingPhoto(int type){
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", getUserId());
        // type is turned into decimal text, so 1 becomes "1"; values other than 0 and 1 are sent
        // unchanged.
        map.put("type",String.valueOf(type));
        UmsAgent.onEvent(MyApplication.getInstance(), "SpeeddatingPhoto", map);
    }

    //点击兴趣按钮
    public static void SpeeddatingInterest(){
        Map<String, String> map = new HashMap<String, String>();
        // Sent as "SpeeddatingInterest".
        map.put("userId", getUserId());
        UmsAgent.onEvent(MyApplication.getInstance(), "SpeeddatingInterest", map);
    }
    //点击聊天按钮
    public static void SpeeddatingChat(){
        Map<String, String> map = new HashMap<String, String>();
        // Sent as "SpeeddatingChat".
        map.put("userId", getUserId());
        UmsAgent.onEvent(MyApplication.getInstance(), "SpeeddatingChat", map);
    }
    //男生喊她按钮
    public static void SpeeddatingTaPlay(){
        Map<String, String> map = new HashMap<String, String>();
        // Sent as "SpeeddatingTaPlay".
        map.put("userId", getUserId());
        UmsAgent.onEvent(MyApplication.getInstance(), "SpeeddatingTaPlay", map);
    }
    //拖动至左方
    public static void SpeeddatingLeft(String toUserId){
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", getUserId());
        // Of the Speeddating events, only this one records a target, under the lowercase
        // "touserid" key.
        map.put("touserid",toUserId);
        UmsAgent.onEvent(MyApplication.getInstance(), "SpeeddatingLeft", map);
    }

    /**
     *-----------------------------------------
     * 真心话
     *-----------------------------------------
     */

    //点击敢去做
    public static void clickDare(){
        // Sent as "ClickDare".
        userEvent("ClickDare");
    }

    //发表敢问
    public static void askDareSucc(){
        // The event string is "AskDare".
        userEvent("AskDare");
    }

    //回复敢做
    public static void dareToDoSucc(){
        // The event string is "DareToDo".
        userEvent("DareToDo");
    }

    //点击更多弹窗中--智能筛选模式入口
    public static void clickZNSX(){
        // The event string is "SwitchSmartFilterMode".
        userEvent("SwitchSmartFilterMode");
    }

    //点击群发按钮
    public static void clickQfButton(){
        // The event string is "ClickGroupSend".
        userEvent("ClickGroupSend");
    }

/*--------------------面谈相关--------------------*/
//设置约见条件  频次
    public static void SellerToolsInterestSet(){
        Map<String, String> map = new HashMap<String, String>();
        // Sent as "SellerToolsInterestSet" with userId.
        map.put("userId", getUserId());
        UmsAgent.onEvent(MyApplication.getInstance(), "SellerToolsInterestSet", map);
    }
//用户第一次进入面谈界面时的弹窗引导
    public static void PromptIntoInterestSet(){
        Map<String, String> map = new HashMap<String, String>();
        // Nothing in this class limits it to the first visit; each call is sent.
        map.put("userId", getUserId());
        UmsAgent.onEvent(MyApplication.getInstance(), "PromptIntoInterestSet", map);
    }

//面谈界面的弹窗引导埋点
    public static void InterestSetPrompt(){
        Map<String, String> map = new HashMap<String, String>();
        // Sent as "InterestSetPrompt".
        map.put("userId", getUserId());
        UmsAgent.onEvent(MyApplication.getInstance(), "InterestSetPrompt", map);
    }
//面谈hi点击   空间页点击
    public static void OpInterestHiSpace(String toUserId){
        Map<String, String> map = new HashMap<String, String>();
        // The OpInterestHi events use the same userId and "touserid" keys and differ by event
        // name.
        map.put("userId", getUserId());
        map.put("touserid",toUserId);
        UmsAgent.onEvent(MyApplication.getInstance(), "OpInterestHiSpace", map);
    }
//面谈hi点击   天聊详情卡片点击
    public static void OpInterestHiDetails(String toUserId){
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", getUserId());
        // Sent as "OpInterestHiDetails".
        map.put("touserid",toUserId);
        UmsAgent.onEvent(MyApplication.getInstance(), "OpInterestHiDetails", map);
    }
//面谈hi点击   头像赠送点击
    public static void OpInterestHiIcon(String toUserId){
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", getUserId());
        // Sent as "OpInterestHiIcon".
        map.put("touserid",toUserId);
        UmsAgent.onEvent(MyApplication.getInstance(), "OpInterestHiIcon", map);
    }
//面谈男性通过送hi的方式点击    礼物赠送hi
    public static void InterestGiftSayHi(String toUserId){
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", getUserId());
        // Sent as "InterestGiftSayHi".
        map.put("touserid",toUserId);
        UmsAgent.onEvent(MyApplication.getInstance(), "InterestGiftSayHi", map);
    }
//面谈真心话点击    进入真心话聊天页, 男  动态，空间卡片点击
    public static void InterestClickTruth(String toUserId){
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", getUserId());
        // Sent as "InterestClickTruth".
        map.put("touserid",toUserId);
        UmsAgent.onEvent(MyApplication.getInstance(), "InterestClickTruth", map);
    }
//面谈敢去做    进入敢去做聊天页, 男  点击
    public static void InterestClickDare(String toUserId){
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", getUserId());
        // Sent as "InterestClickDare".
        map.put("touserid",toUserId);
        UmsAgent.onEvent(MyApplication.getInstance(), "InterestClickDare", map);
    }


/*---------------------------新版界面相关---------------------------*/

    /**
     * 发布话题浮层窗露出
     */
    public static void publishTopicExposed(int topicId){
        Map<String, String> map = new HashMap<String, String>();
        // topicId is an int turned into decimal text, so 42 becomes "42". No userId is attached.
        map.put("topicId", String.valueOf(topicId));
        UmsAgent.onEvent(MyApplication.getInstance(), "PublishTopicExposed", map);
    }

    /**
     * 浏览话题浮层窗露出
     */
    public static void browseTopicExposed(int topicId){
        Map<String, String> map = new HashMap<String, String>();
        // The same topicId-only map, under "BrowseTopicExposed".
        map.put("topicId", String.valueOf(topicId));
        UmsAgent.onEvent(MyApplication.getInstance(), "BrowseTopicExposed", map);
    }

    /**
     * 广场话题tab区点击
     */
    public static void clickTopicFromList(int topicId){
        Map<String, String> map = new HashMap<String, String>();
        // The same topicId-only map, under "ClickTopicFromList".
        map.put("topicId", String.valueOf(topicId));
        UmsAgent.onEvent(MyApplication.getInstance(), "ClickTopicFromList", map);
    }

    /**
     * 进入搭讪话题
     */
    public static void TaPlayTopicPage() {
        HashMap<String, String> map = new HashMap<>();
        // An empty map: counted without a user.
        UmsAgent.onEvent(MyApplication.getInstance(), "TaPlayTopicPage", map);
    }
    /**
     * 进入当前在线列表
     */
    public static void TaPlayOnlinePage() {
        HashMap<String, String> map = new HashMap<>();
        // An empty map, under "TaPlayOnlinePage".
        UmsAgent.onEvent(MyApplication.getInstance(), "TaPlayOnlinePage", map);
    }

    /**
     * 点击喊ta
     * type  1 主动聊天     2 默认欢迎语点击     3 定制欢迎语点击
     */
    public static void ButtonTaPlay(String toUserId ,int type) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", getUserId());
        map.put("touserid",toUserId);
        // type is turned into decimal text and is not checked against the listed values, so 4
        // would be sent as "4".
        map.put("type", String.valueOf(type));
        UmsAgent.onEvent(MyApplication.getInstance(), "ButtonTaPlay", map);
    }
}
