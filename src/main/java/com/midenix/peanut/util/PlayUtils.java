/*
 * Plays local audio files through one shared MediaPlayer owned by a single, eagerly created
 * instance. Each playVoice call resets the player, loads the file through its descriptor, prepares
 * synchronously, starts playback and reports the end through PlayCallBack. Errors and releaseMedia
 * put the player back to idle with reset and never release it, so the same player can be reused
 * for every later clip.
 */
package com.midenix.peanut.util;

import android.media.MediaPlayer;

import com.dalmerel.common.utils.UIUtils;

import java.io.File;
import java.io.FileInputStream;

public class PlayUtils {

	static final String TAG = PlayUtils.class.getSimpleName();

	public static PlayUtils getInstance() {
		return instance;
	}

	final MediaPlayer mediaPlayer = new MediaPlayer();

	private PlayUtils() {
		mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
			@Override
			public boolean onError(MediaPlayer mp, int what, int extra) {
				LogUtil.i(TAG, "play voice on Error");
				if (mediaPlayer != null) {
					mediaPlayer.reset();
				}
				// Returning false marks the error as unhandled, which under MediaPlayer's contract
				// also leads to the completion listener being called.
				return false;
			}
		});
	}

	/**
	 * 播放语音
	 * 
	 * @param path
	 * @param playCallBack
	 */
	public void playVoice(String path, final PlayCallBack playCallBack) {
		try {
			if (mediaPlayer != null) {
				// Resetting first stops any clip still playing and returns the player to the idle
				// state that setDataSource requires.
				mediaPlayer.reset();
			}
		} catch (Exception e) {
		}
		if (StringUtil.isEmpty(path)) {
			UIUtils.showToastSafe("路径错误");
		} else {
			LogUtil.i(TAG, "path = " + path);
			FileInputStream fis = null;
			File file = new File(path);
			try {
				fis = new FileInputStream(file);
				mediaPlayer.setDataSource(fis.getFD());
				mediaPlayer.prepare();
				// The completion listener is registered again on each call, so only the callback
				// passed most recently is invoked.
				mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {
						LogUtil.i(TAG, "the voice data was prepared!");
						playCallBack.onPlayComplete();
						mediaPlayer.reset();
					}
				});
				mediaPlayer.start();
			} catch (Exception e) {
				e.printStackTrace();
				UIUtils.showToastSafe("读取文件失败");
				mediaPlayer.reset();
			} finally {
				// Closing here is allowed because the stream has already been handed to the player
				// by setDataSource.
				if (fis != null) {
					try {
						fis.close();
					} catch (Exception e) {
					}
				}
			}

		}
	}

	/**
	 * 释放
	 */
	public void releaseMedia() {
		if (mediaPlayer != null) {
			mediaPlayer.reset();
		}
	}

	/**
	 * Created when the class initializes, so getInstance never returns null.
	 */
	private static PlayUtils instance = new PlayUtils();
}
