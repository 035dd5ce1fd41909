/*
 * Shows the users online in one topic, which the caller passes as a serialized extra, in a
 * pull-to-refresh list. onCreate builds the presenter and views, shows a progress dialog and asks
 * the presenter for page 1. The presenter answers through the IOnlineView callbacks: loadData
 * stores the response, creates or refreshes the adapter, then closes the dialog and stops the
 * refresh spinner. Each row opens a chat from its button and the user's space page on tap. The
 * adapter's load-more fetches further pages directly and shares pageIndex and onlineUserResponse
 * with the activity.
 */
package com.midenix.peanut.view.activityimpl.topic;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.image.ImageLoader;
import com.midenix.peanut.R;
import com.midenix.peanut.adapter.BaseRecyclerViewAdapter;
import com.midenix.peanut.adapter.BaseViewHolder;
import com.midenix.peanut.adapter.MoreViewHolder;
import com.midenix.peanut.model.bean.DynamicTopic;
import com.midenix.peanut.model.response.topic.TopicOnlineUserResponse;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.presenter.topic.TopicOnlinePresenter;
import com.midenix.peanut.util.ChatUtils;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.util.UmsAgentManager;
import com.midenix.peanut.view.activityimpl.BaseActivity;
import com.midenix.peanut.view.topic.IOnlineView;
import com.midenix.peanut.view.widget.NavigationBar;

import java.util.List;

