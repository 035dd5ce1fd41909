package com.midenix.peanut.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.midenix.peanut.AppHost;
import com.midenix.peanut.R;
import com.midenix.peanut.net.NetworkUtil;
import com.midenix.peanut.view.activityimpl.NotifyWithdrawDetailActivity;
import com.midenix.peanut.view.activityimpl.RedPacketServiceActivity;
import com.midenix.peanut.view.activityimpl.WithDrawActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import example.api.ApiServer;

/** The wallet page, the red-packet quick replies and the red-packet task page. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    @Rule
    public final TestRule phone = AppHost.phone();

    /** Her wallet page opens with her token; a WeChat withdrawal needs WeChat's sign-in, which fails here. */
    @Test
    public void walletPage() throws Exception {
        long woman = AppHost.user(1, "Amy");
        Activity home = AppHost.logIn(woman);
        AppHost.tap(home, R.id.tab_my);
        assertEquals("我的钱包", ((TextView) home.findViewById(R.id.middle_one_text)).getText().toString());
        WithDrawActivity wallet = (WithDrawActivity) AppHost.open(home, R.id.middle_one);
        WebView web = wallet.findViewById(R.id.withdraw_webview);
        String url = Shadows.shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.endsWith("/cash/wallet/walletIndex.gg?token=" + ApiServer.state().account(woman).token));
        Object page = Shadows.shadowOf(web).getJavascriptInterface("match");
        Phone.js(page, "weChatAuth");
        assertEquals("授权失败", ShadowToast.getTextOfLatestToast());
        Phone.js(page, "close");
        assertTrue(wallet.isFinishing());
    }

    /**
     * Her withdrawal of points to Alipay is told in the notices, and the notice opens its record;
     * the next account on the phone sees only its own notices.
     */
    @Test
    public void withdrawalNotice() throws Exception {
        long man = AppHost.user(0, "Tom");
        long woman = AppHost.user(1, "Amy");
        ApiServer.state().credit(man, 100);
        AppHost.as(man, "/msg/sendGift.gg", "receiveUserId", woman, "giftId", 4);
        Activity home = AppHost.logIn(woman);
        // What her withdrawal on the wallet page sends.
        AppHost.as(woman, "/pay/newPointsOrder.gg", "payType", 1, "money", 100, "aliAccount", "amy@example.com");
        assertEquals(0, ApiServer.state().account(woman).points);

        AppHost.tap(home, R.id.tab_message);
        AppHost.tap("通知");
        Activity notices = AppHost.next(home);
        AppHost.until(() -> AppHost.shows("提现申请已提交"));
        AppHost.tap("提现申请已提交");
        Activity record = AppHost.next(notices);
        assertEquals(NotifyWithdrawDetailActivity.class, record.getClass());
        assertEquals("100积分", ((TextView) record.findViewById(R.id.withdraw_detail_integral)).getText().toString());
        assertEquals("到账：¥1.0", ((TextView) record.findViewById(R.id.withdraw_detail_money)).getText().toString());
        assertEquals("Amy", ((TextView) record.findViewById(R.id.withdraw_detail_nick)).getText().toString());
        assertEquals("amy@example.com", ((TextView) record.findViewById(R.id.withdraw_detail_num)).getText().toString());

        home = AppHost.logIn(man);
        AppHost.as(woman, "/relationship/follow.gg", "followerId", man);
        AppHost.tap(home, R.id.tab_message);
        AppHost.tap("通知");
        AppHost.next(home);
        AppHost.until(() -> AppHost.shows("Amy关注了你"));
        assertFalse(AppHost.shows("提现申请已提交"));
    }

    /** Five replies set go for review, and while under review they can't be edited. */
    @Test
    public void quickReplies() throws Exception {
        long woman = AppHost.user(1, "Amy");
        Activity home = AppHost.logIn(woman);
        AppHost.tap(home, R.id.tab_my);
        Activity replies = quickReplies(home);
        int[] fields = {R.id.et_smart_content1, R.id.et_smart_content2, R.id.et_smart_content3, R.id.et_smart_content4, R.id.et_smart_content5};
        for (int i = 0; i < 5; i++) {
            ((EditText) replies.findViewById(fields[i])).setText("谢谢红包" + i);
        }
        AppHost.tap(replies.findViewById(R.id.btn_smart_setting_commit));
        assertEquals("设置快捷成功", ShadowToast.getTextOfLatestToast());
        assertTrue(replies.isFinishing());

        replies = quickReplies(home);
        assertEquals("谢谢红包3", ((EditText) replies.findViewById(R.id.et_smart_content4)).getText().toString());
        assertEquals("审核中", ((TextView) replies.findViewById(R.id.btn_smart_setting_commit)).getText().toString());
        assertFalse(replies.findViewById(R.id.et_smart_content4).isFocusable());
    }

    private static Activity quickReplies(Activity home) throws Exception {
        return AppHost.open(home, R.id.hongbao_tools);
    }

    /**
     * Only a woman in an A/B group (the server's category) has the red-packet task row; its page
     * opens with her id and may take a picture from her phone.
     */
    @Test
    public void redPacketTaskPage() throws Exception {
        Activity home = AppHost.logIn(AppHost.user(1, "Amy"));
        AppHost.tap(home, R.id.tab_my);
        assertEquals(View.GONE, home.findViewById(R.id.redpacket_layout).getVisibility());

        long woman = AppHost.user(1, "Eva");
        ApiServer.state().account(woman).profile.put("categoryType", 1);
        home = AppHost.logIn(woman);
        AppHost.tap(home, R.id.tab_my);
        RedPacketServiceActivity task = (RedPacketServiceActivity) AppHost.open(home, R.id.redpacket_layout);
        WebView web = task.findViewById(R.id.redpacket_web);
        // The oh= signature holds the time it was made.
        assertEquals((NetworkUtil.createRequestUrl("/redPacket/toVerifyTask.gg") + "&userId=" + woman).replaceAll("oh=[^&]*", ""),
                Shadows.shadowOf(web).getLastLoadedUrl().replaceAll("oh=[^&]*", ""));

        Uri[][] picked = new Uri[1][];
        web.getWebChromeClient().onShowFileChooser(web, uris -> picked[0] = uris, null);
        Intent chooser = AppHost.requested(task);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri photo = Uri.fromFile(AppHost.picture("task.png"));
        AppHost.answer(task, chooser, Activity.RESULT_OK, new Intent().setData(photo));
        assertEquals(photo, picked[0][0]);
    }
}
