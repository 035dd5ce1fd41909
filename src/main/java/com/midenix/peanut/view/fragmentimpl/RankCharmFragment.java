/*
 * Shows the charm ranking inside GirlFriendRankActivity as a one-column list with highlighted
 * rows. onCreateView sets up the list and gives this fragment to a MyGfRankPresenter, which is
 * asked for the ranking. The response comes back through loadListData. On status 1 it keeps the
 * list, writes the logged-in user's 1-based rank into the host's rankFragment.charmRankCount, and
 * binds the rows through setData. Each row shows icon, nickname and charm value. The top three get
 * ring drawables, and the current user's row gets a highlight background.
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
import com.midenix.peanut.model.response.GfCharmRankResponse;
import com.midenix.peanut.presenter.LogInPresenter;
import com.midenix.peanut.presenter.MyGfRankPresenter;
import com.midenix.peanut.view.activityimpl.virus.GirlFriendRankActivity;

import java.util.List;

public class RankCharmFragment extends Fragment {

    private RecyclerView recyclerView;
    private List<GfCharmRankResponse.ListBean> rankList;
    /**
     * The last response passed to loadListData.
     */
    GfCharmRankResponse charmRankResponse;
    private MyGfRankPresenter charmRankPresenter;
    private RankCharmAdapter charmRankAdapter;
    private GirlFriendRankActivity girlFriendRankActivity;
    private UserDatas userDatas;
    public int myRankDayP;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rank_gf1, null);
        recyclerView = (RecyclerView) view.findViewById(R.id.topic_recyclerview);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The host must be a GirlFriendRankActivity, or this cast throws ClassCastException.
        girlFriendRankActivity = (GirlFriendRankActivity) getActivity();
        userDatas = LogInPresenter.getUserDatas();
        // The presenter is given this fragment, and loadListData accepts the ranking response it
        // fetches.
        charmRankPresenter = new MyGfRankPresenter(this);
        charmRankPresenter.getMyCharmRanking();
        return view;
    }

    public void loadListData(GfCharmRankResponse rankResponse) {
        this.charmRankResponse = rankResponse;

        // Any status other than 1 leaves rankList, the adapter and charmRankCount as they were.
        if (charmRankResponse.getStatus() == 1) {
            rankList = charmRankResponse.getList();
            // i counts rows, so a match at index i is stored as rank i + 1. For example, the user
            // at index 0 gives charmRankCount 1. If the user is not in the list, charmRankCount is
            // not touched.
            int i = 0;
            for (GfCharmRankResponse.ListBean listItem : rankList) {

                if (("" + listItem.getUserId()).equals(MyApplication.getInstance().getUser_2().getUserId())) {
                    // Skipped once the fragment is detached, because there is then no host to
                    // write to.
                    if (getActivity() != null) {
                        ((GirlFriendRankActivity) getActivity()).rankFragment.charmRankCount = i + 1;
                    }
                }
                i++;
            }

            setData();
        }
    }

    /**
     * The first call for each view creates and attaches the adapter. Later calls reuse it with the new list.
     */
    protected void setData() {
        // The identity check matters because the fields outlive the view. A newly created
        // recyclerView has no adapter, so a fresh one is built for it even though charmRankAdapter
        // is still set.
        if (charmRankAdapter == null || recyclerView.getAdapter() != charmRankAdapter) {
            charmRankAdapter = new RankCharmAdapter(recyclerView, rankList);
            recyclerView.setAdapter(charmRankAdapter);
        } else {
            charmRankAdapter.setData(rankList);
            charmRankAdapter.notifyDataSetChanged();
        }
    }

    final class RankCharmAdapter extends BaseRecyclerViewAdapter<GfCharmRankResponse.ListBean> {

        public RankCharmAdapter(RecyclerView recyclerView, List<GfCharmRankResponse.ListBean> data) {
            super(recyclerView, data);
        }

        @Override
        protected boolean hasMore() {
            return false;
        }

        @Override
        protected List onLoadMore() {
            return null;
        }

        @Override
        protected void onItemClicked(View view, int position) {

        }

        @Override
        protected BaseViewHolder onCreateViewHolder(int viewType, ViewGroup parent) {
            return new RankCharmViewHolder(UIUtils.inflate(R.layout.item_rank_gf, parent));
        }

        @Override
        protected MoreViewHolder.State checkLoadMoreState(List<GfCharmRankResponse.ListBean> data) {
            return super.checkLoadMoreState(data);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
        }

    }

    final class RankCharmViewHolder extends BaseViewHolder {

        private ImageView userIcon;
        private ImageView userSex;
        private TextView userName;
        private TextView userAge;
        private TextView userDesc;
        private ImageView userNew;
        private ImageView attentStatus;
        private TextView addAttentText;
        private RelativeLayout addAttentLayout;
        private RelativeLayout firstBgLayout;

        protected RankCharmViewHolder(View itemView) {
            super(itemView);
            userIcon = (ImageView) itemView.findViewById(R.id.user_icon);
            userSex = (ImageView) itemView.findViewById(R.id.user_sex);
            userName = (TextView) itemView.findViewById(R.id.user_name);
            userAge = (TextView) itemView.findViewById(R.id.user_age);
            userDesc = (TextView) itemView.findViewById(R.id.user_desc);
            userNew = (ImageView) itemView.findViewById(R.id.user_new);
            attentStatus = (ImageView) itemView.findViewById(R.id.attent_stutes);
            addAttentText = (TextView) itemView.findViewById(R.id.add_attent);
            addAttentLayout = (RelativeLayout) itemView.findViewById(R.id.add_attent_layout);
            firstBgLayout = (RelativeLayout) itemView.findViewById(R.id.first_bg_layout);

        }

        @Override
        public void bindData2View(Object data, int pos) {
            GfCharmRankResponse.ListBean bean = (GfCharmRankResponse.ListBean) data;
            ImageLoader.loadCircle(userIcon, bean.getUserIcon());
            // Positions 0 to 2 get the first, second and third ring drawables, and the rest get a
            // white background. This is reset on every bind because holders are reused.
            switch (pos) {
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
            // The charm value is shown as a plain number with no unit conversion.
            addAttentText.setText(bean.getCharmValue() + "");

            // Ids are compared as strings. The current user's row is highlighted, and every other
            // row is set transparent so a reused holder does not keep the highlight.
            if (("" + bean.getUserId()).equals(MyApplication.getInstance().getUser_2().getUserId())) {
                firstBgLayout.setBackgroundResource(R.drawable.round_bg_ff7866);
            } else {
                firstBgLayout.setBackgroundResource(R.color.transparent_background00);
            }

        }
    }


}
