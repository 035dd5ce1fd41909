/*
 * Binds a received red packet message: the time, the sender avatar, an optional caption, and a tap
 * on the packet image that opens RedPacketActivity. initView looks up the views once, and
 * refreshView rebinds them for each non-null message.
 */
package com.midenix.peanut.view.holder;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.R;
import com.midenix.peanut.model.bean.MessageBean;
import com.midenix.peanut.util.StringUtil;
import com.midenix.peanut.util.UmsAgentManager;
import com.midenix.peanut.view.activityimpl.RedPacketActivity;

public class ChatItemRedPacketHolder extends ChatItemHolder {
    private ImageView iconImage;
    private TextView timeText;
    private ImageView packetImage;
    private TextView packetText;

    @Override
    protected View initView() {
        View view = UIUtils.inflate(R.layout.msg_red_packet_recv);
        iconImage = (ImageView) view.findViewById(R.id.chat_list_item_image);
        timeText = (TextView) view.findViewById(R.id.chat_list_item_time);
        packetImage = (ImageView) view.findViewById(R.id.chat_list_item_red_packet);
        packetText = (TextView) view.findViewById(R.id.chat_list_item_red_packet_text);
        return view;
    }

    @Override
    public void refreshView() {
        final MessageBean messageBean = getData();
        if (messageBean != null) {
            setTime(messageBean, getPosition(), timeText);
            loadUserIcon(messageBean, iconImage);
            // When the content is null or empty, the caption keeps its layout or previous text.
            if (!StringUtil.isEmpty(messageBean.getContent())) {
                packetText.setText(messageBean.getContent());
            }

            // messageBean is final so the listener can send the whole message as the "msg_bean"
            // extra, which requires MessageBean to be Serializable or Parcelable. The tap also
            // reports the opening with the message's receive id.
            packetImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(UIUtils.getContext(), RedPacketActivity.class);
                    intent.putExtra("msg_bean", messageBean);
                    UIUtils.startActivity(intent);
                    UmsAgentManager.openRedPacket(messageBean.getReceiveId());
                }
            });
        }
    }
}
