/*
 * Displays one template message as a tappable line and, on tap, builds a reply MessageBean and
 * hands it to the listener set with setListner. The reply's type, source ids and content come from
 * the tapped message's extObject. The content is taken from the first map in replys, or, failing
 * that, from the reply template filled with a value from the first map in answers. The processing
 * flag blocks repeated taps until resetProcessing is called.
 */
package com.midenix.peanut.view.holder;

import android.view.View;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.ui.holder.BaseHolder;
import com.midenix.peanut.R;
import com.midenix.peanut.databinding.ItemTemplateWordBinding;
import com.midenix.peanut.model.bean.MessageBean;
import com.midenix.peanut.model.bean.MessageExt;
import com.midenix.peanut.util.ISendMessageListner;
import com.midenix.peanut.util.StringUtil;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TemplateWordHolder extends BaseHolder<MessageBean> {
    private ItemTemplateWordBinding binding;
    private ISendMessageListner listener;
    /**
     * Set on the first accepted tap and cleared only by resetProcessing; while it is true, every
     * tap shows a toast and sends nothing.
     */
    volatile boolean processing;//发送等待回调期间防止重复点击

    public void setListner(ISendMessageListner listner) {
        this.listener = listner;
    }

    public void resetProcessing(){
        processing = false;
    }
    @Override
    protected View initView() {
        binding = (ItemTemplateWordBinding) inflate(R.layout.item_template_word);
        binding.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener a tap does nothing and does not set processing, so no toast
                // appears either.
                if(listener==null)return;
                if (processing) {
                    UIUtils.showToast("网络堵车,正在努力发送zhong");
                    return;
                }
                processing = true;
                MessageBean data = getData();
                MessageExt extObject = data.getExtObject();
                // The reply type defaults to 10001 and is taken from extObject when it has a
                // non-empty reply type; the typeId set again inside the extObject block gives the
                // same value.
                String replyType = "10001";
                if (extObject == null || StringUtil.isEmpty(extObject.getReplyType())) {
                    replyType = "10001";
                } else {
                    replyType = extObject.getReplyType();
                }
                MessageBean message = new MessageBean();
                message.setTypeId(replyType);
                // The reply records the tapped message's type and message id as its source and
                // uses answer type 1.
                message.setSourceTypeId(getData().getTypeId());
                message.setSourceMsgid(getData().getMsgId());
                message.setAnswerType(1);
                if (extObject != null) {
                    if (!(StringUtil.isEmpty(extObject.getReplyType()))) {
                        message.setTypeId(extObject.getReplyType());
                    } else {
                        message.setTypeId("10001");
                    }
                    replys = extObject.getReplys();
                    answers = extObject.getAnswers();
                    // replys takes priority over answers, and only the first map of either list is
                    // read.
                    if (replys != null && replys.size() > 0) {
                        Map<String, String> map = replys.get(0);
                        if (map != null) {
                            Set<String> keys = map.keySet();
                            if (keys != null && keys.size() > 0) {
                                Iterator<String> iterator = keys.iterator();
                                // Each value overwrites the content, so when the map has several
                                // entries, the last one in its iteration order wins.
                                while (iterator.hasNext()) {
                                    String key = iterator.next();
                                    String value = map.get(key);
                                    message.setContent(value);
                                }
                            }
                        }
                    } else if (answers != null && answers.size() > 0) {
                        String reply = extObject.getReply();
                        Map<String, String> map = answers.get(0);
                        if (map != null) {
                            Set<String> keys = map.keySet();
                            if (reply != null && keys != null && keys.size() > 0) {
                                Iterator<String> iterator = keys.iterator();
                                while (iterator.hasNext()) {
                                    String key = iterator.next();
                                    String value = map.get(key);
                                    if (reply.contains("#answer#")) {
                                        replyContent = reply.replace("#answer#", value);
                                    } else {
                                        replyContent = reply;
                                    }
                                }
                                message.setContent(replyContent);
                            }
                        }
                    }
                }
                // The message is sent even when no content was set, for example when extObject is
                // null.
                listener.onSendMessage(message);
            }
        });

        return binding.getRoot();
    }

    /**
     * replys, answers and replyContent are written only by the click handler and are reused across
     * taps.
     */
    private List<Map<String, String>> replys;
    private List<Map<String, String>> answers;
    private String replyContent;//回复内容 可能没有或者自动拼接#answer#
    @Override
    public void refreshView() {
        MessageBean data = getData();
        binding.content.setText(data.getContent());
    }
}
