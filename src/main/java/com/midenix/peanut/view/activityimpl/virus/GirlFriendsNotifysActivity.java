/*
 * Shows locally stored girlfriend-message chats in a single-column list, each row with a circular
 * avatar, the message rendered from HTML and a relative time. onCreate wires the back button and
 * the layout manager, then calls loadListData, which reads every record through
 * GirlFriendsMessageContacts.findAll and passes the result to setData. A non-empty list is shown,
 * the stored messages are marked read, and a NewGfMsgEvent is posted on the default EventBus. A
 * null or empty result only shows a toast. The adapter never pages, since hasMore is false and the
 * load-more state is always NO_MORE.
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
import com.midenix.peanut.dao.GirlFriendsMessageContacts;
import com.midenix.peanut.event.NewGfMsgEvent;
import com.midenix.peanut.model.bean.Chat;
import com.midenix.peanut.model.response.FriendsResponse;
import com.midenix.peanut.util.TimeUtil;
import com.midenix.peanut.view.activityimpl.BaseActivity;
import com.midenix.peanut.view.widget.NavigationBar;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GirlFriendsNotifysActivity extends BaseActivity implements View.OnClickListener {
    private RecyclerView recyclerView;
    private NotifyContactAdapter adapter;
    private NavigationBar navigationBar;
    /**
     * Holds the latest result of findAll; the adapter receives this same list reference.
     */
    private List<Chat> chatList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.girlfriends_notify);
        navigationBar = (NavigationBar) findViewById(R.id.navigation);
        navigationBar.setLeftBtnOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recyclerView = (RecyclerView) findViewById(R.id.topic_recyclerview);
        // The first constructor argument is the span count, so passing VERTICAL (value 1) gives
        // one vertically scrolling column.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(
                StaggeredGridLayoutManager.VERTICAL,
                StaggeredGridLayoutManager.VERTICAL));
        // The argument is not read; the data comes from local storage rather than from a response.
        loadListData(null);
    }

    final class NotifyContactViewHolder extends BaseViewHolder {
        private ImageView iconView;
        private TextView nameView;
        private TextView timeView;


        protected NotifyContactViewHolder(View parentView) {
            super(parentView);
            iconView = (ImageView) parentView.findViewById(R.id.user_icon);
            nameView = (TextView) parentView.findViewById(R.id.user_name);
            timeView = (TextView) parentView.findViewById(R.id.time);
        }


        @Override
        public void bindData2View(Object data, final int position) {
            // The cast requires the adapter to hold only Chat items; the message is parsed as
            // HTML, so markup inside it is rendered rather than shown as text.
            Chat chat = (Chat) data;
            ImageLoader.loadCircle(iconView, chat.getIcon());
            nameView.setText(Html.fromHtml(chat.getMsg()));
            timeView.setText(TimeUtil.activeTime3(chat.getcTime()));

        }
    }

    final class NotifyContactAdapter extends BaseRecyclerViewAdapter<Chat> {

        public NotifyContactAdapter(RecyclerView mRecyclerView, List<Chat> dataList) {
            super(mRecyclerView, dataList);
        }

        @Override
        protected BaseViewHolder onCreateViewHolder(int viewType, ViewGroup parent) {
            View view = UIUtils.inflate(R.layout.item_girlfriend_notify, parent);
            return new NotifyContactViewHolder(view);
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
        protected MoreViewHolder.State checkLoadMoreState(List<Chat> newDatas) {
            return MoreViewHolder.State.NO_MORE;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    public void loadListData(FriendsResponse body) {
        // Each call replaces the list reference with a fresh query result, which is why setData
        // hands the list to the adapter again instead of relying on the old one.
        chatList = GirlFriendsMessageContacts.findAll(this);
        setData();
    }

    protected void setData() {
        if (chatList != null && chatList.size() > 0) {
            // The first non-empty load creates and attaches the adapter; later loads swap in the
            // new list and rebind every row, because no per-item change is known.
            if (adapter == null) {
                adapter = new NotifyContactAdapter(recyclerView, chatList);
                recyclerView.setAdapter(adapter);
            } else {
                adapter.setData(chatList);
                adapter.notifyDataSetChanged();
            }
            // Marking read happens only after something was displayed, so an empty store is left
            // untouched; the event is posted after the update, so it fires once the records are
            // already marked read.
            GirlFriendsMessageContacts.updateToReaded(this);
            EventBus.getDefault().post(new NewGfMsgEvent());
        } else {
            UIUtils.showToast("还没有收到消息");
        }
    }
}
