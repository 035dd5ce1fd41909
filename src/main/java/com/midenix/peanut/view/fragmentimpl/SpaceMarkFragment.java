/*
 * Shows the current user's two certification entries, WeChat and video, in a list, with an
 * optional header row that promotes video certification. userView starts as the application's
 * cached user and is replaced when user info is reloaded. refreshMedals rebuilds the two-entry
 * list from it. The view registers on EventBus when it is built and unregisters in onDestroyView.
 * The video-certification event clears the video state and the header, and the multi-resource
 * event resets the video entry. WeChat certification runs through a Umeng SSO login and then
 * weChatModel binds the uid. A successful bind reloads user info through userInfoModel, and that
 * reload feeds refreshMedals again.
 */
package com.midenix.peanut.view.fragmentimpl;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.duanqu.qupaicustomuidemo.Event.SendMutiResourceEnd;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.ui.adapter.DefaultAdapter;
import com.dalmerel.ui.fragment.BaseLoadingFragment;
import com.dalmerel.ui.holder.BaseHolder;
import com.midenix.peanut.R;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.databinding.ItemAdvVideoLayoutBinding;
import com.midenix.peanut.event.UpdateUserIcon;
import com.midenix.peanut.event.VideoIdentifyEvent;
import com.midenix.peanut.model.bean.MedalView;
import com.midenix.peanut.model.bean.UserView;
import com.midenix.peanut.model.response.GetMeUserInfoResponse;
import com.midenix.peanut.model.response.GetMedalListResponse;
import com.midenix.peanut.util.Constants;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.util.LogUtil;
import com.midenix.peanut.util.SharePreferenceUtil;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.view.IGetMeUserInfoView;
import com.midenix.peanut.view.ISpaceMedalView;
import com.midenix.peanut.view.IWeChatView;
import com.midenix.peanut.view.activityimpl.SendTrendActivity;
import com.midenix.peanut.view.holder.SpaceMarkHolder;
import com.midenix.peanut.view.widget.ViewUtil;
import com.midenix.peanut.viewModel.GeMeUserInfoModel;
import com.midenix.peanut.viewModel.WeChatModel;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.selritia.SSOCallback;
import com.selritia.ThirdUserInfo;
import com.selritia.UmengPlatform;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SpaceMarkFragment extends BaseLoadingFragment implements IGetMeUserInfoView, ISpaceMedalView, IWeChatView {

    /**
     * These three arrays run in parallel: index 0 is WeChat and index 1 is video, and
     * refreshMedals reads them that way.
     */
    String[] certNames = new String[]{"微信认证", "视频认证"};
    String[] certUnfinishDes = new String[]{"立即认证", "立即认证"};
    int[] certIcons = new int[]{R.drawable.icon_certification_weixin_big, R.drawable.personal_icon_video_color};

    List<MedalView> medalList;
    private ListView listView;
    private SpaceMarkMedalAdapter medalAdapter;

    private GeMeUserInfoModel userInfoModel;
    WeChatModel weChatModel;
    private UMShareAPI shareApi;
    private final int position = 2;
    /**
     * Taken from MyApplication at construction and may be null. In that case createLoadedView
     * shows an error text instead of entries.
     */
    UserView userView ;

    public SpaceMarkFragment() {
        // Both models get this fragment as their view, so their results come back through
        // onGetMeUserInfoCallback and onWechatBindCallback.
        userInfoModel = new GeMeUserInfoModel(this);
        weChatModel = new WeChatModel(this);
        userView = MyApplication.getInstance().getUserView();
    }

    @Override
    protected void load() {
        // Nothing is fetched here: the cached userView, possibly null, is handed on at once.
        onLoadFinish(userView);
    }

    @Override
    protected View createLoadedView(Object data) {

        listView = ViewUtil.getDefaultListView(UIUtils.getContext());
        listView.setBackgroundColor(getResources().getColor(R.color.C12));
        listView.setDivider(UIUtils.getDrawable(R.color.C10));
        listView.setFooterDividersEnabled(false);
        listView.setDividerHeight(1);

        // Registration happens each time the view is built and is paired with the unregister in
        // onDestroyView. Greenrobot EventBus throws if the same subscriber registers twice.
        EventBus.getDefault().register(this);
        // The header is added before refreshMedals sets the adapter. Before KitKat, ListView
        // rejects headers added after setAdapter.
        addHeadView();
        if (userView != null) {
            refreshMedals();
        } else {
            ViewUtil.setltListViewEmptyView(listView, "认证状态异常");
        }


        return listView;
    }

    ItemAdvVideoLayoutBinding advVideoBinding;

    /**
     * addHeadView resets this to false, and setAddHeadView sets it from outside.
     */
    private boolean headViewAdded = false;

    public void setAddHeadView(boolean add) {
        this.headViewAdded = add;
    }

    public void addHeadView() {

        if (listView != null) {
            headViewAdded = false;
            // The header is shown only for sex 1 with a video state that is neither 0 nor 1. A
            // state of 2 shows it, and 0 or 1 hide it. onRrefreshVideoIdentifyInfo later sets the
            // state to 0 and removes the header.
            if (userView != null && userView.getSex() == 1 && userView.getCertificateVideoState() != 0 && userView.getCertificateVideoState() != 1) {
                // The binding is kept in a field so onRrefreshVideoIdentifyInfo can hide and
                // remove the same root view.
                advVideoBinding = (ItemAdvVideoLayoutBinding) inflate(R.layout.item_adv_video_layout);
                advVideoBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentUtils.startVideoCertRedPackAct(getActivity());
                    }
                });
                listView.addHeaderView(advVideoBinding.getRoot());
            }


        }
    }

    /**
     * Rebuilds a fresh two-entry list, video first with position 2 and then WeChat with position
     * 1, taking each state from userView. It requires userView and listView to be non-null.
     * onEventMainThread finds the video entry by position 2.
     */
    private void refreshMedals() {
        medalList = new ArrayList<>(2);
        MedalView videoMedal = new MedalView();
        videoMedal.setPosition(2);
        videoMedal.setName(certNames[1]);
        videoMedal.setIconResId(certIcons[1]);
        videoMedal.setUnfinishDes(certUnfinishDes[1]);
        videoMedal.setState(userView.getCertificateVideoState());
        medalList.add(videoMedal);

        MedalView medalView = new MedalView();
        medalView.setPosition(1);
        medalView.setName(certNames[0]);
        medalView.setIconResId(certIcons[0]);
        medalView.setUnfinishDes(certUnfinishDes[0]);
        medalView.setState(userView.getWeixinStatus());
        medalList.add(medalView);

        // The first call for a list view creates and sets the adapter, and later calls only swap its data.
        if (medalAdapter == null || listView.getAdapter() == null) {
            medalAdapter = new SpaceMarkMedalAdapter(listView, medalList);
            listView.setAdapter(medalAdapter);
        } else {
            medalAdapter.setData(medalList);
            medalAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void clickForVerification() {
        IntentUtils.toVeritifyId(this);
    }


    @Override
    public void refreshGetMedalList(GetMedalListResponse response) {

    }

    @Override
    public void onGetMedalListFail() {
        UIUtils.showToastSafe("勋章获取异常");
    }

    @Override
    public void onClickToQA() {

    }

    @Override
    public void onClickSendNotes() {
        Constants.mSelectedImage.clear();
        Intent intent = new Intent(getActivity(), SendTrendActivity.class);
        // onActivityResult does not check this code: any returning result reloads user info.
        startActivityForResult(intent, 4233);
    }

    @Override
    public void onClickFind() {
    }

    @Override
    public void onClickSendTopic() {


    }

    @Override
    public void onClickLookTopic() {


    }

    @Override
    public void onClickToScore() {

    }

    @Override
    public void onClickToEditUserInfo() {
        // The progress dialog is closed at the start of the SSO callback, or right away when
        // WeChat is not installed.
        final DialogFragment fragment = DialogUtils.showProgressFragment(null, getFragmentManager());
        IWXAPI wxapi = WXAPIFactory.createWXAPI(getActivity(), ToolsUtil.getWeixinId());
        if (!wxapi.isWXAppInstalled()) {
            fragment.dismiss();
        }

        // The returned UMShareAPI is kept so onActivityResult can forward the login result to it.
        shareApi = UmengPlatform.loginSSO(getActivity(), SHARE_MEDIA.WEIXIN, new SSOCallback() {
            @Override
            public void onSSOCallback(int code, ThirdUserInfo umengThirdUserInfo) {
                DialogUtils.closeProgressFragment();
                // Code 1 is success, 0 is failure and -1 is cancel. Any other code only closes the
                // dialog.
                if (code == 1) {
                    // On success the status is saved and an UpdateUserIcon event with tag 1 is
                    // posted. When user info came back, its uid is bound, which leads to
                    // onWechatBindCallback.
                    SharePreferenceUtil.saveWeChatCertiStatus(1);
                    UpdateUserIcon updateUserIcon = new UpdateUserIcon();
                    updateUserIcon.setTag(1);
                    EventBus.getDefault().post(updateUserIcon);
                    UIUtils.showToastSafe("认证成功");
                    if (umengThirdUserInfo != null) {
                        LogUtil.i(TAG, "WeChat uid == " + umengThirdUserInfo.getUid());
                        // This needs the fragment arguments. A KEY_FROM_PAGE of "FLAG_PAIR_TRUE"
                        // selects the two-argument bind with an extra 1.
                        String fromPage = getArguments().getString("KEY_FROM_PAGE");
                        if ("FLAG_PAIR_TRUE".equals(fromPage)) {
                            weChatModel.setWeChatUid(umengThirdUserInfo.getUid(), 1);
                        } else {
                            weChatModel.setWeChatUid(umengThirdUserInfo.getUid());
                        }
                    }

                } else if (code == 0) {
                    UIUtils.showToastSafe("认证失败");
                } else if (code == -1) {
                    UIUtils.showToastSafe("取消认证");
                }
            }
        });
    }

    @Override
    public void onClickToVideoVerify() {
        // The state is read from the application's UserView, not the field. A state of 0 does
        // nothing, and any other state starts recording, with a record type chosen by
        // KEY_FROM_PAGE.
        int videoStatus = MyApplication.getInstance()
                .getUserView().getCertificateVideoState();

        if (videoStatus != 0) {
            if ("FLAG_PAIR_TRUE".equals(getArguments().getString("KEY_FROM_PAGE"))) {
                IntentUtils.startRecordVideoActivity(getActivity(), "USER_VIDEO_IDENTIFICATION_PAIR");
            } else {
                IntentUtils.startRecordVideoActivity(getActivity(), "user_video_identification");
            }
        }
    }

    @Override
    public void onGetMeUserInfoCallback(GetMeUserInfoResponse getMeUserInfoResponse) {
        // A null response or user keeps the previous userView, yet the entries are rebuilt either
        // way.
        if (getMeUserInfoResponse != null && getMeUserInfoResponse.getUserView() != null) {
            userView = getMeUserInfoResponse.getUserView();
        }
        refreshMedals();
    }

    @Override
    public void onWechatBindCallback(boolean success) {
        if (success) {
            // Only a successful bind reloads user info, and that reload ends in
            // onGetMeUserInfoCallback.
            userInfoModel.load();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (shareApi != null) {
            // The result is forwarded first so the SSO login can finish. User info is then
            // reloaded for every result, whatever the codes.
            shareApi.onActivityResult(requestCode, resultCode, data);
        }
        userInfoModel.load();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * 认证成功
     */
    @Subscribe
    public void onRrefreshVideoIdentifyInfo(VideoIdentifyEvent event) {


        // This only acts for sex 1. It sets both the field and the application copy to 0, so
        // onClickToVideoVerify and the header rule see the new state. It then hides and removes
        // the header and rebuilds the entries.
        if (userView != null && userView.getSex() == 1) {
            userView.setCertificateVideoState(0);
            MyApplication.getInstance().getUserView().setCertificateVideoState(0);
            if (advVideoBinding != null) {
                advVideoBinding.getRoot().setVisibility(View.GONE);
                listView.removeHeaderView(advVideoBinding.getRoot());
            }
            refreshMedals();
        }
    }

    /**
     * 接收多图发送结束事件
     */
    @Subscribe
    public void onEventMainThread(SendMutiResourceEnd resourceBroker) {
        // Only the position-2 video entry in the current list is reset, and userView is left
        // unchanged. This needs medalList and medalAdapter, which exist only after refreshMedals
        // has run.
        for(MedalView  medalView:medalList){
            if (medalView.getPosition() == 2){
                medalView.setState(0);
                break;
            }
        }
        medalAdapter.notifyDataSetChanged();

    }


    /**
     * hasMore returns false, so the list never asks for more. Each row holder gets this fragment.
     */
    final class SpaceMarkMedalAdapter extends DefaultAdapter<MedalView> {
        public SpaceMarkMedalAdapter(AbsListView items, List<MedalView> dataSet) {
            super(items, dataSet);
        }

        @Override
        public boolean hasMore() {
            return false;
        }

        @Override
        protected BaseHolder getHolder() {
            return new SpaceMarkHolder(SpaceMarkFragment.this);
        }
    }
}
