/*
 * Shows the users the current user follows as a one-column list with pull-to-refresh and paging.
 * getData resets to page 1 and asks the presenter. loadListData takes a response and keeps it in
 * the shared response field; when isSucceed is 1, it replaces followings and redraws through
 * setData. setData also stops the spinner and pushes the count into the host activity's title.
 * FollowingAdapter reads that same response field to decide whether more pages exist, and its
 * onLoadMore overwrites it with a synchronous page fetch. The host must be an AttentActivity,
 * since onCreateView casts the activity to it.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmerel.common.utils.LogUtil;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.image.ImageLoader;
import com.midenix.peanut.R;
import com.midenix.peanut.adapter.BaseRecyclerViewAdapter;
import com.midenix.peanut.adapter.BaseViewHolder;
import com.midenix.peanut.adapter.MoreViewHolder;
import com.midenix.peanut.model.response.FollowingsResponse;
import com.midenix.peanut.presenter.MyAttentListPresenter;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.view.activityimpl.AttentActivity;

import java.util.List;

/**
 * 关注人列表
 */
public class MyAttentListFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Last page response, from either a full reload or a load-more; hasMore and checkLoadMoreState
     * read its hasNext flag.
     */
    FollowingsResponse response;
    SwipeRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    TextView emptyText;

    private MyAttentListPresenter presenter;
    private FollowingAdapter adapter;
    /**
     * Replaced wholesale by each successful reload; load-more results are returned to the adapter,
     * not stored here.
     */
    private List<FollowingsResponse.FollowingsBean> followings;
    private View emptyPage;
    private AttentActivity activity;
    /**
     * getData resets this to 1. onLoadMore requests the page after it and advances it only when a
     * response came back.
     */
    private int page;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_attent, null);
        recyclerView = (RecyclerView) view.findViewById(R.id.topic_recyclerview);
        // A staggered grid with one span lays items out as a plain vertical list.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        refreshLayout.setOnRefreshListener(this);
        emptyPage=view.findViewById(R.id.empty_page);
        emptyText = (TextView) view.findViewById(R.id.empty_text);
        emptyText.setText("暂无"+ToolsUtil.followText()+"的人");
        presenter = new MyAttentListPresenter(this);
        activity = (AttentActivity)getActivity();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void getData() {
        page = 1;
        presenter.getMyAttentList(page);
    }

    public void loadListData(FollowingsResponse followingsResponse) {
        this.response = followingsResponse;
        // A failed response still replaces the response field that hasMore reads. It leaves the
        // list and the refresh spinner as they were, since setData is skipped.
        if (followingsResponse.getIsSucceed() == 1) {
            followings = followingsResponse.getFollowings();
            setData();
        }

    }

    protected void setData() {
        // A null or empty list shows the empty page and leaves the adapter's earlier contents
        // untouched.
        if (followings!=null&&followings.size()>0){
            emptyPage.setVisibility(View.GONE);
            // The first data creates the adapter; later reloads swap its data and redraw every
            // row.
            if (adapter == null) {
                adapter = new FollowingAdapter(recyclerView, followings);
                recyclerView.setAdapter(adapter);

            } else {
                adapter.setData(followings);
                adapter.notifyDataSetChanged();

            }
        }else {
            emptyPage.setVisibility(View.VISIBLE);
        }
        stopRefreshUI();
        // The title count is the full-reload list size, or 0 when the list is null.
        activity.attentFragment.setTitle(ToolsUtil.followText(), followings == null ? 0 : followings.size());
    }


    @Override
    public void onRefresh() {
        getData();
    }

    // ------------------刷新界面start-------------------

    /**
     * 设置刷新
     */
    public void startRefreshUI() {
        // Skips when already spinning. Posting queues setRefreshing on the view's message queue
        // instead of running it now.
        if (refreshLayout != null && !refreshLayout.isRefreshing()) {
            refreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    refreshLayout.setRefreshing(true);
                }
            });
        }
    }

    /**
     * 停止刷新
     */
    public void stopRefreshUI() {
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }


    final class FollowingAdapter extends BaseRecyclerViewAdapter<FollowingsResponse.FollowingsBean> {

        public FollowingAdapter(RecyclerView recyclerView, List<FollowingsResponse.FollowingsBean> list) {
            super(recyclerView, list);
        }

        @Override
        protected BaseViewHolder onCreateViewHolder(int type, ViewGroup parent) {
            return new FollowingViewHolder(UIUtils.inflate(R.layout.item_attent, parent));
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
        }

        @Override
        protected boolean hasMore() {
            // With no response yet, no further page is offered.
            if (response != null) {
                LogUtil.d(TAG, "hasMore :: " + response.getHasNext());
                return response.getHasNext() == 1;
            }
            return false;
        }

        @Override
        protected List<FollowingsResponse.FollowingsBean> onLoadMore() {
            // Asks for the page after the current one, and page advances only on a non-null reply.
            // After getData page is 1, so this requests 2 and sets page to 2; a null reply keeps
            // page at 1, so the next attempt asks for 2 again.
            response = presenter.getMyAttentListImme(page + 1);
            List<FollowingsResponse.FollowingsBean> addList = null;
            if (response != null) {
                page++;
                addList = response.getFollowings();
            }
            return addList;
        }

        @Override
        protected MoreViewHolder.State checkLoadMoreState(List<FollowingsResponse.FollowingsBean> result) {
            // With a reply, hasNext 1 means HAS_MORE and any other value NO_MORE; with a null
            // reply the base class decides from result.
            if (response != null) {
                return response.getHasNext() == 1 ? MoreViewHolder.State.HAS_MORE : MoreViewHolder.State.NO_MORE;
            } else {
                return super.checkLoadMoreState(result);
            }
        }

        @Override
        protected void onItemClicked(View v, int pos) {
        }

    }

    final class FollowingViewHolder extends BaseViewHolder {

        private ImageView userIcon, sexIcon, statusIcon;
        private View nameAgeLayout;
        private TextView nameText,ageText,descText,addAttentText;
        private RelativeLayout addAttentLayout;

        protected FollowingViewHolder(View convertView) {
            super(convertView);
           userIcon= (ImageView) convertView.findViewById(R.id.user_icon);
           sexIcon= (ImageView) convertView.findViewById(R.id.user_sex);
           nameAgeLayout=   convertView.findViewById(R.id.user_name_age);
            nameText= (TextView) convertView.findViewById(R.id.user_name);
            ageText= (TextView) convertView.findViewById(R.id.user_age);
            descText= (TextView) convertView.findViewById(R.id.user_desc);
            statusIcon= (ImageView) convertView.findViewById(R.id.attent_stutes);
            addAttentText= (TextView) convertView.findViewById(R.id.add_attent);
            addAttentLayout= (RelativeLayout) convertView.findViewById(R.id.add_attent_layout);

        }

        /**
         * Every branch sets both text and background, because recycled holders would otherwise
         * keep the look of an earlier item.
         */
        @Override
        public void bindData2View(Object data, int position) {
            final FollowingsResponse.FollowingsBean bean = (FollowingsResponse.FollowingsBean) data;
            // Sex 0 selects the male icon, badge and default avatar; any other value selects the
            // female ones.
            if (bean.getFollowUserView().getSex() == 0) {
                sexIcon.setImageResource(R.drawable.encounter_male);
                ImageLoader.loadCircle(userIcon,bean.getFollowUserView().getIcon(), R.drawable.default_usericon_boy,true);
                nameAgeLayout.setBackgroundResource(R.drawable.encounter_shape_male);
            } else {
                sexIcon.setImageResource(R.drawable.encounter_female);
                nameAgeLayout.setBackgroundResource(R.drawable.encounter_shape_female);
                ImageLoader.loadCircle(userIcon,bean.getFollowUserView().getIcon(), R.drawable.default_usericon_girl,true);
            }
            userIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToolsUtil.startSpaceActivity(bean.getFollowUserView().getUserId()+"", 0, 0, getActivity());
                }
            });

            nameText.setText(bean.getFollowUserView().getNickName());
            ageText.setText(bean.getFollowUserView().getAge()+"");
            // A non-null sign wins over purpose and is cut to 14 characters plus "...", so a
            // 20-character sign shows its first 14 characters, then "...".
            if (bean.getFollowUserView().getSign() != null) {
                String sign = bean.getFollowUserView().getSign() + "";
                if (sign.length() > 14) {
                    sign = sign.substring(0, 14) + "...";
                }
                descText.setText(sign);
                descText.setBackgroundColor(Color.WHITE);
            } else {
                // Purpose shows with its own background only when it is non-empty; otherwise the
                // line is cleared.
                if (bean.getFollowUserView().getPurpose() != null && !bean.getFollowUserView().getPurpose().equals("")) {
                    descText.setText(bean.getFollowUserView().getPurpose() + "");
                    descText.setBackgroundResource(R.drawable.shape_visitor_purpose_bg);
                } else {
                    descText.setText("");
                    descText.setBackgroundColor(Color.WHITE);
                }
            }
            // Friend flag 1 reads as a mutual follow and any other value as already following,
            // with followText in both labels.
            if (bean.getFriend()==1){
                addAttentText.setText("互相"+ToolsUtil.followText());

            }else {
                addAttentText.setText("已"+ToolsUtil.followText());

            }

            // The button gets the disabled styling on every row, whatever the friend flag.
            addAttentLayout.setBackgroundResource(R.drawable.list_btn2_disable);
            addAttentText.setTextColor(getResources().getColor(R.color.C6));
            addAttentText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.local_foced, 0, 0, 0);

        }
    }
}
