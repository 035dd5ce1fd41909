/*
 * Confirmation dialog for greeting another user either with a free hi or with a chosen gift.
 * onCreate fills name, price and image from the gift, or from the free hi when the gift is null,
 * and builds a SayHiPresenter; the OK button routes to sayHiNew or sayHiNewWithGift, and only a
 * true result dismisses the dialog and calls closeAll on the holder. The send methods check the
 * daily free-hi quota or the balance in sayHiHolder.beibi before showing a progress fragment and
 * handing the request to the presenter.
 */
package com.midenix.peanut.view.widget;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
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
import com.midenix.peanut.presenter.SayHiPresenter;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.SharePreferenceUtil;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.view.activityimpl.BaseActivity;
import com.midenix.peanut.view.holder.SayHiHolder;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 送一个，选定礼物打招呼
 */
public class SendoneGiftDialog extends Dialog {
    private EditText messageEdit;
    private Button cancelButton;
    private Button okButton;
    private TextView giftNameView;
    private TextView giftPriceView;
    private ImageView giftImageView;
    private Gift gift;
    private BaseActivity activity;
    private SayHiPresenter sayHiPresenter;
    private boolean isMaleUser = false;//当前用户是不是男，男打招呼方式不一样，要区分
    private SayHiHolder sayHiHolder;// 调这个查看余额
    private String userId;
    private int sayHiType;
    /**
     * When true, a gift send goes through sendGiftForPhoto with photoPath instead of
     * sayHiWithGift.
     */
    private boolean sendAsPhoto;
    private String photoPath;

    /**
     * Leaves sendAsPhoto false and photoPath null, so gift sends take the plain sayHiWithGift
     * path.
     */
    public SendoneGiftDialog(BaseActivity ct, Gift giftIn, SayHiHolder sh, String userId, int sayHiType) {
        super(ct, R.style.NobackDialog);
        this.activity = ct;
        this.gift = giftIn;
        this.sayHiHolder = sh;
        this.userId = userId;
        this.sayHiType = sayHiType;
    }

    public SendoneGiftDialog(BaseActivity ct, Gift giftIn, SayHiHolder sh, String userId, int sayHiType,boolean sendAsPhoto,String photoPath) {
        super(ct, R.style.NobackDialog);
        this.activity = ct;
        this.gift = giftIn;
        this.sayHiHolder = sh;
        this.userId = userId;
        this.sayHiType = sayHiType;
        this.sendAsPhoto = sendAsPhoto;
        this.photoPath = photoPath;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = LayoutInflater.from(getContext()).inflate(R.layout.send_one_gift, null);
        this.setContentView(root);

        // Sex code 1 marks the current user as male; this reads getUser_2, while sayHiNew reads
        // getUserView.
        if (MyApplication.getInstance().getUser_2().getSex() == 1) {
            isMaleUser = true;
        }
        sayHiPresenter = new SayHiPresenter(sayHiHolder, activity, isMaleUser, sayHiType);
        cancelButton = (Button) root.findViewById(R.id.cencle);
        okButton = (Button) root.findViewById(R.id.ok);
        giftNameView = (TextView) root.findViewById(R.id.gift_name);
        giftPriceView = (TextView) root.findViewById(R.id.gift_price);
        giftImageView = (ImageView) root.findViewById(R.id.gift_img);
        messageEdit = (EditText) root.findViewById(R.id.edit);
        messageEdit.setCursorVisible(false);

        if (gift == null) {//免费的hi
            giftNameView.setText("hi");
            giftPriceView.setText("免费");
            giftImageView.setImageResource(R.drawable.present_01hi);
            messageEdit.setVisibility(View.INVISIBLE);

        } else {
            giftNameView.setText(gift.getGiftName());
            // Type 5 gifts show an owned count instead of a price; the span runs from index 2 to
            // length - 1, covering only the digits between the two-character prefix and the
            // one-character suffix, e.g. a count of 12 colors both digits.
            if (gift.getType() == 5) {
                SpannableString ss = new SpannableString("拥有" + gift.getCount() + "个");
                ss.setSpan(new ForegroundColorSpan(Color.parseColor("#ff6138")), 2, ss.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                giftPriceView.setText(ss);
            } else {
                // VIP users see getVipPrice, others getPrice.
                if (ToolsUtil.isVip())
                    giftPriceView.setText(gift.getVipPrice() + "诚意金");
                else
                    giftPriceView.setText(gift.getPrice() + "诚意金");
            }
            ImageLoader.loadCircle(giftImageView, gift.getGiftImg());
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
                    // When the send is refused (quota reached or balance short) the dialog stays
                    // open beneath the toast or pay prompt.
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
        // Today's date as yyyy-MM-dd in the device's default time zone, compared against the
        // stored sayHiDate.
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String dateTime = sdf.format(date);
        String sayHiDate = SharePreferenceUtil.getString("sayHiDate", "");
        // A date that differs from the stored one, including the empty default, or a male user
        // skips the quota check entirely.
        if (!dateTime.equals(sayHiDate) || (MyApplication.getInstance().getUserView().getSex() == 1)) {
            DialogUtils.showProgressFragment("", activity.getSupportFragmentManager());
            // userId must parse as a long or parseLong throws.
            sayHiPresenter.sayHi(Long.parseLong(userId), 0);
            return true;
        } else {
            // sayHiTime is a stored count kept as a string; an empty value passes. Non-VIP users
            // are refused at 9 or more and VIP users at 19 or more, so a stored 9 blocks a non-VIP
            // user but not a VIP.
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
            sayHiPresenter.sayHi(Long.parseLong(userId), 0);
            return true;
        }
    }

    /**
     * 打招呼赠送礼物
     */
    public boolean sayHiNewWithGift() {
        String giftContent = messageEdit.getText().toString();
        // Gifts priced 0 skip the balance check; otherwise a balance below the price, e.g. beibi
        // 50 against a price of 80, opens the pay prompt and returns false.
        if ((gift.getPrice() != 0) && (sayHiHolder.beibi < gift.getPrice())) {
            sayHiHolder.showGoToPay();
            return false;
        } else {
            DialogUtils.showProgressFragment("", activity.getSupportFragmentManager());
            if(sendAsPhoto) {
                // getGuid is turned into a string and parsed back with parseInt, so it must fit in
                // an int.
                sayHiPresenter.sendGiftForPhoto(photoPath, Long.parseLong(userId), Integer.parseInt("" + gift.getGuid()), giftContent);
            }else{
                sayHiPresenter.sayHiWithGift(Long.parseLong(userId), Integer.parseInt("" + gift.getGuid()), giftContent);
            }
            return true;
        }
    }
}
