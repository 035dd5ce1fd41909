/*
 * Shows recommended users in up to four video tiles, with a button that greets every loaded user
 * for one question. onCreate wires the tiles and asks RecommendPresenter to load, and the
 * presenter answers through the RecommendView callbacks. Tapping a tile toggles its playback and
 * pauses the others, and pause and restart are passed on to every tile. A load failure, a greeting
 * success and a greeting failure all go back to HomeActivity and finish, and the back key is
 * ignored.
 */
package com.midenix.peanut.view.activityimpl;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midenix.peanut.R;
import com.midenix.peanut.model.request.SayHaiToFourRequst;
import com.midenix.peanut.model.response.GetDailyRecommendResponse;
import com.midenix.peanut.presenter.RecommendPresenter;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.view.RecommendView;
import com.midenix.peanut.view.widget.RecommendVideoLayout;

import java.util.ArrayList;
import java.util.List;

public class RecommendActivity extends BaseActivity implements View.OnClickListener, RecommendView {
    /**
     * Order matches video1 to video4, so index i means the same tile in toggleVideo and
     * getRecommendDataSuccess.
     */
    private List<RecommendVideoLayout> videoLayouts;
    /**
     * Null until data loads; the say-hello click treats null or empty as a failure.
     */
    private List<GetDailyRecommendResponse.ContentEntity.DataEntity> recommendUsers;
    private LinearLayout sayHelloLayout;
    private TextView sayHelloText;
    private RecommendPresenter presenter;
    /**
     * Taken from the loaded content and sent with the greeting request.
     */
    private int questionId;
    /**
     * Kept so the greeting callbacks can dismiss it; stays null if the empty-list path skips the
     * request.
     */
    private DialogFragment progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend);
        presenter = new RecommendPresenter(this);
        videoLayouts = new ArrayList<RecommendVideoLayout>();
        sayHelloLayout = (LinearLayout) findViewById(R.id.ll_say_hello);
        sayHelloText = (TextView) findViewById(R.id.btn_say_hello_text);
        sayHelloLayout.setOnClickListener(this);
        RecommendVideoLayout video1 = (RecommendVideoLayout) findViewById(R.id.video1);
        RecommendVideoLayout video2 = (RecommendVideoLayout) findViewById(R.id.video2);
        RecommendVideoLayout video3 = (RecommendVideoLayout) findViewById(R.id.video3);
        RecommendVideoLayout video4 = (RecommendVideoLayout) findViewById(R.id.video4);
        videoLayouts.add(video1);
        videoLayouts.add(video2);
        videoLayouts.add(video3);
        videoLayouts.add(video4);
        video1.setOnClickListener(this);
        video2.setOnClickListener(this);
        video3.setOnClickListener(this);
        video4.setOnClickListener(this);
        // Results come back through getRecommendDataSuccess or getRecommendDataFailure.
        presenter.loadData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Tiles get the lifecycle events so they can pause and resume their own playback.
        for (RecommendVideoLayout vl : videoLayouts) {
            vl.onActivityPause();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        for (RecommendVideoLayout vl : videoLayouts) {
            vl.onActivityRestart();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.video1:
                toggleVideo(0);
                break;
            case R.id.video2:
                toggleVideo(1);
                break;
            case R.id.video3:
                toggleVideo(2);
                break;
            case R.id.video4:
                toggleVideo(3);
                break;
            case R.id.ll_say_hello:
                // With no users, no request is sent; the failure path shows its toast and returns
                // home.
                if (recommendUsers == null || recommendUsers.size() <= 0) {
                    sayHiToFourFailure();
                    return;
                }
                progressDialog = DialogUtils.showProgressFragment(null, getSupportFragmentManager());
                int size = recommendUsers.size();
                SayHaiToFourRequst requst = new SayHaiToFourRequst();
                requst.setQuestionId(questionId);
                // Every loaded user is greeted, not only those shown in tiles. Example: uids 7 and
                // 9 give {"7","9"}.
                String receivers[] = new String[size];
                for (int i = 0; i < size; i++) {
                    receivers[i] = "" + recommendUsers.get(i).getUid();
                }
                requst.setReceivers(receivers);
                presenter.sayHiToFour(requst);
                break;
        }
    }

    /**
     * The chosen tile flips between playing and paused; any other tile that is playing is paused.
     */
    private void toggleVideo(int currentSelectIndex) {
        for (int i = 0, length = videoLayouts.size(); i < length; i++) {
            RecommendVideoLayout vl = videoLayouts.get(i);
            if (i == currentSelectIndex) {
                if (vl.isPlaying()) {
                    vl.pauseVideo();
                } else {
                    vl.startVideo();
                }
            } else if (vl.isPlaying()) {
                vl.pauseVideo();
            }
        }
    }

    @Override
    public void getRecommendDataSuccess(GetDailyRecommendResponse.ContentEntity content) {
        questionId = content.getQuestionId();
        // The loaded data is copied into a fresh list, replacing any earlier one.
        recommendUsers = new ArrayList<GetDailyRecommendResponse.ContentEntity.DataEntity>();
        recommendUsers.addAll(content.getData());
        // Only the first min(4, users) tiles are made visible and filled; with 2 users, tiles 0
        // and 1 are shown and tiles 2 and 3 are left as they were.
        for (int i = 0, length = Math.min(videoLayouts.size(), recommendUsers.size()); i < length; i++) {
            videoLayouts.get(i).setVisibility(View.VISIBLE);
            videoLayouts.get(i).setContent(recommendUsers.get(i));
        }
        sayHelloLayout.setVisibility(View.VISIBLE);
        // The question is shown inside curly quotes.
        sayHelloText.setText("“"+content.getQuestion()+"”");
    }

    @Override
    public void getRecommendDataFailure() {
        ToolsUtil.showLongToast("获取每日推荐女用户失败");
        backToHome();
    }

    @Override
    public void sayHiToFourSuccess() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        ToolsUtil.showLongToast("打招呼成功");
        backToHome();
    }

    @Override
    public void sayHiToFourFailure() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        ToolsUtil.showLongToast("打招呼失败");
        backToHome();
    }

    /**
     * Shared exit for all three result callbacks: starts HomeActivity, then removes this screen.
     */
    private void backToHome(){
        Intent intent = new Intent(this, HomeActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false for BACK without calling super stops the default back handling from
        // starting, so the key does nothing here.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                return false;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }
}
