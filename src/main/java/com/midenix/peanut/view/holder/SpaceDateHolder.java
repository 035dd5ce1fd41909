/*
 * Shows a user's dating tags and dating time, and lets the current user open an editor for them.
 * The tags come from one '&'-separated string, and each becomes a fixed-size TextView in
 * flowLayout. isSelf, worked out on each refresh, controls the add button and whether the whole
 * card opens the editor on tap. The fragment given to the constructor supplies the context for new
 * tag views and is the target of edit navigation.
 */
package com.midenix.peanut.view.holder;

import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.ui.holder.BaseHolder;
import com.dalmerel.utils.UserPreference;
import com.midenix.peanut.R;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.databinding.HolderSpaceDateBinding;
import com.midenix.peanut.model.bean.UserView;
import com.midenix.peanut.util.IntentUtils;

public class SpaceDateHolder extends BaseHolder<UserView> {
    private HolderSpaceDateBinding binding;
    private UserView userView;
    private Fragment fragment;
    private boolean isSelf;

    public SpaceDateHolder(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected View initView() {
        binding = (HolderSpaceDateBinding) inflate(R.layout.holder_space_date);
        return binding.getRoot();
    }

    @Override
    public void refreshView() {
        this.userView = getData();
        /**是否是个人界面*/
        if (userView != null) {
            // The current user's id comes from the application's user, or from UserPreference when
            // that id is empty. A null userView makes isSelf false.
            String myUserID = MyApplication.getInstance().getUser_2().getUserId();
            if (StringUtils.isEmpty(myUserID))
                isSelf = userView.getUserId().equals(UserPreference.getUserId());
            else isSelf = userView.getUserId().equals(myUserID);
        } else {
            isSelf = false;
        }

        if (binding != null && userView != null) {

            // The flow layout is emptied before adding tags, so refreshing the same holder does
            // not stack duplicate tags.
            String dateTag = userView.getDatingType();
            /**flow设置标签*/
            binding.flowLayout.removeAllViews();
            if (!StringUtils.isEmpty(dateTag)) {
                binding.iv1.setVisibility(View.VISIBLE);
                // "a&b" produces two tags, "a" and "b". One layout-params object sizes every tag
                // at 64×24 dp, with 10 dp right and bottom margins.
                String[] split = dateTag.split("&");
                ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(UIUtils.dip2px(64), UIUtils.dip2px(24));
                lp.setMargins(0, 0, UIUtils.dip2px(10), UIUtils.dip2px(10));
                for (String s : split) {
                    TextView tv = new TextView(fragment.getActivity());
                    tv.setText(s);
                    tv.setTextColor(UIUtils.getColor(R.color.C1));
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                    tv.setSingleLine();
                    tv.setGravity(Gravity.CENTER);
                    tv.setBackgroundResource(R.drawable.shape_date_bg);
                    binding.flowLayout.addView(tv, lp);
                }
            } else {
                binding.iv1.setVisibility(View.GONE);
            }
            /**设置时间*/

            if (isSelf) {
                // On the own profile, having no time and no tags shows tvNoData; otherwise the add
                // button is hidden.
                if (StringUtils.isEmpty(userView.getDatingTime()) && StringUtils.isEmpty(dateTag)) {/**没有数据显示没有数据*/
                    binding.tvNoData.setVisibility(View.VISIBLE);
                } else {/**有数据就隐藏掉*/
                    binding.addBtn.setVisibility(View.GONE);
                }
                binding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The editor receives the type and time joined by "#": for example, "a&b"
                        // with "x" gives "a&b#x", along with request code 8213.
                        IntentUtils.toEditAndLabel(fragment, userView.getDatingType() + "#" + userView.getDatingTime(), 8213);
                    }
                });
            }
            // An empty dating time hides its row instead of showing blank text.
            if (!StringUtils.isEmpty(userView.getDatingTime())) {
                binding.tvDateTime.setVisibility(View.VISIBLE);
                binding.tvDateTime.setText(userView.getDatingTime());
            } else {
                binding.tvDateTime.setVisibility(View.GONE);
            }
            // This final check decides the result: with neither time nor tags, the add button
            // appears only for the own profile and tvNoData shows for everyone. Otherwise tvNoData
            // is hidden.
            if (StringUtils.isEmpty(userView.getDatingTime()) && StringUtils.isEmpty(dateTag)) {
                binding.addBtn.setVisibility(isSelf ? View.VISIBLE : View.GONE);
                binding.tvNoData.setVisibility(View.VISIBLE);
            } else {/**有数据就隐藏掉*/
                binding.tvNoData.setVisibility(View.GONE);
            }
        }
    }

}
