package com.midenix.peanut.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.midenix.peanut.AppHost;
import com.midenix.peanut.R;
import com.midenix.peanut.date.DateHomeActivity;
import com.midenix.peanut.encounter.EncounterMeetActivity;
import com.midenix.peanut.encounter.EncounterStartActivity;
import com.midenix.peanut.questions.LoverLetterActivity;
import com.midenix.peanut.questions.ReceiverPostcardActivity;
import com.midenix.peanut.view.activityimpl.PayInterceptH5Activity;
import com.midenix.peanut.view.activityimpl.topic.TopicDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import example.api.ApiServer;

/** The dynamics tab's topics, the discover hub and encounters. */
@RunWith(RobolectricTestRunner.class)
public class HomeDiscoverTest {

    static {
        AppHost.startServer();
    }

    @After
    public void logOut() {
        HomeUi.logOut();
    }

    @Test
    public void topicListShowsTheTopicsAndOpensOne() throws Exception {
        ApiServer.state().addTopic("晒晚餐", "今天吃什么", 2);
        ApiServer.state().register("13800110001", "secret", 0, "Abe");
        Activity home = HomeUi.logIn("13800110001", "secret");
        HomeUi.tap(home.findViewById(R.id.tab_dynamic));
        ((ViewPager) HomeUi.text(home, "推荐").getRootView().findViewById(R.id.viewpager)).setCurrentItem(1);
        AppHost.settle(1500);
        View row = (View) HomeUi.text(home, "晒晚餐").getParent();
        HomeUi.text(home, "已产生0条内容");
        Activity topic = HomeUi.open(home, row);
        assertEquals(TopicDetailActivity.class, topic.getClass());
    }

    @Test
    public void discoverShowsTheTopBannerOnlyToVipMenAndOpensEachEntry() throws Exception {
        long bob = ApiServer.state().register("13800120001", "secret", 0, "Bob");
        ApiServer.state().register("13900120002", "secret", 1, "Bea");
        Activity home = HomeUi.logIn("13800120001", "secret");
        HomeUi.tap(home.findViewById(R.id.tab_discover));
        assertEquals(View.GONE, home.findViewById(R.id.hold_up_layout).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.hold_up_layout_below).getVisibility());
        assertEquals(LoverLetterActivity.class, HomeUi.open(home, home.findViewById(R.id.question_enter_layout)).getClass());
        assertEquals(EncounterStartActivity.class, HomeUi.open(home, home.findViewById(R.id.encounter_enter_layout)).getClass());
        assertEquals(DateHomeActivity.class, HomeUi.open(home, home.findViewById(R.id.beautiful_date_enter_layout)).getClass());

