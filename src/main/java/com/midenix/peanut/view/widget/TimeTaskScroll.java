/*
 * Drives an auto-scrolling list. The constructor installs a ScollListAdapter on the given
 * ListView, and each timer tick posts a message that moves the list by one pixel.
 */
package com.midenix.peanut.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.ListView;

import com.midenix.peanut.model.response.GiftRedHistoryResponse;
import com.midenix.peanut.presenter.RankPresenter;

import java.util.List;
import java.util.TimerTask;

/**
 * 定时任务逐条滚动的ListView
 */
public class TimeTaskScroll extends TimerTask {

    /** listView */
    private ListView listView;


    /**
     * The handler is created while the task is constructed, so it binds to that thread's Looper;
     * the scrolling therefore runs there and not on the timer thread, which must not touch views.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {


            // Scrolls one pixel with zero duration per tick, so the timer period alone sets the
            // scroll speed.
            listView.smoothScrollBy(1, 0);
        };
    };

    /**
     * 构造方法，为ListView设置适配器。
     *
     * @param listView
     *            ListView
     */
    public TimeTaskScroll(Context context, ListView listView, List<GiftRedHistoryResponse.MaleRecord> dynamicMsgList,
                          RankPresenter rankPresenter) {
        this.listView = listView;

        ScollListAdapter scollListAdapter = new ScollListAdapter(context, dynamicMsgList, rankPresenter);

        listView.setAdapter(scollListAdapter);
    }

    @Override
    public void run() {
        // 通知Handler滚动ListView
        Message msg = handler.obtainMessage();
        handler.sendMessage(msg);
    }
}
