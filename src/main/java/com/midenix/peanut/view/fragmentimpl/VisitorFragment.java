/*
 * Shows the recent-visitor list with a pull-to-refresh gesture. Every resume or refresh asks
 * MyAttentListPresenter for visitors, passing a timestamp. loadListData stores each returned
 * visitor through VisitorContacts, reloads the whole stored list, keeps and saves the response
 * timestamp, then binds the list and updates the title count. visitorCount links the latest
 * response to the row binder, which marks low positions as new.
 */
package com.midenix.peanut.view.fragmentimpl;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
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
import com.midenix.peanut.dao.VisitorContacts;
import com.midenix.peanut.model.bean.UserVisitorBean;
import com.midenix.peanut.model.response.VistorListResponse;
import com.midenix.peanut.presenter.MyAttentListPresenter;
import com.midenix.peanut.util.SharePreferenceUtil;
import com.midenix.peanut.util.TimeUtil;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.view.widget.NavigationBar;

import java.util.List;

public class VisitorFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    NavigationBar navigationBar;
    RecyclerView recyclerView;
    /**
     * Holds the full stored list from VisitorContacts after each response, not just the visitors
     * in that response.
     */
    private List<UserVisitorBean> visitors ;

    private MyAttentListPresenter presenter;
    private VisitorAdapter adapter;
    SwipeRefreshLayout refreshLayout;
    VistorListResponse response;
    private View emptyView;
    /**
     * The timestamp as a string, taken from the Activity's intent extra at first and from each
     * response afterwards; null or empty is sent as 0.
     */
    private String timestamp;
    /**
     * Size of the latest response; rows at positions below it get the new marker.
     */
    private int visitorCount ;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_visitor, null);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.topic_recyclerview);
        // A StaggeredGridLayoutManager with a single span lays items out as a plain vertical list.
        StaggeredGridLayoutManager linearLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        refreshLayout = (SwipeRefreshLayout)rootView.findViewById(R.id.swipe_refresh_layout);
        refreshLayout.setOnRefreshListener(this);
        navigationBar = (NavigationBar) rootView.findViewById(R.id.navigation);
        navigationBar.setLeftBtnOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        emptyView = rootView.findViewById(R.id.empty_page);
        presenter = new MyAttentListPresenter(this);
        // Read once per view creation; after that, only loadListData replaces it.
        timestamp = getActivity().getIntent().getStringExtra("visitor_timestamp");
        return rootView;
    }

    @Override
    public void onResume() {
        // Fetches on every resume, not only the first, so returning to the screen sends the latest
        // stored timestamp.
        getData();
        super.onResume();
    }

    public void getData() {
        // Example: a first open with no extra sends 0; after a response with timestamp 5000, the
        // next resume or refresh sends 5000.
        if (timestamp == null || timestamp.equals("")) {
            presenter.getMyVisitor(0L);
        } else {
            presenter.getMyVisitor(Long.parseLong(timestamp));
        }

    }

    public void loadListData(VistorListResponse response) {
        this.response = response;
        visitors = response.getVisitors();
        // Counted from the response before the list is replaced by the stored rows, so it counts
        // only this fetch.
        visitorCount = response.getVisitors().size();
        for (UserVisitorBean visitor : visitors) {
            VisitorContacts.insert(getActivity(), visitor);
        }
        // Reloading after the inserts means the list and the title cover every stored visitor.
        // Example: if the store holds 10 rows after 3 new visitors are inserted, the title reads
        // (10) and positions 0 to 2 show the marker.
        visitors = VisitorContacts.findAll(getActivity());
        // String concatenation turns the numeric response timestamp into the form getData parses
        // back with Long.parseLong.
        timestamp = response.getTimestamp() + "";
        SharePreferenceUtil.saveString("visitor_timestamp", timestamp);
        setData();
        navigationBar.setmCenterTitle("最近访客 (" +visitors.size() + ")");
    }

    /**
     * The adapter is created once; later calls swap its data and notify. The refresh spinner is
     * stopped on both the empty and non-empty paths.
     */
    protected void setData() {
        if (visitors == null || visitors.size() <= 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
            if (adapter == null) {
                adapter = new VisitorAdapter(recyclerView, visitors);
                recyclerView.setAdapter(adapter);
            } else {
                adapter.setData(visitors);
                adapter.notifyDataSetChanged();
            }
        }
        stopRefreshUI();
    }


    @Override
    public void onRefresh() {
        getData();
    }

    public void startRefreshUI(){
        if (refreshLayout != null && !refreshLayout.isRefreshing()) {
            // Posted to the layout's message queue instead of being set at once; the isRefreshing
            // check skips the post while the spinner is already showing.
            refreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    refreshLayout.setRefreshing(true);
                }
            });
        }
    }
    public void stopRefreshUI(){
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }

    }

    /**
     * With hasMore false and onLoadMore returning null, the whole stored list is shown at once
     * with no paging.
     */
    final class VisitorAdapter extends BaseRecyclerViewAdapter<UserVisitorBean> {

        public VisitorAdapter(RecyclerView recyclerView, List<UserVisitorBean> data) {
            super(recyclerView, data);
        }

        @Override
        protected boolean hasMore() {
            return false;
        }

        @Override
        protected BaseViewHolder onCreateViewHolder(int viewType, ViewGroup parent) {
            return new VisitorViewHolder(UIUtils.inflate(R.layout.item_visitor, parent));
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
        }

        @Override
        protected void onItemClicked(View view, int position) {

        }

        @Override
        protected List onLoadMore() {
            return null;
        }

        @Override
        protected MoreViewHolder.State checkLoadMoreState(List<UserVisitorBean> data) {
            return super.checkLoadMoreState(data);
        }
    }

    final class VisitorViewHolder extends BaseViewHolder {

        private ImageView iconView;
        private ImageView sexView;
        private TextView nameView;
        private TextView ageView;
        private TextView descView;
        private TextView timeView;
        private ImageView newView;
        private RelativeLayout mainLayout;
        private LinearLayout nameAgeLayout;

        protected VisitorViewHolder(View itemView) {
            super(itemView);
            iconView = (ImageView) itemView.findViewById(R.id.user_icon);
            sexView = (ImageView) itemView.findViewById(R.id.user_sex);
            nameView = (TextView) itemView.findViewById(R.id.user_name);
            ageView = (TextView) itemView.findViewById(R.id.user_age);
            descView = (TextView) itemView.findViewById(R.id.user_desc);
            newView = (ImageView) itemView.findViewById(R.id.user_new);
            timeView = (TextView) itemView.findViewById(R.id.time);
            mainLayout = (RelativeLayout) itemView.findViewById(R.id.main_layout);
            nameAgeLayout = (LinearLayout) itemView.findViewById(R.id.user_name_age);
        }

        @Override
        public void bindData2View(Object o, int position) {
            final UserVisitorBean bean = (UserVisitorBean) o;
            // A sex value of 0 selects the male drawables and the boy placeholder; any other value
            // selects the female set.
            if (bean.getSex() == 0) {
                sexView.setImageResource(R.drawable.encounter_male);
                nameAgeLayout.setBackgroundResource(R.drawable.encounter_shape_male);
                ImageLoader.loadCircle(iconView,bean.getIcon(),R.drawable.default_usericon_boy,true);
            } else {
                sexView.setImageResource(R.drawable.encounter_female);
                nameAgeLayout.setBackgroundResource(R.drawable.encounter_shape_female);
                ImageLoader.loadCircle(iconView,bean.getIcon(),R.drawable.default_usericon_girl,true);
            }
            // A new listener is attached on each bind, capturing this row's bean, so a recycled
            // row opens the user now shown in it.
            mainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ToolsUtil.startSpaceActivity(bean.getUserId() + "", 0, 6, getActivity());
                }
            });
            if (position < visitorCount) {
                newView.setVisibility(View.VISIBLE);
            } else {
                newView.setVisibility(View.GONE);
            }
            nameView.setText(bean.getNickName());
            ageView.setText(bean.getAge() + "");
            // A non-null sign takes priority and is cut to its first 10 characters, so a
            // 14-character sign shows 10. Otherwise a non-empty purpose is shown on its own
            // background; failing both, the text is cleared and resource 0 removes the background.
            if (bean.getSign() != null) {
                String sign = bean.getSign();
                if (sign.length() > 10)
                    sign = sign.substring(0, 10);
                descView.setText(sign);
                descView.setBackgroundColor(Color.WHITE);
            } else if (!bean.getPurpose().equals("")) {
                descView.setText(bean.getPurpose());
                descView.setBackgroundResource(R.drawable.shape_visitor_purpose_bg);
            } else {
                descView.setText("");
                descView.setBackgroundResource(0);
            }
            // The visit time arrives as a string and is parsed to a long before TimeUtil formats
            // it.
            timeView.setText(TimeUtil.whatTimeNew(Long.parseLong(bean.getVisitTime())));
        }
    }

}
