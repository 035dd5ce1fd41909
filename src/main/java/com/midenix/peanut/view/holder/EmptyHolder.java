/*
 * Builds an empty-list row whose text ends with a coloured, underlined upload action. Tapping that
 * text calls toSendTopic with the holder's fragment. toSendTopic opens the topic-sending flow only
 * when the fragment is attached to a HomeActivity; otherwise nothing happens.
 */
package com.midenix.peanut.view.holder;

import android.app.Activity;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.ui.fragment.BaseFragment;
import com.midenix.peanut.R;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.view.activityimpl.HomeActivity;

public class EmptyHolder extends BaseHeaderHolder {
    private TextView uploadView;
    BaseFragment fragment;

    public EmptyHolder(BaseFragment fragment) {
        super(UIUtils.inflate(R.layout.item_empty_item));
        this.fragment = fragment;
        uploadView = (TextView) itemView.findViewById(R.id.upload);
        String uploadStr = "获得更多关注～  ";
        final String uploadAction = "去上传";
        // The prompt is 9 characters counting its two trailing spaces and the action is 3, so both
        // spans cover characters 9 to 12, which is the action alone.
        SpannableString ss = new SpannableString(uploadStr + uploadAction);
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#e2373d")), uploadStr.length(), ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(new UnderlineSpan(), uploadStr.length(), ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        uploadView.setText(ss);
        uploadView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toSendTopic(EmptyHolder.this.fragment);
            }
        });
    }

    /**
     * Does nothing when the fragment's activity is null or is any activity other than
     * HomeActivity.
     */
    public static void toSendTopic(BaseFragment fragment) {
        Activity activity = fragment.getActivity();
        if (activity instanceof HomeActivity) {
            IntentUtils.toSendTopic(fragment);
        }
    }
}
