package com.midenix.peanut.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.midenix.peanut.AppHost;
import com.midenix.peanut.R;
import com.midenix.peanut.date.DateHomeActivity;
import com.midenix.peanut.date.DateMyHistoryActivity;
import com.midenix.peanut.date.activity.DateSendInvitationActivity;
import com.midenix.peanut.view.activityimpl.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import example.api.ApiServer;

/** Beautiful dates: publishing one, browsing, liking and answering them, and my dates. */
@RunWith(RobolectricTestRunner.class)
public class HomeDateTest {

    static {
        AppHost.startServer();
    }

    @After
    public void logOut() {
        HomeUi.logOut();
    }

    @Test
    public void womanPublishesADateFreeThenNeedsCoins() throws Exception {
        ApiServer.state().register("13900210001", "secret", 1, "Hana");
        ApiServer.state().register("13800210002", "secret", 0, "Hal");
        Activity dates = publish("13900210001", "看电影", "一起看新上映的电影");
        assertEquals("发布成功，感兴趣的人会私聊你哦！", ShadowToast.getTextOfLatestToast());

        HomeUi.tap(dates.findViewById(R.id.date_send));
        assertEquals("诚意金不足，发起约会需要30诚意金", ShadowToast.getTextOfLatestToast());
        Intent next = Shadows.shadowOf(dates).getNextStartedActivity();
        assertTrue(String.valueOf(next), next == null);
    }

    @Test
    public void manLikesAndAnswersADateThenChats() throws Exception {
        ApiServer.state().register("13900220001", "secret", 1, "Iris");
        ApiServer.state().register("13800220002", "secret", 0, "Ivan");
        publish("13900220001", "喝咖啡", "周末下午喝咖啡");

        Activity dates = openDates("13800220002");
        View item = (View) HomeUi.text(dates, "周末下午喝咖啡").getParent();
        HomeUi.tap(HomeUi.texts(item, "喜欢 0").get(0));
        item = (View) HomeUi.text(dates, "周末下午喝咖啡").getParent();
        assertEquals(1, HomeUi.texts(item, "喜欢 1").size());
        HomeUi.tap(HomeUi.texts(item, "应约").get(0));
        assertEquals("应约成功", ShadowToast.getTextOfLatestToast());
        item = (View) HomeUi.text(dates, "周末下午喝咖啡").getParent();
        Activity chat = HomeUi.open(dates, HomeUi.texts(item, "聊天").get(0));
        assertTrue(AppHost.screen(chat), AppHost.screen(chat).contains("Iris"));
    }

    @Test
    public void myDatesListTheDatesIPublished() throws Exception {
        ApiServer.state().register("13900230001", "secret", 1, "Jade");
        ApiServer.state().register("13800230002", "secret", 0, "Jon");
        Activity dates = publish("13900230001", "逛街", "去商场逛街");
        Activity mine = HomeUi.open(dates, dates.findViewById(R.id.navi_right_btn));
        assertEquals(DateMyHistoryActivity.class, mine.getClass());
        HomeUi.text(mine, "去商场逛街");
    }

    /** Logs in and opens the beautiful dates from the discover tab. */
    private static Activity openDates(String phone) throws Exception {
        Activity home = HomeUi.logIn(phone, "secret");
        assertEquals(AppHost.screen(home), HomeActivity.class, home.getClass());
        HomeUi.tap(home.findViewById(R.id.tab_discover));
        Activity dates = HomeUi.open(home, home.findViewById(R.id.beautiful_date_enter_layout));
        assertEquals(DateHomeActivity.class, dates.getClass());
        return dates;
    }

    /** The woman publishes a date of the type, at Saturday evening, with the description; returns the dates. */
    private static Activity publish(String phone, String type, String description) throws Exception {
        Activity dates = openDates(phone);
        Activity send = HomeUi.open(dates, dates.findViewById(R.id.date_send));
        assertEquals(DateSendInvitationActivity.class, send.getClass());
        select(send, R.id.invitation_select_date_type, type);
        select(send, R.id.invitation_select_time, "周六晚上");
        ((EditText) send.findViewById(R.id.invitation_date_description)).setText(description);
        ((EditText) send.findViewById(R.id.invitation_question_edit)).setText("你喜欢什么？");
        HomeUi.tap(send.findViewById(R.id.invitation_send));
        assertTrue(send.isFinishing());
        return dates;
    }

    /** Opens the type or time choice, taps the choice and confirms; the form gets the result. */
    private static void select(Activity send, int row, String choice) throws Exception {
        send.findViewById(row).performClick();
        ShadowActivity shadow = Shadows.shadowOf(send);
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        shadow.getNextStartedActivity();
        Activity select = AppHost.launch(com.midenix.peanut.date.activity.DateSelectActivity.class, request.intent);
        HomeUi.text(select, choice).performClick();
        select.findViewById(R.id.ate_select_type_confirm).performClick();
        ShadowActivity selectShadow = Shadows.shadowOf(select);
        shadow.receiveResult(request.intent, selectShadow.getResultCode(), selectShadow.getResultIntent());
        AppHost.settle(200);
    }
}
