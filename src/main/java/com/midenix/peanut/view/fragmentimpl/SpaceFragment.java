/*
 * Shows a user's profile page, either the signed-in user's own page or another user's, as a
 * vertical stack of section holders plus a navigation bar and a bottom bar laid over the scroll
 * area. load() reads the viewed user id from the arguments, decides whether the page is the
 * viewer's own, creates the presenter and asks for user info and relationship status.
 * refreshUserInfo hands the loaded UserView to onLoadFinish, and createLoadedView takes such a
 * UserView as its data, builds the sections, registers for EventBus and fires the remaining
 * presenter requests. The presenter answers through ISpaceView callbacks that feed the holders,
 * and click handlers read shared fields such as userView, likeUserInfo, invitePerfectInfo and
 * relationShipStatus. Edits made in other activities come back through onActivityResult, keyed by
 * request code, and update both userView and the matching holder.
 */
package com.midenix.peanut.view.fragmentimpl;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;

import com.duanqu.qupaicustomuidemo.Event.SendMutiResourceEnd;
import com.duanqu.qupaicustomuidemo.session.VideoSessionClientFactoryImpl;
import com.dalmerel.common.utils.CollectionUtils;
import com.dalmerel.common.utils.MediaPlayUtils;
import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.DefaultCallBack;
import com.dalmerel.net.HttpException;
import com.dalmerel.ui.fragment.BaseLoadingFragment;
import com.dalmerel.utils.UserPreference;
import com.midenix.peanut.R;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.dao.InvitePerfectInfoDao;
import com.midenix.peanut.databinding.FSpaceBinding;
import com.midenix.peanut.event.FollowEvent;
import com.midenix.peanut.event.InterestSayhiEvent;
import com.midenix.peanut.event.RefreshAlbumEvent;
import com.midenix.peanut.event.SayHelloEvent;
import com.midenix.peanut.event.VideoIdentifyEvent;
import com.midenix.peanut.model.bean.AreaView;
import com.midenix.peanut.model.bean.CollectView;
import com.midenix.peanut.model.bean.CommonQAView;
import com.midenix.peanut.model.bean.DynamicTopic;
import com.midenix.peanut.model.bean.GetILikeUserInfoBean;
import com.midenix.peanut.model.bean.InvitePerfectInfoBean;
import com.midenix.peanut.model.bean.TalkUserAnswer;
import com.midenix.peanut.model.bean.UserDatas;
import com.midenix.peanut.model.bean.UserReceiveGiftView;
import com.midenix.peanut.model.bean.UserView;
import com.midenix.peanut.model.response.CommonResponse;
import com.midenix.peanut.model.response.DynamicTopicListResponse;
import com.midenix.peanut.model.response.GetILikeUserInfoResponse;
import com.midenix.peanut.model.response.GetMedalListResponse;
import com.midenix.peanut.model.response.GetMoodLabelResponse;
import com.midenix.peanut.model.response.GetTopicListNewResponse;
import com.midenix.peanut.model.response.GetUserPhotosResponse;
import com.midenix.peanut.model.response.InterestedPersonResponse;
import com.midenix.peanut.model.response.RelationShipStatusResponse;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.presenter.LogInPresenter;
import com.midenix.peanut.presenter.SpacePresenter;
import com.midenix.peanut.util.Constants;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.util.LogUtil;
import com.midenix.peanut.util.SharePreferenceUtil;
import com.midenix.peanut.util.StategyUtils;
import com.midenix.peanut.util.TimeUtil;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.util.UmsAgentManager;
import com.midenix.peanut.view.GetUserInfoSuccess;
import com.midenix.peanut.view.ISpaceView;
import com.midenix.peanut.view.activityimpl.BaseActivity;
import com.midenix.peanut.view.activityimpl.HeightOrWeightSelectActivity;
import com.midenix.peanut.view.activityimpl.IncomeSelectActivity;
import com.midenix.peanut.view.activityimpl.NativePlaceSelectActivity;
import com.midenix.peanut.view.activityimpl.OccupationSelectActivity;
import com.midenix.peanut.view.activityimpl.PurposeSelectActivity;
import com.midenix.peanut.view.activityimpl.ReleaseActivity;
import com.midenix.peanut.view.custome.InfoDialog;
import com.midenix.peanut.view.custome.MyDialogListener;
import com.midenix.peanut.view.custome.SpaceInterestSayhiDialog;
import com.midenix.peanut.view.custome.TabIndictor;
import com.midenix.peanut.view.custome.Toast;
import com.midenix.peanut.view.holder.PublicDynamicBottomHolder;
import com.midenix.peanut.view.holder.SpaceAlbumHolder;
import com.midenix.peanut.view.holder.SpaceBottomBarHolder;
import com.midenix.peanut.view.holder.SpaceBriefHolder;
import com.midenix.peanut.view.holder.SpaceCoverHolder;
import com.midenix.peanut.view.holder.SpaceDateHolder;
import com.midenix.peanut.view.holder.SpaceDynamicHolder;
import com.midenix.peanut.view.holder.SpaceEditorQuestionHolder;
import com.midenix.peanut.view.holder.SpaceHerIntersetHolder;
import com.midenix.peanut.view.holder.SpaceHerMarkHolder;
import com.midenix.peanut.view.holder.SpaceInfoHolder;
import com.midenix.peanut.view.holder.SpaceInterestGuideHolder;
import com.midenix.peanut.view.holder.SpaceInterestHolder;
import com.midenix.peanut.view.holder.SpaceInterestedPersonHolder;
import com.midenix.peanut.view.holder.SpaceLikeInfoHolder;
import com.midenix.peanut.view.holder.SpaceMyMarkHolder;
import com.midenix.peanut.view.holder.SpaceNavibarHolder;
import com.midenix.peanut.view.holder.SpaceOtherHeaderHolder;
import com.midenix.peanut.view.holder.SpaceWishGiftHolder;
import com.midenix.peanut.view.widget.ObservableScrollView;
import com.midenix.peanut.view.widget.ScrollViewListener;
import com.midenix.peanut.view.widget.blurdialog.IOptionBuilder;
import com.midenix.peanut.view.widget.blurdialog.PublishBlurDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements many listener interfaces so that holders, dialogs and the presenter can all call back
 * into this one fragment. Several ISpaceView callbacks have empty bodies, so those presenter
 * results are simply ignored here.
 */
