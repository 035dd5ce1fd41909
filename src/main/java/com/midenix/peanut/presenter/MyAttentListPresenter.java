/*
 * Serves several fragments: the following list, fans list, mutual list, personal space and
 * visitors. Each request method calls NetworkDataApi with this presenter as the callback.
 * onSuccess then casts the stored Fragment to the type tied to the reply's path, so a caller must
 * only send requests whose matching fragment type it is, or the cast throws ClassCastException.
 * The *Imme methods return the response to the caller instead of going through onSuccess. Both
 * callbacks close the progress dialog first.
 */
package com.midenix.peanut.presenter;

import android.support.v4.app.Fragment;

import com.dalmerel.common.utils.CollectionUtils;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.midenix.peanut.data.FansListProvider;
import com.midenix.peanut.model.bean.FollowResponse;
import com.midenix.peanut.model.request.GetMeUserInfoRequest;
import com.midenix.peanut.model.response.DynamicTopicListResponse;
import com.midenix.peanut.model.response.FollowCountsResponse;
import com.midenix.peanut.model.response.FollowersResponse;
import com.midenix.peanut.model.response.FollowingsResponse;
import com.midenix.peanut.model.response.FriendsResponse;
import com.midenix.peanut.model.response.GetMeUserInfoResponse;
import com.midenix.peanut.model.response.GetTopicListNewResponse;
import com.midenix.peanut.model.response.InvitationStatusResponse;
import com.midenix.peanut.model.response.VistorCountResponse;
import com.midenix.peanut.model.response.VistorListResponse;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.view.fragmentimpl.AttentEachOtherListFragment;
import com.midenix.peanut.view.fragmentimpl.MyAttentListFragment;
import com.midenix.peanut.view.fragmentimpl.MyFansListFragment;
import com.midenix.peanut.view.fragmentimpl.MySpaceFragmentNew;
import com.midenix.peanut.view.fragmentimpl.VisitorFragment;

public class MyAttentListPresenter extends Presenter {

	/**
	 * Declared as a plain Fragment; its real type decides which request methods are usable.
	 */
	private Fragment fragment;

	public MyAttentListPresenter(Fragment fragment) { this.fragment = fragment; }

	/**
	 * Asks for a 200x200 small image and a 999x999 big one. The reply goes to
	 * MySpaceFragmentNew.loadUserView.
	 */
	public void getUserView() {

		GetMeUserInfoRequest request = new GetMeUserInfoRequest();

		request.setSmallHeight(200);
		request.setSmallWidth(200);
		request.setBigHeight(999);
		request.setBigWidth(999);

		NetworkDataApi.getMeUserInfo(request, this);

	}

	public void getMyInvitationStatus() {

		NetworkDataApi.getMyInvitationStatus(this);

	}

	/**
	 * Any exception thrown while sending is caught and dropped, so the caller gets neither a
	 * callback nor an error.
	 */
	public void getMyAttentList(int page) {

		try {
			NetworkDataApi.getMyAttentList(page, this);
		} catch (Exception e) {
		}
	}

	/**
	 * Returns the reply to the caller; onSuccess is not involved.
	 */
	public FollowingsResponse getMyAttentListImme(int page) {

		return NetworkDataApi.getMyAttentListImme(page);
	}

	public void getMyFansList(long userId, long page) {

		NetworkDataApi.getMyFansList(userId, page, this);
	}

	public FollowersResponse getMyFansListImme(long userId, long page) {

		return NetworkDataApi.getMyFansListImme(userId, page);
	}

	public void getMyAttentEachOtherList(int page) {

		try {
			NetworkDataApi.getMyAttentEachOtherList(page, this);
		} catch (Exception e) {
		}
	}

	public FriendsResponse getMyAttentEachOtherListImme(int page) {

		return NetworkDataApi.getMyAttentEachOtherListImme(page);
	}

	public void followerCount(long userId) {
		NetworkDataApi.followerCount(userId, this);
	}

