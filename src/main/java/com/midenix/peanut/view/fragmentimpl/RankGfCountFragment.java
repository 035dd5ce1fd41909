/*
 * Shows a single-column ranking of users by count, each row giving the count followed by 人.
 * onCreateView builds the list view and starts the count ranking request through
 * MyGfRankPresenter. When the signed-in user is in the list, loadListData writes their 1-based
 * place into the hosting GirlFriendRankActivity's rankFragment, sets that fragment's getMoney
 * label and shows the number in getMoneyText. setData then attaches or refreshes a
 * CountRankAdapter, whose rows mark the top three positions and highlight the signed-in user.
 * Paging and row clicks are turned off.
 */
package com.midenix.peanut.view.fragmentimpl;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.image.ImageLoader;
import com.midenix.peanut.R;
import com.midenix.peanut.adapter.BaseRecyclerViewAdapter;
import com.midenix.peanut.adapter.BaseViewHolder;
import com.midenix.peanut.adapter.MoreViewHolder;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.model.bean.UserDatas;
import com.midenix.peanut.model.response.GfCountRankResponse;
import com.midenix.peanut.presenter.LogInPresenter;
import com.midenix.peanut.presenter.MyGfRankPresenter;
import com.midenix.peanut.view.activityimpl.virus.GirlFriendRankActivity;

import java.util.Iterator;
import java.util.List;

