/*
 * Loads the gifts a user has received and the gifts sent, and passes the results to the gift view.
 * Received gifts are folded so that equal gifts become one entry with a count, then sorted by
 * count, highest first. The view gets the raw list, the folded list and the raw size. Error codes
 * -44 and -43 are reported as an empty received or sent list before any path check, and transport
 * failures map to one fail callback per path.
 */
package com.midenix.peanut.presenter;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.midenix.peanut.model.bean.UserReceiveGiftView;
import com.midenix.peanut.model.response.GetUserReceiveGiftListResponse;
import com.midenix.peanut.model.response.GetUserSendGiftListResponse;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.util.LogUtil;
import com.midenix.peanut.view.ISpaceGiftView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SpaceGiftPresenter extends Presenter {

    private ISpaceGiftView spaceGiftView;

    public SpaceGiftPresenter(ISpaceGiftView spaceGiftView) {
        this.spaceGiftView = spaceGiftView;
    }

    public void getUserSendGiftList() {
        // Both size arguments come from UIUtils.dip2px(80), so they are computed on each call
        // rather than fixed.
        NetworkDataApi.getInstance().getUserSendGiftList(UIUtils .dip2px(80), UIUtils.dip2px(80), this);
    }

    public void getUserReceiveGiftList(String userId) {
        NetworkDataApi.getInstance().getUserReceiveGiftList(userId, UIUtils .dip2px(80), UIUtils.dip2px(80), this);
    }

    @Override
    public boolean onSuccess(String tag, BaseResponse object) {
        LogUtil.i(TAG, "onSuccess tag=" + tag + "  object=" + object);
        boolean isSuper = super.onSuccess(tag, object);
        if (isSuper) {
            return true;
        }
        // The error code is checked before the tag, so -44 or -43 reaches the empty-list callbacks
        // whichever request the reply belongs to.
        switch (object.getErrorCode()) {
            case -44:
                spaceGiftView.onReceivedGiftListNull();
                break;
            case -43:
                spaceGiftView.onSendedGiftListNull();
                break;
            default:
                if ("/space/getUserReceiveGiftList.gg".equals(tag)) {
                    if (object instanceof GetUserReceiveGiftListResponse) {
                        GetUserReceiveGiftListResponse res = (GetUserReceiveGiftListResponse) object;
                        List<UserReceiveGiftView> userReceiveGiftViewList = res.getUserReceiveGiftViewList();
                        if (userReceiveGiftViewList != null && userReceiveGiftViewList.size() > 0) {
                            // merge equal gifts into one entry and count them
                            List<UserReceiveGiftView> giftViewSort = new ArrayList<UserReceiveGiftView>();
                            // contains and indexOf rely on UserReceiveGiftView's equals, so that
                            // class decides which gifts count as equal. Each pass scans the merged
                            // list, which makes the fold quadratic in the list size.
                            for (UserReceiveGiftView giftView : userReceiveGiftViewList) {
                                if (giftViewSort.contains(giftView)) {
                                    UserReceiveGiftView view = giftViewSort.get(giftViewSort.indexOf(giftView));
                                    // The count is raised on the first matching object itself,
                                    // which is also an element of the raw list, so the raw list
                                    // passed to the view carries the raised count too. For
                                    // example, if three equal gifts each start at 1, the kept
                                    // entry ends at 3.
                                    view.setGiftNum(view.getGiftNum() + 1);
                                }else {
                                    giftViewSort.add(giftView);
                                }
                            }
                            // highest gift count first
                            Collections.sort(giftViewSort, new Comparator<UserReceiveGiftView>() {

                                @Override
                                public int compare(UserReceiveGiftView lhs, UserReceiveGiftView rhs) {
                                    // Sorts descending by gift count. Collections.sort is stable,
                                    // so gifts with equal counts keep the order in which they were
                                    // first seen.
                                    return lhs.getGiftNum() > rhs.getGiftNum()?-1: (lhs.getGiftNum() == rhs.getGiftNum()?0:1);
                                }
                            });
                            // The third argument is the raw list size, the total number of gifts,
                            // not the number of merged entries. For example, five gifts of two
                            // kinds give 5 here and a merged list of two entries.
                            spaceGiftView.refreshUserReceiveGiftView(userReceiveGiftViewList, giftViewSort, userReceiveGiftViewList.size());
                        } else {
                            // For a null or empty list, the same reference is passed as both
                            // lists, with a count of 0.
                            spaceGiftView.refreshUserReceiveGiftView(userReceiveGiftViewList, userReceiveGiftViewList,0);
                        }
                    } else {
                        spaceGiftView.onGetUserReceiveGiftViewFail();
                    }
                } else if ("/space/getUserSendGiftList.gg".equals(tag)) {
                    if (object instanceof GetUserSendGiftListResponse) {
                        GetUserSendGiftListResponse res = (GetUserSendGiftListResponse) object;
                        // Sent gifts are passed on as received, with no merging or sorting.
                        spaceGiftView.refreshUserSendGiftView(res.getUserSendGiftViewList());
                    } else {
                        spaceGiftView.onGetUserSendGiftViewFail();
                    }
                } else {
                    LogUtil.i(TAG, "the tag is not expected");
                }
                break;
        }
        return true;
    }

    @Override
    public boolean onFailure(String tag, HttpException error) {
        // Only the two gift paths get a view callback; the error itself is only logged.
        if ("/space/getUserReceiveGiftList.gg".equals(tag)) {
            spaceGiftView.onGetUserReceiveGiftViewFail();
        } else if ("/space/getUserSendGiftList.gg".equals(tag)) {
            spaceGiftView.onGetUserSendGiftViewFail();
        }
        LogUtil.i(TAG, "onFailure errorCode=" + error);
        return true;
    }
}
