package com.midenix.peanut.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import com.midenix.peanut.AppHost;
import com.midenix.peanut.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import example.api.ApiServer;

/** The Me tab's lists: fans, following and mutual follows, recent visitors, likes. */
@RunWith(RobolectricTestRunner.class)
public class SpaceFansTest {

    static {
        AppHost.startServer();
    }

    @Test
    public void fansFollowingAndMutualListsShowTheirUsers() throws Exception {
        long fan = SpaceHost.user(1, "Fanny");
        long friend = SpaceHost.user(1, "Frida");
        Activity home = SpaceHost.logIn(0, "Tom");
        long me = SpaceHost.myId();
        SpaceHost.as(fan, "/relationship/follow.gg", "followerId", me);
        SpaceHost.as(friend, "/relationship/follow.gg", "followerId", me);
        SpaceHost.as(me, "/relationship/follow.gg", "followerId", friend);

        Activity lists = SpaceHost.open(SpaceHost.meTab(home), R.id.attent_layout);
        String fans = AppHost.screen(lists);
        assertTrue(fans, fans.contains("粉丝(2)"));
        assertTrue(fans, fans.contains("Fanny") && fans.contains("Frida"));

        ViewPager pages = (ViewPager) lists.findViewById(R.id.vPager);
        lists.findViewById(R.id.tab_2).performClick();
        AppHost.settle(1500);
        String following = SpaceHost.texts(pages.getChildAt(1));
        assertTrue(following, following.contains("Frida") && !following.contains("Fanny"));
        assertTrue(AppHost.screen(lists), AppHost.screen(lists).contains("关注(1)"));
        lists.findViewById(R.id.tab_3).performClick();
        AppHost.settle(1500);
        String mutual = SpaceHost.texts(pages.getChildAt(2));
        assertTrue(mutual, mutual.contains("Frida") && !mutual.contains("Fanny"));
    }

    @Test
    public void visitorShowsInRecentVisitors() throws Exception {
        long visitor = SpaceHost.user(1, "Vera");
        Activity home = SpaceHost.logIn(0, "Tom");
        SpaceHost.as(visitor, "/space/getUserInfo1.gg", "lookUserId", SpaceHost.myId());
        SpaceHost.meTab(home);
        assertTrue(SpaceHost.texts(home.findViewById(R.id.visitor_layout)).contains("+1"));
        Activity visitors = SpaceHost.open(home, R.id.visitor_layout);
        String shown = AppHost.screen(visitors);
        assertTrue(shown, shown.contains("Vera"));
    }

    @Test
    public void whoLikedMeShowsAndThanksReachThem() throws Exception {
        long liker = SpaceHost.user(1, "Lily");
        Activity home = SpaceHost.logIn(0, "Tom");
        SpaceHost.as(liker, "/love/likeSomeOne.gg", "likedUserId", SpaceHost.myId());
        AppHost.settle(2000);
        SpaceHost.meTab(home);
        assertTrue(SpaceHost.texts(home.findViewById(R.id.mylike_layout)).contains("+1"));
        Activity likes = SpaceHost.open(home, R.id.mylike_layout);
        assertTrue(AppHost.screen(likes), AppHost.screen(likes).contains("Lily"));
        likes.findViewById(R.id.tv_tks_like).performClick();
        AppHost.settle(1500);
        // The thanks reach her as a message, and the button goes.
        assertEquals(1, ApiServer.state().history(SpaceHost.myId(), liker).size());
        assertFalse(AppHost.screen(likes).contains("一键感谢"));
    }
}
