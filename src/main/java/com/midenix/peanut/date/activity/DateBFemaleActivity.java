/*
 * Shows a swipe-refreshable list of date items fetched through a presenter, and lets the user
 * respond to one item to open a chat. onCreate wires the views, shows a progress dialog, requests
 * the list and registers a broadcast receiver. The presenter answers through getDateList or
 * getDateFailure, and both close the dialog and stop the refresh spinner. The receiver either
 * refreshes the shortcut view's bubble counts or inserts a pushed JSON item at the top of the
 * list. dateList, adapter and the static QuestionUtil.Date_Count are shared by these paths, and
 * toChat removes the chosen item and decrements the count.
 */
package com.midenix.peanut.date.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.dalmerel.common.utils.ThreadManager;
import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.R;
import com.midenix.peanut.date.adapter.DateBFemaleAdapter;
import com.midenix.peanut.date.presenter.DateBFemalePresenter;
import com.midenix.peanut.date.response.DateBFemaleBean;
import com.midenix.peanut.date.response.DateBFemaleResponse;
import com.midenix.peanut.date.response.FemaleDateResponse;
import com.midenix.peanut.date.view.IDateBFemaleView;
import com.midenix.peanut.questions.FemaleQuestionActivity;
import com.midenix.peanut.questions.PersonalLetterShortcutView;
import com.midenix.peanut.questions.QuestionUtil;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.view.activityimpl.BaseActivity;
import com.midenix.peanut.view.widget.NavigationBar;
import com.umeng.socialize.utils.DeviceConfig;

import java.util.List;

public class DateBFemaleActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,View.OnClickListener,IDateBFemaleView{
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private DateBFemaleAdapter adapter;
    private PersonalLetterShortcutView shortcutView;
    private NavigationBar navigationBar;
    private DateBFemalePresenter femalePresenter;
    /**
     * Null until the first successful list response arrives; addOneMsg drops pushed items while it
     * is still null.
     */
    private List<DateBFemaleBean> dateList;
    /**
     * Item whose respond request is in flight; toChat reads it to open the chat and to remove it
     * from the list.
     */
    private DateBFemaleBean selectedBean;

