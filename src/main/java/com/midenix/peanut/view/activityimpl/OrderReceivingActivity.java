/*
 * Shows a list of MaleStatus entries, fetched once through GrabListPresenter.getGrabList into an
 * OrderReceiveAdapter. It keeps the list current from "ACTION_PUSH_TO_GIRL" broadcasts handled by
 * PushToGirlReceiver. Each broadcast carries JSON in "MSG", parsed with fastjson, and a numeric
 * "from" extra that becomes the status's user id before adapter.update. The receiver is registered
 * in onCreate and unregistered in onDestroy.
 */
package com.midenix.peanut.view.activityimpl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.dalmerel.net.DefaultCallBack;
import com.midenix.peanut.R;
import com.midenix.peanut.adapter.OrderReceiveAdapter;
import com.midenix.peanut.model.bean.MaleStatus;
import com.midenix.peanut.presenter.GrabListPresenter;
import com.midenix.peanut.util.LogUtil;
import com.midenix.peanut.view.widget.NavigationBar;

import java.util.List;

public class OrderReceivingActivity extends BaseActivity {
    private RecyclerView recyclerView;
    OrderReceiveAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_order_receive);
        NavigationBar navigationBar = (NavigationBar) findViewById(R.id.navigation);
        navigationBar.setLeftBtnOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new OrderReceiveAdapter(this);
        recyclerView.setAdapter(adapter);

        GrabListPresenter.getGrabList(this, new DefaultCallBack(){
            @Override
            public boolean onSuccess(String url, Object obj) {
                // The callback result is cast to a MaleStatus list, and the adapter's data is
                // replaced as a whole.
                List<MaleStatus> datas = (List<MaleStatus>) obj;

                adapter.setDatas(datas);
                adapter.notifyDataSetChanged();
                return super.onSuccess(url, obj);
            }
        });
        pushReceiver = new PushToGirlReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ACTION_PUSH_TO_GIRL");
        // From Android 13 a runtime receiver must declare whether it is exported;
        // RECEIVER_NOT_EXPORTED keeps other apps' broadcasts out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(pushReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(pushReceiver, intentFilter);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check and reset make sure the receiver is unregistered only once.
        if (pushReceiver != null) {
            unregisterReceiver(pushReceiver);
            pushReceiver = null;
        }
    }

    private PushToGirlReceiver pushReceiver;

    final class PushToGirlReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("ACTION_PUSH_TO_GIRL".equals(intent.getAction())) {
                String from = intent.getStringExtra("from");
                String MSG = intent.getStringExtra("MSG");
                LogUtil.i(TAG, "PushReceiver ::" + MSG);
                MaleStatus status;
                try {
                    // Malformed JSON, a null parse result or a non-numeric "from" each throw a
                    // RuntimeException, and that broadcast is then dropped silently.
                    status = JSON.parseObject(MSG, MaleStatus.class);
                    status.setUserId(Integer.parseInt(from));
                } catch (RuntimeException e) {
                    return;
                }

                // Hands the parsed status to the adapter, which decides how it merges with the
                // current list.
                if (adapter != null){
                    adapter.update(status);
                }
            }

        }
    }

}
