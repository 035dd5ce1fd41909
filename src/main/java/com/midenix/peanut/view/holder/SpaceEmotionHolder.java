/*
 * Builds the mood-label card on a user's space page: a count, an empty-state message, up to six
 * colored label pills in a flow layout, and a way to show the rest. refreshView reads the bound
 * UserView and then clears the label list, so it always shows the empty state; setMoodLableList
 * must follow it to supply the labels and the controls. On the current user's own space the card
 * shows an add button that opens EmotionSelectActivity for a result. On another user's space the
 * card and its optional divider are hidden when there are no labels.
 */
package com.midenix.peanut.view.holder;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.MarginLayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.ui.holder.BaseHolder;
import com.midenix.peanut.R;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.databinding.ItemSpaceEmotionBinding;
import com.midenix.peanut.model.bean.MoodLabelBean;
import com.midenix.peanut.model.bean.UserView;
import com.midenix.peanut.util.DrawableUtils;
import com.midenix.peanut.util.UserUtils;
import com.midenix.peanut.view.activityimpl.EmotionSelectActivity;

import java.util.ArrayList;
import java.util.List;

public class SpaceEmotionHolder extends BaseHolder<UserView> {

    /**
     * Built in initView; refreshView and setMoodLableList both need it, so initView must run
     * first.
     */
    ItemSpaceEmotionBinding binding;
    /**
     * Owned by this holder and refilled on every call, so callers can reuse their own list;
     * addOverflowLabels reads the entries past the first six from it.
     */
    List<MoodLabelBean> moodLabels;
    /**
     * Set only in refreshView; setMoodLableList reads it to choose self-space or other-space
     * behavior, so it depends on refreshView having run.
     */
    private UserView userView;
    private View divider;

    private boolean isSelf;
    /**
     * Expected to be an Activity or a support Fragment; the add button's click does nothing for
     * any other type.
     */
    private Object context;

    /**
     * Labels shown before the user expands. createMoodView cycles six colors with position % 6, so the
     * color arrays must keep six entries.
     */
    private final int maxVisibleCount = 6;

    public SpaceEmotionHolder(Object context){
        this.context = context;
    }

    int alphaColors [] = new int[]{
            Color.parseColor("#7feea142"),Color.parseColor("#7fed6751"),Color.parseColor("#7f3aa4fc"),
            Color.parseColor("#7f36c094"),Color.parseColor("#7f7a5cda"),Color.parseColor("#7fde455f")
    };

    /**
     * Pill fill colors, picked by position % 6 in createMoodView, so labels 0, 6 and 12 share the
     * first color.
     */
    int backgroundColors [] = new int[]{
            Color.parseColor("#f7c073"),Color.parseColor("#f5ada1"),Color.parseColor("#98cbf7"),
            Color.parseColor("#93d9b4"),Color.parseColor("#beadf6"),Color.parseColor("#f7a4b1")
    };

    int borderColors [] = new int[]{
            Color.parseColor("#e0a04d"),Color.parseColor("#e76b57"),Color.parseColor("#61aae6"),
            Color.parseColor("#5acca7"),Color.parseColor("#917ade"),Color.parseColor("#e06379")
    };

    @Override
    protected View initView() {
        binding = inflate(R.layout.item_space_emotion);
        return binding.getRoot();
    }

