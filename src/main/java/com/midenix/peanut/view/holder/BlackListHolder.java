/*
 * Binds one blacklisted user into a row that shows avatar, nickname, location and age. Tapping the
 * row's action view reports the row position and the blocked user's id to the IBlackListView given
 * in the constructor. The views are looked up once in initView and then refilled from getData() on
 * each refreshView.
 */
package com.midenix.peanut.view.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.image.PicassoUtil;
import com.dalmerel.ui.holder.BaseHolder;
import com.midenix.peanut.R;
import com.midenix.peanut.model.bean.UserBlackListView;
import com.midenix.peanut.util.StringUtil;
import com.midenix.peanut.view.IBlackListView;

public class BlackListHolder extends BaseHolder<UserBlackListView> implements View.OnClickListener {
    /**
     * Receives removal requests. It is the only link from this row back to the screen.
     */
    IBlackListView blackListView;

    public BlackListHolder(IBlackListView blackListView) {
        this.blackListView = blackListView;
    }

    private ImageView userIcon;
    private TextView nicknameView;
    private View actionView;

    private TextView locationView, ageView;

    @Override
    protected View initView() {
        View view = UIUtils.inflate(R.layout.item_space_blacklist);
        userIcon = (ImageView) view.findViewById(R.id.item_space_like_usericon);
        nicknameView = (TextView) view.findViewById(R.id.item_space_like_nickname);
        actionView = view.findViewById(R.id.item_space_like_action);
        locationView=(TextView)view.findViewById(R.id.item_space_like_location);
        ageView=(TextView)view.findViewById(R.id.item_space_like_old);
        // Only the action view gets this click listener, so taps elsewhere on the row are not
        // handled here.
        actionView.setOnClickListener(this);
        return view;
    }

    @Override
    public void refreshView() {
        // The avatar is loaded as a 40dp × 40dp rounded image, and only when an icon URL is
        // present.
        if (!StringUtil.isEmpty(getData().getBlackUserIcon()))
            PicassoUtil.loadRoundImg(getData().getBlackUserIcon(), userIcon, UIUtils.dip2px(40), UIUtils.dip2px(40));
        nicknameView.setText(getData().getBlackUserName());
        // Province and city are joined with no separator, and each part is added only if
        // non-empty. For example, "A" and "B" give "AB", and two empty values give "".
        String location ="";
        if(!StringUtil.isEmpty(getData().getProvinceName()))
        {
            location = location+getData().getProvinceName();
        }
        if(!StringUtil.isEmpty(getData().getCityName())){
            location = location+getData().getCityName();
        }
        locationView.setText(location);
        // The age number is followed by a fixed suffix; a missing age still produces text from
        // string concatenation.
        ageView.setText(getData().getBlackUserAge()+"岁");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_space_like_action:
                // Sends the holder's position together with the id, so the view can find the row
                // and the user to remove.
                blackListView.clickDelBlacklist(getPosition(), getData().getBlackUserId());
                break;
        }
    }
}
