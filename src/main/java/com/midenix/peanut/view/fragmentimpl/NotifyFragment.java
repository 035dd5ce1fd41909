package com.midenix.peanut.view.fragmentimpl;

import android.database.ContentObserver;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.dalmerel.common.utils.ThreadManager;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.ui.fragment.BaseFragment;
import com.midenix.peanut.R;
import com.midenix.peanut.adapter.NotifyAdapter;
import com.midenix.peanut.dao.NotifyContract;
import com.midenix.peanut.model.bean.NotifyCommonObj;
import com.midenix.peanut.view.widget.NavigationBar;

import java.util.List;

/**
 * 通知: the system notices stored locally, newest first, one page of pageSize. A full page ends
 * with a button that shows the older ones.
 */
public class NotifyFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Notices in one page; NotifyAdapter puts its footer after them.
     */
    public static int pageSize = 20;

    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private TextView emptyText;
    private NotifyAdapter adapter;
    private List<NotifyCommonObj> notifyList;
    private View footerView;
    private Button historyButton;
    private boolean canLoadHistory = true;

    private ContentObserver notifyObserver = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange) {
            initData();
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notify, container, false);
        NavigationBar navigationBar = (NavigationBar) view.findViewById(R.id.navigation);
        navigationBar.setMcenterTitleVisiable(true);
        navigationBar.setmCenterTitle("通知");
        navigationBar.setLeftBtnOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        emptyText = (TextView) view.findViewById(R.id.empty_text);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        refreshLayout.setOnRefreshListener(this);
        recyclerView = (RecyclerView) view.findViewById(R.id.notify_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new NotifyAdapter(getActivity());
        // Position 0 of the adapter is always its header.
        View headerView = new View(getActivity());
        headerView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        adapter.setHeaderView(headerView);
        recyclerView.setAdapter(adapter);
        UIUtils.getContentResolver().registerContentObserver(NotifyContract.INSERT_NOTIFY, false, notifyObserver);
        UIUtils.getContentResolver().registerContentObserver(NotifyContract.UPDATE_NOTIFY, false, notifyObserver);
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        UIUtils.getContentResolver().unregisterContentObserver(notifyObserver);
    }

    public void initData() {
        new AsyncTask() {
            @Override
            protected Object doInBackground(Object[] params) {
                notifyList = NotifyContract.findAllByGroupType(UIUtils.getContext(), "0", pageSize);
                return notifyList;
            }

            @Override
            protected void onPostExecute(Object o) {
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }
                emptyText.setVisibility(notifyList == null || notifyList.isEmpty() ? View.VISIBLE : View.GONE);
                adapter.setData(notifyList);
                adapter.notifyDataSetChanged();
                if (footerView == null) {
                    footerView = UIUtils.inflate(R.layout.notify_item_footer, recyclerView);
                    historyButton = (Button) footerView.findViewById(R.id.btn_history);
                    historyButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (canLoadHistory) {
                                loadMoreHistory();
                                canLoadHistory = false;
                                historyButton.setText("收起");
                            } else {
                                initData();
                            }
                        }
                    });
                }
                historyButton.setText("点击查看历史通知");
                adapter.setFooterView(footerView);
                canLoadHistory = true;
            }
        }.executeOnExecutor(ThreadManager.getShortPool().getPool());
    }

    private void loadMoreHistory() {
        new AsyncTask() {
            @Override
            protected Object doInBackground(Object[] params) {
                return NotifyContract.findMoreHistory(UIUtils.getContext(), "5", "0", " " + pageSize + ",1000");
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void onPostExecute(Object o) {
                List<NotifyCommonObj> historyList = (List<NotifyCommonObj>) o;
                adapter.addData(historyList);
            }
        }.executeOnExecutor(ThreadManager.getShortPool().getPool());
    }

    @Override
    public void onRefresh() {
        initData();
    }
}
