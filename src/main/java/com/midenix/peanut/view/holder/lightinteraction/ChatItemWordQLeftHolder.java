/*
 * Shows a received question message with as many answer buttons as both the answer list and the
 * llAnswers container allow. refreshView parses the message ext JSON into a TruthExt kept in a
 * field, fills one button per answer, enables them only while hasAnswered is 0, and hides the
 * rest. Tapping an enabled button sends the chosen answer through the ChatNewActivity presenter.
 * UpdateByReplyTruthSuccess then locks all buttons, sets hasAnswered to 1 and writes the updated
 * JSON back to the message and MessageDao, so the next refreshView draws the row as answered.
 */
package com.midenix.peanut.view.holder.lightinteraction;

import android.view.View;
import android.widget.Button;

import com.dalmerel.common.utils.LogUtil;
import com.google.gson.Gson;
import com.midenix.peanut.R;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.dao.MessageDao;
import com.midenix.peanut.databinding.ItemMsgWordQRecvBinding;
import com.midenix.peanut.model.bean.MessageBean;
import com.midenix.peanut.model.bean.sincereword.TruthExt;
import com.midenix.peanut.view.activityimpl.BaseActivity;
import com.midenix.peanut.view.activityimpl.ChatNewActivity;
import com.midenix.peanut.view.holder.ChatItemHolder;

import java.util.List;

public class ChatItemWordQLeftHolder extends ChatItemHolder {

    private ItemMsgWordQRecvBinding binding;

    TruthExt truthExt;

    ChatNewActivity chatActivity;

    /**
     * chatActivity stays null unless the host is a ChatNewActivity; the answer click calls through
     * it.
     */
    public ChatItemWordQLeftHolder(BaseActivity activity) {
        if(activity instanceof ChatNewActivity) {
            chatActivity = (ChatNewActivity) activity;
        }
    }

    @Override
    protected View initView() {
        binding = (ItemMsgWordQRecvBinding) inflate(R.layout.item_msg_word_q_recv);
        return binding.getRoot();
    }

