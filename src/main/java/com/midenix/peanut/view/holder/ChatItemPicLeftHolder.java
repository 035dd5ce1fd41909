/*
 * Binds a received picture row. refreshView loads the picture, avatar and time label, and a tap
 * listener set once in initView opens the image browser for the bound message's URL. It overrides
 * the base setImage to pass a corner value of 21 to the loaders, the same as the dynamic holder.
 */
package com.midenix.peanut.view.holder;

import android.view.View;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.image.PicassoUtil;
import com.midenix.peanut.R;
import com.midenix.peanut.databinding.ItemMsgImageRecvBinding;
import com.midenix.peanut.model.bean.ImageView;
import com.midenix.peanut.model.bean.MessageBean;
import com.midenix.peanut.model.bean.MessageExt;
import com.midenix.peanut.util.StringUtil;
import com.midenix.peanut.util.ToolsUtil;

import java.io.File;
import java.util.ArrayList;

public class ChatItemPicLeftHolder extends ChatItemHolder {

    private ItemMsgImageRecvBinding binding;

    @Override
    protected View initView() {
        binding = (ItemMsgImageRecvBinding) this.inflate(R.layout.item_msg_image_recv);
        // Reads the message bound at tap time; a missing extension or an empty URL does nothing.
        binding.chatImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MessageBean data = getData();
                MessageExt ext = data.getExtObject();
                if (ext != null) {
                    String url = ext.getUrl();
                    if (!StringUtil.isEmpty(url)) {
                        // The list holds ImageView model beans, not widgets. Its single entry
                        // carries the URL as the big photo URL and is passed to the browser with
                        // "none".
                        ArrayList<ImageView> images = new ArrayList<>();
                        ImageView image = new ImageView();
                        image.setBigPhotoUrl(url);
                        images.add(image);
                        ToolsUtil.startBrowseActivity(images, "none");
                    }
                }
            }
        });
        return binding.getRoot();
    }

    @Override
    public void refreshView() {
        MessageBean data = getData();
        setImage(binding.chatImg, data);
        loadUserIcon(data, binding.chatListItemImage);//加载头像
        setTime(data, getPosition(), binding.chatListItemTime);
    }

    @Override
    protected void setImage(android.widget.ImageView imageView, MessageBean data) {
        String imgPath = null;
        if (data.getExtObject() != null) {
            imgPath = data.getExtObject().getUrl();
        }
        // Same source choice as the base version: a URL loads from the network, any other
        // non-empty string loads as a local file, and null or empty shows the default picture.
        if (StringUtil.isUrl(imgPath)) {
            PicassoUtil.loadRoundCornerImg(imgPath, imageView, UIUtils.dip2px(150), UIUtils.dip2px(150),
                    21, R.drawable.default_pic, R.drawable.default_pic);
        } else if (!StringUtil.isEmpty(imgPath)) {
            PicassoUtil.loadRoundCornerImg(new File(imgPath), imageView, UIUtils.dip2px(150), UIUtils.dip2px(150),
                    21, R.drawable.default_pic, R.drawable.default_pic);
        } else {
            imageView.setImageResource(R.drawable.default_pic);
        }
    }
}
