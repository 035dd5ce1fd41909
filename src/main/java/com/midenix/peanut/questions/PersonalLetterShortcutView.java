/*
 * Compound view with three shortcut slots, each an icon, a label and a count badge inflated from
 * letter_shortcut_view. setShowType puts a feature in each slot and hides one slot for types 1, 2
 * and 4. statisticsBubbleData fills the badges from QuestionUtil counters in the same slot order.
 * onClick turns a slot tap into an enterType for OnShortcutEnterListener. Badges and taps only
 * respond after setShowType has run. While registered through registerBroadcast, a
 * BroadcastReceiver refreshes the badges.
 */
package com.midenix.peanut.questions;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.R;
import com.midenix.peanut.encounter.EncounterStartActivity;
import com.midenix.peanut.view.activityimpl.HomeActivity;

public class PersonalLetterShortcutView extends LinearLayout implements View.OnClickListener {

    private RelativeLayout layout1, layout2, layout3;
    private ImageView image1, image2, image3;
    private TextView text1, text2, text3, count1, count2, count3;
    private OnShortcutEnterListener listener;
    private Context context;
    private HomeActivity homeActivity;
    private EncounterStartActivity encounterActivity;
    /**
     * Zero until setShowType is called; with zero, or any value outside 1 to 4, badges are not
     * filled and taps do nothing.
     */
    private int showType;

    public PersonalLetterShortcutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater mInflater = LayoutInflater.from(context);
        // Inflating with this view as root attaches the layout's views as children and returns
        // this view, so the lookups below find them.
        View view = mInflater.inflate(R.layout.letter_shortcut_view,
                PersonalLetterShortcutView.this);

        layout1 = (RelativeLayout) view.findViewById(R.id.shortcut_layout1);
        image1 = (ImageView) view.findViewById(R.id.shortcut_image1);
        text1 = (TextView) view.findViewById(R.id.shortcut_text1);
        count1 = (TextView) view.findViewById(R.id.shortcut_count1);

        layout2 = (RelativeLayout) view.findViewById(R.id.shortcut_layout2);
        image2 = (ImageView) view.findViewById(R.id.shortcut_image2);
        text2 = (TextView) view.findViewById(R.id.shortcut_text2);
        count2 = (TextView) view.findViewById(R.id.shortcut_count2);

        layout3 = (RelativeLayout) view.findViewById(R.id.shortcut_layout3);
        image3 = (ImageView) view.findViewById(R.id.shortcut_image3);
        text3 = (TextView) view.findViewById(R.id.shortcut_text3);
        count3 = (TextView) view.findViewById(R.id.shortcut_count3);

