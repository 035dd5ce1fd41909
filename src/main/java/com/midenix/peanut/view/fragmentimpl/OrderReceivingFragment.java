/*
 * Shows a list of user statuses fetched by GrabListPresenter, after dropping status-3 entries
 * whose user already has a contact relation. The list reloads when the view is created with a
 * network available, on swipe refresh and whenever the fragment is shown again. A broadcast
 * receiver registered in onCreateView and unregistered in onDestroy applies single pushed statuses
 * to the adapter. The adapter calls check with its current list, which compares status-1 entries
 * to the last snapshot to fire hints for new user ids and start or stop the NewHint animation.
 */
package com.midenix.peanut.view.fragmentimpl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.dalmerel.net.DefaultCallBack;
import com.dalmerel.net.HttpException;
import com.dalmerel.ui.fragment.BaseFragment;
import com.midenix.peanut.R;
import com.midenix.peanut.adapter.OrderReceiveAdapter;
import com.midenix.peanut.dao.ContactsDao;
import com.midenix.peanut.model.bean.MaleStatus;
import com.midenix.peanut.net.NetworkUtil;
import com.midenix.peanut.presenter.GrabListPresenter;
import com.midenix.peanut.util.LogUtil;
import com.midenix.peanut.util.UmsAgentManager;
import com.midenix.peanut.view.widget.NewHint;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class OrderReceivingFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OrderReceiveAdapter.CheckNewHintListener {
    SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private OrderReceiveAdapter adapter;
    private OrderPushReceiver pushReceiver;
    private NewHint newHint;
    /**
     * Snapshot of the list last passed to check; user ids missing from it count as new.
     */
    private List<MaleStatus> maleStatuses;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.a_order_receive, null);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        refreshLayout.setOnRefreshListener(this);
        // Without a network the adapter stays null here and is created later by the load callback
        // or by onRefresh.
        if (NetworkUtil.hasAnyNetWork()) {
            adapter = new OrderReceiveAdapter(getActivity(), this);
            recyclerView.setAdapter(adapter);
            loadGrabList();
        }

        pushReceiver = new OrderPushReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ACTION_PUSH_TO_GIRL");
        // From API 33 the not-exported flag keeps other apps' broadcasts from reaching this
        // receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getActivity().registerReceiver(pushReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getActivity().registerReceiver(pushReceiver, intentFilter);
        }
        return view;
    }

    /**
     * 加载数据
     */
    private void loadGrabList() {
        // Shows the spinner only if it is not already running, posting so it applies after layout.
        if (null != refreshLayout && !refreshLayout.isRefreshing())
            refreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    refreshLayout.setRefreshing(true);
                }
            });
        GrabListPresenter.getGrabList(getActivity(), new DefaultCallBack() {
            @Override
            public boolean onSuccess(String tag, Object object) {
                // The result is filtered in place by removeRelatedStatuses before it reaches the
                // adapter.
                List<MaleStatus> maleStatuses = (List<MaleStatus>) object;
                LogUtil.i("AAAA", "list = " + maleStatuses.toString());
                // Covers the case where onCreateView had no network and skipped adapter creation.
                if (adapter == null) {
                    adapter = new OrderReceiveAdapter(getActivity(), OrderReceivingFragment.this);
                    recyclerView.setAdapter(adapter);
                }
                adapter.setDatas(removeRelatedStatuses(maleStatuses));
                adapter.notifyDataSetChanged();
                // The spinner is cleared on both success and failure, so a failed load does not
                // leave it spinning.
                if (refreshLayout != null && refreshLayout.isRefreshing())
                    refreshLayout.setRefreshing(false);
                return super.onSuccess(tag, object);
            }

            @Override
            public boolean onFailure(String tag, HttpException error) {
                if (refreshLayout != null && refreshLayout.isRefreshing())
                    refreshLayout.setRefreshing(false);
                return super.onFailure(tag, error);
            }
        });
    }

    /**
     * Removes through the iterator to avoid a ConcurrentModificationException, and returns the
     * same mutated list; for example [status 3 with relation, status 3 without, status 1] leaves
     * the last two.
     */
    static List removeRelatedStatuses(List<MaleStatus> list) {
        Iterator<MaleStatus> iterator = list.iterator();
        while (iterator.hasNext()) {
            MaleStatus maleStatus = iterator.next();
            if (maleStatus.getStatus() == 3 && ContactsDao.hasRelation("" + maleStatus.getUserId()))
                iterator.remove();
        }
        LogUtil.i("AAAA", "list = " + list.toString());
        return list;
    }

    /**
     * 下拉刷新监听器
     */
    @Override
    public void onRefresh() {
        // Creates the adapter lazily if the first load was skipped for lack of a network.
        if (adapter == null) {
            adapter = new OrderReceiveAdapter(getActivity(), this);
            recyclerView.setAdapter(adapter);
        }
        loadGrabList();
    }

    /**
     * 当页面来回切换的时候，判断刷新数据
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads each time the fragment becomes visible again, not when it is hidden.
        if (!hidden)
            loadGrabList();
    }

    public void setNewHint(NewHint newHint) {
        this.newHint = newHint;
    }

    @Override
    public void check(List<MaleStatus> maleStatuses) {
        if (this.maleStatuses == null)
            this.maleStatuses = new ArrayList<>();
        // Stays true only when the incoming list has no status-1 entry. Example: snapshot [7 with
        // status 1], incoming [7 and 9 with status 1] gives a hint for 9 only and starts the
        // animation; incoming [7 with status 2] gives no hint and stops it.
        boolean isHolderNewOrder = true;
        for (MaleStatus male : maleStatuses) {
            if (male.getStatus() != 1)
                continue;
            if (this.maleStatuses.size() > 0) {
                long maleUserId = male.getUserId();
                boolean hasSameStatus = false;
                for (MaleStatus status : this.maleStatuses) {
                    if (maleUserId == status.getUserId()) {
                        hasSameStatus = true;
                        break;
                    }
                }
                if (!hasSameStatus)
                    UmsAgentManager.showNewHint("" + male.getUserId());
                isHolderNewOrder = false;
            } else {
                UmsAgentManager.showNewHint("" + male.getUserId());
                isHolderNewOrder = false;
            }
        }
        // newHint is optional and is only set through setNewHint.
        if (newHint != null) {
            if (isHolderNewOrder)
                newHint.stopAnim();
            else
                newHint.startAnim();
        }
        // The snapshot is replaced by the whole incoming list, including entries whose status is
        // not 1.
        this.maleStatuses.clear();
        this.maleStatuses.addAll(maleStatuses);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (pushReceiver != null) {
            getActivity().unregisterReceiver(pushReceiver);
            // Cleared so that a later onDestroy does not try to unregister it a second time.
            pushReceiver = null;
        }
    }

    final class OrderPushReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("ACTION_PUSH_TO_GIRL".equals(action)) {
                // "from" carries the user id and "MSG" the JSON body of a MaleStatus.
                String from = intent.getStringExtra("from");
                String message = intent.getStringExtra("MSG");
                LogUtil.i(TAG, "PushReceiver ::" + message);
                MaleStatus status;
                try {
                    status = JSON.parseObject(message, MaleStatus.class);
                    status.setUserId(Integer.parseInt(from));
                } catch (RuntimeException e) {
                    return;
                }
                // Pushes that arrive before an adapter exists are ignored.
                if (adapter != null) {
                    // Applies the same rule as removeRelatedStatuses: status 3 with an existing
                    // relation is dropped, and otherwise chat is enabled before the update.
                    if(status.getStatus() == 3){
                        if(ContactsDao.hasRelation("" + status.getUserId()))
                            return;
                        else
                            UmsAgentManager.canChatByMeet("" + status.getUserId());
                    }
                    adapter.update(status);
                }
            }
        }
    }
}
