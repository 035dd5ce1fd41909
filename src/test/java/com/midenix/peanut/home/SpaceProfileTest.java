package com.midenix.peanut.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.midenix.peanut.AppHost;
import com.midenix.peanut.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import example.api.ApiServer;
import example.api.State;

/** Another user's space: what it shows, follow, say hi, block. */
@RunWith(RobolectricTestRunner.class)
public class SpaceProfileTest {

    static {
        AppHost.startServer();
    }

    /** Logs in as a man whom the woman visited, and opens her space from the visitors list. */
    private Activity openHerSpace(long her) throws Exception {
        Activity home = SpaceHost.logIn(0, "Tom");
        SpaceHost.as(her, "/space/getUserInfo1.gg", "lookUserId", SpaceHost.myId());
        Activity visitors = SpaceHost.open(SpaceHost.meTab(home), R.id.visitor_layout);
        android.support.v7.widget.RecyclerView list = (android.support.v7.widget.RecyclerView) visitors.findViewById(R.id.topic_recyclerview);
        list.getChildAt(0).findViewById(R.id.main_layout).performClick();
        Activity space = AppHost.follow(visitors, 3000);
        AppHost.settle(2000);
        return space;
    }

    @Test
    public void spaceShowsTheUser() throws Exception {
        long amy = SpaceHost.user(1, "Amy");
        SpaceHost.as(amy, "/space/updateUserSign.gg", "sign", "爱旅行的小雨");
        Activity space = openHerSpace(amy);
        String shown = AppHost.screen(space);
        assertTrue(shown, shown.contains("Amy") && shown.contains("爱旅行的小雨"));
        // The look is her new visitor.
        assertTrue(SpaceHost.as(amy, "/space/getMyVisitor.gg").contains("Tom"));
    }

    @Test
    public void followFromTheSpace() throws Exception {
        long amy = SpaceHost.user(1, "Ann");
        Activity space = openHerSpace(amy);
        space.findViewById(R.id.ll_attend).performClick();
        AppHost.settle(1500);
        assertTrue(AppHost.screen(space), AppHost.screen(space).contains("已关注"));
        String followings = SpaceHost.as(SpaceHost.myId(), "/relationship/followings.gg");
        assertTrue(followings, followings.contains("Ann"));
    }

    @Test
    public void interestHailFromTheSpaceSendsHerTheSentence() throws Exception {
        long ada = SpaceHost.user(1, "Ada");
        SpaceHost.as(ada, "/space/updateInterests.gg", "interestIds", "3&1");
        Activity space = openHerSpace(ada);
        space.findViewById(R.id.hello_btn).performClick();
        AppHost.settle(1500);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_ok).performClick();
        AppHost.settle(1500);
        List<State.Message> sent = ApiServer.state().history(SpaceHost.myId(), ada);
        assertEquals(1, sent.size());
        assertTrue(sent.get(0).content, sent.get(0).content.contains("电影"));
    }
}
