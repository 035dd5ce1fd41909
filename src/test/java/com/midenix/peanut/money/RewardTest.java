package com.midenix.peanut.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.midenix.peanut.AppHost;
import com.midenix.peanut.R;
import com.midenix.peanut.view.activityimpl.PayInterceptH5Activity;
import com.midenix.peanut.view.activityimpl.reward.MyRewardListGirlActivity;
import com.midenix.peanut.view.activityimpl.reward.MySendGiftRewardActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import example.api.ApiServer;

/** Custom rewards: a man offers a gift on a theme, women answer, he rewards one, others look on. */
@RunWith(RobolectricTestRunner.class)
public class RewardTest {

    @Rule
    public final TestRule phone = AppHost.phone();

    /** Logs in and opens the reward banner on Discover (it holds two, one of them hidden). */
    private static Activity rewards(long user) throws Exception {
        Activity home = AppHost.logIn(user);
        AppHost.tap(home, R.id.tab_discover);
        return AppHost.open(home, R.id.date_reward_layout_top);
    }

    private static String payPage(Activity activity) {
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(PayInterceptH5Activity.class.getName(), next.getComponent().getClassName());
        return "from=" + next.getIntExtra("key_from", 0);
    }

    /**
     * Publishing needs VIP (the stand-in gives no free tries), and a gift the balance covers; the
     * price comes off the balance and the reward shows in his hall and, still open, in his own
     * rewards ("我的订制").
     */
    @Test
    public void publishReward() throws Exception {
        long man = AppHost.user(0, "Tom");
        AppHost.user(1, "Amy");
        ApiServer.state().addTopic("跳舞", "跳一段舞", 1);
        ApiServer.state().credit(man, 60);
        Activity hall = rewards(man);
        AppHost.tap(hall.findViewById(R.id.btn_publish));
        AppHost.tap("开通会员");
        assertEquals("from=11", payPage(hall));

        ApiServer.state().makeVip(man, 1);
        hall = rewards(man);
        AppHost.tap(hall.findViewById(R.id.btn_publish));
        Activity themes = AppHost.next(hall);
        GridView grid = themes.findViewById(R.id.grid_theme);
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (AppHost.views(grid.getChildAt(i)).stream().anyMatch(v -> v instanceof TextView && "跳舞".equals(((TextView) v).getText().toString()))) {
                AppHost.tap(grid.getChildAt(i));
            }
        }
        Activity theme = AppHost.next(themes);
        AppHost.settle(2000);
        Activity gifts = AppHost.next(theme);
        AppHost.tap("香水");
        AppHost.tap(AppHost.find(R.id.btn_confirm));
        assertEquals("from=10", payPage(gifts));
        AppHost.tap("口红");
        Activity publishing = AppHost.next(gifts);
        AppHost.settle(3000);
        hall = AppHost.next(publishing);

