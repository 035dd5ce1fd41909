/*
 * Binds a message whose ext JSON describes a date post (owner, time, description, tags, media)
 * into a card. beautifulDate.type chooses the preview and badge: 0 shows no image, 1 shows the
 * first image, 2 shows a voice background, 3 shows a video first frame. A click on the image
 * switches on the same type: it opens an image browser with every url, plays the voice through
 * PlayViewHelper with the MediaPlayUtils passed in, or starts full-screen video. The ext is parsed
 * once for display and again for the listener. Exceptions are caught and printed.
 */
package com.midenix.peanut.date.msgholder;

import android.view.View;

import com.dalmerel.common.utils.MediaPlayUtils;
import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.image.ImageLoader;
import com.dalmerel.net.image.PicassoUtil;
import com.google.gson.Gson;
import com.midenix.peanut.R;
import com.midenix.peanut.databinding.DateChatmsgRichmediaItemBinding;
import com.midenix.peanut.model.bean.ImageView;
import com.midenix.peanut.model.bean.MessageBean;
import com.midenix.peanut.model.bean.RichMediaExt;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.util.PlayViewHelper;
import com.midenix.peanut.util.TimeUtil;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.view.holder.ChatItemHolder;

import java.util.ArrayList;

/**
 * 丰富类型消息
 */

public class DateChatRichMediaHolder extends ChatItemHolder {

    DateChatmsgRichmediaItemBinding binding;

    /**
     * The player comes from the creator and is shared with PlayViewHelper, and playClickListener
     * stops it.
     */
    public DateChatRichMediaHolder(MediaPlayUtils mediaPlayUtils) {
        this.mediaPlayUtils = mediaPlayUtils;
    }

    @Override
    protected View initView() {
        binding = (DateChatmsgRichmediaItemBinding) inflate(R.layout.date_chatmsg_richmedia_item);
        return binding.getRoot();
    }

    @Override
    public void refreshView() {
        try {
            MessageBean currentMessage = getData();
            // Null only when the message is null; malformed JSON throws and ends the bind through
            // the catch below.
            RichMediaExt ext = parseRichMediaExt(currentMessage);
            if (ext != null) {
                //头像
                ImageLoader.loadCircle(binding.itemIcon, ext.beautifulDateOwner.icon);
                //昵称
                binding.itemNick.setText(ext.beautifulDateOwner.nickName);
                //时间
                binding.itemTime.setText(TimeUtil.getFormatDate(ext.beautifulDate.createTime));
                //描述
                binding.itemContent.setText(ext.beautifulDate.description);
                //约会类型
                binding.itemTag1.setText(ext.beautifulDate.dateType);
                binding.itemTag2.setText(ext.beautifulDate.dateType);
                binding.itemTag3.setText(ext.beautifulDate.fens);
                // Stays null for type 0 and for any value outside 0–3, so no image is loaded in
                // those cases.
                String picUrl = null;
                // A type outside 0–3 matches no case, so both image views keep the visibility a
                // previous bind gave them.
                switch (ext.beautifulDate.type) {
                    case 0:
                        //无图
                        binding.itemImage.setVisibility(View.INVISIBLE);
                        binding.itemImageTag.setVisibility(View.INVISIBLE);
                        break;
                    case 1:
                        //1张或者多张图片
                        binding.itemImage.setVisibility(View.VISIBLE);
                        //显示多图标识
                        if (ext.beautifulDate.media.imgs.size() > 1) {
                            binding.itemImageTag.setVisibility(View.VISIBLE);
                            binding.itemImageTag.setBackgroundResource(R.drawable.state_icon_pictures);
                        } else {
                            binding.itemImageTag.setVisibility(View.INVISIBLE);
                        }
                        // The first url is the preview. An empty list throws, and the catch at the
                        // end of refreshView ends the bind there.
                        picUrl = ext.beautifulDate.media.imgs.get(0);
                        break;
                    case 2:
                        //语音
                        binding.itemImage.setVisibility(View.VISIBLE);
                        binding.itemImageTag.setVisibility(View.VISIBLE);
                        picUrl = ext.beautifulDate.media.bgImg;
                        binding.itemImageTag.setBackgroundResource(R.drawable.listen_voice_animation_1);
                        break;
                    case 3:
                        //视频
                        binding.itemImage.setVisibility(View.VISIBLE);
                        binding.itemImageTag.setVisibility(View.VISIBLE);
                        picUrl = ext.beautifulDate.media.firstFramePath;
                        binding.itemImageTag.setBackgroundResource(R.drawable.state_icon_vedio);
                        break;
                }
                if (!StringUtils.isEmpty(picUrl)) {
                    // Loaded at 150dp square with corner radius 0, using default_pic both while
                    // loading and on error.
                    PicassoUtil.loadRoundCornerImg(picUrl, binding.itemImage, UIUtils.dip2px(150), UIUtils.dip2px(150), 0, R.drawable.default_pic, R.drawable.default_pic);
                }
            }
            // Parsed again into a final local so the anonymous listener can capture it.
            final RichMediaExt ext1 = parseRichMediaExt(currentMessage);
            binding.itemImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (ext1.beautifulDate.type) {
                        case 0:
                            //无图
                            break;
                        case 1:
                            //1张或者多张图片
                            ArrayList<ImageView> alIntent = new ArrayList<ImageView>();
                            // Each url is wrapped in the model ImageView bean, not the Android
                            // view, for the browse activity.
                            for (String img : ext1.beautifulDate.media.imgs) {
                                ImageView view = new ImageView();
                                view.setBigPhotoUrl(img);
                                alIntent.add(view);
                            }
                            ToolsUtil.startBrowseActivity(alIntent, "space");
                            break;
                        case 2:
                            //语音
                            PlayViewHelper.setPlayView(binding.itemImage, binding.itemImageTag, ext1.beautifulDate.media.url,
                                    R.drawable.listen_voice_animation_1, R.drawable.lover_listen_3, mediaPlayUtils, playClickListener);
                            break;
                        case 3:
                            //视频
                            IntentUtils.playVideoFullScreen(UIUtils.getContext(), ext1.beautifulDate.media.firstFramePath, ext1.beautifulDate.media.url);
                            break;
                    }
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Created on the first parse and reused for later ones.
     */
    private Gson gson;
    MediaPlayUtils mediaPlayUtils;
    /**
     * Stops any current playback when PlayViewHelper calls it, and returns false.
     */
    PlayViewHelper.PlayClickListener playClickListener = new PlayViewHelper.PlayClickListener() {
        @Override
        public boolean onClick(View v) {
            if (mediaPlayUtils != null) {
                mediaPlayUtils.stopPlay();
            }
            return false;
        }
    };

    /**
     * Returns null for a null message; Gson also returns null for a null ext string, and malformed
     * JSON throws to the caller.
     */
    private RichMediaExt parseRichMediaExt(MessageBean messageBean) {
        RichMediaExt ext = null;
        if(messageBean!=null){
            if (gson == null) {
                gson = new Gson();
            }
            ext = gson.fromJson(messageBean.getExt(), RichMediaExt.class);
        }
        return ext;
    }
}
