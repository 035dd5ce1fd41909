package com.midenix.peanut.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.midenix.peanut.AppHost;
import com.midenix.peanut.R;
import com.midenix.peanut.view.activityimpl.DynamicDetailActivity;
import com.midenix.peanut.view.activityimpl.SpaceLevel2Activity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import example.api.ApiServer;

/** The Me tab: its counters, its lists of fans and follows, the avatar and the certifications page. */
@RunWith(RobolectricTestRunner.class)
public class SpaceMeTest {

    @Rule
    public final TestRule phone = AppHost.phone();

    /** Name and balance, and a new follower, visitor and like each count on the tab. */
    @Test
    public void meTabShowsNameBalanceAndWhatIsNew() throws Exception {
        long me = AppHost.user(0, "Tom");
        long fay = AppHost.user(1, "Fay");
        ApiServer.state().credit(me, 30);
        AppHost.as(fay, "/relationship/follow.gg", "followerId", me);
        Activity home = AppHost.logIn(me);
        AppHost.as(fay, "/space/getUserInfo1.gg", "lookUserId", me);
        AppHost.as(fay, "/love/likeSomeOne.gg", "likedUserId", me);
        AppHost.settle(2000);
        AppHost.tap(home, R.id.tab_my);
        View tab = home.getWindow().getDecorView();
        assertEquals("Tom", ((TextView) AppHost.find(tab, R.id.user_name)).getText().toString());
        assertEquals("余额：30", ((TextView) AppHost.find(tab, R.id.tv_balance)).getText().toString());
        assertEquals("+1", ((TextView) AppHost.find(tab, R.id.follow_count)).getText().toString());
        assertTrue(AppHost.texts(AppHost.find(tab, R.id.visitor_layout)).contains("+1"));
        assertTrue(AppHost.texts(AppHost.find(tab, R.id.mylike_layout)).contains("+1"));
    }

    @Test
    public void fansFollowingAndMutualListsShowTheirUsers() throws Exception {
        long fan = AppHost.user(1, "Fanny");
        long friend = AppHost.user(1, "Frida");
        long me = AppHost.user(0, "Tom");
        Activity home = AppHost.logIn(me);
        AppHost.as(fan, "/relationship/follow.gg", "followerId", me);
        AppHost.as(friend, "/relationship/follow.gg", "followerId", me);
        AppHost.as(me, "/relationship/follow.gg", "followerId", friend);

        AppHost.tap(home, R.id.tab_my);
        Activity lists = AppHost.open(home, R.id.attent_layout);
        String fans = AppHost.screen(lists);
        assertTrue(fans, fans.contains("粉丝(2)"));
        assertTrue(fans, fans.contains("Fanny") && fans.contains("Frida"));

        ViewPager pages = (ViewPager) lists.findViewById(R.id.vPager);
        AppHost.tap(lists, R.id.tab_2);
        String following = AppHost.texts(pages.getChildAt(1));
        assertTrue(following, following.contains("Frida") && !following.contains("Fanny"));
        assertTrue(AppHost.screen(lists), AppHost.screen(lists).contains("关注(1)"));
        AppHost.tap(lists, R.id.tab_3);
        String mutual = AppHost.texts(pages.getChildAt(2));
        assertTrue(mutual, mutual.contains("Frida") && !mutual.contains("Fanny"));
    }

    /** Following and mutual lists longer than a page load the next page at their end, not the first again. */
    @Test
    public void followingAndMutualListsLoadTheirNextPage() throws Exception {
        long me = AppHost.user(0, "Tom");
        for (int i = 0; i < 21; i++) {
            long girl = AppHost.user(1, "Girl" + i);
            ApiServer.state().account(me).following.put(girl, (long) i);
            ApiServer.state().account(girl).following.put(me, (long) i);
        }
        Activity home = AppHost.logIn(me);
        AppHost.tap(home, R.id.tab_my);
        Activity lists = AppHost.open(home, R.id.attent_layout);
        ViewPager pages = (ViewPager) lists.findViewById(R.id.vPager);
        int[] tabs = {R.id.tab_2, R.id.tab_3};
        for (int i = 0; i < tabs.length; i++) {
            AppHost.tap(lists, tabs[i]);
            RecyclerView list = (RecyclerView) AppHost.find(pages.getChildAt(i + 1), R.id.topic_recyclerview);
            for (int j = 0; j < 3; j++) {
                list.scrollToPosition(list.getAdapter().getItemCount() - 1);
                AppHost.settle(1000);
            }
            // 21 users and the footer
            assertEquals(22, list.getAdapter().getItemCount());
        }
    }

