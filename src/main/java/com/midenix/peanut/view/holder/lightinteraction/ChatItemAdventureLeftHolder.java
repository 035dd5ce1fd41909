/*
 * Shows a received message row with an action button for answering it with media. refreshView
 * fills text, avatar and time, then initDMXQData parses the message ext JSON into DmxQExt. It
 * consults DmxQDao to learn whether a reply is still open, enables the button only in that case,
 * and labels it by type: 1 send video, 2 send picture, 3 send audio. A click on the enabled button
 * passes the stored DmxQBean to the ChatNewActivity handler chosen by the bean's own type.
 */
package com.midenix.peanut.view.holder.lightinteraction;

import android.view.View;

import com.google.gson.Gson;
import com.midenix.peanut.R;
import com.midenix.peanut.dao.DmxQDao;
import com.midenix.peanut.databinding.ItemMsgAdventureQRecvBinding;
import com.midenix.peanut.model.bean.MessageBean;
import com.midenix.peanut.model.bean.sincereword.DmxQBean;
import com.midenix.peanut.model.bean.sincereword.DmxQExt;
import com.midenix.peanut.view.activityimpl.BaseActivity;
import com.midenix.peanut.view.activityimpl.ChatNewActivity;
import com.midenix.peanut.view.holder.ChatItemHolder;

public class ChatItemAdventureLeftHolder extends ChatItemHolder {

    ItemMsgAdventureQRecvBinding binding;

    DmxQBean dmxBean;

    ChatNewActivity chatActivity;

    /**
     * chatActivity is set only when the host is a ChatNewActivity; for any other BaseActivity it
     * stays null.
     */
    public ChatItemAdventureLeftHolder(BaseActivity activity) {
        if(activity instanceof ChatNewActivity) {
            chatActivity = (ChatNewActivity) activity;
        }
    }

    @Override
    protected View initView() {
        binding = (ItemMsgAdventureQRecvBinding) inflate(R.layout.item_msg_adventure_q_recv);
        return binding.getRoot();
    }

    @Override
    public void refreshView() {
        MessageBean messageBean = getData();
        binding.chatListItemTitle.setText(messageBean.getContent());
        loadUserIcon(messageBean, binding.chatListItemImage);
        setTime(messageBean, getPosition(), binding.chatListItemTime);

        messageBean.getExtObject();
        // Runs before the listener is attached because it sets dmxBean, which the click reads, and
        // the button's enabled state.
        initDMXQData(messageBean);

        binding.btnDmxAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.isEnabled()) {
                    // Dispatches on dmxBean's type, not dmxExt's; values other than 1, 2 and 3 do
                    // nothing.
                    switch (dmxBean.getType()) {
                        case 1:
                            chatActivity.onClickAnswerStartCamra(dmxBean);
                            break;
                        case 2:
                            chatActivity.onClickAnswerStartPic(dmxBean);
                            break;
                        case 3:
                            chatActivity.onClickToShowDmxAudioHolder(dmxBean);
                            break;
                    }
                }
            }
        });
    }

    DmxQExt dmxExt;

    public void initDMXQData(MessageBean msgBean) {
        dmxExt = new Gson().fromJson(msgBean.getExt(), DmxQExt.class);
        // The DAO is consulted only for an ext not yet marked replied. A stored record means the
        // reply is still open, so hasReply becomes false and the button is enabled; no record
        // flips hasReply to true and disables it.
        if (dmxExt != null && !dmxExt.isHasReply()) {
            dmxBean = DmxQDao.findDmxQByMsgId(msgBean.getMsgId());
            if (dmxBean==null){
                dmxExt.setHasReply(true);
            }else{
                dmxExt.setHasReply(false);
            }
        }
        // A null ext also leaves the button disabled.
        binding.btnDmxAction.setEnabled(dmxExt != null && !dmxExt.isHasReply());

        if (dmxExt != null) {
            switch (dmxExt.getType()) {
                case 1:
                    binding.btnDmxAction.setText("发送视频");
                    break;
                case 2:
                    binding.btnDmxAction.setText("发送图片");
                    break;
                case 3:
                    binding.btnDmxAction.setText("发送语音");
                    break;
            }
        }

    }
}
