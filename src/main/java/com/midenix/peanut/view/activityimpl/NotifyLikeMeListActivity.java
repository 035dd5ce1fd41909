/*
 * Shows notifications of group type "1" from the local NotifyContract store in a swipe-to-refresh
 * RecyclerView, and lets the user thank all senders not yet thanked with one network request.
 * initData loads the first page on a pool thread. On the main thread it then rebuilds likeIds from
 * senders that SharePreferenceUtil has not recorded, switches the empty image and the thanks
 * controls, and resets the footer. A ContentObserver registered in initView and removed in
 * onDestroy reruns initData whenever a notification insert is signalled. The footer button
 * alternates between appending history through loadMoreHistory and reloading the first page.
 * onSuccess records the thanked senders and hides the thanks controls.
 */
package com.midenix.peanut.view.activityimpl;

import android.database.ContentObserver;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmerel.common.utils.ThreadManager;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.HttpException;
import com.dalmerel.net.NetWorkCallBack;
import com.midenix.peanut.R;
import com.midenix.peanut.adapter.NotifySubListAdapter;
import com.midenix.peanut.dao.NotifyContract;
import com.midenix.peanut.model.bean.NotifyCommonObj;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.LogUtil;
import com.midenix.peanut.util.SharePreferenceUtil;
import com.midenix.peanut.view.widget.NavigationBar;

import java.util.ArrayList;
import java.util.List;

public class NotifyLikeMeListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, NetWorkCallBack {

    private SwipeRefreshLayout refreshLayout;
    private RecyclerView      recyclerView;

    private NotifySubListAdapter adapter;
    Button historyButton;

    /**
     * Row count of the first page, and also the offset where the history query starts. It is
     * static, so all instances share one value.
     */
    public static int pageSize = 50;
    /**
     * Time of the first tap in a possible double tap on the navigation bar; 0 means no tap is
     * pending.
     */
    private long lastClickTime = 0;
    private int clickCount = 0;
    private ImageView nobodyLikeImage;

    List<TextView> textViews = new ArrayList<>();

    String[] messages = {"非常感谢你的爱", "非常感谢你的爱", "非常感谢你的爱", "非常感谢你的爱"};

    private List<NotifyCommonObj> notifyObjects;

    private TextView tksLikeText;

    /**
     * Send ids of first-page notices whose senders have not been thanked yet; this list is the
     * payload of the batch thanks request. initData rebuilds it on each load, and a successful
     * thanks request empties it.
     */
    public List<String> likeIds = new ArrayList<>();

    private String thanksMessage = "谢谢你的喜欢呦~";

    /**
     * True means history has not been appended, so the next footer click loads it; false means
     * history is showing, so the next click reloads the first page.
     */
    boolean historyExpanded = true;
    /**
     * Inflated once, then reused and reattached on every reload.
     */
    View footerView = null;