        ApiServer.state().makeVip(bob, 1);
        home = HomeUi.logIn("13800120001", "secret");
        HomeUi.tap(home.findViewById(R.id.tab_discover));
        assertEquals(View.VISIBLE, home.findViewById(R.id.hold_up_layout).getVisibility());
    }

    @Test
    public void encounterFreeRoundOpensThenTheNextMustBePaid() throws Exception {
        ApiServer.state().register("13800130001", "secret", 0, "Cal");
        ApiServer.state().register("13900130002", "secret", 1, "Cora");
        Activity home = HomeUi.logIn("13800130001", "secret");
        HomeUi.tap(home.findViewById(R.id.tab_discover));
        Activity start = HomeUi.open(home, home.findViewById(R.id.encounter_enter_layout));
        Activity meet = HomeUi.open(start, start.findViewById(R.id.encounter_btn));
        assertEquals(EncounterMeetActivity.class, meet.getClass());

        // The free round was used: the next one offers to pay, and with no balance goes to recharge.
        start = HomeUi.open(home, home.findViewById(R.id.encounter_enter_layout));
        HomeUi.tap(start.findViewById(R.id.encounter_btn));
        DialogFragment pay = dialog(start);
        Activity recharge = HomeUi.open(start, pay.getView().findViewById(R.id.btn_ok));
        assertEquals(PayInterceptH5Activity.class, recharge.getClass());
    }

    @Test
    public void womanGrabsAnOpenEncounter() throws Exception {
        ApiServer.state().register("13800140001", "secret", 0, "Dex");
        ApiServer.state().register("13900140002", "secret", 1, "Dot");
        Activity home = HomeUi.logIn("13800140001", "secret");
        HomeUi.tap(home.findViewById(R.id.tab_discover));
        Activity start = HomeUi.open(home, home.findViewById(R.id.encounter_enter_layout));
        HomeUi.open(start, start.findViewById(R.id.encounter_btn));

        home = HomeUi.logIn("13900140002", "secret");
        HomeUi.tap(home.findViewById(R.id.tab_discover));
        Activity receive = HomeUi.open(home, home.findViewById(R.id.encounter_enter_layout));
        View card = (View) HomeUi.text(receive, "Dex").getParent();
        HomeUi.tap(HomeUi.texts(card, "抢单").get(0));
        assertEquals("抢单成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, HomeUi.texts(card, "等待回应").size());
    }

    @Test
    public void questionNeedsCoinsBeforeTheFreeTurnAndGoesOutWhenPaid() throws Exception {
        long eli = ApiServer.state().register("13800150001", "secret", 0, "Eli");
        ApiServer.state().register("13900150002", "secret", 1, "Eve");
        Activity home = HomeUi.logIn("13800150001", "secret");
        HomeUi.tap(home.findViewById(R.id.tab_discover));
        Activity letter = HomeUi.open(home, home.findViewById(R.id.question_enter_layout));
        HomeUi.tap(letter.findViewById(R.id.send_postcard));
        Activity recharge = HomeUi.open(letter, dialog(letter).getView().findViewById(R.id.btn_ok));
        assertEquals(PayInterceptH5Activity.class, recharge.getClass());

        ApiServer.state().credit(eli, 20);
        ask("13800150001", "周末去哪玩？");
        assertEquals("已分享，有人回应会出现在信箱哦！", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ApiServer.state().account(eli).beibi);
    }

    @Test
    public void womanOpensTheQuestionPostcardAndRepliesInAChat() throws Exception {
        long fay = ApiServer.state().register("13800160001", "secret", 0, "Fay");
        ApiServer.state().register("13900160002", "secret", 1, "Gia");
        ApiServer.state().credit(fay, 20);
        Activity letter = ask("13800160001", "喜欢看什么电影？");
        Activity mine = HomeUi.open(letter, letter.findViewById(R.id.mypostcard_text));
        HomeUi.text(mine, "喜欢看什么电影？");

        Activity home = HomeUi.logIn("13900160002", "secret");
        HomeUi.pollOffline();
        HomeUi.tap(home.findViewById(R.id.tab_discover));
        letter = HomeUi.open(home, home.findViewById(R.id.question_enter_layout));
        Activity mailbox = HomeUi.open(letter, letter.findViewById(R.id.mailbox_frame_letters));
        RecyclerView list = (RecyclerView) mailbox.findViewById(R.id.myPostcardContent);
        Activity postcard = HomeUi.open(mailbox, list.getChildAt(0).findViewById(R.id.receive_item_content));
        assertEquals(ReceiverPostcardActivity.class, postcard.getClass());
        HomeUi.text(postcard, "喜欢看什么电影？");
        Activity chat = HomeUi.open(postcard, postcard.findViewById(R.id.receice_postcard_reply_btn));
        assertTrue(AppHost.screen(chat), AppHost.screen(chat).contains("Fay"));
    }

    /**
     * Logs the man in and sends a text question from the question box, paying for it; returns
     * the box.
     */
    private static Activity ask(String phone, String question) throws Exception {
        Activity home = HomeUi.logIn(phone, "secret");
        HomeUi.tap(home.findViewById(R.id.tab_discover));
        Activity letter = HomeUi.open(home, home.findViewById(R.id.question_enter_layout));
        HomeUi.tap(letter.findViewById(R.id.send_postcard));
        Activity send = HomeUi.open(letter, dialog(letter).getView().findViewById(R.id.btn_ok));
        ((EditText) send.findViewById(R.id.question_send_input)).setText(question);
        HomeUi.tap(send.findViewById(R.id.send_question_btn));
        assertTrue(send.isFinishing());
        return letter;
    }

    /** The dialog the screen shows last. */
    static DialogFragment dialog(Activity activity) {
        DialogFragment found = null;
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment) {
                found = (DialogFragment) fragment;
            }
            for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
                if (child instanceof DialogFragment) {
                    found = (DialogFragment) child;
                }
            }
        }
        if (found == null) {
            throw new AssertionError("no dialog on " + AppHost.screen(activity));
        }
        return found;
    }
}
