/*
 * Loads the gift list and sends gifts, either as a plain send through NetworkDataApi or as a
 * pairing-stage gift. The pairing path uses two requests: pairStageSendGift writes the gift id
 * into the round's score fields and asks for a once token, and the token reply triggers
 * PairStage2QAModelImpl to submit the round. The updateUserRound reply then reports to the view.
 * pairRound is the state linking these steps; sendGift clears it, so running the two kinds of send
 * at once makes the plain-send reply skip onSendGiftSuccess.
 */
package com.midenix.peanut.presenter;

import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.midenix.peanut.model.bean.UserRoundPairView;
import com.midenix.peanut.model.impl.PairCommonModelImpl;
import com.midenix.peanut.model.impl.PairStage2QAModelImpl;
import com.midenix.peanut.model.response.CommonResponse;
import com.midenix.peanut.model.response.GetGiftListResponse;
import com.midenix.peanut.model.response.GetOnceTokenReponse;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.util.LogUtil;
import com.midenix.peanut.util.StringUtil;
import com.midenix.peanut.view.IGiftView;

public class GiftPresenter extends Presenter {

	private IGiftView view;
	private String giftUserId;
	private String giftRoundId;
	private String giftRoomId;
	private String giftId;
	private UserRoundPairView pairRound;

	public GiftPresenter(IGiftView view) {
		this.view = view;
	}

	public void getGiftList() {
		NetworkDataApi.getInstance().getGiftList(this);
	}

	/**
	 * 
	 * 点击了Item,送礼物
	 * 
	 * @param giftId
	 */
	public void sendGift(String giftId, String giftUserId, String giftRoundId,
			String giftRoomId, String giftName) {
		this.giftUserId = giftUserId;
		this.giftRoundId = giftRoundId;
		this.giftRoomId = giftRoomId;
		this.giftId = giftName;
		this.pairRound = null;
		NetworkDataApi.getInstance().sendGift(giftId, giftUserId, this);
	}

	@Override
	public boolean onSuccess(String tag, BaseResponse object) {
		LogUtil.i(TAG, "onSuccess tag=" + tag + "  object=" + object);
		if ("/space/getGiftList.gg".equals(tag)) {
			if (object instanceof GetGiftListResponse) {
				GetGiftListResponse giftListResponse = (GetGiftListResponse) object;
				view.refreshListView(giftListResponse.getGiftList());
			}
		} else if ("/msg/sendGift.gg".equals(tag)) {
			if (object instanceof CommonResponse) {
				CommonResponse commonResponse = (CommonResponse) object;
				// Status 1 is success, -71 calls onNoMoney, and any other status counts as a
				// failed send.
				if (commonResponse.getStatus() == 1) {
					// A plain send clears pairRound, so a successful plain send notifies the view.
					if (pairRound == null) {
						view.onSendGiftSuccess();
					}
				} else if (commonResponse.getStatus() == -71) {// 余额不足
					view.onNoMoney();
				} else {
					view.onSendGiftFail();
				}
			}

		} else if (tag.equals("/pair/updateUserRound.gg")) { // 配对阶段礼物提交
			CommonResponse response = (CommonResponse) object;
			if (response.getStatus() == 1) {
				view.onSendPairGiftSuccess();
			} else {
				view.onSendGiftFail();
			}
		} else if (tag.equals("/pair/getOnceToken.gg")) { // 获取oncetoken成功,可以提交
			if (object instanceof GetOnceTokenReponse) {
				GetOnceTokenReponse reponse = (GetOnceTokenReponse) object;
				// An empty token is only logged, so the view gets no callback for that pairing
				// send.
				if (!StringUtil.isEmpty(reponse.getOnceToken())) {
					new PairStage2QAModelImpl().stage2SelectGift(pairRound,
							reponse.getOnceToken(), this);
				} else {
					LogUtil.e(TAG, "the once token is null");
				}
			}

		}

		else {
			LogUtil.i(TAG, "the tag is not expected");
		}
		return true;
	}

	@Override
	public boolean onFailure(String tag, HttpException error) {
		// Failures under any other tag, including the once-token request, are only logged.
		if ("/msg/sendGift.gg".equals(tag)) {
			view.onSendGiftFail();
		} else if (tag.equals("/pair/updateUserRound.gg")) {
			view.onSendGiftFail();
		}
		LogUtil.i(TAG, "onFailure errorCode=" + error);
		return true;
	}

	/**
	 * getPidCheck1/2 decide which score gets the parsed gift id. With 11 and show 1, score1 is set
	 * and success is reported at once, with no request. With 11 and show 2, score2 is set and the
	 * round is submitted. 10 sets score1, 01 sets score2, and 00 sets nothing; all three still
	 * submit. A gift id that is not an integer leaves the scores unchanged, and in the 11/show 1
	 * case the method returns without notifying the view.
	 */
	public void pairStageSendGift(UserRoundPairView pairRound, String giftId) {
		this.pairRound = pairRound;
		LogUtil.i(TAG, "send gift,the id ==" + giftId);

		if (pairRound.getPidCheck1() == 1 && pairRound.getPidCheck2() == 1) { // 状态为11
																// 只将礼物id填充到选中id即可，
																// 不需要提交
			if (pairRound.getShow() == 1) {
				try {
					pairRound.setScore1(Integer.parseInt(giftId));
					if (view != null) {// 告诉view礼物提交成功
						view.onSendPairGiftSuccess();
					}
					return;
				} catch (Exception e) {
					return;
				}
			} else if (pairRound.getShow() == 2) {
				try {
					pairRound.setScore2(Integer.parseInt(giftId));
				} catch (Exception e) {

				}
			}
		} else if (pairRound.getPidCheck1() == 1 && pairRound.getPidCheck2() == 0) { // 状态为10
			try {
				pairRound.setScore1(Integer.parseInt(giftId));// 只设置第一个指就ok
			} catch (Exception e) {

			}
		} else if (pairRound.getPidCheck1() == 0 &&pairRound. getPidCheck2() == 1) { // 状态为01
			try {
				pairRound.setScore2(Integer.parseInt(giftId));// 只设置第2个元素就ok
			} catch (Exception e) {

			}
		}

		// 状态为00的时候，不设置任何的东西，只处理提交的事情
		// 开始提交
		new PairCommonModelImpl().getOnceToken(this);

	}
}
