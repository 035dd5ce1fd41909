/*
 * Shows a paged, pull-to-refresh list of postcards, either received letters (mode 1) or sent
 * questions (mode 2), as chosen by an int extra in the launching intent. A MyPostcardPresenter
 * loads the data and calls back through the IMyPostcardView methods to show content, the empty
 * state, progress and refresh status. Tapping an item opens ReceiverPostcardActivity. For an
 * unread received letter, the presenter first fetches the full letter and then calls
 * startPostcardActivity. A content observer on reply updates clears the reply flag of the last
 * postcard opened for reply and redraws the list.
 */
package com.midenix.peanut.questions;

import android.content.Intent;
import android.database.ContentObserver;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.R;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.UmsAgentManager;
import com.midenix.peanut.view.activityimpl.BaseActivity;
import com.midenix.peanut.view.widget.NavigationBar;

import java.util.ArrayList;
import java.util.List;

public class MyPostcardActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, IMyPostcardView {
    /**
     * 1代表收信件 2代表信件
     */
    public static final String REQUEST_MODE = "request_mode";
    public static final int ONE_REFRESH = 50;
    public static final String RESOULT_KEY = "back_data";

    private RecyclerView recyclerView;
    private NavigationBar navigationBar;
    private MyPostcardAdapter adapter;
    private MyPostcardPresenter postcardPresenter;
    private LinearLayout emptyLayout;
    private SwipeRefreshLayout refreshLayout;
    private TextView emptyText;
    /**
     * selectedIndex stays at -1 until a postcard with contact == 1 is opened for reply. The reply
     * observer acts only when it is 0 or more.
     */
    private int requestMode, selectedIndex = -1;
    private String pendingMsgId;
    private List<ReceivePostcard> postcards;
    /**
     * pageIndex starts at 1 and is changed only by setAddIndex. Mode 2 loads use it with pageSize
     * 20.
     */
    private int pageIndex = 1, pageSize = 20;

    /**
     * Runs on the UI handler. When a reply update is reported, the postcard last opened for reply
     * gets contact set to 0 and the adapter redraws, so the item no longer takes the reply path.
     */
    private ContentObserver replyObserver = new ContentObserver(UIUtils.getHandler()) {

        @Override
        public void onChange(boolean selfChange, Uri uri) {
            super.onChange(selfChange, uri);
            if (selectedIndex >= 0 && postcards != null) {
                ReceivePostcard postcard = postcards.get(selectedIndex);
                postcard.contact = 0;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mypostcard_1);
        recyclerView = (RecyclerView) findViewById(R.id.myPostcardContent);
        navigationBar = (NavigationBar) findViewById(R.id.myPostcard_navigation);
        navigationBar.setLeftBtnOnClickListener(this);
        emptyLayout = (LinearLayout) findViewById(R.id.mypostcard_nomail);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.mailbox_refresh_layout);
        refreshLayout.setOnRefreshListener(this);
        emptyText = (TextView) findViewById(R.id.my_postcard_empty_text);
        // Passing true also delivers changes to URIs below this one. The observer is unregistered
        // in onDestroy so the activity does not keep receiving updates after it is destroyed.
        getContentResolver().registerContentObserver(ReceiveLetterDao.URI_UPDATE_ONE_REPLY, true, replyObserver);
        postcardPresenter = new MyPostcardPresenter(this);
        postcards = new ArrayList<>();
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra leaves mode 0, and then neither load below runs.
            requestMode = intent.getIntExtra(REQUEST_MODE, 0);
        }
        if (requestMode == 1) {
            postcardPresenter.loadData();
        } else if (requestMode == 2) {
            navigationBar.setmCenterTitle("我发过的问题");
            postcardPresenter.loadSendedLetters(pageIndex, pageSize);
        }

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Received letters are reloaded whenever the activity comes back to the foreground, so
        // read and reply state changed in the detail screen shows in the list. Sent letters are
        // not reloaded.
        if (requestMode == 1) {
            postcardPresenter.loadData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getContentResolver().unregisterContentObserver(replyObserver);
    }