    @Test
    public void avatarIsShownAndReplaced() throws Exception {
        long me = AppHost.user(0, "Tom");
        Activity preview = HomeUi.uploadAvatar(AppHost.logIn(me));
        String icon = AppHost.as(me, "/user/getUserBigIcon.gg", "isMe", 1);
        assertTrue(icon, icon.contains("/me.png"));
        assertEquals(4356, Shadows.shadowOf(preview).getResultCode());
    }

    @Test
    public void certificationsPageListsWeChatAndVideo() throws Exception {
        Activity home = AppHost.logIn(AppHost.user(0, "Tom"));
        AppHost.tap(home, R.id.tab_my);
        Activity marks = AppHost.open(home, R.id.approve_layout);
        assertEquals(SpaceLevel2Activity.class, marks.getClass());
        assertFalse(marks.findViewById(R.id.navi_right_btn).isShown());
        String shown = AppHost.screen(marks);
        assertTrue(shown, shown.contains("微信认证") && shown.contains("视频认证"));
    }

    /** "我喜欢的" lists the dynamics I liked, with their authors, and none of the likes I got. */
    @Test
    public void myLikedListsTheDynamicsILiked() throws Exception {
        long me = AppHost.user(0, "Tom");
        long amy = AppHost.user(1, "Amy");
        long fay = AppHost.user(1, "Fay");
        AppHost.as(me, "/dynamic/likeDynamic.gg", "dynamicid", ApiServer.state().postDynamic(amy, 2, "海边", 0, "http://image.static.example/p/1.jpg"));
        AppHost.as(fay, "/dynamic/likeDynamic.gg", "dynamicid", ApiServer.state().postDynamic(me, 2, "爬山", 0, "http://image.static.example/p/2.jpg"));
        Activity home = AppHost.logIn(me);
        AppHost.tap(home, R.id.tab_my);
        Activity likes = AppHost.open(home, R.id.mylike_layout);
        AppHost.tap("我喜欢的");
        AppHost.frames(likes, 1000);
        View list = likes.findViewById(R.id.rcv_like_dynamic_list);
        AppHost.until(() -> AppHost.texts(list).contains("Amy"));
        String shown = AppHost.texts(list);
        assertTrue(shown, shown.contains("海边") && !shown.contains("Fay") && !shown.contains("暂无我喜欢的人"));
        // Its row opens the dynamic.
        AppHost.tap("海边");
        Activity detail = AppHost.next(likes);
        assertEquals(DynamicDetailActivity.class, detail.getClass());
        assertTrue(AppHost.screen(detail), AppHost.screen(detail).contains("海边"));
    }

    /** An invited woman of an A/B group is shown her novice tasks on the tab, what she did ticked. */
    @Test
    public void noviceTasksTickWhatSheDid() throws Exception {
        long eva = AppHost.user(1, "Eva");
        ApiServer.state().account(eva).profile.put("categoryType", 1);
        AppHost.as(eva, "/confidante/addInvitation.gg", "inviteId", AppHost.user(1, "Amy"));
        ApiServer.state().postDynamic(eva, 2, "海边", 0, "http://image.static.example/a.jpg");
        Activity home = AppHost.logIn(eva);
        AppHost.tap(home, R.id.tab_my);
        AppHost.until(() -> AppHost.find(R.id.dynamic_select) != null);
        AppHost.settle(1000);
        ImageView dynamic = (ImageView) AppHost.find(R.id.dynamic_select);
        assertEquals(R.drawable.selecticon_select, Shadows.shadowOf(dynamic.getDrawable()).getCreatedFromResId());
        assertNull(((ImageView) AppHost.find(R.id.info_select)).getDrawable());
    }
}
