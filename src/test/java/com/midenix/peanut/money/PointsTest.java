package com.midenix.peanut.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.midenix.peanut.AppHost;
import com.midenix.peanut.R;
import com.midenix.peanut.view.activityimpl.EditInfoActivity;
import com.midenix.peanut.view.activityimpl.MyPointActivity;
import com.midenix.peanut.view.activityimpl.PortraitIntroductionActivity;
import com.midenix.peanut.view.activityimpl.SignActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.time.LocalDate;
import java.time.ZoneId;

import example.api.ApiServer;

/** Points, tasks, the daily sign-in and the nags to complete a profile. */
@RunWith(RobolectricTestRunner.class)
public class PointsTest {

    @Rule
    public final TestRule phone = AppHost.phone();

    private static String count(Activity sign) {
        return ((TextView) sign.findViewById(R.id.sign_count1)).getText() + "" + ((TextView) sign.findViewById(R.id.sign_count2)).getText();
    }

    /**
     * My-space sign-in: one sign a day, the count moves on, the reward is 5 beibi for each day in a
     * row, and the day's sign can't be repeated.
     */
    @Test
    public void dailySignIn() throws Exception {
        long man = AppHost.user(0, "Tom");
        // he signed in on the six days up to yesterday
        ApiServer.state().account(man).settings.put("signDay",
                LocalDate.now().minusDays(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli());
        ApiServer.state().account(man).settings.put("signCount", 6);
        Activity home = AppHost.logIn(man);
        AppHost.tap(home, R.id.tab_my);
        SignActivity sign = (SignActivity) AppHost.open(home, R.id.my_sign_layout);
        assertEquals("06", count(sign));
        assertTrue(sign.findViewById(R.id.sign_btn).isClickable());
        AppHost.tap(sign.findViewById(R.id.sign_btn));
        assertEquals("07", count(sign));
        assertFalse(sign.findViewById(R.id.sign_btn).isClickable());
        AppHost.settle(1000);
        assertTrue(AppHost.shown(), AppHost.shows("恭喜你获得35诚意金"));
        assertEquals(35, ApiServer.state().account(man).beibi);
        AppHost.settle(5000);
        assertTrue(sign.isFinishing());

        sign = (SignActivity) AppHost.open(home, R.id.my_sign_layout);
        assertEquals("07", count(sign));
        assertFalse(sign.findViewById(R.id.sign_btn).isClickable());
    }

    /**
     * A man's task list (the "任务" tab of my space): no points history or wallet for him, his
     * tasks as his profile stands, each jumping to where it is done.
     */
    @Test
    public void tasks() throws Exception {
        Activity home = AppHost.logIn(AppHost.user(0, "Tom"));
        AppHost.tap(home, R.id.tab_my);
        AppHost.tap("任务");
        MyPointActivity points = (MyPointActivity) AppHost.next(home);
        AppHost.settle(1500);
        assertFalse(points.findViewById(R.id.tv_history_point).isShown());
        assertFalse(points.findViewById(R.id.ll_to_purse).isShown());
        assertTrue(AppHost.shown(), AppHost.shows("上传头像"));
        AppHost.tap("去上传");
        assertEquals(PortraitIntroductionActivity.class.getName(),
                Shadows.shadowOf(points).getNextStartedActivity().getComponent().getClassName());
    }

    /** Her points history holds every change of her points: the certification red pack and a withdrawal too. */
    @Test
    public void pointsHistoryHoldsEveryChange() throws Exception {
        long woman = AppHost.user(1, "Amy");
        AppHost.as(woman, "/user/uploadVideoCertify.gg", "path", "face.mp4");
        AppHost.as(woman, "/pay/newPointsOrder.gg", "payType", 1, "money", 30);
        // the withdrawal was at half past three in the afternoon
        ApiServer.state().account(woman).settings.getJSONArray("pointLog").getJSONObject(0).put("time",
                LocalDate.now().atTime(15, 30).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
        Activity home = AppHost.logIn(woman);
        AppHost.tap(home, R.id.tab_my);
        AppHost.tap("积分");
        MyPointActivity points = (MyPointActivity) AppHost.next(home);
        AppHost.settle(1500);
        AppHost.tap(points.findViewById(R.id.tv_history_point));
        String history = AppHost.screen(AppHost.next(points));
        assertTrue(history, history.contains("text: 提现\n  text: -30"));
        assertTrue(history, history.contains("text: 视频认证红包\n  text: +50"));
        assertTrue(history, history.contains(" 15:30:00"));
    }

    /**
     * A nag the operators set on sent messages: her message brings it over the chat, and its
     * button opens the screen it names (edit info here).
     */
    @Test
    public void profileNagOnSentMessage() throws Exception {
        long woman = AppHost.user(1, "Amy");
        long man = AppHost.user(0, "Tom");
        Activity chat = AppHost.nagOnSentMessage(woman, man, 7, "完善资料，让更多人认识你", "去完善");
        assertEquals(EditInfoActivity.class.getName(), AppHost.nextScreen(chat, 1000).getComponent().getClassName());
    }
}