public class TopicOnlineActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, IOnlineView {
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private TopicOnlinePresenter presenter;
    private OnlineUserAdapter adapter;
    private DynamicTopic topic;
    /**
     * Written by loadData and by onLoadMore, so it holds whichever response arrived last.
     */
    TopicOnlineUserResponse onlineUserResponse;
    private List<TopicOnlineUserResponse.User> users;
    /**
     * Starts at 1 for the first request; only onLoadMore changes it, adding one before each fetch.
     */
    private int pageIndex = 1;
    Drawable followedDrawable;
    /**
     * Intent extra key under which the caller must put a DynamicTopic; without it topic is null
     * and onCreate throws on getTopicId.
     */
    public static final String TOPIC_CHOOSE = "topic_choose";
    Drawable addFollowDrawable;
    /**
     * The user whose follow request is pending; focusSuccess uses its id to find the row to mark
     * as followed.
     */
    private TopicOnlineUserResponse.User focusedUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_topic_online);
        presenter = new TopicOnlinePresenter(this);
        followedDrawable = getResources().getDrawable(R.drawable.local_foced);
        // Bounds are set to the drawable's minimum size, because a drawable without bounds draws
        // nothing.
        followedDrawable.setBounds(0, 0, followedDrawable.getMinimumWidth(), followedDrawable.getMinimumHeight());
        addFollowDrawable = getResources().getDrawable(R.drawable.local_foced_add);
        addFollowDrawable.setBounds(0, 0, addFollowDrawable.getMinimumWidth(), addFollowDrawable.getMinimumHeight());
        ((NavigationBar) findViewById(R.id.navigation)).setLeftBtnOnClickListener(this);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView = (RecyclerView) findViewById(R.id.dynamic_recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        topic = (DynamicTopic) getIntent().getSerializableExtra(TOPIC_CHOOSE);
        // The dialog stays up until loadData closes it.
        DialogUtils.showProgressFragment("", getSupportFragmentManager());
        presenter.getOnlineUserList(topic.getTopicId(), 1, 0L, 0L);
    }

    @Override
    public void loadData(TopicOnlineUserResponse response) {
        onlineUserResponse = response;
        // Assumes getContent() is non-null; a null data list is allowed and is handled by setData.
        users = onlineUserResponse.getContent().getData();
        setData();
        DialogUtils.closeProgressFragment();
        // Posting queues the reset on the layout's message queue, so the spinner stops after the
        // current callback finishes.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(false);
            }
        });

    }

    protected void setData() {
        // A null or empty result leaves any existing adapter alone, so rows from an earlier load
        // stay on screen.
        if (users != null && users.size() > 0) {
            // The first non-empty load creates and attaches the adapter; later loads swap its data
            // and redraw the whole list.
            if (adapter == null) {
                adapter = new OnlineUserAdapter(recyclerView, users);
                recyclerView.setAdapter(adapter);
            } else {
                adapter.setData(users);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void focusSuccess() {
        Toast.makeText(this, "关注成功", Toast.LENGTH_SHORT).show();
        // The follow is recorded as a chat message only when ToolsUtil.isMan() is true.
        if (ToolsUtil.isMan()) {
            ChatUtils.insertFollowMsg(focusedUser.getUserId() + "", focusedUser.getUserIcon(), focusedUser.getUserIcon());
        }
        List<TopicOnlineUserResponse.User> data = adapter.getData();
        // Users are matched on userId with equals; only the first match is flagged before the loop
        // stops.
        for (TopicOnlineUserResponse.User u : data) {
            if (u.getUserId().equals(focusedUser.getUserId())) {
                u.setFollow(true);
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void focusFailture() {
        Toast.makeText(this, "关注失败", Toast.LENGTH_SHORT).show();
    }


    final class OnlineUserViewHolder extends BaseViewHolder {
        private ImageView avatarView;
        private TextView nicknameView;
        private TextView focusButton;

        @Override
        public final void bindData2View(Object item, int position) {
            // Each item is cast to User, matching the adapter's element type.
            final TopicOnlineUserResponse.User user = (TopicOnlineUserResponse.User) item;
            if (!TextUtils.isEmpty(user.getUserIcon())) {
                ImageLoader.loadCircle(avatarView, user.getUserIcon());
            }
            // A null or empty nickname is shown as an empty string.
            nicknameView.setText(TextUtils.isEmpty(user.getNickName()) ? "" : user.getNickName());
            // A new listener is set on every bind and captures the bound user, so a recycled view
            // always chats with its current user.
            focusButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Logs the analytics event first, then opens the chat with the user's id, icon
                    // and nickname.
                    UmsAgentManager.TaPlayOnlinePage();
                    IntentUtils.toChat(TopicOnlineActivity.this, user.getUserId(), user.getUserIcon(), user.getNickName(), null);
                }
            });

        }

        protected OnlineUserViewHolder(View itemView) {
            super(itemView);
            avatarView = (ImageView) itemView.findViewById(R.id.iv_avatar);
            nicknameView = (TextView) itemView.findViewById(R.id.nickname_txt);
            focusButton = (TextView) itemView.findViewById(R.id.btn_focus);
        }
    }


    final class OnlineUserAdapter extends BaseRecyclerViewAdapter<TopicOnlineUserResponse.User> {

        @Override
        protected final BaseViewHolder onCreateViewHolder(int viewType, ViewGroup parent) {
            return new OnlineUserViewHolder(UIUtils.inflate(R.layout.item_topic_online, parent));
        }

        public OnlineUserAdapter(RecyclerView recyclerView, List<TopicOnlineUserResponse.User> data) {
            super(recyclerView, data);
        }

        @Override
        protected final void onItemClicked(View view, int position) {
            // The position indexes the activity's users field rather than the adapter's own list.
            ToolsUtil.startSpaceActivity(users.get(position).getUserId() + "", 0, 10, this);

        }

        @Override
        public final void onBindViewHolder(BaseViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
        }

        @Override
        protected final boolean hasMore() {
            // Returns false, which is this adapter's answer to whether more pages exist.
            return false;
        }

        @Override
        protected final List<TopicOnlineUserResponse.User> onLoadMore() {
            // Incrementing first means the first load-more asks for page 2.
            pageIndex += 1;
            // Calls the network layer directly instead of going through the presenter, and
            // replaces the shared response.
            onlineUserResponse = NetworkDataApi.getOnlineUserListImme(topic.getTopicId(), pageIndex, 0L, 0L);
            // A null return covers both a missing response and an unsuccessful one.
            if (onlineUserResponse == null || !onlineUserResponse.isSuccessful()) return null;
            return onlineUserResponse.getContent().getData();
        }

        @Override
        protected final MoreViewHolder.State checkLoadMoreState(List<TopicOnlineUserResponse.User> data) {
            return super.checkLoadMoreState(data);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The navigation bar's left button closes the screen.
            case R.id.navi_left_btn:
                finish();
                break;

        }
    }

    @Override
    public void onRefresh() {
        // Reloads page 1 with a progress dialog as well; loadData later closes it and stops the
        // spinner.
        DialogUtils.showProgressFragment(null, getSupportFragmentManager());
        presenter.getOnlineUserList(topic.getTopicId(), 1, 0L, 0L);
    }
}
