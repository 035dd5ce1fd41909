/*
 * Success and failure callbacks for three calls: loading my fans as follow user beans, asking for
 * a gift, where both outcomes carry a response, and updating the user's wish gift.
 */
package com.midenix.peanut.view;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.peanut.model.response.AskForGiftResponse;
import com.midenix.peanut.model.response.FollowersResponse;

import java.util.List;

/**选择想要的礼物
 */
public interface SelectWishGiftView {

    void onGetMyFansListSuccess(List<FollowersResponse.FollowersBean.FollowUserViewBean> response);

    void onGetMyFansListFailure();

    void onAskForGiftSuccess(AskForGiftResponse response);

    void onAskForGiftFailure(BaseResponse response);

    void onUpdateUserWishGiftSuccess();

    void onUpdateUserWishGiftFailure();

}
