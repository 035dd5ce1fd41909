/*
 * Shows a sent question message with the same answer-button block as the received row. refreshView
 * parses the message ext into the TruthExt field, fills and enables buttons for each answer while
 * hasAnswered is 0, and hides, disables and clears the rest. A tap on an enabled button sends the
 * chosen answer through the ChatNewActivity presenter, addressed to the message receiver. The
 * listener itself then locks every button, sets hasAnswered to 1 and writes the re-serialized ext
 * back to the bound message and MessageDao, so the next bind shows it as answered.
 */
package com.midenix.peanut.view.holder.lightinteraction;

import android.view.View;
import android.widget.Button;

import com.dalmerel.common.utils.LogUtil;
import com.google.gson.Gson;
import com.midenix.peanut.R;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.dao.MessageDao;
import com.midenix.peanut.databinding.ItemMsgWordQSentBinding;
import com.midenix.peanut.model.bean.MessageBean;
import com.midenix.peanut.model.bean.sincereword.TruthExt;
import com.midenix.peanut.view.activityimpl.BaseActivity;
import com.midenix.peanut.view.activityimpl.ChatNewActivity;
import com.midenix.peanut.view.holder.ChatItemHolder;

import java.util.List;

public class ChatItemWordQRightHolder extends ChatItemHolder {

    ItemMsgWordQSentBinding binding;
    TruthExt truthExt;

    ChatNewActivity chatActivity;

    /**
     * chatActivity stays null unless the host is a ChatNewActivity; every answer click calls its
     * presenter.
     */
    public ChatItemWordQRightHolder(BaseActivity activity) {
        if(activity instanceof ChatNewActivity) {
            chatActivity = (ChatNewActivity) activity;
        }
    }

