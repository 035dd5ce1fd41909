/*
 * Shows an image message sent by the local user, with the sender avatar and the timestamp, and
 * opens the picture full size when tapped. initView inflates the binding and attaches the click
 * handler once. refreshView then binds each new message into the same views. Both the tap and the
 * image load take the picture location from the message's ext object, so a message without one
 * shows the default picture and ignores taps.
 */
package com.midenix.peanut.view.holder;

import android.view.View;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.image.PicassoUtil;
import com.midenix.peanut.R;
import com.midenix.peanut.databinding.ItemMsgImageSendBinding;
import com.midenix.peanut.model.bean.ImageView;
import com.midenix.peanut.model.bean.MessageBean;
import com.midenix.peanut.model.bean.MessageExt;
import com.midenix.peanut.util.StringUtil;
import com.midenix.peanut.util.ToolsUtil;

import java.io.File;
import java.util.ArrayList;

public class ChatItemPicRightHolder extends ChatItemHolder {
    private ItemMsgImageSendBinding binding;

    @Override
    protected View initView() {
        binding = (ItemMsgImageSendBinding) inflate(R.layout.item_msg_image_send);
        // The listener calls getData() when the tap happens rather than capturing a message, so it
        // always acts on the message the recycled holder is bound to at that moment.
        binding.chatImg.setOnClickListener(view -> {
            MessageExt messageExt = getData().getExtObject();
            if (messageExt != null) {
                String picUrl = messageExt.getUrl();
                if (!StringUtil.isEmpty(picUrl)) {
                    // The browse screen takes a list, so the single picture is wrapped as one
                    // entry whose large-photo URL is the message URL.
                    ArrayList<ImageView> images = new ArrayList<>();
                    ImageView imageView = new ImageView();
                    imageView.setBigPhotoUrl(picUrl);
                    images.add(imageView);
                    ToolsUtil.startBrowseActivity(images, "none");
                }
            }
        });
        return binding.getRoot();
    }

    @Override
    public void refreshView() {
        MessageBean messageBean = getData();
        setImage(binding.chatImg, messageBean);
        loadUserIcon(messageBean, binding.chatListItemImage);
        setTime(messageBean, getPosition(), binding.chatListItemTime);
    }

    @Override
    protected void setImage(android.widget.ImageView image, MessageBean messageBean) {
        String url = null;
        MessageExt messageExt = messageBean.getExtObject();
        if (messageExt != null) {
            url = messageExt.getUrl();
        }

        // a URL is loaded remotely, anything else is treated as a local file path
        if (StringUtil.isUrl(url)) {
            // Both load branches ask for a 150dp by 150dp rounded image with corner value 21,
            // using the default picture as both placeholder and error image.
            PicassoUtil.loadRoundCornerImg(url, image, UIUtils.dip2px(150), UIUtils.dip2px(150), 21, R.drawable.default_pic, R.drawable.default_pic);
        } else if (!StringUtil.isEmpty(url)) {
            PicassoUtil.loadRoundCornerImg(new File(url), image, UIUtils.dip2px(150), UIUtils.dip2px(150), 21, R.drawable.default_pic, R.drawable.default_pic);
        } else {
            // A null or empty location starts no load and only shows the default picture.
            image.setImageResource(R.drawable.default_pic);
        }
    }
}