	public void getVisitorCount(long userId) {
		NetworkDataApi.getVisitorCount(userId, this);
	}

	/**
	 * Sends follow with the id as a String and 0 as the second argument. The reply goes to
	 * MyFansListFragment.loadNewAdd.
	 */
	public void attent(long userId) {
		NetworkDataApi.follow(String.valueOf(userId), 0, this);
	}

	public void getMyVisitor(long userId) {
		NetworkDataApi.getMyVisitor(userId, this);
	}

	/**
	 * This and the next two topic requests deliver their replies to MyFansListFragment's onLoad
	 * methods.
	 */
	public void getTopicList(int typeId) {
		NetworkDataApi.getInstance().getTopicDymamicList(this, typeId);
	}

	public void getDefaultTopic(int topicId) {
		NetworkDataApi.getInstance().getListByTopicId(topicId, this);
	}

	public void getAllTopic() {
		NetworkDataApi.getAllTopic(this);
	}

	@Override
	public boolean onStart(String path) {

		return super.onStart(path);
	}

	@Override
	public boolean onSuccess(String path, BaseResponse response) {
		// Runs first on every success, including replies the base class handles.
		DialogUtils.closeProgressFragment();

		// Dispatches by path only when the base onSuccess returns false.
		if (!super.onSuccess(path, response)) {
			if (path.equals("/relationship/followings.gg")) {

				((MyAttentListFragment) fragment).loadListData((FollowingsResponse) response);
			}
			if (path.equals("/relationship/followers.gg")) {

				MyFansListFragment myFansListFragment = (MyFansListFragment) fragment;
				FollowersResponse fansResponse = (FollowersResponse) response;
				myFansListFragment.loadListData(fansResponse);

				// Signals observers of FansListProvider.URI_STATE only when the page has
				// followers, so an empty page raises no change.
				if (CollectionUtils.hasData(fansResponse.getFollowers())) {
					UIUtils.getContentResolver().notifyChange(FansListProvider.URI_STATE, null);
				}

			}
			if (path.equals("/relationship/friends.gg")) {

				((AttentEachOtherListFragment) fragment).loadListData((FriendsResponse) response);
			}

			if (path.equals("/relationship/followerCount.gg")) {

				((MySpaceFragmentNew) fragment).loadNewFollowerCount((FollowCountsResponse) response);
			}

			if (path.equals("/relationship/follow.gg")) {

				((MyFansListFragment) fragment).loadNewAdd((FollowResponse) response);
			}

			if (path.equals("/space/getVisitorCount.gg")) {

				((MySpaceFragmentNew) fragment).loadNewVisitorCount((VistorCountResponse) response);
			}

			if (path.equals("/space/getMyVisitor.gg")) {

				((VisitorFragment) fragment).loadListData((VistorListResponse) response);
			}
			if (path.equals("/space/getMeUserInfo.gg")) {

				((MySpaceFragmentNew) fragment).loadUserView((GetMeUserInfoResponse) response);
			}

			// These three paths form one if/else-if chain, so at most one of them matches.
			if (path.equals("/dynamic/getTopicList.gg")) {
				((MyFansListFragment) fragment).onLoadDynamicTopic((DynamicTopicListResponse) response);
			} else if (path.equals("/dynamic/getListByTopicId.gg")) {
				((MyFansListFragment) fragment).onLoadDefaultTopic((DynamicTopicListResponse) response);
			} else if (path.equals("/topic/getAllTopic.gg")) {
				((MyFansListFragment) fragment).onLoadAllTopic((GetTopicListNewResponse) response);
			}
			if (path.equals("/confidante/getMyInvitationStatus.gg")) {

				((MySpaceFragmentNew) fragment).loadVirusPinVisable((InvitationStatusResponse) response);
			}
		}

		// Returns true whatever the path or the base result.
		return true;
	}

	@Override
	public boolean onFailure(String path, HttpException error) {
		DialogUtils.closeProgressFragment();

		return super.onFailure(path, error);
	}

}
