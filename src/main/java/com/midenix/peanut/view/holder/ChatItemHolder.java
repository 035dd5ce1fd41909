/*
 * Base class for chat list row holders that bind a MessageBean to views. Subclasses inflate their
 * layout in initView and call these helpers from refreshView. The helpers cover avatar loading
 * with a profile tap, time labels that depend on the previous message in the adapter, scaled video
 * thumbnails, rounded images, gift details, voice playback and emoji text. Each helper that reads
 * the message's extension object checks it for null first.
 */
package com.midenix.peanut.view.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmerel.common.utils.LogUtil;
import com.dalmerel.common.utils.MediaPlayUtils;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.image.ImageLoader;
import com.dalmerel.net.image.PicassoUtil;
import com.dalmerel.ui.holder.BaseHolder;
import com.midenix.peanut.R;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.dao.MessageDao;
import com.midenix.peanut.dao.RelationDao;
import com.midenix.peanut.model.bean.MessageBean;
import com.midenix.peanut.model.bean.MessageExt;
import com.midenix.peanut.model.bean.RelationBean;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.util.PlayViewHelper;
import com.midenix.peanut.util.SmileyParser;
import com.midenix.peanut.util.StringUtil;
import com.midenix.peanut.util.TimeUtil;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.util.UmsAgentManager;
import com.midenix.peanut.view.widget.GifView;

import java.io.File;

abstract public class ChatItemHolder extends BaseHolder<MessageBean> {

