package com.midenix.peanut.view.holder;

import android.graphics.drawable.AnimationDrawable;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.TimeSyncUtil;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.image.ImageLoader;
import com.dalmerel.ui.holder.BaseHolder;
import com.midenix.peanut.R;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.config.model.ConfigMessage_MessageType;
import com.midenix.peanut.databinding.Tab4MsgboxListItemBinding;
import com.midenix.peanut.model.bean.MessageInboxBean;
import com.midenix.peanut.model.bean.UserView;
import com.midenix.peanut.util.ChatUtils;
import com.midenix.peanut.util.GiftFolderMapUtil;
import com.midenix.peanut.util.SmileyParser;
import com.midenix.peanut.util.StategyUtils;
import com.midenix.peanut.util.StringUtil;
import com.midenix.peanut.util.TimeUtil;
import com.midenix.peanut.util.ToolsUtil;

/**
 * One inbox conversation row. Rows are reused, so refreshView resets each styled property before
 * setting it.
 */
public class MessageBoxHolder extends BaseHolder<MessageInboxBean> {
    private Tab4MsgboxListItemBinding binding;
    private AnimationDrawable iconAnimation;
    UserView userView;

    @Override
    protected View initView() {
        binding = (Tab4MsgboxListItemBinding) inflate(R.layout.tab4_msgbox_list_item);
        userView = MyApplication.getInstance().getUserView();
        return binding.getRoot();
    }

