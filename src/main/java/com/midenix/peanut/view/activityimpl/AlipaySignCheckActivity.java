/*
 * Shows a loading animation, sends the user on to a VIP payment screen and closes, reporting the
 * Alipay signing outcome to subscribers through AlipaySignEvent posts on EventBus. It is also the
 * network callback for three endpoints. A sign request returns a string that is opened as a VIEW
 * intent in the installed Alipay app. A sign-status query marks the cached user as signed or shows
 * a waiting dialog, and a withhold request posts the event with the chosen gift. The gift carried
 * by those events comes from the launching intent's extras.
 */
package com.midenix.peanut.view.activityimpl;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.widget.ImageView;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.HttpException;
import com.dalmerel.net.NetWorkCallBack;
import com.midenix.peanut.R;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.event.AlipaySignEvent;
import com.midenix.peanut.model.bean.Gift;
import com.midenix.peanut.model.response.AlipaySignResponse;
import com.midenix.peanut.model.response.AlipayWithHoldResponse;
import com.midenix.peanut.model.response.GetMyAlipaySignResponse;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.presenter.LogInPresenter;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.util.LogUtil;
import com.midenix.peanut.view.custome.MyDialogListener;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AlipaySignCheckActivity extends BaseActivity implements NetWorkCallBack {
    /**
     * Intent extra keys read in onCreate: the launcher puts a pid, the receiving user id, a
     * Serializable Gift and a withhold flag under them.
     */
    public static final String PID = "pid";
    public static final String TO_USER_ID = "to_user_id";
    public static final String GIFT = "selected_gift";
    public static final String IS_WITH_HOLD="is_with_hold";
    private String pid;
    private String toUserId;
    private Gift gift;
    private boolean withHold;
    /**
     * firstLaunch starts true in every new instance; alipaySigned records the answer of the last
     * sign-status query.
     */
    private boolean firstLaunch = true, alipaySigned;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alipaysign_check);
        pid = getIntent().getStringExtra(PID);
        toUserId = getIntent().getStringExtra(TO_USER_ID);
        gift = (Gift) getIntent().getSerializableExtra(GIFT);
        withHold=getIntent().getBooleanExtra(IS_WITH_HOLD,false);
        ImageView loadingImg = (ImageView) findViewById(R.id.sign_check_loading);
        loadingImg.setBackgroundResource(R.drawable.loading);
        AnimationDrawable loadingDrawable = (AnimationDrawable) loadingImg.getBackground();
        loadingDrawable.start();
        if (firstLaunch) {
            firstLaunch = false;
            // Request code 11 and the current user's id, turned into a string, are passed to the
            // pay screen.
            IntentUtils.startPayVIPActivity(AlipaySignCheckActivity.this, 11,
                    null, "" + MyApplication.getInstance().getUser_2().getUserId());
        } else {
            NetworkDataApi.getMyAlipaySign(new HashMap<String, Object>(), AlipaySignCheckActivity.this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!firstLaunch) {// 另一种正常返回
            finish();
        }
    }

    @Override
    public boolean onStart(String url) {
        return false;
    }

    @Override
    public boolean onSuccess(String url, Object object) {
        // Dispatches on the request path, and each branch also checks the response type, so an
        // object of another type is ignored; every path returns false.
        if (url.equals("/pay/alipaySign.gg")) {
            if (object instanceof AlipaySignResponse) {
                AlipaySignResponse response = (AlipaySignResponse) object;
                if (!TextUtils.isEmpty(response.getResult())) {
                    alipayCollection(response.getResult());
                }
            }
        } else if (url.equals("/space/getMyAlipaySign.gg")) {
            if (object instanceof GetMyAlipaySignResponse) {
                GetMyAlipaySignResponse getMyAlipaySignResponse = (GetMyAlipaySignResponse) object;
                if (getMyAlipaySignResponse.getAlipaySign() == 1) {// 得到返回的是已签约状态
                    alipaySigned = true;
                    MyApplication.getInstance().getUserView().alipaySign = 1;
                    // This post carries the gift taken from the intent, while in the waiting
                    // dialog below confirm posts a null gift and cancel posts nothing.
                    EventBus.getDefault().post(new AlipaySignEvent(gift));
                    LogInPresenter.loadUserDatas();
                    finish();
                } else {// 后台还没审核成功
                    alipaySigned = false;
                    DialogUtils.showSingleButtonFragment("请耐心等候订单审核，支付成功后再次点击礼物法拉利即可送出", "确定",
                            new MyDialogListener() {
                                @Override
                                public void onCancel() {
                                    finish();
                                }

                                @Override
                                public void onConfirm(DialogFragment fragment) {
                                    EventBus.getDefault().post(new AlipaySignEvent(null));
                                    finish();
                                }
                            }, getSupportFragmentManager());
                }
            }
        }else if (url.equals("/pay/alipayWithHold.gg")) {//签约代扣
            if (object instanceof AlipayWithHoldResponse) {
                EventBus.getDefault().post(new AlipaySignEvent(gift));
                finish();
            }
        }


        return false;
    }

    @Override
    public boolean onFailure(String url, HttpException error) {
        return false;
    }

    @Override
    public boolean onLoading(String url, long total, long current, boolean isUploading) {
        return false;
    }

    /**
     * 调用支付宝帐号托管
     *
     * @param orderInfo 作为intent参数的完整url
     */
    public void alipayCollection(String orderInfo) {
        // An empty order string shows a failure toast and logs it, but unlike the missing-app case
        // it leaves the activity open.
        if (!TextUtils.isEmpty(orderInfo)) {
            if (isMobile_spExist()) {
                // The whole order string is parsed as a URI and opened with ACTION_VIEW, for the
                // Alipay app to handle.
                Intent intent = new Intent("android.intent.action.VIEW", Uri
                        .parse(orderInfo));
                startActivity(intent);
            } else {
                UIUtils.showToast("仅限支付宝用户购买，请您安装支付宝");
                finish();
            }
        } else {
            UIUtils.showToast("支付宝免密支付失败");
            LogUtil.i("xwt activity", ("url = " + orderInfo));
        }
    }

    /**
     * 检查是否有支付宝钱包
     *
     * @return 用户能否进行支付宝
     */
    public boolean isMobile_spExist() {
        // Walks every installed package and compares each name case-insensitively with the Alipay
        // wallet package; an empty list gives false.
        PackageManager manager = getPackageManager();

        List<PackageInfo> pkgList = manager.getInstalledPackages(0);
        for (int i = 0; i < pkgList.size(); i++) {
            PackageInfo pI = pkgList.get(i);
            if (pI.packageName.equalsIgnoreCase("com.eg.android.AlipayGphone"))
                return true;
        }
        return false;
    }
}
