package com.midenix.peanut.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.midenix.peanut.AppHost;
import com.midenix.peanut.R;
import com.midenix.peanut.view.activityimpl.AlipaySignCheckActivity;
import com.midenix.peanut.view.activityimpl.ChatNewActivity;
import com.midenix.peanut.view.activityimpl.GiftPhotoActivity;
import com.midenix.peanut.view.activityimpl.GuideReceiveGiftActivity;
import com.midenix.peanut.view.activityimpl.HerSpaceActivityCopyOf;
import com.midenix.peanut.view.activityimpl.MyPointActivity;
import com.midenix.peanut.view.activityimpl.PayInterceptH5Activity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import example.api.ApiServer;

/** Gifts: the gift-locked photo of the feed, the gift panel with its balance, VIP and Alipay-sign gates, wish gifts. */
@RunWith(RobolectricTestRunner.class)
public class GiftTest {

    @Rule
    public final TestRule phone = AppHost.phone();

    /** The man logs in and opens her gift-locked photo from the dynamics feed. */
    private static GiftPhotoActivity lockedPhoto(long man, long woman) throws Exception {
        ApiServer.state().postDynamic(woman, 8, "看我", 0, "http://image.static.example/p/1.jpg");
        Activity home = AppHost.logIn(man);
        AppHost.tap(home, R.id.tab_dynamic);
        AppHost.tap("看我");
        return (GiftPhotoActivity) AppHost.next(home);
    }

    private static List<Object> unlocked(long woman) {
        return ApiServer.state().dynamicsOf(woman).get(0).getJSONObject("extra").getJSONArray("unlocked");
    }

    /** The screen the activity started: its class, and the pay page's from and user. */
    private static String started(Activity activity) {
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        if (next == null) {
            return "none";
        }
        String name = next.getComponent().getShortClassName().replaceAll(".*\\.", "");
        return next.getComponent().getClassName().equals(PayInterceptH5Activity.class.getName())
                ? name + " from=" + next.getIntExtra("key_from", 0) + " to=" + next.getStringExtra("KEY_TO_USERID")
                : name;
    }

    @Test
    public void giftUnlocksPhoto() throws Exception {
        long man = AppHost.user(0, "Tom");
        long woman = AppHost.user(1, "Amy");
        ApiServer.state().credit(man, 100);
        GiftPhotoActivity photo = lockedPhoto(man, woman);
        AppHost.tap(photo.findViewById(R.id.btn_send_gift));
        assertEquals("100", ((android.widget.TextView) AppHost.find(R.id.money)).getText().toString());
        AppHost.tap("巧克力");
        AppHost.tap(AppHost.find(R.id.ok));
        AppHost.settle(2000);

        assertEquals(80, ApiServer.state().account(man).beibi);
        assertEquals(20, ApiServer.state().account(woman).points);
        assertEquals("巧克力", ApiServer.state().history(man, woman).get(0).content);
        assertEquals(View.GONE, photo.findViewById(R.id.btn_send_gift).getVisibility());
        assertTrue(unlocked(woman).contains(man));

        // Her points and their history show the gift.
        Activity home = AppHost.logIn(woman);
        AppHost.tap(home, R.id.tab_my);
        AppHost.tap("积分");
        MyPointActivity points = (MyPointActivity) AppHost.next(home);
        AppHost.settle(1500);
        assertEquals("20 分", ((android.widget.TextView) points.findViewById(R.id.tv_point)).getText().toString());
        AppHost.tap(points.findViewById(R.id.tv_history_point));
        Activity history = AppHost.next(points);
        assertTrue(AppHost.screen(history), AppHost.screen(history).contains("text: Tom送你巧克力\n  text: 2"));
        assertTrue(AppHost.screen(history), AppHost.screen(history).contains("text: 收到礼物\n  text: +20"));
    }

    /**
     * A price over the balance, the VIP gift, the Alipay-sign gift, and a balance the server finds
     * short each lead to a pay page, and nothing is sent.
     */
    @Test
    public void giftPanelGates() throws Exception {
        long man = AppHost.user(0, "Tom");
        long woman = AppHost.user(1, "Amy");
        ApiServer.state().credit(man, 30);
        GiftPhotoActivity photo = lockedPhoto(man, woman);
        AppHost.tap(photo.findViewById(R.id.btn_send_gift));

        AppHost.tap("口红");
        assertTrue(AppHost.shown(), AppHost.shows("诚意金不足,请充值"));
        AppHost.tap(AppHost.find(R.id.btn_confirm));
        assertEquals("PayInterceptH5Activity from=5 to=" + woman, started(photo));

        AppHost.tap("四叶草");
        assertTrue(AppHost.shown(), AppHost.shows("成为会员后，即可免费赠送哦~"));
        AppHost.tap("开通会员");
        assertEquals("PayInterceptH5Activity from=11 to=" + woman, started(photo));

        AppHost.tap(photo.findViewById(R.id.btn_send_gift));
        AppHost.tap("跑车");
        Intent next = Shadows.shadowOf(photo).getNextStartedActivity();
        assertEquals(AlipaySignCheckActivity.class.getName(), next.getComponent().getClassName());
        Activity sign = AppHost.launch(AlipaySignCheckActivity.class, next);
        assertEquals("PayInterceptH5Activity from=11 to=" + man, started(sign));

        // Spent elsewhere: the phone still shows 30 beibi, the server has 10.
        ApiServer.state().credit(man, -20);
        AppHost.tap(photo.findViewById(R.id.btn_send_gift));
        AppHost.tap("巧克力");
        AppHost.tap(AppHost.find(R.id.ok));
        assertEquals("PayInterceptH5Activity from=5 to=" + woman, started(photo));

        assertEquals(10, ApiServer.state().account(man).beibi);
        assertEquals(0, ApiServer.state().account(woman).points);
        assertTrue(ApiServer.state().history(man, woman).isEmpty());
        assertFalse(unlocked(woman).contains(man));
    }

