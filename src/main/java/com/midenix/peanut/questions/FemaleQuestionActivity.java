/*
 * Lists received questions and lets one be grabbed to open a chat. onCreate wires the views,
 * registers a local broadcast receiver, shows a progress dialog and asks FemaleQuestionPresenter
 * for the list. loadSucceed stores that list in questions, the same List object the adapter holds,
 * so inserts and removals made here show after notifyDataSetChanged. Tapping a card records
 * selectedBean and sends a grab, and either grab reply removes that question and lowers
 * QuestionUtil.Question_Count. Pushed questions arrive through the receiver and addOneMsg, and the
 * receiver is unregistered in onDestroy.
 */
package com.midenix.peanut.questions;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.ThreadManager;
import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.R;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.view.activityimpl.BaseActivity;
import com.midenix.peanut.view.widget.NavigationBar;

import java.util.List;

public class FemaleQuestionActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, IFemaleQuestionView {
    private NavigationBar navBar;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private FemaleQuestionAdapter adapter;
    private FemaleQuestionPresenter questionPresenter;
    /**
     * The question whose grab request is pending; the card listener sets it, and chatFeedBack and
     * chatFeedBackFailure read it and then clear it.
     */
    private GroupMessageBean selectedBean = null;
    private List<GroupMessageBean> questions = null;
    private PersonalLetterShortcutView shortcutView;

