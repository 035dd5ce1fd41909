/*
 * Shows a single-column ranking of users by activity, each row giving an active count against a
 * total, with a percentage. onCreateView builds the list view and starts the activity ranking
 * request through MyGfRankPresenter. loadListData takes a response, finds the signed-in user's
 * 1-based place, writes it to the hosting GirlFriendRankActivity's rankFragment, and passes the
 * list to setData. setData attaches or refreshes an ActiveRankAdapter, whose ActiveRankViewHolder
 * rows mark the top three positions and highlight the signed-in user's row. The whole list arrives
 * in one response, so the adapter never asks for another page.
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
import android.widget.LinearLayout;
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
import com.midenix.peanut.model.response.GfActiveRankResponse;
import com.midenix.peanut.presenter.LogInPresenter;
import com.midenix.peanut.presenter.MyGfRankPresenter;
import com.midenix.peanut.view.activityimpl.virus.GirlFriendRankActivity;

import java.util.Iterator;
import java.util.List;

public class RankGfActiveFragment extends Fragment {
    private RecyclerView recyclerView;
    private UserDatas userDatas;
    GfActiveRankResponse response;
    private List<GfActiveRankResponse.ListBean> items;
    private MyGfRankPresenter presenter;
    private ActiveRankAdapter adapter;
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
        // A staggered grid with one span and vertical orientation lays rows out as a plain
        // single-column list.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        // The host must be a GirlFriendRankActivity, or this cast throws ClassCastException.
        activity = (GirlFriendRankActivity) getActivity();
        userDatas = LogInPresenter.getUserDatas();
        presenter = new MyGfRankPresenter(this);
        // Each time the view is created, a fresh presenter is made and the ranking is requested
        // again.
        presenter.getActiveRanking();
        return inflate;
    }

    public void loadListData(GfActiveRankResponse responses) {
        response = responses;
        // Any status other than 1 leaves the list, the rows and the stored rank unchanged.
        if (response.getStatus() == 1) {
            items = response.getList();
            // index is raised before each element is read, so it counts from 1: if the user is the
            // third entry, index is 3 at the match.
            int index = 0;
            Iterator<GfActiveRankResponse.ListBean> iterator = items.iterator();
            while (iterator.hasNext()) {
                ++index;
                // The user id is turned into a string with + "" so it can be compared with the
                // signed-in user's id. The loop does not stop at a match, so if the id appears
                // twice the later position is kept.
                if ((iterator.next().getUserId() + "").equals(MyApplication.getInstance().getUser_2().getUserId())) {
                    myRankDayP = index;
                    // getActivity returns null once the fragment is detached, and the rank is then
                    // kept only in myRankDayP.
                    if (getActivity() != null) {
                        ((GirlFriendRankActivity) getActivity()).rankFragment.activeRankCount = myRankDayP;
                    }
                }
            }
            setData();
        }
    }

    protected void setData() {
        // A new adapter is needed when none exists yet, or when a recreated view brought a new
        // RecyclerView that does not hold the old adapter. Otherwise the existing adapter takes
        // the new list and rebinds every row.
        if (adapter == null || recyclerView.getAdapter() != adapter) {
            adapter = new ActiveRankAdapter(recyclerView, items);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setData(items);
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * hasMore returns false and onLoadMore returns null, so no further page is requested.
     * onItemClicked is empty, so taps on a row do nothing.
     */
    final class ActiveRankAdapter extends BaseRecyclerViewAdapter<GfActiveRankResponse.ListBean> {

        public ActiveRankAdapter(RecyclerView recyclerView, List<GfActiveRankResponse.ListBean> items) {
            super(recyclerView, items);
        }

        @Override
        public final void onBindViewHolder(BaseViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
        }

        @Override
        protected final BaseViewHolder onCreateViewHolder(int viewType, ViewGroup parent) {
            return new ActiveRankViewHolder(UIUtils.inflate(R.layout.item_rank_gf, parent));
        }

        @Override
        protected final boolean hasMore() {
            return false;
        }

        @Override
        protected final List<GfActiveRankResponse.ListBean> onLoadMore() {
            return null;
        }

        @Override
        protected final MoreViewHolder.State checkLoadMoreState(List<GfActiveRankResponse.ListBean> loaded) {
            return super.checkLoadMoreState(loaded);
        }

        @Override
        protected final void onItemClicked(View view, int position) {
        }
    }

    final class ActiveRankViewHolder extends BaseViewHolder {
        private ImageView userIcon;
        private ImageView userSex;
        private TextView userName;
        private TextView userAge;
        private TextView userDesc;
        private ImageView userNew;
        private ImageView attentStatus;
        private TextView addAttent;
        private LinearLayout activeLayout;
        private TextView activeLayoutTv1;
        private TextView activeLayoutTv2;
        private RelativeLayout firstBgLayout;


        protected ActiveRankViewHolder(View itemView) {
            super(itemView);
            userIcon = (ImageView) itemView.findViewById(R.id.user_icon);
            userSex = (ImageView) itemView.findViewById(R.id.user_sex);
            userName = (TextView) itemView.findViewById(R.id.user_name);
            userAge = (TextView) itemView.findViewById(R.id.user_age);
            userDesc = (TextView) itemView.findViewById(R.id.user_desc);
            userNew = (ImageView) itemView.findViewById(R.id.user_new);
            attentStatus = (ImageView) itemView.findViewById(R.id.attent_stutes);
            addAttent = (TextView) itemView.findViewById(R.id.add_attent);
            activeLayout = (LinearLayout) itemView.findViewById(R.id.active_layout);
            activeLayoutTv1 = (TextView) itemView.findViewById(R.id.active_layout_tv1);
            activeLayoutTv2 = (TextView) itemView.findViewById(R.id.active_layout_tv2);
            firstBgLayout = (RelativeLayout) itemView.findViewById(R.id.first_bg_layout);
        }

        @Override
        public final void bindData2View(Object t, int position) {
            final GfActiveRankResponse.ListBean bean = (GfActiveRankResponse.ListBean) t;
            ImageLoader.loadCircle(userIcon, bean.getUserIcon());
            // Positions 0 to 2 get the first-, second- and third-place circle backgrounds. Every
            // other row gets a white background, which also clears a medal circle left on a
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
            // The percentage is skipped when count is 0, which avoids a division by zero. Integer
            // division truncates: 3 active out of 8 gives 300 / 8 = 37, shown as 37%.
            if (bean.getCount() > 0) {
                addAttent.setText(bean.getActiveCount() * 100 / bean.getCount() + "%");
            }

            // The signed-in user's row gets a highlight background. Every other row is set to
            // transparent, so a recycled view loses any earlier highlight.
            if ((bean.getUserId() + "").equals(MyApplication.getInstance().getUser_2().getUserId())) {
                firstBgLayout.setBackgroundResource(R.drawable.round_bg_ff7866);
            } else {
                firstBgLayout.setBackgroundResource(R.color.transparent_background00);
            }
            activeLayout.setVisibility(View.VISIBLE);
            // With the same example, 3 active of 8, the two views read 3 and /8在线.
            activeLayoutTv1.setText(bean.getActiveCount() + "");
            activeLayoutTv2.setText("/" + bean.getCount() + "在线");
        }
    }
}
