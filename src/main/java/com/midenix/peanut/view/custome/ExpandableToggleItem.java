/*
 * Builds a settings row with a title, an on/off switch, a short prompt, and a longer hidden text
 * that swaps in when the row is tapped. Every constructor ends in setContent, which inflates the
 * layout into this view and wires both the switch and the tap area. Switch changes are reported
 * through ToggleListener. The setters fill in the text and the switch state after construction.
 */
package com.midenix.peanut.view.custome;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midenix.peanut.R;
import com.midenix.peanut.util.LogUtil;
import com.midenix.peanut.util.StringUtil;

/**
 * 可展开&切换状态的条目
 */
public class ExpandableToggleItem extends RelativeLayout implements View.OnClickListener{

    private static final String tag = ExpandableToggleItem.class.getSimpleName();

    private TextView titleView;
    private TextView promptView;
    private TextView promptContentView;
    private UISwitchButton toggleSwitch;
    private ImageView iconView;

    public void setSwitch(boolean status) {
        if(toggleSwitch != null)
            toggleSwitch.setChecked(status);
    }

    public ExpandableToggleItem(Context context) {
        // Both shorter constructors chain to the three-argument one, ending with null attributes
        // and style 0.
        this(context, null);
    }

    public ExpandableToggleItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandableToggleItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setContent(context);
    }

    private void setContent(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.expandable_toggle_item, this);
        // If a lookup or cast fails, the error is only logged and the fields not yet assigned stay
        // null. That is why each setter and onClick check for null.
        try {
            titleView = (TextView) findViewById(R.id.expandable_item_title);
            iconView = (ImageView) findViewById(R.id.expandable_item_icon);
            toggleSwitch = (UISwitchButton) findViewById(R.id.expandable_item_toggle);
            promptView = (TextView) findViewById(R.id.expandable_item_prompt);
            promptContentView = (TextView) findViewById(R.id.expandable_item_prompt_content);

            toggleSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Reports each checked-state change the switch delivers, but only when a
                    // listener is set.
                    if(toggleListener != null)
                        toggleListener.isOpen(isChecked);
                }
            });

            findViewById(R.id.expandable_item_toggle_layout).setOnClickListener(this);
        } catch (Exception e) {
            LogUtil.i(tag, "init view error !!");
        }
    }

    public void setToggleTitle(String string) {
        // Null or empty text is ignored and the current text is kept. The prompt and
        // expandable-content setters below behave the same way.
        if (titleView != null && !StringUtil.isEmpty(string))
            titleView.setText(string);
    }

    public void setPromptText(String string) {
        if (promptView != null && !StringUtil.isEmpty(string))
            promptView.setText(string);
    }

    public void setExpandableContent(String content) {
        if (promptContentView != null && !StringUtil.isEmpty(content))
            promptContentView.setText(content);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.expandable_item_toggle_layout:
                if(promptContentView == null || promptView == null) {
                    break;
                }
                // The two texts flip independently. The content goes GONE if it was VISIBLE and
                // VISIBLE otherwise, while the prompt goes VISIBLE if it was GONE and GONE
                // otherwise. Starting from content GONE and prompt VISIBLE, one tap gives content
                // VISIBLE and prompt GONE, and a second tap restores both.
                int visibility = promptContentView.getVisibility() == View.VISIBLE? View.GONE : View.VISIBLE;
                promptContentView.setVisibility(visibility);

                visibility = promptView.getVisibility() == View.GONE ? View.VISIBLE : View.GONE;
                promptView.setVisibility(visibility);

                if (iconView != null) {
                    // Picks the animation from the new content visibility:
                    // expandable_icon_roate_90 when expanding, expandable_icon_roate_back when
                    // collapsing.
                    int anim = promptContentView.getVisibility() == View.VISIBLE ?
                            R.anim.expandable_icon_roate_90 : R.anim.expandable_icon_roate_back;
                    RotateAnimation rotateAnimation = (RotateAnimation)
                            AnimationUtils.loadAnimation(getContext(), anim);
                    iconView.startAnimation(rotateAnimation);
                }
                break;
        }
    }

    /**
     * Package-visible and set through setToggleListener, which ignores null, so a listener once
     * set cannot be cleared there.
     */
    ToggleListener toggleListener;
    public void setToggleListener(ToggleListener toggleListener) {
        if(toggleListener != null)
            this.toggleListener = toggleListener;
    }

    public interface ToggleListener {
        void isOpen(boolean isOpen);
    }
}
