/*
 * Picks which one child screen to show in its container from server replies: a wait/empty page, a
 * condition page, swipe cards, or an avatar-upload page. While the fragment is visible, not hidden
 * and no cards are showing, loadStatus asks for the precondition until PairUtils.isBaseReady is
 * set, and after that for the user status. A status with times left leads to the user list, and a
 * non-empty list switches to cards and can lock the parent pager. State is shared through static
 * PairUtils fields and its callback, whose broadcasts go through the same handlers. For a user's
 * first entries, a 5 s countdown holds back the precondition reply until it ends.
 */
package com.midenix.peanut.pair.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalmerel.common.utils.CollectionUtils;
import com.dalmerel.model.response.BaseResponse;
import com.midenix.peanut.R;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.basemvp.MvpBaseFragment;
import com.midenix.peanut.pair.presenter.PairHomePresenter;
import com.midenix.peanut.pair.response.GetUserListResponse;
import com.midenix.peanut.pair.response.PreConditionResponse;
import com.midenix.peanut.pair.utils.PairUtils;
import com.midenix.peanut.pair.view.PairHomeView;
import com.midenix.peanut.util.SharePreferenceUtil;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.util.UmsAgentManager;
import com.midenix.peanut.view.widget.CtrlViewPager;

import org.greenrobot.eventbus.EventBus;