        assertEquals(10, ApiServer.state().account(man).beibi);
        assertTrue(AppHost.screen(hall), AppHost.screen(hall).contains("text: 跳舞\n  text: 打赏\n  text: 50诚意金"));
        Activity mine = AppHost.open(hall, R.id.btn_right);
        assertTrue(AppHost.screen(mine), AppHost.screen(mine).contains("text: 跳舞") && AppHost.shows("0/10人参与"));
    }

    /**
     * A woman answers a man's reward with a photo; he sees her answer and rewards her (she gets
     * the gift) and replays it; another man, once VIP, pays to look at it.
     */
    @Test
    public void answerRewardAndLookOn() throws Exception {
        long man = AppHost.user(0, "Tom");
        long woman = AppHost.user(1, "Amy");
        long looker = AppHost.user(0, "Sam");
        long topic = ApiServer.state().addTopic("自拍", "来张自拍", 2);
        ApiServer.state().credit(looker, 100);
        // The looker's own reward: his hall shows the look-on header only beside one of his own.
        ApiServer.state().offerReward(looker, topic, 3);
        ApiServer.state().credit(man, 100);
        ApiServer.state().offerReward(man, topic, 3);

        Activity list = rewards(woman);
        Activity pick = AppHost.open(list, R.id.answer_reward);
        AppHost.takePhoto(pick);
        AppHost.tap("完成1/1");
        Activity mine = AppHost.next(pick);
        assertEquals(MyRewardListGirlActivity.class, mine.getClass());
        assertTrue(AppHost.screen(mine), AppHost.screen(mine).contains("text: 自拍"));

        Activity hall = rewards(man);
        AppHost.pollMessages();
        AppHost.tap("自拍");
        Activity answers = AppHost.next(hall);
        AppHost.tap(answers.findViewById(R.id.ll_like_to_reward));
        AppHost.settle(2500);
        assertEquals("打赏成功 可以联系她了", ShadowToast.getTextOfLatestToast());
        Activity given = AppHost.next(answers);
        assertEquals(MySendGiftRewardActivity.class, given.getClass());
        assertTrue(AppHost.screen(given), AppHost.screen(given).contains("text: 自拍"));
        assertEquals(50, ApiServer.state().account(woman).points);
        assertEquals("口红", ApiServer.state().history(man, woman).get(0).content);
        // Its replay shows her answer.
        AppHost.tap("精彩回放");
        Activity replay = AppHost.next(given);
        assertTrue(AppHost.screen(replay), AppHost.screen(replay).contains("text: 自拍"));

        // Looking on needs VIP, then the price (a tenth of the gift), which goes to her.
        hall = rewards(looker);
        AppHost.tap("Tom 悬赏50诚意金只为得到这张图片,点击围观");
        Activity look = AppHost.next(hall);
        AppHost.tap(look.findViewById(R.id.looker_btn));
        AppHost.tap("开通会员");
        assertEquals("from=11", payPage(look));

        ApiServer.state().makeVip(looker, 1);
        hall = rewards(looker);
        AppHost.tap("Tom 悬赏50诚意金只为得到这张图片,点击围观");
        look = AppHost.next(hall);
        AppHost.tap(look.findViewById(R.id.looker_btn));
        AppHost.settle(1000);
        assertEquals(45, ApiServer.state().account(looker).beibi);
        assertEquals(55, ApiServer.state().account(woman).points);
        assertFalse(look.findViewById(R.id.looker_btn).isClickable());
        assertTrue(look.findViewById(R.id.real_photo_iv).isShown());
    }

    /** The look-on notice that came while he was away shows over his hall, and again when the phone turns. */
    @Test
    public void lookOnNoticeStaysWhenThePhoneTurns() throws Exception {
        long man = AppHost.user(0, "Tom");
        AppHost.user(1, "Amy");
        String notice = "共3人围观了你的悬赏，奖励你15诚意金";
        ApiServer.state().announce(man, "290009", notice, null);
        Activity home = AppHost.logIn(man);
        AppHost.pollMessages();
        AppHost.tap(home, R.id.tab_discover);
        Activity hall = AppHost.open(home, R.id.date_reward_layout_top);
        assertTrue(AppHost.shown(), AppHost.shows(notice));

        AppHost.recreate(hall);
        assertTrue(AppHost.shown(), AppHost.shows(notice));
    }

    /** Her seduce materials: a photo kept ready for a photo theme goes for review, and can be deleted. */
    @Test
    public void seduceMaterials() throws Exception {
        long woman = AppHost.user(1, "Amy");
        ApiServer.state().addTopic("晒美照", "来张美照", 2);
        Activity home = AppHost.logIn(woman);
        AppHost.tap(home, R.id.tab_my);
        Activity tools = AppHost.open(home, R.id.reward_iv);
        AppHost.tap("上传订制素材");
        Activity pick = AppHost.next(tools);
        AppHost.takePhoto(pick);
        AppHost.tap("完成1/1");
        AppHost.settle(1500);
        assertTrue(AppHost.screen(tools), AppHost.screen(tools).contains("text: 晒美照\n  text: 审核中..."));

        AppHost.tap(AppHost.find(R.id.del1));
        assertTrue(AppHost.shown(), AppHost.shows("确认删除该条吗？"));
        AppHost.tap(AppHost.find(R.id.btn_confirm));
        tools.finish();
        tools = AppHost.open(home, R.id.reward_iv);
        assertTrue(AppHost.screen(tools), AppHost.screen(tools).contains("text: 上传订制素材"));
        assertFalse(AppHost.screen(tools), AppHost.screen(tools).contains("审核中"));
    }

    /**
     * A reward she scrolls to a while after her list loaded counts down from the time it has left
     * then, not from the time it had when the list loaded.
     */
    @Test
    public void rewardScrolledToLaterShowsTheTimeLeft() throws Exception {
        long man = AppHost.user(0, "Tom");
        long woman = AppHost.user(1, "Amy");
        ApiServer.state().credit(man, 100);
        // Two rewards on no theme (a new theme would join the themes publishReward picks from).
        ApiServer.state().offerReward(man, 0, 3);
        ApiServer.state().offerReward(man, 0, 3);
        // A reward stays open a day.
        long end = System.currentTimeMillis() + 24 * 60 * 60 * 1000;
        Activity list = rewards(woman);
        // She looks at the first for two seconds of the wall clock, which the deadlines run on.
        Thread.sleep(2000);
        RecyclerView rows = list.findViewById(R.id.topic_recyclerview);
        scrollUp(rows);
        TextView timer = rows.getChildAt(rows.getChildCount() - 1).findViewById(R.id.txt_timer);
        String[] hms = timer.getText().toString().split(":");
        long shown = (Long.parseLong(hms[0]) * 3600 + Long.parseLong(hms[1]) * 60 + Long.parseLong(hms[2])) * 1000;
        long left = end - System.currentTimeMillis();
        // It shows whole seconds, rounded up.
        assertTrue(timer.getText() + " shown with " + left + " ms left", shown < left + 1000);
    }

    /** A finger drags the list up by its height, and holds before letting go so it doesn't fling on. */
    private static void scrollUp(View list) {
        Rect part = new Rect();
        list.getGlobalVisibleRect(part);
        AppHost.drag(list, part.exactCenterX(), part.bottom - 10, part.exactCenterX(), part.top + 10, 200);
    }
}