    @Override
    public void refreshView() {
        // Empties the list without refilling it, so labelInfoSize below is always 0 here.
        userView = getData();
        isSelf = UserUtils.isCurrentUser(userView.getUserId());
        if(moodLabels == null)
            moodLabels = new ArrayList<>();
        else
            moodLabels.clear();

        int labelInfoSize = moodLabels.size();
        binding.emotionNumber.setText(String.valueOf(labelInfoSize));

        if(labelInfoSize == 0){
            // The cast requires llEmotionContent to sit inside a RelativeLayout; any other parent
            // throws ClassCastException.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.llEmotionContent.getLayoutParams();
            // The empty state gets a fixed 119dp height with the message centered vertically,
            // while the filled state below wraps its content.
            layoutParams.height = UIUtils.dip2px(119);
            binding.llEmotionContent.setLayoutParams(layoutParams);
            binding.llEmotionContent.setGravity(Gravity.CENTER_VERTICAL);
            binding.tvNoEmotion.setVisibility(View.VISIBLE);
            if (userView != null && UserUtils.isCurrentUser(userView)) {
                binding.tvNoEmotion.setText("未添加任何心情标签");
            } else {
                // For another user the message is prefixed with the text from parseSex, and the
                // padding is cleared.
                binding.tvNoEmotion.setText(UserUtils.parseSex(userView) + "还未添加任何心情标签");
                binding.tvNoEmotion.setPadding(0, 0, 0, 0);
            }
        }else{
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.llEmotionContent.getLayoutParams();
            layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
            binding.llEmotionContent.setLayoutParams(layoutParams);
            binding.llEmotionContent.setGravity(Gravity.TOP);
            binding.tvNoEmotion.setVisibility(View.GONE);
        }

        // Only another user's empty card is hidden, together with the divider. The own space stays
        // visible so its add button can be reached.
        if (labelInfoSize == 0 && !isSelf) {
            if (divider != null)
                divider.setVisibility(View.GONE);
            binding.getRoot().setVisibility(View.GONE);
        } else {
            if (divider != null)
                divider.setVisibility(View.VISIBLE);
            binding.getRoot().setVisibility(View.VISIBLE);
        }
    }

