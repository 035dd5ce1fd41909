/*
 * Shows one received gift: a line with the sender's name coloured inside it, the gift image, the
 * sender's avatar and the gift's price. Tapping the avatar opens the sender's space page through
 * the click handler registered once in initView.
 */
package com.midenix.peanut.view.holder;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.image.PicassoUtil;
import com.dalmerel.ui.holder.BaseHolder;
import com.midenix.peanut.R;
import com.midenix.peanut.model.bean.UserReceiveGiftView;
import com.midenix.peanut.util.StringUtil;
import com.midenix.peanut.util.ToolsUtil;

public class SpaceReceiveGiftHolder extends BaseHolder<UserReceiveGiftView> implements View.OnClickListener {


    private ImageView giftImage;
    private ImageView userIconView;
    private TextView giftText;
    private TextView payText;
    private  boolean mine;

    public SpaceReceiveGiftHolder(boolean mine) {
        this.mine = mine;
    }
    @Override
    protected View initView() {
        View view = UIUtils.inflate(R.layout.item_space_gift_received);
        giftImage = (ImageView) view.findViewById(R.id.item_space_gift_drawee);
        userIconView = (ImageView) view.findViewById(R.id.item_space_gift_usericon);
        giftText = (TextView) view.findViewById(R.id.item_space_gift_text);
        payText = (TextView) view.findViewById(R.id.item_space_gift_pay);

        userIconView.setOnClickListener(this);
        return view;
    }

    @Override
    public void refreshView() {
        UserReceiveGiftView data = getData();
        CharSequence userName = data.getSendUserNickName();
        String giftName = data.getGiftName();
        // The text is the received label, a space, the sender name, a space and the gift name, and
        // the colour span below depends on this layout.
        String result = UIUtils.getString(R.string.received) + " " + userName + " " + giftName;
        SpannableStringBuilder ss = new SpannableStringBuilder(result);
        // The span begins at index 3, which lands on the first character of the name when the
        // received label is two characters long, and it covers exactly userName.length()
        // characters.
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#01c7d4")), 3, 3 + userName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        giftText.setText(ss);
        String giftImg = data.getGiftImg();
        // Each image load is skipped when its URL is empty, so no load call is made for that view.
        if (!StringUtil.isEmpty(giftImg)) {
            PicassoUtil.loadRoundImg(giftImg, giftImage, UIUtils.dip2px(68), UIUtils.dip2px(68));
        }
        String userIcon = data.getSendUserIcon();
        if (!StringUtil.isEmpty(userIcon)) {
            PicassoUtil.loadAvatarImg(userIcon, userIconView, UIUtils.dip2px(50), UIUtils.dip2px(50), R.drawable.default_usericon, R.drawable.default_usericon);
        }
        // A zero price shows the free label; any other price is cast to int and shown followed by
        // 豆, so a price of 20 displays as 20豆.
        if (data.getPrice() == 0) {
            payText.setText("免费");
        } else {
            payText.setText("" + (int) data.getPrice() + "豆");
        }
    }

    @Override
    public void onClick(View v) {
        // Only the avatar registers this listener, so the id switch has a single case; the space
        // page opens for the sender id with 0, 0 and no activity.
        switch (v.getId()) {
            case R.id.item_space_gift_usericon:
                UserReceiveGiftView data = getData();
                ToolsUtil.startSpaceActivity(data.getSendUserId(), 0, 0, null);
                break;
        }
    }
}