    /**
     * 设置视频
     *
     * @param imageView
     * @param data
     */
    protected void setVideoView(ImageView imageView, final MessageBean data) {
        final MessageExt ext = data.getExtObject();
        if (ext == null) {
            LogUtil.e(TAG, "setVideoView: by ext object NULL!!!!");
            return;
        }
        // Fits the thumbnail into a 180 dp box. Missing or equal dimensions give a 180 dp square;
        // otherwise the longer side becomes 180 dp and the shorter side is scaled by the same
        // ratio.
        int size = UIUtils.dip2px(180);
        if (ext.getWidth() == 0 || ext.getHeight() == 0 || ext.getHeight() == ext.getWidth()) {
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            layoutParams.height = size;
            layoutParams.width = size;
            imageView.setLayoutParams(layoutParams);
        } else {
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            if (ext.getHeight() > ext.getWidth()) {
                layoutParams.height = size;
                // Example with size 540 px: a 720x1280 video gets height 540 and width 720 / (1280
                // / 540.0) = 303.75, truncated to 303. The float multiply keeps the inner division
                // from being an integer division.
                layoutParams.width = (int) (ext.getWidth() / (ext.getHeight() / (size * 1.0f)));
            } else {
                layoutParams.width = size;
                // Example with size 540 px: a 1920x1080 video gets width 540 and height 1080 /
                // (1920 / 540.0) = 303.75, truncated to 303.
                layoutParams.height = (int) (ext.getHeight() / (ext.getWidth() / (size * 1.0f)));
            }
            imageView.setLayoutParams(layoutParams);
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UIUtils.showToast("全屏播放");
                IntentUtils.playVideoFullScreen(UIUtils.getContext(), ext.getThumbnail(), ext.getUrl());
                RelationBean relationBean = RelationDao.query(UIUtils.getContext(), data.getSendId());
                // The analytics call fires only when a stored relation with this sender exists and
                // its source equals 40; a null query result skips it.
                if (relationBean != null && relationBean.getSource() == 40) {
                    UmsAgentManager.playQAVideo("");
                }
            }
        });
        ImageLoader.load(imageView, ext.getThumbnail(), 3, 0, true);
    }

    /**
     * 设置内容文本
     *
     * @param textView
     * @param content
     */
    protected void setContentText(TextView textView, String content) {
        // A null view or empty content returns early and leaves the existing text untouched.
        if (textView == null || StringUtil.isEmpty(content)) {
            return;
        }
        textView.setText(SmileyParser.getInstance(UIUtils.getContext()).addSmileySpansWithoutScal(content, false));
    }

    /**
     * 加载用户头像
     *
     * @param data
     * @param userIcon
     */
    protected void loadUserIcon(final MessageBean data, ImageView userIcon) {
        // Own messages show the current user's icon, which is skipped when no user view is loaded.
        // Other senders show their avatar and open a page on tap.
        if (data.isCreateByMyself()) {
            if (MyApplication.getInstance().getUserView() != null) {
                ImageLoader.loadCircle(userIcon, MyApplication.getInstance().getUserView().getUserIcon());
            }
        } else {
            ImageLoader.loadCircle(userIcon, data.getAvatar());
            userIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sender id "-560" opens the fans list instead of that sender's space page.
                    if ("-560".equals(data.getSendId())) {
                        //跳转到我的粉丝
                        IntentUtils.toMyFans(UIUtils.getContext(), 0);
                    } else {
                        ToolsUtil.startSpaceActivity(data.getSendId(), 0, 4, null);
                    }
                }
            });
        }
    }

    /**
     * 设置红包描述
     *
     * @param hongBaoDesc
     * @param data
     */
    public void setHongBaoDesc(TextView hongBaoDesc, MessageBean data) {
        hongBaoDesc.setText(data.getContent());
    }

    /**
     * 设置消息图片
     *
     * @param imageView
     * @param data
     */
    protected void setImage(ImageView imageView, MessageBean data) {
        // A null extension leaves imgPath null and so falls to the default picture. Unlike the
        // subclass versions, these loader calls pass no corner value.
        String imgPath = null;
        if (data.getExtObject() != null) {
            imgPath = data.getExtObject().getUrl();
        }
        if (StringUtil.isUrl(imgPath)) {
            PicassoUtil.loadRoundCornerImg(imgPath, imageView, UIUtils.dip2px(150), UIUtils.dip2px(150),
                    R.drawable.default_pic, R.drawable.default_pic);
        } else if (!StringUtil.isEmpty(imgPath)) {
            PicassoUtil.loadRoundCornerImg(new File(imgPath), imageView, UIUtils.dip2px(150), UIUtils.dip2px(150),
                    R.drawable.default_pic, R.drawable.default_pic);
        } else {
            imageView.setImageResource(R.drawable.default_pic);
        }
    }

    /**
     * 设置消息表情
     *
     * @param gifView
     * @param data
     */
    protected void setGif(GifView gifView, MessageBean data) {
        String content = data.getContent();
        if (content != null) {
            Integer.parseInt(content);
        }
    }

    /**
     * 设置礼物信息
     *
     * @param chatImg
     * @param giftName
     * @param giftMoey
     * @param data
     */
    protected void setGift(ImageView chatImg, TextView giftName, TextView giftMoey, MessageBean data) {
        // The gift image is requested even when the URL stays null. Without an extension, the name
        // and price texts keep their previous values; with one, a price of 10 shows as "10诚意金".
        String giftPhotoUrl = null;
        if (data.getExtObject() != null) {
            giftPhotoUrl = data.getExtObject().getGiftUrl();
        }
        ImageLoader.load(chatImg, giftPhotoUrl);
        MessageExt ext = data.getExtObject();
        if (ext != null) {
            giftName.setText(ext.getGiftName());
            giftMoey.setText(ext.getGiftPrice() + "诚意金");
        }
    }

    /**
     * 设置语音信息
     *
     * @param duration
     * @param progressBarLayout
     * @param msgVoiceBackground
     * @param data
     * @param mediaPlayUtils
     */
    protected void setAudio(final TextView duration, final View progressBarLayout, final ImageView msgVoiceBackground, View playView, final MessageBean data, final MediaPlayUtils mediaPlayUtils) {
        // Without an extension, audioPath stays "" and the duration text keeps its previous value.
        String audioPath = "";
        final MessageExt ext = data.getExtObject();
        if (ext != null) {
            audioPath = ext.getUrl();
            duration.setText(String.valueOf(ext.getTime()));
        }
        PlayViewHelper.setPlayView(playView, msgVoiceBackground, audioPath, R.anim.voice_play_progress, R.drawable.voice_play_03, mediaPlayUtils, new PlayViewHelper.PlayClickListener() {
            @Override
            public boolean onClick(View v) {
                // A tap first stops any current playback. When a progress layout is given, it is
                // hidden and the message is marked send state 2, both on the bean and through
                // MessageDao by client and server message ids.
                if (mediaPlayUtils != null) {
                    mediaPlayUtils.stopPlay();
                }
                if (progressBarLayout != null) {
                    progressBarLayout.setVisibility(View.INVISIBLE);
                    data.setSendState(2);
                    //数据库更新数据
                    MessageDao.updateSendState(data.getClientMsgId(), data.getMsgId(), false);
                }

                return false;
            }
        });
    }

    /**
     * 设置时间
     *
     * @param data
     * @param position
     */
    protected void setTime(MessageBean data, int position, TextView timeView) {
        // The first row shows its time. Every later row shows it only when TimeUtil.isShowTime
        // accepts the gap from the previous message, and hides it otherwise.
        if (data == null) {
            return;
        }
        long time = data.getSendTime();
        if (position > 0) {
            // Position 3 compares with the send time of adapter item 2, so the adapter's list
            // order must match row positions and hold MessageBean items.
            long before = ((MessageBean) getAdapter().getData().get(position - 1)).getSendTime();
            if (TimeUtil.isShowTime(before, time)) {
                //与上一条间隔足够长时才显示时间
                if (timeView != null) {
                    timeView.setVisibility(View.VISIBLE);
                    timeView.setText(TimeUtil.getFormatDate(time));
                }
            } else {
                if (timeView != null) {
                    timeView.setVisibility(View.GONE);
                }
            }
        } else {
            if (timeView != null) {
                timeView.setVisibility(View.VISIBLE);
                timeView.setText(TimeUtil.getFormatDate(time));
            }
        }
    }


}
