/*
 * Shows an editor-question advert card with a fallback dating image, depending on whether a
 * TalkUserAnswer is bound. The type given at construction picks the dating image for some screens.
 * Both click handlers log an analytics event and then open the edit screen through IntentUtils
 * with the activity from the constructor.
 */
package com.midenix.peanut.view.holder;

import android.app.Activity;
import android.view.View;

import com.dalmerel.ui.holder.BaseHolder;
import com.midenix.peanut.R;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.databinding.HolderAdvEditorQaBinding;
import com.midenix.peanut.model.bean.TalkUserAnswer;
import com.midenix.peanut.model.bean.UserView;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.util.UmsAgentManager;

public class EditorQaAdvHolder extends BaseHolder<TalkUserAnswer> {

    /**
     * The type values accepted by the constructor; only FROM_HOME_DYNMAIC and FROM_HOME_MSG change
     * the image.
     */
    public static final int FROM_HOME_DYNMAIC = 1;
    public static final int FROM_HOME_DISCOVER = 2;
    public static final int FROM_HOME_MSG = 3;
    public static final int FROM_PUBLISH = 4;
    HolderAdvEditorQaBinding binding;
    private Activity activity;
    private int type;

    public EditorQaAdvHolder(Activity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    protected View initView() {
        binding = (HolderAdvEditorQaBinding) inflate(R.layout.holder_adv_editor_qa);
        return binding.getRoot();
    }

    @Override
    public void refreshView() {
        final TalkUserAnswer answer = getData();
        // The other types keep the dating image defined in the layout.
        switch (type) {
            case FROM_HOME_DYNMAIC:
            case FROM_HOME_MSG:
                binding.imgAdvDating.setImageResource(R.drawable.adv_dating_want_pic);
                break;
        }
        // With an answer the question container shows and the dating image hides; with null only
        // the dating image shows.
        if (answer != null) {
            binding.rlEditorQaContainer.setVisibility(View.VISIBLE);
            binding.imgAdvDating.setVisibility(View.GONE);
            binding.tvAdvQuestion.setText(answer.getQuestion());
        } else {
            binding.rlEditorQaContainer.setVisibility(View.GONE);
            binding.imgAdvDating.setVisibility(View.VISIBLE);
        }
        binding.imgEditorAdv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UmsAgentManager.clickInterview();
                // The captured answer is passed on even when it is null.
                IntentUtils.toEditAndLabel(activity, answer, 8212);
            }
        });

        binding.imgAdvDating.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserView userView = MyApplication.getInstance().getUserView();
                UmsAgentManager.clickDateWill();
                // The dating type and dating time are joined with "#", for example type 2 and time
                // 5 give "2#5"; this assumes the application's user view is set.
                String info = userView.getDatingType() + "#" + userView.getDatingTime();
                IntentUtils.toEditAndLabel(activity, info, 8213);
            }
        });
    }

}
