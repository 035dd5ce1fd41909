package com.midenix.peanut.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.midenix.peanut.AppHost;
import com.midenix.peanut.R;
import com.midenix.peanut.view.activityimpl.ChatNewActivity;
import com.midenix.peanut.view.activityimpl.CurrentPopularActivity;
import com.midenix.peanut.view.activityimpl.HerSpaceActivityCopyOf;
import com.midenix.peanut.view.activityimpl.HomeActivity;
import com.midenix.peanut.view.activityimpl.PayInterceptH5Activity;
import com.midenix.peanut.view.activityimpl.RecommendVideoAcivity;
import com.midenix.peanut.view.activityimpl.TodayFateActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import example.api.ApiServer;

/** The home tab host, the same-city list and the "who followed me" page. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {

    @Rule
    public final TestRule phone = AppHost.phone();

    @Test
    public void homeListsTheOtherSexAndSwitchesTabs() throws Exception {
        long tom = AppHost.user(0, "Tom");
        AppHost.user(1, "Amy");
        AppHost.user(0, "Zed");
        Activity home = AppHost.logIn(tom);
        assertEquals(HomeActivity.class, home.getClass());
        String screen = AppHost.screen(home);
        assertTrue(screen, screen.contains("Amy"));
        assertFalse(screen, screen.contains("Zed"));

        AppHost.tap(home, R.id.tab_my);
        assertTrue(AppHost.screen(home), AppHost.screen(home).contains("Tom"));
        assertFalse(AppHost.screen(home).contains("Amy"));
        AppHost.tap(home, R.id.tab_home);
        assertTrue(AppHost.screen(home).contains("Amy"));
    }

    @Test
    public void followFromTheHomeListShowsOnTheirFansPage() throws Exception {
        long ken = AppHost.user(0, "Ken");
        long ivy = AppHost.user(1, "Ivy");
        Activity home = AppHost.logIn(ken);
        View ivyItem = (View) AppHost.text("Ivy").getParent();
        AppHost.tap(AppHost.find(ivyItem, R.id.fl_follow));
        assertNotNull(AppHost.text(ivyItem, "已关注"));

        // Ivy sees Ken on her "who followed me" page and follows him back.
        home = AppHost.logIn(ivy);
        ((ViewPager) home.findViewById(R.id.viewpager)).setCurrentItem(2);
        AppHost.settle(2000);
        View fans = AppHost.find(home.getWindow().getDecorView(), R.id.topic_recyclerview);
        View kenItem = (View) AppHost.text(fans, "Ken").getParent().getParent();
        AppHost.tap(AppHost.find(kenItem, R.id.add_attent_layout));
        assertNotNull(AppHost.text(kenItem, "互相关注"));
    }

    @Test
    public void homeListLoadsTheNextPageAtItsEnd() throws Exception {
        long leo = AppHost.user(0, "Leo");
        for (int i = 0; i < 23; i++) {
            AppHost.user(1, "Girl" + i);
        }
        Activity home = AppHost.logIn(leo);
        RecyclerView list = (RecyclerView) AppHost.find(home.getWindow().getDecorView(), R.id.recyclerView);
        int first = list.getAdapter().getItemCount();
        list.scrollToPosition(first - 1);
        AppHost.settle(2000);
        int all = list.getAdapter().getItemCount();
        assertTrue(first + " then " + all, all > first && all >= 23);
    }

    @Test
    public void firstLoginOfANewDayOffersTodaysFateToFollowAll() throws Exception {
        long max = AppHost.user(0, "Max");
        AppHost.user(1, "Joy");
        AppHost.logIn(max);
        // The next login falls on a later day.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(max + "KEY_LOGIN_COUNT_DAY", "2000-01-01").commit();
        Activity fate = AppHost.next(AppHost.logIn(max));
        assertEquals(TodayFateActivity.class, fate.getClass());
        assertNotNull(AppHost.screen(fate), AppHost.text(fate.getWindow().getDecorView(), "今天有这些女生在等你"));
        // One cell for the one woman sent: the grid does not load her again as a next page.
        assertEquals(1, AppHost.views(fate.getWindow().getDecorView()).stream()
                .filter(v -> v.getId() == R.id.item_container && v.isShown()).count());
        AppHost.tap(fate, R.id.btn_attent);
        assertTrue(fate.isFinishing());

        AppHost.logIn(max);
        View joyItem = (View) AppHost.text("Joy").getParent();
        assertNotNull(AppHost.text(joyItem, "已关注"));
    }

    @Test
    public void lookUpAUserByIdOpensTheirSpace() throws Exception {
        long ned = AppHost.user(0, "Ned");
        long uma = AppHost.user(1, "Uma");
        Activity home = AppHost.logIn(ned);
        AppHost.tap(home, R.id.tab_my);
        Activity settings = AppHost.open(home, R.id.set_layout);
        Activity search = AppHost.open(settings, R.id.seach_btn_click);
        AppHost.type(search, R.id.seach_btn, String.valueOf(uma));
        Activity space = AppHost.open(search, R.id.seach_img);
        assertEquals(HerSpaceActivityCopyOf.class, space.getClass());
        AppHost.settle(500);
        assertTrue(AppHost.screen(space), AppHost.screen(space).contains("Uma"));
    }

    @Test
    public void popularityShowsTheScoreAndRefusesAnExchangeItCannotPay() throws Exception {
        long oto = AppHost.user(0, "Oto");
        long pam = AppHost.user(1, "Pam");
        AppHost.logIn(oto);
        AppHost.tap(AppHost.find((View) AppHost.text("Pam").getParent(), R.id.fl_follow));

        Activity home = AppHost.logIn(pam);
        Activity popular = AppHost.open(home, R.id.btn_popular);
        assertEquals(CurrentPopularActivity.class, popular.getClass());
        assertNotNull(AppHost.screen(popular), AppHost.text(popular.getWindow().getDecorView(), "当前人气 1"));
        AppHost.tap(popular, R.id.btn_exchange);
        AppHost.sees("人气不足，暂时不能兑换");
        assertNull(Shadows.shadowOf(popular).getNextStartedActivity());
    }

    @Test
    public void filteredSearchFindsOnlyUsersOfTheChosenAge() throws Exception {
        long rex = AppHost.user(0, "Rex");
        AppHost.user(1, "Sue");
        Activity home = AppHost.logIn(rex);
        // Registered users are 23: none is 26-35, she is 18-25.
        Activity result = search(home, 2);
        assertNotNull(AppHost.screen(result), AppHost.text(result.getWindow().getDecorView(), "没有找到符合条件的人，换个条件试试"));
        result = search(home, 1);
        assertNotNull(AppHost.screen(result), AppHost.text(result.getWindow().getDecorView(), "18-25岁美女"));
        assertNotNull(AppHost.screen(result), AppHost.text(result.getWindow().getDecorView(), "Sue"));
    }

    /** Opens the search from the home list, picks the age option at index and searches. */
    private static Activity search(Activity home, int ageIndex) throws Exception {
        Activity search = AppHost.open(home, R.id.city_search);
        AppHost.tap(search, R.id.city_wide_search_age_layout);
        NumberPicker picker = (NumberPicker) search.findViewById(R.id.city_wide_select_pan);
        picker.setValue(ageIndex);
        Shadows.shadowOf(picker).getOnValueChangeListener().onValueChange(picker, 0, ageIndex);
        return AppHost.open(search, R.id.city_wide_search_btn);
    }

    @Test
    public void speedPairingAsksForAnAvatarFirst() throws Exception {
        long sam = AppHost.user(0, "Sam");
        AppHost.user(1, "Tia");
        Activity home = AppHost.logIn(sam);
        ((ViewPager) home.findViewById(R.id.viewpager)).setCurrentItem(1);
        // The first entries wait 5 s before the cards.
        AppHost.settle(7000);
        assertNotNull(AppHost.screen(home), AppHost.text(home.getWindow().getDecorView(), "立即上传"));
    }

    /**
     * The home tab's carousel shows the day's recommended women by their videos; a card opens hers
     * with the questions he may ask and their prices: one he can't pay for sends him to pay, one he
     * can is paid from his beibi, reaches her and opens the chat.
     */
    @Test
    public void homeCarouselCardAsksAQuestionOnHerVideo() throws Exception {
        long tom = AppHost.user(0, "Tom");
        long amy = AppHost.user(1, "Amy");
        ApiServer.state().postDynamic(amy, 1, "周末去爬山吗", 0, "http://video.example/v/1.mp4", "http://image.static.example/p/1.jpg");
        ApiServer.state().credit(tom, 7);
        Activity home = AppHost.logIn(tom);
        AppHost.tap("周末去爬山吗");
        Activity video = AppHost.next(home);
        assertEquals(RecommendVideoAcivity.class, video.getClass());
        assertEquals("7", ((TextView) video.findViewById(R.id.balance)).getText().toString());
        assertTrue(AppHost.shown(), AppHost.shows("5贝币") && AppHost.shows("10贝币") && AppHost.shows("20贝币"));

        AppHost.tap("视频是在哪里拍的？");
        assertEquals("贝币余额不足", ShadowToast.getTextOfLatestToast());
        assertEquals(PayInterceptH5Activity.class.getName(), AppHost.nextScreen(video, 1000).getComponent().getClassName());
        AppHost.tap("你好，可以认识一下吗？");
        AppHost.sees("发送成功");
        assertEquals(ChatNewActivity.class.getName(), AppHost.nextScreen(video, 0).getComponent().getClassName());
        assertEquals(2, ApiServer.state().account(tom).beibi);
        assertEquals("你好，可以认识一下吗？", ApiServer.state().history(tom, amy).get(0).content);
    }
}
