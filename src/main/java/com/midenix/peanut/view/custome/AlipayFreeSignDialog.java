/*
 * Dialog fragment that promotes a payment-agreement signup, with one of two styled messages chosen
 * by ToolsUtil.isZeroShowAlipaySign. Tapping confirm sets a flag and opens the pay screen through
 * IntentUtils. When the dialog resumes with that flag set, it notifies the listener, asks the
 * server for the user's sign status and dismisses itself. The fragment is also its own network
 * callback: onSuccess routes on the URL path, either opening the signing link from
 * /pay/alipaySign.gg in the Alipay app, or, for /space/getMyAlipaySign.gg, storing a status of 1
 * on the cached user and reloading user data. show and dismiss wrap the framework calls so they
 * still work after the host has saved its state.
 */
package com.midenix.peanut.view.custome;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.HttpException;
import com.dalmerel.net.NetWorkCallBack;
import com.midenix.peanut.R;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.model.response.AlipaySignResponse;
import com.midenix.peanut.model.response.GetMyAlipaySignResponse;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.presenter.LogInPresenter;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.util.LogUtil;
import com.midenix.peanut.util.ToolsUtil;

import java.util.HashMap;
import java.util.List;

/**
 * 自定义对话框
 */
@SuppressLint("ValidFragment")
public class AlipayFreeSignDialog extends DialogFragment implements View.OnClickListener, NetWorkCallBack {

    private ImageView closeButton;
    private TextView contentView;
    private Button confirmButton; // 确认
    private Button cancelButton; // 取消
    /**
     * Optional; every use of it is null-checked first.
     */
    private CommonDialogListener listener; // 监听
    /**
     * content, confirmText and cancelText are read only in onCreateView, so their setters must be
     * called before the dialog's view is created.
     */
    private String content; // 提示内容
    private String confirmText; // 确认Text
    private String cancelText; //取消Text
    private String userId; //用户userId
    /**
     * Set only by the confirm button, and read in onResume to detect the return from the pay
     * screen.
     */
    private boolean confirmed; //确认

    public static AlipayFreeSignDialog newInstance() {
        return new AlipayFreeSignDialog();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme 0 keeps the default dialog theme, while STYLE_NO_TITLE removes the title area.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }


