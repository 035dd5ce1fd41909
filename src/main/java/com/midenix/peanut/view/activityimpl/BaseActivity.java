/*
 * Base activity that registers each instance with MyApplication on create and removes it on
 * destroy. It also reacts to the foreground and background switches reported by UmsActivity. On
 * resume it may run a background login through BasePresenter. That login runs only while the app
 * is in its main stack and in the foreground, and only if the stored "bgLogin_date" differs from
 * today's date.
 */
package com.midenix.peanut.view.activityimpl;

import android.os.Build;
import android.os.Bundle;

import com.dalmerel.common.utils.ThreadManager;
import com.dalmerel.net.image.ImageLoader;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.presenter.BasePresenter;
import com.midenix.peanut.util.PollingUtil;
import com.midenix.peanut.util.SharePreferenceUtil;
import com.midenix.peanut.util.StategyUtils;
import com.midenix.peanut.util.StringUtil;
import com.yy.analytics.UmsActivity;

public class BaseActivity extends UmsActivity {
	/**
	 * Takes the concrete subclass's simple name, so each screen logs under its own tag.
	 */
	protected final String TAG = getClass().getSimpleName();
	protected final int FINISH_ANIMA_TYPE1 = 1;
	protected final int FINISH_ANIMA_TYPE2 = 2;

	/**
	 * Set in onDestroy; read only below API 17.
	 */
	private boolean isDestroyed = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.getInstance().addActivity(this);
		presenter = new BasePresenter();

	}

	/**
	 * From API 17 the platform answers; before that it also returns true while the activity is
	 * only finishing.
	 */
	public boolean isDestroyedCompatible() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			return super.isDestroyed();
		} else {
			return isDestroyed || super.isFinishing();
		}
	}

	@Override
	protected void onBackgroundTransForeground() {
		super.onBackgroundTransForeground();


		// Login screens skip the dynamic create-time update; it runs on the long thread pool.
		if (!(this instanceof LogInActivity || this instanceof SimpleLoginActivity)) {
			ThreadManager.getLongPool().execute(new Runnable() {
				@Override
				public void run() {
					NetworkDataApi.updateDynamicCreateTime(null);

				}
			});
		}
		MyApplication.getInstance().foreground = true;

	}


	@Override
	protected void onForegroundTransBackground() {
		super.onForegroundTransBackground();
		// Entering the background frees the image loader's memory cache.
		ImageLoader.getInstance().clearMemoryCache();
		MyApplication.getInstance().foreground = false;

	}


	@Override
	protected void onStop() {
		super.onStop();
		StategyUtils.checkBackRun();

	}

	@Override
	protected void onResume() {
		super.onResume();

		// Nothing runs if the activity is outside the main stack or the app has been sent to the
		// background.
		if (!MyApplication.getInstance().isInMainStack() || PollingUtil.isApplicationBroughtToBackground(MyApplication.getInstance().getApplicationContext()))
			return;
		if (null != presenter && !SharePreferenceUtil.getString("bgLogin_date", "").equals(StringUtil.getCurrentDate())) {
			presenter.bgLogin(getLatitude(), getLongitude());
		}

	}

	/**
	 * Assigned in onCreate, so onResume finds it set.
	 */
	private BasePresenter presenter;

	@Override
	protected void onPause() {
		super.onPause();
	}

	/**
	 * Both known types call the platform finish directly; any other value goes through the
	 * overridable finish().
	 */
	public void finish(int animaType) {

		switch (animaType) {
			case FINISH_ANIMA_TYPE1:
				super.finish();
				break;
			case FINISH_ANIMA_TYPE2:
				super.finish();
				break;
			default:
				finish();
				break;
		}
	}

	@Override
	public void finish() {
		super.finish();
	}

	/**
	 * Returns 0 here; subclasses can override this and getLatitude to supply the coordinates
	 * passed to bgLogin.
	 */
	public double getLongitude() {
		return 0;
	}

	public double getLatitude() {
		return 0;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		MyApplication.getInstance().removeActivity(this);
		isDestroyed = true;
	}

}
