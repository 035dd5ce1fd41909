/*
 * Runs the postcard flow: checking whether a letter is released, initialising one, fetching one
 * after a random delay, and opening the received card. The view is driven step by step through
 * sounds, messages and layouts. A successful fetch is stored for startPostcardActivity and also
 * triggers a reply request. Each reply passes the base Presenter first and is then matched by tag
 * and reply type.
 */
package com.midenix.peanut.presenter;

import android.os.Bundle;
import android.os.Handler;

import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.midenix.peanut.model.impl.LoverLetterModelImpl;
import com.midenix.peanut.model.response.FemaleHasLetterReponse;
import com.midenix.peanut.model.response.GetLoverLetterResponse;
import com.midenix.peanut.model.response.InitLoveLetterResponse;
import com.midenix.peanut.model.response.ReplyLetterResponse;
import com.midenix.peanut.util.LogUtil;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.view.IPostcardFragment;

import java.util.Random;

public class ReceivePostcardPresenter extends Presenter {

	private IPostcardFragment postcardView;
	private LoverLetterModelImpl loverLetterModel;
	/**
	 * Set only by a fetch with opStatus 0. A later failed fetch leaves it in place, and it is null
	 * until the first success.
	 */
	private GetLoverLetterResponse loverLetterResponse;

	public static final int LOADING_SOUND_ID = 1;// 寻找明信片背景音乐的id
	public static final int RECEIVE_SOUND_ID = 2;// 取得明信片背景音乐的id
	/**
	 * Bundle key under which the stored letter bean is handed to the postcard screen.
	 */
	public static final String GET_POSTCARD_DATA = "letterResponse";

	public ReceivePostcardPresenter(IPostcardFragment postcardView) {
		this.postcardView = postcardView;
		loverLetterModel = new LoverLetterModelImpl();
	}

	public void initLetter() {
		loverLetterModel.initLoverLetter(this);
	}

	public void checkIsSend() {
		loverLetterModel.checkFemaleHasLetter(this);
	}

	/**
	 * 打开明信片(成功)
	 */
	public void startPostcardActivity() {
		// Does nothing until a letter has been fetched successfully.
		if (loverLetterResponse != null) {

			Bundle bundle = new Bundle();
			bundle.putSerializable(GET_POSTCARD_DATA, loverLetterResponse.loveLetterBean);
			postcardView.startPostcardActivity(bundle);
		}
	}

	/**
	 * 延迟3到8秒后请求明信片
	 */
	public void getLoverLetter() {

		postcardView.hideBtn();
		postcardView.setLoadMessage("努力搜索明信片，请稍等...", false);
		postcardView.playSound(LOADING_SOUND_ID);
		// nextInt(6) yields 0 to 5, so the delay is 3 to 8 seconds; for example, 2 gives 5, then
		// 5000 ms.
		int loadTime = new Random().nextInt(6) + 3;
		loadTime = loadTime * 1000;
		// new Handler() binds to the calling thread's Looper, so this must run on a thread that
		// has one, such as the main thread.
		new Handler().postDelayed(new Runnable() {
			public void run() {
				loverLetterModel.getLoverLetter(ReceivePostcardPresenter.this);
			}
		}, loadTime);
	}

	@Override
	public boolean onSuccess(String tag, BaseResponse response) {
		if (super.onSuccess(tag, response)) {
			return true;
		}
		if (tag.equals("/plugin/loveLetter/get.gg") && response instanceof GetLoverLetterResponse) {
			GetLoverLetterResponse resp = (GetLoverLetterResponse) response;
			// The loading sound stops on any fetch reply, success or not.
			postcardView.stopSound(LOADING_SOUND_ID);
			if (resp.opStatus == 0) {
				postcardView.setLoadMessage("好棒，点击查看吧！", true);
				postcardView.showStartLayout(RECEIVE_SOUND_ID);
				postcardView.playSound(RECEIVE_SOUND_ID);
				loverLetterResponse = (GetLoverLetterResponse) response;
				loverLetterModel.replyLetter(this, resp.loveLetterBean);
			} else {
				// A non-zero opStatus goes to the prompt dialog, and the stored letter is left
				// unchanged.
				postcardView.showStartLayout(1);
				postcardView.showPromptDialog(resp.opStatus);
			}
		}
		if (tag.equals("/plugin/loveLetter/replyLetter.gg") && response instanceof ReplyLetterResponse) {
			ReplyLetterResponse response2 = (ReplyLetterResponse) response;
			LogUtil.e("ReplyLetterResponse", response2.toString());
		}

		if (tag.equals("/plugin/loveLetter/hasLetter.gg") && response instanceof FemaleHasLetterReponse) {
			FemaleHasLetterReponse response2 = (FemaleHasLetterReponse) response;
			// With isRelease 0, a male user gets hasLetter(0, null) directly. Otherwise
			// initialisation starts, and its reply reaches the view in the init branch below.
			// Values other than 0 and 1 are ignored.
			if (response2.isRelease == 0) {
				if (ToolsUtil.isMan()) {
					postcardView.hasLetter(0, null);
				} else {
					initLetter();
				}
			} else if (response2.isRelease == 1) {
				postcardView.hasLetter(1, null);
			}
		}

		if (tag.equals("/plugin/loveLetter/init.gg") && response instanceof InitLoveLetterResponse) {
			InitLoveLetterResponse initLoveLetterResponse = (InitLoveLetterResponse) response;
			if (initLoveLetterResponse != null && initLoveLetterResponse.isRelease == 0) {
				postcardView.hasLetter(0, initLoveLetterResponse);
			} else {
				LogUtil.e("initLetterData", "null or 1");
			}
		}
		return true;
	}

	@Override
	public boolean onFailure(String tag, HttpException e) {
		String tempTag = "null";
		// Labels the log entry for the two letter requests; other tags log under "null".
		if (tag.equals("/plugin/loveLetter/get.gg")) {
			tempTag = "URL_GET_LOVER_LETTER";
		}
		if (tag.equals("/plugin/loveLetter/replyLetter.gg")) {
			tempTag = "URL_REPLY_LETTER";
		}
		LogUtil.e(tempTag, e.toString());
		return super.onFailure(tag, e);
	}
}