        layout1.setOnClickListener(this);
        layout2.setOnClickListener(this);
        layout3.setOnClickListener(this);

    }

    public void setHomeActivity(HomeActivity activity) {
        this.homeActivity = activity;
    }

    public void setEncounterStartActivity(EncounterStartActivity activity) {
        this.encounterActivity = activity;
    }

    /**
     * Registers the receiver field through QuestionUtil; unRegisterBroadcast passes that same
     * instance, so the two calls pair up.
     */
    public void registerBroadcast(Context mContext) {
        QuestionUtil.registerBroadcast(mContext, receiver);
    }

    public void unRegisterBroadcast(Context mContext) {
        QuestionUtil.unRegisterBroadcast(mContext, receiver);
    }

    /**
     * Any non-null intent delivered to it, whatever its action, recomputes the badge counts for
     * the current showType.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                statisticsBubbleData();
            }
        }
    };

    public void setmListener(OnShortcutEnterListener listener) {
        this.listener = listener;
    }

    /**
     * Slots per type, left to right: 1 shows encounter, question and a hidden date slot; 2 shows
     * question, letter and a hidden date slot; 3 shows question, letter and encounter; 4 shows a
     * hidden date slot, letter and encounter. Visibility is only ever set to GONE here, so a slot
     * hidden by one call stays hidden after a later call with another type.
     */
    public void setShowType(int showType) {
        this.showType = showType;

        if (showType == 1) {
            image1.setImageDrawable(UIUtils.getDrawable(R.drawable.shortcut_encounter));
            text1.setText("偶遇");
            image2.setImageDrawable(UIUtils.getDrawable(R.drawable.shortcut_question));
            text2.setText("问答");
            image3.setImageDrawable(UIUtils.getDrawable(R.drawable.shortcut_date));
            text3.setText("约会");
            layout3.setVisibility(View.GONE);
        } else if (showType == 2) {
            image1.setImageDrawable(UIUtils.getDrawable(R.drawable.shortcut_question));
            text1.setText("问答");
            image2.setImageDrawable(UIUtils.getDrawable(R.drawable.shortcut_letter));
            text2.setText("私信");
            image3.setImageDrawable(UIUtils.getDrawable(R.drawable.shortcut_date));
            text3.setText("约会");
            layout3.setVisibility(View.GONE);
        } else if (showType == 3) {
            image1.setImageDrawable(UIUtils.getDrawable(R.drawable.shortcut_question));
            text1.setText("问答");
            image2.setImageDrawable(UIUtils.getDrawable(R.drawable.shortcut_letter));
            text2.setText("私信");
            image3.setImageDrawable(UIUtils.getDrawable(R.drawable.shortcut_encounter));
            text3.setText("偶遇");
        } else if (showType == 4) {
            image1.setImageDrawable(UIUtils.getDrawable(R.drawable.shortcut_date));
            text1.setText("约会");
            layout1.setVisibility(View.GONE);
            image2.setImageDrawable(UIUtils.getDrawable(R.drawable.shortcut_letter));
            text2.setText("私信");
            image3.setImageDrawable(UIUtils.getDrawable(R.drawable.shortcut_encounter));
            text3.setText("偶遇");
        }
        // Badges are refreshed right away so they follow the new slot order.
        statisticsBubbleData();
    }

    public void statisticsBubbleData() {

        // Each branch gives every badge the counter of the feature setShowType placed in its slot;
        // for example type 2 gives count2 the letter count.
        if (showType == 1) {
            QuestionUtil.setTextCount(count1, QuestionUtil.Encounter_Count);
            QuestionUtil.setTextCount(count2, QuestionUtil.Question_Count);
            QuestionUtil.setTextCount(count3, QuestionUtil.Date_Count);
        } else if (showType == 2) {
            QuestionUtil.setTextCount(count1, QuestionUtil.Question_Count);
            QuestionUtil.setTextCount(count2, QuestionUtil.Letter_Count);
            QuestionUtil.setTextCount(count3, QuestionUtil.Date_Count);
        } else if (showType == 3) {
            QuestionUtil.setTextCount(count1, QuestionUtil.Question_Count);
            QuestionUtil.setTextCount(count2, QuestionUtil.Letter_Count);
            QuestionUtil.setTextCount(count3, QuestionUtil.Encounter_Count);
        } else if (showType == 4) {
            QuestionUtil.setTextCount(count1, QuestionUtil.Date_Count);
            QuestionUtil.setTextCount(count2, QuestionUtil.Letter_Count);
            QuestionUtil.setTextCount(count3, QuestionUtil.Encounter_Count);
        }
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // Each tap becomes the enterType of the feature in that slot, using the codes listed
            // in OnShortcutEnterListener. For type 3, slot 1 sends 1 (question), slot 2 sends 3
            // (letter) and slot 3 sends 2 (encounter). With no listener set, taps are ignored.
            switch (v.getId()) {
                case R.id.shortcut_layout1:
                    if (showType == 1) {
                        listener.onEnter(2);
                    } else if (showType == 2) {
                        listener.onEnter(1);
                    } else if (showType == 3) {
                        listener.onEnter(1);
                    } else if (showType == 4) {
                        listener.onEnter(4);
                    }
                    break;
                case R.id.shortcut_layout2:
                    if (showType == 1) {
                        listener.onEnter(1);
                    } else if (showType == 2) {
                        listener.onEnter(3);
                    } else if (showType == 3) {
                        listener.onEnter(3);
                    } else if (showType == 4) {
                        listener.onEnter(3);
                    }
                    break;
                case R.id.shortcut_layout3:
                    if (showType == 1) {
                        listener.onEnter(4);
                    } else if (showType == 2) {
                        listener.onEnter(4);
                    } else if (showType == 3) {
                        listener.onEnter(2);
                    } else if (showType == 4) {
                        listener.onEnter(2);
                    }
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * Callback for shortcut taps; the code it receives names the feature of the tapped slot, not
     * the slot number.
     */
    public interface OnShortcutEnterListener {

        /**
         * enterType 进入的类型 1.Question 2.Encounter 3.Letter 4.LoverDate
         */
        public void onEnter(int enterType);
    }
}
