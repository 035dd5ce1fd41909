/*
 * Binds a chat message carrying a postcard to a row view. initView inflates the row and wires its
 * click, and refreshView reads the message's ext JSON to fill both the view and a shared
 * GroupMessageBean. The view style of the message type picks video, audio, photo or text-only
 * display, and setMediaVisible switches between the media block and the text-only view. Tapping
 * the row opens ReceiverPostcardActivity with that bean, so a click sends whatever the latest
 * refreshView wrote.
 */
package com.midenix.peanut.questions;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.image.ImageLoader;
import com.midenix.peanut.R;
import com.midenix.peanut.config.model.ConfigMessage_MessageType;
import com.midenix.peanut.model.bean.MessageBean;
import com.midenix.peanut.view.holder.ChatItemHolder;

/**
 * 邮箱
 */

public class ChatPostcardHolder extends ChatItemHolder {

    private RelativeLayout letterLayout;

    private RelativeLayout typeLayout;

    private ImageView typeImage;

    private ImageView typeFlag;

    private TextView messageText;

    private TextView onlyText;

    private MessageBean message;
    /**
     * Created once per holder in initView and overwritten field by field on each refreshView; a
     * field that a case does not set keeps its value from the previous message bound to this
     * holder.
     */
    GroupMessageBean groupMessage;


    @Override
    protected View initView() {
        View view = UIUtils.inflate(R.layout.chat_letter_video);
        typeLayout = (RelativeLayout)view.findViewById(R.id.mail_lover_type_layout);
        letterLayout = (RelativeLayout)view.findViewById(R.id.chat_letter_layout);
        typeImage = (ImageView)view.findViewById(R.id.mail_lover_type);
        typeFlag = (ImageView)view.findViewById(R.id.mail_lover_type_flag);
        messageText = (TextView)view.findViewById(R.id.mail_lover_text);
        onlyText = (TextView)view.findViewById(R.id.mail_lover_only_text);

        // The listener reads groupMessage when clicked, not when attached, so it carries the
        // message bound at that moment; is_reply is passed as false on this path.
        letterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UIUtils.getContext(), ReceiverPostcardActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("letterResponse",groupMessage);
                bundle.putBoolean("is_reply",false);
                intent.putExtras(bundle);
                UIUtils.startActivity(intent);
            }
        });
        groupMessage = new GroupMessageBean();
        return view;
    }

    @Override
    public void refreshView() {
        message = getData();
        ConfigMessage_MessageType messageType = message.getMessageType();
        // If parsing yields null, neither the row nor the bean is updated and the previous content
        // stays on screen.
        JSONObject jObj = JSON.parseObject(message.getExt());
        if(jObj != null){
            String text = jObj.getString("text");
            groupMessage.setDescription(text);
            groupMessage.setUserIcon(message.getAvatar());
            groupMessage.setNickName(message.getNickName());
            groupMessage.setFromUserId(Long.valueOf(message.getSendId()));
            // A null or empty text clears the caption so the row does not keep the earlier
            // message's text.
            if(!StringUtils.isEmpty(text)){
                messageText.setText(text);
            }else{
                messageText.setText("");
            }

            // Runs only when the type has a typeId; the branch is then chosen by viewStyle, and a
            // style other than 705 to 708 leaves visibility and the bean's type unchanged.
            if(!StringUtils.isEmpty(messageType.getTypeId())){
                switch (messageType.getViewStyle()){
                    // Video: thumbnail feeds the preview and firstFramePath, url feeds filePath,
                    // the play icon is shown, and type becomes 3.
                    case "705":  //  视频   文字
                        setMediaVisible(true);
                        groupMessage.setFirstFramePath(jObj.getString("thumbnail"));
                        groupMessage.setFilePath(jObj.getString("url"));
                        ImageLoader.load(typeImage,jObj.getString("thumbnail"));
                        typeFlag.setVisibility(View.VISIBLE);
                        typeFlag.setImageDrawable(UIUtils.getResources().getDrawable(R.drawable.user_play_big));
                        groupMessage.setType(3);
                        break;
                    // Audio: no preview is loaded here, so typeImage keeps what it last showed;
                    // type becomes 2.
                    case "706":  //  音频   文字
                        setMediaVisible(true);
                        groupMessage.setFirstFramePath(null);
                        groupMessage.setFilePath(jObj.getString("url"));
                        typeFlag.setVisibility(View.VISIBLE);
                        typeFlag.setImageDrawable(UIUtils.getResources().getDrawable(R.drawable.lover_listen_3));
                        groupMessage.setType(2);
                        break;
                    // Photo: url is both the preview and filePath, the flag is hidden,
                    // firstFramePath is left as it was; type becomes 1.
                    case "707":  // 照片  文字
                        setMediaVisible(true);
                        ImageLoader.load(typeImage,jObj.getString("url"));
                        groupMessage.setFilePath(jObj.getString("url"));
                        typeFlag.setVisibility(View.GONE);
                        groupMessage.setType(1);
                        break;
                    // Text only: the text goes to onlyText instead of messageText, both paths are
                    // cleared, and type becomes 4.
                    case "708":  // 文字
                        setMediaVisible(false);
                        onlyText.setText(text);
                        groupMessage.setFirstFramePath(null);
                        groupMessage.setFilePath(null);
                        groupMessage.setType(4);
                        break;
                }
            }
        }
    }

    /**
     * true shows the media block with its caption and hides onlyText, false does the reverse, so
     * exactly one of the two text views is visible.
     */
    private void setMediaVisible(boolean visible){
        if(visible){
            typeLayout.setVisibility(View.VISIBLE);
            messageText.setVisibility(View.VISIBLE);
            onlyText.setVisibility(View.GONE);
        }else{
            typeLayout.setVisibility(View.GONE);
            messageText.setVisibility(View.GONE);
            onlyText.setVisibility(View.VISIBLE);
        }
    }
}
