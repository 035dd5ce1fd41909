package com.midenix.peanut.dynamics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.midenix.peanut.AppHost;
import com.midenix.peanut.R;
import com.midenix.peanut.view.activityimpl.ChatNewActivity;
import com.midenix.peanut.view.activityimpl.topic.TopicDetailActivity;
import com.midenix.peanut.view.activityimpl.topic.TopicOnlineActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import example.api.ApiServer;

/** Topics: the topic list, a topic's page with its dynamics, likes and follows, and who is online in it. */
@RunWith(RobolectricTestRunner.class)
public class TopicTest {

    @Rule
    public final TestRule phone = AppHost.phone();

    /** The list counts a topic's dynamics; its page lists them; like and follow their author; who is online opens chat. */
    @Test
    public void topicPageLikeFollowAndOnline() throws Exception {
        long amy = AppHost.user(1, "Amy");
        long tom = AppHost.user(0, "Tom");
        long topic = ApiServer.state().addTopic("去旅行", "说说你去过的地方", 2);
        ApiServer.state().postDynamic(amy, 2, "大理的洱海", topic, "http://image.static.example/t.jpg");
        Activity home = AppHost.logIn(tom);
        AppHost.tap(home, R.id.tab_dynamic);
        AppHost.tap("话题");
        AppHost.frames(home, 1000);
        assertTrue(AppHost.shown(), AppHost.shows("已产生1条内容"));
        ApiServer.state().postDynamic(amy, 1, "苍山的雪", topic, "http://video.static.example/s.mp4", "http://image.static.example/s.jpg");
        AppHost.tap("去旅行");
        Activity page = AppHost.next(home);
        assertEquals(TopicDetailActivity.class, page.getClass());
        assertTrue(AppHost.shows("大理的洱海"));
        assertTrue(AppHost.shows("1人在线"));
        // A video dynamic has no images: its like goes out too.
        View video = AppHost.text("苍山的雪");
        while (video.findViewById(R.id.feed_like) == null) {
            video = (View) video.getParent();
        }
        AppHost.tap(video.findViewById(R.id.feed_like));
        assertTrue(ApiServer.state().dynamicsOf(amy).get(1).getJSONArray("likes").contains(tom));
        AppHost.tap("喜欢");
        assertTrue(ApiServer.state().dynamicsOf(amy).get(0).getJSONArray("likes").contains(tom));
        AppHost.tap(page, R.id.feed_focus);
        assertNull(AppHost.find(R.id.feed_focus));

        Activity online = AppHost.open(page, R.id.online_layout);
        assertEquals(TopicOnlineActivity.class, online.getClass());
        assertTrue(AppHost.shows("Amy"));
        AppHost.tap("聊天");
        assertEquals(ChatNewActivity.class.getName(), AppHost.nextScreen(online, 500).getComponent().getClassName());
    }
}
