/*
 * Binds a clickable card that shows one question and answer with a total count, or an empty state.
 * refreshView only stores the bound UserView, so it must run before setEditorQuestion, which
 * compares that user's id with the signed-in user's, and before any click. Tapping the card opens
 * the question screen for that user through the fragment given to the constructor, logging an
 * analytics event only when the user is not the current one.
 */
package com.midenix.peanut.view.holder;

import android.support.v4.app.Fragment;
import android.view.View;

import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.ui.holder.BaseHolder;
import com.midenix.peanut.R;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.databinding.HolderEditorQuestionBinding;
import com.midenix.peanut.model.bean.TalkUserAnswer;
import com.midenix.peanut.model.bean.UserView;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.util.UmsAgentManager;
import com.midenix.peanut.util.UserUtils;

public class SpaceEditorQuestionHolder extends BaseHolder<UserView>
    implements View.OnClickListener {
    private UserView userView;
    private HolderEditorQuestionBinding binding;
    private Fragment fragment;

    public SpaceEditorQuestionHolder(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected View initView() {
        binding = (HolderEditorQuestionBinding) inflate(R.layout.holder_editor_question);
        binding.getRoot().setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void refreshView() {
        // Data may arrive before initView has inflated the layout; in that case the user is not
        // stored yet.
        if (binding == null)
            return;
        this.userView = getData();
    }

    public void setEditorQuestion(TalkUserAnswer talkUserAnswer, int total) {
        // A null answer object, an empty question or a total of zero all lead to the empty state
        // with count 0 and the edit icon shown.
        if (talkUserAnswer == null || StringUtils.isEmpty(talkUserAnswer.getQuestion()) ||
            total == 0) {
            binding.empty.setVisibility(View.VISIBLE);
            binding.ivEditAction.setVisibility(View.VISIBLE);
            binding.line.setVisibility(View.GONE);
            binding.tvQ.setVisibility(View.GONE);
            binding.tvQuestion.setVisibility(View.GONE);
            binding.tvA.setVisibility(View.GONE);
            binding.tvAnswer.setVisibility(View.GONE);
            binding.emotionNumber.setText("0");
            binding.more.setVisibility(View.GONE);
            return;
        }

        String qustion = talkUserAnswer.getQuestion();
        String answer = talkUserAnswer.getAnswer();

        binding.empty.setVisibility(View.GONE);
        binding.ivEditAction.setVisibility(View.GONE);
        binding.line.setVisibility(View.VISIBLE);
        binding.tvQ.setVisibility(View.VISIBLE);
        binding.tvQuestion.setVisibility(View.VISIBLE);
        binding.tvA.setVisibility(View.VISIBLE);
        binding.tvAnswer.setVisibility(View.VISIBLE);
        binding.emotionNumber.setText(String.valueOf(total));
        // The owner sees the more link for any positive total, while visitors need at least two: a
        // total of 1 shows it for the owner but hides it for a visitor.
        if (userView.getUserId().equals(MyApplication.getInstance().getUserView().getUserId())) {
            if (total > 0) {
                binding.more.setVisibility(View.VISIBLE);
            } else {
                binding.more.setVisibility(View.GONE);
            }
        } else {
            if (total > 1) {
                binding.more.setVisibility(View.VISIBLE);
            } else {
                binding.more.setVisibility(View.GONE);
            }
        }
        binding.tvQuestion.setText(qustion);
        binding.tvAnswer.setText(answer);
    }

    @Override
    public void onClick(View v) {
        IntentUtils.toEditorQuestion(fragment, userView.getUserId());
        // The screen opens for everyone, but only visits to another user's list are logged.
        if (!UserUtils.isCurrentUser(userView.getUserId())) {
            UmsAgentManager.clickEditorList(userView.getUserId());
        }

    }
}
