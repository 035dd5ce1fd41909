/*
 * Launch screen that either plays a bundled splash video and moves on to SimpleLoginActivity when
 * it ends, or goes there at once, depending on the splash_disable preference. When the preference
 * is true, which is the default, the video plays; when false, a no-display theme is applied and
 * the login screen starts immediately. The video view is told about pause and restart through its
 * own lifecycle hooks.
 */
package com.midenix.peanut.view.activityimpl;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.midenix.peanut.R;
import com.midenix.peanut.databinding.ActivitySplashBinding;
import com.midenix.peanut.util.LogUtil;
import com.midenix.peanut.util.SharePreferenceUtil;

public class SplashActivity extends BaseActivity {
    ActivitySplashBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LogUtil.i("time_upgrade_splash_oncreate", "" + System.currentTimeMillis());
        super.onCreate(savedInstanceState);
        // Read before the layout is bound so the no-display theme can take effect; the same key
        // and default are read again below to pick the path.
        final boolean SPLASH_DISABLE = SharePreferenceUtil.getBoolean("splash_disable", true);
        if(!SPLASH_DISABLE){
            setTheme(android.R.style.Theme_NoDisplay);
        }
        binding=(ActivitySplashBinding)bindView(R.layout.activity_splash);
        final Handler handler = new Handler();
        final String flag="video_splash";
        if (SharePreferenceUtil.getBoolean("splash_disable", true)) {      //开关开启时播放启动视频
            binding.videoLayout.setVisibility(View.VISIBLE);
            binding.video.setNoMeidaController();
            // The URI is built from the package name and the raw resource id so the view plays the
            // clip bundled with the app.
            String path="android.resource://"+getPackageName()+"/"+R.raw.flash_2;
            binding.video.setVideoPath(path);          //设置视频文件
            binding.video.start(false);
            binding.video.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    startToSimpleLogin();
                    LogUtil.i(flag, "end to ...");
                }
            });
            // A placeholder image covers the view until the player is prepared, then is hidden.
            binding.video.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer player) {
                    binding.videoPreparePic.setVisibility(View.GONE);
                }
            });
            // Only logs after 3000 ms; navigation waits for the completion listener.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    LogUtil.i(flag, "run to ...");
                }
            }, 3000);
        } else {
            startToSimpleLogin();
            LogUtil.i(flag, "direct to ...");
        }
    }
    /**
     * Passes Splash_from=splash to the login screen and finishes, so back from login doesn't
     * return here.
     */
    public void startToSimpleLogin() {
        startActivity(new Intent(SplashActivity.this, SimpleLoginActivity.class).putExtra("Splash_from", "splash"));
        SplashActivity.this.finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.video.onActivityOnPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        binding.video.onActivityOnRestart();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Paired with the log at the start of onCreate, these timestamps bracket the time from
        // creation to first window focus.
        LogUtil.i("time_upgrade_splash_focus", "" + System.currentTimeMillis());
        super.onWindowFocusChanged(hasFocus);
    }
}
