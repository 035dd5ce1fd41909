package com.midenix.peanut.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.midenix.peanut.AppHost;
import com.midenix.peanut.R;
import com.midenix.peanut.view.activityimpl.CurrentPopularActivity;
import com.midenix.peanut.view.activityimpl.HerSpaceActivityCopyOf;
import com.midenix.peanut.view.activityimpl.TodayFateActivity;
import com.midenix.peanut.view.activityimpl.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import example.api.ApiServer;

/** The home tab host, the same-city list and the "who followed me" page. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {

    static {
        AppHost.startServer();
    }

    @After
    public void logOut() {
        HomeUi.logOut();
    }

    @Test
    public void homeListsTheOtherSexAndSwitchesTabs() throws Exception {
        ApiServer.state().register("13800010001", "secret", 0, "Tom");
        ApiServer.state().register("13900010002", "secret", 1, "Amy");
        ApiServer.state().register("13800010003", "secret", 0, "Zed");
        Activity home = HomeUi.logIn("13800010001", "secret");
        assertEquals(HomeActivity.class, home.getClass());
        String screen = AppHost.screen(home);
        assertTrue(screen, screen.contains("Amy"));
        assertFalse(screen, screen.contains("Zed"));

        HomeUi.tap(home.findViewById(R.id.tab_my));
        assertTrue(AppHost.screen(home), AppHost.screen(home).contains("Tom"));
        assertFalse(AppHost.screen(home).contains("Amy"));
        HomeUi.tap(home.findViewById(R.id.tab_home));
        assertTrue(AppHost.screen(home).contains("Amy"));
    }

    @Test
    public void followFromTheHomeListShowsOnTheirFansPage() throws Exception {
        ApiServer.state().register("13800020001", "secret", 0, "Ken");
        ApiServer.state().register("13900020002", "secret", 1, "Ivy");
        Activity home = HomeUi.logIn("13800020001", "secret");
        View ivyItem = (View) HomeUi.text(home, "Ivy").getParent();
        HomeUi.tap(HomeUi.shown(ivyItem, R.id.fl_follow));
        assertEquals("已关注", HomeUi.texts(ivyItem, "已关注").get(0).getText().toString());

        // Ivy sees Ken on her "who followed me" page and follows him back.
        home = HomeUi.logIn("13900020002", "secret");
        ((ViewPager) home.findViewById(R.id.viewpager)).setCurrentItem(2);
        AppHost.settle(2000);
        View fans = HomeUi.shown(home.getWindow().getDecorView(), R.id.topic_recyclerview);
        View kenItem = (View) HomeUi.texts(fans, "Ken").get(0).getParent().getParent();
        View followBack = HomeUi.shown(kenItem, R.id.add_attent_layout);
        HomeUi.tap(followBack);
        assertEquals(1, HomeUi.texts(kenItem, "互相关注").size());
    }

    @Test
    public void homeListLoadsTheNextPageAtItsEnd() throws Exception {
        ApiServer.state().register("13800030001", "secret", 0, "Leo");
        for (int i = 0; i < 23; i++) {
            ApiServer.state().register("1390003" + (1000 + i), "secret", 1, "Girl" + i);
        }
        Activity home = HomeUi.logIn("13800030001", "secret");
        RecyclerView list = (RecyclerView) HomeUi.shown(home.getWindow().getDecorView(), R.id.recyclerView);
        int first = list.getAdapter().getItemCount();
        list.scrollToPosition(first - 1);
        AppHost.settle(2000);
        int all = list.getAdapter().getItemCount();
        assertTrue(first + " then " + all, all > first && all >= 23);
    }

    @Test
    public void firstLoginOfANewDayOffersTodaysFateToFollowAll() throws Exception {
        long me = ApiServer.state().register("13800040001", "secret", 0, "Max");
        ApiServer.state().register("13900040002", "secret", 1, "Joy");
        HomeUi.logIn("13800040001", "secret");
        // The next login falls on a later day.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(me + "KEY_LOGIN_COUNT_DAY", "2000-01-01").commit();
        Activity home = HomeUi.logIn("13800040001", "secret");
        Activity fate = AppHost.follow(home, 3000);
        assertEquals(TodayFateActivity.class, fate.getClass());
        AppHost.settle(1000);
        HomeUi.text(fate, "今天有这些女生在等你");
        HomeUi.tap(fate.findViewById(R.id.btn_attent));
        assertTrue(fate.isFinishing());

        home = HomeUi.logIn("13800040001", "secret");
        View joyItem = (View) HomeUi.text(home, "Joy").getParent();
        assertEquals(1, HomeUi.texts(joyItem, "已关注").size());
    }

    @Test
    public void lookUpAUserByIdOpensTheirSpace() throws Exception {
        ApiServer.state().register("13800050001", "secret", 0, "Ned");
        long amy = ApiServer.state().register("13900050002", "secret", 1, "Uma");
        Activity home = HomeUi.logIn("13800050001", "secret");
        HomeUi.tap(home.findViewById(R.id.tab_my));
        Activity settings = HomeUi.open(home, home.findViewById(R.id.set_layout));
        Activity search = HomeUi.open(settings, settings.findViewById(R.id.seach_btn_click));
        ((EditText) search.findViewById(R.id.seach_btn)).setText(String.valueOf(amy));
        Activity space = HomeUi.open(search, search.findViewById(R.id.seach_img));
        assertEquals(HerSpaceActivityCopyOf.class, space.getClass());
        AppHost.settle(2000);
        assertTrue(AppHost.screen(space), AppHost.screen(space).contains("Uma"));
    }

    @Test
    public void popularityShowsTheScoreAndRefusesAnExchangeItCannotPay() throws Exception {
        ApiServer.state().register("13800060001", "secret", 0, "Oto");
        ApiServer.state().register("13900060002", "secret", 1, "Pam");
        Activity home = HomeUi.logIn("13800060001", "secret");
        HomeUi.tap(HomeUi.shown((View) HomeUi.text(home, "Pam").getParent(), R.id.fl_follow));

        home = HomeUi.logIn("13900060002", "secret");
        Activity popular = HomeUi.open(home, home.findViewById(R.id.btn_popular));
        assertEquals(CurrentPopularActivity.class, popular.getClass());
        HomeUi.text(popular, "当前人气 1");
        HomeUi.tap(popular.findViewById(R.id.btn_exchange));
        assertEquals("人气不足，暂时不能兑换", ShadowToast.getTextOfLatestToast());
        assertNull(Shadows.shadowOf(popular).getNextStartedActivity());
    }

    @Test
    public void filteredSearchFindsOnlyUsersOfTheChosenAge() throws Exception {
        ApiServer.state().register("13800070001", "secret", 0, "Rex");
        ApiServer.state().register("13900070002", "secret", 1, "Sue");
        Activity home = HomeUi.logIn("13800070001", "secret");
        // Registered users are 23: none is 26-35, she is 18-25.
        Activity result = search(home, 2);
        HomeUi.text(result, "没有找到符合条件的人，换个条件试试");
        result = search(home, 1);
        HomeUi.text(result, "18-25岁美女");
        HomeUi.text(result, "Sue");
    }

    /** Opens the search from the home list, picks the age option at index and searches. */
    private static Activity search(Activity home, int ageIndex) throws Exception {
        Activity search = HomeUi.open(home, HomeUi.shown(home.getWindow().getDecorView(), R.id.city_search));
        HomeUi.tap(search.findViewById(R.id.city_wide_search_age_layout));
        NumberPicker picker = (NumberPicker) search.findViewById(R.id.city_wide_select_pan);
        picker.setValue(ageIndex);
        Shadows.shadowOf(picker).getOnValueChangeListener().onValueChange(picker, 0, ageIndex);
        return HomeUi.open(search, search.findViewById(R.id.city_wide_search_btn));
    }

    @Test
    public void speedPairingAsksForAnAvatarFirst() throws Exception {
        ApiServer.state().register("13800080001", "secret", 0, "Sam");
        ApiServer.state().register("13900080002", "secret", 1, "Tia");
        Activity home = HomeUi.logIn("13800080001", "secret");
        ((ViewPager) home.findViewById(R.id.viewpager)).setCurrentItem(1);
        // The first entries wait 5 s before the cards.
        AppHost.settle(7000);
        HomeUi.text(home, "立即上传");
    }
}
