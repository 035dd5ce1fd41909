/*
 * Screen that fetches a list of music entries from the network API and shows it in a vertical
 * RecyclerView with dividers and a back button. onCreate builds the views first and then calls
 * initData. initData shows a progress dialog and sends the request, naming this activity as the
 * callback. onSuccess closes the dialog and, for the music-list endpoint, replaces the adapter's
 * data. onFailure only closes the dialog. The adapter also handles playback, which onStop halts,
 * and onResume redraws the rows.
 */
package com.duanqu.qupaicustomuidemo;

import android.database.ContentObserver;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.duanqu.qupaicustomuidemo.adapter.MoreMusicListAdapter;
import com.duanqu.qupaicustomuidemo.adapter.VideoDividerItemDecoration;
import com.duanqu.qupaicustomuidemo.bean.Music;
import com.duanqu.qupaicustomuidemo.qupainet.MoreMusicRequest;
import com.duanqu.qupaicustomuidemo.qupainet.MoreMusicResponse;
import com.duanqu.qupaicustomuidemo.qupainet.NetWorkDataQpApi;
import com.duanqu.qupaicustomuidemo.utils.DialogUtils;
import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.dalmerel.net.NetWorkCallBack;

import java.util.List;

public class MoreMusicActivity extends FragmentActivity implements View.OnClickListener, NetWorkCallBack<BaseResponse> {

    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mRefresh;

    private View btnBack;

    private List<Music> musics;
    private MoreMusicListAdapter musicListAdapter;

    /**
     * On any change, initData runs again, which shows the progress dialog and fetches the whole
     * list anew.
     */
    private ContentObserver insertObserver = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange) {
            initData();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_music);
        initView();
        initData();
    }

    public void initView() {
        mRecyclerView = (RecyclerView) findViewById(R.id.praise_noti_new_recyclerview);
        btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this);
        LinearLayoutManager layoutmanager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutmanager);
        // Vertical is already the default orientation, so the result is the same whether this runs
        // before or after setLayoutManager.
        layoutmanager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.addItemDecoration(new VideoDividerItemDecoration(getApplicationContext(),
                layoutmanager.getOrientation()));//添加分割线
        musicListAdapter = new MoreMusicListAdapter(this);
        mRecyclerView.setAdapter(musicListAdapter);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    public void initData() {
        // Both onSuccess and onFailure close this dialog, so each request pairs with exactly one
        // close.
        DialogUtils.showProgressFragment("", getSupportFragmentManager());
        NetWorkDataQpApi.getInstance().getMoreMusic(new MoreMusicRequest(1, 50), MoreMusicResponse.class, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
        }
    }

    @Override
    public boolean onStart(String apimethod) {
        return false;
    }

    @Override
    public boolean onSuccess(String apiMethod, BaseResponse response) {
        DialogUtils.closeProgressFragment();
        // Responses for other endpoints or of other types still close the dialog and return true,
        // but leave the list unchanged.
        if (apiMethod.equals("/topic/getMusicList.gg") && response instanceof MoreMusicResponse) {
            MoreMusicResponse moreMusicResponse = (MoreMusicResponse) response;
            // The new content replaces the previous list rather than being merged with it.
            musics = moreMusicResponse.getContent();
            musicListAdapter.setData(musics);
            musicListAdapter.notifyDataSetChanged();
        }
        return true;
    }

    @Override
    public boolean onFailure(String apiMethod, HttpException httpException) {
        DialogUtils.closeProgressFragment();
        return false;
    }

    @Override
    public boolean onLoading(String apiMethod, long count, long current, boolean isUpload) {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the adapter's playback once the screen is no longer visible, so audio does not
        // keep playing in the background.
        musicListAdapter.stopPlay();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebinds every visible row with the current data when the screen returns, without
        // fetching again.
        musicListAdapter.notifyDataSetChanged();
    }
}
