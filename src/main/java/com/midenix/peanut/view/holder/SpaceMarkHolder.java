/*
 * Renders one verification medal row in a list. initView inflates the row and makes this holder
 * the action button's click listener. refreshView fills icon, title and description from the bound
 * MedalView and sets the button's text, colors and clickability from its state. onClick forwards a
 * button tap to the ISpaceMedalView callback chosen by the medal's position. Position 0, 1 or 2
 * drives both the description and the callback, so the list order and this mapping must stay in
 * step, and initView must run before refreshView or onClick because both use the view fields it
 * assigns.
 */
package com.midenix.peanut.view.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.image.PicassoUtil;
import com.dalmerel.ui.holder.BaseHolder;
import com.midenix.peanut.R;
import com.midenix.peanut.model.bean.MedalView;
import com.midenix.peanut.view.ISpaceMedalView;

public class SpaceMarkHolder extends BaseHolder<MedalView> implements View.OnClickListener {

    private ImageView iconView;
    private TextView descView;
    private TextView titleView;
    private TextView hintView;
    private TextView actionButton;
    /**
     * Receives button taps; supplied at construction and required to be non-null, since onClick
     * calls it directly for positions 0 to 2.
     */
    ISpaceMedalView medalCallback;

    public SpaceMarkHolder(ISpaceMedalView medalCallback) {
        this.medalCallback = medalCallback;
    }

    @Override
    protected View initView() {
        View view = UIUtils.inflate(R.layout.item_space_mark);
        iconView = (ImageView) view.findViewById(R.id.item_praise_icon);
        descView = (TextView) view.findViewById(R.id.item_praise_text);
        titleView = (TextView) view.findViewById(R.id.item_praise_title);
        hintView = (TextView) view.findViewById(R.id.item_praise_text_hint);
        actionButton = (TextView) view.findViewById(R.id.item_praise_action);
        actionButton.setOnClickListener(this);
        return view;
    }

    @Override
    public void refreshView() {
        MedalView medalView = getData();
        PicassoUtil.loadResource(medalView.getIconResId(), iconView);
        titleView.setText(medalView.getName());
        // Rows are reused, so the hint is reset to visible and empty before anything else; each
        // known position then hides it, while any other position leaves it visible but blank.
        hintView.setVisibility(View.VISIBLE);
        hintView.setText("");
        // Position picks the description: 0 identity check, 1 account binding, 2 video check;
        // other positions keep whatever text descView already holds from an earlier bind.
        switch (medalView.getPosition()) {
            case 0:
                descView.setText("通过身份验证即可获得");
                hintView.setVisibility(View.INVISIBLE);
                break;
            case 1:
                hintView.setVisibility(View.INVISIBLE);
                descView.setText("绑定微信,提升交友真实性");
                break;
            case 2:
                hintView.setVisibility(View.INVISIBLE);
                descView.setText("进行视频认证，保护账号安全");
                break;
            default:
                break;
        }
        // The default background is applied before the state switch because the completed case
        // replaces it with color 0 (transparent), and a reused row would otherwise keep that
        // transparent look.
        actionButton.setBackgroundResource(R.drawable.selector_list_btn1);
        // Only an item whose name equals the video check label gets the under-review handling for
        // state 0; every other item treats state 0 as an unfinished task.
        if ("视频认证".equals(medalView.getName())) {
            // Video item: state 0 shows a non-clickable review label, state 1 a completed label
            // with no background, and any other state shows the medal's unfinished text and
            // re-enables clicks.
            switch (medalView.getState()) {
                //审核中
                case 0:
                    actionButton.setTextColor(UIUtils.getColor(R.color.C5));
                    actionButton.setText("审核中");
                    actionButton.setFocusable(false);
                    actionButton.setClickable(false);
                    break;
                //已完成
                case 1:
                    actionButton.setText("已认证");
                    actionButton.setFocusable(false);
                    actionButton.setClickable(false);
                    actionButton.setBackgroundColor(0);
                    actionButton.setTextColor(UIUtils.getColor(R.color.color_52555c));
                    break;
                default:
                    actionButton.setTextColor(UIUtils.getColor(R.color.C5));
                    actionButton.setText(medalView.getUnfinishDes());
                    actionButton.setFocusable(true);
                    actionButton.setClickable(true);
                    break;
            }
        } else {
            // Other items: states 0, 2 and any unlisted state show the unfinished text and stay
            // clickable; only state 1 disables the button.
            switch (medalView.getState()) {
                case 2:
                case 0:
                    actionButton.setTextColor(UIUtils.getColor(R.color.C5));
                    actionButton.setText(medalView.getUnfinishDes());
                    actionButton.setFocusable(true);
                    actionButton.setClickable(true);
                    break;
                //已完成
                case 1:
                    actionButton.setText("已认证");
                    actionButton.setFocusable(false);
                    actionButton.setClickable(false);
                    actionButton.setBackgroundColor(0);
                    actionButton.setTextColor(UIUtils.getColor(R.color.color_52555c));
                    break;
                default:
                    actionButton.setTextColor(UIUtils.getColor(R.color.C5));
                    actionButton.setText(medalView.getUnfinishDes());
                    actionButton.setFocusable(true);
                    actionButton.setClickable(true);
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only the action button registers this listener in initView, so the outer switch matches
        // that id alone.
        switch (v.getId()) {
            case R.id.item_praise_action:
                // Maps position to callback the same way refreshView maps position to description:
                // 0 identity verification, 1 profile editing, 2 video verification; taps on other
                // positions do nothing, and completed items never get here because their button is
                // not clickable.
                switch (getData().getPosition()) {
                    case 0:
                        medalCallback.clickForVerification();
                        break;
                    case 1:
                        medalCallback.onClickToEditUserInfo();
                        break;
                    case 2:
                        medalCallback.onClickToVideoVerify();
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }

    }
}
