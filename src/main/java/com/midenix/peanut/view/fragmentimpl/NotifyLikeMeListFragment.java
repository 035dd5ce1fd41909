/*
 * Shows the locally stored notifications of group type "1" and lets the user thank, in one network
 * batch, every sender not yet recorded as thanked. initData reads the first page off the main
 * thread, then rebuilds the adapter data, the pending thank list and the footer toggle on the main
 * thread. It runs again on creation, on swipe refresh, when the content observer sees an insert,
 * and when the footer collapses history. The observer is registered in initView and unregistered
 * in onDestroy, and the batch thank result comes back through this fragment's own NetWorkCallBack
 * methods.
 */
package com.midenix.peanut.view.fragmentimpl;

import android.database.ContentObserver;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmerel.common.utils.ThreadManager;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.HttpException;
import com.dalmerel.net.NetWorkCallBack;
import com.dalmerel.ui.fragment.BaseFragment;
import com.midenix.peanut.R;
import com.midenix.peanut.adapter.NotifySubListAdapter;
import com.midenix.peanut.dao.NotifyContract;
import com.midenix.peanut.databinding.NotifyLikeFBinding;
import com.midenix.peanut.model.bean.NotifyCommonObj;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.LogUtil;
import com.midenix.peanut.util.SharePreferenceUtil;
import com.midenix.peanut.view.widget.SendDynamicPop;

import java.util.ArrayList;
import java.util.List;

public class NotifyLikeMeListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, NetWorkCallBack {
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private NotifySubListAdapter adapter;
    private List<NotifyCommonObj> notifyList;
    /**
     * Row limit for the first page, also used to build the history query's argument so history
     * follows on after the first page.
     */
    public static int pageSize = 50;
    private LinearLayout emptyLayout;
    private View tksLayout;
    private TextView tksLikeText;
    private NotifyLikeFBinding binding;
    private SendDynamicPop sendDynamicPop;
    private int position = 0;
    private long lastUpdateTime = 0;