    @Override
    public void onResume() {
        super.onResume();
        // On the first resume, when the dialog appears, confirmed is false and nothing happens;
        // after confirm opens the pay screen, returning to this activity resumes the fragment
        // again with the flag set.
        if (confirmed) {
            if (listener != null) {
                listener.onConfirm(this);
                // The status query is only sent when a listener is set; its reply reaches
                // onSuccess under the getMyAlipaySign path, which can be after this dialog has
                // already been dismissed.
                NetworkDataApi.getMyAlipaySign(new HashMap<String ,Object>(), this);
            }
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments are optional; without them userId stays null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            userId = bundle.getString("userId");
        }
        View view = inflater.inflate(R.layout.dialog_alipay_freesign, container, false);
        closeButton = (ImageView) view.findViewById(R.id.close);
        contentView = (TextView) view.findViewById(R.id.tv_dialog_content);
        cancelButton = (Button) view.findViewById(R.id.btn_cancel);
        confirmButton = (Button) view.findViewById(R.id.btn_confirm);
        closeButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        // Both branches below call setText on contentView again, so this text is replaced by the
        // styled message.
        if (!StringUtils.isEmpty(content) && contentView != null) {
            contentView.setText(Html.fromHtml(content));
        }
        if (!StringUtils.isEmpty(cancelText) && cancelButton != null) {
            cancelButton.setText(cancelText);
        }
        if (!StringUtils.isEmpty(confirmText) && confirmButton != null) {
            confirmButton.setText(confirmText);
        }
        // Each span range is found by indexOf on the same literal, with +1 on the end so that the
        // closing character is included; for example, the "1" through "元" span covers exactly two
        // characters.
        if (ToolsUtil.isZeroShowAlipaySign()) {
            SpannableString content = new SpannableString("超值兰博基尼，土豪的象征\n签约免费赠送\n马上解锁聊天");
            content.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.C14)),
                    "超值兰博基尼，土豪的象征\n签约免费赠送\n马上解锁聊天".indexOf("签"), ("超值兰博基尼，土豪的象征\n签约免费赠送\n马上解锁聊天".indexOf("送") + 1), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            contentView.setText(content);
        } else {
            SpannableString content = new SpannableString("超值法拉利，土豪的象征\n仅需1元\n马上解锁聊天");
            content.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.C14)),
                    "超值法拉利，土豪的象征\n仅需1元\n马上解锁聊天".indexOf("1"), ("超值法拉利，土豪的象征\n仅需1元\n马上解锁聊天".indexOf("元") + 1), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // AbsoluteSizeSpan(20, true) means 20 density-independent pixels, whereas the spans
            // using S4 pass a dimension that UIUtils.getDimens returns and that is treated as raw
            // pixels.
            content.setSpan(new AbsoluteSizeSpan(20, true),
                    "超值法拉利，土豪的象征\n仅需1元\n马上解锁聊天".indexOf("1"), ("超值法拉利，土豪的象征\n仅需1元\n马上解锁聊天".indexOf("元") + 1), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            content.setSpan(new AbsoluteSizeSpan(UIUtils.getDimens(R.dimen.S4)),
                    "超值法拉利，土豪的象征\n仅需1元\n马上解锁聊天".indexOf("仅"), ("超值法拉利，土豪的象征\n仅需1元\n马上解锁聊天".indexOf("需") + 1), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Using the string length as the end makes this span run through the last line.
            content.setSpan(new AbsoluteSizeSpan(UIUtils.getDimens(R.dimen.S4)),
                    "超值法拉利，土豪的象征\n仅需1元\n马上解锁聊天".indexOf("马"), ("超值法拉利，土豪的象征\n仅需1元\n马上解锁聊天".length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            contentView.setText(content);
        }
        // A transparent window background lets the inflated layout supply its own shape instead of
        // the default dialog frame.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return view;
    }

    public void show(FragmentManager manager) {
        // A normal show throws IllegalStateException once the host has saved its state; the
        // fallback removes any fragment already tagged "dialog" and adds this one with
        // commitAllowingStateLoss, so state loss is tolerated.
        try {
            show(manager, "dialog");
        } catch (IllegalStateException e) {
            e.printStackTrace();
            FragmentTransaction ft = manager.beginTransaction();
            Fragment prev = getFragmentManager().findFragmentByTag("dialog");
            if (prev != null) {
                ft.remove(prev);
            }

            ft.add(this, "dialog");
            ft.commitAllowingStateLoss();
            LogUtil.e("MyDialogFragment", "", e);
        }
    }

    @Override
    public void dismiss() {
        try {
            // Dismissing while allowing state loss avoids an exception after onSaveInstanceState;
            // a plain dismiss is the fallback.
            super.dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
            super.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                // Unlike cancel, closing does not notify the listener.
                dismiss();
                break;
            case R.id.btn_cancel:
                if (listener != null) {
                    listener.onCancel(this);
                }
                dismiss();
                break;
            case R.id.btn_confirm:
                //跳转到签约界面
                confirmed = true;
                // Request code 11 and a null extra are passed, and the user id comes from the
                // application's cached user rather than from the userId argument.
                IntentUtils.startPayVIPActivity(getActivity(), 11, null,
                        "" + MyApplication.getInstance().getUser_2().getUserId());
                break;
            default:
                break;
        }
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setBtnCancleText(String cancelText) {
        this.cancelText = cancelText;
    }

    public void setBtnConfirmText(String confirmText) {
        this.confirmText = confirmText;
    }

    public void setListener(CommonDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onStart(String urlPath) {
        return false;
    }

    @Override
    public boolean onSuccess(String urlPath, Object result) {
        // Paths are matched by exact string equality, so any other path falls through with no
        // effect.
        if (urlPath.equals("/pay/alipaySign.gg")) {
            if (result instanceof AlipaySignResponse) {
                AlipaySignResponse response = (AlipaySignResponse) result;
                if (!TextUtils.isEmpty(response.getResult())) {
                    alipayCollection(response.getResult());
                }
            }
        } else if (urlPath.equals("/space/getMyAlipaySign.gg")) {
            if (result instanceof GetMyAlipaySignResponse) {
                int alipaySign = ((GetMyAlipaySignResponse) result).getAlipaySign();
                // Only a value of 1 is written to the cached user view before the user data is
                // reloaded; any other value leaves it unchanged.
                if (alipaySign == 1) {
                    MyApplication.getInstance().getUserView().alipaySign = alipaySign;
                    LogInPresenter.loadUserDatas();
                }
            }
        }
        return false;
    }

    @Override
    public boolean onFailure(String urlPath, HttpException httpException) {
        return false;
    }

    @Override
    public boolean onLoading(String urlPath, long total, long current, boolean isUploading) {
        return false;
    }

    /**
     * 打开支付宝签约链接
     *
     * @param phoneNum 签约链接
     */
    public void alipayCollection(String phoneNum) {
        // A non-empty link is opened as an ACTION_VIEW URI only when the Alipay client is
        // installed; otherwise a toast is shown, the listener is told to cancel and the dialog is
        // dismissed. An empty link only shows a toast and logs.
        if (!TextUtils.isEmpty(phoneNum)) {
            boolean isMobile_spExist = isMobile_spExist();
            if (isMobile_spExist) {
                Uri uri = Uri.parse(phoneNum);//此版本是把整个链接当成默认uri的
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                //启动完ip跳转到吊起alipay的home
                startActivity(it);

            } else {
                UIUtils.showToast("仅限支付宝用户购买，请您安装支付宝");
                if (listener != null) {
                    listener.onCancel(this);
                }
                dismiss();
            }
        } else {
            UIUtils.showToast("支付宝免密支付失败");
            LogUtil.i("jdoe activity", "url = " + phoneNum);

        }
    }

    public boolean isMobile_spExist() {
        // Checks every installed package for the Alipay client's package name, ignoring case, and
        // returns false only after a full pass finds no match.
        PackageManager manager = UIUtils.getContext().getPackageManager();
        List<PackageInfo> infoList = manager.getInstalledPackages(0);
        for (int i = 0; i < infoList.size(); i++) {
            String packName = infoList.get(i).packageName;
            if (packName.equalsIgnoreCase("com.eg.android.AlipayGphone")) {
                return true;
            }
        }
        return false;
    }
}
