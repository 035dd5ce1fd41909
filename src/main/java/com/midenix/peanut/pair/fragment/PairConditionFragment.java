/*
 * Shows the checklist a user must work through before pairing, in one of two modes. The base list
 * (icon, album, interests) is built from a PreConditionResponse, and the everyday list of four
 * tasks is built from a GetUserListResponse; both arrive as arguments or later through refresh.
 * Tapping a row starts an editing or upload screen, and EventBus events then mark the row as
 * pending or done, or set needRefresh so that onResume asks the parent PairHomeFragment to reload.
 * The fragment also serves PublishBlurDialog as its IOptionBuilder: PairConditionPresenter loads
 * topics, and its onLoad callbacks either fill topicList or open the matching capture screen.
 */
package com.midenix.peanut.pair.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.duanqu.qupaicustomuidemo.session.VideoSessionClientFactoryImpl;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.ui.fragment.BaseFragment;
import com.midenix.peanut.R;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.event.PairConditionEvent;
import com.midenix.peanut.event.RefreshAlbumEvent;
import com.midenix.peanut.event.UpdateUserIcon;
import com.midenix.peanut.event.VideoIdentifyEvent;
import com.midenix.peanut.model.bean.DynamicTopic;
import com.midenix.peanut.model.response.DynamicTopicListResponse;
import com.midenix.peanut.model.response.GetTopicListNewResponse;
import com.midenix.peanut.pair.presenter.PairConditionPresenter;
import com.midenix.peanut.pair.response.GetUserListResponse;
import com.midenix.peanut.pair.response.PreConditionResponse;
import com.midenix.peanut.pair.widget.BaseConditionLayout;
import com.midenix.peanut.pair.widget.ConditionItemHolder;
import com.midenix.peanut.pair.widget.EverydayConditionLayout;
import com.midenix.peanut.util.Constants;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.util.UmsAgentManager;
import com.midenix.peanut.view.activityimpl.ReleaseActivity;
import com.midenix.peanut.view.widget.blurdialog.IOptionBuilder;
import com.midenix.peanut.view.widget.blurdialog.PublishBlurDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PairConditionFragment extends BaseFragment implements IOptionBuilder {
    private View rootView;
    private BaseConditionLayout baseConditionLayout;
    private PreConditionResponse conditionStatus;
    private EverydayConditionLayout everydayConditionLayout;
    private GetUserListResponse everydayChance;
    /**
     * The base-list row tapped most recently; the event handlers restyle it and then null it, so a
     * later event cannot change the same row again.
     */
    private ConditionItemHolder pendingHolder;
    /**
     * Set by several events and consumed once in onResume, so the reload happens when the user
     * comes back to this screen.
     */
    private boolean needRefresh = false;
    /**
     * Request code passed only when starting the avatar upload from the base list.
     */
    private int requestCode = 100;
    private PairConditionPresenter presenter;
    private PublishBlurDialog publishDialog;
    private DynamicTopic topic;
    /**
     * Empty until a topic response arrives; while it is empty, showPublishDialog fetches topics
     * instead of opening the dialog.
     */
    private List<DynamicTopic> topicList = new ArrayList<DynamicTopic>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_pair_condition, container, false);
        // Registers only when not already registered, because the view can be created more than
        // once per instance while unregistering happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        presenter = new PairConditionPresenter(this);
        Bundle arg = getArguments();
        if (arg != null) {
            conditionStatus = arg.getParcelable("KEY_CONDITION_STATUES");
            everydayChance = arg.getParcelable("KEY_EVERYDAY_CHANCE");
        }
        // When both arguments are present only the base list is shown; with neither, no list is
        // shown until refresh is called.
        if (conditionStatus != null) showBaseCondition(rootView);
        else if (everydayChance != null) showEverydayCondition(rootView);
        publishDialog = new PublishBlurDialog();
        publishDialog.setOptionBuilder(this);
        // Topics are requested up front so that topicList is usually filled before the publish
        // dialog is first needed.
        presenter.getAllTopic();
        return rootView;
    }

    /**
     * Switches the header icon and its margins to the everyday look, with margins converted from
     * dp by dip2px. It then binds four statuses in a fixed order (certificate, about-me, I-like,
     * album times left), and the click positions below follow that same order.
     */
    private void showEverydayCondition(View view) {
        ImageView iconIV = (ImageView) view.findViewById(R.id.iv_icon);
        iconIV.setImageResource(R.drawable.comp_pic);
        LinearLayout.LayoutParams iconIVLP = (LinearLayout.LayoutParams) iconIV.getLayoutParams();
        iconIVLP.setMargins(0, UIUtils.dip2px(52), 0, 0);
        iconIV.setLayoutParams(iconIVLP);
        TextView notifyText = (TextView) view.findViewById(R.id.tv_notify);
        notifyText.setText(Html.fromHtml("您今天使用速配的机会<font color='#2e2e2e'>已经用完</font>想继续使<br>用可以完成以下事项："));
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) notifyText.getLayoutParams();
        layoutParams.setMargins(0, UIUtils.dip2px(44), 0, 0);
        notifyText.setLayoutParams(layoutParams);
        everydayConditionLayout = (EverydayConditionLayout) view.findViewById(R.id.everyday_condition);
        everydayConditionLayout.setVisibility(View.VISIBLE);
        List<Integer> itemStatueList = new ArrayList<Integer>();
        itemStatueList.add(everydayChance.getIsFinishedCertificate());
        itemStatueList.add(everydayChance.getIsFinishedAboutMeTask());
        itemStatueList.add(everydayChance.getIsFinishedILikeTask());
        itemStatueList.add(everydayChance.getPhotoAlbumTaskLeftTimes());
        everydayConditionLayout.bindStatues(itemStatueList);
        everydayConditionLayout.setItemClickListener(new EverydayConditionLayout.onItemClickListener() {
            @Override
            public void onItemClick(ConditionItemHolder holder, int position) {
                // Position 0 opens the mark screen with request code 8200; any exception while
                // reading the user or starting that screen shows a toast instead of ending the
                // app.
                switch (position) {
                    case 0:
                        try {
                            IntentUtils.toMark(PairConditionFragment.this, MyApplication.getInstance().getUserView().getUserId(),
                                    true, 8200, "FLAG_PAIR_TRUE");
                        } catch (Exception e) {
                            UIUtils.showToast("用户信息未获取，请检查网络");
                        }
                        break;
                    case 1:
                        // Positions 1 and 2 open the same edit screen with the same argument 3.
                        IntentUtils.toEditInfo(PairConditionFragment.this,3);
                        break;
                    case 2:
                        IntentUtils.toEditInfo(PairConditionFragment.this,3);
                        break;
                    case 3:
                        new ReleaseActivity.Request(new VideoSessionClientFactoryImpl(), null)
                                .setFrom("KEY_UPLOAD_PHOTO_FROM_PAIR2")
								.startForResult(getActivity(), 4418);
                        break;
                }
            }
        });
    }

    /**
     * Binds the three base statuses in the order icon, album, interests, and the click positions
     * follow that order. The tapped row is stored in pendingHolder before its screen starts, so
     * the later event can update that row.
     */
    private void showBaseCondition(View view) {
        TextView notifyText = (TextView) view.findViewById(R.id.tv_notify);
        notifyText.setText(Html.fromHtml("为了更好的<font color='#2e2e2e'>为您匹配</font>在线用户，请务必完成<br>下列资料："));
        baseConditionLayout = (BaseConditionLayout) view.findViewById(R.id.base_condition);
        baseConditionLayout.setVisibility(View.VISIBLE);
        List<Integer> itemStatueList = new ArrayList<Integer>();
        itemStatueList.add(conditionStatus.getHasIcon());
        itemStatueList.add(conditionStatus.getHasAlbum());
        itemStatueList.add(conditionStatus.getHasFinishedInterests());
        baseConditionLayout.bindStatues(itemStatueList);
        baseConditionLayout.setItemClickListener(new BaseConditionLayout.onItemClickListener() {
            @Override
            public void onItemClick(ConditionItemHolder holder, int position) {
                pendingHolder = holder;
                switch (position) {
                    case 0:
                        new ReleaseActivity.Request(new VideoSessionClientFactoryImpl(), null) .setFrom("KEY_UPLOAD_AVATAR_PAIR")
								.startForResult(getActivity(), requestCode);
                        break;
                    case 1:
                        new ReleaseActivity.Request(new VideoSessionClientFactoryImpl(), null)
								.setFrom("KEY_UPLOAD_PHOTO_FROM_PAIR")
								.startForResult(getActivity(), 4418);
                        break;
                    case 2:
                        IntentUtils.startSpaceFullInfo(PairConditionFragment.this, "INTEREST", "", false, 3);
                        break;
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needRefresh) {
            needRefresh = false;
            if (getParentFragment() instanceof PairHomeFragment)
                ((PairHomeFragment) getParentFragment()).refreshUserList(false);
        }
    }

    /**
     * A null response is ignored. Otherwise it hides the base list if shown and builds the
     * everyday list on the first call, which already binds the statuses; the list is then
     * refreshed with the same four values in the same order.
     */
    public void refresh(GetUserListResponse everydayChance) {
        if (everydayChance != null) {
            this.everydayChance = everydayChance;
            if (baseConditionLayout != null) baseConditionLayout.setVisibility(View.GONE);
            if (everydayConditionLayout == null) showEverydayCondition(rootView);
            List<Integer> itemStatueList = new ArrayList<Integer>();
            itemStatueList.add(this.everydayChance.getIsFinishedCertificate());
            itemStatueList.add(this.everydayChance.getIsFinishedAboutMeTask());
            itemStatueList.add(this.everydayChance.getIsFinishedILikeTask());
            itemStatueList.add(this.everydayChance.getPhotoAlbumTaskLeftTimes());
            everydayConditionLayout.refresh(itemStatueList);
        }
    }

    /**
     * A null response is ignored. An existing base layout is updated in place; otherwise the base
     * list is built for the first time, so this can switch an empty screen to base mode.
     */
    public void refresh(PreConditionResponse preConditionResponse) {
        if (preConditionResponse != null) {
            if (baseConditionLayout != null) {
                List<Integer> itemStatueList = new ArrayList<Integer>();
                this.conditionStatus = preConditionResponse;
                itemStatueList.add(this.conditionStatus.getHasIcon());
                itemStatueList.add(this.conditionStatus.getHasAlbum());
                itemStatueList.add(this.conditionStatus.getHasFinishedInterests());
                baseConditionLayout.refresh(itemStatueList);
            } else {
                this.conditionStatus = preConditionResponse;
                showBaseCondition(rootView);
            }
        }
    }

    @Subscribe
    public void onEventMainThread(RefreshAlbumEvent event) {
        if (everydayConditionLayout != null) needRefresh = true;
    }

    @Subscribe
    public void onEventMainThread(UpdateUserIcon event) {
        if (event.getTag() == 0) {
            conditionStatus.setHasIcon(-1);
            if (pendingHolder != null) {
                pendingHolder.setBtnText("审核中");
                pendingHolder.setEnable(false);
                pendingHolder.setBtnBg(R.drawable.ho_btn1_disabled);
                pendingHolder = null;
            }
        } else if (event.getTag() == 1) needRefresh = true;
    }

    @Subscribe
    public void onEventMainThread(VideoIdentifyEvent event) {
        needRefresh = true;
    }

    @Subscribe
    public void onEventMainThread(PairConditionEvent event) {
        if (event.getType() == 1) {
            UmsAgentManager.SpeeddatingInterest();
            conditionStatus.setHasFinishedInterests(1);
            if (pendingHolder != null) {
                pendingHolder.setEnable(false);
                pendingHolder.setBtnText("已完成");
                pendingHolder.setBtnBg(R.drawable.ho_btn1_disabled);
                pendingHolder = null;
            }
        } else if (event.getType() == 2) needRefresh = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView, so events stop arriving once the fragment
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sets the global FROM_PAGE_TO_SEND_DYNAMIC to 4 and then acts as a toggle. If the dialog is
     * visible it is removed; if no topics are loaded yet they are requested and nothing is shown.
     * Otherwise the topic list and FLAG_IS_HIDE_TAIL go in as arguments and the dialog replaces
     * the content of dialog_container.
     */
    private void showPublishDialog() {
        Constants.FROM_PAGE_TO_SEND_DYNAMIC = 4;
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        if (publishDialog != null && publishDialog.isVisible()) {
            transaction.remove(publishDialog);
            transaction.commit();
        } else {
            if (topicList.size() == 0) presenter.getAllTopic();
            else {
                Bundle arg = new Bundle();
                arg.putSerializable("topic_list", (Serializable) topicList);
                arg.putBoolean("FLAG_IS_HIDE_TAIL", true);
                publishDialog.setArguments(arg);
                transaction.replace(R.id.dialog_container, publishDialog);
                transaction.commit();
            }
        }
    }

    @Override
    public void onPublishPic() {
        // Asks for a default topic of type 2; the type codes match the switch in
        // onLoadDefaultTopic (1 video, 2 photo, 3 voice), so the reply opens the photo screen.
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
        // Passes the topic stored last, which is null if no topic has been chosen or loaded yet.
        showPublishDialog();
        IntentUtils.toTakeGiftPhoto(this, topic);
    }

    @Override
    public void onPublishWithTopic(DynamicTopic topic) {
        // Stores the chosen topic before toggling the dialog and then opens the capture screen for
        // its type with true. The default-topic path passes false in that place, and a type
        // outside 1 to 3 opens nothing.
        this.topic = topic;
        showPublishDialog();
        switch (topic.getTopicType()) {
            case 1:
                IntentUtils.toTakeVedio(this, this.topic, true);
                break;
            case 2:
                IntentUtils.toTakePhoto(this, this.topic, true,Constants.TYPE_PUBLISH_PHOTO_NORMAL);
                break;
            case 3:
                IntentUtils.toTakeVoice(this, this.topic, true);
                break;
        }

    }

    @Override
    public void onClose() {
        // Removes the publish dialog directly, without the visibility check that showPublishDialog
        // makes.
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.remove(publishDialog);
        transaction.commit();
    }

    /**
     * Only a response with status 1 and a non-null list replaces topicList; a null response or any
     * other status is ignored without a message.
     */
    public void onLoadDynamicTopic(DynamicTopicListResponse response) {
        if (response != null) {
            if (response.getStatus() == 1) {
                if (response.getList() != null) {
                    topicList.clear();
                    topicList.addAll(response.getList());
                } else UIUtils.showToast("服务器没有返回推荐话题");
            }
        }
    }

    /**
     * Needs status 1 and a non-empty list. Only the first topic is stored, the dialog is toggled,
     * and the screen matching that topic's type opens with false; a missing or empty list shows a
     * toast.
     */
    public void onLoadDefaultTopic(DynamicTopicListResponse response) {
        if (response != null) {
            if (response.getStatus() == 1) {
                if (response.getList() != null && !response.getList().isEmpty()) {
                    // Only the first topic is used.
                    topic = response.getList().get(0);
                    showPublishDialog();
                    switch (response.getList().get(0).getTopicType()) {
                        case 1:
                            IntentUtils.toTakeVedio(this, topic, false);
                            break;
                        case 2:
                            IntentUtils.toTakePhoto(this, topic, false,Constants.TYPE_PUBLISH_PHOTO_NORMAL);
                            break;
                        case 3:
                            IntentUtils.toTakeVoice(this, topic, false);
                            break;
                    }
                } else UIUtils.showToast("服务器没有返回推荐话题");
            }
        }
    }

    /**
     * Works like onLoadDynamicTopic for the other response type. An empty list is accepted and
     * leaves topicList empty, so the next showPublishDialog call fetches again.
     */
    public void onLoadAllTopic(GetTopicListNewResponse response) {
        if (response != null) {
            if (response.getStatus() == 1) {
                if (response.getList() != null) {
                    topicList.clear();
                    topicList.addAll(response.getList());

                } else UIUtils.showToast("服务器没有返回推荐话题");
            }
        }
    }
}