    public void setReadState(){
        MessageInboxBean messageInboxBean = getData();
        // A count of zero or less hides the badge. Counts from 1 to 99 show the number; larger
        // counts show "N", e.g. 120 shows "N".
        if (messageInboxBean.getUreadCount() <= 0) {
            binding.msgListUnreadMsgNum.setVisibility(View.GONE);
        } else {
            binding.msgListUnreadMsgNum.setVisibility(View.VISIBLE);
            binding.msgListUnreadMsgNum.setText((messageInboxBean.getUreadCount() <= 99) ? messageInboxBean.getUreadCount() + "" : "N");
        }
    }
    @Override
    public void refreshView() {
        MessageInboxBean messageInboxBean = getData();
        // Only the default branch sets both the time text and the nickname color. Type 1 sets only
        // the color, and type 2 sets only a fixed time text.
        switch (messageInboxBean.getConversationType()) {
            case 1:
                binding.msgListItemNickname.setTextColor(UIUtils.getColor(R.color.C17));
                break;
            case 2:
                binding.msgListItemTime.setText("每天有两次群发机会");
                break;
            default:
                binding.msgListItemTime.setText(TimeUtil.whatTime(messageInboxBean.getSendTime()));
                binding.msgListItemNickname.setTextColor(UIUtils.getColor(R.color.C3));
                break;
        }
        binding.msgListItemNickname.setText(messageInboxBean.getNickName());
        setReadState();

        final ConfigMessage_MessageType messageType = messageInboxBean.getMessageType();
        // The icon is reset to 9dp square on every bind. Cases 8, 9, 11 and 16 switch these same
        // params to WRAP_CONTENT, and a reused row would otherwise keep that size.
        ViewGroup.LayoutParams layoutParams = binding.msgListItemIconLike.getLayoutParams();
        layoutParams.height = UIUtils.dip2px(9);
        layoutParams.width = UIUtils.dip2px(9);
        binding.msgListItemIconLike.setLayoutParams(layoutParams);
        // Stops the animation from a previous bind, since the holder keeps only the latest
        // AnimationDrawable.
        if (iconAnimation != null) {
            iconAnimation.stop();
        }
        // The subtitle code picks the tag icon and text, and unknown codes hide both. Cases 7, 4
        // and 5 leave the tag text's visibility as it was.
        switch (messageInboxBean.getSubtitle()) {
            case 6:
                binding.msgListItemIconLike.setVisibility(View.VISIBLE);
                binding.msgListItemLikeText.setVisibility(View.VISIBLE);
                binding.msgListItemIconLike.setImageResource(R.drawable.letterlist_specialtag_heart);
                binding.msgListItemLikeText.setText("她在等待你的回复");
                binding.msgListItemLikeText.setTextColor(UIUtils.getColor(R.color.color_e2373d));
                break;
            case 7:
                binding.msgListItemIconLike.setVisibility(View.GONE);
                binding.msgListItemLikeText.setText("牵手嘉宾来信");
                binding.msgListItemLikeText.setTextColor(UIUtils.getColor(R.color.color_e2373d));
                break;
            case 8:
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                binding.msgListItemIconLike.setLayoutParams(layoutParams);
                binding.msgListItemIconLike.setVisibility(View.VISIBLE);
                binding.msgListItemLikeText.setVisibility(View.VISIBLE);
                binding.msgListItemIconLike.setImageResource(R.drawable.subtitle_meet);
                binding.msgListItemLikeText.setText("");
                break;
            case 9:
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                binding.msgListItemIconLike.setLayoutParams(layoutParams);
                binding.msgListItemIconLike.setVisibility(View.VISIBLE);
                binding.msgListItemLikeText.setVisibility(View.VISIBLE);
                binding.msgListItemIconLike.setImageResource(R.drawable.subtitle_secret);
                binding.msgListItemLikeText.setText("");
                break;
            case 11:
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                binding.msgListItemIconLike.setLayoutParams(layoutParams);
                binding.msgListItemIconLike.setVisibility(View.VISIBLE);
                binding.msgListItemLikeText.setVisibility(View.VISIBLE);
                binding.msgListItemIconLike.setImageResource(R.drawable.letter_label_data);
                binding.msgListItemLikeText.setText("");
                break;
            case 13: //最近访问
                binding.msgListItemIconLike.setVisibility(View.GONE);
                binding.msgListItemLikeText.setVisibility(View.VISIBLE);
                binding.msgListItemLikeText.setTextColor(UIUtils.getColor(R.color.color_e2373d));
                binding.msgListItemLikeText.setText("访问过你");
                break;
            case 4: //感兴趣的人
                binding.msgListItemIconLike.setVisibility(View.GONE);
                binding.msgListItemLikeText.setText("你感兴趣的人");
                binding.msgListItemLikeText.setTextColor(UIUtils.getColor(R.color.color_e2373d));
                break;
            case 5: //收到情书
                binding.msgListItemIconLike.setVisibility(View.GONE);
                binding.msgListItemLikeText.setText("你收到一封情书");
                binding.msgListItemLikeText.setTextColor(UIUtils.getColor(R.color.color_e2373d));
                break;
            case 2:
                binding.msgListItemIconLike.setVisibility(View.VISIBLE);
                binding.msgListItemLikeText.setVisibility(View.VISIBLE);
                binding.msgListItemLikeText.setText("有积分");
                binding.msgListItemLikeText.setTextColor(UIUtils.getColor(R.color.color_fba83d));
                binding.msgListItemIconLike.setImageResource(R.drawable.letterlist_specialtag_integral);
                break;
            case 1:
                binding.msgListItemIconLike.setVisibility(View.VISIBLE);
                binding.msgListItemLikeText.setVisibility(View.VISIBLE);
                binding.msgListItemIconLike.setImageResource(R.drawable.letterlist_specialtag_heart);
                binding.msgListItemLikeText.setText("她为你心动");
                binding.msgListItemLikeText.setTextColor(UIUtils.getColor(R.color.color_e2373d));
                break;
            case 16:
                // When poolMan() is false, this code hides the tag like an unknown subtitle.
                if (StategyUtils.poolMan()) {
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    binding.msgListItemIconLike.setLayoutParams(layoutParams);
                    binding.msgListItemIconLike.setVisibility(View.VISIBLE);
                    // The resource must be an animation-list drawable, or the cast throws. It is
                    // started only after being set on the view.
                    iconAnimation = (AnimationDrawable) UIUtils.getResources().getDrawable(R.drawable.tab4_subtitle);
                    binding.msgListItemIconLike.setImageDrawable(iconAnimation);
                    binding.msgListItemLikeText.setVisibility(View.VISIBLE);
                    binding.msgListItemLikeText.setTextColor(UIUtils.getColor(R.color.color_e2373d));
                    binding.msgListItemLikeText.setText("她在等待你的回复");
                    iconAnimation.start();
                } else {
                    binding.msgListItemIconLike.setVisibility(View.GONE);
                    binding.msgListItemLikeText.setVisibility(View.GONE);                    }
                break;
            default:
                binding.msgListItemIconLike.setVisibility(View.GONE);
                binding.msgListItemLikeText.setVisibility(View.GONE);
                break;
        }

        // The content view is reset to its defaults first, because the gift-folder branches change
        // its background, gravity, padding and color.
        binding.msgListItemContent.setTextColor(UIUtils.getColor(R.color.C1));
        binding.msgListItemContent.setPadding(0,0,0,0);
        binding.msgListItemContent.setGravity(Gravity.CENTER_VERTICAL);
        binding.msgListItemContent.setBackgroundResource(R.drawable.nothing);
        binding.styleIcon.setVisibility(View.GONE);
        // With an empty view style, the raw content is shown without smiley parsing.
        if (!StringUtils.isEmpty(messageType.getViewStyle())) {
            switch (messageType.getViewStyle()) {
                case "100":
                    setContentText(binding.msgListItemContent, messageInboxBean.getContent());
                    binding.styleIcon.setVisibility(View.GONE);
                    break;
                case "200":
                    binding.msgListItemContent.setTextColor(UIUtils.getColor(R.color.C1));
                    binding.msgListItemContent.setText(R.string.pic1);
                    break;
                case "201":
                    setContentText(binding.msgListItemContent, messageInboxBean.getContent());
                    binding.styleIcon.setVisibility(View.GONE);
                    break;
                case "300":
                    binding.msgListItemContent.setTextColor(UIUtils.getColor(R.color.C1));
                    binding.msgListItemContent.setText(R.string.voice1);
                    break;
                case "400":
                    binding.msgListItemContent.setTextColor(UIUtils.getColor(R.color.C1));
                    binding.msgListItemContent.setText(R.string.video1);
                    break;
                case "600":
                    //礼物feeds
                    if (ChatUtils.isGiftHintMessage(messageInboxBean.getTypeId())){
                        setStyleIcon(R.drawable.letter_icon_gift);
                        setContentText(binding.msgListItemContent, "送来" + messageInboxBean.getContent());
                    } else if (ChatUtils.isGiftFolderSystemMessages(messageInboxBean.getTypeId())){
                        // The type id must be numeric, or parseInt throws. The looked-up
                        // description is used unless the type id matches a case below.
                        String content = GiftFolderMapUtil.getGiftDescById(Integer.parseInt(messageInboxBean.getTypeId()));
                        switch (messageInboxBean.getTypeId()){
                            case "60804":
                            case "60904":
                                // Keeps the text up to the first "元" and adds the marker back,
                                // e.g. "充值10元成功" becomes "充值10元". Without a "元", the whole content
                                // gets "元" appended.
                                content = messageInboxBean.getContent().split("元")[0] + "元";
                                break;
                            case "60507":
                            case "60407":
                                content = messageInboxBean.getContent().split("。")[0] + "。";
                                break;
                            case "60605":
                            case "60705":
                                content = messageInboxBean.getContent();
                                break;
                        }
                        // A null or empty description falls back to the full content.
                        if (content != null && !content.equals("")){
                            setContentText(binding.msgListItemContent, content);
                        } else {
                            setContentText(binding.msgListItemContent, messageInboxBean.getContent());
                        }
                        binding.msgListItemContent.setBackgroundResource(R.drawable.gift_remind_bg);
                        binding.msgListItemContent.setGravity(Gravity.CENTER);
                        binding.msgListItemContent.setTextColor(UIUtils.getColor(R.color.C3));
                        binding.msgListItemContent.setPadding(UIUtils.dip2px(10), UIUtils.dip2px(5), UIUtils.dip2px(10), UIUtils.dip2px(5));
                        binding.styleIcon.setVisibility(View.GONE);

                    } else {
                        if (StringUtils.isEmpty(messageInboxBean.getContent())) {
                            setContentText(binding.msgListItemContent, "");
                        } else {
                            // HTML is parsed only for non-empty content; empty content shows as
                            // blank.
                            setContentText(binding.msgListItemContent, Html.fromHtml(messageInboxBean.getContent()));
                        }
                        binding.styleIcon.setVisibility(View.GONE);

                    }
                    break;
                case "602":
                    if (ChatUtils.isGiftHintMessage(messageInboxBean.getTypeId())){
                        setStyleIcon(R.drawable.letter_icon_gift);
                        setContentText(binding.msgListItemContent, "送来" + messageInboxBean.getContent());
                    } else if (ChatUtils.isGiftFolderSystemMessages(messageInboxBean.getTypeId())){
                        String content = GiftFolderMapUtil.getGiftDescById(Integer.parseInt(messageInboxBean.getTypeId()));
                        switch (messageInboxBean.getTypeId()){
                            case "60804":
                            case "60904":
                                // Same trimming as the 600 style, but cut at the first "积分"
                                // instead of "元".
                                content = messageInboxBean.getContent().split("积分")[0] + "积分";
                                break;
                            case "60507":
                            case "60407":
                                content = messageInboxBean.getContent().split("。")[0] + "。";
                                break;
                            case "60605":
                            case "60705":
                                content = messageInboxBean.getContent();
                                break;
                        }
                        if (content != null && !content.equals("")){
                            setContentText(binding.msgListItemContent, content);
                        } else {
                            setContentText(binding.msgListItemContent, messageInboxBean.getContent());
                        }
                        binding.msgListItemContent.setBackgroundResource(R.drawable.gift_remind_bg);
                        binding.msgListItemContent.setGravity(Gravity.CENTER);
                        binding.msgListItemContent.setTextColor(UIUtils.getColor(R.color.C3));
                        binding.msgListItemContent.setPadding(UIUtils.dip2px(10), UIUtils.dip2px(5), UIUtils.dip2px(10), UIUtils.dip2px(5));
                    } else {
                        setContentText(binding.msgListItemContent, Html.fromHtml(messageInboxBean.getContent()));
                    }
                    binding.styleIcon.setVisibility(View.GONE);
                    break;
                case "900": {
                    String boxText = "";
                    // boxText is empty here, so the text is always the content. setText also skips
                    // smiley parsing.
                    String text = StringUtil.isEmpty(boxText) ? messageInboxBean.getContent() : boxText;
                    setStyleIcon(R.drawable.letter_icon_gift);
                    binding.msgListItemContent.setText(text);
                    break;
                }
                case "901": {
                    // 分享红包
                    String boxText = "分享红包";
                    // boxText is a non-empty literal, so the row always shows "分享红包".
                    String text = StringUtil.isEmpty(boxText) ? messageInboxBean.getContent() : boxText;
                    setStyleIcon(R.drawable.letter_icon_money);
                    setContentText(binding.msgListItemContent, text);
                    break;
                }
                default:
                    setContentText(binding.msgListItemContent, messageInboxBean.getContent());
                    binding.styleIcon.setVisibility(View.GONE);
                    break;
            }
        } else {
            binding.msgListItemContent.setText(messageInboxBean.getContent());
        }

        //Vip图标
        if (messageInboxBean.getVipLevel() > 0) {
            long currentServerTime = TimeSyncUtil.currentServerTime();
            // The VIP icon shows only when the level is above 0 and the expiry is still after
            // current server time. A diff of exactly 0 counts as expired. INVISIBLE keeps the
            // icon's space in the layout.
            long diff = messageInboxBean.getExpireTime() - currentServerTime;
            if (diff > 0) {
                binding.userIconVip.setVisibility(View.VISIBLE);
            } else {
                binding.userIconVip.setVisibility(View.INVISIBLE);
            }
        } else {
            binding.userIconVip.setVisibility(View.INVISIBLE);
        }
        // This badge shows only for rows with no VIP level, so any VIP level hides it, even one
        // that has expired.
        if (ToolsUtil.isAorB() && messageInboxBean.getAlipaySign() > 0 && messageInboxBean.getVipLevel() <=0) {
            binding.userIconAlipay.setVisibility(View.VISIBLE);
        } else {
            binding.userIconAlipay.setVisibility(View.INVISIBLE);
        }

        ImageLoader.loadCircle(binding.msgListItemIcon, messageInboxBean.getReceiveIcon(), R.drawable.default_pic, true);
        // The online dot needs status 1, isAorB() true, and isMan() false.
        if (messageInboxBean.getOnLineStatus() == 1 && ToolsUtil.isAorB() && !ToolsUtil.isMan()) {
            binding.onlineStatus.setVisibility(View.VISIBLE);
        } else {
            binding.onlineStatus.setVisibility(View.INVISIBLE);
        }
    }
    /**
     * Also recolors the content to C14, so later color changes on the content would override it.
     */
    private void setStyleIcon(int resId) {
        binding.styleIcon.setVisibility(View.VISIBLE);
        binding.styleIcon.setImageResource(resId);
        binding.msgListItemContent.setTextColor(UIUtils.getColor(R.color.C14));
    }

    /**
     * A null view is ignored, and null text clears the view. Other text gets smiley spans added
     * before display.
     */
    protected void setContentText(TextView voiceTextView, CharSequence charSequence) {
        if (voiceTextView != null) {
            if (charSequence == null) {
                voiceTextView.setText("");
            } else {
                SmileyParser parser = SmileyParser.getInstance(UIUtils.getContext());
                charSequence = parser.addSmileySpansWithoutScal(charSequence, true);
                voiceTextView.setText(charSequence);
            }
        }
    }

}
