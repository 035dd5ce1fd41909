package com.midenix.peanut.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.midenix.peanut.AppHost;
import com.midenix.peanut.R;
import com.midenix.peanut.view.activityimpl.BirthdaySelectActivity;
import com.midenix.peanut.view.activityimpl.InterestSetActivity;
import com.midenix.peanut.view.activityimpl.PurposeSelectActivity;
import com.midenix.peanut.wxapi.WXEntryActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.text.SimpleDateFormat;

import example.api.ApiServer;

/** Editing the birthday and the dating purpose, the interest tools a user offers others, WeChat certification and sharing. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Rule
    public final TestRule phone = AppHost.phone();

    @Test
    public void birthdayPickedIsSavedAndHandedBack() throws Exception {
        long id = ApiServer.state().register("13800000501", "bd501", 0, "阿伟");
        AppHost.logIn("13800000501", "bd501");
        // As the profile editor opens it, with the stored birthday.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), BirthdaySelectActivity.class).putExtra("KEY_BIRTHDAY", "1995-06-15");
        Activity picker = AppHost.launch(BirthdaySelectActivity.class, open);
        // One year on: the user turns the year wheel by one.
        View year = picker.findViewById(R.id.user_picker_year);
        year.requestFocus();
        year.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        year.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_DOWN));
        // The wheel turns over the next frames.
        for (int frame = 0; frame < 30; frame++) {
            AppHost.settle(20);
            year.computeScroll();
        }
        // Then a month on: a tap low on the month wheel; the day picked stays.
        View month = picker.findViewById(R.id.user_picker_month);
        int[] at = new int[2];
        month.getLocationInWindow(at);
        long down = SystemClock.uptimeMillis();
        AppHost.touch(month, down, MotionEvent.ACTION_DOWN, at[0] + month.getWidth() / 2f, at[1] + month.getHeight() * 5 / 6f);
        AppHost.touch(month, down, MotionEvent.ACTION_UP, at[0] + month.getWidth() / 2f, at[1] + month.getHeight() * 5 / 6f);
        for (int frame = 0; frame < 30; frame++) {
            AppHost.settle(20);
            month.computeScroll();
        }
        AppHost.tap(picker, R.id.save_info);
        AppHost.until(picker::isFinishing);
        assertEquals(4392, Shadows.shadowOf(picker).getResultCode());
        String birthday = Shadows.shadowOf(picker).getResultIntent().getStringExtra("KEY_BIRTHDAY");
        assertTrue(birthday, birthday.matches("199[46]-07-15"));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").parse(birthday).getTime(), ApiServer.state().account(id).profile.getLongValue("birthday"));
    }

    @Test
    public void purposePickedIsSavedAndHandedBack() throws Exception {
        long id = ApiServer.state().register("13900000502", "pp502", 1, "小燕");
        AppHost.logIn("13900000502", "pp502");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PurposeSelectActivity.class).putExtra("KEY_PURPOSE_ID", 18);
        Activity picker = AppHost.launch(PurposeSelectActivity.class, open);
        AppHost.tap("旅行");
        AppHost.tap(picker, R.id.save_info);
        AppHost.until(picker::isFinishing);
        assertEquals(4407, Shadows.shadowOf(picker).getResultCode());
        assertEquals("旅行", Shadows.shadowOf(picker).getResultIntent().getStringExtra("KEY_PURPOSE"));
        assertEquals(20, ApiServer.state().account(id).profile.getIntValue("purposeId"));
    }

    @Test
    public void interestToolAnswerGoesToReviewAndIsLockedMeanwhile() throws Exception {
        long id = ApiServer.state().register("13900000503", "it503", 1, "小梅");
        Activity home = AppHost.logIn("13900000503", "it503");
        AppHost.tap(home, R.id.tab_my);
        AppHost.tap(home, R.id.sell_tools);
        Activity tools = AppHost.next(home);
        assertEquals(InterestSetActivity.class, tools.getClass());
        AppHost.until(() -> AppHost.screen(tools).contains("看电影"));
        AppHost.tap(tools, R.id.iv_narrow);
        // A long first answer, then selected and typed over on the keyboard with a short one.
        AppHost.type(tools, R.id.et_question, "我最想看的是那种节奏紧凑情节反转不断结尾让人意想不到的悬疑推理电影最好是在周末晚上和朋友一起去看");
        EditText answer = tools.findViewById(R.id.et_question);
        answer.selectAll();
        answer.onCreateInputConnection(new EditorInfo()).commitText("科幻片", 1);
        AppHost.type(tools, R.id.et_ask_for, "周末一起看电影吗");
        AppHost.tap(tools, R.id.btn_publish);
        AppHost.sees("提交成功，请耐心等待审核");
        JSONObject mine = ApiServer.state().account(id).settings.getJSONObject("interestTools").getJSONObject("1");
        assertEquals("科幻片", mine.getString("answerToOther"));
        assertEquals("周末一起看电影吗", mine.getString("questionToOther"));

        // While under review the answer can't be opened again.
        AppHost.until(() -> tools.findViewById(R.id.iv_review_statue).isShown());
        AppHost.tap(tools, R.id.iv_narrow);
        AppHost.sees("审核中，暂时不能提交");
    }

    @Test
    public void weChatCertificationFromTheBadge() throws Exception {
        long id = ApiServer.state().register("13800000504", "wx504", 0, "阿凯");
        Activity home = AppHost.logIn("13800000504", "wx504");
        AppHost.tap(home, R.id.tab_my);
        AppHost.tap(home, R.id.my_space_info);
        Activity space = AppHost.next(home);
        AppHost.until(() -> space.findViewById(R.id.rl_wx_mark) != null);
        // Without WeChat on the phone the sign-in fails and nothing is certified.
        AppHost.tap(space, R.id.rl_wx_mark);
        AppHost.sees("认证失败");
        assertEquals("", ApiServer.state().account(id).weixinOpenId);
        Phone.weChat("wx-open-504", "微信阿凯", "男");
        AppHost.tap(space, R.id.rl_wx_mark);
        assertEquals(WXEntryActivity.class, AppHost.next(space).getClass());
        AppHost.sees("认证成功");
        AppHost.until(() -> "wx-open-504".equals(ApiServer.state().account(id).weixinOpenId) && AppHost.shows("微信号已认证"));

        // The next start from the launcher, logged in by itself, still shows it.
        AppHost.closeScreens();
        home = Phone.launcher();
        AppHost.tap(home, R.id.tab_my);
        Activity again = AppHost.open(home, R.id.my_space_info);
        AppHost.until(() -> again.findViewById(R.id.rl_wx_mark) != null);
        assertTrue(AppHost.shown(), AppHost.shows("微信号已认证"));
    }

    @Test
    public void inviteSharedToWeChatFromTheMyTabIsCounted() throws Exception {
        long id = ApiServer.state().register("13900000505", "sh505", 1, "小慧");
        // The girlfriend row shows only in an A/B group, a category the server gives.
        ApiServer.state().account(id).profile.put("categoryType", 1);
        Phone.weChat("wx-open-505", "微信小慧", "女");
        Activity home = AppHost.logIn("13900000505", "sh505");
        AppHost.tap(home, R.id.tab_my);
        // The analytics log uploads its events ten at a time: each share adds some.
        for (int i = 0; i < 3 && !AppHost.uploaded("SuccessShareToLadybro"); i++) {
            Activity invite = AppHost.open(home, R.id.virus_layout);
            // With no girlfriend yet, the empty page's invite button opens the share panel.
            AppHost.until(() -> invite.findViewById(R.id.empty_invite_send).isShown());
            AppHost.tap(invite, R.id.empty_invite_send);
            AppHost.tap(invite, R.id.wechat);
            assertEquals(WXEntryActivity.class, AppHost.next(invite).getClass());
            AppHost.sees("WEIXIN 分享成功啦");
            AppHost.close(invite);
        }
        AppHost.until(() -> AppHost.uploaded("SuccessShareToLadybro"));
    }
}
