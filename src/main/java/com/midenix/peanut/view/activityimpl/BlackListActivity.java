/*
 * Shows the user's blacklist and lets rows be removed from it. SpaceBlackListPresenter does the
 * loading and deleting and reports back through the IBlackListView callbacks. Each request opens a
 * progress dialog, and every callback closes it. A delete remembers the row position, and on
 * success that row is removed from the adapter.
 */
package com.midenix.peanut.view.activityimpl;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.ui.adapter.DefaultAdapter;
import com.dalmerel.ui.holder.BaseHolder;
import com.midenix.peanut.R;
import com.midenix.peanut.model.bean.BlackView;
import com.midenix.peanut.presenter.SpaceBlackListPresenter;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.view.IBlackListView;
import com.midenix.peanut.view.holder.BlackListHolder;
import com.midenix.peanut.view.widget.NavigationBar;
import com.midenix.peanut.view.widget.ViewUtil;

import java.util.List;

public class BlackListActivity extends BaseActivity implements IBlackListView, View.OnClickListener  {
    private NavigationBar navigationBar;
    private SpaceBlackListPresenter presenter;
    private ListView listView;
    /**
     * One slot only: it holds the row of the most recent delete request and is read when the
     * success callback arrives.
     */
    private int pendingDeletePosition;
    private BlackListActivity.BlackListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.a_blacklist);
        navigationBar = (NavigationBar) findViewById(R.id.navigation);
        navigationBar.setLeftBtnOnClickListener(this);
        listView = (ListView) findViewById(R.id.a_blacklist_listview);
        presenter = new SpaceBlackListPresenter(this);
        // The progress dialog stays open until refreshListView, onGetBlacklistFail or
        // onBlacklistNull closes it.
        DialogUtils.showProgressFragment(null, getSupportFragmentManager());
        presenter.getBlackList();
    }

    @Override
    public void clickDelBlacklist(int position, String userId) {
        DialogUtils.showProgressFragment(null, getSupportFragmentManager());
        presenter.delBlackList(userId);
        pendingDeletePosition = position;
    }

    @Override
    public void onDelBlacklistSuccess() {
        DialogUtils.closeProgressFragment();
        // Assumes the adapter exists; deletes start from rows that refreshListView has already
        // bound.
        adapter.removeItem(pendingDeletePosition);
    }

    @Override
    public void onDelBlacklistFail() {
        DialogUtils.closeProgressFragment();
        UIUtils.showToastSafe("删除失败");
    }

    @Override
    public void onGetBlacklistFail() {
        DialogUtils.closeProgressFragment();
        UIUtils.showToastSafe("黑名单获取失败");
    }

    @Override
    public void onBlacklistNull() {
        DialogUtils.closeProgressFragment();
        // An empty view is set, so the list area shows the message instead of staying blank.
        ViewUtil.setltListViewEmptyView(listView, "无黑名单");
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.navi_left_btn:
                finish();
                break;
        }
    }

    @Override
    public void refreshListView(List list) {
        DialogUtils.closeProgressFragment();
        if (list != null) {
            // Each refresh builds a new adapter over the given list instead of updating the old
            // one.
            adapter = new BlackListActivity.BlackListAdapter(listView, list);
            listView.setAdapter(adapter);
            ViewUtil.setltListViewEmptyView(listView, "无黑名单");
        } else {
            // A null list counts as a server error, while an empty list shows the "无黑名单" empty
            // view.
            UIUtils.showToastSafe(R.string.server_error);
        }
    }

    /**
     * Item clicks and load-more do nothing, so the list is neither paged nor opened. Each row
     * holder gets this activity so its delete control can call clickDelBlacklist.
     */
    final class BlackListAdapter extends DefaultAdapter<BlackView> {

        public BlackListAdapter(final AbsListView absListView, final List<BlackView> list) {
            super(absListView, list);
        }

        @Override
        protected final BaseHolder getHolder() {
            return new BlackListHolder(BlackListActivity.this);
        }

        @Override
        public final void onItemClickInner(final int position) {
        }

        @Override
        public final void onLoadMore() {
        }
    }
}