public class RankGfCountFragment extends Fragment {
    private RecyclerView recyclerView;
    private UserDatas userDatas;
    GfCountRankResponse response;
    private List<GfCountRankResponse.ListBean> items;
    private MyGfRankPresenter presenter;
    private CountRankAdapter adapter;
    private GirlFriendRankActivity activity;
    public int myRankDayP;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_rank_gf1, null);
        recyclerView = (RecyclerView) inflate.findViewById(R.id.topic_recyclerview);
        // With one span and vertical orientation, the staggered grid acts as a single-column list.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        // The host must be a GirlFriendRankActivity, or this cast throws ClassCastException.
        activity = (GirlFriendRankActivity) getActivity();
        userDatas = LogInPresenter.getUserDatas();
        presenter = new MyGfRankPresenter(this);
        // A new presenter is made and the count ranking is requested again each time the view is
        // created.
        presenter.getMyCountRanking();
        return inflate;
    }

    public void loadListData(GfCountRankResponse responses) {
        response = responses;
        // Only status 1 is handled; any other response leaves the list and the host's rank views
        // as they were.
        if (response.getStatus() == 1) {
            items = response.getList();
            // index is raised before each element is read, so the first entry is rank 1: if the
            // user is fifth, countRankCount becomes 5 and getMoneyText shows 5.
            int index = 0;
            Iterator<GfCountRankResponse.ListBean> iterator = items.iterator();
            while (iterator.hasNext()) {
                ++index;
                // The id match and the host check are combined, so a match on a detached fragment
                // updates nothing. The loop keeps going after a match, so a repeated id leaves the
                // later position shown.
                if ((iterator.next().getUserId() + "").equals(MyApplication.getInstance().getUser_2().getUserId()) && getActivity() != null) {
                    ((GirlFriendRankActivity) getActivity()).rankFragment.countRankCount = index;
                    ((GirlFriendRankActivity) getActivity()).rankFragment.getMoney.setText("你当前位列第");
                    ((GirlFriendRankActivity) getActivity()).rankFragment.getMoneyText.setText(index+"");
                    ((GirlFriendRankActivity) getActivity()).rankFragment.getMoneyText.setVisibility(View.VISIBLE);
                }
            }
            setData();
        }
    }

    /**
     * The first call for each view creates and attaches the adapter. Later calls reuse it and rebind every row.
     */
    protected void setData() {
        // The second test is needed because a recreated view brings a new RecyclerView that does
        // not hold the old adapter, and that view must get an adapter of its own.
        if (adapter == null || recyclerView.getAdapter() != adapter) {
            adapter = new CountRankAdapter(recyclerView, items);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setData(items);
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * hasMore is false and onLoadMore returns null, so the adapter never asks for another page.
     * The empty onItemClicked means taps on a row do nothing.
     */
    final class CountRankAdapter extends BaseRecyclerViewAdapter<GfCountRankResponse.ListBean> {

        public CountRankAdapter(RecyclerView recyclerView, List<GfCountRankResponse.ListBean> items) {
            super(recyclerView, items);
        }

        @Override
        public final void onBindViewHolder(BaseViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
        }

        @Override
        protected final BaseViewHolder onCreateViewHolder(int viewType, ViewGroup parent) {
            return new CountRankViewHolder(UIUtils.inflate(R.layout.item_rank_gf, parent));
        }

        @Override
        protected final boolean hasMore() {
            return false;
        }

        @Override
        protected final List<GfCountRankResponse.ListBean> onLoadMore() {
            return null;
        }

        @Override
        protected final MoreViewHolder.State checkLoadMoreState(List<GfCountRankResponse.ListBean> loaded) {
            return super.checkLoadMoreState(loaded);
        }

        @Override
        protected final void onItemClicked(View view, int position) {
        }
    }

    final class CountRankViewHolder extends BaseViewHolder {
        private ImageView userIcon;
        private ImageView userSex;
        private TextView userName;
        private TextView userAge;
        private TextView userDesc;
        private ImageView userNew;
        private ImageView attentStatus;
        private TextView addAttent;
        private RelativeLayout addAttentLayout;
        private RelativeLayout firstBgLayout;

        protected CountRankViewHolder(View itemView) {
            super(itemView);
            userIcon = (ImageView) itemView.findViewById(R.id.user_icon);
            userSex = (ImageView) itemView.findViewById(R.id.user_sex);
            userName = (TextView) itemView.findViewById(R.id.user_name);
            userAge = (TextView) itemView.findViewById(R.id.user_age);
            userDesc = (TextView) itemView.findViewById(R.id.user_desc);
            userNew = (ImageView) itemView.findViewById(R.id.user_new);
            attentStatus = (ImageView) itemView.findViewById(R.id.attent_stutes);
            addAttent = (TextView) itemView.findViewById(R.id.add_attent);
            addAttentLayout = (RelativeLayout) itemView.findViewById(R.id.add_attent_layout);
            firstBgLayout = (RelativeLayout) itemView.findViewById(R.id.first_bg_layout);
        }

        @Override
        public final void bindData2View(Object t, int position) {
            final GfCountRankResponse.ListBean bean = (GfCountRankResponse.ListBean) t;
            ImageLoader.loadCircle(userIcon, bean.getUserIcon());
            // Positions 0, 1 and 2 get the first-, second- and third-place circle backgrounds.
            // Every later position gets a white background, which also clears a circle left on a
            // recycled view.
            switch (position) {
                case 0:
                    userIcon.setBackgroundResource(R.drawable.firstcircle);
                    break;
                case 1:
                    userIcon.setBackgroundResource(R.drawable.secondcircle);
                    break;
                case 2:
                    userIcon.setBackgroundResource(R.drawable.thirdcircle);
                    break;
                default:
                    userIcon.setBackgroundColor(Color.WHITE);
                    break;
            }
            userName.setText(bean.getUserNickname());
            // The count is shown as a number followed by 人, so a count of 12 reads 12人.
            addAttent.setText(bean.getCount() + "人");
            // The signed-in user's row is highlighted. Every other row is set to transparent, so a
            // recycled view drops an earlier highlight.
            if ((bean.getUserId() + "").equals(MyApplication.getInstance().getUser_2().getUserId())) {
                firstBgLayout.setBackgroundResource(R.drawable.round_bg_ff7866);
            } else {
                firstBgLayout.setBackgroundResource(R.color.transparent_background00);
            }
        }
    }
}
