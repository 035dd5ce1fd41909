/*
 * Fills a two-line reward header from a ManOrderView: the first line shows the recipient's round
 * avatar and name with a received caption, the second the rewarding user's round avatar and name
 * with the gift name. refreshView reads getData() without a null check, so data must be bound
 * before it runs; the constructor only stores the activity.
 */
package com.midenix.peanut.view.holder.reward;

import android.app.Activity;
import android.view.View;

import com.dalmerel.net.image.ImageLoader;
import com.dalmerel.ui.holder.BaseHolder;
import com.midenix.peanut.R;
import com.midenix.peanut.databinding.RewardGirlHeaderBinding;
import com.midenix.peanut.model.bean.reward.ManOrderView;

public class RewardGirlHeadHolder extends BaseHolder<ManOrderView> {
    private RewardGirlHeaderBinding binding;
    private Activity activity;

    public RewardGirlHeadHolder(Activity activity) {
        this.activity = activity;

    }

    @Override
    protected View initView() {
        binding = (RewardGirlHeaderBinding) inflate(R.layout.reward_girl_header);
        return binding.getRoot();
    }

    @Override
    public void refreshView() {
        ManOrderView manOrderView = getData();
        ImageLoader.loadCircle(binding.topAvatarIv, manOrderView.tousericon);
        binding.contentTv.setText(manOrderView.toUserName + " 收到了");

        ImageLoader.loadCircle(binding.topAvatarIv2, manOrderView.getUserIcon());
        binding.contentTv2.setText(manOrderView.getUserName() + "悬赏的" + manOrderView.giftName);
    }
}
