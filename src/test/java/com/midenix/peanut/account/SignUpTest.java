package com.midenix.peanut.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.midenix.peanut.AppHost;
import com.midenix.peanut.R;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.function.soundrecorder.RecordActionView;
import com.midenix.peanut.view.activityimpl.AttentRecommend;
import com.midenix.peanut.view.activityimpl.FullInfoActivity;
import com.midenix.peanut.view.activityimpl.HomeActivity;
import com.midenix.peanut.view.activityimpl.LogInActivity;
import com.midenix.peanut.view.activityimpl.PhoneNumMarkActivity;
import com.midenix.peanut.view.activityimpl.RegistProtocolActivity;
import com.midenix.peanut.view.activityimpl.RegistVoiceActivity;
import com.midenix.peanut.view.activityimpl.RegisterActivity;
import com.midenix.peanut.view.activityimpl.RegisterInterestsActivity;
import com.midenix.peanut.view.activityimpl.SelectSexActivity;
import com.midenix.peanut.view.activityimpl.UploadAvatarActivity;
import com.midenix.peanut.wxapi.WXEntryActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import example.api.ApiServer;
import example.api.State;

/** Sign-up through the app's own screens, and the steps after it. */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

    @Rule
    public final TestRule phone = AppHost.phone();

    @Test
    public void womanSignsUpWithPhoneAvatarAndVoice() throws Exception {
        Phone.newDevice("woman-device");
        Activity screen = AppHost.launch(RegisterActivity.class);
        AppHost.tap(screen, R.id.btn_regist);
        screen = AppHost.next(screen);
        assertEquals(SelectSexActivity.class, screen.getClass());
        AppHost.tap(screen, R.id.female_btn_iv);
        AppHost.tap(screen, R.id.common_btn);
        screen = AppHost.next(screen);
        assertEquals(PhoneNumMarkActivity.class, screen.getClass());

        AppHost.type(screen, R.id.et_phone_num, "13700000101");
        AppHost.tap(screen, R.id.btn_get_mark_num);
        AppHost.until(() -> ApiServer.state().lastSms("13700000101") != 0);
        int code = ApiServer.state().lastSms("13700000101");
        assertTrue(code > 0);
        AppHost.type(screen, R.id.et_mark_num, String.valueOf(code));
        AppHost.tap(screen, R.id.btn_next);
        screen = AppHost.next(screen);
        assertEquals(FullInfoActivity.class, screen.getClass());

        AppHost.tap(screen, R.id.common_btn);
        screen = AppHost.next(screen);
        assertEquals(UploadAvatarActivity.class, screen.getClass());
        State.Account account = ApiServer.state().find("13700000101");
        assertNotNull(account);
        assertEquals(1, account.sex);

        // The picker hands back a photo, the crop screen crops it, and "next" uploads it.
        AppHost.tap(screen, R.id.upload_local_simple);
        AppHost.answer(screen, AppHost.requested(screen), Activity.RESULT_OK, new Intent().putExtra("avatarUrl", AppHost.picture("me.png").getPath()));
        Intent cropRequest = AppHost.requested(screen);
        Activity crop = AppHost.launch(imagezoomcrop.ImageCropActivity.class, cropRequest);
        AppHost.tap(crop, R.id.crop_done);
        AppHost.answer(screen, cropRequest, Activity.RESULT_OK, Shadows.shadowOf(crop).getResultIntent());
        AppHost.tap(screen, R.id.next_step);
        screen = AppHost.next(screen);
        assertEquals(RegistVoiceActivity.class, screen.getClass());
        assertTrue(account.profile.getString("userIcon").startsWith("http://"));

        // She holds the button for two seconds, then saves the voice: it becomes her first dynamic.
        AppHost.hold(AppHost.views(screen.getWindow().getDecorView()).stream().filter(v -> v instanceof RecordActionView).findFirst().get(), 2000);
        AppHost.tap(screen, R.id.save);
        screen = AppHost.next(screen);
        assertEquals(RegisterInterestsActivity.class, screen.getClass());
        assertEquals(1, ApiServer.state().dynamicsOf(account.id).size());

        // She picks two interests of the offered ones and is done.
        Activity interests = screen;
        AppHost.until(() -> AppHost.screen(interests).contains("美食"));
        AppHost.tap("美食");
        AppHost.tap("电影");
        AppHost.tap(screen, R.id.navi_right_btn);
        assertEquals(HomeActivity.class, AppHost.next(screen).getClass());
        assertEquals("[\"2\",\"3\"]", account.profile.getJSONArray("interests").toJSONString());
    }

    /** Opens the registration screen and walks a man's sign-up (no phone asked, nickname 小明) to its last form, sent. */
    private static Activity manSignsUp(String imei) throws Exception {
        Phone.newDevice(imei);
        Activity screen = AppHost.launch(RegisterActivity.class);
        AppHost.tap(screen, R.id.btn_regist);
        screen = AppHost.next(screen);
        AppHost.tap(screen, R.id.common_btn);
        screen = AppHost.next(screen);
        assertEquals(FullInfoActivity.class, screen.getClass());
        AppHost.type(screen, R.id.complete_user_info_nickname, "小明");
        AppHost.tap(screen, R.id.common_btn);
        return screen;
    }

    @Test
    public void manSignsUpWithoutPhoneWithAnInviteCodeAndFollowsTheWomenOffered() throws Exception {
        long amy = ApiServer.state().register("13900000111", "w111", 1, "小芳");
        long eve = ApiServer.state().register("13900000112", "w112", 1, "小娟");
        Activity screen = AppHost.next(manSignsUp("860000000000102"));
        assertEquals(UploadAvatarActivity.class, screen.getClass());
        // He enters the invite code Amy gave him: her id in base 26, written with a to z.
        StringBuilder code = new StringBuilder();
        for (char digit : Long.toString(amy, 26).toCharArray()) {
            code.append((char) ('a' + Character.digit(digit, 26)));
        }
        AppHost.tap(screen, R.id.invite_number);
        Dialog invite = ShadowDialog.getLatestDialog();
        ((EditText) invite.findViewById(R.id.edit)).setText(code);
        AppHost.tap(invite.findViewById(R.id.invite_ok));
        Activity avatar = screen;
        AppHost.until(() -> !avatar.findViewById(R.id.invite_number).isClickable());
        // A man may not go on without a photo, but may skip the step.
        AppHost.tap(screen, R.id.next_step);
        AppHost.sees("刷脸的时代怎么能没有美照呢~");
        assertNull(AppHost.nextScreen(screen, 200));
        AppHost.tap(screen, R.id.skip_step);
        Activity recommend = AppHost.next(screen);
        assertEquals(AttentRecommend.class, recommend.getClass());
        AppHost.until(() -> AppHost.screen(recommend).contains("这些人也想找人一起谈恋爱哦"));
        AppHost.tap(recommend, R.id.attent_them_btn);
        assertEquals(HomeActivity.class, AppHost.next(recommend).getClass());
        State.Account me = ApiServer.state().account(Long.parseLong(MyApplication.getInstance().getUser_2().getUserId()));
        assertTrue(me.phone.isEmpty());
        assertEquals("小明", me.profile.getString("nickName"));
        AppHost.until(() -> me.following.containsKey(amy) && me.following.containsKey(eve));
        assertTrue(me.following.containsKey(amy) && me.following.containsKey(eve));
        assertEquals(amy, me.settings.getLongValue("invitedBy"));
    }

    @Test
    public void secondSignUpOnTheDeviceOffersItsAccount() throws Exception {
        assertEquals(UploadAvatarActivity.class, AppHost.next(manSignsUp("860000000000103")).getClass());
        String id = MyApplication.getInstance().getUser_2().getUserId();
        Activity screen = manSignsUp("860000000000103");
        AppHost.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.lv_user_list) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView accounts = dialog.findViewById(R.id.lv_user_list);
        assertEquals(1, accounts.getAdapter().getCount());
        AppHost.tap(accounts.getChildAt(0));
        assertEquals(HomeActivity.class, AppHost.next(screen).getClass());
        assertEquals(id, MyApplication.getInstance().getUser_2().getUserId());
    }

    @Test
    public void registeredPhoneIsSentToLogInAndAWrongCodeIsRefused() throws Exception {
        ApiServer.state().register("13700000104", "p104", 1, "小云");
        Phone.newDevice("860000000000104");
        Intent toPhone = new Intent(RuntimeEnvironment.getApplication(), PhoneNumMarkActivity.class).putExtra("sex_key", 1);
        Activity screen = AppHost.launch(PhoneNumMarkActivity.class, toPhone);
        AppHost.type(screen, R.id.et_phone_num, "1370000010");
        AppHost.tap(screen, R.id.btn_get_mark_num);
        AppHost.sees("手机号码格式错误");
        AppHost.type(screen, R.id.et_phone_num, "13700000104");
        AppHost.tap(screen, R.id.btn_get_mark_num);
        AppHost.until(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals(0, ApiServer.state().lastSms("13700000104"));
        AppHost.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        Activity login = AppHost.next(screen);
        assertEquals(LogInActivity.class, login.getClass());
        assertEquals("13700000104", ((EditText) login.findViewById(R.id.log_in_et_phone)).getText().toString());

        screen = AppHost.launch(PhoneNumMarkActivity.class, toPhone);
        AppHost.type(screen, R.id.et_phone_num, "13700000105");
        AppHost.tap(screen, R.id.btn_get_mark_num);
        AppHost.until(() -> ApiServer.state().lastSms("13700000105") != 0);
        AppHost.type(screen, R.id.et_mark_num, String.valueOf(ApiServer.state().lastSms("13700000105") % 999999 + 1));
        AppHost.tap(screen, R.id.btn_next);
        AppHost.sees("验证码错误");
        assertNull(AppHost.nextScreen(screen, 200));
    }

    @Test
    public void agreementGatesTheSignUpButton() throws Exception {
        Activity screen = AppHost.launch(RegisterActivity.class);
        AppHost.tap(screen, R.id.regist_protocol_check);
        AppHost.tap(screen, R.id.btn_regist);
        assertNull(AppHost.nextScreen(screen, 200));
        AppHost.tap(screen, R.id.regist_protocol_text);
        Intent protocol = AppHost.requested(screen);
        assertEquals(RegistProtocolActivity.class.getName(), protocol.getComponent().getClassName());
        AppHost.answer(screen, protocol, 4435, new Intent().putExtra("isAgree", true));
        AppHost.tap(screen, R.id.btn_regist);
        assertEquals(SelectSexActivity.class, AppHost.next(screen).getClass());
    }

    @Test
    public void newWeChatUserSignsUpWithWeChat() throws Exception {
        Phone.newDevice("860000000000106");
        Phone.weChat("wx-open-106", "微信小林", "男");
        Activity screen = Phone.launcher();
        assertEquals(RegisterActivity.class, screen.getClass());
        AppHost.tap(screen, R.id.iv_regist_wx);
        assertEquals(WXEntryActivity.class, AppHost.next(screen).getClass());
        // The server does not know the WeChat account: sign-up, with no phone step.
        screen = AppHost.next(screen);
        assertEquals(SelectSexActivity.class, screen.getClass());
        AppHost.tap(screen, R.id.common_btn);
        screen = AppHost.next(screen);
        assertEquals(FullInfoActivity.class, screen.getClass());
        assertEquals("微信小林", ((EditText) screen.findViewById(R.id.complete_user_info_nickname)).getText().toString());
        AppHost.tap(screen, R.id.common_btn);
        assertEquals(UploadAvatarActivity.class, AppHost.next(screen).getClass());
        State.Account me = ApiServer.state().account(Long.parseLong(MyApplication.getInstance().getUser_2().getUserId()));
        assertEquals("wx-open-106", me.thirdPartyId);
        assertEquals("微信小林", me.profile.getString("nickName"));
        AppHost.until(() -> "wx-open-106".equals(me.weixinOpenId));
    }

    @Test
    public void weChatSignInWithoutWeChatAndQqSignInAreRefused() throws Exception {
        Activity screen = AppHost.launch(RegisterActivity.class);
        AppHost.tap(screen, R.id.iv_regist_wx);
        AppHost.sees("未安装微信");
        assertNull(AppHost.nextScreen(screen, 300));
        AppHost.tap(screen, R.id.iv_regist_qq);
        AppHost.sees("注册失败");
    }
}
