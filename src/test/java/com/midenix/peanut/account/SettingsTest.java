package com.midenix.peanut.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.pm.Signature;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.midenix.peanut.AppHost;
import com.midenix.peanut.R;
import com.midenix.peanut.view.activityimpl.AboutActivity;
import com.midenix.peanut.view.activityimpl.AccountBindleActivity;
import com.midenix.peanut.view.activityimpl.BlackListActivity;
import com.midenix.peanut.view.activityimpl.CountModifyActivity;
import com.midenix.peanut.view.activityimpl.CountSecurityActivity;
import com.midenix.peanut.view.activityimpl.FeedBackActivity;
import com.midenix.peanut.view.activityimpl.LogInActivity;
import com.midenix.peanut.view.activityimpl.PushSettingActivity;
import com.midenix.peanut.view.activityimpl.RegisterActivity;
import com.midenix.peanut.view.activityimpl.SettingActivity;
import com.midenix.peanut.view.activityimpl.SimpleLoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import example.api.ApiServer;

/** The settings hub and what it opens: account security, password, push, feedback, block list, about, log out. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Rule
    public final TestRule phone = AppHost.phone();

    /** Logs in and opens the settings from the "my" tab. */
    private static Activity settings(String phone, String password) throws Exception {
        Activity home = AppHost.logIn(phone, password);
        AppHost.tap(home, R.id.tab_my);
        AppHost.tap(home, R.id.set_layout);
        Activity settings = AppHost.next(home);
        assertEquals(SettingActivity.class, settings.getClass());
        return settings;
    }

    @Test
    public void rateOpensTheMarketAndPushChoicesAreKept() throws Exception {
        ApiServer.state().register("13800000310", "hub310", 0, "阿豪");
        Activity settings = settings("13800000310", "hub310");
        AppHost.tap(settings, R.id.a_setting_score);
        assertEquals("market://details?id=com.midenix.peanut", Shadows.shadowOf(settings).getNextStartedActivity().getDataString());

        Activity push = AppHost.open(settings, R.id.a_setting_push);
        assertEquals(PushSettingActivity.class, push.getClass());
        assertFalse(((CompoundButton) push.findViewById(R.id.a_set_push_silence)).isChecked());
        // A press held without moving leaves the switch as it is.
        AppHost.hold(push.findViewById(R.id.a_set_push_voice), 1000);
        assertTrue(((CompoundButton) push.findViewById(R.id.a_set_push_voice)).isChecked());
        ((CompoundButton) push.findViewById(R.id.a_set_push_voice)).setChecked(false);
        ((CompoundButton) push.findViewById(R.id.a_set_push_shake)).setChecked(false);
        // Turning off both sound and vibration silences the pushes.
        assertTrue(((CompoundButton) push.findViewById(R.id.a_set_push_silence)).isChecked());
        assertFalse(push.findViewById(R.id.a_set_push_voice11).isShown());
        AppHost.closeScreens();
        push = AppHost.launch(PushSettingActivity.class);
        assertTrue(((CompoundButton) push.findViewById(R.id.a_set_push_silence)).isChecked());
        assertFalse(push.findViewById(R.id.a_set_push_shake11).isShown());
    }

    @Test
    public void accountWithoutPhoneBindsOne() throws Exception {
        long id = ApiServer.state().register("", "bind301", 0, "阿强");
        Activity security = AppHost.open(settings(String.valueOf(id), "bind301"), R.id.a_reset_password);
        assertEquals(CountSecurityActivity.class, security.getClass());
        assertEquals(String.valueOf(id), ((TextView) security.findViewById(R.id.a_count_id)).getText().toString());
        assertTrue(security.findViewById(R.id.mobile_bundle).isShown());

        AppHost.tap(security, R.id.mobile_bundle);
        android.content.Intent request = AppHost.requested(security);
        Activity bind = AppHost.launch(AccountBindleActivity.class, request);
        AppHost.type(bind, R.id.sign_in_et_phone, "13800000301");
        AppHost.tap(bind, R.id.sign_in_btn_get_code);
        AppHost.until(() -> ApiServer.state().lastSms("13800000301") != 0);
        AppHost.type(bind, R.id.sign_in_et_validate_code, "000000");
        AppHost.tap(bind, R.id.common_btn);
        AppHost.sees("验证码错误");
        assertFalse(bind.isFinishing());
        AppHost.type(bind, R.id.sign_in_et_validate_code, String.valueOf(ApiServer.state().lastSms("13800000301")));
        AppHost.tap(bind, R.id.common_btn);
        AppHost.until(bind::isFinishing);
        assertTrue(bind.isFinishing());
        assertEquals("13800000301", ApiServer.state().account(id).phone);
        AppHost.answer(security, request, 1, null);
        assertEquals("13800000301", ((TextView) security.findViewById(R.id.a_count_username)).getText().toString());
        assertFalse(security.findViewById(R.id.mobile_bundle).isShown());
    }

    @Test
    public void phoneTakenByAnotherAccountGetsNoCode() throws Exception {
        ApiServer.state().register("13800000302", "taken302", 1, "小红");
        long id = ApiServer.state().register("", "bind303", 0, "阿飞");
        AppHost.logIn(String.valueOf(id), "bind303");
        Activity bind = AppHost.launch(AccountBindleActivity.class);
        AppHost.type(bind, R.id.sign_in_et_phone, "13800000302");
        AppHost.tap(bind, R.id.sign_in_btn_get_code);
        AppHost.sees("该手机号已绑定其他账号");
    }

    @Test
    public void changedPasswordSendsTheUserBackToLogIn() throws Exception {
        ApiServer.state().register("13800000304", "old304", 0, "阿东");
        Activity security = AppHost.open(settings("13800000304", "old304"), R.id.a_reset_password);
        Activity modify = AppHost.open(security, R.id.a_count_modifypsw);
        assertEquals(CountModifyActivity.class, modify.getClass());
        assertFalse(modify.findViewById(R.id.navi_right_btn).isShown());
        AppHost.type(modify, R.id.a_count_newpassword, "abc");
        AppHost.tap(modify, R.id.commit);
        AppHost.sees("请输入6-12数字或字母");
        AppHost.type(modify, R.id.a_count_newpassword, "new304x");
        AppHost.tap(modify, R.id.commit);
        Activity register = AppHost.next(modify);
        assertEquals("new304x", ApiServer.state().find("13800000304").password);
        assertEquals(RegisterActivity.class, register.getClass());
        assertEquals(LogInActivity.class, AppHost.next(register).getClass());
    }

    @Test
    public void logOutShowsLogInNowAndAtTheNextStart() throws Exception {
        ApiServer.state().register("13800000305", "out305", 1, "小雪");
        Activity settings = settings("13800000305", "out305");
        AppHost.tap(settings, R.id.exit);
        AppHost.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        Activity register = AppHost.next(settings);
        assertEquals(RegisterActivity.class, register.getClass());
        Activity login = AppHost.next(register);
        assertEquals(LogInActivity.class, login.getClass());

        Activity launch = AppHost.launch(SimpleLoginActivity.class);
        AppHost.finishVideos(launch);
        register = AppHost.next(launch);
        assertEquals(RegisterActivity.class, register.getClass());
        assertEquals(LogInActivity.class, AppHost.next(register).getClass());
    }

    @Test
    public void feedbackReachesTheService() throws Exception {
        long id = ApiServer.state().register("13800000306", "fb306", 0, "阿伦");
        Activity feedback = AppHost.open(settings("13800000306", "fb306"), R.id.a_setting_feedback);
        assertEquals(FeedBackActivity.class, feedback.getClass());
        assertFalse(feedback.findViewById(R.id.navi_right_btn).isShown());
        AppHost.tap(feedback, R.id.commit_feed_back);
        AppHost.sees("写点什么吧");
        AppHost.type(feedback, R.id.a_feedback_et, "视频上传很慢");
        AppHost.tap(feedback, R.id.commit_feed_back);
        AppHost.until(feedback::isFinishing);
        assertTrue(feedback.isFinishing());
        JSONObject sent = ApiServer.state().records().get(ApiServer.state().records().size() - 1);
        assertEquals("/msg/sendMsg.gg", sent.getString("path"));
        assertEquals(id, sent.getLongValue("userId"));
        assertEquals("4119", sent.getJSONObject("params").getString("receiveId"));
        assertEquals("视频上传很慢", sent.getJSONObject("params").getString("message"));
    }

    @Test
    public void blockedUserIsListedAndUnblocked() throws Exception {
        long me = ApiServer.state().register("13800000307", "bl307", 0, "阿文");
        long other = ApiServer.state().register("13900000308", "bl308", 1, "小兰");
        ApiServer.state().account(me).blacklist.put(other, System.currentTimeMillis());
        Activity list = AppHost.open(settings("13800000307", "bl307"), R.id.a_setting_blacklist);
        assertEquals(BlackListActivity.class, list.getClass());
        assertTrue(AppHost.screen(list), AppHost.screen(list).contains("小兰"));
        AppHost.tap(list, R.id.item_space_like_action);
        AppHost.until(() -> !AppHost.screen(list).contains("小兰"));
        assertTrue(ApiServer.state().account(me).blacklist.isEmpty());
        assertFalse(AppHost.screen(list).contains("小兰"));
    }

    @Test
    public void aboutShowsTheVersionAndTheBuildOnThreeTaps() throws Exception {
        ApiServer.state().register("13800000309", "ab309", 0, "阿南");
        // The installed app is signed, as on a phone.
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).signatures =
                new Signature[]{new Signature("3082016a30820113a003020102")};
        Activity home = AppHost.logIn("13800000309", "ab309");
        AppHost.tap(home, R.id.tab_my);
        Activity about = AppHost.open(home, R.id.my_func_about_product);
        assertEquals(AboutActivity.class, about.getClass());
        assertTrue(((TextView) about.findViewById(R.id.about_version)).getText().toString().startsWith("Version "));
        AppHost.tap(about.findViewById(R.id.about_logo_iv), 3);
        AppHost.settle(300);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
