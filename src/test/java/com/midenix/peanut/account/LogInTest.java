package com.midenix.peanut.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.midenix.peanut.AppHost;
import com.midenix.peanut.R;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.view.activityimpl.AttentActivity;
import com.midenix.peanut.view.activityimpl.CompleteUserInfoSecondActivity;
import com.midenix.peanut.view.activityimpl.FindPasswordActivity;
import com.midenix.peanut.view.activityimpl.FindPasswordSecondActivity;
import com.midenix.peanut.view.activityimpl.HomeActivity;
import com.midenix.peanut.view.activityimpl.LogInActivity;
import com.midenix.peanut.view.activityimpl.RegisterActivity;
import com.midenix.peanut.view.activityimpl.SecondLoginGuideActivity;
import com.midenix.peanut.view.activityimpl.SelectSexActivity;
import com.midenix.peanut.view.activityimpl.SettingActivity;
import com.midenix.peanut.view.activityimpl.SimpleLoginActivity;
import com.midenix.peanut.wxapi.WXEntryActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import example.api.ApiServer;

/** The launch screen, logging in (by hand, by itself and with WeChat), the daily re-login and a forgotten password. */
@RunWith(RobolectricTestRunner.class)
public class LogInTest {

    @Rule
    public final TestRule phone = AppHost.phone();

    @Test
    public void launchScreenActivatesTheInstallAndOffersSignUpAndLogIn() throws Exception {
        int before = count("/log/activate.gg");
        int activations = count("/sys/clientActivation.gy");
        Activity screen = AppHost.launch(SimpleLoginActivity.class);
        AppHost.until(() -> count("/log/activate.gg") == before + 1 && count("/sys/clientActivation.gy") == activations + 1);
        AppHost.tap(screen, R.id.login_with_sigin);
        assertEquals(SelectSexActivity.class, AppHost.next(screen).getClass());
        // Started again, the screen goes on to sign-up a second after the splash: the tap comes first.
        screen = AppHost.launch(SimpleLoginActivity.class);
        AppHost.tap(screen, R.id.login_with_account);
        Phone.opens(screen, LogInActivity.class);
    }

    @Test
    public void storedAccountLogsInByItself() throws Exception {
        ApiServer.state().register("13800000201", "auto201", 0, "阿杰");
        AppHost.logIn("13800000201", "auto201");
        Activity screen = AppHost.launch(SimpleLoginActivity.class);
        AppHost.finishVideos(screen);
        assertEquals(HomeActivity.class, AppHost.next(screen).getClass());
    }

    @Test
    public void storedPasswordChangedElsewhereLeadsToRegistration() throws Exception {
        long id = ApiServer.state().register("13800000202", "auto202", 0, "阿亮");
        AppHost.logIn("13800000202", "auto202");
        ApiServer.state().account(id).password = "other202";
        Activity screen = AppHost.launch(SimpleLoginActivity.class);
        AppHost.finishVideos(screen);
        assertEquals(RegisterActivity.class, AppHost.next(screen).getClass());
    }

