/*
 * Shows a single-column ranking of users by amount, each row giving the amount after a ￥ sign,
 * formatted by AmountUtils.changeF2Y. onCreateView builds the list view and starts the gold
 * ranking request through MyGfRankPresenter. loadListData takes a response, stores the signed-in
 * user's 1-based place in myRankDayP and in the hosting GirlFriendRankActivity's
 * rankFragment.goldRankCount, then calls setData. GoldRankAdapter rows mark the top three
 * positions and highlight the signed-in user's row. Paging and row clicks are turned off.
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
import com.midenix.peanut.model.response.GfGoldRankResponse;
import com.midenix.peanut.presenter.LogInPresenter;
import com.midenix.peanut.presenter.MyGfRankPresenter;
import com.midenix.peanut.util.AmountUtils;
import com.midenix.peanut.view.activityimpl.virus.GirlFriendRankActivity;

import java.util.Iterator;
import java.util.List;

public class RankGfGoldFragment extends Fragment {
    private RecyclerView recyclerView;
    private UserDatas userDatas;
    GfGoldRankResponse response;
    private List<GfGoldRankResponse.ListBean> items;
    private MyGfRankPresenter presenter;
    private GoldRankAdapter adapter;
    private GirlFriendRankActivity activity;

    /**
     * The signed-in user's 1-based rank in the list that last contained them; it stays 0 until a
     * match is found.
     */
    public int myRankDayP;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_rank_gf1, null);
        recyclerView = (RecyclerView) inflate.findViewById(R.id.topic_recyclerview);
        // One span in vertical orientation makes the staggered grid a single-column list.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        // The host must be a GirlFriendRankActivity, or this cast throws ClassCastException.
        activity = (GirlFriendRankActivity) getActivity();
        userDatas = LogInPresenter.getUserDatas();
        presenter = new MyGfRankPresenter(this);
        // Each new view gets a fresh presenter and sends the gold ranking request again.
        presenter.getMyGoldRanking();
        return inflate;
    }

    public void loadListData(GfGoldRankResponse responses) {
        response = responses;
        // A status other than 1 leaves the list, the rows and the stored rank untouched.
        if (response.getStatus() == 1) {
            items = response.getList();
            // index is raised before each element is read, so it counts from 1: a user in the
            // second entry gets rank 2.
            int index = 0;
            Iterator<GfGoldRankResponse.ListBean> iterator = items.iterator();
            while (iterator.hasNext()) {
                ++index;
                // The id is turned into a string with + "" to compare it with the signed-in user's
                // id. The loop does not break, so a repeated id keeps the later position.
                if ((iterator.next().getUserId() + "").equals(MyApplication.getInstance().getUser_2().getUserId())) {
                    myRankDayP = index;
                    // Once the fragment is detached, getActivity returns null and the rank stays
                    // only in myRankDayP.
                    if (getActivity() != null) {
                        ((GirlFriendRankActivity) getActivity()).rankFragment.goldRankCount = myRankDayP;
                    }
                }

            }
            setData();
        }
    }

    /**
     * The first call for each view creates and attaches the adapter. Later calls swap in the new list and rebind
     * all rows.
     */
    protected void setData() {
        // The second test catches a recreated view, whose new RecyclerView does not hold the old
        // adapter, so a new adapter is built and attached to it.
        if (adapter == null || recyclerView.getAdapter() != adapter) {
            adapter = new GoldRankAdapter(recyclerView, items);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setData(items);
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * hasMore returns false and onLoadMore returns null, so no further page is requested. Taps on
     * a row do nothing because onItemClicked is empty.
     */
    final class GoldRankAdapter extends BaseRecyclerViewAdapter<GfGoldRankResponse.ListBean> {

        public GoldRankAdapter(RecyclerView recyclerView, List<GfGoldRankResponse.ListBean> items) {
            super(recyclerView, items);
        }

        @Override
        public final void onBindViewHolder(BaseViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
        }

        @Override
        protected final BaseViewHolder onCreateViewHolder(int viewType, ViewGroup parent) {
            return new GoldRankViewHolder(UIUtils.inflate(R.layout.item_rank_gf, parent));
        }

        @Override
        protected final boolean hasMore() {
            return false;
        }

        @Override
        protected final List<GfGoldRankResponse.ListBean> onLoadMore() {
            return null;
        }

        @Override
        protected final MoreViewHolder.State checkLoadMoreState(List<GfGoldRankResponse.ListBean> loaded) {
            return super.checkLoadMoreState(loaded);
        }

        @Override
        protected final void onItemClicked(View view, int position) {
        }
    }

    final class GoldRankViewHolder extends BaseViewHolder {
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

        protected GoldRankViewHolder(View itemView) {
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
            final GfGoldRankResponse.ListBean bean = (GfGoldRankResponse.ListBean) t;
            ImageLoader.loadCircle(userIcon, bean.getUserIcon());
            // The first three positions get the first-, second- and third-place circle
            // backgrounds. Every later row gets white, which also clears a circle left on a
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
            // The amount is turned into a string before it is passed to changeF2Y. If that call
            // throws, the trace is printed, the view keeps its last text, and the rest of the row
            // is still bound.
            try {
                addAttent.setText("￥" + AmountUtils.changeF2Y(bean.getAmount()+"") );
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The signed-in user's row gets the highlight background. Every other row is set to
            // transparent, so a recycled view loses any earlier highlight.
            if ((bean.getUserId() + "").equals(MyApplication.getInstance().getUser_2().getUserId())) {
                firstBgLayout.setBackgroundResource(R.drawable.round_bg_ff7866);
            } else {
                firstBgLayout.setBackgroundResource(R.color.transparent_background00);
            }
        }
    }
}