    private View tksLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notify_like_activity);

        NavigationBar navigationBar = (NavigationBar) findViewById(R.id.navigation);
        navigationBar.setLeftBtnOnClickListener(this);

        // initView must run first because initData's main-thread step uses the adapter,
        // nobodyLikeImage and tksLikeText it sets up.
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the observer registered in initView; without this, later inserts would still
        // call initData on a destroyed activity.
        getContentResolver().unregisterContentObserver(notifyObserver);
    }

    public void initView() {
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.praise_noti_new_refreshlayout);
        recyclerView = (RecyclerView) findViewById(R.id.praise_noti_new_recyclerview);
        nobodyLikeImage = (ImageView) findViewById(R.id.nobody_like_me);

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeColors(Color.GRAY);

        // notifyForDescendants is false, so only changes signalled on exactly the INSERT_NOTIFY
        // URI trigger a reload.
        getContentResolver().registerContentObserver(NotifyContract.INSERT_NOTIFY,
                false, notifyObserver);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new NotifySubListAdapter(this);
        recyclerView.setAdapter(adapter);
        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        recyclerView.setItemAnimator(itemAnimator);

        // double tap on the navigation bar scrolls the list back to the top
        findViewById(R.id.navigation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps more than 300 ms apart restart the count. Example: a tap at t=0 records the
                // time and a tap at t=200 makes the count 2, so the list scrolls and the state
                // resets. If the second tap comes at t=500 instead, the count resets to 0, rises
                // to 1, and a new window opens.
                if (lastClickTime != 0 && (System.currentTimeMillis() - lastClickTime) > 300) {
                    clickCount = 0;
                }
                clickCount++;
                if (clickCount == 1) {
                    lastClickTime = System.currentTimeMillis();
                } else if (clickCount == 2) {
                    lastClickTime = 0;
                    clickCount = 0;
                    if (recyclerView != null && adapter.getItemCount() > 0) {
                        recyclerView.smoothScrollToPosition(0);
                    }
                }
            }
        });

        tksLayout = findViewById(R.id.rl_tks_layout);
        tksLayout.setVisibility(View.GONE);

        tksLikeText = (TextView) findViewById(R.id.tv_tks_like);
        tksLikeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The progress dialog is closed by onSuccess or onFailure of this activity's
                // NetWorkCallBack.
                DialogUtils.showProgressFragment("", getSupportFragmentManager());
                if (likeIds != null && likeIds.size() > 0){
                    // Sends all pending ids with thanksMessage in one call; this activity receives
                    // the result.
                    NetworkDataApi.tksLikeMyDynamics(NotifyLikeMeListActivity.this, likeIds , thanksMessage);
                }
            }
        });
    }

    public void initData() {
        new AsyncTask<Void, Object, List<NotifyCommonObj>>() {
            @Override
            protected List<NotifyCommonObj> doInBackground(Void... params) {
                // Runs on the pool thread and also stores the list in the field, which
                // onPostExecute reads instead of its parameter (the same reference).
                notifyObjects = NotifyContract.findAllByGroupType(UIUtils.getContext(), "1" , pageSize);
                return notifyObjects;
            }

            @Override
            protected void onPostExecute(List<NotifyCommonObj> data) {
                // Rebuilt from scratch so repeated loads do not add the same ids again.
                likeIds.clear();
                if (notifyObjects != null) for (NotifyCommonObj notice : notifyObjects){
                    // Senders saved by addHasTksList in onSuccess are skipped, so they are not
                    // thanked twice.
                    boolean hadReplied = SharePreferenceUtil.hadTksToUser(notice.getSendId());
                    if (!hadReplied){
                        likeIds.add(notice.getSendId());
                    }
                }

                if (likeIds.size() > 0){
                    setTksButtonVisibility(View.VISIBLE);
                }else {
                    setTksButtonVisibility(View.GONE);
                }
                if (notifyObjects == null || notifyObjects.size() <= 0) {
                    nobodyLikeImage.setVisibility(View.VISIBLE);
                } else {
                    nobodyLikeImage.setVisibility(View.GONE);
                }
                // setData replaces the adapter content, which also drops any history appended
                // earlier.
                adapter.setData(notifyObjects);
                adapter.notifyDataSetChanged();

                if (footerView == null){
                    // The RecyclerView is passed as parent only to resolve layout params;
                    // attachToRoot is false because the adapter places the footer.
                    footerView = LayoutInflater.from(NotifyLikeMeListActivity.this).inflate(R.layout.notify_item_footer, recyclerView, false);
                }
                historyButton = (Button) footerView.findViewById(R.id.btn_history);
                // A new listener replaces the old one on each load, so it sees the current
                // historyExpanded state.
                historyButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // First click appends history and relabels the button; the next click
                        // reloads page one, which resets label and flag.
                        if (historyExpanded){
                            loadMoreHistory();
                            historyExpanded = false;
                            historyButton.setText("收起");
                        }else {
                            initData();
                        }
                    }
                });
                historyButton.setText("点击查看历史通知");
                adapter.setFooterView(footerView);
                // Reset on every reload so the next footer click loads history again.
                historyExpanded = true;

            }
        }.executeOnExecutor(ThreadManager.getShortPool().getPool());
    }

    @Override
    public void onRefresh() {
        // initData is asynchronous, so the spinner is cleared right away, before the reload
        // finishes.
        initData();
        stopRefresh();
        historyExpanded = true;
    }

    /**
     * Posts setRefreshing(true) to the view's message queue so it takes effect after pending
     * layout; it does nothing if a refresh is already showing.
     */
    public void startRefresh() {
        if (refreshLayout != null && !refreshLayout.isRefreshing()) {
            refreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    refreshLayout.setRefreshing(true);
                }
            });
        }
    }

    public void stopRefresh() {
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }

    /**
     * The Handler is built on the thread that creates the activity, the main thread, so onChange
     * runs there and can start initData's AsyncTask.
     */
    private ContentObserver notifyObserver = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange) {
            LogUtil.e("Notify_onchange" , "=================");
            initData();
        }
    };

    public void loadMoreHistory() {
        new AsyncTask<Void, Object, List<NotifyCommonObj>>() {
            @Override
            protected List<NotifyCommonObj> doInBackground(Void... params) {
                // The limit string is " 50,1000" when pageSize is 50: rows that follow the first
                // page, up to 1000 of them.
                return NotifyContract.findMoreHistory(UIUtils.getContext(), "5", "1", " " + pageSize + "," + "1000");
            }

            @Override
            protected void onPostExecute(List<NotifyCommonObj> notifyList) {
                // Appends to the rows already shown instead of replacing them.
                adapter.addData(notifyList);
            }
        }.executeOnExecutor(ThreadManager.getShortPool().getPool());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.navi_left_btn:
                finish();
                break;
        }
    }

    @Override
    public boolean onSuccess(String taskId, Object data) {
        // Only the batch thanks task is handled; other task ids fall through and return false.
        if (taskId.equals("/user/batchReplyLike.gg")) {
            DialogUtils.closeProgressFragment();
            // Saving before clearing means the next initData filters these senders out.
            SharePreferenceUtil.addHasTksList(likeIds);
            likeIds.clear();
            UIUtils.showToast("感谢成功！");
            tksLayout.setVisibility(View.GONE);
            setTksButtonVisibility(View.GONE);
        }
        return false;
    }

    private void setTksButtonVisibility(int visibility) {
        tksLikeText.setVisibility(visibility);
        // The overlay view is always shown and hidden together with the thanks text.
        findViewById(R.id.tv_tks_like_overlay).setVisibility(visibility);
    }

    @Override
    public boolean onFailure(String taskId, HttpException e) {
        // Closes the dialog on any failure; likeIds stays as it is, so the user can tap again.
        DialogUtils.closeProgressFragment();
        return false;
    }

    @Override
    public boolean onStart(String taskId) {
        return false;
    }

    @Override
    public boolean onLoading(String taskId, long total, long current, boolean isUploading) {
        return false;
    }
}
