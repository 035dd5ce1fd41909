/*
 * Fills a system chat item about an upload or a posted dynamic. It sets the time and the title,
 * then picks a type icon and a preview image from the message's ext object, based on the view
 * style and the dynamic type. It also attaches a tap action. Tapping opens the sender's space for
 * view style 907, or the dynamic detail page for 908 or 909 when the dynamic type is 1, 2 or 3.
 * Any other combination gets no new listener. The Activity from the constructor is used only to
 * start the space screen.
 */
package com.midenix.peanut.view.holder;

import android.app.Activity;
import android.view.View;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.image.ImageLoader;
import com.midenix.peanut.R;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.config.model.ConfigMessage_MessageType;
import com.midenix.peanut.databinding.ChatItemUploadAvatarBinding;
import com.midenix.peanut.model.bean.MessageBean;
import com.midenix.peanut.model.bean.MessageExt;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.view.activityimpl.DynamicDetailActivity;

/**
 * 消息：上传头像成功消息
 */

public class ChatItemUploadAvatarHolder extends ChatItemHolder {

    private Activity activity;
    private ChatItemUploadAvatarBinding binding;

    public ChatItemUploadAvatarHolder(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected View initView() {
        binding = (ChatItemUploadAvatarBinding) inflate(R.layout.chat_item_upload_avatar);
        return binding.getRoot();
    }

    @Override
    public void refreshView() {
        MessageBean data = getData();
        if (data != null) {
            ConfigMessage_MessageType messageType = data.getMessageType();
            // MessageBean发送时间
            setTime(data, getPosition(), binding.chatListItemTime);
            // Cleared on each bind because the view is reused across messages, and the text is
            // never set again in this holder.
            binding.topicContent.setText("");
            //ext内部内容
            final MessageExt extObject = data.getExtObject();
            // A null message type or ext object makes a call in this block throw. The catch ends
            // the block early, and the listener code below then runs its own null checks.
            try {
                if ("908".equals(messageType.getViewStyle()) || "909".equals(messageType.getViewStyle())) {
                    // 908 uses a fixed title, while 909 uses the message content.
                    if ("908".equals(messageType.getViewStyle())) {   //发布成功
                        binding.title.setText("你刚刚上传了动态");
                    } else if ("909".equals(messageType.getViewStyle())) {
                        binding.title.setText(data.getContent());
                    }
                    // 动态类型:1视频, 2照片, 3语音, 默认文字
                    if ("1".equals(extObject.getDynamicType())) { //视频
                        binding.imgTypeIcon.setImageResource(R.drawable.icon_video);
                        binding.videoFisrtFrame.setVisibility(View.VISIBLE);
                        ImageLoader.loadRound(binding.videoFisrtFrame, extObject.getPic(), 21);
                    } else if ("2".equals(extObject.getDynamicType())) { //照片
                        binding.imgTypeIcon.setVisibility(View.GONE);
                        binding.videoFisrtFrame.setVisibility(View.VISIBLE);
                        ImageLoader.loadRound(binding.videoFisrtFrame, extObject.getPic(), 21);
                    } else if ("3".equals(extObject.getDynamicType())) { //语音
                        binding.imgTypeIcon.setImageResource(R.drawable.icon_voice_d);
                        binding.videoFisrtFrame.setVisibility(View.VISIBLE);
                        ImageLoader.load(binding.videoFisrtFrame, extObject.getPic(), 21);
                    } else if ("4".equals(extObject.getDynamicType())) {
                        binding.imgTypeIcon.setVisibility(View.GONE);
                        binding.videoFisrtFrame.setVisibility(View.VISIBLE);
                        ImageLoader.load(binding.videoFisrtFrame, extObject.getPic(), 21);
                    } else {
                        binding.imgTypeIcon.setVisibility(View.GONE);
                        binding.videoFisrtFrame.setVisibility(View.VISIBLE);
                        ImageLoader.load(binding.videoFisrtFrame, extObject.getPic(), 21);
                    }
                } else {
                    // Any view style other than 908 and 909 shows the content as the title, hides
                    // the icon and loads a rounded preview.
                    binding.title.setText(data.getContent());
                    binding.imgTypeIcon.setVisibility(View.GONE);
                    binding.videoFisrtFrame.setVisibility(View.VISIBLE);
                    ImageLoader.loadRound(binding.videoFisrtFrame, extObject.getPic(), 21);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // 传递View用户进入空间
            if (messageType != null && "907".equals(messageType.getViewStyle())) {
                binding.playLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the sender id, the fixed values 100 and 4, and the Activity given
                        // to the constructor.
                        ToolsUtil.startSpaceActivity(data.getSendId(), 100, 4, activity);
                    }
                });
            } else if (messageType != null && ("908".equals(messageType.getViewStyle()) || "909".equals(messageType.getViewStyle()))
                    && extObject != null && ("1".equals(extObject.getDynamicType()) || "2".equals(extObject.getDynamicType()) || "3".equals(extObject.getDynamicType()))) {
                binding.playLayout.setOnClickListener(new View.OnClickListener() {  //----用来打开动态详情
                    @Override
                    public void onClick(View v) {
                        try {
                            // The bound data is read again at tap time. A dynamic id that
                            // Long.valueOf cannot parse, or a null anywhere along the chain, ends
                            // in the failure toast. The last argument is 1 when the current user's
                            // sex is 0, and 0 otherwise.
                            IntentUtils.startDynamicDetailWithFrom(UIUtils.getContext(),
                                    Long.valueOf(getData().getExtObject().getDynamicId()),                  //动态GUID
                                    DynamicDetailActivity.FROM_MSG_DYNAMIC,         //动态来源：消息中的动态
                                    getData().getExtObject().getUserId(),      //动态用户ID
                                    getData().getAvatar(),          //动态用户头像
                                    (MyApplication.getInstance().getUserView().getSex() == 0 ? 1 : 0));
                        } catch (Exception e) {
                            UIUtils.showToast("获取动态失败");
                        }
                    }
                });
            }
        }
    }
}
