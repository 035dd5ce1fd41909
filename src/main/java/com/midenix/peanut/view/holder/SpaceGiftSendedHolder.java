/*
 * Renders one entry in the list of gifts a user has sent. The entry has a sentence naming the
 * receiver and gift with the nickname highlighted, the gift picture, the receiver's avatar, and a
 * price label. initView finds the views and makes the avatar clickable. refreshView fills them
 * from the bound UserSendGiftView, and onClick opens the receiver's space using the item bound at
 * that moment.
 */
package com.midenix.peanut.view.holder;

import android.content.Intent;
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
import com.midenix.peanut.model.bean.UserSendGiftView;
import com.midenix.peanut.util.StringUtil;
import com.midenix.peanut.view.activityimpl.HerSpaceActivityCopyOf;

public class SpaceGiftSendedHolder extends BaseHolder<UserSendGiftView> implements View.OnClickListener {

    private boolean isSelf;

    private ImageView giftImage;
    private ImageView userIcon;
    private TextView contentText;
    private TextView payText;
    public SpaceGiftSendedHolder(boolean isSelf){
        this.isSelf = isSelf;
    }

    @Override
    protected View initView() {
        View view = UIUtils.inflate(R.layout.item_space_gift_sended);
        giftImage = (ImageView)view.findViewById(R.id.item_space_gift_drawee);
        userIcon = (ImageView) view.findViewById(R.id.item_space_gift_usericon);
        contentText = (TextView) view.findViewById(R.id.item_space_gift_text);
        payText = (TextView) view.findViewById(R.id.item_space_gift_pay);

        userIcon.setOnClickListener(this);
        return view;
    }

    @Override
    public void refreshView() {
        UserSendGiftView giftView = getData();
        String nick = giftView.getReceiveUserNickName();
        String giftName = giftView.getGiftName();
        // The sentence is the send string, a space, the nickname, a space and the gift name, so
        // the nickname begins right after the first space.
        String content = UIUtils.getString(R.string.send)+" "+nick+" "+giftName;
        SpannableStringBuilder spb = new SpannableStringBuilder(content);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#01c7d4"));
        // The fixed start offset 3 highlights exactly the nickname only when the send string is
        // two characters long; for a nickname of length 4 the span covers offsets 3 to 7.
        spb.setSpan(colorSpan, 3, nick.length() + 3,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentText.setText(spb);
        // Images load only for values StringUtil.isUrl accepts; otherwise the ImageView is not
        // touched by this method.
        if (StringUtil.isUrl(giftView.getGiftImg())) {
            PicassoUtil.loadRoundImg(giftView.getGiftImg(), giftImage, UIUtils.dip2px(68), UIUtils.dip2px(68), R.drawable.default_usericon, R.drawable.default_usericon);
        }
        if (StringUtil.isUrl(giftView.getReceiveUserIcon())) {
            PicassoUtil.loadAvatarImg(giftView.getReceiveUserIcon(), userIcon, UIUtils.dip2px(50), UIUtils.dip2px(50), R.drawable.default_usericon, R.drawable.default_usericon);
        }
        if(giftView.getPrice()==0){
            payText.setText("免费");
        }
        else {
            // The int cast drops any fractional part before the bean suffix is appended.
            payText.setText((int) giftView.getPrice() + "豆");
        }
    }

    @Override
    public void onClick(View v) {
        // Only the avatar has this listener, so the single case covers every click.
        switch(v.getId()){
            case R.id.item_space_gift_usericon:
                Intent intent = new Intent(UIUtils.getContext(),HerSpaceActivityCopyOf.class);
                // The receiver id is read at click time, so it follows whatever item is bound when
                // the tap happens.
                intent.putExtra("KEY_USERID",getData().getReceiveUserId());
                UIUtils.startActivity(intent);
                break;
        }
    }
}
