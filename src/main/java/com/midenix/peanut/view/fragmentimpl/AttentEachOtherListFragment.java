/*
 * Lists users who follow each other with the current user, one per row, with pull-to-refresh and
 * paged loading. getData resets the page to 1 and asks MyAttentListPresenter for the first page.
 * The result comes back through loadListData, which stores it in response and, on success, fills
 * or refreshes FriendsAdapter via setData. FriendsAdapter reads the same response and page fields
 * to decide whether more rows exist and to fetch the next page itself. setData also stops the
 * refresh spinner and pushes the count to AttentFragment's static title.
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
import com.midenix.peanut.model.response.FriendsResponse;
import com.midenix.peanut.presenter.MyAttentListPresenter;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.view.activityimpl.AttentActivity;
import com.midenix.peanut.view.widget.SendDynamicPop;

import java.util.List;

/**
 * Description: 我互相关注的人
 */
public class AttentEachOtherListFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    RecyclerView recyclerView;
    SwipeRefreshLayout refreshLayout;
    /**
     * The latest page result, written by loadListData and by onLoadMore and read by hasMore and
     * checkLoadMoreState. A next-page fetch that returns null therefore ends paging.
     */
    FriendsResponse response;
    AttentActivity attentActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View inflate = inflater.inflate(R.layout.fragment_attent_eachother, null);
        recyclerView = (RecyclerView) inflate.findViewById(R.id.topic_recyclerview);
        // A one-column staggered grid lays rows out as a vertical list.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));


        refreshLayout = (SwipeRefreshLayout) inflate.findViewById(R.id.swipe_refresh_layout);
        refreshLayout.setOnRefreshListener(this);

        TextView emptyText = (TextView) inflate.findViewById(R.id.empty_text);

        emptyText.setText("暂无互相"+ToolsUtil.followText()+"的人");

        emptyView = inflate.findViewById(R.id.empty_page);

        sendDynamic = (TextView) inflate.findViewById(R.id.send_dynamic);
        sendDynamic.setText(ToolsUtil.followText()+"我的粉丝");
        // Switches the host pager to page 0. attentActivity is only read on click, after it is
        // assigned below. The activity must be an AttentActivity whose attentFragment is set.
        sendDynamic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attentActivity.attentFragment.viewPager.setCurrentItem(0);
            }
        });
        // Created in onCreateView, so getData and onLoadMore can only run after the view exists.
        presenter = new MyAttentListPresenter(this);
        attentActivity = ((AttentActivity) getActivity());


        return inflate;
    }

    public TextView sendDynamic;
    public SendDynamicPop sendDynamicPop;


    private FriendsAdapter adapter;
    private MyAttentListPresenter presenter;
    private View emptyView;

    private List<FriendsResponse.FriendsBean> friends;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The last page number loaded. getData resets it to 1, and onLoadMore advances it only when
     * the next page arrives.
     */
    private int page;

    public void getData(){
        page = 1;
        presenter.getMyAttentEachOtherList(page);
    }

    /**
     * A result whose isSucceed is not 1 is still kept in response, which steers paging, but the
     * shown list is left untouched.
     */
    public void loadListData(FriendsResponse friendsResponse) {
        response = friendsResponse;
        if (friendsResponse.getIsSucceed() == 1){
            this.friends = friendsResponse.getFriends();
            setData();
        }
    }

    /**
     * Creates the adapter on the first non-empty result and afterwards swaps its data in place.
     * With a null or empty list the empty page is shown, and an existing adapter keeps its old
     * rows. In both cases the spinner stops and the title shows the count, which is 0 when the
     * list is null.
     */
    protected void setData(){
        if (friends == null || friends.size() <= 0){
            emptyView.setVisibility(View.VISIBLE);
        }else{
            emptyView.setVisibility(View.GONE);
            if (adapter == null){
                adapter = new FriendsAdapter(recyclerView, friends);
                recyclerView.setAdapter(adapter);
            }else{
                adapter.setData(friends);
                adapter.notifyDataSetChanged();
            }
        }

        stopRefreshUI();

        AttentFragment.setTitle("互相"+ ToolsUtil.followText(), friends == null ? 0 : friends.size());
    }

    @Override
    public void onRefresh() {
        getData();
    }


    final class FriendsAdapter extends BaseRecyclerViewAdapter<FriendsResponse.FriendsBean> {


        public FriendsAdapter(RecyclerView recyclerView, List<FriendsResponse.FriendsBean> data) {
            super(recyclerView, data);
        }

        @Override
        protected final void onItemClicked(View itemView, int position) {
            //do nothing.
        }



        @Override
        protected final boolean hasMore() {

            if (response != null){
                LogUtil.d(TAG, "hasMore :: "+response.getHasNext());
                return response.getHasNext() == 1;
            }
            return false;
        }

        /**
         * Calls the presenter for page + 1, which returns the result directly, and stores it in
         * response. For example, after getData (page 1), a successful call fetches page 2 and sets
         * page to 2. A null result leaves page at 1 and returns null.
         */
        @Override
        protected final List onLoadMore() {

            response = presenter.getMyAttentEachOtherListImme(page + 1);
            if (response != null){
                page += 1;
                return response.getFriends();
            }
            return null;
        }

        /**
         * Uses the server's hasNext flag while a response is held; only a null response falls back
         * to the base class's check on the data.
         */
        @Override
        protected final MoreViewHolder.State checkLoadMoreState(List<FriendsResponse.FriendsBean> data) {
            if (response!=null) {
                return (response.getHasNext() == 1 ? MoreViewHolder.State.HAS_MORE : MoreViewHolder.State.NO_MORE);
            }else{
                return super.checkLoadMoreState(data);
            }
        }


        @Override
        protected final BaseViewHolder onCreateViewHolder(int viewType, ViewGroup parent) {
            return new FriendViewHolder(UIUtils.inflate(R.layout.item_attent, parent));
        }

        @Override
        public final void onBindViewHolder(BaseViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
        }


    }

    final class FriendViewHolder extends BaseViewHolder{

        private ImageView icon;
        private ImageView sexIcon;
        private TextView nameView;
        private TextView ageView;
        private TextView descView;
        private RelativeLayout attentLayout;

        protected FriendViewHolder(View itemView) {
            super(itemView);

            icon = (ImageView) itemView.findViewById(R.id.user_icon);
            sexIcon = (ImageView) itemView.findViewById(R.id.user_sex);
            nameView = (TextView) itemView.findViewById(R.id.user_name);

            ageView = (TextView) itemView.findViewById(R.id.user_age);

            descView = (TextView) itemView.findViewById(R.id.user_desc);

            attentLayout = (RelativeLayout) itemView.findViewById(R.id.add_attent_layout);
        }

        @Override
        public final void bindData2View(Object dataObj, int position) {
            final FriendsResponse.FriendsBean bean = (FriendsResponse.FriendsBean) dataObj;
            String image = "";

            // Sex 0 gets the male badge and the boy placeholder avatar; any other value gets the
            // female ones.
            if (bean.getSex()==0){
                sexIcon.setImageResource(R.drawable.encounter_male);
                image = bean.getIcon();
                ImageLoader.loadCircle(icon,image,R.drawable.default_usericon_boy,true);
            }else{
                sexIcon.setImageResource(R.drawable.encounter_female);
                image = bean.getIcon();
                ImageLoader.loadCircle(icon,image,R.drawable.default_usericon_girl,true);
            }

            // Tapping the avatar opens that user's space page, with the user id passed as a
            // string.
            icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToolsUtil.startSpaceActivity(""+bean.getUserId(),0,0,getActivity());
                }
            });

            nameView.setText(bean.getNickName());
            ageView.setText(""+bean.getAge());


            // A non-null sign wins over purpose, even when it is empty. A sign longer than 14
            // characters is cut, so a 20-character sign shows its first 14 followed by "...".
            // Otherwise a non-empty purpose is shown on its own background. With neither, the text
            // is cleared so a recycled row shows nothing stale.
            if (bean.getSign()!=null){

                String tempSign = bean.getSign()+"" ;
                if (tempSign.length()>14) {
                    tempSign = (tempSign.substring(0, 14));
                    tempSign += "...";
                }
                descView.setText(tempSign);
                descView.setBackgroundColor(Color.WHITE);
            }else if(bean.getPurpose()!=null && !bean.getPurpose().equals("")){
                descView.setText(""+bean.getPurpose());
                descView.setBackgroundResource(R.drawable.shape_visitor_purpose_bg);
            }else{
                descView.setText("");
                descView.setBackgroundColor(Color.WHITE);
            }


            // The follow button is hidden on every row of this list.
            attentLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Posts the change to the layout's message queue instead of setting it at once, and skips it
     * while a refresh is already showing.
     */
    public void startRefreshUI(){
        if (refreshLayout != null
                && !refreshLayout.isRefreshing()) {
            refreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    refreshLayout.setRefreshing(true);
                }
            });
        }
    }

    /**
     * Does nothing before the view exists or when no refresh is showing.
     */
    public void stopRefreshUI(){
            if (refreshLayout != null
                    && refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
        }
    }
}