    /**
     * Parses the item on a pool thread, then skips it if an item with the same mongoId is already
     * listed, otherwise puts it at index 0. Example: with mongoIds A,B listed, a pushed B is
     * ignored and a pushed C gives C,A,B.
     */
    public void addOneMsg(final String json){
        ThreadManager.getLongPool().execute(new Runnable() {
            @Override
            public void run() {
                final DateBFemaleBean bean= JSON.parseObject(json,DateBFemaleBean.class);
                // The list and the adapter are touched from a posted runnable rather than from the pool thread.
                UIUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        if (dateList!=null){
                            for (int i =0 ;i<dateList.size(); i++){
                                if (dateList.get(i).mongoId.equals(bean.mongoId)){
                                    return;
                                }
                            }
                        }else{
                            return;
                        }
                        dateList.add(0,bean);
                        if (adapter!=null){
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_date_b_female_home);
        shortcutView = (PersonalLetterShortcutView) findViewById(R.id.date_shortcut_layout);
        navigationBar = (NavigationBar) findViewById(R.id.female_date_navi);
        recyclerView = (RecyclerView) findViewById(R.id.date_female_home_content);
        recyclerView.setLayoutManager(new LinearLayoutManager(DeviceConfig.context));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        refreshLayout = (SwipeRefreshLayout)findViewById(R.id.date_female_refresh);
        shortcutView.setShowType(3);
        refreshLayout.setOnRefreshListener(this);
        navigationBar.setLeftBtnOnClickListener(this);
        // Option 1 opens FemaleQuestionActivity; options 2 and 3 only broadcast
        // SHORTCUT_BROADCAST_ACTION with their "select" value for another receiver to act on. Each
        // handled option finishes this screen, and any other option is ignored.
        shortcutView.setmListener(new PersonalLetterShortcutView.OnShortcutEnterListener() {
            @Override
            public void onEnter(final int option) {
                switch (option){
                    case 1:
                        Intent intent = new Intent(DateBFemaleActivity.this,FemaleQuestionActivity.class);
                        intent.putExtra("shortcutEnter", 48);
                        UIUtils.startActivity(intent);
                        finish();
                        break;
                    case 2:
                        Intent intentDate = new Intent(QuestionUtil.SHORTCUT_BROADCAST_ACTION);
                        intentDate.putExtra("select",2);
                        LocalBroadcastManager.getInstance(DateBFemaleActivity.this).sendBroadcast(intentDate);
                        finish();
                        break;
                    case 3:
                        Intent intentYuef = new Intent(QuestionUtil.SHORTCUT_BROADCAST_ACTION);
                        intentYuef.putExtra("select",3);
                        LocalBroadcastManager.getInstance(DateBFemaleActivity.this).sendBroadcast(intentYuef);
                        finish();
                        break;
                }
            }
        });
        femalePresenter = new DateBFemalePresenter(this);
        // The dialog shown here is closed by whichever presenter callback answers, success or
        // failure.
        DialogUtils.showProgressFragment("", getSupportFragmentManager());
        femalePresenter.getDateList();
        // Registered with the receiver field so onDestroy can unregister the same instance.
        QuestionUtil.registerBroadcast(this,receiver);
    }

    /**
     * Types 1 to 3 all just refresh the shortcut bubble data; type 4 carries an item as JSON in
     * the "ext" extra. A missing type reads as 0 and is ignored.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent!=null){
                int type = intent.getIntExtra("type",0);
                switch (type){
                    case 1:
                        shortcutView.statisticsBubbleData();
                        break;
                    case 2:
                        shortcutView.statisticsBubbleData();
                        break;
                    case 3:
                        shortcutView.statisticsBubbleData();
                        break;
                    case 4:
                        String msg = intent.getStringExtra("ext");
                        addOneMsg(msg);
                        break;
                }
            }

        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        QuestionUtil.unRegisterBroadcast(this,receiver);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.navi_left_btn:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Reuses the initial request without a progress dialog; the callbacks stop the spinner.
        femalePresenter.getDateList();
    }

    /**
     * The first non-null list creates the adapter and makes the RecyclerView visible, and later
     * lists only replace the adapter's data. A null response or null list leaves the screen as it
     * was. Date_Count is set to the list size, for example 5 items gives 5.
     */
    @Override
    public void getDateList(DateBFemaleResponse response) {
        DialogUtils.closeProgressFragment();
        stopRefreshing();
        if (response!=null&&response.list!=null){
            dateList = response.list;
            QuestionUtil.Date_Count = response.list.size();
            if (adapter==null){
                adapter = new DateBFemaleAdapter(recyclerView,response.list,this);
                // Remembers the tapped item, asks the presenter to respond by its mongoId and
                // shows a progress dialog that toChat closes.
                adapter.setmListener(new DateBFemaleAdapter.OnclickToChatListener() {
                    @Override
                    public void onToHChat(DateBFemaleBean responseModel) {
                        if (responseModel != null){
                            selectedBean = responseModel;
                            femalePresenter.responseToChat(responseModel.mongoId);
                            DialogUtils.showProgressFragment("", getSupportFragmentManager());
                        }
                    }
                });
                recyclerView.setVisibility(View.VISIBLE);
                recyclerView.setAdapter(adapter);
            }else{
                adapter.setDatas(response.list);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void getDateFailure() {
        DialogUtils.closeProgressFragment();
        stopRefreshing();
    }

    /**
     * Only acts when the spinner is showing, so calling it after the first load, when no spinner
     * is shown, does nothing.
     */
    private void stopRefreshing() {
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }

    /**
     * Status 1 opens a chat from the selected item's sendUserId, reveUserId and nickName and shows
     * the success toast; any other status shows the failure toast. In both cases the item leaves
     * the list and Date_Count drops by one, for example from 5 to 4.
     */
    @Override
    public void toChat(FemaleDateResponse response) {
        DialogUtils.closeProgressFragment();
        if (selectedBean!=null&&adapter!=null){
            if (response.getStatus()==1){
                IntentUtils.toChat(this, String.valueOf(selectedBean.sendUserId), selectedBean.reveUserId, selectedBean.nickName, null);
                UIUtils.showToast("抢单成功");
            }else{
                UIUtils.showToast("抢单失败");
            }
            dateList.remove(selectedBean);
            QuestionUtil.Date_Count--;
            adapter.notifyDataSetChanged();
        }

    }
}