    @Override
    public void showEmptyContent() {
        // The empty state appears only before the first adapter exists. After any content has been
        // shown, an empty result leaves the current list on screen.
        if (adapter == null) {
            if (requestMode == 2) {
                SpannableString spannedStr = new SpannableString("你还没有收到别人的秘密哦！\n先去发一个吧");
                // The same character range 16 to 19 gets the underline, the colour and the click
                // handler, so that part reads as a link. Tapping it finishes this activity.
                // LinkMovementMethod is needed for the click to reach the span.
                spannedStr.setSpan(new UnderlineSpan(), 16, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannedStr.setSpan(new ForegroundColorSpan(Color.parseColor("#5cabff")), 16, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ClickableSpan myClicSpan = new ClickableSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                    }

                    @Override
                    public void onClick(View widget) {
                        finish();
                    }
                };
                spannedStr.setSpan(myClicSpan, 16, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                emptyText.setText(spannedStr);
                emptyText.setMovementMethod(LinkMovementMethod.getInstance());
            }
            if (refreshLayout != null && refreshLayout.getVisibility() == View.VISIBLE) {
                refreshLayout.setVisibility(View.GONE);
            }
            if (emptyLayout != null) {
                emptyLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void startRefresh() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(true);
        }

    }

    @Override
    public void finishRefresh() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void setAddIndex() {
        pageIndex = pageIndex + 1;
    }

    @Override
    public void showContent(List<ReceivePostcard> datas) {
        // Mode 1 replaces the whole list. Mode 2 appends pages. For example, a first page of 20
        // becomes the list itself, and a second page of 20 is added to it, giving 40 items that
        // are handed to the adapter.
        if (requestMode == 1) {
            postcards = datas;
        } else if (requestMode == 2) {
            if (postcards.size() > 0) {
                postcards.addAll(datas);
            } else {
                postcards = datas;
            }

        }
        emptyLayout.setVisibility(View.GONE);
        if (recyclerView != null) {
            recyclerView.setVisibility(View.VISIBLE);
            if (adapter == null) {
                // The adapter is built once, from the first batch. Later batches reach it through
                // setDatas and a full refresh.
                adapter = new MyPostcardAdapter(recyclerView, datas, this, requestMode);
                adapter.setOnItemClickListening(new MyPostcardAdapter.OnItemClickListening() {
                    @Override
                    public void onItemClick(int position, ReceivePostcard postcard) {
                        if (requestMode == 1) {
                            // The presenter fetches the full letter while a progress dialog shows.
                            // The msgId is kept so startPostcardActivity can pass it on when the
                            // fetch completes.
                            if (postcard.isRead == 1) {
                                // 未读信
                                ReceiveLetterDao.markReaded(postcard.time);
                                UmsAgentManager.clientQunCheckMxp(postcard.getId);
                                postcardPresenter.getLoverLetter(postcard);
                                DialogUtils.showProgressFragment("", getSupportFragmentManager());
                                pendingMsgId = postcard.msgId;
                            } else {
                                // Only replyable postcards record their position, so the reply
                                // observer can later clear their contact flag.
                                if (postcard.contact == 1) {
                                    selectedIndex = position;
                                    startActivity(true, postcard);
                                } else {
                                    startActivity(false, postcard);
                                }
                            }
                        } else if (requestMode == 2) {
                            startActivity(false, postcard);
                        }
                    }
                });
                recyclerView.setAdapter(adapter);
            } else {
                adapter.setDatas(postcards);
                adapter.notifyDataSetChanged();
            }
        }
    }


    @Override
    public void onRefresh() {
        // Sent letters reload at the current pageIndex. Any other mode waits 3000 ms, reloads, and
        // then hides the spinner itself.
        if (requestMode == 2) {
            postcardPresenter.loadSendedLetters(pageIndex, pageSize);
        } else {
            UIUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    postcardPresenter.loadData();
                    refreshLayout.setRefreshing(false);
                }
            }, 3 * 1000);
        }
    }

    @Override
    public void showProgress() {
        DialogUtils.showProgressFragment(null, getSupportFragmentManager());
    }

    @Override
    public void closeProgress() {
        DialogUtils.closeProgressFragment();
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
    public void startActivity(boolean isReply, ReceivePostcard postcard) {
        Intent intent = new Intent(MyPostcardActivity.this, ReceiverPostcardActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(REQUEST_MODE, requestMode);
        bundle.putString("messageIds", postcard.msgId);
        bundle.putSerializable("letterResponse",
                postcard.messageBean);
        bundle.putBoolean("is_reply", isReply);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void startPostcardActivity(GroupMessageBean messageBean) {
        DialogUtils.closeProgressFragment();
        Intent intent = new Intent(this, ReceiverPostcardActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("letterResponse", messageBean);
        bundle.putInt(REQUEST_MODE, 1);
        if (!StringUtils.isEmpty(pendingMsgId)) {
            bundle.putString("messageIds", pendingMsgId);
        }
        bundle.putBoolean("is_reply", true);
        intent.putExtras(bundle);
        startActivity(intent);
    }

}
