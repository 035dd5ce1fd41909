package com.midenix.peanut.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.midenix.peanut.AppHost;
import com.midenix.peanut.R;
import com.midenix.peanut.view.activityimpl.AlipaySignCheckActivity;
import com.midenix.peanut.view.activityimpl.ChatNewActivity;
import com.midenix.peanut.view.activityimpl.DynamicDetailActivity;
import com.midenix.peanut.view.activityimpl.GiftPhotoActivity;
import com.midenix.peanut.view.activityimpl.GuideReceiveGiftActivity;
import com.midenix.peanut.view.activityimpl.HerSpaceActivityCopyOf;
import com.midenix.peanut.view.activityimpl.MyPointActivity;
import com.midenix.peanut.view.activityimpl.PayInterceptH5Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import example.api.ApiServer;

/** Gifts: the gift panel with its balance, VIP and Alipay-sign gates, and the gift-locked photo. */
@RunWith(RobolectricTestRunner.class)
public class GiftTest {

    static {
        AppHost.startServer();
    }

    /** The man logs in and opens her gift-locked photo from the dynamic's detail. */
    private static GiftPhotoActivity lockedPhoto(String phone, long woman) throws Exception {
        long dynamic = ApiServer.state().postDynamic(woman, 8, "看我", 0, "http://image.static.example/p/1.jpg");
        AppHost.logIn(phone, "secret");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DynamicDetailActivity.class);
        intent.putExtra("KEY_CID", dynamic);
        intent.putExtra("KEY_USERID", String.valueOf(woman));
        intent.putExtra("KEY_SPACE_SEX", 1);
        Activity detail = AppHost.launch(DynamicDetailActivity.class, intent);
        AppHost.settle(1500);
        ((ViewGroup) detail.findViewById(R.id.viewpager)).getChildAt(0).performClick();
        return (GiftPhotoActivity) AppHost.follow(detail, 2000);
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
        long man = ApiServer.state().register("13800000301", "secret", 0, "Tom");
        long woman = ApiServer.state().register("13900000302", "secret", 1, "Amy");
        ApiServer.state().credit(man, 100);
        GiftPhotoActivity photo = lockedPhoto("13800000301", woman);
        Phone.tap(photo.findViewById(R.id.btn_send_gift));
        assertEquals("100", ((android.widget.TextView) Phone.find(R.id.money)).getText().toString());
        Phone.tap("巧克力");
        Phone.tap(Phone.find(R.id.ok));
        AppHost.settle(2000);

        assertEquals(80, ApiServer.state().account(man).beibi);
        assertEquals(20, ApiServer.state().account(woman).points);
        assertEquals("巧克力", ApiServer.state().history(man, woman).get(0).content);
        assertEquals(View.GONE, photo.findViewById(R.id.btn_send_gift).getVisibility());

