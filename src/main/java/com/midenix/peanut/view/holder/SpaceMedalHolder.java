/*
 * Renders one achievement medal row and decides, from the counts in the bound
 * GetMedalListResponse, whether the medal is earned. For positions 0 to 6, refreshView writes a
 * state back into the MedalView (0 not met, 2 met) and then styles the action button from that
 * state. onClick sends a tap to the ISpaceMedalView callback for the same position. Because
 * refreshView mutates the shared MedalView, any other reader of its state sees the value computed
 * on the last refresh; initView must run first to assign the view fields.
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
import com.midenix.peanut.model.response.GetMedalListResponse;
import com.midenix.peanut.view.ISpaceMedalView;

public class SpaceMedalHolder extends BaseHolder<MedalView> implements View.OnClickListener {

    private ImageView iconView;
    private TextView descView;
    private TextView titleView;
    private TextView hintView;
    private TextView actionButton;
    ISpaceMedalView medalCallback;

    public SpaceMedalHolder(ISpaceMedalView medalCallback) {
        this.medalCallback = medalCallback;
    }

    @Override
    protected View initView() {
        View view = UIUtils.inflate(R.layout.item_praise);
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
        hintView.setVisibility(View.VISIBLE);
        hintView.setText("");
        // Every case from 0 to 6 dereferences this response, so it must be non-null for those
        // positions.
        GetMedalListResponse response = getData().getResponse();
        // Each case compares one response value to a fixed threshold and sets state 2 when met, 0
        // otherwise; positions outside 0 to 6 keep whatever state the MedalView already carried.
        switch (medalView.getPosition()) {
            case 0:
                descView.setText("通过身份验证即可获得");
                hintView.setVisibility(View.INVISIBLE);
                // Having an identity card on record counts as earned.
                if(response.isIdentityCard())
                {
                    medalView.setState(2);
                }else{

                    medalView.setState(0);
                }
                break;
            case 1:
                hintView.setVisibility(View.INVISIBLE);
                descView.setText("将资料完善至80%以上");
                // The user level is compared as a percentage: 79 stays unfinished, 80 or more
                // counts as earned.
                if (response.getUserLevel() < 80)
                    medalView.setState(0);
                else {
                    medalView.setState(2);
                }
                break;
            case 2:
                descView.setText("完成60道QA问答");
                if (response.getQaCount() >= 60) {
                    medalView.setState(2);
                } else {
                    medalView.setState(0);
                }
                hintView.setVisibility(View.INVISIBLE);
                break;
            case 3:
                // Below the threshold the hint shows the remainder: with 38 spaces viewed it shows
                // 50 - 38 = 12; at 50 or more the hint stays empty but still visible from the
                // reset above.
                if (response.getLookUserCount() < 50) {
                    descView.setText("7天内，浏览50个人的空间");
                    hintView.setText("还需" + (50 - response.getLookUserCount()) + "人");
                    medalView.setState(0);
                }else {
                    descView.setText("浏览50个人的空间");
                    medalView.setState(2);
                }

                break;
            case 4:
                // Same pattern with a threshold of 10 message partners: 7 partners leaves a
                // remainder of 3.
                if(response.getMsgToNum()<10)
                {
                    descView.setText("7天内，与10个人有纸条来往");
                    hintView.setText("还需"+(10-response.getMsgToNum())+"人");
                    medalView.setState(0);
                }else
                {
                    descView.setText("与10个人有纸条来往");
                    medalView.setState(2);
                }
                break;
            case 5:
                // Threshold of 10 posts; with 4 posts the hint shows 6 still needed.
                if(response.getSendNotesCount()<10)
                {
                    descView.setText("7天内，发布10条动态");
                    hintView.setText("还需"+(10-response.getSendNotesCount())+"条");
                    medalView.setState(0);
                }else
                {
                    descView.setText("发布10条动态");
                    medalView.setState(2);
                }
                break;
            case 6:
                // Threshold of 100 ratings; 64 ratings leaves 100 - 64 = 36.
                if(response.getScoreUserCount()<100)
                {
                    descView.setText("7天内，为100人打分");
                    hintView.setText("还需"+(100-response.getScoreUserCount())+"人");
                    medalView.setState(0);
                }else
                {
                    descView.setText("为100人打分");
                    medalView.setState(2);
                }
                break;
            default:
                break;
        }
        // The blue background is reapplied on every refresh so a reused row that last showed the
        // grey claimed style is restored.
        actionButton.setBackgroundResource(R.drawable.selector_blue_btn2);
        // The switch above only ever sets 0 or 2, so state 1 (claimable) appears only when the
        // incoming MedalView already holds 1 at a position outside 0 to 6; state 2 disables and
        // greys the button, so taps reach onClick only in states 0 and 1.
        switch (medalView.getState()) {
            case 0:
                actionButton.setText(medalView.getUnfinishDes());
                actionButton.setFocusable(true);
                actionButton.setClickable(true);
                break;
            //已完成
            case 1:
                actionButton.setText("可领取");
                actionButton.setFocusable(true);
                actionButton.setClickable(true);
                break;
            case 2:
                actionButton.setText("已领取");
                actionButton.setFocusable(false);
                actionButton.setClickable(false);
                actionButton.setBackgroundResource(R.drawable.retange_grey);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_praise_action:
                // Positions 3 and 4 both open the discovery screen, 2, 5 and 6 open the QA, post
                // and rating screens, and other positions do nothing.
                switch (getData().getPosition()) {
                    case 0:
                        medalCallback.clickForVerification();
                        break;
                    case 1:
                        medalCallback.onClickToEditUserInfo();
                        break;
                    case 2:
                        medalCallback.onClickToQA();
                        break;
                    case 3:
                        medalCallback.onClickFind();
                        break;
                    case 4:
                        medalCallback.onClickFind();
                        break;
                    case 5:
                        medalCallback.onClickSendNotes();
                        break;
                    case 6:
                        medalCallback.onClickToScore();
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