public class PairHomeFragment extends MvpBaseFragment<PairHomePresenter>
        implements SwipeRefreshLayout.OnRefreshListener, PairUtils.Callback, PairHomeView {
    /**
     * Holds the precondition reply that arrived during the entry countdown, so the timer's
     * onFinish can process it later.
     */
    private PreConditionResponse preCondition;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Blocks a second getUserListV1 call while one is in flight, and makes onCallback ignore
     * broadcasts. onGetUserStatusSuccess sets it; the list success and failure handlers clear it.
     */
    private boolean userListLoading;
    private boolean pullRefreshing;
    /**
     * Must be set through setParentViewPager before onCreateView, or no page listener gets
     * attached.
     */
    CtrlViewPager parentViewPager;
    private PairConditionFragment conditionFragment;
    private CountDownTimer countDownTimer;
    private PairUserFragment userFragment;
    private PairUploadAvatarFragment uploadAvatarFragment;

    /**
     * Together with userVisible, gates loadStatus and onCallback: both act only when not hidden
     * and visible to the user.
     */
    private boolean hidden;
    private boolean userVisible;
    private PairWaitAndEmptyFragment waitAndEmptyFragment;

    /**
     * While true, onPreConditionSuccess stores its reply instead of acting on it. The timer's
     * onFinish clears it.
     */
    private boolean needEnterCountdown = false;
    private boolean preConditionPending = false;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater,container,savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_pair_home,container,false);
        // Lets PairUtils call onCallback. onDestroy undoes this.
        PairUtils.registCallback(this);
        // The key is the user id followed by the suffix, e.g. user 42 reads "42ENTER_PAIR_COUNT".
        // Stored counts 0, 1 and 2 turn the countdown on; 3 or more leave it off.
        if(SharePreferenceUtil.getNum(MyApplication.getInstance().getUserView().getUserId() + "ENTER_PAIR_COUNT", 0) < 3){//自己首页进入速配3次以内倒计时5s
            needEnterCountdown = true;
        }
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(this);
        if(parentViewPager != null){
            parentViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public final void onPageSelected(int position) {
                    // On page 1, swiping is stopped exactly when cards are showing; on every other
                    // page it is allowed.
                    if (position == 1){
                        parentViewPager.setStopViewPager(PairUtils.isShowCard);
                    }else {
                        parentViewPager.setStopViewPager(false);
                    }
                }

                @Override
                public final void onPageScrollStateChanged(int state) {

                }
            });
        }
        // The wait screen stays until the first reply decides which screen to show.
        showWaitFragment();
        return view;
    }

    @Override
    protected PairHomePresenter createPresenter() {
        return new PairHomePresenter();
    }

    private void finishRefresh(){
        pullRefreshing = false;
        if(swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()){
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * A single PairWaitAndEmptyFragment serves both the wait and empty states. Only its first
     * creation takes the flag argument; later calls switch the existing instance with showWait.
     */
    private void showWaitFragment() {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideAllFragments(transaction);
        if (waitAndEmptyFragment == null) {
            waitAndEmptyFragment = new PairWaitAndEmptyFragment();
            Bundle bundle = new Bundle();
            bundle.putString("KEY_FLAG", "KEY_WAIT");
            waitAndEmptyFragment.setArguments(bundle);
            transaction.add(R.id.container, waitAndEmptyFragment);
        } else {
            transaction.show(waitAndEmptyFragment);
            waitAndEmptyFragment.showWait();
        }
        // Allowing state loss lets this run from network callbacks after the state was saved, at
        // the cost of the change possibly not being restored.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        this.hidden = hidden;
        loadStatus();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.userVisible = isVisibleToUser;
        if(isVisibleToUser){
            if (needEnterCountdown){
                countDownTimer = new CountDownTimer(5*1000, 1000){

                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        countDownTimer = null;
                        needEnterCountdown = false;
                        // Adds one to the per-user entry count, e.g. 2 becomes 3, after which the
                        // next onCreateView no longer turns the countdown on.
                        SharePreferenceUtil.saveNum(MyApplication.getInstance().getUserView().getUserId() + "ENTER_PAIR_COUNT", SharePreferenceUtil.getNum(MyApplication.getInstance().getUserView().getUserId() + "ENTER_PAIR_COUNT", 0)+1);
                        // needEnterCountdown is already false here, so the replayed reply is
                        // handled right away instead of being stored again.
                        if (preConditionPending) {
                            onPreConditionSuccess(preCondition);
                        }
                    }
                };
                countDownTimer.start();
            }
            loadStatus();
        }else {
            if (needEnterCountdown && countDownTimer != null) {
                countDownTimer.cancel();
            }
        }
    }

    private void loadStatus() {
        // After base readiness has been confirmed once, the precondition step is skipped.
        if (!PairUtils.isShowCard && userVisible && !hidden) {
            if (PairUtils.isBaseReady) {
                mPresenter.getUserStatus();
            } else {
                mPresenter.preConditionV1();
            }
        }
    }

    public void setParentViewPager(CtrlViewPager parentViewPager) {
        this.parentViewPager = parentViewPager;
    }

    @Override
    public void onGetUserListSuccess(GetUserListResponse response) {
        userListLoading = false;
        finishRefresh();
        if(response != null){
            if(response.getStatus() == 1){
                // Status 1 with an empty list shows a toast and keeps the current screen rather
                // than an empty card page.
                if(CollectionUtils.isEmpty(response.getUserList())){
                    ToolsUtil.showLongToast("没有用户了 ╮(￣▽￣)╭");
                }else {
                    UmsAgentManager.SpeeddatingFlipCARDS();
                    // Pull-to-refresh stays off while cards show; refreshUserList turns it back
                    // on.
                    swipeRefreshLayout.setEnabled(false);
                    // This static flag stops loadStatus and onCallback from replacing the cards.
                    PairUtils.isShowCard = true;
                    FragmentManager fragmentManager = getChildFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    hideAllFragments(transaction);
                    if (userFragment == null) {
                        userFragment = new PairUserFragment();
                        userFragment.setParentViewPager(parentViewPager);
                        userFragment.setData(response.getUserList());
                        transaction.add(R.id.container, userFragment);
                    } else {
                        transaction.show(userFragment);
                        userFragment.setData(response.getUserList());
                    }
                    transaction.commitAllowingStateLoss();
                    // Matches the page listener: the pager is locked only while page 1 is current.
                    if (parentViewPager.getCurrentItem() == 1) {
                        parentViewPager.setStopViewPager(true);
                    }
                }
            }else if(response.getStatus() == 0){
                // The empty page appears only when certificate, about-me and I-like tasks all
                // equal 1 and no photo-album tries remain. For example, an I-like value of 0 shows
                // the condition page instead.
                if(response.getIsFinishedCertificate() == 1 && response.getIsFinishedAboutMeTask() == 1 && response.getIsFinishedILikeTask() == 1 && response.getPhotoAlbumTaskLeftTimes() <= 0){
                    showEmptyFragment();
                }else {
                    showConditionFragment(response);
                }
            }
        }
    }

    private void showEmptyFragment() {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideAllFragments(transaction);
        if (waitAndEmptyFragment == null) {
            waitAndEmptyFragment = new PairWaitAndEmptyFragment();
            Bundle bundle = new Bundle();
            bundle.putString("KEY_FLAG", "KEY_EMPTY");
            waitAndEmptyFragment.setArguments(bundle);
            transaction.add(R.id.container, waitAndEmptyFragment);
        } else {
            transaction.show(waitAndEmptyFragment);
            waitAndEmptyFragment.showEmpty();
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * The first creation passes the response as an argument; later calls reuse the fragment and
     * hand it the new response through refresh.
     */
    private void showConditionFragment(GetUserListResponse response){
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideAllFragments(transaction);
        if (conditionFragment == null) {
            conditionFragment = new PairConditionFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("KEY_EVERYDAY_CHANCE", response);
            conditionFragment.setArguments(bundle);
            transaction.add(R.id.container, conditionFragment);
        } else {
            transaction.show(conditionFragment);
            conditionFragment.refresh(response);
        }
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onGetUserListFailure() {

        userListLoading = false;
        finishRefresh();
    }

    @Override
    public void onGetUserStatusSuccess(GetUserListResponse response) {
        finishRefresh();
        if (response != null) {
            if(response.getTimesLeft() > 0){
                if (conditionFragment != null) {
                    conditionFragment.refresh(response);
                }
                if(!userListLoading){
                    mPresenter.getUserListV1();
                    userListLoading = true;
                }
            }else if(response.getTimesLeft() <= 0){
                if(response.getIsFinishedCertificate() == 1 && response.getIsFinishedAboutMeTask() == 1 && response.getIsFinishedILikeTask() == 1 && response.getPhotoAlbumTaskLeftTimes() <= 0){
                    showEmptyFragment();
                }else {
                    showConditionFragment(response);
                }
            }
            // When this was reached through onCallback, the timesLeft write and the
            // PairUtils.refresh call are skipped. The flag is then reset for the next direct
            // reply.
            if(!callbackPending){
                PairUtils.timesLeft = response.getTimesLeft();
                PairUtils.refresh(null);
            }
            callbackPending = false;
        }
    }

    @Override
    public void onGetUserStatusFailure() {
        finishRefresh();
    }

    @Override
    public void onPreConditionSuccess(PreConditionResponse response) {
        finishRefresh();
        if(!needEnterCountdown){
            if (response.getStatus() == 1) {
                PairUtils.isBaseReady = true;
                mPresenter.getUserStatus();
            } else if (response.getStatus() == 0) {
                if(response.getHasIcon() != 1){
                    FragmentManager fragmentManager = getChildFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    hideAllFragments(transaction);
                    if (uploadAvatarFragment == null) {
                        uploadAvatarFragment = new PairUploadAvatarFragment();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("KEY_CONDITION_STATUES", response);
                        uploadAvatarFragment.setArguments(bundle);
                        transaction.add(R.id.container, uploadAvatarFragment);
                    } else {
                        transaction.show(uploadAvatarFragment);
                        uploadAvatarFragment.refresh(response);
                    }
                    transaction.commitAllowingStateLoss();
                } else {
                    mPresenter.getUserStatus();
                }
            }
        }else {
            preConditionPending = true;
            preCondition = response;
        }
        // iconStatus is published even while the reply is held by the countdown.
        if(!callbackPending){
            PairUtils.iconStatus = response.getHasIcon();
            PairUtils.refresh(null);
        }
        callbackPending = false;
    }

    @Override
    public void onPreConditionFailure() {
        finishRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling keeps onFinish from running on a destroyed fragment and from bumping the
        // entry count.
        if (countDownTimer != null){
            countDownTimer.cancel();
        }
        EventBus.getDefault().unregister(this);
        PairUtils.unRegistCallback(this);
    }

    /**
     * With finish true, card mode is left: the flag is cleared, the wait page returns and the
     * parent pager is unlocked. Either way, refresh is re-enabled and the status reloaded.
     */
    public void refreshUserList(boolean finish){
        if (finish) {
            PairUtils.isShowCard = false;
            showWaitFragment();
            parentViewPager.setStopViewPager(false);
        }
        swipeRefreshLayout.setEnabled(true);
        mPresenter.getUserStatus();
    }

    /**
     * PairUploadAvatarFragment calls this after an avatar upload event.
     */
    public void refreshPreCondition(){
        mPresenter.preConditionV1();
    }

    /**
     * Each screen change hides every child created so far, so only the one shown in the same
     * transaction is visible.
     */
    private void hideAllFragments(FragmentTransaction transaction){
        if (waitAndEmptyFragment != null) {
            transaction.hide(waitAndEmptyFragment);
        }
        if (conditionFragment != null) {
            transaction.hide(conditionFragment);
        }
        if (userFragment != null) {
            transaction.hide(userFragment);
        }
        if (uploadAvatarFragment != null) {
            transaction.hide(uploadAvatarFragment);
        }
    }

    @Override
    public void onRefresh() {
        pullRefreshing = true;
        if(PairUtils.isBaseReady){
            mPresenter.getUserStatus();
        }else {
            mPresenter.preConditionV1();
        }
    }

    /**
     * True only during a handler call made from onCallback, to keep that call from publishing back
     * to PairUtils.
     */
    private boolean callbackPending;
    @Override
    public void onCallback(BaseResponse obj) {
        // Broadcasts are ignored while cards show, while a list is loading, for null, or when the
        // fragment is off screen. Otherwise they are dispatched by type to the matching success
        // handler.
        if(!PairUtils.isShowCard && !userListLoading && obj != null && !hidden && userVisible){
            if(obj instanceof PreConditionResponse){
                callbackPending = true;
                onPreConditionSuccess((PreConditionResponse) obj);
            }else if(obj instanceof GetUserListResponse){
                callbackPending = true;
               onGetUserStatusSuccess((GetUserListResponse) obj);
            }
        }
    }
}
