package com.midenix.peanut.view.activityimpl;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;

import com.midenix.peanut.R;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.databinding.AFullScreenVideoBinding;
import com.midenix.peanut.util.IntentUtils;

/**
 * 视频全屏播放. Extras: firstFrameUrl and videoUrl; isOnCompliteFinish closes the screen when the
 * video ends. A certification video (to_video_from 1) watched by a user whose own video isn't
 * certified (certification other than 1) ends with a button to certify.
 */
public class FullScreenVideoAct extends BaseActivity implements View.OnClickListener {

    AFullScreenVideoBinding binding;
    private boolean finishOnComplete;
    private int toVideoFrom;
    private int certification;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (AFullScreenVideoBinding) bindView(R.layout.a_full_screen_video);
        String firstFrameUrl = getIntent().getStringExtra("firstFrameUrl");
        String videoUrl = getIntent().getStringExtra("videoUrl");
        finishOnComplete = getIntent().getBooleanExtra("isOnCompliteFinish", false);
        toVideoFrom = getIntent().getIntExtra("to_video_from", 0);
        certification = getIntent().getIntExtra("certification", 1);

        binding.llVideoOver.setOnClickListener(this);
        binding.btnToVideoIdentify.setOnClickListener(this);
        binding.video.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (finishOnComplete) {
                    finish();
                } else if (toVideoFrom == 1 && certification != 1) {
                    binding.llVideoIdentifyOver.setVisibility(View.VISIBLE);
                } else {
                    binding.llVideoOver.setVisibility(View.VISIBLE);
                }
            }
        });
        binding.video.setVideoFirstFrame(firstFrameUrl);
        binding.video.setVideoPath(videoUrl);
        binding.video.start(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_video_over:
                // Plays the video again.
                binding.llVideoOver.setVisibility(View.GONE);
                binding.video.start(false);
                break;
            case R.id.btn_to_video_identify:
                IntentUtils.toMark(this, MyApplication.getInstance().getUser_2().getUserId(), true, 8200);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.video.onActivityOnPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        binding.video.onActivityOnRestart();
    }
}