    /**
     * Parses a pushed message on a background pool and puts it at the top of the list, unless a
     * question with the same id is already there. It does nothing before the first load has set
     * questions. The insert and the adapter refresh are posted to the UI thread, where the list is
     * read.
     */
    public void addOneMsg(final String json) {
        ThreadManager.getLongPool().execute(new Runnable() {
            @Override
            public final void run() {
                final GroupMessageBean bean = JSON.parseObject(json, GroupMessageBean.class);
                if (questions != null) {
                    int i = 0;
                    while (true) {
                        if (i >= questions.size()) {
                            break;
                        }
                        // TextUtils.equals also treats two null ids as equal, so a pushed bean
                        // without an id is dropped whenever a listed question also lacks one.
                        if (!TextUtils.equals(questions.get(i).getId(), bean.getId())) {
                            i++;
                        } else {
                            return;
                        }
                    }
                    UIUtils.post(new Runnable() {
                        @Override
                        public final void run() {
                            // Index 0 puts the pushed question above all loaded ones.
                            questions.add(0, bean);
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.female_receive_question_activity);
        navBar = (NavigationBar) findViewById(R.id.female_question_navi);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.question_female_refresh);
        recyclerView = (RecyclerView) findViewById(R.id.question_female_recycler);
        // Hidden until the first non-null list arrives; loadSucceed makes it visible when it
        // creates the adapter.
        recyclerView.setVisibility(View.GONE);
        shortcutView = (PersonalLetterShortcutView) findViewById(R.id.question_shortcut_layout);

        shortcutView.setShowType(4);
        navBar.setLeftBtnOnClickListener(this);
        refreshLayout.setOnRefreshListener(this);
        // Each shortcut returns RESULT_OK with a type extra (select 2 gives type 2, 3 gives 1, 4
        // gives 3), broadcasts the select value locally and finishes. fromShortcut is cleared
        // before finish() so that these exits do not also start LoverLetterActivity.
        shortcutView.setmListener(new PersonalLetterShortcutView.OnShortcutEnterListener() {
            @Override
            public final void onEnter(int select) {
                switch (select) {
                    case 2: {
                        Intent intent = new Intent();
                        intent.putExtra("type", 2);
                        setResult(Activity.RESULT_OK, intent);
                        fromShortcut = false;

                        Intent send = new Intent(QuestionUtil.SHORTCUT_BROADCAST_ACTION);
                        send.putExtra("select", 2);
                        LocalBroadcastManager.getInstance(FemaleQuestionActivity.this).sendBroadcast(send);
                        finish();

                        break;
                    }
                    case 3: {
                        Intent intent = new Intent();
                        intent.putExtra("type", 1);
                        fromShortcut = false;

                        setResult(Activity.RESULT_OK, intent);

                        Intent send = new Intent(QuestionUtil.SHORTCUT_BROADCAST_ACTION);
                        send.putExtra("select", 3);
                        LocalBroadcastManager.getInstance(FemaleQuestionActivity.this).sendBroadcast(send);
                        finish();

                        break;
                    }
                    case 4: {
                        Intent intent = new Intent();
                        intent.putExtra("type", 3);
                        fromShortcut = false;

                        setResult(Activity.RESULT_OK, intent);

                        Intent send = new Intent(QuestionUtil.SHORTCUT_BROADCAST_ACTION);
                        send.putExtra("select", 4);
                        LocalBroadcastManager.getInstance(FemaleQuestionActivity.this).sendBroadcast(send);
                        finish();

                        break;
                    }
                }
            }
        });

        shortcutView.statisticsBubbleData();

        // The same receiver object must be passed to unRegisterBroadcast in onDestroy.
        QuestionUtil.registerBroadcast(this, receiver);

        questionPresenter = new FemaleQuestionPresenter(this);
        // Closed by loadSucceed, or by FemaleQuestionPresenter when the list request fails.
        DialogUtils.showProgressFragment("", getSupportFragmentManager());
        questionPresenter.loadInitData();


        Intent intent = getIntent();
        // Any nonzero shortcutEnter extra marks an entry from a shortcut, which makes finish()
        // open LoverLetterActivity.
        if (intent != null && intent.getIntExtra("shortcutEnter", 0) != 0) {
            fromShortcut = true;
        }
    }

    /**
     * Types 1, 3 and 4 only refresh the shortcut bubble counts; type 2 also adds the question
     * carried in the ext extra when that extra is non-empty. Intents with other types do nothing,
     * and so does one without the extra, which reads as type 0.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            if (intent != null) {
                switch (intent.getIntExtra("type", 0)) {
                    case 1: {
                        shortcutView.statisticsBubbleData();
                        break;
                    }
                    case 2: {
                        String ext = intent.getStringExtra("ext");
                        if (ext != null && ext.length() > 0) {
                            addOneMsg(ext);
                        }
                        shortcutView.statisticsBubbleData();
                        break;
                    }
                    case 3:
                        shortcutView.statisticsBubbleData();
                        break;
                    case 4:
                        shortcutView.statisticsBubbleData();
                        break;
                }
            }
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();

        QuestionUtil.unRegisterBroadcast(this, receiver);
    }

    /**
     * A null list only stops the progress dialog and the refresh spinner, and keeps whatever is
     * already shown. Otherwise the list replaces questions and resets QuestionUtil.Question_Count
     * to its size; for example, 5 items set it to 5.
     */
    @Override
    public void loadSucceed(List<GroupMessageBean> datas) {
        DialogUtils.closeProgressFragment();
        refreshLayout.setRefreshing(false);
        if (datas != null) {
            QuestionUtil.Question_Count = datas.size();
            questions = datas;
            // The adapter constructor adds a layout manager and an item decoration to
            // recyclerView, so it is created once; later loads swap the data into the same
            // adapter.
            if (adapter == null) {
                adapter = new FemaleQuestionAdapter(recyclerView, this);
                adapter.setDatas(datas);
                recyclerView.setVisibility(View.VISIBLE);
                recyclerView.setAdapter(adapter);
                adapter.setListener(new FemaleQuestionAdapter.OnClickListener() {
                    @Override
                    public final void onGoChatListener(final GroupMessageBean bean) {

                        // The grab reply goes to chatFeedBack or chatFeedBackFailure, which read
                        // the selectedBean set on the next line.
                        questionPresenter.gotoChat(bean.getFromUserId(), bean.getId());
                        selectedBean = bean;
                        DialogUtils.showProgressFragment("", getSupportFragmentManager());
                    }
                });


            } else {
                adapter.setDatas(datas);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Opens a chat with the sender of the grabbed question, then drops the question from the list
     * and lowers the count, for example from 5 to 4.
     */
    @Override
    public void chatFeedBack(String msg) {
        if (!StringUtils.isEmpty(msg)) {
            UIUtils.showToast(msg);
        }
        DialogUtils.closeProgressFragment();
        if (selectedBean != null) {
            IntentUtils.toChat(this, String.valueOf(selectedBean.getFromUserId()), selectedBean.getUserIcon(), selectedBean.getNickName(), null);
        }
        questions.remove(selectedBean);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        QuestionUtil.Question_Count--;
        selectedBean = null;
    }

    /**
     * A refused grab still removes the question and lowers the count, but opens no chat.
     */
    @Override
    public void chatFeedBackFailure(String msg) {
        if (!StringUtils.isEmpty(msg)) {
            UIUtils.showToast(msg);
        }
        DialogUtils.closeProgressFragment();
        questions.remove(selectedBean);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        QuestionUtil.Question_Count--;
        selectedBean = null;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case (R.id.navi_left_btn): {
                finish();
                break;
            }

        }
    }

    @Override
    public void onRefresh() {
        // Sends the same request as the first load; loadSucceed turns the refresh spinner off.
        questionPresenter.loadInitData();
    }

    /**
     * True when the activity was opened from a shortcut. finish() then starts LoverLetterActivity
     * before closing, so the back button in the navigation bar leads there too.
     */
    boolean fromShortcut = false;

    @Override
    public void finish() {
        if (fromShortcut) {
            startActivity(new Intent(this, LoverLetterActivity.class));
        }
        super.finish();
    }
}
