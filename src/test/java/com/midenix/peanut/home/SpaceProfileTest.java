package com.midenix.peanut.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.midenix.peanut.AppHost;
import com.midenix.peanut.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import example.api.ApiServer;
import example.api.State;

/** Another user's space: what it shows, follow, say hi. */
@RunWith(RobolectricTestRunner.class)
public class SpaceProfileTest {

    @Rule
    public final TestRule phone = AppHost.phone();

    /** Logs in as the man, whom the woman visits, and opens her space from his visitors list. */
    private static Activity openHerSpace(long me, long her) throws Exception {
        Activity home = AppHost.logIn(me);
        AppHost.as(her, "/space/getUserInfo1.gg", "lookUserId", me);
        AppHost.tap(home, R.id.tab_my);
        Activity visitors = AppHost.open(home, R.id.visitor_layout);
        RecyclerView list = (RecyclerView) visitors.findViewById(R.id.topic_recyclerview);
        Activity space = AppHost.open(visitors, list.getChildAt(0).findViewById(R.id.main_layout));
        AppHost.settle(500);
        return space;
    }

    @Test
    public void spaceShowsTheUser() throws Exception {
        long amy = AppHost.user(1, "Amy");
        AppHost.as(amy, "/space/updateUserSign.gg", "sign", "爱旅行的小雨");
        Activity space = openHerSpace(AppHost.user(0, "Tom"), amy);
        String shown = AppHost.screen(space);
        assertTrue(shown, shown.contains("Amy") && shown.contains("爱旅行的小雨"));
        // The look is her new visitor.
        assertTrue(AppHost.as(amy, "/space/getMyVisitor.gg").contains("Tom"));
    }

    @Test
    public void followFromTheSpace() throws Exception {
        long me = AppHost.user(0, "Tom");
        Activity space = openHerSpace(me, AppHost.user(1, "Ann"));
        AppHost.tap(space, R.id.ll_attend);
        assertTrue(AppHost.screen(space), AppHost.screen(space).contains("已关注"));
        String followings = AppHost.as(me, "/relationship/followings.gg");
        assertTrue(followings, followings.contains("Ann"));
    }

    @Test
    public void interestHailFromTheSpaceSendsHerTheSentence() throws Exception {
        long me = AppHost.user(0, "Tom");
        long ada = AppHost.user(1, "Ada");
        AppHost.as(ada, "/space/updateInterests.gg", "interestIds", "3&1");
        Activity space = openHerSpace(me, ada);
        AppHost.tap(space, R.id.hello_btn);
        AppHost.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        AppHost.settle(1500);
        List<State.Message> sent = ApiServer.state().history(me, ada);
        assertEquals(1, sent.size());
        assertTrue(sent.get(0).content, sent.get(0).content.contains("电影"));
    }
}