    @Override
    public void refreshView() {
        final MessageBean messageBean = getData();
        binding.chatListItemTitle.setText(messageBean.getContent());
        loadUserIcon(messageBean, binding.chatListItemImage);
        setTime(messageBean, getPosition(), binding.chatListItemTime);
        messageBean.getExtObject();
        String ext = messageBean.getExt();
        // The parsed TruthExt replaces the previous one on every bind, and the click listeners and
        // UpdateByReplyTruthSuccess read this field. The ext has to parse to a non-null object
        // with a non-null answer list, since both are dereferenced below.
        truthExt = new Gson().fromJson(ext, TruthExt.class);


        // 性别为 1 且按钮状态为 0 时视为已回答
        if(MyApplication.getInstance().getUserView().getSex()==1&&truthExt.getButtonStatus()==0){
            truthExt.setHasAnswered(1);
        }
        final List<TruthExt.TruthAnswerListBean> truthAnswerList = truthExt.getTruthAnswerList();
        // Only the smaller count gets filled. With 3 answers and 4 buttons, the fourth button
        // is hidden and its listener cleared after the loop.
        int answerCount = Math.min(truthAnswerList.size(), binding.llAnswers.getChildCount());
        for (int i = 0; i < answerCount; i++) {
            final Button childAt = (Button) binding.llAnswers.getChildAt(i);
            childAt.setText(truthAnswerList.get(i).getAnswerContent());
            // Enabled only when hasAnswered is 0; any other value, including the 1 forced by the
            // rule above, leaves the button disabled.
            childAt.setEnabled(truthExt.getHasAnswered()==0? true: false);
            truthExt.getHasAnswered();
            childAt.setVisibility(View.VISIBLE);
            // The tag holds the answer index that onClick reads back to pick the answer id;
            // UpdateByReplyTruthSuccess resets it to null.
            childAt.setTag(i);

            childAt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checked before the tag is unboxed, since answered buttons carry a null tag
                    // and are disabled.
                    if (v.isEnabled()) {
                        // Cases 0 to 3 do the same work for the tapped index; an index of 4 or
                        // more falls through with no action.
                        switch ((int) v.getTag()) {
                            case 0:
                                if(truthExt.getHasAnswered()==1){
                                    LogUtil.e(TAG,"已回答过问题了.....");
                                }else {
                                    LogUtil.e(TAG,"回答问题了.....");
                                    int tag = (int) v.getTag();
                                    // The user type code sent with the reply depends only on sex:
                                    // 1 selects one code, and any other value selects the other.
                                    String userType = MyApplication.getInstance().getUserView().getSex() == 1 ? "100059" : "100058";
                                    // Arguments in order: button status as text, the message
                                    // sender as the reply target, the chosen answer id, the user
                                    // type code, the message id and the sender again.
                                    chatActivity.getBasePresenter().replyTruth(truthExt.getButtonStatus() + "", messageBean.getSendId(), truthAnswerList.get(tag).getAnswerId() + "", userType, messageBean.getMsgId(), messageBean.getSendId());
                                    // Called right after replyTruth in the same click, so the row
                                    // is locked and the stored ext updated without waiting on any
                                    // reply result.
                                    UpdateByReplyTruthSuccess();

                                }
                                break;
                            case 1:
                                if(truthExt.getHasAnswered()==1){
                                    LogUtil.e(TAG,"已回答过问题了.....");
                                }else {
                                    LogUtil.e(TAG,"回答问题了.....");
                                    int tag = (int) v.getTag();
                                    String userType = MyApplication.getInstance().getUserView().getSex() == 1 ? "100059" : "100058";
                                    chatActivity.getBasePresenter().replyTruth(truthExt.getButtonStatus() + "", messageBean.getSendId(), truthAnswerList.get(tag).getAnswerId() + "", userType, messageBean.getMsgId(), messageBean.getSendId());
                                    UpdateByReplyTruthSuccess();

                                }
                                break;
                            case 2:
                                if(truthExt.getHasAnswered()==1){
                                    LogUtil.e(TAG,"已回答过问题了.....");
                                }else {
                                    LogUtil.e(TAG,"回答问题了.....");
                                    int tag = (int) v.getTag();
                                    String userType = MyApplication.getInstance().getUserView().getSex() == 1 ? "100059" : "100058";
                                    chatActivity.getBasePresenter().replyTruth(truthExt.getButtonStatus() + "", messageBean.getSendId(), truthAnswerList.get(tag).getAnswerId() + "", userType, messageBean.getMsgId(), messageBean.getSendId());
                                    UpdateByReplyTruthSuccess();

                                }
                                break;
                            case 3:
                                if(truthExt.getHasAnswered()==1){
                                    LogUtil.e(TAG,"已回答过问题了.....");
                                }else {
                                    LogUtil.e(TAG,"回答问题了.....");
                                    int tag = (int) v.getTag();
                                    String userType = MyApplication.getInstance().getUserView().getSex() == 1 ? "100059" : "100058";
                                    chatActivity.getBasePresenter().replyTruth(truthExt.getButtonStatus() + "", messageBean.getSendId(), truthAnswerList.get(tag).getAnswerId() + "", userType, messageBean.getMsgId(), messageBean.getSendId());
                                    UpdateByReplyTruthSuccess();

                                }
                                break;
                        }
                    }
                }
            });
        }
        // Starts at answerCount, so when there are more answers than buttons the loop does nothing
        // and the surplus answers are not shown.
        for (int i = answerCount; i < binding.llAnswers.getChildCount(); i++) {
            View extra = binding.llAnswers.getChildAt(i);
            extra.setVisibility(View.GONE);
            extra.setOnClickListener(null);
            extra.setTag(null);
        }
    }


    // 修改状态
    public void UpdateByReplyTruthSuccess() {

        // Disables every child, hidden ones included, and nulls their tags so no child keeps an
        // answer index.
        for (int j = 0; j < binding.llAnswers.getChildCount(); j++) {
            binding.llAnswers.getChildAt(j).setEnabled(false);
            binding.llAnswers.getChildAt(j).setTag(null);
        }
        truthExt.setHasAnswered(1);
        // hasAnswered is set before serializing, so the JSON written into the message and through
        // MessageDao.updateExt carries it; a later refreshView parses that ext and renders all
        // buttons disabled.
        String extJson = new Gson().toJson(truthExt);
        LogUtil.e("ext======", extJson);
        getData().setExt(extJson);
        MessageDao.updateExt(getData(), false);
    }
}
