/*
 * Plays one recommendation video with a play-icon overlay and an age label. The playing field is
 * this view's own record: startVideo sets it, pauseVideo and playback completion clear it, and
 * isPlaying returns it without asking the player. The play icon is hidden while that flag is set
 * and shown otherwise. The host forwards its pause and restart events through onActivityPause and
 * onActivityRestart.
 */
package com.midenix.peanut.view.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quabevo.hymvideoview.CustomVideoView;
import com.midenix.peanut.R;
import com.midenix.peanut.model.response.GetDailyRecommendResponse;

public class RecommendVideoLayout extends LinearLayout {

    private CustomVideoView videoView;
    private ImageView playIcon;
    private TextView ageView;
    private boolean playing = false;

    public RecommendVideoLayout(Context context) {
        super(context);
        initView(context);
    }

    public RecommendVideoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RecommendVideoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View view = View.inflate(context, R.layout.recommend_video, this);

        ageView = (TextView) view.findViewById(R.id.age);
        playIcon = (ImageView) view.findViewById(R.id.iv_play);
        videoView = (CustomVideoView) view.findViewById(R.id.video);
        videoView.setNoMeidaController();
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // On completion, clearing the flag and showing the icon makes isPlaying false
                // without pauseVideo being called.
                playing = false;
                playIcon.setVisibility(VISIBLE);
            }
        });
    }

    public void onActivityPause() {
        videoView.onActivityOnPause();
    }

    public void onActivityRestart() {
        videoView.onActivityOnRestart();
    }

    public void testVideo(String filePath, String firstFrame) {
        if (null != videoView) {
            videoView.setVideoFirstFrame(firstFrame);
            videoView.setVideoPath(filePath);
        }
    }

    /**
     * The content must be non-null. Its first frame and url go to the player, and its age is shown
     * with a fixed suffix.
     */
    public void setContent(GetDailyRecommendResponse.ContentEntity.DataEntity content) {
        if (null != videoView) {
            videoView.setVideoFirstFrame(content.getFirstFramePath());
            videoView.setVideoPath(content.getUrl());
        }
        if (null != ageView) {
            ageView.setText(content.getAge()+"岁");
        }
    }

    /**
     * videoView is used with no null check here, unlike setContent, so this relies on initView
     * having found it.
     */
    public void startVideo() {
        playing = true;
        videoView.start(true);
        playIcon.setVisibility(GONE);
    }

    public void pauseVideo() {
        playing = false;
        videoView.pause();
        playIcon.setVisibility(VISIBLE);
    }

    public boolean isPlaying(){
        return playing;
    }
}
