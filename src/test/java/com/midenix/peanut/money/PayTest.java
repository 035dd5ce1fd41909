package com.midenix.peanut.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.midenix.peanut.AppHost;
import com.midenix.peanut.R;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.net.NetworkUtil;
import com.midenix.peanut.presenter.LogInPresenter;
import com.midenix.peanut.view.activityimpl.PayInterceptH5Activity;
import com.midenix.peanut.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import example.api.ApiServer;

/** Payment and VIP: the H5 store and its JS bridge, the WeChat Pay result, the VIP service switch. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {

    @Rule
    public final TestRule phone = AppHost.phone();

    /** A man taps recharge in My-space; the store page opens and Alipay answers the order unpaid. */
    @Test
    public void rechargeStoreAlipayUnpaid() throws Exception {
        long man = AppHost.user(0, "Tom");
        Activity home = AppHost.logIn(man);
        AppHost.tap(home, R.id.tab_my);
        PayInterceptH5Activity store = (PayInterceptH5Activity) AppHost.open(home, R.id.middle_one);
        WebView web = store.findViewById(R.id.webView);
        String url = Shadows.shadowOf(web).getLastLoadedUrl();
        // The oh= signature holds the time it was made.
        assertEquals((NetworkUtil.createRequestUrl("/pay/productH5.gg") + "&from=2").replaceAll("oh=[^&]*", ""),
                url.replaceAll("oh=[^&]*", ""));
        assertTrue(url, url.contains("/pay/productH5.gg?token=" + ApiServer.state().account(man).token));

        Object page = Shadows.shadowOf(web).getJavascriptInterface("match");
        Phone.js(page, "choosePay", "{\"status\":1,\"result\":\"partner=p&out_trade_no=o1&total_fee=6\"}");
        AppHost.settle(1000);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertNull(Shadows.shadowOf(store).getNextStartedActivity());
        assertEquals(0, MyApplication.getInstance().getUser_2().getIsPayUser());
        assertFalse(store.isFinishing());

        Phone.js(page, "choosePay", "{\"status\":0}");
        assertEquals("订单失败", ShadowToast.getTextOfLatestToast());
        Phone.js(page, "choosePayWx", "{\"status\":1,\"result\":\"{}\"}");
        assertEquals("请安装微信", ShadowToast.getTextOfLatestToast());
        Phone.js(page, "closePayWindow");
        assertTrue(store.isFinishing());
    }

    /** The server's call-fee switch is on: a man sees the call-fee row in My-space, and it opens the call-fee page. */
    @Test
    public void callFeeRowOpensItsPage() throws Exception {
        Activity home = AppHost.logIn(AppHost.user(0, "Tom"));
        AppHost.tap(home, R.id.tab_my);
        AppHost.tap("通话服务费");
        Activity page = AppHost.next(home);
        assertEquals(PayInterceptH5Activity.class, page.getClass());
        String url = Shadows.shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(url, url.contains("/pay/payTaskEnd.gg?token="));
    }

    /** Women never see the call-fee row. */
    @Test
    public void womenSeeNoCallFeeRow() throws Exception {
        Activity home = AppHost.logIn(AppHost.user(1, "Amy"));
        AppHost.tap(home, R.id.tab_my);
        assertFalse(AppHost.shows("通话服务费"));
    }

    /**
     * With WeChat installed, WeChat Pay's answer comes back to the result screen: unpaid shows the
     * failure, cancel closes it, and paid (a test's own answer) makes the store refresh the
     * user's data and close.
     */
    @Test
    public void wechatPayAnswers() throws Exception {
        long man = AppHost.user(0, "Tom");
        Activity home = AppHost.logIn(man);
        AppHost.startServices();
        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wx);
        AppHost.tap(home, R.id.tab_my);
        PayInterceptH5Activity store = (PayInterceptH5Activity) AppHost.open(home, R.id.middle_one);
        Object page = Shadows.shadowOf((WebView) store.findViewById(R.id.webView)).getJavascriptInterface("match");
        assertEquals(true, Phone.js(page, "hasWeChat"));
        String order = "{\"status\":1,\"result\":\"{\\\"appid\\\":\\\"wx\\\",\\\"partnerid\\\":\\\"1\\\","
                + "\\\"prepayid\\\":\\\"p1\\\",\\\"noncestr\\\":\\\"n\\\",\\\"timestamp\\\":\\\"1\\\","
                + "\\\"package\\\":\\\"Sign=WXPay\\\",\\\"sign\\\":\\\"s\\\"}\"}";

        Activity result = wechatAnswers(page, order);
        assertEquals("支付失败", ((TextView) result.findViewById(R.id.pay_complete_title)).getText().toString());
        assertFalse(result.isFinishing());
        assertFalse(store.isFinishing());

        WXAPIFactory.setPayAnswer(BaseResp.ErrCode.ERR_USER_CANCEL);
        try {
            result = wechatAnswers(page, order);
        } finally {
            WXAPIFactory.setPayAnswer(BaseResp.ErrCode.ERR_COMM);
        }
        assertTrue(result.isFinishing());
        assertEquals(202, Shadows.shadowOf(result).getResultCode());
        assertFalse(store.isFinishing());

        ApiServer.state().credit(man, 60);
        WXAPIFactory.setPayAnswer(BaseResp.ErrCode.ERR_OK);
        try {
            wechatAnswers(page, order);
        } finally {
            WXAPIFactory.setPayAnswer(BaseResp.ErrCode.ERR_COMM);
        }
        assertTrue(store.isFinishing());
        assertEquals(60, LogInPresenter.getUserDatas().getBaseInfo().getBeibi());
    }

    /** The page hands the order to WeChat Pay, and WeChat opens the app's result screen. */
    private static Activity wechatAnswers(Object page, String order) {
        Phone.js(page, "choosePayWx", order);
        Intent answer = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WXPayEntryActivity.class.getName(), answer.getComponent().getClassName());
        Activity result = AppHost.launch(WXPayEntryActivity.class, answer);
        AppHost.settle(1500);
        return result;
    }

    /** The VIP service switch is refused to a non-VIP user and kept for a VIP. */
    @Test
    public void vipServiceSwitch() throws Exception {
        long man = AppHost.user(0, "Tom");
        Activity home = AppHost.logIn(man);
        AppHost.tap(home, R.id.tab_my);
        CompoundButton toggle = vipService(home);
        assertTrue(toggle.isChecked());
        AppHost.tap(toggle);
        assertEquals("开通会员后才能使用会员服务", ShadowToast.getTextOfLatestToast());
        assertTrue(vipService(home).isChecked());

        ApiServer.state().makeVip(man, 1);
        AppHost.tap(vipService(home));
        assertFalse(vipService(home).isChecked());
    }

    /** Settings, then the VIP service screen's switch. */
    private static CompoundButton vipService(Activity home) throws Exception {
        Activity settings = AppHost.open(home, R.id.set_layout);
        Activity vip = AppHost.open(settings, R.id.a_vip_service);
        settings.finish();
        return vip.findViewById(R.id.expandable_item_toggle);
    }
}