    @Test
    public void unfinishedAccountIsAskedForTheRestOfItsProfileAtTheNextStart() throws Exception {
        long id = ApiServer.state().register("13800000207", "old207", 1, "小丽");
        ApiServer.state().account(id).regStep = "addUserInfo";
        AppHost.logIn("13800000207", "old207");
        Activity launch = AppHost.launch(SimpleLoginActivity.class);
        AppHost.finishVideos(launch);
        Activity form = AppHost.next(launch);
        assertEquals(CompleteUserInfoSecondActivity.class, form.getClass());
        // Each row opens its picker; its title takes the value shown.
        for (int row : new int[]{R.id.user_residential_address, R.id.user_birthday, R.id.user_degree, R.id.user_making_friends_purpose}) {
            AppHost.tap(form, row);
            AppHost.tap(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.user_info_dialog_title_tv));
        }
        AppHost.tap(form, R.id.common_btn);
        assertEquals(HomeActivity.class, AppHost.next(form).getClass());
        assertEquals("perfectInfo", ApiServer.state().account(id).regStep);
        assertTrue(ApiServer.state().account(id).profile.getIntValue("purposeId") > 0);
    }

    @Test
    public void secondLogInOfTheDayShowsWhatCameMeanwhile() throws Exception {
        long me = ApiServer.state().register("13800000208", "guide208", 0, "阿光");
        long fan = ApiServer.state().register("13900000209", "guide209", 1, "小琪");
        AppHost.logIn("13800000208", "guide208");
        AppHost.as(fan, "/relationship/follow.gg", "followerId", me);
        AppHost.settle(2000);
        Activity home = AppHost.logIn("13800000208", "guide208");
        Activity guide = Phone.opens(home, SecondLoginGuideActivity.class);
        assertTrue(AppHost.screen(guide), AppHost.screen(guide).contains("有1人"));
        AppHost.tap(guide, R.id.btn_publish_dynamic);
        assertEquals(AttentActivity.class, AppHost.next(guide).getClass());
    }

    @Test
    public void knownWeChatUserLogsInWithWeChat() throws Exception {
        long id = ApiServer.state().register("", "wx210", 0, "阿林");
        ApiServer.state().account(id).thirdPartyId = "wx-open-210";
        Phone.weChat("wx-open-210", "微信阿林", "男");
        Activity screen = Phone.launcher();
        AppHost.tap(screen, R.id.iv_regist_wx);
        assertEquals(WXEntryActivity.class, AppHost.next(screen).getClass());
        assertEquals(HomeActivity.class, AppHost.next(screen).getClass());
        assertEquals(String.valueOf(id), MyApplication.getInstance().getUser_2().getUserId());
    }

    @Test
    public void wrongPasswordAndUnknownAccountStayOnTheForm() throws Exception {
        ApiServer.state().register("13800000204", "right204", 0, "大伟");
        Activity login = AppHost.launch(LogInActivity.class);
        AppHost.type(login, R.id.log_in_et_phone, "13800000204");
        AppHost.type(login, R.id.log_in_et_pwd, "wrong204");
        AppHost.tap(login, R.id.log_in);
        AppHost.sees("账号或密码错误，请重新填写");
        assertNull(AppHost.nextScreen(login, 500));

        AppHost.type(login, R.id.log_in_et_phone, "13800000999");
        AppHost.tap(login, R.id.log_in);
        AppHost.sees("账号不存在");
        assertNull(AppHost.nextScreen(login, 500));
    }

    @Test
    public void screensOfTheMainStackLogInAgainInTheBackgroundOncePerDay() throws Exception {
        ApiServer.state().register("13800000205", "bg205", 0, "阿峰");
        int before = count("/user/bgLogin.gg");
        AppHost.logIn("13800000205", "bg205");
        assertEquals(before + 1, count("/user/bgLogin.gg"));
        AppHost.launch(SettingActivity.class);
        assertEquals(before + 1, count("/user/bgLogin.gg"));
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() throws Exception {
        ApiServer.state().register("13800000206", "old206", 1, "小美");
        Activity screen = AppHost.launch(LogInActivity.class);
        AppHost.tap(screen, R.id.log_in_btn_find);
        screen = AppHost.next(screen);
        assertEquals(FindPasswordActivity.class, screen.getClass());
        AppHost.type(screen, R.id.log_in_phone_et_layout, "13800000206");
        AppHost.tap(screen, R.id.btn_get_mark_num);
        AppHost.until(() -> ApiServer.state().lastSms("13800000206") != 0);
        // A mistyped code is refused, and a new code can be asked for at once.
        AppHost.type(screen, R.id.et_identifying_code, String.valueOf(ApiServer.state().lastSms("13800000206") % 999999 + 1));
        AppHost.tap(screen, R.id.log_in);
        AppHost.sees("验证码错误");
        AppHost.tap(screen, R.id.btn_get_mark_num);
        AppHost.sees("手机验证码已发送，请耐心等待");
        AppHost.type(screen, R.id.et_identifying_code, String.valueOf(ApiServer.state().lastSms("13800000206")));
        AppHost.tap(screen, R.id.log_in);
        screen = AppHost.next(screen);
        assertEquals(FindPasswordSecondActivity.class, screen.getClass());
        AppHost.type(screen, R.id.et_password, "new206");
        AppHost.type(screen, R.id.et_password_again, "new206");
        AppHost.tap(screen, R.id.log_in);
        screen = AppHost.next(screen);
        assertEquals(LogInActivity.class, screen.getClass());
        assertEquals("13800000206", ((EditText) screen.findViewById(R.id.log_in_et_phone)).getText().toString());
        assertEquals("new206", ApiServer.state().find("13800000206").password);
    }

    @Test
    public void forgottenPasswordOfAnUnknownNumberSendsNoCode() throws Exception {
        Activity screen = AppHost.launch(FindPasswordActivity.class);
        AppHost.type(screen, R.id.log_in_phone_et_layout, "13800000998");
        AppHost.tap(screen, R.id.btn_get_mark_num);
        AppHost.sees("该手机号未注册");
        assertEquals(0, ApiServer.state().lastSms("13800000998"));
    }

    private static int count(String path) {
        int n = 0;
        for (JSONObject record : ApiServer.state().records()) {
            n += path.equals(record.getString("path")) ? 1 : 0;
        }
        return n;
    }
}
