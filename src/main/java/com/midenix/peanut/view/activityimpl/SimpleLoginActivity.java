/*
 * Runs the app's launch screen: it plays a one-off intro video, loops a background video with a
 * mute toggle, and then either logs the newest stored user in or sends the visitor to
 * registration. onCreate reads the newest user from the content provider on a background pool.
 * When that finishes, splashChecker polls every 500 ms until splashFinished is set by the intro
 * video ending, failing or the activity pausing. The checker then picks the next screen. When the
 * activity is not the task root and was not relaunched with the splash extra, it finishes at once
 * and sets nothing up.
 */
package com.midenix.peanut.view.activityimpl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dalmerel.common.utils.ThreadManager;
import com.dalmerel.common.utils.UIUtils;
import com.quabevo.hymvideoview.CustomVideoView;
import com.midenix.peanut.R;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.dao.PeanutContract;
import com.midenix.peanut.model.bean.User;
import com.midenix.peanut.presenter.LogInPresenter;
import com.midenix.peanut.presenter.WelecomPrestener;
import com.midenix.peanut.util.LocalImageHelper;
import com.midenix.peanut.util.LogUtil;
import com.midenix.peanut.util.SharePreferenceUtil;
import com.midenix.peanut.util.StringUtil;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.view.ILogInView;
import com.midenix.peanut.view.IWelecomView;
import com.selritia.ThirdUserInfo;
import com.yy.analytics.UmsAgent;

