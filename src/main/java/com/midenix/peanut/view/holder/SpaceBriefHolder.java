/*
 * Fills the profile brief: the recommendation reason, the wanted purpose, the text signature and
 * the voice signature, hiding the reason, signature and voice rows when their text is empty. The
 * voice row is wired to the player of the SpaceFragment given in the constructor, and a tap on the
 * row stops that player.
 */
package com.midenix.peanut.view.holder;

import android.view.View;

import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.ui.holder.BaseHolder;
import com.midenix.peanut.R;
import com.midenix.peanut.databinding.ItemSpaceBriefBinding;
import com.midenix.peanut.model.bean.UserView;
import com.midenix.peanut.util.PlayViewHelperForVoiceSign;
import com.midenix.peanut.view.fragmentimpl.SpaceFragment;

public class SpaceBriefHolder extends BaseHolder<UserView> {

    ItemSpaceBriefBinding binding;
    SpaceFragment fragment;

    public SpaceBriefHolder(SpaceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected View initView() {
        binding = (ItemSpaceBriefBinding) inflate(R.layout.item_space_brief);
        return binding.getRoot();
    }

    @Override
    public void refreshView() {
        UserView user = getData();
        if (user != null) {
            if (!StringUtils.isEmpty(user.getRecReason())) {
                binding.llRecommendReason.setVisibility(View.VISIBLE);
                binding.tvRecommendReason.setText(user.getRecReason());
            } else {
                binding.llRecommendReason.setVisibility(View.GONE);
            }

            // The purpose line is always shown with a fixed prefix, even when the purpose is
            // empty.
            binding.tvPurpose.setText("想找人" + user.getPurpose());
            if (!StringUtils.isEmpty(user.getSign())) {
                binding.llSign.setVisibility(View.VISIBLE);
                binding.tvSign.setText(user.getSign());
            } else {
                binding.llSign.setVisibility(View.GONE);
            }
            if (!StringUtils.isEmpty(user.getVoiceSign())) {
                binding.llVoiceSign.setVisibility(View.VISIBLE);
            } else {
                binding.llVoiceSign.setVisibility(View.GONE);
            }
            // The duration label is set even when the voice row is hidden.
            binding.tvVoiceTime.setText(user.getSignTime() + "s");
            // The constructor's fragment must be non-null here, since its player is passed to the
            // helper without a check.
            PlayViewHelperForVoiceSign.setPlayViewWithAnim(binding.llVoice,
                    binding.ivWave,
                    binding.tvVoiceTime,
                    user.getSignTime(),
                    user.getVoiceSign(),
                    R.drawable.listen_voice_animation_2,
                    R.drawable.ico_voice_wav,
                    fragment.getPlayUtil(), new PlayViewHelperForVoiceSign.PlayClickListener() {
                @Override
                public boolean onClick(View v) {
                    // Stops whatever the fragment's player is playing when the row is tapped.
                    if (fragment != null) {
                        fragment.getPlayUtil().stopPlay();
                    }
                    return false;
                }
            });
        }
    }
}
