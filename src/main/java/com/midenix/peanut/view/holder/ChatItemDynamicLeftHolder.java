/*
 * Renders an incoming chat message that links to a dynamic post. It binds the sender avatar and
 * the time label through the base holder, then picks the preview layout from the extension's
 * dynamic type. Video and audio show the overlay with a type icon over the rounded preview, while
 * image shows only the preview. The question-and-answer type hides both, and a gift photo shows a
 * blurred preview. Tapping the container opens the gift photo screen for a locked gift photo and
 * the dynamic detail screen otherwise, and any exception thrown on the way becomes a failure
 * toast.
 */
package com.midenix.peanut.view.holder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.image.PicassoUtil;
import com.midenix.peanut.R;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.databinding.ItemMessageDynamicLeftBinding;
import com.midenix.peanut.model.bean.MessageBean;
import com.midenix.peanut.model.bean.MessageExt;
import com.midenix.peanut.util.Constants;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.util.StringUtil;
import com.midenix.peanut.view.activityimpl.DynamicDetailActivity;
import com.midenix.peanut.view.activityimpl.GiftPhotoActivity;

import java.io.File;
import java.util.ArrayList;

public class ChatItemDynamicLeftHolder extends ChatItemHolder {

    /**
     * These codes are compared with the extension's dynamic type string in refreshView and in the
     * click handler. A type that matches none of them changes no visibility, so the overlay, icon
     * and preview keep whatever the recycled view last showed.
     */
    public static final String ITEM_TYPE_VIDEO = "1";//视频
    public static final String ITEM_TYPE_IMAGE = "2";//图片
    public static final String ITEM_TYPE_AUDIO = "3";// 音频
    public static final String ITEM_TYPE_QA = "4";//问答
    public static final String ITEM_TYPE_GIFT_PHOTO = "8";//礼物照片



    /**
     * Assigned in initView; refreshView and the click listener read its views.
     */
    private ItemMessageDynamicLeftBinding binding;

    @Override
    protected View initView() {
        binding = (ItemMessageDynamicLeftBinding) this.inflate(R.layout.item_message_dynamic_left);
        return binding.getRoot();
    }

    /**
     * Launch context for the gift photo screen, and passed to the blurred image loaders.
     */
    private Activity activity;

    public ChatItemDynamicLeftHolder(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void refreshView() {
        // The extension is read without a null check here, so every message routed to this holder
        // must carry one.
        final MessageBean data = getData();
        final MessageExt ext = data.getExtObject();
        loadUserIcon(data, binding.chatListItemImage);//加载头像
        setTime(data, getPosition(), binding.chatListItemTime);
        //视频
        if (ITEM_TYPE_VIDEO.equals(ext.getDynamicType())) {
            binding.llAudioVideoOverlay.setVisibility(View.VISIBLE);
            binding.imgTypeIcon.setImageResource(R.drawable.icon_video);
            binding.imgLookPic.setVisibility(View.VISIBLE);
            setImage(binding.imgLookPic, ext.getPic());
        }
        //图片
        else if (ITEM_TYPE_IMAGE.equals(ext.getDynamicType())) {
            binding.llAudioVideoOverlay.setVisibility(View.GONE);
            binding.imgLookPic.setVisibility(View.VISIBLE);
            setImage(binding.imgLookPic, ext.getPic());

        }
        //音频
        else if (ITEM_TYPE_AUDIO.equals(ext.getDynamicType())) {
            binding.llAudioVideoOverlay.setVisibility(View.VISIBLE);
            binding.imgTypeIcon.setImageResource(R.drawable.icon_voice_d);
            binding.imgLookPic.setVisibility(View.VISIBLE);
            setImage(binding.imgLookPic, ext.getPic());

        }

        else if (ITEM_TYPE_QA.equals(ext.getDynamicType())) {
            binding.llAudioVideoOverlay.setVisibility(View.GONE);
            binding.imgLookPic.setVisibility(View.GONE);
        } else if (ITEM_TYPE_GIFT_PHOTO.equals(ext.getDynamicType())) {
            binding.llAudioVideoOverlay.setVisibility(View.GONE);
            binding.imgLookPic.setVisibility(View.VISIBLE);
            setImageBlur(binding.imgLookPic, ext.getPic());
        }
        // A new listener is set on every refresh and captures this refresh's data and ext, so a
        // recycled row opens the message it currently shows.
        binding.llWithDynamicContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    //礼物照片
                    if (ITEM_TYPE_GIFT_PHOTO.equals(ext.getDynamicType()) && ext.getLock() == Constants.LOCK_TYPE_LOCKED) {
                        // The list holds the single preview URL and travels as a Serializable
                        // under "images_list", with the sender id under "userview" and the dynamic
                        // id under "dynamic_id".
                        ArrayList<String> images = new ArrayList();
                        images.add(ext.getPic());
                        //取出对方的ID
                        String dynamicId = ext.getDynamicId();
                        String sendId = data.getSendId();
                        Intent albumIntent = new Intent(activity, GiftPhotoActivity.class);
                        Bundle albumBundle = new Bundle();
                        albumBundle.putSerializable("images_list", images);
                        albumIntent.putExtra("userview", sendId);
                        albumIntent.putExtra("dynamic_id", dynamicId);
                        albumIntent.putExtras(albumBundle);
                        // Request code 0 routes the result back to the hosting activity's
                        // onActivityResult.
                        activity.startActivityForResult(albumIntent, 0);
                    } else {
                        // Long.valueOf throws on a null or non-numeric dynamic id, and the catch
                        // below turns that, like any other exception here, into the failure toast.
                        // The last argument is 1 when the current user's sex is 0 and 0 for any
                        // other value.
                        IntentUtils.startDynamicDetailWithFrom(UIUtils.getContext(),
                                Long.valueOf(ext.getDynamicId()), DynamicDetailActivity.FROM_MSG_DYNAMIC,
                                ext.getUserId(),data.getAvatar(),
                                MyApplication.getInstance().getUserView().getSex() == 0 ? 1 : 0);
                    }
                } catch (Exception e) {
                    UIUtils.showToast("获取动态失败");
                }

            }
        });
    }

    /**
     * 加载图片
     *
     * @param imageView
     * @param imgPath
     */
    protected void setImage(ImageView imageView, String imgPath) {
        // A URL is loaded from the network, any other non-empty string is treated as a local file
        // path, and null or empty shows the default picture directly. Both loads target a 150 dp
        // square with corner value 21 and use the default picture as placeholder and error image.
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

    /**
     * 加载模糊图片
     *
     * @param imageView
     * @param imgPath
     */
    protected void setImageBlur(ImageView imageView, String imgPath) {
        // Same three-way source choice and sizing as setImage, but through the blurred loaders,
        // which also receive the activity.
        if (StringUtil.isUrl(imgPath)) {
            PicassoUtil.loadRoundCornerImgGauss(imgPath, imageView, UIUtils.dip2px(150), UIUtils.dip2px(150),
                    21, R.drawable.default_pic, R.drawable.default_pic, activity);

        } else if (!StringUtil.isEmpty(imgPath)) {
            PicassoUtil.loadRoundCornerImgGuass(new File(imgPath), imageView, UIUtils.dip2px(150), UIUtils.dip2px(150),
                    21, R.drawable.default_pic, R.drawable.default_pic, activity);
        } else {
            imageView.setImageResource(R.drawable.default_pic);
        }
    }
}
