/*
 * Confirmation dialog for greeting a given user with a free hi or with one of that user's wish
 * gifts, headed with the user's nickname. onCreate fills the view from the gift, or from the free
 * hi when the gift is null, and the OK button calls sayHiNew or sayHiNewWithGift; a true result
 * dismisses the dialog and calls closeAll on the holder. The target id comes from
 * userView.getUserId, and the presenter is built with greeting type 0 and switched to type 2
 * before a gift send.
 */
package com.midenix.peanut.view.widget;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.image.ImageLoader;
import com.midenix.peanut.R;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.model.bean.Gift;
import com.midenix.peanut.model.bean.UserView;
import com.midenix.peanut.presenter.SayHiPresenter;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.SharePreferenceUtil;
import com.midenix.peanut.view.activityimpl.BaseActivity;
import com.midenix.peanut.view.holder.SayHiHolder;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 送一个，选定礼物打招呼
 */
public class SendoneHeartGiftDialog extends Dialog {
    private EditText messageEdit;
    private Button cancelButton;
    private Button okButton;
    private TextView giftNameView;
    private TextView giftPriceView;
    private ImageView giftImageView;
    private TextView whoGiftView;

    private Gift gift;
    private UserView userView;
    private BaseActivity activity;
    private SayHiPresenter sayHiPresenter;
    private boolean isMaleUser = false;//当前用户是不是男，男打招呼方式不一样，要区分
    private SayHiHolder sayHiHolder;// 调这个查看余额
    private int index;

    public SendoneHeartGiftDialog(BaseActivity ct, Gift giftIn, SayHiHolder sh, UserView usv, int index) {
        super(ct, R.style.NobackDialog);
        this.activity = ct;
        this.gift = giftIn;
        this.sayHiHolder = sh;
        this.userView = usv;
        this.index = index;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = LayoutInflater.from(getContext()).inflate(R.layout.send_one_heart_gift, null);
        this.setContentView(root);

        // Sex code 1 marks the current user as male for the presenter.
        if (MyApplication.getInstance().getUser_2().getSex() == 1) {
            isMaleUser = true;
        }
        sayHiPresenter = new SayHiPresenter(sayHiHolder, activity, isMaleUser, 0);
        whoGiftView = (TextView) root.findViewById(R.id.who_gift);
        cancelButton = (Button) root.findViewById(R.id.cencle);
        okButton = (Button) root.findViewById(R.id.ok);
        giftNameView = (TextView) root.findViewById(R.id.gift_name);
        giftPriceView = (TextView) root.findViewById(R.id.gift_price);
        giftImageView = (ImageView) root.findViewById(R.id.gift_img);
        messageEdit = (EditText) root.findViewById(R.id.edit);
        messageEdit.setCursorVisible(false);
        // userView must be non-null here, as the nickname is read without a check.
        whoGiftView.setText(userView.getNickName() + "的心愿礼物");
        if (gift == null) {//免费的hi
            giftNameView.setText("hi");
            giftPriceView.setText("免费");
            giftImageView.setImageResource(R.drawable.present_01hi);
            // GONE also removes the space the message box takes up, so the free-hi layout
            // collapses around it.
            messageEdit.setVisibility(View.GONE);

        } else {
            giftNameView.setText(gift.getGiftName());
            // Always shows the regular price, with no VIP price or owned-count variant.
            giftPriceView.setText(gift.getPrice() + "诚意金");
            // present_default is passed as the placeholder image for the circular load.
            ImageLoader.loadCircle(giftImageView, gift.getGiftImg(), R.drawable.present_default, true);
            messageEdit.setVisibility(View.VISIBLE);
        }
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (gift == null) {
                    boolean canRealese = sayHiNew();
                    if (canRealese) {
                        dismiss();
                        sayHiHolder.closeAll();
                    }
                } else {
                    boolean canRealese = sayHiNewWithGift();
                    if (canRealese) {
                        dismiss();
                        sayHiHolder.closeAll();
                    }
                }


            }
        });
    }

    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        super.setOnDismissListener(listener);
    }


    /**
     * hi
     */
    public boolean sayHiNew() {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String dateTime = sdf.format(date);
        String sayHiDate = SharePreferenceUtil.getString("sayHiDate", "");
        // A new day (or no stored date) or a male user sends without checking the quota.
        if (!dateTime.equals(sayHiDate) || (MyApplication.getInstance().getUserView().getSex() == 1)) {
            DialogUtils.showProgressFragment("", activity.getSupportFragmentManager());
            sayHiPresenter.sayHi(Long.parseLong(userView.getUserId()), 0);
            return true;
        } else {
            // Same limits as the free hi elsewhere: a stored count of 9 or more blocks non-VIP
            // users, 19 or more blocks VIP users, and an empty value passes.
            String time = SharePreferenceUtil.getString("sayHiTime", "");
            if (MyApplication.getInstance().getUserView().getVipLevel() == 0) {
                if (!time.equals("") && Integer.parseInt(time) >= 9) {
                    UIUtils.showToast("今日十次免费招呼已用完，试试用礼物招呼打动Ta吧！");
                    return false;
                }
            } else {
                if (!time.equals("") && Integer.parseInt(time) >= 19) {
                    UIUtils.showToast("今日十次免费招呼已用完，试试用礼物招呼打动Ta吧！");
                    return false;
                }
            }
            DialogUtils.showProgressFragment("", activity.getSupportFragmentManager());
            sayHiPresenter.sayHi(Long.parseLong(userView.getUserId()), 0);
            return true;
        }
    }

    /**
     * 打招呼赠送礼物
     */
    public boolean sayHiNewWithGift() {
        String giftContent = messageEdit.getText().toString();
        // There is no zero-price exemption here, so a gift priced 0 passes whenever beibi is 0 or
        // more.
        if (sayHiHolder.beibi < gift.getPrice()) {
            sayHiHolder.showGoToPay();
            return false;
        } else {
            DialogUtils.showProgressFragment("", activity.getSupportFragmentManager());
            // The presenter keeps type 2 after this call, so any later send from this dialog also
            // uses it.
            sayHiPresenter.setType(2);
            sayHiPresenter.sayHiWithGift(Long.parseLong(userView.getUserId()), Integer.parseInt("" + gift.getGuid()), giftContent);
            return true;
        }
    }
}