    public void setMoodLableList(List<MoodLabelBean> moodLabelList) {
        if(moodLabels == null)
            moodLabels = new ArrayList<MoodLabelBean>();
        else
            moodLabels.clear();
        // Clearing the flow layout first stops repeated calls from stacking pills or a second
        // expand image.
        binding.flowLayout.removeAllViews();
        // Copies the caller's entries into the owned list; a null argument throws
        // NullPointerException.
        moodLabels.addAll(moodLabelList);
        int labelInfoSize = moodLabels.size();
        binding.emotionNumber.setText(String.valueOf(labelInfoSize));

        if(labelInfoSize == 0 ){
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.llEmotionContent.getLayoutParams();
            layoutParams.height = UIUtils.dip2px(119);
            binding.llEmotionContent.setLayoutParams(layoutParams);
            binding.llEmotionContent.setGravity(Gravity.CENTER_VERTICAL);
            binding.tvNoEmotion.setVisibility(View.VISIBLE);


            // Same self check as in refreshView, but done by comparing user ids with the
            // application's stored user.
            if (userView != null && userView.getUserId().equals(MyApplication.getInstance().getUser_2().getUserId())) {
                binding.tvNoEmotion.setText("未添加任何心情标签");
            } else {
                binding.tvNoEmotion.setText(UserUtils.parseSex(userView) + "还未添加任何心情标签");
                binding.tvNoEmotion.setPadding(0, 0, 0, 0);
            }
        }else{
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.llEmotionContent.getLayoutParams();
            layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
            binding.llEmotionContent.setLayoutParams(layoutParams);
            binding.llEmotionContent.setGravity(Gravity.TOP);
            binding.tvNoEmotion.setVisibility(View.GONE);
        }

        // For example, 9 labels give displayCount 6 (indices 0 to 5), and 3 labels give 3.
        int displayCount = Math.min(maxVisibleCount, labelInfoSize);
        for (int i = 0; i < displayCount; i++){
            MarginLayoutParams layoutParams = new MarginLayoutParams(MarginLayoutParams.WRAP_CONTENT,MarginLayoutParams.WRAP_CONTENT);
            // The right and bottom margins of 10dp space out the pills as the flow layout wraps
            // them.
            layoutParams.setMargins(0,0,UIUtils.dip2px(10),UIUtils.dip2px(10));
            binding.flowLayout.addView(createMoodView(moodLabels.get(i).getMoodContent(), moodLabels.get(i).getMoodCount(), i), layoutParams);
        }
        if(UserUtils.isCurrentUser(userView)) {//自己空间

            // The expand image is added only when there are more than six labels. It lands after
            // the sixth pill and hides itself when clicked, so the appended pills appear in its
            // place and the click cannot run a second time.
            if(maxVisibleCount < labelInfoSize){

                MarginLayoutParams layoutParams = new MarginLayoutParams(MarginLayoutParams.WRAP_CONTENT, UIUtils.dip2px(25));
                final ImageView moreView = new ImageView(UIUtils.getContext());
                moreView.setImageResource(R.drawable.personal_btn_label_more);
                moreView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        moreView.setVisibility(View.GONE);
                        addOverflowLabels();
                    }
                });
                binding.flowLayout.addView(moreView,layoutParams);

            }

            binding.addBtn.setVisibility(View.VISIBLE);
            binding.addBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The result returns to that Activity's or Fragment's onActivityResult under
                    // request code 4409.
                    if(context instanceof Activity){
                        ((Activity) context).startActivityForResult(new Intent((Activity) context,EmotionSelectActivity.class), 4409);
                    }
                    else if (context instanceof Fragment) {
                        ((Fragment)context).startActivityForResult(new Intent(((Fragment)context).getActivity(),EmotionSelectActivity.class), 4409);
                    }
                }
            });
            // With labels the button gets 8dp top and 5dp bottom margins; when empty it gets 0dp
            // top and 18dp bottom.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)binding.addBtn.getLayoutParams();
            if(labelInfoSize > 0){
                params.bottomMargin = UIUtils.dip2px(5);
                params.topMargin = UIUtils.dip2px(8);
            }else{
                params.bottomMargin = UIUtils.dip2px(18);
                params.topMargin = UIUtils.dip2px(0);
            }
            binding.addBtn.setLayoutParams(params);
        }else{//别人空间
            // Another user's space uses the layout's own more view instead of a created image. It
            // is hidden after expanding so the overflow is added only once.
            if(maxVisibleCount < labelInfoSize){
                binding.more.setVisibility(View.VISIBLE);
                binding.more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        addOverflowLabels();
                        binding.more.setVisibility(View.GONE);
                    }
                });
            }
        }

        if (labelInfoSize == 0 && !isSelf) {
            if (divider != null)
                divider.setVisibility(View.GONE);
            binding.getRoot().setVisibility(View.GONE);
        } else {
            if (divider != null)
                divider.setVisibility(View.VISIBLE);
            binding.getRoot().setVisibility(View.VISIBLE);
        }

    }

    /**
     * Builds one pill as a horizontal LinearLayout: white label text on a rounded background, plus
     * an "x" count only when moodCount is above 1 (count 3 shows "x3", count 1 shows nothing).
     * Position 7 gives color index 1.
     */
    private View createMoodView(String moodContent, int moodCount, int position) {
        final int index = position % 6;
        LinearLayout container = new LinearLayout(UIUtils.getContext());
        container.setOrientation(LinearLayout.HORIZONTAL);
        container.setGravity(Gravity.CENTER_VERTICAL);

        TextView lableName = new TextView(UIUtils.getContext());
        lableName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        lableName.setTextColor(Color.WHITE);
        lableName.setPadding(UIUtils.dip2px(10), 0, UIUtils.dip2px(10), 0);
        lableName.setBackgroundDrawable(DrawableUtils.createDrawable(backgroundColors[index], backgroundColors[index], 300));
        lableName.setSingleLine();
        lableName.setGravity(Gravity.CENTER);
        lableName.setText(moodContent);
        LinearLayout.LayoutParams nameParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, UIUtils.dip2px(25));
        nameParams.gravity = Gravity.CENTER;
        container.addView(lableName, nameParams);

        if (moodCount > 1) {
            TextView lableNum = new TextView(UIUtils.getContext());
            lableNum.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            lableNum.setTextColor(UIUtils.getColor(R.color.color_4c4c4c));
            lableNum.setSingleLine();
            lableNum.setText("x" + moodCount);
            LinearLayout.LayoutParams numParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            numParams.setMargins(UIUtils.dip2px(5), 0, 0, 0);
            numParams.gravity = Gravity.CENTER_VERTICAL;
            container.addView(lableNum, numParams);
        }

        return container;
    }

    /**
     * Appends pills for indices 6 to the end, passing the real index so the colors keep cycling
     * (index 6 reuses color 0). It has no guard of its own, so each caller hides its trigger to
     * keep it from running twice.
     */
    void addOverflowLabels(){

        int labelSize = moodLabels.size();
        for(int i = maxVisibleCount; i < labelSize; i ++){
            MarginLayoutParams layoutParams = new MarginLayoutParams(MarginLayoutParams.WRAP_CONTENT,MarginLayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0,0,UIUtils.dip2px(10),UIUtils.dip2px(10));
            binding.flowLayout.addView(createMoodView(moodLabels.get(i).getMoodContent(), moodLabels.get(i).getMoodCount(), i), layoutParams);
        }

    }

    /**
     * The divider is optional; when set, it is shown and hidden together with the card.
     */
    public void setDivider(View divider) {
        this.divider = divider;
    }
}
