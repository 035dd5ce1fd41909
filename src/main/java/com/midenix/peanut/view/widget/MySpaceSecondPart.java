/*
 * Inflates the personal-space section and exposes its rows through getters, so callers can attach
 * behaviour. On construction it requests the point history. On success it shows the current points
 * in ziliaoNum and a derived money amount in walletNum.
 */
package com.midenix.peanut.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmerel.net.DefaultCallBack;
import com.midenix.peanut.R;
import com.midenix.peanut.model.response.GetPointHistoryList;
import com.midenix.peanut.net.NetworkDataApi;

public class MySpaceSecondPart extends LinearLayout {

    private RelativeLayout noteLayout;
    private TextView notesNum;

    private RelativeLayout walletLayout;
    private TextView walletNum;

    private RelativeLayout integralLayout;

    private RelativeLayout visLayout;
    private TextView visOldText;

    private RelativeLayout ziliaoLayout;
    private TextView ziliaoNum;


    private void initViews() {
        View containerView = View.inflate(getContext(), R.layout.my_space_second, this);
        noteLayout = (RelativeLayout) containerView.findViewById(R.id.myspace_note);
        notesNum = (TextView) containerView.findViewById(R.id.mynotes_num);
        walletLayout = (RelativeLayout) containerView.findViewById(R.id.wallet);
        integralLayout = (RelativeLayout) containerView.findViewById(R.id.integral);
        visLayout = (RelativeLayout) containerView.findViewById(R.id.myspace_vis);
        visOldText = (TextView) containerView.findViewById(R.id.vis_old);
        ziliaoLayout = (RelativeLayout) containerView.findViewById(R.id.myspace_ziliao);
        ziliaoNum = (TextView) containerView.findViewById(R.id.item_space3_myziliao_num);
        walletNum = (TextView) containerView.findViewById(R.id.mywallet_num);

        // One request is sent per constructed view.
        NetworkDataApi.getInstance().getPointHistoryList(new DefaultCallBack() {
            @Override
            public boolean onSuccess(String cmd, Object response) {
                // The instanceof check also rejects null.
                if (response != null && response instanceof GetPointHistoryList) {
                    GetPointHistoryList history = (GetPointHistoryList) response;
                    int point = history.getCurrentPoint();
                    setPoint(point);
                }
                return super.onSuccess(cmd, response);
            }
        });
    }

    public MySpaceSecondPart(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public MySpaceSecondPart(Context context) {
        super(context);
        initViews();
    }

    public RelativeLayout getNote() {
        return noteLayout;
    }

    public TextView getMynotesNum() {
        return notesNum;
    }

    public RelativeLayout getWallet() {
        return walletLayout;
    }

    public RelativeLayout getIntegral() {
        return integralLayout;
    }

    public RelativeLayout getMyspaceVis() {
        return visLayout;
    }

    public TextView getVisOld() {
        return visOldText;
    }

    public RelativeLayout getMyspaceZiliao() {
        return ziliaoLayout;
    }

    public void setPoint(int point) {
        ziliaoNum.setText(String.valueOf(point));

        // point*100/10000f equals point/100 as a float. For example, 250 becomes 25000/10000f =
        // 2.5 and shows "¥2.5".
        this.walletNum.setText("¥" + point * 100 / 10000f);
    }

}