public class SimpleLoginActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener,
		ILogInView, IWelecomView {
	private ImageView sinaLoginIcon, qqLoginIcon, wechatLoginIcon, logoImage, sloganImage, backImage;
	private Button signInButton, accountLoginButton;
	private ThirdUserInfo thirdUserInfo;
	LogInPresenter logInPresenter;
	private WelecomPrestener welcomePresenter;
	CustomVideoView videoView;
	View vVideoLayout;
	CustomVideoView vVideoView;
	ImageView vPreparePic;
	private RelativeLayout loginLayout, videoLayout;
	private ImageView voiceButton;
	private AudioManager audioManager;
	/**
	 * Holds the state the next toggleVoice call applies, not the current one, because toggleVoice
	 * flips it after applying it.
	 */
	private boolean isMuted = false;
	/**
	 * Last known music-stream level. toggleVoice restores this level on unmute, and onKeyDown
	 * keeps it in step with the volume keys.
	 */
	private int volume;
	ImageView preparePic;
	User currentUser;
	private boolean isFirst;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LocalImageHelper.init(MyApplication.getInstance());
		setContentView(R.layout.activity_simple_login);
		welcomePresenter = new WelecomPrestener(this);
		welcomePresenter.activate();
		//发送激活统计
		UmsAgent.postActivation(this.getApplicationContext());
		LogUtil.i("video_splash", "oncreate to ...");
		// A second copy launched on top of an existing task is closed here; startToSimpleLogin
		// passes the "Splash_from" extra so its relaunch gets past this check.
		if(isTaskRoot() || "splash".equals(getIntent().getStringExtra("Splash_from"))) {
			logInPresenter = new LogInPresenter(this);
			isFirst = SharePreferenceUtil.getBoolean("isFirst", true);
			
			if (Build.VERSION.SDK_INT >= 19) { 
			    getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			}
			
			sinaLoginIcon = (ImageView) findViewById(R.id.login_with_sina);
			qqLoginIcon = (ImageView) findViewById(R.id.login_with_qq);
			wechatLoginIcon = (ImageView) findViewById(R.id.login_with_wechat);
			signInButton = (Button) findViewById(R.id.login_with_sigin);
			accountLoginButton = (Button) findViewById(R.id.login_with_account);
			logoImage = (ImageView) findViewById(R.id.simple_login_logo);
			sloganImage = (ImageView) findViewById(R.id.simple_login_slogn);
			
			loginLayout = (RelativeLayout) findViewById(R.id.simple_login_layout);
			videoLayout = (RelativeLayout) findViewById(R.id.video_layout);
			voiceButton = (ImageView) findViewById(R.id.ib_voice);
			videoView = (CustomVideoView)findViewById(R.id.video);
			try {
				preparePic = (ImageView) findViewById(R.id.video_prepare_pic);
				BitmapFactory.Options opts = new BitmapFactory.Options();
				opts.inJustDecodeBounds = true;
				BitmapFactory.decodeResource(getResources(), com.midenix.peanut.R.drawable.first, opts);
				// The placeholder is decoded at a fixed quarter of its width and height, so a
				// 1080x1920 drawable becomes a 270x480 bitmap.
				opts.inSampleSize = 4;
				opts.inJustDecodeBounds = false;
				Bitmap videobp = BitmapFactory.decodeResource(getResources(), com.midenix.peanut.R.drawable.first, opts);
				if (videobp != null) {
					preparePic.setImageBitmap(videobp);
				} 
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			backImage = (ImageView) findViewById(R.id.iv_bac);
	        
	        DisplayMetrics dm = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(dm);
			int width = dm.widthPixels;
			// Gives the video area a height equal to the screen width, so a 1080-pixel-wide screen
			// gets a 1080x1080 square.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, width);
			videoLayout.setLayoutParams(params);

			audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
			volume = getVolume();
			isMuted = volume == 0 ? true : false;
			
			// The flag is cleared only on a first run where ToolsUtil.isSimpleRegist() is false;
			// otherwise it stays true for the next launch.
			if (isFirst && !ToolsUtil.isSimpleRegist()) {
				SharePreferenceUtil.saveBoolean("isFirst", false);
			}
			// Applies the state derived from the current volume. If the stream starts at 0,
			// isMuted is true, so it stays silent, shows the closed icon, and the next click
			// unmutes.
			toggleVoice();
			
			// 启动动画
			vVideoLayout = findViewById(R.id.video_layout_v);
			vVideoView = (CustomVideoView) findViewById(R.id.video_v);
			vPreparePic = (ImageView) findViewById(R.id.video_prepare_pic_v);
			// The preference defaults to true, so the intro video plays on the first launch and is
			// switched off by the save at the end of this branch. Later launches hide it and mark
			// the splash as finished at once.
			if (!SharePreferenceUtil.getBoolean("splash_disable", true)) {
				vVideoLayout.setVisibility(View.GONE);
				splashFinished = true;
			} else {
				vVideoLayout.setVisibility(View.VISIBLE);
				vVideoView.setNoMeidaController();
				vVideoView.setVideoPath("android.resource://" + getPackageName() + "/2131230723");
				vVideoView.start(false);
				vVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					public void onCompletion(MediaPlayer mp) {
						LogUtil.i("video_splash", "end to ...");
						// Completion is one of three events that release the splashChecker loop;
						// the others are the error listener below and onPause.
						splashFinished = true;
					}
				});
				
				vVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
					@Override
					public void onPrepared(MediaPlayer arg0) {
						vPreparePic.setVisibility(View.GONE);
					}
				});
				
				vVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
					@Override
					public boolean onError(MediaPlayer mp, int what, int extra) {
						splashFinished = true;
						// Returning false leaves error reporting to the platform's MediaPlayer
						// default handling; the splash is still marked finished.
						return false;
					}
				});
				SharePreferenceUtil.saveBoolean("splash_disable", false);
			}
			
			sinaLoginIcon.setOnClickListener(this);
			qqLoginIcon.setOnClickListener(this);
			wechatLoginIcon.setOnClickListener(this);
			signInButton.setOnClickListener(this);
			accountLoginButton.setOnClickListener(this);
			voiceButton.setOnClickListener(this);
			
		    videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					// Restarts the background video on each completion so it loops for as long as
					// the screen stays open.
					videoView.start(false);
				}
			});
		    videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
				@Override
				public void onPrepared(MediaPlayer mp) {
					preparePic.setVisibility(View.GONE);
				}
			});
		    new AsyncTask<Void, Void, Void>() {
		    	@Override
		    	protected Void doInBackground(Void... params) {
		    		// Runs off the main thread because it queries the content resolver. The
		    		// checker is posted only from onPostExecute, so it never reads currentUser
		    		// before the query has returned.
		    		currentUser = PeanutContract.getNewestUser(getContentResolver());
		    		return null;
		    	}
		    	@Override
		    	protected void onPostExecute(Void result) {
		    		handler.post(splashChecker);
		    	}
		    }.executeOnExecutor(ThreadManager.getShortPool().getPool());
		    
		} else {
			LogUtil.i("video_splash", "istaskroot to ...");
			finish();
		}
	}
	
	/**
	 * Relaunches this activity with the extra that lets onCreate skip the task-root check, then
	 * closes the current copy.
	 */
	public void startToSimpleLogin(){
		startActivity(new Intent(this, SimpleLoginActivity.class).putExtra("Splash_from", "splash"));
	    finish();
	}
	
	/**
	 * Hides both layouts at once and opens registration only after a one-second delay, finishing
	 * this screen.
	 */
	private void gotoRegister() {
		loginLayout.setVisibility(View.GONE);
		videoLayout.setVisibility(View.GONE);
		UIUtils.postDelayed(new Runnable() {
			@Override
			public void run() {
				Intent intent = new Intent(SimpleLoginActivity.this, RegisterActivity.class);
		  		startActivity(intent);
				finish();
			}
		}, 1000);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.login_with_sina:
		case R.id.login_with_qq:
		case R.id.login_with_wechat:
			
			break;
		case R.id.login_with_sigin:
			startActivity(new Intent(SimpleLoginActivity.this, SelectSexActivity.class));
			finish();
			break;
		case R.id.login_with_account:
			startActivity(new Intent(SimpleLoginActivity.this, LogInActivity.class));
			finish();
			break;
		case R.id.ib_voice:
			toggleVoice();
			break;
		}
	}
	
	/**
	 * Applies isMuted and then inverts it. Muting sets the music stream to 0; unmuting restores
	 * the saved level, or half the maximum if none was saved.
	 */
	private void toggleVoice() {
		boolean myIsMuted;
		if(isMuted) {
			audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 
					0, 0);
			voiceButton.setImageResource(R.drawable.voice_close);
		} else {
			if(volume == 0) {
				// For example, with a maximum of 15 the integer division restores level 7.
				volume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)/2;
			}
			audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 
					volume, 0);
			voiceButton.setImageResource(R.drawable.voice_open);
		}
		myIsMuted = isMuted;
		myIsMuted = !myIsMuted;
		isMuted = myIsMuted;
	}

	@Override
	public String getPhone() {
		return currentUser != null ? 
				(StringUtil.isEmpty(currentUser.getMobileNo()) ? currentUser.getUserId() : currentUser.getMobileNo()) :
				null;
	}

	@Override
	public String getPwd() {
		return currentUser != null ? currentUser.getPassword() : null;
	}

	@Override
	public String getThirdPartyId() {
		return null;
	}

	@Override
	public void showToast(String msg) {
		ToolsUtil.showToast(this, msg);
	}

	@Override
	public void moveToNext(Class<? extends Activity> toClass) {
		startActivity(new Intent(this, toClass));
		finish();
	}

	@Override
	public void startLogin() {
		gotoRegister();
	}

	@Override
	public void startHome() {
		startActivity(new Intent(this, HomeActivity.class));
		finish();
	}

	@Override
	public void thirdPartyLogin() {
		Intent intent = new Intent(this, FullInfoActivity.class);
		if(thirdUserInfo != null) {
			intent.putExtra("KEY_THIRDPARTY_USERINFO", thirdUserInfo);
		}
		startActivity(intent);
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		LogUtil.e(TAG, "OOKEY-onActivityResult");
		if(data != null) {
			Bundle bundle = data.getExtras();
			if(bundle != null) {
				for(String key : bundle.keySet()) {
					LogUtil.e(TAG, "OOKEY--" +  key + "  value>>>" + bundle.get(key));
				}
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		videoView.onActivityOnPause();
		// Setting the flag here lets a pending splashChecker stop polling and go on if the user
		// leaves while the intro plays.
		splashFinished = true;
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		videoView.onActivityOnRestart();
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int position) {
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
			volume = getVolume();
			if(getVolume() == 1) {
				volume = 0;
				voiceButton.setImageResource(R.drawable.voice_close);
			}
		}
		else if(keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
			volume = getVolume() + 1;
			if(getVolume() == 0) {
				voiceButton.setImageResource(R.drawable.voice_open);
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	
	private int getVolume() {
		return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
	}
	@Override
	public void activateSuccess() {
	}

	/**
	 * Shared by the media listeners, onPause and splashChecker. Every write happens on the main
	 * thread, so the checker sees it on its next run.
	 */
	boolean splashFinished = false;
	/**
	 * Created during field initialisation, so it posts to the thread that builds the activity.
	 */
	final Handler handler = new Handler();
	/**
	 * Polls every 500 ms while splashFinished is false. With a stored user, it stores the user on
	 * the application object and waits 500 ms. It then opens RegisterActivity when "IS_EXIT" is
	 * set, or starts logInPresenter.login() otherwise. With no user, it switches to fullscreen and
	 * goes to registration.
	 */
	final Runnable splashChecker = new Runnable() {
		@Override
		public void run() {
			LogUtil.i("video_splash", "run。。。。。。");
			if(splashFinished) {
				if(currentUser != null) {
					LogUtil.i(TAG, "the user's phone = " + currentUser.getMobileNo() + " and user id = " + currentUser.getUserId());
					MyApplication.getInstance().setUser(currentUser);
					UIUtils.postDelayed(new Runnable() {
						@Override
						public void run() {
							if(SharePreferenceUtil.getBoolean("IS_EXIT", false)) {
								Intent intent = new Intent(SimpleLoginActivity.this, RegisterActivity.class);
								intent.putExtra("KEY_FLAG", 8467);
								startActivity(intent);
								finish();
							} else {
								logInPresenter.login();
							}
						}
					}, 500);
				} else {
					LogUtil.i(TAG, "no user use");
					getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
					gotoRegister();
				}
			} else {
				handler.postDelayed(splashChecker, 500);
			}
		}
	};
}
