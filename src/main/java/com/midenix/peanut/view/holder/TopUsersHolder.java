/*
 * Shows the top three recommended users with avatar and nickname, each avatar opening that user's
 * space page, plus a button that opens the current popular screen. The button is hidden when the
 * logged-in user already appears in the list.
 */
package com.midenix.peanut.view.holder;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dalmerel.net.image.ImageLoader;
import com.dalmerel.ui.holder.BaseHolder;
import com.midenix.peanut.R;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.databinding.TopUsersHolderBinding;
import com.midenix.peanut.model.bean.RecommendUserView;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.view.activityimpl.CurrentPopularActivity;

import java.util.List;

public class TopUsersHolder extends BaseHolder<List<RecommendUserView>> {

    TopUsersHolderBinding binding;

    private Activity activity;

    public TopUsersHolder(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected View initView() {
        binding = (TopUsersHolderBinding) inflate(R.layout.top_users_holder);
        return binding.getRoot();
    }

    @Override
    public void refreshView() {
        final List<RecommendUserView> users = getData();
        // At least three users are required; with two or fewer, the method returns before binding
        // anything, leaving the views and their listeners unchanged.
        if (users == null || users.size() <= 2) {
            return;
        }
        ImageLoader.loadCircle(binding.user1Icon, users.get(0).getUserIcon(), R.drawable.default_icon, true);
        binding.tvTopUsername1.setText(users.get(0).getNickName());
        binding.user1Icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The numeric user id becomes a string by concatenation. The listeners capture the
                // final users list, so they use the list from this refresh.
                ToolsUtil.startSpaceActivity("" + users.get(0).getUserId(), 0, 3, activity);
            }
        });
        ImageLoader.loadCircle(binding.user2Icon, users.get(1).getUserIcon(), R.drawable.default_icon, true);
        binding.tvTopUsername2.setText(users.get(1).getNickName());
        binding.user2Icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToolsUtil.startSpaceActivity("" + users.get(1).getUserId(), 0, 3, activity);
            }
        });
        ImageLoader.loadCircle(binding.user3Icon, users.get(2).getUserIcon(), R.drawable.default_icon, true);
        binding.tvTopUsername3.setText(users.get(2).getNickName());
        binding.user3Icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToolsUtil.startSpaceActivity("" + users.get(2).getUserId(), 0, 3, activity);
            }
        });
        binding.tvWantTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, CurrentPopularActivity.class);
                // The result comes back to the activity under request code 4425.
                activity.startActivityForResult(intent, 4425);
            }
        });
        //排行用户列表中不含登录用户时为true
        boolean isCurrentUserRecommend = true;
        // The whole list is scanned, not just the first three, so a logged-in user ranked fourth
        // or lower also hides the button. Ids are compared as strings, with the list's id
        // concatenated onto an empty string.
        for (int i = 0; i < users.size(); i++) {
            if((users.get(i).getUserId() + "").equals(MyApplication.getInstance().getUserView().getUserId())){
                isCurrentUserRecommend = false;
                break;
            }
        }
        binding.tvWantTop.setVisibility(isCurrentUserRecommend ? View.VISIBLE : View.GONE);
    }
}
