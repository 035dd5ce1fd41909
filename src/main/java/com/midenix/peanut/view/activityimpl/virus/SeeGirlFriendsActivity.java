/*
 * Lists the girlfriends handed in through the launching Intent as a Parcelable list under the key
 * "girlfriendlist", one column of rows with avatar, HTML-rendered nickname and join time. onCreate
 * reads that extra before building the views, writes the entry count into the navigation bar
 * title, and then calls loadListData, which simply delegates to setData. setData attaches a
 * SeeGirlFriendAdapter on first use or refreshes the existing one, and it shows a toast instead
 * when the list is null or empty. Nothing is fetched here, and the adapter reports that there are
 * no further pages.
 */
package com.midenix.peanut.view.activityimpl.virus;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.image.ImageLoader;
import com.midenix.peanut.R;
import com.midenix.peanut.adapter.BaseRecyclerViewAdapter;
import com.midenix.peanut.adapter.BaseViewHolder;
import com.midenix.peanut.adapter.MoreViewHolder;
import com.midenix.peanut.model.response.FriendsResponse;
import com.midenix.peanut.model.response.GirlFriendsListResponse;
import com.midenix.peanut.util.TimeUtil;
import com.midenix.peanut.view.activityimpl.BaseActivity;
import com.midenix.peanut.view.widget.NavigationBar;

import java.util.List;

public class SeeGirlFriendsActivity extends BaseActivity implements View.OnClickListener {
    private RecyclerView recyclerView;
    private SeeGirlFriendAdapter adapter;
    private NavigationBar navigationBar;
    /**
     * Assigned once from the Intent extra in onCreate and never replaced afterwards.
     */
    private List<GirlFriendsListResponse> girlFriends;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.girlfriends_see);
        // Read before the views are built because the title below needs the list size.
        girlFriends = getIntent().getParcelableArrayListExtra("girlfriendlist");
        navigationBar = (NavigationBar) findViewById(R.id.navigation);
        navigationBar.setLeftBtnOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recyclerView = (RecyclerView) findViewById(R.id.topic_recyclerview);
        // The span count argument is VERTICAL (value 1), so the grid has a single column.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(
                StaggeredGridLayoutManager.VERTICAL,
                StaggeredGridLayoutManager.VERTICAL));
        // The list must be non-null here, since size() is called before setData's null check; for
        // example, three entries put 3 in the parentheses of the title.
        navigationBar.setmCenterTitle("闺蜜（" + girlFriends.size() + ")");
        // The argument is not read; setData works only from the list taken from the Intent.
        loadListData(null);
    }

    final class SeeGirlFriendViewHolder extends BaseViewHolder {
        private ImageView iconView;
        private TextView nameView;
        private TextView timeView;


        protected SeeGirlFriendViewHolder(View parentView) {
            super(parentView);
            iconView = (ImageView) parentView.findViewById(R.id.user_icon);
            nameView = (TextView) parentView.findViewById(R.id.user_name);
            timeView = (TextView) parentView.findViewById(R.id.time);
        }


        @Override
        public void bindData2View(Object data, final int position) {
            // The cast requires every item to be a GirlFriendsListResponse; the join time goes
            // through TimeUtil.whatTimeNew and gets a fixed suffix appended.
            GirlFriendsListResponse girlfriend = (GirlFriendsListResponse) data;
            ImageLoader.loadCircle(iconView, girlfriend.getConfidanteIcon());
            nameView.setText(Html.fromHtml(girlfriend.getConfidanteNickName()));
            timeView.setText(TimeUtil.whatTimeNew(girlfriend.getJoinTime()) + "加入");

        }
    }

    final class SeeGirlFriendAdapter extends BaseRecyclerViewAdapter<GirlFriendsListResponse> {

        public SeeGirlFriendAdapter(RecyclerView mRecyclerView, List<GirlFriendsListResponse> dataList) {
            super(mRecyclerView, dataList);
        }

        @Override
        protected BaseViewHolder onCreateViewHolder(int viewType, ViewGroup parent) {
            // Reuses the row layout of the notifications screen, so that layout must contain the
            // user_icon, user_name and time ids looked up in the holder.
            View view = UIUtils.inflate(R.layout.item_girlfriend_notify, parent);
            return new SeeGirlFriendViewHolder(view);
        }

        @Override
        protected void onItemClicked(View view, int position) {
        }

        @Override
        public void onBindViewHolder(BaseViewHolder baseViewHolder, int position) {
            super.onBindViewHolder(baseViewHolder, position);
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
        protected MoreViewHolder.State checkLoadMoreState(List<GirlFriendsListResponse> newDatas) {
            return MoreViewHolder.State.NO_MORE;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    /**
     * The parameter is ignored; this only re-runs setData on the current list.
     */
    public void loadListData(FriendsResponse girlfriendsListResponse) {
        setData();
    }

    protected void setData() {
        if (girlFriends != null && girlFriends.size() > 0) {
            // Because girlFriends is never reassigned after onCreate, the refresh branch only
            // rebinds the same list.
            if (adapter == null) {
                adapter = new SeeGirlFriendAdapter(recyclerView, girlFriends);
                recyclerView.setAdapter(adapter);
            } else {
                adapter.setData(girlFriends);
                adapter.notifyDataSetChanged();
            }
        } else {
            // This toast text is the same one the notifications screen shows for an empty list.
            UIUtils.showToast("还没有收到消息");
        }
    }
}
