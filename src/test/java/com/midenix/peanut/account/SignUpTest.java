package com.midenix.peanut.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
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

import org.junit.Before;
import org.junit.Test;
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

    static {
        AppHost.startServer();
    }

    @Before
    public void freshProcess() throws Exception {
        Phone.freshProcess();
    }

    @Test
    public void womanSignsUpWithPhoneAvatarAndVoice() throws Exception {
        Phone.newDevice("woman-device");
        Activity screen = AppHost.launch(RegisterActivity.class);
        Phone.tap(screen, R.id.btn_regist);
        screen = Phone.next(screen);
        assertEquals(SelectSexActivity.class, screen.getClass());
        Phone.tap(screen, R.id.female_btn_iv);
        Phone.tap(screen, R.id.common_btn);
        screen = Phone.next(screen);
        assertEquals(PhoneNumMarkActivity.class, screen.getClass());

        Phone.type(screen, R.id.et_phone_num, "13700000101");
        Phone.tap(screen, R.id.btn_get_mark_num);
        Phone.until(() -> ApiServer.state().lastSms("13700000101") != 0);
        int code = ApiServer.state().lastSms("13700000101");
        assertTrue(code > 0);
        Phone.type(screen, R.id.et_mark_num, String.valueOf(code));
        Phone.tap(screen, R.id.btn_next);
        screen = Phone.next(screen);
        assertEquals(FullInfoActivity.class, screen.getClass());

        Phone.tap(screen, R.id.common_btn);
        screen = Phone.next(screen);
        assertEquals(UploadAvatarActivity.class, screen.getClass());
        State.Account account = ApiServer.state().find("13700000101");
        assertNotNull(account);
        assertEquals(1, account.sex);

        // The picker hands back a photo, the crop screen crops it, and "next" uploads it.
        Phone.tap(screen, R.id.upload_local_simple);
        Phone.answer(screen, Phone.requested(screen), Activity.RESULT_OK, new Intent().putExtra("avatarUrl", Phone.photo("me")));
        Intent cropRequest = Phone.requested(screen);
        Activity crop = AppHost.launch(imagezoomcrop.ImageCropActivity.class, cropRequest);
        Phone.tap(crop, R.id.crop_done);
        Phone.answer(screen, cropRequest, Activity.RESULT_OK, Shadows.shadowOf(crop).getResultIntent());
        Phone.tap(screen, R.id.next_step);
        screen = Phone.next(screen);
        assertEquals(RegistVoiceActivity.class, screen.getClass());
        assertTrue(account.profile.getString("userIcon").startsWith("http://"));

        // She holds the button for two seconds, then saves the voice: it becomes her first dynamic.
        Phone.hold(Phone.find(screen, RecordActionView.class), 2000);
        Phone.tap(screen, R.id.save);
        screen = Phone.next(screen);
        assertEquals(RegisterInterestsActivity.class, screen.getClass());
        assertEquals(1, ApiServer.state().dynamicsOf(account.id).size());

        // She picks two interests of the offered ones and is done.
        Activity interests = screen;
        Phone.until(() -> AppHost.screen(interests).contains("美食"));
        Phone.tapText(screen, "美食");
        Phone.tapText(screen, "电影");
        Phone.tap(screen, R.id.navi_right_btn);
        assertEquals(HomeActivity.class, Phone.next(screen).getClass());
        assertEquals("[\"2\",\"3\"]", account.profile.getJSONArray("interests").toJSONString());
    }

    /** Opens the registration screen and walks a man's sign-up (no phone asked) to its last form, sent. */
    private static Activity manSignsUp(String imei) throws Exception {
        Phone.newDevice(imei);
        Activity screen = AppHost.launch(RegisterActivity.class);
        Phone.tap(screen, R.id.btn_regist);
        screen = Phone.next(screen);
        Phone.tap(screen, R.id.common_btn);
        screen = Phone.next(screen);
        assertEquals(FullInfoActivity.class, screen.getClass());
        Phone.tap(screen, R.id.common_btn);
        return screen;
    }

    @Test
    public void manSignsUpWithoutPhoneWithAnInviteCodeAndFollowsTheWomenOffered() throws Exception {
        long amy = ApiServer.state().register("13900000111", "w111", 1, "小芳");
        long eve = ApiServer.state().register("13900000112", "w112", 1, "小娟");
        Activity screen = Phone.next(manSignsUp("860000000000102"));
        assertEquals(UploadAvatarActivity.class, screen.getClass());
        // He enters the invite code Amy gave him: her id in base 26, written with a to z.
        StringBuilder code = new StringBuilder();
        for (char digit : Long.toString(amy, 26).toCharArray()) {
            code.append((char) ('a' + Character.digit(digit, 26)));
        }
        Phone.tap(screen, R.id.invite_number);
        Dialog invite = ShadowDialog.getLatestDialog();
        ((EditText) invite.findViewById(R.id.edit)).setText(code);
        invite.findViewById(R.id.invite_ok).performClick();
        Activity avatar = screen;
        Phone.until(() -> !avatar.findViewById(R.id.invite_number).isClickable());
        // A man may not go on without a photo, but may skip the step.
        Phone.tap(screen, R.id.next_step);
        Phone.sees("刷脸的时代怎么能没有美照呢~");
        assertNull(AppHost.nextScreen(screen, 200));
        Phone.tap(screen, R.id.skip_step);
        Activity recommend = Phone.next(screen);
        assertEquals(AttentRecommend.class, recommend.getClass());
        Phone.until(() -> AppHost.screen(recommend).contains("这些人也想找人一起"));
        Phone.tap(recommend, R.id.attent_them_btn);
        assertEquals(HomeActivity.class, Phone.next(recommend).getClass());
        State.Account me = ApiServer.state().account(Long.parseLong(MyApplication.getInstance().getUser_2().getUserId()));
        assertTrue(me.phone.isEmpty());
        Phone.until(() -> me.following.containsKey(amy) && me.following.containsKey(eve));
        assertTrue(me.following.containsKey(amy) && me.following.containsKey(eve));
        assertEquals(amy, me.settings.getLongValue("invitedBy"));
    }

    @Test
    public void secondSignUpOnTheDeviceOffersItsAccount() throws Exception {
        assertEquals(UploadAvatarActivity.class, Phone.next(manSignsUp("860000000000103")).getClass());
        String id = MyApplication.getInstance().getUser_2().getUserId();
        Activity screen = manSignsUp("860000000000103");
        Phone.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.lv_user_list) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView accounts = dialog.findViewById(R.id.lv_user_list);
        assertEquals(1, accounts.getAdapter().getCount());
        accounts.performItemClick(accounts.getAdapter().getView(0, null, accounts), 0, 0);
        assertEquals(HomeActivity.class, Phone.next(screen).getClass());
        assertEquals(id, MyApplication.getInstance().getUser_2().getUserId());
    }

    @Test
    public void registeredPhoneIsSentToLogInAndAWrongCodeIsRefused() throws Exception {
        ApiServer.state().register("13700000104", "p104", 1, "小云");
        Phone.newDevice("860000000000104");
        Intent toPhone = new Intent(RuntimeEnvironment.getApplication(), PhoneNumMarkActivity.class).putExtra("sex_key", 1);
        Activity screen = AppHost.launch(PhoneNumMarkActivity.class, toPhone);
        Phone.type(screen, R.id.et_phone_num, "1370000010");
        Phone.tap(screen, R.id.btn_get_mark_num);
        Phone.sees("手机号码格式错误");
        Phone.type(screen, R.id.et_phone_num, "13700000104");
        Phone.tap(screen, R.id.btn_get_mark_num);
        Phone.until(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals(0, ApiServer.state().lastSms("13700000104"));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        Activity login = Phone.next(screen);
        assertEquals(LogInActivity.class, login.getClass());
        assertEquals("13700000104", ((EditText) login.findViewById(R.id.log_in_et_phone)).getText().toString());

        screen = AppHost.launch(PhoneNumMarkActivity.class, toPhone);
        Phone.type(screen, R.id.et_phone_num, "13700000105");
        Phone.tap(screen, R.id.btn_get_mark_num);
        Phone.until(() -> ApiServer.state().lastSms("13700000105") != 0);
        Phone.type(screen, R.id.et_mark_num, String.valueOf(ApiServer.state().lastSms("13700000105") % 999999 + 1));
        Phone.tap(screen, R.id.btn_next);
        Phone.sees("验证码错误");
        assertNull(AppHost.nextScreen(screen, 200));
    }

    @Test
    public void agreementGatesTheSignUpButton() throws Exception {
        Activity screen = AppHost.launch(RegisterActivity.class);
        Phone.tap(screen, R.id.regist_protocol_check);
        Phone.touch(screen.findViewById(R.id.btn_regist));
        assertNull(AppHost.nextScreen(screen, 200));
        Phone.tap(screen, R.id.regist_protocol_text);
        Intent protocol = Phone.requested(screen);
        assertEquals(RegistProtocolActivity.class.getName(), protocol.getComponent().getClassName());
        Phone.answer(screen, protocol, 4435, new Intent().putExtra("isAgree", true));
        Phone.touch(screen.findViewById(R.id.btn_regist));
        assertEquals(SelectSexActivity.class, Phone.next(screen).getClass());
    }

    @Test
    public void weChatAndQqSignInAreRefusedByTheirStandIns() throws Exception {
        Activity screen = AppHost.launch(RegisterActivity.class);
        Phone.tap(screen, R.id.iv_regist_wx);
        Phone.sees("未安装微信");
        Phone.tap(screen, R.id.iv_regist_qq);
        Phone.sees("注册失败");

        // With WeChat on the phone, WeChat answers through the app's WXEntryActivity.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        Shadows.shadowOf(screen.getPackageManager()).installPackage(weChat);
        Phone.tap(screen, R.id.iv_regist_wx);
        Activity entry = Phone.next(screen);
        assertEquals(WXEntryActivity.class, entry.getClass());
        Phone.sees("注册失败");
        assertNull(AppHost.nextScreen(screen, 300));
    }
}