    @Override
    protected View initView() {
        binding = (ItemMsgWordQSentBinding) inflate(R.layout.item_msg_word_q_sent);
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
        // Parsed fresh on each bind and shared with the click listeners; the ext must parse to a
        // non-null TruthExt with a non-null answer list, as both are dereferenced right away.
        truthExt = new Gson().fromJson(ext, TruthExt.class);
        // 性别为 1 且按钮状态为 0 时视为已回答
        if(MyApplication.getInstance().getUserView().getSex()==1&&truthExt.getButtonStatus()==0){
            truthExt.setHasAnswered(1);
        }
        // Declared final so the listeners can index it; with 5 answers and 4 buttons, answerCount
        // below is 4 and the fifth answer is never shown.
        final List<TruthExt.TruthAnswerListBean> truthAnswerList = truthExt.getTruthAnswerList();
        // Only the smaller count gets filled. With 2 answers and 4 buttons, buttons three and four
        // are hidden, disabled and cleared after the loop.
        int answerCount = Math.min(truthAnswerList.size(), binding.llAnswers.getChildCount());
        for (int i = 0; i < answerCount; i++) {
            final Button childAt = (Button) binding.llAnswers.getChildAt(i);
            childAt.setText(truthAnswerList.get(i).getAnswerContent());
            // Enabled only while hasAnswered is 0; the sex and button-status rule above can force
            // 1 and leave every answer disabled.
            childAt.setEnabled(truthExt.getHasAnswered()==0? true: false);
            truthExt.getHasAnswered();
            childAt.setVisibility(View.VISIBLE);
            // The index stored here is read back in onClick to select the answer; answering resets
            // every tag to null.
            childAt.setTag(i);
            childAt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read before the tag is unboxed, because answered buttons are disabled and
                    // carry a null tag.
                    if (v.isEnabled()) {
                        // Cases 0 to 3 hold identical code for the tapped index, so changing the
                        // reply flow means editing all four; an index of 4 or higher does nothing.
                        switch ((int) v.getTag()) {
                            case 0:
                                if(truthExt.getHasAnswered()==1){
                                    LogUtil.e(TAG,"已回答过问题了.....");
                                }else {
                                    LogUtil.e(TAG,"回答问题了.....");
                                    int tag = (int) v.getTag();
                                    String userType = MyApplication.getInstance().getUserView().getSex() == 1 ? "100059" : "100058";
                                    // Unlike the received row, the second argument is the message
                                    // receiver; the last argument is still the sender id, and the
                                    // user type code depends only on sex.
                                    chatActivity.getBasePresenter().replyTruth(truthExt.getButtonStatus() + "", messageBean.getReceiveId(), truthAnswerList.get(tag).getAnswerId() + "", userType, messageBean.getMsgId(), messageBean.getSendId());
                                    // Locks every child, hidden ones included, and clears the tags
                                    // before persisting, all within the click rather than after
                                    // any result from replyTruth.
                                    for (int j = 0; j < binding.llAnswers.getChildCount(); j++) {
                                        binding.llAnswers.getChildAt(j).setEnabled(false);
                                        binding.llAnswers.getChildAt(j).setTag(null);

                                    }
                                    // Setting hasAnswered before toJson puts it into the stored
                                    // ext, so a later refreshView parses 1 and disables the
                                    // buttons; messageBean here is the one captured at bind time.
                                    truthExt.setHasAnswered(1);
                                    String extJson = new Gson().toJson(truthExt);
                                    LogUtil.e("ext======", extJson);
                                    messageBean.setExt(extJson);
                                    MessageDao.updateExt(messageBean, false);
                                }

                                break;
                            case 1:
                                if(truthExt.getHasAnswered()==1){
                                    LogUtil.e(TAG,"已回答过问题了.....");
                                }else {
                                    LogUtil.e(TAG,"回答问题了.....");
                                    int tag = (int) v.getTag();
                                    String userType = MyApplication.getInstance().getUserView().getSex() == 1 ? "100059" : "100058";
                                    chatActivity.getBasePresenter().replyTruth(truthExt.getButtonStatus() + "", messageBean.getReceiveId(), truthAnswerList.get(tag).getAnswerId() + "", userType, messageBean.getMsgId(), messageBean.getSendId());
                                    for (int j = 0; j < binding.llAnswers.getChildCount(); j++) {
                                        binding.llAnswers.getChildAt(j).setEnabled(false);
                                        binding.llAnswers.getChildAt(j).setTag(null);
                                    }
                                    truthExt.setHasAnswered(1);
                                    String extJson = new Gson().toJson(truthExt);
                                    LogUtil.e("ext======", extJson);
                                    messageBean.setExt(extJson);
                                    MessageDao.updateExt(messageBean, false);
                                }

                                break;
                            case 2:
                                if(truthExt.getHasAnswered()==1){
                                    LogUtil.e(TAG,"已回答过问题了.....");
                                }else {
                                    LogUtil.e(TAG,"回答问题了.....");
                                    int tag = (int) v.getTag();
                                    String userType = MyApplication.getInstance().getUserView().getSex() == 1 ? "100059" : "100058";
                                    chatActivity.getBasePresenter().replyTruth(truthExt.getButtonStatus() + "", messageBean.getReceiveId(), truthAnswerList.get(tag).getAnswerId() + "", userType, messageBean.getMsgId(), messageBean.getSendId());
                                    for (int j = 0; j < binding.llAnswers.getChildCount(); j++) {
                                        binding.llAnswers.getChildAt(j).setEnabled(false);
                                        binding.llAnswers.getChildAt(j).setTag(null);
                                    }
                                    truthExt.setHasAnswered(1);
                                    String extJson = new Gson().toJson(truthExt);
                                    LogUtil.e("ext======", extJson);
                                    messageBean.setExt(extJson);
                                    MessageDao.updateExt(messageBean, false);
                                }

                                break;
                            case 3:
                                if(truthExt.getHasAnswered()==1){
                                    LogUtil.e(TAG,"已回答过问题了.....");
                                }else {
                                    LogUtil.e(TAG,"回答问题了.....");
                                    int tag = (int) v.getTag();
                                    String userType = MyApplication.getInstance().getUserView().getSex() == 1 ? "100059" : "100058";
                                    chatActivity.getBasePresenter().replyTruth(truthExt.getButtonStatus() + "", messageBean.getReceiveId(), truthAnswerList.get(tag).getAnswerId() + "", userType, messageBean.getMsgId(), messageBean.getSendId());
                                    for (int j = 0; j < binding.llAnswers.getChildCount(); j++) {
                                        binding.llAnswers.getChildAt(j).setEnabled(false);
                                        binding.llAnswers.getChildAt(j).setTag(null);
                                    }
                                    truthExt.setHasAnswered(1);
                                    String extJson = new Gson().toJson(truthExt);
                                    LogUtil.e("ext======", extJson);
                                    messageBean.setExt(extJson);
                                    MessageDao.updateExt(messageBean, false);
                                }

                                break;
                        }
                    }
                }
            });
        }
        // Starts at answerCount, so when answers outnumber buttons nothing runs and the surplus
        // answers stay hidden from view.
        for (int i = answerCount; i < binding.llAnswers.getChildCount(); i++) {
            View extra = binding.llAnswers.getChildAt(i);
            extra.setVisibility(View.GONE);
            // Surplus buttons are disabled as well as hidden, a step the received row leaves out.
            extra.setEnabled(false);
            extra.setTag(null);
            extra.setOnClickListener(null);
        }
    }
}