        // Her points and their history show the gift.
        AppHost.logIn("13900000302", "secret");
        MyPointActivity points = AppHost.launch(MyPointActivity.class);
        AppHost.settle(1500);
        assertEquals("20 分", ((android.widget.TextView) points.findViewById(R.id.tv_point)).getText().toString());
        Phone.tap(points.findViewById(R.id.tv_history_point));
        Activity history = AppHost.follow(points, 2000);
        AppHost.settle(1500);
        assertTrue(AppHost.screen(history), AppHost.screen(history).contains("text: Tom送你巧克力\n  text: 2"));
        assertTrue(AppHost.screen(history), AppHost.screen(history).contains("text: 收到礼物\n  text: +20"));
    }

    /**
     * A price over the balance, the VIP gift, the Alipay-sign gift, and a balance the server finds
     * short each lead to a pay page, and nothing is sent.
     */
    @Test
    public void giftPanelGates() throws Exception {
        long man = ApiServer.state().register("13800000303", "secret", 0, "Tom");
        long woman = ApiServer.state().register("13900000304", "secret", 1, "Amy");
        ApiServer.state().credit(man, 30);
        GiftPhotoActivity photo = lockedPhoto("13800000303", woman);
        Phone.tap(photo.findViewById(R.id.btn_send_gift));

        Phone.tap("口红");
        assertTrue(Phone.shown(), Phone.text("诚意金不足,请充值") != null);
        Phone.tap(Phone.find(R.id.btn_confirm));
        assertEquals("PayInterceptH5Activity from=5 to=" + woman, started(photo));

        Phone.tap("四叶草");
        assertTrue(Phone.shown(), Phone.text("成为会员后，即可免费赠送哦~") != null);
        Phone.tap("开通会员");
        assertEquals("PayInterceptH5Activity from=11 to=" + woman, started(photo));

        Phone.tap(photo.findViewById(R.id.btn_send_gift));
        Phone.tap("跑车");
        Intent next = Shadows.shadowOf(photo).getNextStartedActivity();
        assertEquals(AlipaySignCheckActivity.class.getName(), next.getComponent().getClassName());
        Activity sign = AppHost.launch(AlipaySignCheckActivity.class, next);
        assertEquals("PayInterceptH5Activity from=11 to=" + man, started(sign));

        // Spent elsewhere: the phone still shows 30 beibi, the server has 10.
        ApiServer.state().credit(man, -20);
        Phone.tap(photo.findViewById(R.id.btn_send_gift));
        Phone.tap("巧克力");
        Phone.tap(Phone.find(R.id.ok));
        assertEquals("PayInterceptH5Activity from=5 to=" + woman, started(photo));

        assertEquals(10, ApiServer.state().account(man).beibi);
        assertEquals(0, ApiServer.state().account(woman).points);
        assertTrue(ApiServer.state().history(man, woman).isEmpty());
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
     * She picks her wish gift on her space (and is offered to ask her fans for it); a man sees it
     * on her space and gives it from the heart-gift dialog.
     */
    @Test
    public void wishGift() throws Exception {
        long man = ApiServer.state().register("13800000311", "secret", 0, "Tom");
        long woman = ApiServer.state().register("13900000312", "secret", 1, "Amy");
        long dynamic = ApiServer.state().postDynamic(woman, 2, "我", 0, "http://image.static.example/p/2.jpg");
        ApiServer.state().credit(man, 200);

        AppHost.logIn("13900000312", "secret");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DynamicDetailActivity.class);
        intent.putExtra("KEY_CID", dynamic);
        intent.putExtra("KEY_USERID", String.valueOf(woman));
        intent.putExtra("KEY_SPACE_SEX", 1);
        Activity own = AppHost.launch(DynamicDetailActivity.class, intent);
        AppHost.settle(1500);
        Phone.tap(Phone.find(R.id.rl_click));
        Activity select = AppHost.follow(own, 2000);
        AppHost.settle(1500);
        Phone.tap("香水");
        Phone.tap(select.findViewById(R.id.save_info));
        assertEquals("修改心愿礼物成功", ShadowToast.getTextOfLatestToast());
        // Not asked today: the screen to ask her fans for it opens.
        assertEquals(8215, AppHost.nextScreen(select, 1000).getIntExtra("KEY_FLAG", 0));

        AppHost.logIn("13800000311", "secret");
        Activity space = space(woman);
        assertTrue(AppHost.screen(space), AppHost.screen(space).contains("text: 满足她"));
        Phone.tap(Phone.find(R.id.rl_click));
        Phone.tap(Phone.find(R.id.ok));
        AppHost.settle(2000);
        assertEquals(100, ApiServer.state().account(man).beibi);
        assertEquals(100, ApiServer.state().account(woman).points);
    }

    /** With no wish gift set, he guesses one of her wish list and sends it. */
    @Test
    public void guessWishGift() throws Exception {
        long man = ApiServer.state().register("13800000321", "secret", 0, "Tom");
        long woman = ApiServer.state().register("13900000322", "secret", 1, "Sue");
        ApiServer.state().credit(man, 100);
        AppHost.logIn("13800000321", "secret");
        Activity space = space(woman);
        Phone.tap(Phone.find(R.id.rl_click));
        Activity guess = AppHost.follow(space, 2000);
        AppHost.settle(1500);
        Phone.tap(guess.findViewById(R.id.iv_gift_pic2));
        Phone.tap(guess.findViewById(R.id.btn_confirm));
        Phone.tap(Phone.find(R.id.ok));
        AppHost.settle(2000);
        assertEquals("送礼物成功", ShadowToast.getTextOfLatestToast());
        assertEquals(80, ApiServer.state().account(man).beibi);
        assertEquals("巧克力", ApiServer.state().history(man, woman).get(0).content);
    }

    /** Her first gift opens the guide once, which leads to the sender's chat; the next gift does not. */
    @Test
    public void firstGiftGuide() throws Exception {
        long man = ApiServer.state().register("13800000341", "secret", 0, "Tom");
        long woman = ApiServer.state().register("13900000342", "secret", 1, "Amy");
        ApiServer.state().credit(man, 100);
        AppHost.logIn("13900000342", "secret");
        AppHost.settle(2000);
        JSONObject gift = new JSONObject();
        gift.put("targetId", woman);
        gift.put("giftId", 1);
        gift.put("type", 5);
        Phone.post(man, "/msg/sayGiftHi.gg", gift);
        Intent guide = null;
        for (int i = 0; i < 50 && guide == null; i++) {
            AppHost.settle(100);
            guide = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(GuideReceiveGiftActivity.class.getName(), guide.getComponent().getClassName());
        Activity shown = AppHost.launch(GuideReceiveGiftActivity.class, guide);
        AppHost.settle(500);
        Phone.tap("去签收");
        Intent chat = Shadows.shadowOf(shown).getNextStartedActivity();
        assertEquals(ChatNewActivity.class.getName(), chat.getComponent().getClassName());
        assertTrue(shown.isFinishing());

        Phone.post(man, "/msg/sayGiftHi.gg", gift);
        AppHost.settle(3000);
        assertEquals(null, Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(20, ApiServer.state().account(woman).points);
    }
}
