/*
 * Loads the gifts one user has received and shows them in a grid, with a line above it that
 * highlights the total count. load reads the user id from the fragment arguments and asks a
 * SpaceGiftPresenter for the received list. The presenter reports back through the ISpaceGiftView
 * callbacks. Each received-gift callback passes the grouped list, null or an empty list to
 * onLoadFinish. createLoadedView then builds the grid from a non-null list and reads totalCount,
 * which the success callback stores first. The send-gift callbacks are left empty.
 */
package com.midenix.peanut.view.fragmentimpl;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.image.PicassoUtil;
import com.dalmerel.ui.fragment.BaseLoadingFragment;
import com.midenix.peanut.R;
import com.midenix.peanut.model.bean.UserReceiveGiftView;
import com.midenix.peanut.model.bean.UserSendGiftView;
import com.midenix.peanut.presenter.SpaceGiftPresenter;
import com.midenix.peanut.util.StringUtil;
import com.midenix.peanut.view.ISpaceGiftView;
import com.midenix.peanut.view.widget.ViewUtil;

import java.util.Collections;
import java.util.List;

/**
 * The lint check is silenced because this fragment receives its user id through a constructor
 * argument. The id is kept in the arguments too, so a copy recreated by the system through the
 * no-argument constructor loads the same user's gifts.
 */
@SuppressLint("ValidFragment")
public class SpaceHerGiftFragment extends BaseLoadingFragment implements ISpaceGiftView {

    private String userId;
    private TextView totalNumText;
    GridView gridView;
    /**
     * Written by refreshUserReceiveGiftView just before onLoadFinish and read only when the total
     * line is built; it stays 0 on the failure and empty-list paths.
     */
    private int totalCount ;
    SpaceGiftPresenter presenter;

    /**
     * Leaves userId unset, so load depends on arguments that already hold a "userId" entry.
     */
    public SpaceHerGiftFragment(){
    }

    public SpaceHerGiftFragment(String userId){
        this.userId = userId;
        Bundle args = new Bundle();
        args.putString("userId", userId);
        setArguments(args);
    }

    @Override
    protected void load() {
        // getArguments() returns null for an instance that never had arguments set, so this line
        // requires that setArguments ran, as the one-argument constructor does.
        userId = getArguments().getString("userId");
        // The presenter gets this fragment as its view, so its results come back through the
        // callbacks below.
        presenter = new SpaceGiftPresenter(this);
        presenter.getUserReceiveGiftList(userId);
    }

    @Override
    protected View createEmptyView() {
        // Built in code: it fills its parent and shows centered 16dp text in a color from
        // resources.
        TextView emptyView = new TextView(UIUtils.getContext());
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        emptyView.setText("暂无礼物");
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,16);
        emptyView.setTextColor(UIUtils.getColor(R.color.color_93a0ab));
        return emptyView;
    }

    @Override
    protected View createLoadedView(Object data) {
        View contentView = UIUtils.inflate(R.layout.f_hergift);
        totalNumText = (TextView) contentView.findViewById(R.id.f_hergift_num);
        gridView = (GridView) contentView.findViewById(R.id.f_hergift_gridview);

        // Null comes from onGetUserReceiveGiftViewFail: the grid gets an empty-view text and no
        // adapter, and the total line keeps its layout text.
        if(data == null){
            ViewUtil.setltListViewEmptyView(gridView, "暂无礼物");
        }else{
            // Callers pass either the presenter's grouped list or Collections.emptyList(). An
            // empty list still gets an adapter with zero rows and a total line.
            List<UserReceiveGiftView> gifts = (List<UserReceiveGiftView>) data;
            SpaceHerGiftAdapter adapter = new SpaceHerGiftAdapter(gifts);
            gridView.setAdapter(adapter);

            String totalcoin = String.valueOf(totalCount);
            String fullString = UIUtils.getString(R.string.total_received_gift,totalcoin);
            final SpannableStringBuilder style = new SpannableStringBuilder(fullString);
            // The span covers characters 4 up to 4 plus the digit count. For totalCount 25, "25"
            // has length 2, so indexes 4 and 5 are colored. It lands on the number only while the
            // formatted string places the number at index 4.
            style.setSpan(new ForegroundColorSpan(Color.parseColor("#01c7d4")),4,4+totalcoin.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            totalNumText.setText(style);
        }


        return contentView;
    }

    @Override
    public void refreshUserSendGiftView(List<UserSendGiftView> list) {

    }

    @Override
    public void onGetUserSendGiftViewFail() {

    }

    /**
     * Only the second list is shown in the grid. The count totalCount is stored before onLoadFinish so that
     * createLoadedView can read it.
     */
    @Override
    public void refreshUserReceiveGiftView(List<UserReceiveGiftView> gifts, List<UserReceiveGiftView> groupedGifts, int totalCount) {
        this.totalCount = totalCount;
        onLoadFinish(groupedGifts);

    }

    @Override
    public void onGetUserReceiveGiftViewFail() {
        // Null is the failure signal that createLoadedView turns into the empty-grid text.
        onLoadFinish(null);
    }

    @Override
    public void onSendedGiftListNull() {

    }

    @Override
    public void onReceivedGiftListNull() {
        // An empty list rather than null separates "no gifts" from failure, so the grid and the
        // total line are still built.
        onLoadFinish(Collections.emptyList());
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();

    }

     /**
      * Rows are drawn straight from the list by position; no item objects or ids are exposed.
      */
     final class SpaceHerGiftAdapter extends BaseAdapter{

        List<UserReceiveGiftView> gifts;

        public SpaceHerGiftAdapter(List<UserReceiveGiftView> gifts){
            this.gifts = gifts;
        }

        @Override
        public final int getCount() {
            // A null list yields zero rows instead of throwing.
            return gifts!=null?gifts.size():0;
        }

        @Override
        public final Object getItem(int position) {
            return null;
        }

        @Override
        public final long getItemId(int position) {
            return 0;
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            // Recycles convertView when given one, but looks the three child views up by id on
            // every call.
            if(convertView == null){
               convertView = UIUtils.inflate(R.layout.item_space_hergift);
            }

            ImageView icon = (ImageView) convertView.findViewById(R.id.item_space_gift_drawee);
            TextView name = (TextView) convertView.findViewById(R.id.item_space_hergift_text);
            TextView num = (TextView) convertView.findViewById(R.id.item_space_hergift_num);

            UserReceiveGiftView gift = gifts.get(position);
            if(!StringUtil.isEmpty(gift.getGiftImg())){
                // The image is loaded only for a non-empty URL, rounded to 80dp square converted
                // to pixels.
                PicassoUtil.loadRoundImg(gift.getGiftImg(),icon, UIUtils.dip2px(80),UIUtils.dip2px(80));
            }
            name.setText(gift.getGiftName());
            // A gift count of 3 is shown as "x3".
            num.setText("x"+gift.getGiftNum());

            return convertView;
        }
    }



}
