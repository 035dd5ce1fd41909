/*
 * Shows the ID card picture chosen before this screen opened and uploads it when the button is
 * pressed. The path is always the first entry of Constants.mSelectedImage, and a non-cancellable
 * progress dialog covers the upload. Both result callbacks close the dialog, show a toast and
 * finish. Only success records status 2, in preferences and on the current user, which
 * UploadIDPhotoActivty shows as under review.
 */
package com.midenix.peanut.view.activityimpl;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.HttpException;
import com.dalmerel.net.NetWorkCallBack;
import com.dalmerel.net.image.ImageLoader;
import com.midenix.peanut.R;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.util.Constants;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.SharePreferenceUtil;
import com.midenix.peanut.util.StringUtil;
import com.midenix.peanut.view.widget.NavigationBar;

/**
 * 上传身份证页面
 */
public class UploadIDNoActivity extends BaseActivity implements OnClickListener, NetWorkCallBack{

	private ImageView idno_iv;
	private Button idno_btn;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_upload_idno);
		NavigationBar navi = (NavigationBar) findViewById(R.id.navigation);
		navi.setLeftBtnOnClickListener(this);
		
		
		idno_iv = (ImageView) findViewById(R.id.upload_idno_iv);
		idno_btn = (Button) findViewById(R.id.upload_idno_btn);
		idno_btn.setOnClickListener(this);
		
		// Requires mSelectedImage to hold at least one entry before onCreate; an empty list makes
		// get(0) throw.
		String imagePath = Constants.mSelectedImage.get(0);
		if (!StringUtil.isEmpty(imagePath)) {
			ImageLoader.load(idno_iv, imagePath);
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.navi_left_btn:
			finish();
			break;
		case R.id.upload_idno_btn:// 点击上传
			// The dialog cannot be cancelled, so the user waits for onSuccess or onFailure to
			// close it.
			DialogUtils.showProgressFragment(null, getSupportFragmentManager()).setCancelable(false);
			NetworkDataApi.upIDNO(this, Constants.mSelectedImage.get(0));
			
			break;

		default:
			break;
		}
	}

	@Override
	public boolean onStart(String url) {
		return false;
	}

	@Override
	public boolean onSuccess(String url, Object json) {
		DialogUtils.closeProgressFragment();
		UIUtils.showToastSafe("上传成功");
		// The status is stored in two places, so both the preference-backed status screen and the
		// in-memory user read 2.
		SharePreferenceUtil.saveIdnoStatus(2);
		MyApplication.getInstance().getUserView().setIdcardStatus(2);
		finish();
		return false;
	}

	@Override
	public boolean onFailure(String url, HttpException e) {
		DialogUtils.closeProgressFragment();
		UIUtils.showToastSafe("上传失败");
		finish();
		return false;
	}

	@Override
	public boolean onLoading(String url, long total, long current, boolean upload) {
		return false;
	}

}