    /** Opens a user's space as her profile's row does. */
    private static Activity space(long userId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HerSpaceActivityCopyOf.class);
        intent.putExtra("KEY_USERID", String.valueOf(userId));
        Activity space = AppHost.launch(HerSpaceActivityCopyOf.class, intent);
        AppHost.settle(1500);
        return space;
    }

    /**
     * She picks her wish gift on her space and asks her fans for it (a fan, he gets the request);
     * he sees it on her space and gives it from the heart-gift dialog.
     */
    @Test
    public void wishGift() throws Exception {
        long man = AppHost.user(0, "Tom");
        long woman = AppHost.user(1, "Amy");
        ApiServer.state().credit(man, 200);
        AppHost.as(man, "/relationship/follow.gg", "followerId", woman);

        Activity home = AppHost.logIn(woman);
        AppHost.tap(home, R.id.tab_my);
        Activity own = AppHost.open(home, R.id.my_space_info);
        Activity select = AppHost.open(own, AppHost.find(R.id.rl_click));
        AppHost.tap("香水");
        AppHost.tap(select.findViewById(R.id.save_info));
        assertEquals("修改心愿礼物成功", ShadowToast.getTextOfLatestToast());
        // Not asked today: the screen to ask her fans for it opens.
        Activity ask = AppHost.next(select);
        assertEquals(8215, ask.getIntent().getIntExtra("KEY_FLAG", 0));
        assertTrue(AppHost.screen(ask), AppHost.shows("共1个粉丝"));
        AppHost.tap(ask.findViewById(R.id.btn_confirm));
        AppHost.sees("索要礼物成功");
        assertEquals("我想要香水", ApiServer.state().history(woman, man).get(0).content);

        AppHost.logIn(man);
        Activity space = space(woman);
        assertTrue(AppHost.screen(space), AppHost.screen(space).contains("text: 满足她"));
        AppHost.tap(AppHost.find(R.id.rl_click));
        AppHost.tap(AppHost.find(R.id.ok));
        AppHost.settle(2000);
        assertEquals(100, ApiServer.state().account(man).beibi);
        assertEquals(100, ApiServer.state().account(woman).points);
    }

    /** With no wish gift set, he guesses one of her wish list and sends it. */
    @Test
    public void guessWishGift() throws Exception {
        long man = AppHost.user(0, "Tom");
        long woman = AppHost.user(1, "Sue");
        ApiServer.state().credit(man, 100);
        AppHost.logIn(man);
        Activity space = space(woman);
        Activity guess = AppHost.open(space, AppHost.find(R.id.rl_click));
        AppHost.tap(guess.findViewById(R.id.iv_gift_pic2));
        AppHost.tap(guess.findViewById(R.id.btn_confirm));
        AppHost.tap(AppHost.find(R.id.ok));
        AppHost.settle(2000);
        assertEquals("送礼物成功", ShadowToast.getTextOfLatestToast());
        assertEquals(80, ApiServer.state().account(man).beibi);
        assertEquals("巧克力", ApiServer.state().history(man, woman).get(0).content);
    }

    /** Her first gift opens the guide once, which leads to the sender's chat; the next gift does not. */
    @Test
    public void firstGiftGuide() throws Exception {
        long man = AppHost.user(0, "Tom");
        long woman = AppHost.user(1, "Amy");
        ApiServer.state().credit(man, 100);
        Activity home = AppHost.logIn(woman);
        AppHost.as(man, "/msg/sayGiftHi.gg", "targetId", woman, "giftId", 1, "type", 5);
        Intent guide = AppHost.nextScreen(home, 5000);
        assertEquals(GuideReceiveGiftActivity.class.getName(), guide.getComponent().getClassName());
        Activity shown = AppHost.launch(GuideReceiveGiftActivity.class, guide);
        AppHost.settle(500);
        AppHost.tap("去签收");
        Intent chat = Shadows.shadowOf(shown).getNextStartedActivity();
        assertEquals(ChatNewActivity.class.getName(), chat.getComponent().getClassName());
        assertTrue(shown.isFinishing());

        AppHost.as(man, "/msg/sayGiftHi.gg", "targetId", woman, "giftId", 1, "type", 5);
        AppHost.settle(3000);
        assertEquals(null, Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(20, ApiServer.state().account(woman).points);
    }
}
