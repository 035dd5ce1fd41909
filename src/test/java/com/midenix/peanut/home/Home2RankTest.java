package com.midenix.peanut.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.TextView;

import com.midenix.peanut.AppHost;
import com.midenix.peanut.R;
import com.midenix.peanut.view.activityimpl.ChatNewActivity;
import com.midenix.peanut.view.activityimpl.RankActivity;
import com.midenix.peanut.view.activityimpl.virus.GirlFriendRankActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowChoreographer;

import example.api.ApiServer;

/**
 * The income rankings from the Me tab, with their gift ticker, and the girlfriend rankings.
 */
@RunWith(RobolectricTestRunner.class)
public class Home2RankTest {

    @Rule
    public final TestRule phone = AppHost.phone();

    /**
     * The ticker's animations never end: frames are drawn only as the test lets time pass, so
     * settling stays bounded.
     */
    @Before
    public void drawFramesOnlyAsTimePasses() {
        ShadowChoreographer.setPaused(true);
    }

    @Test
    public void rankingsShowTheReceiverAndTheTickerGreetsTheSender() throws Exception {
        long max = AppHost.user(0, "Max");
        long me = AppHost.user(1, "Wendy");
        ApiServer.state().credit(max, 100);
        Activity home = AppHost.logIn(me);
        AppHost.as(max, "/msg/sendGift.gg", "receiveUserId", me, "giftId", 1);
        Activity screen = openRankings(home);
        assertEquals("你目前位列第1名", ((TextView) screen.findViewById(R.id.my_rank)).getText().toString());
        String shown = AppHost.screen(screen);
        assertTrue(shown, shown.contains("Wendy") && shown.contains("今日收入") && shown.contains("￥0.10"));
        // The ticker of senders scrolls on while time passes.
        AppHost.settle(5000);
        ListView ticker = (ListView) screen.findViewById(R.id.listView1);
        assertEquals("送给Wendy玫瑰", ((TextView) ticker.getChildAt(0).findViewById(R.id.adapter_list_layout_tv)).getText().toString());
        // The first visit's guide covers the rankings until she taps it away.
        AppHost.tap(screen, R.id.income_guide_layout1_new);
        drain(screen);
        // The ticker steps on every 20 ms: a tap that lands while it steps only stops it, so she
        // taps again until the greeting opens the chat.
        Intent chat = null;
        for (int tap = 0; tap < 20 && chat == null; tap++) {
            AppHost.tap(ticker.getChildAt(0).findViewById(R.id.scoll_layout));
            AppHost.settle(1500);
            chat = Shadows.shadowOf(screen).getNextStartedActivity();
        }
        assertEquals(ChatNewActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(2, ApiServer.state().history(me, max).size());
    }

    /** Before any gift is sent, the gift and red-packet history is empty: the rankings still open. */
    @Test
    public void rankingsOpenBeforeAnyGift() throws Exception {
        long me = AppHost.user(1, "Wendy");
        Activity screen = openRankings(AppHost.logIn(me));
        AppHost.settle(5000);
        assertEquals("你尚未入围收入榜", ((TextView) screen.findViewById(R.id.my_rank)).getText().toString());
    }

    /**
     * In an A/B group (the server's category), a woman's Me tab opens the girlfriend
     * rankings, where the girlfriend she invited puts her first.
     */
    @Test
    public void girlfriendRankingsPutTheInviterFirst() throws Exception {
        long yoko = AppHost.user(1, "Yoko");
        long zoe = AppHost.user(1, "Zoe");
        ApiServer.state().account(yoko).profile.put("categoryType", 1);
        AppHost.as(zoe, "/confidante/addInvitation.gg", "inviteId", yoko);
        Activity home = AppHost.logIn(yoko);
        drain(home);
        AppHost.tap(home, R.id.tab_my);
        assertTrue(home.findViewById(R.id.gf_rank_layout).isShown());
        Activity ranks = AppHost.open(home, R.id.gf_rank_layout);
        assertEquals(GirlFriendRankActivity.class, ranks.getClass());
        String shown = AppHost.screen(ranks);
        assertTrue(shown, shown.contains("Yoko") && !shown.contains("Zoe") && shown.contains("你当前位列第"));
        // Her row shows on the phone, and the activity tab turns to the activity ranking.
        assertTrue(shown, AppHost.text("Yoko").getGlobalVisibleRect(new Rect()));
        AppHost.tap(ranks, R.id.tab_2);
        assertEquals(1, ((ViewPager) ranks.findViewById(R.id.vPager)).getCurrentItem());
        assertTrue(AppHost.screen(ranks), AppHost.screen(ranks).contains("你的闺蜜团活跃度"));
    }

    /** Forgets the screens started before (the gift's notice). */
    private static void drain(Activity activity) {
        while (Shadows.shadowOf(activity).getNextStartedActivity() != null) {
            // started before
        }
    }

    /** Taps the income row of the Me tab and opens the rankings. */
    private static Activity openRankings(Activity home) throws Exception {
        drain(home);
        AppHost.tap(home, R.id.tab_my);
        AppHost.tap(home.findViewById(R.id.my_income_layout));
        Intent next = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(RankActivity.class.getName(), next.getComponent().getClassName());
        Activity rank = AppHost.launch(RankActivity.class, next);
        AppHost.settle(2000);
        return rank;
    }
}
