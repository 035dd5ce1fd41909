package com.midenix.peanut.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.midenix.peanut.AppHost;
import com.midenix.peanut.R;
import com.midenix.peanut.date.DateHomeActivity;
import com.midenix.peanut.date.DateMyHistoryActivity;
import com.midenix.peanut.date.activity.DateSelectActivity;
import com.midenix.peanut.date.activity.DateSendDiaryActivity;
import com.midenix.peanut.date.activity.DateSendInvitationActivity;
import com.midenix.peanut.view.activityimpl.HomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** Beautiful dates: publishing one, browsing, liking and answering them, my dates and their diaries. */
@RunWith(RobolectricTestRunner.class)
public class HomeDateTest {

    @Rule
    public final TestRule phone = AppHost.phone();

    @Test
    public void womanPublishesADateFreeThenNeedsCoins() throws Exception {
        long hana = AppHost.user(1, "Hana");
        AppHost.user(0, "Hal");
        Activity dates = openDates(hana);
        Activity send = AppHost.open(dates, R.id.date_send);
        assertEquals(DateSendInvitationActivity.class, send.getClass());
        View others = send.findViewById(R.id.select_fans_layout_bottom);
        AppHost.tap(send, R.id.select_fans_layout_top);
        assertTrue("the other choice slides out: " + others.getTranslationY(), others.getTranslationY() > 0);
        AppHost.tap(send, R.id.select_fans_layout_top);
        assertEquals("the other choice slides back under the top row", 0, others.getTranslationY(), 1);
        select(send, R.id.invitation_select_date_type, "看电影");
        select(send, R.id.invitation_select_time, "周六晚上");
        AppHost.type(send, R.id.invitation_date_description, "一起看新上映的电影");
        AppHost.type(send, R.id.invitation_question_edit, "你喜欢什么？");
        AppHost.tap(send, R.id.invitation_send);
        assertTrue(send.isFinishing());
        AppHost.sees("发布成功，感兴趣的人会私聊你哦！");

        AppHost.tap(dates, R.id.date_send);
        AppHost.sees("诚意金不足，发起约会需要30诚意金");
        assertNull(Shadows.shadowOf(dates).getNextStartedActivity());
    }

    @Test
    public void manLikesAndAnswersADateThenChats() throws Exception {
        date(AppHost.user(1, "Iris"), "周末下午喝咖啡");
        Activity dates = openDates(AppHost.user(0, "Ivan"));
        View item = (View) AppHost.text("周末下午喝咖啡").getParent();
        AppHost.tap(AppHost.text(item, "喜欢 0"));
        item = (View) AppHost.text("周末下午喝咖啡").getParent();
        assertNotNull(AppHost.text(item, "喜欢 1"));
        AppHost.tap(AppHost.text(item, "应约"));
        AppHost.sees("应约成功");
        item = (View) AppHost.text("周末下午喝咖啡").getParent();
        Activity chat = AppHost.open(dates, AppHost.text(item, "聊天"));
        assertTrue(AppHost.screen(chat), AppHost.screen(chat).contains("Iris"));
    }

    /** My dates list the date she published; she writes a diary with a photo about it, and they show it. */
    @Test
    public void myDatesShowTheDateAndItsDiary() throws Exception {
        AppHost.user(0, "Dan");
        long dora = AppHost.user(1, "Dora");
        date(dora, "一起看电影");
        Activity dates = openDates(dora);
        Activity mine = AppHost.open(dates, R.id.navi_right_btn);
        assertEquals(DateMyHistoryActivity.class, mine.getClass());
        assertNotNull(AppHost.screen(mine), AppHost.text(mine.getWindow().getDecorView(), "一起看电影"));
        Activity diary = AppHost.open(mine, R.id.date_diary_write);
        assertEquals(DateSendDiaryActivity.class, diary.getClass());
        AppHost.type(diary, R.id.diary_date_description, "电影很好看");
        AppHost.type(diary, R.id.diary_question_edit, "下次再约");
        AppHost.tap(diary.findViewById(R.id.invitation_media_picture_layout));
        HomeUi.pick(diary, AppHost.requested(diary), Activity.RESULT_OK, AppHost.picture("diary.png"));
        AppHost.tap(diary, R.id.diary_send);
        assertTrue(diary.isFinishing());
        AppHost.answer(mine, AppHost.requested(mine), Shadows.shadowOf(diary).getResultCode(), null);
        AppHost.settle(1500);
        String shown = AppHost.as(dora, "/plugin/beautifulDate/getMyBeautifulDateHistory.gg");
        assertTrue(shown, shown.contains("电影很好看") && shown.contains("diary.png"));
        AppHost.tap("查看约会日记");
        assertTrue(AppHost.screen(mine), AppHost.screen(mine).contains("电影很好看"));
    }

    /** She publishes a date from a phone of her own: a film on Saturday evening with the description. */
    private static void date(long her, String description) throws Exception {
        AppHost.as(her, "/plugin/beautifulDate/sendDate.gg", "type", 0, "description", description,
                "dateType", "看电影", "time", "周六晚上", "question", "你喜欢什么？", "fens", 0);
    }

    /** Logs in and opens the beautiful dates from the discover tab. */
    private static Activity openDates(long user) throws Exception {
        Activity home = AppHost.logIn(user);
        assertEquals(AppHost.screen(home), HomeActivity.class, home.getClass());
        AppHost.tap(home, R.id.tab_discover);
        Activity dates = AppHost.open(home, R.id.beautiful_date_enter_layout);
        assertEquals(DateHomeActivity.class, dates.getClass());
        return dates;
    }

    /** Opens the type or time choice, taps the choice and confirms; the form gets the result. */
    private static void select(Activity send, int row, String choice) throws Exception {
        AppHost.tap(send.findViewById(row));
        Intent request = AppHost.requested(send);
        Activity select = AppHost.launch(DateSelectActivity.class, request);
        AppHost.tap(AppHost.text(select.getWindow().getDecorView(), choice));
        AppHost.tap(select.findViewById(R.id.ate_select_type_confirm));
        AppHost.answer(send, request, Shadows.shadowOf(select).getResultCode(), Shadows.shadowOf(select).getResultIntent());
    }
}
