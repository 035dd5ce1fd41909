/*
 * Backs a new-user verification screen with three requests: fetch tips for the photo and voice
 * steps, upload an authorization photo with tags, and save a voice signature with its duration and
 * tags. Each request opens a progress dialog in onStart, which closes on success or failure. On
 * success the URL picks the view callback, which fires only when the reply has the expected type
 * and reports success.
 */
package com.midenix.peanut.presenter;

import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.model.response.MediaTipsResponse;
import com.midenix.peanut.model.response.PutAudioSignResponse;
import com.midenix.peanut.model.response.UpLoadIconResponse;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.view.IFemalAuthSendMediaView;
import com.midenix.peanut.view.activityimpl.BaseActivity;

import java.util.List;

public class AuthContentPresenter extends Presenter {

	public static final String TAG = AuthContentPresenter.class.getSimpleName();
	private IFemalAuthSendMediaView view;
	private String userId = "";

	public AuthContentPresenter(IFemalAuthSendMediaView view) {
		this.view = view;
		// The user id is read once, at construction, so the application's current user must
		// already exist.
		userId = MyApplication.getInstance().getUser_2().getUserId();
	}
	
	/**
	 * 新人认证获取图片和语音描述的提示
	 * @param type
	 */
	public void getMediaTips(String type){
		NetworkDataApi.getMediaTips(type, this);
	}
	
	/**
	 * 上传女性注册认证头像
	 * @param photoId
	 * @param photoUrl
	 * @param tagList
	 */
	public void putPhotoByAuth(String photoId, String photoUrl, List<String> tagList){
		NetworkDataApi.upLoadUserPhoto(photoId, photoUrl, tagList, this);
	}
	
	/**
	 * 新人认证，保存语音签名和标签
	 * @param singUrl
	 * @param duration
	 * @param tagList
	 */
	public void putAudioSignByAuth(String singUrl, long duration, List<String> tagList){
		NetworkDataApi.putAudioSignByAuth(singUrl, duration, tagList, this);
	}
	
	@Override
	public boolean onStart(String url) {
		// The view must be a BaseActivity for this cast. The base onStart is not called, and false
		// is returned.
		DialogUtils.showProgressFragment(null, ((BaseActivity)view).getSupportFragmentManager());
		return false;
	}

	@Override
	public boolean onSuccess(String url, BaseResponse response) {
		DialogUtils.closeProgressFragment();
		if (!super.onSuccess(url, response)) {
			if (url == "/female/authorization/getMediaTips.gg") {
				if (response instanceof MediaTipsResponse) {
					MediaTipsResponse resp = (MediaTipsResponse) response;
					// Tips reach the view only when the template list is non-null and non-empty.
					// Otherwise nothing is called.
					if (resp.getTemplate() != null) {
						if (resp.getTemplate().size() > 0) { 
							view.onGetMediaTipsSucc(resp.getTemplate());
						}
					}
				}
			}else if (url == "/female/space/putPhoto.gg") {
				if (response instanceof UpLoadIconResponse) {
					UpLoadIconResponse resp = (UpLoadIconResponse) response;
					// Only an isSucceed of 1 calls the view. Any other value fires no callback at
					// all.
					if (resp.getIsSucceed() == 1) { 
						view.onPutPhotoByAuthSucc();
					}
				}
			}else if (url == "/female/space/putAudioSign.gg") {
				if (response instanceof PutAudioSignResponse) {
					PutAudioSignResponse resp = (PutAudioSignResponse) response;
					if (resp.getIsSucceed() == 1) { 
						view.onPutAudioByAuthSucc();
					}
				}
			}
		}
		return true;
	}

	@Override
	public boolean onFailure(String url, HttpException error) {
		DialogUtils.closeProgressFragment();
		return super.onFailure(url, error);
	}

}
