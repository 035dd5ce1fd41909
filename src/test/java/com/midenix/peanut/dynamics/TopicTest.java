package com.midenix.peanut.dynamics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.midenix.peanut.AppHost;
import com.midenix.peanut.R;
import com.midenix.peanut.view.activityimpl.ChatNewActivity;
import com.midenix.peanut.view.activityimpl.topic.TopicDetailActivity;
import com.midenix.peanut.view.activityimpl.topic.TopicOnlineActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import example.api.ApiServer;

/** Topics: a topic's page with its dynamics, likes and follows, and who is online in it. */
@RunWith(RobolectricTestRunner.class)
public class TopicTest {

    static {
        AppHost.startServer();
    }

    @Before
    public void track() {
        Phone.track();
    }

    @After
    public void close() {
        Phone.closeAll();
    }

    /** Job 15: a topic's page lists its dynamics; like and follow their author; who is online opens chat. */
    @Test
    public void topicPageLikeFollowAndOnline() throws Exception {
        String tom = Phone.number();
        long amy = Phone.user(Phone.number(), 1, "Amy");
        long tomId = Phone.user(tom, 0, "Tom");
        long topic = ApiServer.state().addTopic("去旅行", "说说你去过的地方", 2);
        ApiServer.state().postDynamic(amy, 2, "大理的洱海", topic, "http://image.static.example/t.jpg");
        Activity home = Phone.logIn(tom);
        Phone.tap(home, R.id.tab_dynamic);
        AppHost.settle(1000);
        Phone.tap(home, "话题");
        AppHost.settle(1500);
        Phone.tap(home, "去旅行");
        Activity page = AppHost.follow(home, 1000);
        assertEquals(TopicDetailActivity.class, page.getClass());
        AppHost.settle(1500);
        assertTrue(Phone.shows(page, "大理的洱海"));
        assertTrue(Phone.shows(page, "1人在线"));
        Phone.tap(page, "喜欢");
        AppHost.settle(500);
        assertTrue(ApiServer.state().dynamicsOf(amy).get(0).getJSONArray("likes").contains(tomId));
        Phone.tap(page, R.id.feed_focus);
        AppHost.settle(500);
        assertEquals(null, Phone.byId(page, R.id.feed_focus));

        Phone.tap(page, R.id.online_layout);
        Activity online = AppHost.follow(page, 1000);
        assertEquals(TopicOnlineActivity.class, online.getClass());
        AppHost.settle(1500);
        assertTrue(Phone.shows(online, "Amy"));
        Phone.tap(online, "聊天");
        assertEquals(ChatNewActivity.class.getName(), AppHost.nextScreen(online, 500).getComponent().getClassName());
    }
}
