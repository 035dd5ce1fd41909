package com.midenix.peanut.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.midenix.peanut.AppHost;
import com.midenix.peanut.R;
import com.midenix.peanut.encounter.EncounterMeetActivity;
import com.midenix.peanut.questions.FemaleQuestionActivity;
import com.midenix.peanut.questions.ReceiverPostcardActivity;
import com.midenix.peanut.view.activityimpl.FullScreenVideoAct;
import com.midenix.peanut.view.activityimpl.PayInterceptH5Activity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import example.api.ApiServer;

/** The discover hub: its VIP banner, encounters and the question box. */
@RunWith(RobolectricTestRunner.class)
public class HomeDiscoverTest {

    @Rule
    public final TestRule phone = AppHost.phone();

    @Test
    public void discoverShowsTheTopBannerOnlyToVipMen() throws Exception {
        long bob = AppHost.user(0, "Bob");
        AppHost.user(1, "Bea");
        Activity home = AppHost.logIn(bob);
        AppHost.tap(home, R.id.tab_discover);
        assertEquals(View.GONE, home.findViewById(R.id.hold_up_layout).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.hold_up_layout_below).getVisibility());

        ApiServer.state().makeVip(bob, 1);
        home = AppHost.logIn(bob);
        AppHost.tap(home, R.id.tab_discover);
        assertEquals(View.VISIBLE, home.findViewById(R.id.hold_up_layout).getVisibility());
    }

    /**
     * His free round, on the topic he picked, opens the meeting and a woman grabs it; his next
     * round must be paid.
     */
    @Test
    public void encounterFreeRoundIsGrabbedThenTheNextMustBePaid() throws Exception {
        long cal = AppHost.user(0, "Cal");
        long cora = AppHost.user(1, "Cora");
        Activity home = AppHost.logIn(cal);
        AppHost.tap(home, R.id.tab_discover);
        Activity start = AppHost.open(home, R.id.encounter_enter_layout);
        AppHost.tap("线下约会");
        Activity meet = AppHost.open(start, R.id.encounter_btn);
        assertEquals(EncounterMeetActivity.class, meet.getClass());

        // The free round was used: the next one offers to pay, and with no balance goes to recharge.
        start = AppHost.open(home, R.id.encounter_enter_layout);
        AppHost.tap(start, R.id.encounter_btn);
        Activity recharge = AppHost.open(start, dialog(start).getView().findViewById(R.id.btn_ok));
        assertEquals(PayInterceptH5Activity.class, recharge.getClass());

        home = AppHost.logIn(cora);
        AppHost.tap(home, R.id.tab_discover);
        Activity receive = AppHost.open(home, R.id.encounter_enter_layout);
        View card = (View) AppHost.text(receive.getWindow().getDecorView(), "Cal").getParent();
        assertNotNull(AppHost.screen(receive), AppHost.text(card, "线下约会"));
        AppHost.tap(AppHost.text(card, "抢单"));
        AppHost.sees("抢单成功");
        assertNotNull(AppHost.text(card, "等待回应"));
    }

    @Test
    public void questionWithoutCoinsGoesToRecharge() throws Exception {
        long eli = AppHost.user(0, "Eli");
        AppHost.user(1, "Eve");
        Activity home = AppHost.logIn(eli);
        AppHost.tap(home, R.id.tab_discover);
        Activity letter = AppHost.open(home, R.id.question_enter_layout);
        AppHost.tap(letter, R.id.send_postcard);
        Activity recharge = AppHost.open(letter, dialog(letter).getView().findViewById(R.id.btn_ok));
        assertEquals(PayInterceptH5Activity.class, recharge.getClass());
    }

    /** He pays for a question; it waits in his box and in hers, and her reply opens a chat with him. */
    @Test
    public void paidQuestionReachesHerAndSheRepliesInAChat() throws Exception {
        long fay = AppHost.user(0, "Fay");
        long gia = AppHost.user(1, "Gia");
        ApiServer.state().credit(fay, 20);
        Activity home = AppHost.logIn(fay);
        AppHost.tap(home, R.id.tab_discover);
        Activity letter = AppHost.open(home, R.id.question_enter_layout);
        AppHost.tap(letter, R.id.send_postcard);
        Activity send = AppHost.open(letter, dialog(letter).getView().findViewById(R.id.btn_ok));
        AppHost.type(send, R.id.question_send_input, "喜欢看什么电影？");
        AppHost.tap(send, R.id.send_question_btn);
        assertTrue(send.isFinishing());
        AppHost.sees("已分享，有人回应会出现在信箱哦！");
        assertEquals(0, ApiServer.state().account(fay).beibi);
        Activity mine = AppHost.open(letter, R.id.mypostcard_text);
        assertNotNull(AppHost.screen(mine), AppHost.text(mine.getWindow().getDecorView(), "喜欢看什么电影？"));

        home = AppHost.logIn(gia);
        AppHost.pollMessages();
        AppHost.tap(home, R.id.tab_discover);
        letter = AppHost.open(home, R.id.question_enter_layout);
        Activity mailbox = AppHost.open(letter, R.id.mailbox_frame_letters);
        RecyclerView list = (RecyclerView) mailbox.findViewById(R.id.myPostcardContent);
        Activity postcard = AppHost.open(mailbox, list.getChildAt(0).findViewById(R.id.receive_item_content));
        assertEquals(ReceiverPostcardActivity.class, postcard.getClass());
        assertNotNull(AppHost.screen(postcard), AppHost.text(postcard.getWindow().getDecorView(), "喜欢看什么电影？"));
        // While he has her blocked her reply is refused; once he lifts the block, it goes through.
        AppHost.as(fay, "/relationship/modifyBlackList.gg", "followerId", gia, "isBlackList", 1);
        AppHost.tap(postcard, R.id.receice_postcard_reply_btn);
        assertFalse(postcard.isFinishing());
        AppHost.as(fay, "/relationship/modifyBlackList.gg", "followerId", gia, "isBlackList", 0);
        Activity chat = AppHost.open(postcard, R.id.receice_postcard_reply_btn);
        assertTrue(AppHost.screen(chat), AppHost.screen(chat).contains("Fay"));
    }

    /** He has sent 25 questions: his list shows the newest 20, and pulling it down brings the 5 before them. */
    @Test
    public void sentQuestionsPullInTheNextPage() throws Exception {
        long max = AppHost.user(0, "Max");
        AppHost.user(1, "Mia");
        for (int i = 1; i <= 25; i++) {
            ApiServer.state().account(max).settings.put("groupLast", 0);
            AppHost.as(max, "/plugin/groupMsg/generalSend.gg", "type", 4, "description", "问题" + i);
        }
        Activity home = AppHost.logIn(max);
        AppHost.tap(home, R.id.tab_discover);
        Activity letter = AppHost.open(home, R.id.question_enter_layout);
        Activity mine = AppHost.open(letter, R.id.mypostcard_text);
        RecyclerView list = (RecyclerView) mine.findViewById(R.id.myPostcardContent);
        assertNotNull(AppHost.screen(mine), AppHost.text(list, "问题25"));
        pullDown(mine, list);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppHost.settle(500);
        assertNotNull(AppHost.screen(mine), AppHost.text(list, "问题1"));
    }

    /** He asks with a video and a line; she opens it from her mailbox and taps the video to play it. */
    @Test
    public void videoQuestionPlaysForHer() throws Exception {
        long hal = AppHost.user(0, "Hal");
        long ivy = AppHost.user(1, "Ivy");
        ApiServer.state().credit(hal, 20);
        Activity home = AppHost.logIn(hal);
        AppHost.tap(home, R.id.tab_discover);
        Activity letter = AppHost.open(home, R.id.question_enter_layout);
        AppHost.tap(letter, R.id.send_postcard);
        Activity send = AppHost.open(letter, dialog(letter).getView().findViewById(R.id.btn_ok));
        Activity recorder = AppHost.open(send, R.id.send_video_layout);
        AppHost.tap(recorder.findViewById(R.id.imageView_capture));
        AppHost.settle(4000);
        AppHost.tap(recorder, R.id.imageView_capture);
        AppHost.open(recorder, R.id.imageView_nextBtn);
        AppHost.tap("下一步");
        AppHost.type(send, R.id.question_send_input, "猜猜这是哪里？");
        AppHost.tap(send, R.id.send_question_btn);
        AppHost.sees("已分享，有人回应会出现在信箱哦！");

        home = AppHost.logIn(ivy);
        AppHost.pollMessages();
        AppHost.tap(home, R.id.tab_discover);
        letter = AppHost.open(home, R.id.question_enter_layout);
        Activity mailbox = AppHost.open(letter, R.id.mailbox_frame_letters);
        RecyclerView list = (RecyclerView) mailbox.findViewById(R.id.myPostcardContent);
        Activity postcard = AppHost.open(mailbox, list.getChildAt(0).findViewById(R.id.receive_item_content));
        Activity player = AppHost.open(postcard, R.id.postcard_user_video);
        assertEquals(FullScreenVideoAct.class, player.getClass());
    }

    /**
     * In an A/B group (the server's category), her mailbox is the list of questions men
     * sent; taking one opens a chat with him.
     */
    @Test
    public void abWomanTakesAQuestionIntoAChat() throws Exception {
        long kai = AppHost.user(0, "Kai");
        long lea = AppHost.user(1, "Lea");
        ApiServer.state().account(lea).profile.put("categoryType", 1);
        AppHost.as(kai, "/plugin/groupMsg/generalSend.gg", "type", 4, "description", "周末去哪儿玩？");
        Activity home = AppHost.logIn(lea);
        AppHost.tap(home, R.id.tab_discover);
        Activity letter = AppHost.open(home, R.id.question_enter_layout);
        Activity questions = AppHost.open(letter, R.id.mailbox_frame_letters);
        assertEquals(FemaleQuestionActivity.class, questions.getClass());
        View item = (View) AppHost.text(questions.getWindow().getDecorView(), "周末去哪儿玩？").getParent();
        Activity chat = AppHost.open(questions, AppHost.find(item, R.id.question_female_gochat));
        AppHost.sees("抢答成功，快去和他聊天吧");
        assertTrue(AppHost.screen(chat), AppHost.screen(chat).contains("Kai"));
    }

    /**
     * A finger pulls the list down from its top and lets go; the frames of the spinner settling are
     * drawn here as a phone draws them (the host would end its animation without telling the spinner).
     */
    private static void pullDown(Activity activity, View list) {
        Rect part = new Rect();
        list.getGlobalVisibleRect(part);
        AppHost.drag(list, part.exactCenterX(), part.top + 10, part.exactCenterX(), part.bottom - 10, 0);
        View root = activity.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        Object attachInfo = ReflectionHelpers.getField(root, "mAttachInfo");
        for (int t = 0; t < 500; t += 16) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(16));
            ReflectionHelpers.setField(attachInfo, "mDrawingTime", SystemClock.uptimeMillis());
            root.draw(canvas);
        }
        AppHost.settle(1500);
    }

    /** The dialog the screen shows last. */
    private static DialogFragment dialog(Activity activity) {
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