public class SpaceFragment extends BaseLoadingFragment implements DialogUtils.MoreListener,
        DialogUtils.OnReportListener, ISpaceView, SpaceInterestSayhiDialog.InterestSayhiCallback,
        SpaceHerMarkHolder.OnClickInvites, SpaceInfoHolder.OnChangeInfoClickListener2, SpaceInfoHolder.OnChangeInfoClickListener
        , SpaceInterestGuideHolder.InterestSayhiGuideListener, SpaceLikeInfoHolder.OnChangeInfoClickListener, IOptionBuilder {
    /**
     * Data-binding object for the page layout; it stays null until createLoadedView inflates it,
     * so nothing that touches binding may run before the view is built.
     */
    private FSpaceBinding binding;
    /**
     * Created in load() only when a user id was passed. createLoadedView and the click handlers
     * call it without a null check, so they rely on load() having run with a non-null id.
     */
    private SpacePresenter presenter;
    /**
     * Created lazily by the first clickReport call and then reused for every later report tap.
     */
    private PopupWindow reportPopup;
    /**
     * Profile of the user being viewed. It is first set from the loaded data, and several
     * onActivityResult branches replace it with the application-wide user view, which is the
     * signed-in user's own profile.
     */
    private UserView userView;
    /**
     * Locally stored invite record for the viewed user. It is read from InvitePerfectInfoDao when
     * the view is built and read again after every successful insert or update in
     * insertOrUpdateDao.
     */
    private InvitePerfectInfoBean invitePerfectInfo;

    private SpaceCoverHolder coverHolder;
    private SpaceAlbumHolder albumHolder;
    private SpaceHerIntersetHolder herInterestHolder;
    private SpaceDateHolder dateHolder;
    private SpaceHerMarkHolder herMarkHolder;
    private SpaceInterestHolder interestHolder;
    private SpaceMyMarkHolder myMarkHolder;
    private SpaceInfoHolder infoHolder;
    private SpaceLikeInfoHolder likeInfoHolder;
    private SpaceEditorQuestionHolder editorQuestionHolder;
    /**
     * Exists only on another user's page. It is set to null when the server returns no list, so
     * the scroll listener stops tracking it.
     */
    SpaceInterestedPersonHolder interestedPersonHolder;
    PublishBlurDialog publishDialog;

    /**
     * Stays null when the arguments ask to hide the navigation bar, so every use of it checks for
     * null first.
     */
    SpaceNavibarHolder navibarHolder;

    // 是否显示[他/她关注的人]
    boolean interestedPersonVisible = false;
    /**
     * Must be set through setTabIndictor before the view is built, because createLoadedView hands
     * it to the scroll view only once.
     */
    private TabIndictor tabIndictor;
    /**
     * Viewed user id taken from the KEY_LOOKUSERID argument in load(). It is compared with the
     * stored signed-in id to decide isSelf.
     */
    private String userId;
    /**
     * Stays null until onGetILikeUserInfoSuccess. While it is null, the "liked" click handlers do
     * nothing on another user's page.
     */
    private GetILikeUserInfoBean likeUserInfo;
    /**
     * Value of the key_from argument, which is passed on to the user-info request and to the
     * bottom bar.
     */
    private int fromType;
    /**
     * Value of the FLAG_FOMR_PAGE argument. Only the value 2 lets the interest-guide flag be
     * recorded in createLoadedView.
     */
    private int fromPage;
    private MediaPlayUtils playUtil;

    private SpaceOtherHeaderHolder otherHeaderHolder;
    private PublicDynamicBottomHolder publicDynamicBottomHolder;
    /**
     * Must be set through setFollowCallBack before the view is built, because it is passed to the
     * other-user header only at creation time.
     */
    private SpaceOtherHeaderHolder.FollowCallback followCallback;
    /**
     * Created only on another user's page of the opposite sex when the hide-bottom-bar flag is
     * off; every other path leaves it null.
     */
    public SpaceBottomBarHolder bottomBarHolder;
    private GetUserInfoSuccess userInfoSuccessListener;
    /**
     * Outer scroll view supplied by setParentScroll and handed to the page's own scroll view when
     * the view is built.
     */
    private ScrollView parentScrollView;
    private SpaceBriefHolder briefHolder;
    private SpaceDynamicHolder dynamicHolder;
    /**
     * Topic used for the next publish action. It is set from the default-topic response or from a
     * topic the user picks in the publish dialog.
     */
    private DynamicTopic selectedTopic;
    private SpaceWishGiftHolder wishGiftHolder;
    /**
     * Topics shown in the publish dialog. While this list is empty, showPublishDialog requests
     * topics from the server instead of opening the dialog.
     */
    private List<DynamicTopic> topicList = new ArrayList<DynamicTopic>();

    /**
     * Stays null until the first relationship-status response arrives. It is requested again after
     * every report or block result, so the block toggle always reads the latest server state.
     */
    RelationShipStatusResponse relationShipStatus;

    /**
     * Builds the whole page from the loaded UserView. Sections appear in the order of the addView
     * calls, and each is followed by a 10dp divider. The presenter requests are sent only after
     * every holder exists, so their callbacks find the holders in place; the exceptions are the
     * holders that are created only on some pages.
     */
    @Override
    protected View createLoadedView(Object data) {
        userView = (UserView) data;
        // A state of 0 marks the viewer's own profile as incomplete. This flag gates the fairness
        // prompt in showLookInfoGuide.
        myInfoIncomplete = userView.getMyUserInfoState() == 0;
        // isSameSex is only ever set to true here, and only when the signed-in user's view is
        // available and both users have the same sex value.
        if (MyApplication.getInstance().getUserView() != null
                && MyApplication.getInstance().getUserView().getSex() == userView.getSex()) {
            isSameSex = true;
        }
        binding = (FSpaceBinding) inflate(R.layout.f_space);
        // The record is loaded before any holder is made, so the header, album, interest, info and
        // like holders all receive the same record.
        invitePerfectInfo = InvitePerfectInfoDao.findInvitePerfectInfo(userView.getUserId());
        LinearLayout container = binding.container;
        publishDialog = new PublishBlurDialog();
        publishDialog.setOptionBuilder(this);
        // Both values come from setters that must be called before the view is built; if they were
        // not called, null is passed on.
        binding.scrollView.setParentScrollView(parentScrollView);
        binding.scrollView.setParentTabIndictor(tabIndictor);

        // 标题栏
        if (!getArguments().getBoolean("FLAG_IS_HIDE_NAVIGATIONBAR", false)) {
            navibarHolder = new SpaceNavibarHolder();
            navibarHolder.setContext(this);
            navibarHolder.setData(userView);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            binding.layout.addView(navibarHolder.getRootView(), layoutParams);
        }

        // 自己的空间，首页封面
        if (isSelf) {
            coverHolder = new SpaceCoverHolder();
            coverHolder.setContext(this);
            coverHolder.setData(userView);
            container.addView(coverHolder.getRootView());
            container.addView(createDivider());
        } else {
            //别人的空间，首页封面
            otherHeaderHolder = new SpaceOtherHeaderHolder(this);
            otherHeaderHolder.setData(userView);
            otherHeaderHolder.setBean(invitePerfectInfo);
            otherHeaderHolder.setFollowCallback(followCallback);
            container.addView(otherHeaderHolder.getRootView());
            container.addView(createDivider());
        }

        // 相册信息
        if (isSelf) {
            albumHolder = new SpaceAlbumHolder(this,userView);
            albumHolder.setBean(invitePerfectInfo);
            container.addView(albumHolder.getRootView());
            container.addView(createDivider());
        }

        // 她的兴趣
        if (!isSelf) {
            herInterestHolder = new SpaceHerIntersetHolder(this, invitePerfectInfo);
            herInterestHolder.setData(userView);
            herInterestHolder.setFromPage(fromPage);
            container.addView(herInterestHolder.getRootView());
            herInterestHolder.setCallback(this);
            container.addView(createDivider());
        }

        // Ta自我介绍
        if (!isSelf) {
            briefHolder = new SpaceBriefHolder(this);
            briefHolder.setData(userView);
            container.addView(briefHolder.getRootView());
            container.addView(createDivider());
        }

        // 空间约会
        if (isSelf || !StringUtils.isEmpty(userView.getDatingTime())
                && !StringUtils.isEmpty(userView.getDatingType())) {
            dateHolder = new SpaceDateHolder(this);
            dateHolder.setData(userView);
            container.addView(dateHolder.getRootView());
            container.addView(createDivider());
        }

        // 动态
        dynamicHolder = new SpaceDynamicHolder();
        View divider = createDivider();
        dynamicHolder.setContext(this);
        // Shares the fragment's lazily created player, which onStop stops.
        dynamicHolder.setPLayUtils(getPlayUtil());
        dynamicHolder.setDivider(divider);
        dynamicHolder.setUserView(userView);
        container.addView(dynamicHolder.getRootView());
        container.addView(divider);

        // 求礼物愿望
        if ((isSelf || ToolsUtil.isMan()) && userView.getSex() == 1) {
            wishGiftHolder = new SpaceWishGiftHolder(this);
            wishGiftHolder.setData(userView);
            container.addView(wishGiftHolder.getRootView());
            container.addView(createDivider());
        }

        // 自己的空间，我的兴趣
        if (isSelf) {
            interestHolder = new SpaceInterestHolder(this);
            interestHolder.setData(userView);
            container.addView(interestHolder.getRootView());
            container.addView(createDivider());
        }

        // 自己的空间，我的标签
        if (isSelf) {
            myMarkHolder = new SpaceMyMarkHolder(this);
            myMarkHolder.setData(userView);
            container.addView(myMarkHolder.getRootView());
            container.addView(createDivider());
        } else {
            // 认证标签
            herMarkHolder = new SpaceHerMarkHolder(getActivity());
            herMarkHolder.setData(userView);
            herMarkHolder.setOnClickInvites(this);
            container.addView(herMarkHolder.getRootView());
            container.addView(createDivider());
        }

        // 基本信息
        infoHolder = new SpaceInfoHolder(this);
        infoHolder.setBean(invitePerfectInfo);
        infoHolder.setData(userView);
        if (isSelf) {
            infoHolder.setOnChangeInfoClickListener(this);
        }
        infoHolder.setOnChangeInfoClickListener2(this);
        container.addView(infoHolder.getRootView());
        container.addView(createDivider());

        // 对方喜欢
        likeInfoHolder = new SpaceLikeInfoHolder(this, userView);
        likeInfoHolder.setBean(invitePerfectInfo);
        likeInfoHolder.setChangeInfoClickListener(this);
        container.addView(likeInfoHolder.getRootView());
        container.addView(createDivider());

        //编辑问题
        editorQuestionHolder = new SpaceEditorQuestionHolder(this);
        editorQuestionHolder.setData(userView);
        container.addView(editorQuestionHolder.getRootView());
        if (!isSelf) {
            editorQuestionHolder.getRootView().setVisibility(View.GONE);
        }

        // 他关注的人
        if (!isSelf) {
            container.addView(createDivider());
            interestedPersonHolder = new SpaceInterestedPersonHolder(this);
            container.addView(interestedPersonHolder.getRootView());
        }

        //底部工具栏
        if (isSelf || MyApplication.getInstance().getUserView().getSex() == userView.getSex() || getArguments().getBoolean("FLAG_IS_HIDE_BOTTOMBAR", false)) {
            publicDynamicBottomHolder = new PublicDynamicBottomHolder();
            publicDynamicBottomHolder.setContext(this);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.BOTTOM;
            binding.layout.addView(publicDynamicBottomHolder.getRootView(), layoutParams);
        } else {
            // 对方空间，底部栏
            Constants.SOURCE_TO_ATTENT = 2;
            bottomBarHolder = new SpaceBottomBarHolder();
            bottomBarHolder.setContext((BaseActivity) getActivity());
            bottomBarHolder.setType(8);
            bottomBarHolder.dynamicMsg = true;
            bottomBarHolder.setData(userView);
            bottomBarHolder.setmFrom(fromType);
            bottomBarHolder.setSayhiCallback(this);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.BOTTOM;
            binding.layout.addView(bottomBarHolder.getRootView(), layoutParams);
        }

        // 注册两天内，当天引导次数不足3次且未引导过时，记下空间页兴趣引导标记
        if (fromPage == 2 && !isSelf && ToolsUtil.isMan() && !CollectionUtils.isEmpty(userView.getInterests()) && userView.getIsInterestHail() != 1
                && userView.getMsgPrivilege() != 1) {
            String userId = MyApplication.getInstance().getUserView().getUserId();
            // The preference keys combine the viewer's id with TimeUtil.getRoughDate(), so the
            // daily count and the shown flag are kept separately for each viewer and each day.
            String timeString = SharePreferenceUtil.getString("KEY_REGIST_TIME" + userId, "");
            try {
                // Two days in milliseconds is 24*60*60*1000*2 = 172,800,000, which still fits in
                // an int before it is added to the parsed long. For example, a registration time
                // of 1,000,000,000,000 gives a deadline of 1,000,172,800,000.
                long guideDeadline = Long.parseLong(timeString) + (24 * 60 * 60 * 1000) * 2;
                if (guideDeadline > System.currentTimeMillis()
                        && SharePreferenceUtil.getNum(userId + TimeUtil.getRoughDate() + "SP_INTEREST_GUIDE_COUNT", 0) < 3
                        && !SharePreferenceUtil.getBoolean(userId + TimeUtil.getRoughDate() + "SP_INTEREST_GUIDE_SPACE", false)
                        ) {
                    SharePreferenceUtil.saveBoolean(userId + TimeUtil.getRoughDate() + "SP_INTEREST_GUIDE_SPACE", true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // The listener fades the navigation bar in over the first 250dp of scroll, converted to
        // pixels by UIUtils.dip2px, and reports when the followed-people section comes into view.
        binding.scrollView.setScrollViewListener(new ScrollViewListener() {
            float fadeDistance = (float) UIUtils.dip2px(250);
            float scrollAlpha = 0;

            @Override
            public void onScrollChanged(ObservableScrollView scrollView,
                                        int x, int y, int oldx, int oldy) {
                // Any scroll movement hides the bottom bar's guide.
                if (bottomBarHolder != null) {
                    bottomBarHolder.hideGuide();
                }
                if (navibarHolder != null) {
                    // The alpha is y divided by the fade distance, with negative overscroll
                    // clamped to 0. If 250dp is 500px, y = 125 gives an alpha of 0.25. Past the
                    // fade distance the alpha is not updated, so the bar keeps the last value it
                    // was given.
                    if (y <= fadeDistance) {
                        if (y < 0) {
                            scrollAlpha = 0.0f;
                        } else {
                            scrollAlpha = y / fadeDistance;
                        }
                        navibarHolder.setBackgroundAlpha(scrollAlpha);
                    }
                }
                // The analytics call fires when the bottom edge of the viewport passes the
                // section's bottom. For example, with a 1000px view scrolled to 600, the viewport
                // ends at 1600, which logs a section that ends at 1500. The flag resets only once
                // the viewport ends above the section's top, so small scrolls do not log it again.
                if (interestedPersonHolder != null) {
                    if (!interestedPersonVisible
                            && scrollView.getHeight() + y > interestedPersonHolder.getRootView().getBottom()) {
                        interestedPersonVisible = true;
                        UmsAgentManager.IntoInterestModule();
                    } else if (interestedPersonVisible
                            && scrollView.getHeight() + y < interestedPersonHolder.getRootView().getTop()) {
                        interestedPersonVisible = false;
                    }
                }

            }
        });

        // Registered only once the view is built. onDestroyView unregisters it, so event handlers
        // run only while userView and the holders exist.
        EventBus.getDefault().register(this);
        // Photos are requested with the argument id, while the other requests use the id from the
        // loaded profile.
        presenter.getPhotos(userId);
        presenter.getMoodLabel(userView.getUserId());
        presenter.getMoodLabel(userView.getUserId());
        presenter.getEditorQuestion(userView.getUserId());
        presenter.getILikeUserInfo(userView.getUserId());
        // The request matches the holder's creation: onInterestedPersonSuccess uses
        // interestedPersonHolder without a null check, so it must only be asked for on another
        // user's page.
        if (!isSelf) {
            presenter.interestedPerson(userView.getUserId());
        }
        dynamicHolder.loadDynamic(isSelf);
        // The reason is loaded only when the interactive bottom bar exists and isMan() is true.
        if (!isSelf && bottomBarHolder != null && ToolsUtil.isMan()) {
            bottomBarHolder.loadReason(userId);
        }
        return binding.getRoot();
    }


    /**
     * isSelf is decided in load() before the view is built, and every section choice in
     * createLoadedView depends on it.
     */
    boolean isSelf, isSameSex;

    /**
     * Reads the viewed id, the source and the page from the arguments. A null id finishes the host
     * activity without creating the presenter. Otherwise the user-info request carries the screen
     * width, 415dp in pixels, the screen width and height, the own-page flag, the source and the
     * KEY_RECREASON argument.
     */
    @Override
    protected void load() {
        userId = getArguments().getString("KEY_LOOKUSERID");
        fromType = getArguments().getInt("key_from");
        fromPage = getArguments().getInt("FLAG_FOMR_PAGE");
        if (userId == null) {
            getActivity().finish();
        } else {
            // The own-page check compares the argument with the id held in UserPreference.
            // sendGiftToGirl(false) runs only for another user's page.
            if (userId.equals(UserPreference.getUserId())) {
                isSelf = true;
            } else {
                StategyUtils.sendGiftToGirl(false);
            }
            presenter = new SpacePresenter(this);
            presenter.getUserInfo(UIUtils.getScreenWidth(), UIUtils.dip2px(415), UIUtils.getScreenWidth(), UIUtils.getScreenHeight(), userId, isSelf, fromType, getArguments().getString("KEY_RECREASON"));
            presenter.getRelationShipStatus(userId);
        }
    }

    /**
     * Unregisters the fragment from EventBus to match the registration in createLoadedView. It
     * also closes the bottom bar's tip popups and lets the bar drop its own EventBus registration,
     * but only when that bar was created.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        if (bottomBarHolder != null) {
            bottomBarHolder.closeTips();
            bottomBarHolder.closeTipsRight();
            bottomBarHolder.unregistEventBus();
        }
    }


    public void visiablePublishDynamicBottom() {
        showPublishDialog();
    }

    /**
     * Each call returns a new 10dp-high, full-width blank view, because one view cannot be added
     * to a parent twice.
     */
    private static View createDivider() {
        View view = new View(UIUtils.getContext());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, UIUtils.dip2px(10));
        view.setLayoutParams(lp);
        return view;
    }

    /**
     * Refreshes the bottom bar's letter state and then opens a chat with the viewed user, using
     * the argument id together with the profile's icon and nickname.
     */
    @Subscribe
    public void onSayHelloEvent(SayHelloEvent event) {
        if (bottomBarHolder != null) {
            bottomBarHolder.refreshLetter(1);
        }
        IntentUtils.toChat(getActivity(), userId, userView.getUserIcon(), userView.getNickName(), "");
    }

    /**
     * Finishes the loading state with the received profile and then notifies the optional listener
     * set through setGetUserInfoSuccess.
     */
    @Override
    public void refreshUserInfo(UserView userView) {
        onLoadFinish(userView);
        if (userInfoSuccessListener != null) {
            userInfoSuccessListener.getUserInfoSuccess(userView);
        }
    }

    /**
     * Passing null to onLoadFinish ends loading without a profile.
     */
    @Override
    public void onGetUserInfoServerError() {
        LogUtil.e(TAG, "onGetUserInfoServerError");
        onLoadFinish(null);
    }

    /**
     * The reason value comes from the report popup, which calls back into this listener.
     */
    @Override
    public void onReport(int reason) {
        presenter.report(reason, userView.getUserId(), userView.getNickName());
    }

    @Override
    public void onUpdateUserSignFail() {
    }

    @Override
    public void onUpdateUserSignSuccess() {
    }

    @Override
    public void onSayHiFail() {
    }

    @Override
    public void onSayHiSuccess() {
    }

    @Override
    public void onSendMsgSuccess() {
    }

    @Override
    public void onSendMsgFail() {
    }

    @Override
    public void onScoreFail() {
    }

    @Override
    public void onScoreSuccess() {
    }

    @Override
    public void onCollectSuccess() {
    }

    @Override
    public void onCollectFail() {
    }

    @Override
    public void smoothSrollBy(int y) {
    }

    @Override
    public void smoothSrollTo(int y) {
    }

    @Override
    public void refreshOnGetCommonQAList(List<CommonQAView> list) {
    }

    @Override
    public void refreshMeCollect(List<CollectView> collectViewList) {

    }

    @Override
    public void onUploadUserIconSuccess() {
    }

    @Override
    public void onUploadUserIconFail() {
    }

    /**
     * Closes the progress dialog and refreshes the relationship status, then shows the server's
     * error message or, when there is none, a fixed failure text.
     */
    @Override
    public void onReportFail(CommonResponse response) {
        DialogUtils.closeProgressFragment();
        presenter.getRelationShipStatus(userId);
        if (response != null && !StringUtils.isEmpty(response.getErrorMsg())) {
            UIUtils.showToastSafe(response.getErrorMsg());
        } else {
            UIUtils.showToastSafe("举报失败");
        }
    }

    @Override
    public void onReportSuccess() {
        DialogUtils.closeProgressFragment();
        UIUtils.showToastSafe("举报成功");
        presenter.getRelationShipStatus(userId);
    }

    /**
     * The message is chosen from the status held before the request. An isBlackList of 1 means
     * pullBlack sent an unblock, so the unblock wording is used. The status is refreshed only
     * afterwards.
     */
    @Override
    public void onPullblackFail() {
        DialogUtils.closeProgressFragment();
        if (getRelationShipAJP().getIsBlackList() == 1) {
            UIUtils.showToastSafe("取消屏蔽失败");
        } else {
            UIUtils.showToastSafe("屏蔽失败");
        }
        presenter.getRelationShipStatus(userId);
    }

    /**
     * Uses the same status-before-refresh rule as onPullblackFail, but with success wording.
     */
    @Override
    public void onPullblackSuccess() {
        DialogUtils.closeProgressFragment();
        if (getRelationShipAJP().getIsBlackList() == 1) {
            UIUtils.showToastSafe("取消屏蔽成功");
        } else {
            UIUtils.showToastSafe("屏蔽成功");
        }
        presenter.getRelationShipStatus(userId);
    }

    /**
     * 取消关注
     */
    @Override
    public void cancelAttend() {
        DialogUtils.showTwoBtnDialogFragment(null, " 确定要取消对Ta的" + ToolsUtil.followText() + "？", new MyDialogListener() {
            @Override
            public void onConfirm(DialogFragment dialog) {
                NetworkDataApi.unfollow(userView.getUserId(), new CancelFollowCallback());
            }

            @Override
            public void onCancel() {

            }
        }, getFragmentManager());
    }

    @Override
    public void pullBlack() {
        DialogUtils.showDialogFragment("确定要屏蔽当前用户吗？", new MyDialogListener() {
            @Override
            public void onConfirm(DialogFragment dialog) {
                dialog.dismiss();
                if (getRelationShipAJP() != null) {
                    if (getRelationShipAJP().getIsBlackList() == 1) {
                        presenter.pullBlack2(userId, 0);
                    } else {
                        presenter.pullBlack2(userId, 1);
                    }
                }
            }

            @Override
            public void onCancel() {

            }
        }, getFragmentManager());
    }

    @Override
    public void clickReport() {
        if (reportPopup == null) {
            reportPopup = DialogUtils.getPopubReport(this);
            reportPopup.showAtLocation(binding.layout, Gravity.CENTER, 0, 0);
        } else {
            if (!reportPopup.isShowing()) {
                reportPopup.showAtLocation(binding.layout, Gravity.CENTER, 0, 0);
            }
        }
    }

    @Override
    public void refreshUserReceiveGiftView(
            List<UserReceiveGiftView> userReceiveGiftViewList, int sumPrice) {
    }

    @Override
    public void onGetUserReceiveGiftViewFail() {

    }

    @Override
    public void refreshGetMedalList(GetMedalListResponse getMedalListResponse) {

    }

    @Override
    public void onGetCollectNum(int collectNum) {

    }
    /**
     * An incomplete own profile or own album makes the matching fairness prompt eligible. Each
     * guideShown flag lets its prompt appear at most once per fragment instance.
     */
    boolean myInfoIncomplete = true, myPhotosIncomplete = true;
    boolean lookInfoGuideShown = false, photosGuideShown = false;

    /**
     * A photos state of 0 marks the viewer's own album as incomplete. The photos go to whichever
     * of the album section (own page) or the header (another user's page) exists.
     */
    @Override
    public void onGetPhotosSuccess(GetUserPhotosResponse response) {
        myPhotosIncomplete = response.getMyPhotosState() == 0;
        if (albumHolder != null) {
            albumHolder.setData(response.getPhotos());
        }
        if (otherHeaderHolder != null) {
            otherHeaderHolder.setAlums(response.getPhotos());
        }
    }

    /**
     * Only the own-page album is cleared with an empty list; the other user's header is left as it
     * was.
     */
    @Override
    public void onGetPhotosFailure() {
        if (albumHolder != null) {
            albumHolder.setData(new ArrayList<>());
        }
    }

    @Override
    public void onGetMoodLabelSuccess(GetMoodLabelResponse response) {
    }

    @Override
    public void onGetMoodLabelFailure() {
    }

    /**
     * A non-null answer fills the section and, on another user's page, reveals it. A null answer
     * is handled like a failure, which clears the section.
     */
    @Override
    public void onGetEditorQuestionSuccess(TalkUserAnswer uAnswer, int count) {
        if (uAnswer != null) {
            editorQuestionHolder.setEditorQuestion(uAnswer, count);
            if (!isSelf) {
                editorQuestionHolder.getRootView().setVisibility(View.VISIBLE);
            }
        } else {
            onGetEditorQuestionFailure();
        }
    }

    @Override
    public void onGetEditorQuestionFailure() {
        editorQuestionHolder.setEditorQuestion(null, 0);
    }

    @Override
    public void onGetRelationShipStatusSuccess(
            RelationShipStatusResponse relationShipStatusResponse) {
        LogUtil.e("onGetRelationShipStatusSuccess:" + relationShipStatusResponse.toString());
        // Every later block toggle and block toast reads this latest status.
        relationShipStatus = relationShipStatusResponse;
    }

    /**
     * 我喜欢的人的信息
     *
     * @param response
     */
    @Override
    public void onGetILikeUserInfoSuccess(GetILikeUserInfoResponse response) {
        if (response != null && likeInfoHolder != null) {
            likeUserInfo = response.getLikeUserInfo();
            likeInfoHolder.setData(likeUserInfo);
        }
    }

    /**
     * 取消关注backCall
     */
    final class CancelFollowCallback extends DefaultCallBack {
        private boolean cancelText = true; //true取消,false不取消

        @Override
        public boolean onSuccess(String url, Object result) {
            DialogUtils.closeProgressFragment();
            // Success requires a BaseResponse whose isSuccessful() is true; any other result,
            // including null, shows the failure toast.
            if (result != null && result instanceof BaseResponse
                    && ((BaseResponse) result).isSuccessful()) {
                UIUtils.showToast("取消" + ToolsUtil.followText() + "成功");

                // Removing the id from the cached following list makes getIsFollowFromUserData
                // return 0 for this user from now on.
                UserDatas userDatas = LogInPresenter.getUserDatas();
                if (userDatas != null && CollectionUtils.hasData(userDatas.getFollowingIds())) {
                    userDatas.getFollowingIds().remove(userView.getUserId());
                }
                // Other subscribers learn about the unfollow through this event, and the bottom
                // bar, when present, is rebound to the same profile.
                EventBus.getDefault().post(new FollowEvent(cancelText, userView.getUserId()));
                if (bottomBarHolder != null) {
                    bottomBarHolder.setData(userView);
                }
            } else {
                UIUtils.showToast(cancelText ? "取消" + ToolsUtil.followText() + "失败" : ToolsUtil.followText() + "失败");
            }

            // Both callbacks return true after showing their own toast.
            return true;
        }

        @Override
        public boolean onFailure(String url, HttpException e) {
            DialogUtils.closeProgressFragment();
            UIUtils.showToast(cancelText ? "取消" + ToolsUtil.followText() + "失败" : ToolsUtil.followText() + "失败");
            return true;
        }
    }

    @Override
    public void onGetILikeUserInfoFailure() {

    }

    /**
     * A null or empty list removes the section from the container and clears the holder reference,
     * which also stops the scroll listener from tracking it.
     */
    @Override
    public void onInterestedPersonSuccess(InterestedPersonResponse response) {
        if (response != null && !CollectionUtils.isEmpty(response.getList())) {
            interestedPersonHolder.setData(response);
        } else {
            binding.container.removeView(interestedPersonHolder.getRootView());
            interestedPersonHolder = null;
        }
    }

    /**
     * On failure the section's view is removed, but the holder reference is kept.
     */
    @Override
    public void onInterestedPersonFailure() {
        binding.container.removeView(interestedPersonHolder.getRootView());
    }

    public RelationShipStatusResponse getRelationShipAJP() {
        return relationShipStatus;
    }

    /**
     * Returns 1 when the cached following ids contain the viewed user and 0 otherwise, including
     * when no user data has been cached.
     */
    public int getIsFollowFromUserData() {
        UserDatas userDatas = LogInPresenter.getUserDatas();
        int isFollow = 0;
        if (userDatas != null) {
            if (userDatas.getFollowingIds() != null
                    && userDatas.getFollowingIds().contains(userView.getUserId())) {
                isFollow = 1;
            }
        }
        return isFollow;
    }

    @Override
    public void onClickSchoolChange() {

    }

    /**
     * Opens the income picker with the current income id. onActivityResult handles request 4404
     * only when the result code is 4405.
     */
    @Override
    public void onClickIncomeChange() {
        Intent intent = new Intent(getActivity(), IncomeSelectActivity.class);
        intent.putExtra("KEY_INCOME_ID", userView.getIncomeId());
        startActivityForResult(intent, 4404);
    }

    /**
     * The current province and city ids are sent only when a native place is known. The answer
     * comes back as request 4393 with result 4401.
     */
    @Override
    public void onClickHometownChange() {
        Intent intent = new Intent(getActivity(), NativePlaceSelectActivity.class);
        if (userView.getNativePlace() != null) {
            intent.putExtra("KEY_PROVINCE_ID", userView.getNativePlace().getProvinceId());
            intent.putExtra("KEY_CITY_ID", userView.getNativePlace().getCityId());
        }
        startActivityForResult(intent, 4393);
    }

    /**
     * Opens the purpose picker with the current purpose id. The answer is handled under request
     * 4406 with result 4407.
     */
    @Override
    public void onClickWantChange() {
        Intent intent = new Intent(getActivity(), PurposeSelectActivity.class);
        intent.putExtra("KEY_PURPOSE_ID", userView.getPurposeId());
        startActivityForResult(intent, 4406);
    }

    /**
     * Opens the occupation picker with the current occupation id. The answer is handled under
     * request 4402 with result 4403.
     */
    @Override
    public void onClickWorkChange() {
        Intent intent = new Intent(getActivity(), OccupationSelectActivity.class);
        intent.putExtra("KEY_OCCUPATION_ID", userView.getOccupationId());
        startActivityForResult(intent, 4402);
    }

    /**
     * Height and weight share request 4421. KEY_SELECT_NAME tells the picker which value to edit,
     * and the result echoes it back so onActivityResult knows which field to update.
     */
    @Override
    public void onClickHeightChange() {
        Intent intent = new Intent(getActivity(), HeightOrWeightSelectActivity.class);
        intent.putExtra("KEY_SELECT_NAME", "KEY_SELECT_HEIGHT");
        intent.putExtra("KEY_SELECT_VALUE", userView.getHeight());
        startActivityForResult(intent, 4421);
    }

    @Override
    public void onClickWeightChange() {
        Intent intent = new Intent(getActivity(), HeightOrWeightSelectActivity.class);
        intent.putExtra("KEY_SELECT_NAME", "KEY_SELECT_WEIGHT");
        intent.putExtra("KEY_SELECT_VALUE", userView.getWeight());
        startActivityForResult(intent, 4421);
    }

    /**
     * On the viewer's own page this opens the full-info editor. On another user's page an invite
     * is sent and recorded only when the like info has loaded and the user's figure is empty;
     * otherwise the tap does nothing.
     */
    @Override
    public void onClickFigureChange() {
        if (isSelf) {
            IntentUtils.startSpaceFullInfo(this, "FIGURE", "", false);
        } else if (likeUserInfo != null && StringUtils.isEmpty(userView.getFigure())) {
            presenter.sendInviteLetter(userView.getUserId(), 2206073);
            insertOrUpdateDao(2206073, true);
        }
    }

    /**
     * On another user's page, non-empty characters are shown in a dialog unless the fairness
     * prompt takes this tap instead; empty characters send an invite and record it locally.
     */
    @Override
    public void onClickCharacterChange() {
        if (isSelf) {
            IntentUtils.startSpaceFullInfo(this, "CHARACTER", "", false);
        } else if (!StringUtils.isEmpty(SpaceFragment.this.joinList(userView.getCharacters()))) {
            if (!showLookInfoGuide()) {
                new InfoDialog("性格", SpaceFragment.this.joinList(userView.getCharacters())).show(SpaceFragment.this.getFragmentManager(), "");
                UmsAgentManager.clickPrivateData(userView.getUserId());
            }
        } else {
            presenter.sendInviteLetter(userView.getUserId(), 2206067);
            insertOrUpdateDao(2206067, true);
        }
    }

    /**
     * On the viewer's own page the edit screen receives 8209, which onActivityResult also tests as
     * a result code under request 4422. On another user's page the same view-or-invite pattern as
     * the other fields applies.
     */
    @Override
    public void onClickSexChange() {
        if (isSelf) {
            IntentUtils.toEditAndLabel(this, userView.getSexView(), 8209);
        } else if (!StringUtils.isEmpty(userView.getSexView())) {
            if (!showLookInfoGuide()) {
                new InfoDialog("对性的看法", userView.getSexView()).show(this.getFragmentManager(), "");
                UmsAgentManager.clickPrivateData(userView.getUserId());
            }
        } else {
            presenter.sendInviteLetter(userView.getUserId(), 2206052);
            insertOrUpdateDao(2206052, true);
        }
    }

    /**
     * Follows the same pattern as the sex field, using the satisfied text, code 8210 for the
     * viewer's own page and a separate invite code for another user's page.
     */
    @Override
    public void onClickPartsChange() {
        if (isSelf) {
            IntentUtils.toEditAndLabel(this, userView.getSatisfied(), 8210);
        } else if (!StringUtils.isEmpty(userView.getSatisfied())) {
            if (!showLookInfoGuide()) {
                new InfoDialog("最满意的部位", userView.getSatisfied()).show(this.getFragmentManager(), "");
                UmsAgentManager.clickPrivateData(userView.getUserId());
            }
        } else {
            presenter.sendInviteLetter(userView.getUserId(), 2206053);
            insertOrUpdateDao(2206053, true);
        }
    }

    /**
     * Follows the same rule as the figure field: an invite is sent only when the like info has
     * loaded and the dressing style is empty.
     */
    @Override
    public void onClickWearChange() {
        if (isSelf) {
            IntentUtils.startSpaceFullInfo(this, "DRESSING_STYLE", "", false);
        } else if (likeUserInfo != null && StringUtils.isEmpty(userView.getDressingStyle())) {
            presenter.sendInviteLetter(userView.getUserId(), 2206068);
            insertOrUpdateDao(2206068, true);
        }
    }

    /**
     * Unlike the other fields, an empty requirement sends an invitePerfectInfo request of type 4
     * and records state 4, instead of sending an invite letter.
     */
    @Override
    public void onClickRequireChange() {
        if (isSelf) {
            IntentUtils.toEditAndLabel(this, userView.getWant(), 8211);
        } else if (!StringUtils.isEmpty(userView.getWant())) {
            if (!showLookInfoGuide()) {
                new InfoDialog("对另一半的要求", userView.getWant()).show(this.getFragmentManager(), "");
                UmsAgentManager.clickPrivateData(userView.getUserId());
            }
        } else {
            presenter.invitePerfectInfo(userView.getUserId(), 4);
            insertOrUpdateDao(4, true);
        }

    }

    /**
     * On the viewer's own page the editor receives the first liked figure, or "" when none has
     * loaded. On another user's page an invite is sent only once the like info has loaded with an
     * empty figure list.
     */
    @Override
    public void onClickLikeFigureChange() {
        if (isSelf) {
            IntentUtils.startSpaceFullInfo(this, "FIGURE",
                    likeUserInfo != null && likeUserInfo.getFigures() != null && likeUserInfo.getFigures().size() > 0
                            ? likeUserInfo.getFigures().get(0) : "", true);
        } else if (likeUserInfo != null && CollectionUtils.isEmpty(likeUserInfo.getFigures())) {
            presenter.sendInviteLetter(userView.getUserId(), 2206074);
            insertOrUpdateDao(2206074, true);
        }
    }

    /**
     * On the viewer's own page the liked characters are joined with "&" for the editor; for
     * example ["a","b","c"] becomes "a&b&c", and the label stays "" when nothing has loaded. On
     * another user's page the handler does nothing until the like info arrives.
     */
    @Override
    public void onClickLikeCharacterChange() {
        if (isSelf) {
            String lableStr = "";
            if (likeUserInfo != null) {
                List<String> choiceList = null;
                if ("CHARACTER".equals("CHARACTER")) {
                    choiceList = likeUserInfo.getCharacters();
                }
                if (choiceList != null) {
                    int size = choiceList.size();
                    StringBuffer sb = new StringBuffer();
                    for (int i = 0; i < size; i++) {
                        sb.append(choiceList.get(i));
                        if (i < size - 1) {
                            sb.append("&");
                        }
                    }
                    lableStr = sb.toString();
                }
            }
            IntentUtils.startSpaceFullInfo(this, "CHARACTER", lableStr, true);
        } else if (likeUserInfo != null) {
            if (!StringUtils.isEmpty(SpaceFragment.this.joinList(likeUserInfo.getCharacters()))) {
                if (!showLookInfoGuide()) {
                    new InfoDialog("我喜欢的性格", SpaceFragment.this.joinList(likeUserInfo.getCharacters())).show(SpaceFragment.this.getFragmentManager(), "");
                    UmsAgentManager.clickPrivateData(userView.getUserId());
                }
            } else {
                presenter.sendInviteLetter(userView.getUserId(), 2206069);
                insertOrUpdateDao(2206069, true);
            }
        }
    }

    /**
     * On the viewer's own page the editor receives the liked sex views joined by joinList, or ""
     * before the like info loads. On another user's page the view-or-invite choice waits for the
     * like info.
     */
    @Override
    public void onClickLikeSexChange() {
        if (isSelf) {
            IntentUtils.toEditAndLabel(this, likeUserInfo != null ? joinList(likeUserInfo.getSexViews()) : "", 8216);
        } else if (likeUserInfo != null) {
            if (!StringUtils.isEmpty(SpaceFragment.this.joinList(likeUserInfo.getSexViews()))) {
                if (!showLookInfoGuide()) {
                    new InfoDialog("我喜欢的对性的看法", joinList(likeUserInfo.getSexViews())).show(SpaceFragment.this.getFragmentManager(), "");
                    UmsAgentManager.clickPrivateData(userView.getUserId());
                }
            } else {
                presenter.sendInviteLetter(userView.getUserId(), 2206072);
                insertOrUpdateDao(2206072, true);
            }
        }
    }

    /**
     * Follows the same rule as the liked-figure handler, applied to dressing styles.
     */
    @Override
    public void onClickLikeWearChange() {
        if (isSelf) {
            IntentUtils.startSpaceFullInfo(this, "DRESSING_STYLE",
                    likeUserInfo != null && likeUserInfo.getDressingStyles() != null && likeUserInfo.getDressingStyles().size() > 0
                            ? likeUserInfo.getDressingStyles().get(0) : "", true);
        } else if (likeUserInfo != null && CollectionUtils.isEmpty(likeUserInfo.getDressingStyles())) {
            presenter.sendInviteLetter(userView.getUserId(), 2206070);
            insertOrUpdateDao(2206070, true);
        }
    }

    /**
     * Follows the same pattern as the liked sex views, applied to satisfied parts, with 8217
     * passed on the viewer's own page.
     */
    @Override
    public void onClickLikePartsChange() {
        if (isSelf) {
            IntentUtils.toEditAndLabel(this, likeUserInfo != null ? joinList(likeUserInfo.getSatisfieds()) : "", 8217);
        } else if (likeUserInfo != null) {
            if (!StringUtils.isEmpty(SpaceFragment.this.joinList(likeUserInfo.getSatisfieds()))) {
                if (!showLookInfoGuide()) {
                    new InfoDialog("我喜欢的最满意的部位", SpaceFragment.this.joinList(likeUserInfo.getSatisfieds())).show(SpaceFragment.this.getFragmentManager(), "");
                    UmsAgentManager.clickPrivateData(userView.getUserId());
                }
            } else {
                presenter.sendInviteLetter(userView.getUserId(), 2206071);
                insertOrUpdateDao(2206071, true);
            }
        }
    }

    /**
     * Returns "" for a null or empty list and otherwise joins the items with a full-width comma,
     * so ["x","y"] becomes "x，y". Callers use the empty result to choose between showing a value
     * and sending an invite.
     */
    private static String joinList(List<String> list) {
        if (CollectionUtils.isEmpty(list)) {
            return "";
        }

        StringBuffer sb = new StringBuffer();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            sb.append(list.get(i));
            if (i < size - 1) {
                sb.append("，");
            }
        }

        return sb.toString();
    }

    /**
     * Returns true and shows the prompt only when the viewer's sex value is 1, the viewer's own
     * profile is incomplete and the prompt has not been shown yet. Callers then skip their info
     * dialog. The flag makes later calls return false, so the next tap shows the information even
     * if the profile is still incomplete.
     */
    public boolean showLookInfoGuide() {
        if (MyApplication.getInstance().getUserView().getSex() == 1 && myInfoIncomplete && !lookInfoGuideShown) {
            lookInfoGuideShown = true;
            DialogUtils.showDialogFragment("基于公平性原则，您需要先完善自己的资料，才能查看对方的哦",
                    new MyDialogListener() {

                        @Override
                        public void onConfirm(final DialogFragment dialog) {
                            // Confirming opens the viewer's own profile editor from this fragment.
                            IntentUtils.toEditInfo(SpaceFragment.this);
                        }

                        @Override
                        public void onCancel() {
                        }

                    }, getFragmentManager());
            return true;
        }
        return false;
    }

    /**
     * Follows the same once-only pattern for the album. Confirming starts the upload flow with
     * request 4418, and onActivityResult answers result 4417 by reloading the photos.
     */
    public boolean showLookOthersPhotosGuide() {
        if (MyApplication.getInstance().getUserView().getSex() == 1 && myPhotosIncomplete && !photosGuideShown) {
            photosGuideShown = true;
            DialogUtils.showDialogFragment("对方也想看到你更多的样子哦，先上传相册，再看看对方相册吧~",
                    new MyDialogListener() {

                        @Override
                        public void onConfirm(final DialogFragment dialog) {
                            new ReleaseActivity.Request(
                                    new VideoSessionClientFactoryImpl(), null).setFrom("KEY_UPLOAD_PHOTO")
                                    .startForResult(getActivity(), 4418);
                        }

                        @Override
                        public void onCancel() {
                        }

                    }, getFragmentManager());
            return true;
        }
        return false;
    }

    /**
     * Sends invite type 5, marks the viewed user as video-invited in preferences and rebinds the
     * mark section so it can reflect the stored flag. This runs only on another user's page, where
     * herMarkHolder exists.
     */
    @Override
    public void onclickInviteVideoCertificate() {
        presenter.invitePerfectInfo(userView.getUserId(), 5);
        SharePreferenceUtil.setVideoInvited(userView.getUserId());
        ToolsUtil.showCenterTost("邀请已发出");
        herMarkHolder.setData(userView);
    }

    /**
     * Follows the same steps with invite type 6 and the WeChat-invited preference.
     */
    @Override
    public void onclickInviteWchatCertificate() {
        presenter.invitePerfectInfo(userView.getUserId(), 6);
        SharePreferenceUtil.setWeChatInvited(userView.getUserId());
        ToolsUtil.showCenterTost("邀请已发出");
        herMarkHolder.setData(userView);
    }

    /**
     * 更新邀请数据
     *
     * @param state
     */
    public void insertOrUpdateDao(int state, boolean showToast) {
        long result;
        InvitePerfectInfoBean bean = InvitePerfectInfoDao.getInviteBean(state);
        if (invitePerfectInfo == null) {
            result = InvitePerfectInfoDao.insertInvitePerfectInfo(userView.getUserId(),
                    bean);
        } else {
            result = InvitePerfectInfoDao.updataType(userView.getUserId(), bean);
        }
        if (result > -1) {
            invitePerfectInfo = InvitePerfectInfoDao.findInvitePerfectInfo(userView.getUserId());
            if (showToast) {
                // If the styled toast throws, the plain long toast still tells the user that the
                // invite was sent.
                try {
                    Toast toast = Toast.makeText(getActivity(), "邀请已发出", android.widget.Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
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
    }

    /**
     * Every branch runs inside one try, so an exception in any case, or in the super call, is only
     * printed. super.onActivityResult runs after the fragment has handled the code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            switch (requestCode) {
                // A combined result can carry many edited fields. Each field is applied only when
                // it is present and valid: non-empty strings, and ids above 0, where a missing id
                // defaults to -1 and is rejected.
                case 4241:
                    if (resultCode == 4419
                            && data != null && infoHolder != null) {
                        String province = data.getStringExtra("KEY_PROVINCE");
                        String city = data.getStringExtra("KEY_CITY");
                        int provinceId = data.getIntExtra("KEY_PROVINCE_ID", -1);
                        int cityId = data.getIntExtra("KEY_CITY_ID", -1);
                        // For example, province "A" with id 3 and city "B" with id 5 set the home
                        // town text to "A B" and store a new AreaView on the profile.
                        if (!StringUtils.isEmpty(province)
                                && !StringUtils.isEmpty(city) && provinceId > 0
                                && cityId > 0) {
                            infoHolder.setHomeTownName(province + " " + city);
                            AreaView area = new AreaView();
                            area.setProvinceId(provinceId);
                            area.setProvinceName(province);
                            area.setCityId(cityId);
                            area.setCityName(city);
                            userView.setNativePlace(area);
                        }
                        int occupationId = data.getIntExtra("KEY_OCCUPATION_ID", -1);
                        String occuption = data.getStringExtra("KEY_OCCUPATION");
                        if (!StringUtils.isEmpty(occuption) && occupationId > 0) {
                            userView.setOccupationId(occupationId);
                            userView.setOccupation(occuption);
                            infoHolder.setWorkName(occuption);
                        }
                        int incomeId = data.getIntExtra("KEY_INCOME_ID", -1);
                        String income = data.getStringExtra("KEY_INCOME");
                        if (!StringUtils.isEmpty(income) && incomeId > 0) {
                            userView.setIncomeId(incomeId);
                            userView.setIncome(income);
                            infoHolder.setIncomeName(income);
                        }
                        int purposeId = data.getIntExtra("KEY_PURPOSE_ID", -1);
                        String purpose = data.getStringExtra("KEY_PURPOSE");
                        if (!StringUtils.isEmpty(purpose) && purposeId > 0) {
                            userView.setPurposeId(purposeId);
                            userView.setPurpose(purpose);
                            infoHolder.setWantName(purpose);
                        }
                        String nickname = data.getStringExtra("KEY_USERNICKNAME");
                        if (!StringUtils.isEmpty(nickname)) {
                            userView.setNickName(nickname);
                            if (navibarHolder != null) {
                                navibarHolder.setNickNameText(nickname);
                            }
                        }
                        String age = data.getStringExtra("KEY_AGE");
                        String constellation = data.getStringExtra("KEY_CONSTELLATION");
                        if (!StringUtils.isEmpty(age) && !StringUtils.isEmpty(constellation)) {
                            userView.setAge(age);
                            userView.setConstellation(constellation);
                            // The cover section exists only on the viewer's own page.
                            coverHolder.setBirthdayText(age, constellation);
                        }
                        String sign = data.getStringExtra("KEY_SIGN");
                        if (!StringUtils.isEmpty(sign)) {
                            userView.setSign(sign);
                            coverHolder.setSignText(sign);
                        }
                        int height = data.getIntExtra("KEY_SELECT_HEIGHT", 0);
                        if (height > 0) {
                            infoHolder.setHeightName(height);
                            userView.setHeight(height);
                        }
                        int weight = data.getIntExtra("KEY_SELECT_WEIGHT", 0);
                        if (weight > 0) {
                            infoHolder.setWeightName(weight);
                            userView.setWeight(weight);
                        }

                        String spaceSex = data.getStringExtra("KEY_SPACE_SEX");
                        if (!StringUtils.isEmpty(spaceSex)) {
                            infoHolder.setSexName(spaceSex);
                            userView.setSexView(spaceSex);
                        }
                        String spaceParts = data.getStringExtra("KEY_SPACE_PARTS");
                        if (!StringUtils.isEmpty(spaceParts)) {
                            infoHolder.setPartsName(spaceParts);
                            userView.setSatisfied(spaceParts);
                        }
                        String spaceRequire = data.getStringExtra("KEY_SPACE_REQUIRE");
                        if (!StringUtils.isEmpty(spaceRequire)) {
                            infoHolder.setRequireName(spaceRequire);
                            userView.setWant(spaceRequire);
                        }
                        // The characters, figure and dressing style are always copied from the
                        // application-wide user view, whichever extras came back.
                        userView.setCharacters(MyApplication.getInstance().getUserView()
                                .getCharacters());
                        userView.setFigure(MyApplication.getInstance().getUserView().getFigure());
                        userView.setDressingStyle(MyApplication.getInstance().getUserView()
                                .getDressingStyle());
                    }
                    break;
                case 4389:
                    // The page's profile is replaced by the application-wide object, so later
                    // edits in this fragment write to that shared object.
                    userView = MyApplication.getInstance().getUserView();
                    if (myMarkHolder != null) {
                        myMarkHolder.setData(userView);
                    }
                    break;
                case 4393:
                    // Unlike the combined result, missing province or city ids default to 1 here
                    // and are accepted.
                    if (resultCode == 4401 && data != null) {
                        infoHolder.setHomeTownName(data.getStringExtra("KEY_NATIVE_PLACE"));
                        AreaView area = new AreaView();
                        area.setProvinceId(data.getIntExtra("KEY_PROVINCE_ID", 1));
                        area.setProvinceName(data.getStringExtra("KEY_PROVINCE"));
                        area.setCityId(data.getIntExtra("KEY_CITY_ID", 1));
                        area.setCityName(data.getStringExtra("KEY_CITY"));
                        userView.setNativePlace(area);
                    }
                    break;
                case 4402:
                    if (resultCode == 4403 && data != null) {
                        infoHolder.setWorkName(data.getStringExtra("KEY_OCCUPATION"));
                        userView.setOccupationId(data.getIntExtra("KEY_OCCUPATION_ID", 1));
                        userView.setOccupation(data.getStringExtra("KEY_OCCUPATION"));
                    }
                    break;
                case 4404:
                    if (resultCode == 4405 && data != null) {
                        infoHolder.setIncomeName(data.getStringExtra("KEY_INCOME"));
                        userView.setIncomeId(data.getIntExtra("KEY_INCOME_ID", 1));
                        userView.setIncome(data.getStringExtra("KEY_INCOME"));
                    }
                    break;
                case 4406:
                    if (resultCode == 4407 && data != null) {
                        infoHolder.setWantName(data.getStringExtra("KEY_PURPOSE"));
                        userView.setPurpose(data.getStringExtra("KEY_PURPOSE"));
                        userView.setPurposeId(data.getIntExtra("KEY_PURPOSE_ID", 1));
                    }
                    break;
                case 4409:
                    if (resultCode == 4408) {
                        presenter.getMoodLabel(userView.getUserId());
                    }
                    break;
                case 4418:
                    if (resultCode == 4417) {
                        presenter.getPhotos(userView.getUserId());
                    }
                    break;
                case 4421:
                    if (resultCode == 4420
                            && data != null) {
                        // The picker echoes KEY_SELECT_NAME back. Any other name leaves both
                        // height and weight unchanged, and a missing value becomes 0.
                        String whichOne = data.getStringExtra("KEY_SELECT_NAME");
                        if ("KEY_SELECT_HEIGHT".equals(whichOne)) {
                            infoHolder.setHeightName(data.getIntExtra("KEY_SELECT_VALUE", 0));
                            userView.setHeight(data.getIntExtra("KEY_SELECT_VALUE", 0));
                        } else if ("KEY_SELECT_WEIGHT".equals(whichOne)) {
                            infoHolder.setWeightName(data.getIntExtra("KEY_SELECT_VALUE", 0));
                            userView.setWeight(data.getIntExtra("KEY_SELECT_VALUE", 0));
                        }
                    }
                    break;
                case 4422:
                    // The edited text is routed by result code: 8209 sex view, 8210 satisfied
                    // parts, 8211 requirement, and 8213 a new date.
                    if (data != null) {
                        String editedText = data.getStringExtra("KEY_EDITE_TEXT");
                        if (resultCode == 8209) {
                            infoHolder.setSexName(editedText);
                            userView.setSexView(editedText);
                        } else if (resultCode == 8210) {
                            infoHolder.setPartsName(editedText);
                            userView.setSatisfied(editedText);
                        } else if (resultCode == 8211) {
                            infoHolder.setRequireName(editedText);
                            userView.setWant(editedText);
                        } else if (resultCode == 8213 && userView != null && !StringUtils.isEmpty(editedText)) {
                            // 添加约会，格式为 类型#时间
                            userView.setDatingType(editedText.substring(0, editedText.indexOf("#")));
                            userView.setDatingTime(editedText.substring(editedText.indexOf("#") + 1));
                            dateHolder.setData(userView);
                        }
                    }
                    // This check runs even when data is null and reloads the like info.
                    if (resultCode == 4465) {
                        presenter.getILikeUserInfo(userView.getUserId());
                    }
                    break;
                case 4423:
                    // An answer with a non-zero count is applied directly; a null answer, a zero
                    // count or missing data triggers a fresh fetch instead.
                    if (resultCode == 4424) {
                        if (data != null) {
                            TalkUserAnswer uAnswer = data
                                    .getParcelableExtra("KEY_EDITE_TEXT");
                            int count = data.getIntExtra("KEY_COUNT", 0);
                            if (uAnswer != null && count != 0) {
                                editorQuestionHolder.setEditorQuestion(uAnswer, count);
                            } else {
                                presenter.getEditorQuestion(userView.getUserId());
                            }
                        } else {
                            presenter.getEditorQuestion(userView.getUserId());
                        }

                    }
                    break;

                // 添加愿望
                case 4450:
                    if (resultCode == 4451) {
                        userView = MyApplication.getInstance().getUserView();
                        if (wishGiftHolder != null) {
                            wishGiftHolder.setData(userView);
                        }
                    }
                    break;

                // 获得私信权限
                case 4452:
                    // Grants message privilege locally. The bottom bar is used without a null
                    // check, so this code is only expected while that bar exists.
                    if (resultCode == 4453) {
                        userView.setMsgPrivilege(1);
                        bottomBarHolder.refreshLetter(1);
                    }
                    break;
                case 4464:
                    if (resultCode == 4465) {
                        this.presenter.getILikeUserInfo(userView.getUserId());
                    }
                    break;
                // Result 4467 refreshes the figure, character and wear fields from the
                // application-wide profile, and 4468 refreshes the own-page interest section.
                case 4466:
                    if (resultCode == 4467) {
                        userView = MyApplication.getInstance().getUserView();
                        infoHolder.setFigureName(userView.getFigure());
                        infoHolder.setCharacterName(SpaceFragment.this.joinList(userView.getCharacters()));
                        infoHolder.setWearName(userView.getDressingStyle());
                    } else if (resultCode == 4468) {
                        userView = MyApplication.getInstance().getUserView();
                        interestHolder.setData(userView);
                    }
                    break;
                default:
                    break;
            }

            super.onActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取动态播放单例
     *
     * @return
     */
    public MediaPlayUtils getPlayUtil() {
        if (playUtil == null) {
            playUtil = new MediaPlayUtils();
        }
        return playUtil;
    }

    /**
     * Reloads the photos, which update the album or the header, whenever the album-refresh event
     * arrives.
     */
    @Subscribe
    public void onEventMainThread(RefreshAlbumEvent event) {
        presenter.getPhotos(userView.getUserId());
    }

    /**
     * Marks the viewed user as already greeted through interests and updates the interest section
     * in the same way as sayhiSuccessCallback.
     */
    @Subscribe
    public void onEventMainThread(InterestSayhiEvent event) {
        userView.setIsInterestHail(1);
        if (herInterestHolder != null) {
            herInterestHolder.sayhiSuccessCallback(10, false);
        }
    }

    /**
     * Only the viewer's own page reloads its posts after a multi-resource send finishes.
     */
    @Subscribe
    public void onSendMutiResourceEnd(SendMutiResourceEnd end) {
        if (dynamicHolder != null && isSelf) {
            dynamicHolder.loadDynamic(isSelf);
        }
    }

    /**
     * When viewing oneself, the page's own video-certificate state is reset to 0; otherwise the
     * viewer's state stored on the viewed profile is reset. Each section that exists is then
     * rebound.
     */
    @Subscribe
    public void onRrefreshVideoIdentifyInfo(VideoIdentifyEvent event) {
        if (MyApplication.getInstance().getUserView().getUserId()
                .equals(userView.getUserId())) {
            userView.setCertificateVideoState(0);
        } else {
            userView.setMyCertificateVideoState(0);
        }
        if (myMarkHolder != null) {
            myMarkHolder.setData(userView);
        }
        if (coverHolder != null) {
            coverHolder.setData(userView);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (playUtil != null)
            playUtil.stopPlay();
    }

    /**
     * Only logs the request and response codes.
     */
    public void onActivityResultDefault(int requestCode, int responseCode, Intent intent) {
        com.dalmerel.common.utils.LogUtil.i(TAG, "onActivityResultDefault: requestCode: " + requestCode + " resultCode:" + responseCode);
    }

    /**
     * Updates the bottom bar and the interest section, marks the hail on the profile and records
     * an invite whose state is sayHiWhich, showing the toast only when tips is true.
     */
    @Override
    public void sayhiSuccessCallback(int sayHiWhich, boolean tips) {
        if (bottomBarHolder != null) {
            bottomBarHolder.refreshInterestSayhi(1);
            bottomBarHolder.checkAttention();
        }
        if (herInterestHolder != null) {
            herInterestHolder.sayhiSuccessCallback(10, false);
        }
        userView.setIsInterestHail(1);
        insertOrUpdateDao(sayHiWhich, tips);
    }

    @Override
    public void clearInterestGuide() {
    }

    /**
     * Must be called before the view is built, because only createLoadedView passes the value to
     * the scroll view.
     */
    public void setParentScroll(ScrollView parentScrollView) {
        this.parentScrollView = parentScrollView;
    }

    public void setTabIndictor(TabIndictor tabIndictor) {
        this.tabIndictor = tabIndictor;
    }

    /**
     * Toggles the publish dialog and sets the shared FROM_PAGE_TO_SEND_DYNAMIC value to 3. A
     * visible dialog is removed. When the topics have not loaded yet, only a topic request is sent
     * and nothing opens, so a later call after onLoadAllTopic is needed. Otherwise the dialog is
     * placed into container_publish with the topic list and the navigation bar is hidden.
     */
    private void showPublishDialog() {
        Constants.FROM_PAGE_TO_SEND_DYNAMIC = 3;
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        if (publishDialog != null && publishDialog.isVisible()) {
            fragmentTransaction.remove(publishDialog);
            fragmentTransaction.commit();
        } else {
            if (topicList.size() == 0) {
                presenter.getAllTopic();
            } else {
                Bundle bundle = new Bundle();
                // The cast holds because the field is always an ArrayList, which is Serializable.
                bundle.putSerializable("topic_list", (Serializable) topicList);
                publishDialog.setArguments(bundle);
                fragmentTransaction.replace(R.id.container_publish, publishDialog);
                fragmentTransaction.commit();
                if (navibarHolder != null) {
                    navibarHolder.getRootView().setVisibility(View.GONE);
                }
            }
        }
    }

    //获取推荐话题列表call-back
    @Override
    public void onLoadAllTopic(GetTopicListNewResponse response) {
        // Status 1 counts as success. The list is replaced rather than appended to, and the dialog
        // is not opened here.
        if (response != null && response.getStatus() == 1) {
            if (response.getList() != null) {
                topicList.clear();
                topicList.addAll(response.getList());

            } else {
                UIUtils.showToast("服务器没有返回推荐话题");
            }
        }
    }

    //获取默认话题call-back
    @Override
    public void onLoadDefaultTopic(DynamicTopicListResponse response) {
        // The first returned topic becomes the selected one. showPublishDialog toggles the dialog,
        // closing it when it is visible, and then the capture screen matching the topic type
        // opens: 2 photo, 1 video, 3 voice. Other types open nothing.
        if (response != null && response.getStatus() == 1) {
            if (response.getList() != null) {
                selectedTopic = response.getList().get(0);
                showPublishDialog();
                switch (response.getList().get(0).getTopicType()) {
                    case 2:
                        IntentUtils.toTakePhoto(this, selectedTopic, false, Constants.TYPE_PUBLISH_PHOTO_NORMAL);
                        break;
                    case 1:
                        IntentUtils.toTakeVedio(this, selectedTopic, false);
                        break;
                    case 3:
                        IntentUtils.toTakeVoice(this, selectedTopic, false);
                        break;
                }
            } else {
                UIUtils.showToast("服务器没有返回推荐话题");
            }
        }
    }

    @Override
    public void onPublishPic() {
        // The type requested here matches the case in onLoadDefaultTopic that opens the photo
        // capture.
        presenter.getDefaultTopic(2);
    }

    @Override
    public void onPublishVedio() {
        presenter.getDefaultTopic(1);
    }

    @Override
    public void onPublishVoice() {
        presenter.getDefaultTopic(3);
    }
    @Override
    public void onPublishGiftPhoto() {
        // Toggles the dialog and opens gift-photo capture with whatever topic is currently
        // selected, which may still be null.
        showPublishDialog();
        IntentUtils.toTakeGiftPhoto(this, selectedTopic); // 赠送
    }
    @Override
    public void onPublishWithTopic(DynamicTopic topic) {
        // Uses the same type switch as onLoadDefaultTopic, but passes true where the default-topic
        // path passes false.
        selectedTopic = topic;
        showPublishDialog();
        switch (topic.getTopicType()) {
            case 2:
                IntentUtils.toTakePhoto(this, selectedTopic, true, Constants.TYPE_PUBLISH_PHOTO_NORMAL);
                break;
            case 1:
                IntentUtils.toTakeVedio(this, selectedTopic, true);
                break;
            case 3:
                IntentUtils.toTakeVoice(this, selectedTopic, true);
                break;
        }
    }

    @Override
    public void onClose() {
        // Removes the dialog through the activity's fragment manager and makes the navigation bar
        // visible again when it exists.
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.remove(publishDialog);
        fragmentTransaction.commit();
        if (navibarHolder != null) {
            navibarHolder.getRootView().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Must be called before the view is built so that the other user's header receives the
     * callback.
     */
    public void setFollowCallBack(SpaceOtherHeaderHolder.FollowCallback followCallback) {
        this.followCallback = followCallback;
    }

    /**
     * The listener is notified in refreshUserInfo after each successful profile load.
     */
    public void setGetUserInfoSuccess(GetUserInfoSuccess userInfoSuccess) {
        this.userInfoSuccessListener = userInfoSuccess;
    }
}
