/*
 * Builds a clickable header from a ManOrderView: the user's round avatar, a caption with the
 * user's name, the offered price and what the reward is for, and a gold icon whose visibility
 * follows the category. A tap anywhere on the root layout records two analytics clicks through
 * UmsAgentManager and opens RewardLookersActivity from the stored activity. refreshView reads
 * getData() without a null check.
 */
package com.midenix.peanut.view.holder.reward;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dalmerel.net.image.ImageLoader;
import com.dalmerel.ui.holder.BaseHolder;
import com.midenix.peanut.R;
import com.midenix.peanut.databinding.LookersHeaderBinding;
import com.midenix.peanut.model.bean.reward.ManOrderView;
import com.midenix.peanut.util.UmsAgentManager;
import com.midenix.peanut.view.activityimpl.reward.RewardLookersActivity;

public class RewardMainHeadHolder extends BaseHolder<ManOrderView> {
    private LookersHeaderBinding binding;
    private Activity activity;

    public RewardMainHeadHolder(Activity activity) {
        this.activity = activity;

    }

    @Override
    protected View initView() {
        binding = (LookersHeaderBinding) inflate(R.layout.lookers_header);
        return binding.getRoot();
    }

    @Override
    public void refreshView() {
        ManOrderView manOrderView = getData();
        ImageLoader.loadCircle(binding.topAvatarIv, manOrderView.getUserIcon());
        // Type 3 asks for a voice clip, 2 for a picture and 1 for a video, each ending with a
        // tap-to-watch prompt; any other type leaves the caption as it was.
        if (manOrderView.getType() == 3) {
            binding.contentTv.setText(manOrderView.getUserName() + " 悬赏" + manOrderView.getPrice() + "诚意金只为得到这个语音,点击围观");
        } else if (manOrderView.getType() == 2) {
            binding.contentTv.setText(manOrderView.getUserName() + " 悬赏" + manOrderView.getPrice() + "诚意金只为得到这张图片,点击围观");
        } else if (manOrderView.getType() == 1) {
            binding.contentTv.setText(manOrderView.getUserName() + " 悬赏" + manOrderView.getPrice() + "诚意金只为得到这个视频,点击围观");
        }
        // Category 3 hides the gold icon but keeps its space, category 4 shows it, and other
        // values leave its visibility unchanged.
        if (manOrderView.getCategoryType() == 3) {
            binding.goldIv.setVisibility(View.INVISIBLE);
        } else if (manOrderView.getCategoryType() == 4) {
            binding.goldIv.setVisibility(View.VISIBLE);
        }
        // Set again on every refresh, replacing the previous listener; the intent carries no
        // extras.
        binding.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UmsAgentManager.clickOnlookersButton();
                UmsAgentManager.clickOnlookersButton2();

                Intent intent = new Intent(activity, RewardLookersActivity.class);
                activity.startActivity(intent);
            }
        });
    }
}
