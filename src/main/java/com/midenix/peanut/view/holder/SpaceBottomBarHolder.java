/*
 * Runs the bottom bar of a user profile: a hello button that opens chat or an interest-greeting
 * dialog, and a play-with button that opens chat. setContext must run before any click, since it
 * supplies the activity, sets fromTag and fromPage from the activity type and registers on
 * EventBus; unregistEventBus undoes the registration. refreshView reads the greeting and messaging
 * states from the UserView, and updateHelloButton hides the hello button once either is set.
 * Dialog and SayHiHolder callbacks update those states and write the invite record through
 * InvitePerfectInfoDao.
 */
package com.midenix.peanut.view.holder;

import android.annotation.TargetApi;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import com.dalmerel.common.utils.CollectionUtils;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.ui.holder.BaseHolder;
import com.midenix.peanut.R;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.dao.InvitePerfectInfoDao;
import com.midenix.peanut.databinding.ItemSpaceBottombarBinding;
import com.midenix.peanut.event.FollowFromeFrameEvent;
import com.midenix.peanut.model.bean.InvitePerfectInfoBean;
import com.midenix.peanut.model.bean.UserDatas;
import com.midenix.peanut.model.bean.UserView;
import com.midenix.peanut.presenter.LogInPresenter;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.util.LogUtil;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.util.UmsAgentManager;
import com.midenix.peanut.view.activityimpl.BaseActivity;
import com.midenix.peanut.view.activityimpl.DynamicDetailActivity;
import com.midenix.peanut.view.activityimpl.HerSpaceActivityCopyOf;
import com.midenix.peanut.view.custome.SpaceInterestSayhiDialog;
import com.midenix.peanut.view.custome.Toast;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SpaceBottomBarHolder extends BaseHolder<UserView> implements SpaceInterestSayhiDialog.InterestSayhiCallback, SayHiHolder.SayHiInterface {

    ItemSpaceBottombarBinding binding;
    BaseActivity activity;
    PopupWindow tipsPopup, tipsRightPopup;

    private UserDatas userDatas;

    /**
     * Set in initView when the signed-in user's sex is 1; visableSayHiBottom branches on it.
     */
    private boolean isMale;

    /**
     * 1 when opened from HerSpaceActivityCopyOf, 2 from DynamicDetailActivity, otherwise 0; it is
     * also sent with the play-with analytics event.
     */
    public int fromPage;
    private SayHiHolder sayHiHolder;

    /**
     * "space", "dynamic" or null; it is compared with incoming FollowFromeFrameEvent and is part
     * of getKey.
     */
    private String fromTag;

    private int topicId;
    private SpaceInterestSayhiDialog.InterestSayhiCallback sayhiCallback;

    public void hideGuide() {
        if (binding.guide.isShown()) {
            binding.guide.setVisibility(View.GONE);
        }
    }

    public int mFrom;

    public void setmFrom(int mFrom) {
        this.mFrom = mFrom;
    }

    public int type;

    public void setType(int type) {
        this.type = type;
    }

    /**
     * 1 means messaging is granted, either from getMsgPrivilege or from a finished greeting; it
     * hides the hello button.
     */
    private int letterState = 0;

    /**
     * 1 means an interest greeting was sent. It switches the hello button from the dialog to chat
     * and picks the insert branch in insertOrUpdateDao.
     */
    private int interestSayhiState = 0;

    public boolean dynamicMsg = false;

    @Override
    protected View initView() {
        binding = (ItemSpaceBottombarBinding) inflate(R.layout.item_space_bottombar);
        binding.helloBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UmsAgentManager.mySpaceHello();
                // Once a greeting has been sent, the button opens chat directly.
                if (isInterestSayhiSent()) {
                    if (getData() != null) {
                        IntentUtils.toChat(activity,
                                getData().getUserId(),
                                getData().getUserIcon(),
                                getData().getNickName(), "");
                    }
                } else {
                    UserView userView = MyApplication.getInstance().getUserView();
                    // Same-sex users get a toast instead of the dialog; if either user is missing,
                    // this check is skipped.
                    if (getData() != null && userView != null &&
                            getData().getSex() == userView.getSex()) {
                        UIUtils.showToast("同性之间不能聊天");
                    } else {
                        if (!isInterestSayhiSent()) {
                            // The dialog is a shared instance, so every field is set again before
                            // showing, with this holder as its callback.
                            SpaceInterestSayhiDialog instance = SpaceInterestSayhiDialog.getInstance();
                            instance.setInterests(mData.getInterests());
                            instance.setUserView(mData);
                            instance.setActivity(activity);
                            instance.addCallback(SpaceBottomBarHolder.this);
                            // The dialog's page code is the reverse of fromPage: space (1) becomes
                            // 2 and dynamic (2) becomes 1; for any other value the page is not
                            // set.
                            if (fromPage == 1) {
                                instance.setFromPage(2);
                            } else if (fromPage == 2) {
                                instance.setFromPage(1);
                            }
                            instance.show(activity.getSupportFragmentManager(),
                                    null);
                        }
                    }
                }
            }
        });

        binding.flPlayWith.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (getData() != null) {
                    UmsAgentManager.ButtonTaPlay(getData().getUserId(), fromPage);
                    IntentUtils.toChat(activity, getData().getUserId(), getData().getUserIcon(), getData().getNickName(), "");
                }
            }
        });

        if (MyApplication.getInstance().getUserView().getSex() == 1) {
            isMale = true;
        }

        return binding.getRoot();
    }

    public void setContext(BaseActivity activity) {
        this.activity = activity;

        if (this.activity instanceof DynamicDetailActivity) {
            LogUtil.i(TAG, "from dynamic");
            fromTag = "dynamic";
            fromPage = 2;
        } else if (this.activity instanceof HerSpaceActivityCopyOf) {
            LogUtil.i(TAG, "from space");
            fromTag = "space";
            fromPage = 1;
        }

        // Pair with unregistEventBus when the screen goes away, so the bus drops this holder.
        EventBus.getDefault().register(this);
    }

    public void visableSayHiBottom() {
        // Created lazily on first use with the activity from setContext, so setContext must come
        // first.
        if (sayHiHolder == null)
            sayHiHolder = new SayHiHolder(activity, false);
        if (isMale) {
            // For male viewers, a true result from sayHiNew closes the SayHiHolder's views at
            // once.
            boolean isShowToast = sayHiHolder.sayHiNew(getData().getUserId(), fromPage, this);
            if (isShowToast) {
                sayHiHolder.closeAll();
            }
        } else {
            // Other viewers see the pop-up with the shown user's wish gift and the type from
            // setType; results come back through onSayHiEndSuccess or onSayHiEndFailure.
            sayHiHolder.setHeartGift(getData().getWishGift());
            sayHiHolder.setSayHiInterface(this);
            sayHiHolder.showPopWin(this, getData().getUserId(), type);
        }
    }

    public void refreshLetter(int state) {
        this.letterState = state;
    }

    public void refreshInterestSayhi(int state) {
        this.interestSayhiState = state;
    }

    private boolean isInterestSayhiSent() {
        return interestSayhiState == 1;
    }

    private void updateHelloButton() {
        boolean flag = false;
        if (letterState == 1) {
            flag = true;
        }

        if (flag || isInterestSayhiSent() || CollectionUtils.isEmpty(mData.getInterests())) {
            binding.helloBtn.setVisibility(View.GONE);
        } else {
            binding.helloBtn.setVisibility(View.VISIBLE);
        }
    }

    private final String followNumsKey = "follow_nums";

    /**
     * Reloads the shared user data and re-evaluates the hello button; does nothing without data.
     */
    public void checkAttention() {
        if (getData() != null) {
            userDatas = LogInPresenter.getUserDatas();
            updateHelloButton();
        }
    }

    @Override
    public void refreshView() {
        UserView userView = getData();

        // Both states are stored before updateHelloButton reads them.
        refreshInterestSayhi(userView.getIsInterestHail());

        refreshLetter(userView.getMsgPrivilege());

        String id = userView.getUserId();

        userDatas = LogInPresenter.getUserDatas();
        updateHelloButton();

        // For a same-sex profile, both buttons are made non-clickable.
        if (userView.getSex() == MyApplication.getInstance().getUserView().getSex()) {
            clickFalseOperationButton();
        }
    }

    public void loadReason(String reason) {
    }

    @Override
    public void onSayHiEndSuccess() {
        // Grants messaging on the data object as well as in letterState, so a later refreshView
        // keeps the hello button hidden; then the shared user data is reloaded.
        this.getData().setMsgPrivilege(1);
        refreshLetter(1);
        sayHiHolder.closeAll();
        LogInPresenter.loadUserDatas();
    }

    @Override
    public void onSayHiEndFailure() {
        sayHiHolder.closeAll();
    }

    public void clickFalseOperationButton() {
        binding.helloBtn.setClickable(false);
        binding.flPlayWith.setClickable(false);
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    @Override
    public void sayhiSuccessCallback(int status, boolean isSuccess) {
        // Because the state is set to 1 first, insertOrUpdateDao takes its insert branch on this
        // path.
        refreshInterestSayhi(1);
        insertOrUpdateDao(status, isSuccess);
        updateHelloButton();

        if (sayhiCallback != null) {
            // The outer callback always receives status 10 and false, whatever this call received.
            sayhiCallback.sayhiSuccessCallback(10, false);
        }
    }

    /**
     * Looks up the record for status, then inserts it when a greeting is recorded as sent and
     * updates it otherwise. The toast appears only when the write returned above -1 and isSuccess
     * is true, with the plain toast as the fallback on any exception.
     */
    public void insertOrUpdateDao(int status, boolean isSuccess) {
        //本地消息插入
        InvitePerfectInfoBean bean = InvitePerfectInfoDao.getInviteBean(status);
        //判断插入还是更新
        long result = isInterestSayhiSent() ?
                InvitePerfectInfoDao.insertInvitePerfectInfo(mData.getUserId(), bean) :
                InvitePerfectInfoDao.updataType(mData.getUserId(), bean);
        if (result > -1 && isSuccess) {
            try {
                Toast toast = Toast.makeText(activity, "邀请已发出", android.widget.Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER, 0, 0);
                toast.setTextSize(18);
                toast.setHeight(UIUtils.dip2px(53));
                toast.setWidth(UIUtils.dip2px(250));
                toast.setBackground(R.drawable.shape_invote_toast_bg);
                toast.show();
            } catch (Exception e) {
                e.printStackTrace();
                ToolsUtil.showLongToast("邀请已发出");
            }
        }
    }

    public void closeTips() {
        if (tipsPopup != null && tipsPopup.isShowing()) {
            tipsPopup.dismiss();
        }
    }

    public void closeTipsRight() {
        if (tipsRightPopup != null && tipsRightPopup.isShowing()) {
            tipsRightPopup.dismiss();
        }
    }

    /**
     * For example, fromTag "space" and id "42" give "follow_numsspace42"; a null fromTag puts the
     * text "null" in the middle.
     */
    public String getKey() {
        return followNumsKey + fromTag + getData().getUserId();
    }

    public void unregistEventBus() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    @TargetApi(15)
    public void followFromFrameBtn(FollowFromeFrameEvent event) {
        // Events carrying a different from value refresh this bar, and one matching this holder's
        // tag is ignored. With a null fromTag, every event refreshes.
        if (!event.from.equals(fromTag)) {
            refreshView();

        }
    }

    /**
     * Receives the forwarded result in sayhiSuccessCallback.
     */
    public void setSayhiCallback(SpaceInterestSayhiDialog.InterestSayhiCallback sayhiCallback) {
        this.sayhiCallback = sayhiCallback;
    }
}
