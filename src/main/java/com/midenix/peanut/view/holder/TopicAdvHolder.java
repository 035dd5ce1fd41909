/*
 * Shows a fixed topic banner whose tap records a banner click and opens the topic list guide
 * dialog. refreshView binds nothing, so the bound TalkUserAnswer does not affect the display.
 */
package com.midenix.peanut.view.holder;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.dalmerel.ui.holder.BaseHolder;
import com.midenix.peanut.R;
import com.midenix.peanut.databinding.TopicAdvBinding;
import com.midenix.peanut.model.bean.TalkUserAnswer;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.UmsAgentManager;

public class TopicAdvHolder extends BaseHolder<TalkUserAnswer> {
    public final static int FROM_HOME_DYNMAIC = 1;
    public final static int FROM_HOME_DISCOVER = 2;
    public final static int FROM_HOME_MSG = 3;
    public final static int FROM_PUBLISH = 4;

    TopicAdvBinding binding;

    private Activity activity;

    public TopicAdvHolder(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected View initView() {
        binding = (TopicAdvBinding) inflate(R.layout.topic_adv);
        binding.imgAdvDating.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UmsAgentManager.clickBanner();
                // The cast requires the constructor's activity to be a FragmentActivity, because
                // the dialog is shown through its support fragment manager; null is passed as the
                // dialog's first argument.
                DialogUtils.showTopicListGuideDialog(null, ((FragmentActivity)activity).getSupportFragmentManager());
            }
        });
        return binding.getRoot();
    }

    @Override
    public void refreshView() {
    }
}