    List<TextView> textViews = new ArrayList<>();
    String[] thankTexts = {"非常感谢你的爱", "非常感谢你的爱", "非常感谢你的爱", "非常感谢你的爱"};
    /**
     * Sender ids still to be thanked: filled in initData from senders SharePreferenceUtil has not
     * marked, sent by the thank button, and persisted then cleared in onSuccess.
     */
    public List<String> likeIds = new ArrayList<>();
    Button historyButton;
    private String thanksMessage = "谢谢你的喜欢呦~";
    /**
     * True means the next footer click loads history; false means history is shown and the next
     * click reloads only the first page.
     */
    boolean canLoadHistory = true;
    /**
     * Inflated once, on the first initData, and reused by later reloads.
     */
    View footerView = null;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding must exist before initView, which writes to binding.emptyText and
        // binding.sendDynamic.
        binding = (NotifyLikeFBinding) inflate(R.layout.notify_like_f);
        initView(binding.getRoot());
        initData();
        return binding.getRoot();
    }

    public void initView(View view) {
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.praise_noti_new_refreshlayout);
        recyclerView = (RecyclerView) view.findViewById(R.id.praise_noti_new_recyclerview);
        emptyLayout = (LinearLayout) view.findViewById(R.id.nobody_like_me);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeColors(Color.GRAY);
        // With notifyForDescendants false, only changes on exactly this URI reach the observer;
        // onDestroy unregisters it.
        UIUtils.getContentResolver().registerContentObserver(NotifyContract.INSERT_NOTIFY, false, notifyObserver);
        LinearLayoutManager layoutManager = new LinearLayoutManager(UIUtils.getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new NotifySubListAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        tksLayout = view.findViewById(R.id.rl_tks_layout);

        tksLayout.setVisibility(View.GONE);
        tksLikeText = (TextView) view.findViewById(R.id.tv_tks_like);
        tksLikeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed by onSuccess for the batch-reply tag or by onFailure.
                DialogUtils.showProgressFragment("", getFragmentManager());
                if (likeIds != null && likeIds.size() > 0) {
                    // This fragment is the callback, so the reply lands in onSuccess or onFailure
                    // below.
                    NetworkDataApi.tksLikeMyDynamics(NotifyLikeMeListFragment.this, likeIds, thanksMessage);
                }
            }
        });

        binding.emptyText.setText("暂无喜欢我的人");
        binding.sendDynamic.setText("发动态 得喜欢");
        binding.sendDynamic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendDynamicPop = new SendDynamicPop(getActivity());
                sendDynamicPop.showAtLocation(v, Gravity.CENTER, 0, 0);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        UIUtils.getContentResolver().unregisterContentObserver(notifyObserver);
        if (sendDynamicPop != null)
            sendDynamicPop.dismiss();
    }

    /**
     * The query runs on the short thread pool; onPostExecute applies the result on the main
     * thread, so every view change happens there.
     */
    public void initData() {
        new AsyncTask() {
            @Override
            protected Object doInBackground(Object[] params) {
                // Kept in the field so onPostExecute can read it, capped at pageSize rows.
                notifyList = NotifyContract.findAllByGroupType(UIUtils.getContext(), "1", pageSize);
                return notifyList;
            }

            @Override
            protected void onPostExecute(Object o) {
                // Senders A and B with B already thanked add only A, so the thank button is shown;
                // if all are thanked it stays hidden.
                for (NotifyCommonObj obj : notifyList) {
                    if (!SharePreferenceUtil.hadTksToUser(obj.getSendId())) {
                        likeIds.add(obj.getSendId());
                    }
                }
                if (likeIds.size() > 0) {
                    setTksVisibility(View.VISIBLE);
                } else {
                    setTksVisibility(View.GONE);
                }
                if (notifyList != null && notifyList.size() > 0) {
                    emptyLayout.setVisibility(View.GONE);
                } else {
                    emptyLayout.setVisibility(View.VISIBLE);
                }
                adapter.setData(notifyList);
                adapter.notifyDataSetChanged();
                // Reuses the same footer view on later reloads instead of inflating a new one.
                if (footerView == null) {
                    footerView = UIUtils.inflate(R.layout.notify_item_footer, recyclerView);
                }
                historyButton = (Button) footerView.findViewById(R.id.btn_history);
                historyButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // First click appends history and switches the label; the next click runs
                        // initData, which resets the label and sets canLoadHistory back to true.
                        if (canLoadHistory) {
                            loadMoreHistory();
                            canLoadHistory = false;
                            historyButton.setText("收起");
                        } else {
                            initData();
                        }
                    }
                });
                // Each reload puts the footer back in its "show history" state, matching
                // canLoadHistory being reset below.
                historyButton.setText("点击查看历史通知");
                adapter.setFooterView(footerView);
                canLoadHistory = true;
            }
        }.executeOnExecutor(ThreadManager.getShortPool().getPool());
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the fragment, so
     * onChange and the initData it starts run on that thread.
     */
    private ContentObserver notifyObserver = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange) {
            LogUtil.e("Notify_onchange", "=================");
            initData();
        }
    };

    @Override
    public void onRefresh() {
        // initData is asynchronous, so the spinner is stopped at once rather than after the query
        // finishes.
        initData();
        stopRefresh();
        canLoadHistory = true;
    }

    public void startRefresh() {
        if (null == refreshLayout || refreshLayout.isRefreshing())
            return;
        // Posted so setRefreshing runs after the layout has been attached and measured.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(true);
            }
        });
    }

    public void stopRefresh() {
        if (null != refreshLayout && refreshLayout.isRefreshing())
            refreshLayout.setRefreshing(false);
    }

    public void loadMoreHistory() {
        new AsyncTask() {
            @Override
            protected Object doInBackground(Object[] params) {
                // The last argument is text built from pageSize, for example " 50,1000" with the
                // default of 50.
                return NotifyContract.findMoreHistory(UIUtils.getContext(), "5", "1", " " + pageSize + ",1000");
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void onPostExecute(Object o) {
                List<NotifyCommonObj> historyList = (List<NotifyCommonObj>) o;
                // Appended after the first page rather than replacing it.
                adapter.addData(historyList);
            }
        }.executeOnExecutor(ThreadManager.getShortPool().getPool());
    }

    private void setTksVisibility(int visibility) {
        tksLikeText.setVisibility(visibility);
    }

    /**
     * No start or progress handling; false is returned for both.
     */
    @Override
    public boolean onStart(String tag) {
        return false;
    }

    @Override
    public boolean onLoading(String tag, long total, long current, boolean isUploading) {
        return false;
    }

    @Override
    public boolean onSuccess(String tag, Object object) {
        // Only the batch-reply request is handled; any other tag passes through unchanged.
        if (tag.equals("/user/batchReplyLike.gg")) {
            DialogUtils.closeProgressFragment();
            // Persisted before clearing so that the next initData skips these senders.
            SharePreferenceUtil.addHasTksList(likeIds);
            likeIds.clear();
            UIUtils.showToast("感谢成功！");
            tksLayout.setVisibility(View.GONE);
            setTksVisibility(View.GONE);
        }
        return false;
    }

    @Override
    public boolean onFailure(String tag, HttpException error) {
        // Closes the dialog for any failed request; likeIds is kept, so tapping again resends the
        // same ids.
        DialogUtils.closeProgressFragment();
        return false;
    }

    @Override
    public void onClick(View v) {
        // Only the left navigation button id is handled, and it finishes the host.
        switch (v.getId()) {
            case R.id.navi_left_btn:
                finish();
                break;
        }
    }
}
