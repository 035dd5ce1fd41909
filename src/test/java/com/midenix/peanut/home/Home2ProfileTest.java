package com.midenix.peanut.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.midenix.peanut.AppHost;
import com.midenix.peanut.R;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.view.activityimpl.SpaceEditTextActivity;
import com.midenix.peanut.view.activityimpl.ZhaohuFolderActivity;
import com.midenix.peanut.view.widget.BaseInfoLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.Map;

import example.api.ApiServer;

/** Editing my profile, greetings (a gift hi, the greetings folder) and speed pairing. */
@RunWith(RobolectricTestRunner.class)
public class Home2ProfileTest {

    @Rule
    public final TestRule phone = AppHost.phone();

    /** The new nickname is saved and shown on my space; what I did not edit stays. */
    @Test
    public void editedNicknameIsSavedAndTheRestStays() throws Exception {
        long me = AppHost.user(1, "Nina");
        Activity home = AppHost.logIn(me);
        AppHost.as(me, "/space/updateUserInfo.gg", "height", 165);
        AppHost.tap(home, R.id.tab_my);
        Activity space = AppHost.open(home, R.id.my_space_info);
        Activity edit = AppHost.open(space, R.id.edit);
        AppHost.tap(((BaseInfoLayout) edit.findViewById(R.id.baseInfo)).getItemHolderAtIndex(0).getView());
        Intent request = AppHost.requested(edit);
        Activity name = AppHost.launch(SpaceEditTextActivity.class, request);
        AppHost.type(name, R.id.f_space_ziliao_sign_edittext, "Nora");
        AppHost.tap(name, R.id.save_info);
        AppHost.answer(edit, request, Shadows.shadowOf(name).getResultCode(), Shadows.shadowOf(name).getResultIntent());
        AppHost.tap(edit.findViewById(R.id.navi_left_btn));
        AppHost.answer(space, AppHost.requested(space), Shadows.shadowOf(edit).getResultCode(), Shadows.shadowOf(edit).getResultIntent());
        AppHost.settle(200);
        assertTrue(AppHost.screen(space), AppHost.screen(space).contains("Nora"));
        JSONObject user = JSONObject.parseObject(AppHost.as(me, "/space/getMeUserInfo.gg")).getJSONObject("userView");
        assertEquals("Nora", user.getString("nickName"));
        assertEquals(165, user.getIntValue("height"));
    }

    /** In a chat, he picks a gift in the gift panel and it goes to her as a gift hi. */
    @Test
    public void giftHiFromTheChatPanel() throws Exception {
        long amy = AppHost.user(1, "Amy");
        long me = AppHost.user(0, "Tom");
        ApiServer.state().credit(me, 100);
        Activity home = AppHost.logIn(me);
        IntentUtils.toChat(home, String.valueOf(amy), null, "Amy", "");
        Activity chat = AppHost.next(home);
        // Without VIP and free messages his input bar is behind the VIP gate; the gift icon of the
        // light interaction bar opens the same gift panel.
        AppHost.tap(chat, R.id.chat_light_input_gift);
        assertTrue(AppHost.text("诚意金余额").isShown());
        AppHost.tap("玫瑰");
        AppHost.tap(AppHost.find(R.id.ok));
        assertEquals(90, ApiServer.state().account(me).beibi);
        assertEquals(10, ApiServer.state().account(amy).points);
        assertEquals("玫瑰", ApiServer.state().history(me, amy).get(0).content);
    }

    /** Greetings gather in one folder; she answers all of them at once. */
    @Test
    public void greetingsFolderAnswersAllGreetings() throws Exception {
        long ari = AppHost.user(0, "Ari");
        long ben = AppHost.user(0, "Ben");
        long me = AppHost.user(1, "Gina");
        Activity home = AppHost.logIn(me);
        AppHost.as(ari, "/msg/sayHi.gg", "receiveId", me);
        AppHost.as(ben, "/msg/sayHi.gg", "receiveId", me);
        AppHost.pollMessages();
        AppHost.tap(home, R.id.tab_message);
        ListView inbox = (ListView) home.findViewById(R.id.tab4_msg_listview);
        // The folder's row shows the last greeting; no greeting is a conversation of its own.
        String tab = "\n" + AppHost.texts(inbox);
        assertTrue(tab, (tab.contains("\nAri: ") || tab.contains("\nBen: ")) && !tab.contains("\nAri\n") && !tab.contains("\nBen\n"));
        View folder = (View) AppHost.text("打招呼").getParent();
        while (folder.getParent() != inbox) {
            folder = (View) folder.getParent();
        }
        AppHost.tap(folder);
        Activity greetings = AppHost.next(home);
        assertEquals(ZhaohuFolderActivity.class, greetings.getClass());
        String shown = AppHost.screen(greetings);
        assertTrue(shown, shown.contains("Ben"));
        ((RecyclerView) greetings.findViewById(R.id.recyclerView)).scrollToPosition(1);
        AppHost.settle(200);
        assertTrue(AppHost.screen(greetings), AppHost.screen(greetings).contains("Ari"));

        AppHost.tap(greetings, R.id.batch_repley);
        assertTrue(AppHost.text("最近3天有2个招呼未回复").isShown());
        // Closed without a reply, it opens again.
        AppHost.tap(AppHost.find(R.id.say_hi_main));
        AppHost.tap(greetings, R.id.batch_repley);
        assertTrue(AppHost.shown(), AppHost.shows("最近3天有2个招呼未回复"));
        ((EditText) AppHost.find(R.id.edit)).setText("谢谢你的招呼");
        AppHost.tap(AppHost.find(R.id.send));
        assertEquals("谢谢你的招呼", ApiServer.state().history(me, ari).get(1).content);
        assertEquals("谢谢你的招呼", ApiServer.state().history(me, ben).get(1).content);
        assertTrue(greetings.isFinishing());
    }

    /** With an avatar, the cards come; a right swipe follows the user on the top card. */
    @Test
    public void speedPairingCardsFollowOnARightSwipe() throws Exception {
        AppHost.user(1, "Tia");
        long me = AppHost.user(0, "Sam");
        Activity home = AppHost.logIn(me);
        HomeUi.uploadAvatar(home);
        AppHost.tap(home, R.id.tab_home);
        AppHost.tap(home, R.id.tv_city);
        AppHost.frames(home, 600);
        // The first entries wait 5 s before the cards.
        AppHost.settle(7000);
        ViewGroup cards = (ViewGroup) AppHost.find(R.id.swipe_view);
        View top = cards.getChildAt(cards.getChildCount() - 1);
        String name = ((TextView) top.findViewById(R.id.tv_name)).getText().toString();
        AppHost.tap(AppHost.find(R.id.swipeRight));
        Map<Long, Long> following = ApiServer.state().account(me).following;
        assertEquals(1, following.size());
        long followed = following.keySet().iterator().next();
        assertEquals(name, ApiServer.state().account(followed).profile.getString("nickName"));
    }

    /** With no one to pair, one empty list is taken and today's other chances stay. */
    @Test
    public void speedPairingWithNoOneKeepsTheOtherChances() throws Exception {
        long me = AppHost.user(0, "Sam");
        Activity home = AppHost.logIn(me);
        HomeUi.uploadAvatar(home);
        AppHost.tap(home, R.id.tab_home);
        AppHost.tap(home, R.id.tv_city);
        AppHost.frames(home, 600);
        // The first entries wait 5 s before the cards.
        AppHost.settle(9000);
        JSONObject status = JSONObject.parseObject(AppHost.as(me, "/fastMatch/getUserStatus.gg"));
        assertEquals(2, status.getIntValue("timesLeft"));
    }
}
