/*
 * Builds and drives the personal-space tab shown inside HomeActivity. onCreateView finds every
 * view, routes most taps to the single onClick switch, and registers the content observers, the
 * task broadcast receiver and the EventBus subscription. It then starts the presenter and network
 * requests; their answers come back through the public load methods and the NetWorkCallBack
 * methods below. The userView field is the shared state: loadDatas reads it to choose tiles by sex
 * and by the ToolsUtil.isAorB switch, while per-user SharedPreferences flags decide red dots and
 * whether tool icons are coloured or grey. The EventBus and receiver registrations are undone in
 * onDestroy.
 */
package com.midenix.peanut.view.fragmentimpl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmerel.common.utils.ThreadManager;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.DefaultCallBack;
import com.dalmerel.net.HttpException;
import com.dalmerel.net.NetWorkCallBack;
import com.dalmerel.net.image.ImageLoader;
import com.dalmerel.ui.fragment.BaseFragment;
import com.dalmerel.utils.UserPreference;
import com.midenix.peanut.R;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.dao.GirlFriendsMessageContacts;
import com.midenix.peanut.dao.NotifyContract;
import com.midenix.peanut.dao.VisitorContacts;
import com.midenix.peanut.event.BeibiRefreshEvent;
import com.midenix.peanut.event.NewGfMsgEvent;
import com.midenix.peanut.event.PursePointEvent;
import com.midenix.peanut.event.RefreshVisitAndAttentEvent;
import com.midenix.peanut.event.UpdateUserIcon;
import com.midenix.peanut.event.VideoIdentifyEvent;
import com.midenix.peanut.event.VistCurrentPopularEvent;
import com.midenix.peanut.model.bean.Chat;
import com.midenix.peanut.model.bean.UserDatas;
import com.midenix.peanut.model.bean.UserView;
import com.midenix.peanut.model.response.FollowCountsResponse;
import com.midenix.peanut.model.response.GetAutoReplyResponse;
import com.midenix.peanut.model.response.GetMeUserInfoResponse;
import com.midenix.peanut.model.response.GetMyPopularityResponse;
import com.midenix.peanut.model.response.GetQuickReplyResponse;
import com.midenix.peanut.model.response.InvitationStatusResponse;
import com.midenix.peanut.model.response.RewardGrilListToolResponse;
import com.midenix.peanut.model.response.VistorCountResponse;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.presenter.LogInPresenter;
import com.midenix.peanut.presenter.MyAttentListPresenter;
import com.midenix.peanut.util.Constants;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.util.LogUtil;
import com.midenix.peanut.util.SharePreferenceUtil;
import com.midenix.peanut.util.StringUtil;
import com.midenix.peanut.util.TimeUtil;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.util.UmsAgentManager;
import com.midenix.peanut.view.activityimpl.AboutActivity;
import com.midenix.peanut.view.activityimpl.AttentActivity;
import com.midenix.peanut.view.activityimpl.CurrentPopularActivity;
import com.midenix.peanut.view.activityimpl.HomeActivity;
import com.midenix.peanut.view.activityimpl.RankActivity;
import com.midenix.peanut.view.activityimpl.RedPacketServiceActivity;
import com.midenix.peanut.view.activityimpl.ServiceOnlineActivity;
import com.midenix.peanut.view.activityimpl.SettingActivity;
import com.midenix.peanut.view.activityimpl.SignActivity;
import com.midenix.peanut.view.activityimpl.VisitorActivity;
import com.midenix.peanut.view.activityimpl.reward.RewardGetGiftToolsActivity;
import com.midenix.peanut.view.activityimpl.virus.GirlFriendRankActivity;
import com.midenix.peanut.view.custome.MyDialogListener;
import com.midenix.peanut.view.custome.Toast;
import com.midenix.peanut.view.widget.PlayGifPutDynamicSuccessDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Serves as the click listener for most tiles and as the NetWorkCallBack for the auto-reply and
 * seduce-material requests. onSuccess tells those two replies apart by request url and result
 * type.
 */
public class MySpaceFragmentNew extends BaseFragment implements View.OnClickListener, NetWorkCallBack {
    private TextView mySpaceInfoText;
    private RelativeLayout myLikeLayout;
    private TextView likeCountText;
    private RelativeLayout attentLayout;
    private TextView followCountText;
    /**
     * Last visitor timestamp read from preferences as a string. An empty string means none is
     * stored. loadDatas parses it for the presenter, and onClick forwards it unchanged to
     * VisitorActivity as an extra.
     */
    private String visitorTimestamp;
    private RelativeLayout visitorLayout;
    private TextView visitorCountText;
    private TextView visitorAllCountText;
    private ImageView visitorIcon;
    private TextView middleOneText;
    private RelativeLayout middleOneLayout;
    private RelativeLayout moodLayout;
    private ImageView userIconView;
    private ImageView userBgView;
    private TextView userNameText;
    private ImageView rankRedIcon;
    private ImageView rankRightIcon;
    private TextView rankRightText;
    private ImageView signRedIcon;
    TextView signRightText;
    /**
     * Copy of HomeActivity.source taken in onResume. A nonzero value starts playGif, and the
     * values 1 to 3 pick the bonus text shown afterwards.
     */
    private int pointSource;
    private PlayGifPutDynamicSuccessDialog gifDialog;
    private ImageView weixinIcon;
    private ImageView approveIcon;
    private ImageView videoIcon;
    private RelativeLayout approveLayout;
    private RelativeLayout setLayout;
    private ImageView signRightIcon;
    private TextView addPeopleHeartText;
    private LinearLayout toolsContentLayout;
    TextView popularityUpgradeText;
    TextView middleTwoText;
    private RelativeLayout myIncomeLayout;
    private RelativeLayout mySignLayout;
    private RelativeLayout redPacketLayout;
    private LinearLayout videoRedPackLayout;
    private View pursePoint;
    private RelativeLayout myToolsLayout;
    private RelativeLayout virusLayout;
    private RelativeLayout gfRankLayout;
    private LinearLayout middleTwoLayout;
    private LinearLayout middleThreeLayout;
    private ImageView middleTwoIcon;
    private ImageView replayIcon;
    private ImageView middleThreeIcon;
    ImageView hongbaoIcon;
    private RelativeLayout newTaskLayout;
    private RelativeLayout pinLayout;
    private ImageView rewardIcon;
    private ImageView smartDmxIcon;
    private RelativeLayout smartZxhLayout;
    private RelativeLayout smartReplayLayout;
    private RelativeLayout smartDmxLayout;
    private RelativeLayout fansToolLayout;
    private RelativeLayout sellToolsLayout;
    private RelativeLayout hongbaoToolsLayout;
    private ImageView gfAlertDot;

    /**
     * Follower baseline read from KEY_ATTENT_SCORE and passed to followerCount. It is zero when
     * nothing was stored.
     */
    private long attentScore;
    private MyAttentListPresenter attentListPresenter;
    /**
     * Profile set by loadUserView, by onActivityResult or by the icon-update event. loadDatas,
     * onClick and the task receiver read it, and it stays null until the first load arrives.
     */
    UserView userView;
    private IntentFilter taskIntentFilter = new IntentFilter("ACTION_NEW_TASK");
    /**
     * Handles ACTION_NEW_TASK broadcasts. When the FROM_MYPOINTACTIVITY extra is true,
     * HomeActivity's visitor badge is set to 0 and the plain middle-two icon is shown. Otherwise
     * the badge is set to 1 and the _2 variant icon is shown. A missing extra counts as false.
     */
    private BroadcastReceiver taskReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if ("ACTION_NEW_TASK".equals(action)) {
                boolean fromMyPointActivity = intent.getBooleanExtra("FROM_MYPOINTACTIVITY", false);
                if (fromMyPointActivity) {
                    ((HomeActivity) getActivity()).setVisitorCount(0);
                    if (middleTwoIcon != null) {
                        // A sex value of 1 selects the integral icon pair and any other value
                        // selects the activity pair, the same split loadDatas uses for the wallet
                        // tile.
                        if (userView.getSex() == 1) {
                            middleTwoIcon.setImageResource(R.drawable.mine_icon_integral);
                        } else {
                            middleTwoIcon.setImageResource(R.drawable.mine_icon_activity);
                        }
                    }
                } else {
                    ((HomeActivity) getActivity()).setVisitorCount(1);
                    if (middleTwoIcon != null) {
                        if (userView.getSex() == 1) {
                            middleTwoIcon.setImageResource(R.drawable.mine_icon_integral_2);
                        } else {
                            middleTwoIcon.setImageResource(R.drawable.mine_icon_activity_2);
                        }
                    }
                }
                // The saved flag is the negation of the extra, so it is true exactly when the
                // broadcast did not come from the point screen.
                SharePreferenceUtil.saveBoolean("KEY_IS_SHOW_RED_POINT", !fromMyPointActivity);
            }
        }
    };
    /**
     * Recounts unread likes whenever a row is inserted under NotifyContract.INSERT_NOTIFY. The
     * no-argument Handler takes the looper of the thread that constructs the fragment, so onChange
     * is delivered on that thread.
     */
    private ContentObserver insertNotifyObserver = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange) {
            LogUtil.e("wo Notify_onchange", "=================");
            refreshLikeCount();
        }
    };
    /**
     * Same recount as the insert observer, triggered by changes under
     * NotifyContract.UPDATE_NOTIFY, so a like marked read also lowers the badge.
     */
    private ContentObserver updateNotifyObserver = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange) {
            LogUtil.e("wo Notify_update", "=================");
            refreshLikeCount();
        }
    };
    private TextView balanceText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f_fragment_my_new, null);
        popularityUpgradeText = (TextView) view.findViewById(R.id.tv_popularity_upgrade);
        userIconView = (ImageView) view.findViewById(R.id.user_icon);
        userIconView.setOnClickListener(this);
        userBgView = (ImageView) view.findViewById(R.id.user_bg);
        userBgView.setOnClickListener(this);
        userNameText = (TextView) view.findViewById(R.id.user_name);
        attentLayout = (RelativeLayout) view.findViewById(R.id.attent_layout);
        attentLayout.setOnClickListener(this);
        myLikeLayout = (RelativeLayout) view.findViewById(R.id.mylike_layout);
        myLikeLayout.setOnClickListener(this);
        mySpaceInfoText = (TextView) view.findViewById(R.id.my_space_info);
        mySpaceInfoText.setOnClickListener(this);
        pursePoint = view.findViewById(R.id.purse_point);
        middleOneText = (TextView) view.findViewById(R.id.middle_one_text);
        middleTwoIcon = (ImageView) view.findViewById(R.id.middle_two_img);
        middleTwoText = (TextView) view.findViewById(R.id.middle_two_text);
        middleThreeIcon = (ImageView) view.findViewById(R.id.middle_three_img);
        middleOneLayout = (RelativeLayout) view.findViewById(R.id.middle_one);
        middleTwoLayout = (LinearLayout) view.findViewById(R.id.middle_two);
        middleThreeLayout = (LinearLayout) view.findViewById(R.id.middle_three);
        middleTwoIcon.setOnClickListener(this);
        middleThreeIcon.setOnClickListener(this);
        middleOneLayout.setOnClickListener(this);
        middleTwoLayout.setOnClickListener(this);
        middleThreeLayout.setOnClickListener(this);
        videoIcon = (ImageView) view.findViewById(R.id.video_icon);
        videoRedPackLayout = (LinearLayout) view.findViewById(R.id.ll_video_red_pack);
        weixinIcon = (ImageView) view.findViewById(R.id.weixin_icon);
        approveIcon = (ImageView) view.findViewById(R.id.my_approve_icon);
        approveLayout = (RelativeLayout) view.findViewById(R.id.approve_layout);
        approveLayout.setOnClickListener(this);
        setLayout = (RelativeLayout) view.findViewById(R.id.set_layout);
        setLayout.setOnClickListener(this);
        followCountText = (TextView) view.findViewById(R.id.follow_count);
        visitorCountText = (TextView) view.findViewById(R.id.visitor_count);
        visitorAllCountText = (TextView) view.findViewById(R.id.visitor_all_count);
        visitorIcon = (ImageView) view.findViewById(R.id.visitor_icon);
        visitorLayout = (RelativeLayout) view.findViewById(R.id.visitor_layout);
        visitorLayout.setOnClickListener(this);
        RelativeLayout serviceTelePhoneRate = (RelativeLayout) view.findViewById(R.id.service_telephone_rate);
        serviceTelePhoneRate.setOnClickListener(this);
        // When the user is not a man or IS_SHOW_TELEPHONE is 0, the telephone service tile is
        // hidden. The visitor tile's top margin is then set to 58 dp, converted to pixels by
        // dip2px.
        if (!ToolsUtil.isMan() || Constants.IS_SHOW_TELEPHONE == 0) {
            serviceTelePhoneRate.setVisibility(View.GONE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) visitorLayout
                    .getLayoutParams();
            params.topMargin = UIUtils.dip2px(58);
        }

        moodLayout = (RelativeLayout) view.findViewById(R.id.mood_layout);
        moodLayout.setOnClickListener(this);
        balanceText = (TextView) view.findViewById(R.id.tv_balance);
        likeCountText = (TextView) view.findViewById(R.id.like_count);

        myIncomeLayout = (RelativeLayout) view.findViewById(R.id.my_income_layout);
        myIncomeLayout.setOnClickListener(this);
        rankRedIcon = (ImageView) view.findViewById(R.id.rank_red);
        rankRightIcon = (ImageView) view.findViewById(R.id.rank_right_ico);
        rankRightText = (TextView) view.findViewById(R.id.rank_right_text);
        mySignLayout = (RelativeLayout) view.findViewById(R.id.my_sign_layout);
        mySignLayout.setOnClickListener(this);
        signRedIcon = (ImageView) view.findViewById(R.id.sign_red);
        signRightText = (TextView) view.findViewById(R.id.sign_right_text);
        signRightIcon = (ImageView) view.findViewById(R.id.sign_right_ico);
        redPacketLayout = (RelativeLayout) view.findViewById(R.id.redpacket_layout);
        redPacketLayout.setOnClickListener(this);

        addPeopleHeartText = (TextView) view.findViewById(R.id.add_people_heart);
        TextView followText = (TextView) view.findViewById(R.id.tv_follow);
        // The label is the shared follow wording from ToolsUtil with a fixed suffix appended.
        followText.setText(ToolsUtil.followText() + "的人");
        // Each key is the user id followed by the flag name. Either the money flag or the point
        // flag is enough to start with the purse dot shown.
        if (SharePreferenceUtil.getBoolean(
                        MyApplication.getInstance().getUserView().getUserId() + "IS_SHOW_EXCHANGE_MONEY",
                        false)
                || SharePreferenceUtil.getBoolean(
                MyApplication.getInstance().getUserView().getUserId() + "IS_SHOW_EXCHANGE_POINT",
                false)
                ) {
            //标志未读红点
            setPursePointVisible(true);
        }

        rewardIcon = (ImageView) view.findViewById(R.id.reward_iv);
        // This listener is separate from onClick, so the reward icon has no case in the switch
        // below.
        rewardIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), RewardGetGiftToolsActivity.class);
                startActivity(intent);
            }
        });

        myToolsLayout = (RelativeLayout) view.findViewById(R.id.my_tools_layout);
        virusLayout = (RelativeLayout) view.findViewById(R.id.virus_layout);
        virusLayout.setOnClickListener(this);
        gfRankLayout = (RelativeLayout) view.findViewById(R.id.gf_rank_layout);
        gfRankLayout.setOnClickListener(this);

        pinLayout = (RelativeLayout) view.findViewById(R.id.pin_layout);
        replayIcon = (ImageView) view.findViewById(R.id.replay_iv);
        hongbaoIcon = (ImageView) view.findViewById(R.id.hongbao_iv);

        smartReplayLayout = (RelativeLayout) view.findViewById(R.id.smart_replay_layout);
        smartReplayLayout.setOnClickListener(this);
        smartDmxIcon = (ImageView) view.findViewById(R.id.smart_dmx_iv);
        smartDmxLayout = (RelativeLayout) view.findViewById(R.id.smart_dmx_layout);
        smartDmxLayout.setOnClickListener(this);
        smartZxhLayout = (RelativeLayout) view.findViewById(R.id.smart_zxh_layout);
        smartZxhLayout.setOnClickListener(this);
        fansToolLayout = (RelativeLayout) view.findViewById(R.id.fans_tool_layout);
        fansToolLayout.setOnClickListener(this);
        View onlineService = view.findViewById(R.id.my_func_online_service);
        onlineService.setOnClickListener(this);
        View aboutProduct = view.findViewById(R.id.my_func_about_product);
        aboutProduct.setOnClickListener(this);
        toolsContentLayout = (LinearLayout) view.findViewById(R.id.tools_content_layout);
        gfAlertDot = (ImageView) view.findViewById(R.id.gf_alert_dot);

        pinLayout.setOnClickListener(this);
        newTaskLayout = (RelativeLayout) view.findViewById(R.id.new_task_layout);
        newTaskLayout.setOnClickListener(this);
        // This first pass depends only on isAorB. loadDatas later sets the same three views again
        // and there also requires that the user is not a man.
        if (ToolsUtil.isAorB()){
            myToolsLayout.setVisibility(View.VISIBLE);
            virusLayout.setVisibility(View.VISIBLE);
            gfRankLayout.setVisibility(View.VISIBLE);
        } else {
            myToolsLayout.setVisibility(View.GONE);
            virusLayout.setVisibility(View.GONE);
            gfRankLayout.setVisibility(View.GONE);
        }
        sellToolsLayout = (RelativeLayout) view.findViewById(R.id.sell_tools);
        sellToolsLayout.setOnClickListener(this);
        hongbaoToolsLayout = (RelativeLayout) view.findViewById(R.id.hongbao_tools);
        hongbaoToolsLayout.setOnClickListener(this);
        // The first count runs before the observers exist. Only changes after registration trigger
        // further recounts.
        refreshLikeCount();
        UIUtils.getContentResolver().registerContentObserver(NotifyContract.INSERT_NOTIFY, false,
                insertNotifyObserver);
        UIUtils.getContentResolver().registerContentObserver(NotifyContract.UPDATE_NOTIFY, false,
                updateNotifyObserver);
        // The presenter is given this fragment. It must exist before loadDatas, onHiddenChanged
        // and the calls just below use it.
        attentListPresenter = new MyAttentListPresenter(this);
        EventBus.getDefault().register(this);
        getActivity().registerReceiver(taskReceiver, taskIntentFilter);
        DialogUtils.showProgressFragment("", getFragmentManager());
        attentListPresenter.getUserView();
        attentListPresenter.getMyInvitationStatus();

        //获取自动回复信息
        NetworkDataApi.getInstance().getAutoReply(this);
        // Requests page 1 of the seduce material list with this fragment as the callback.
        // onSuccess colours the reward icon when any entry holds materials.
        NetworkDataApi.getInstance(). getMySeduceMaterialList(1, null, null, null, this);

        // Sets the dot from the database state at creation. Later changes arrive through
        // NewGfMsgEvent.
        updateGfAlertDot();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (ToolsUtil.isAorB()) {
            boolean used = SharePreferenceUtil.getBoolean("USED_Hongbao_TOOL" + UserPreference.getUserId(), false);
            if (!used) {
                NetworkDataApi.getQuickReply(new NetWorkCallBack() {
                    @Override
                    public boolean onStart(String tag) {
                        return false;
                    }

                    @Override
                    public boolean onSuccess(String tag, Object result) {
                        GetQuickReplyResponse response = (GetQuickReplyResponse) result;
                        if (ToolsUtil.isAorB()) {
                            // && binds tighter than ||, so each message is null-checked before its
                            // content is read. For example, msg1 null and msg3 with text gives
                            // true, and all five null or empty gives false.
                            boolean hasContent = response.getMsg1() != null && !StringUtil.isEmpty(response.getMsg1().getContent())
                                    || response.getMsg2() != null && !StringUtil.isEmpty(response.getMsg2().getContent())
                                    || response.getMsg3() != null && !StringUtil.isEmpty(response.getMsg3().getContent())
                                    || response.getMsg4() != null && !StringUtil.isEmpty(response.getMsg4().getContent())
                                    || response.getMsg5() != null && !StringUtil.isEmpty(response.getMsg5().getContent());
                            // If the fragment is not visible when the reply arrives, neither the
                            // icon nor the flag changes, and the request is repeated on the next
                            // onViewCreated.
                            if (hasContent && MySpaceFragmentNew.this.isVisible()) {
                                hongbaoIcon.setImageResource(R.drawable.tool_icon_rob_color);
                                SharePreferenceUtil.saveBoolean("USED_Hongbao_TOOL" + UserPreference.getUserId(), true);
                            }
                        }
                        return false;
                    }

                    @Override
                    public boolean onFailure(String tag, HttpException e) {
                        return false;
                    }

                    @Override
                    public boolean onLoading(String tag, long total, long current, boolean isUploading) {
                        return false;
                    }
                });
            }
        }
        super.onViewCreated(view, savedInstanceState);
    }

    @Subscribe
    public void onEventMainThread(NewGfMsgEvent event) {
        updateGfAlertDot();
    }

    /**
     * A null list counts as no unread chats. INVISIBLE is used instead of GONE, so the dot keeps
     * its layout space when hidden.
     */
    private void updateGfAlertDot() {
        List<Chat> chats = GirlFriendsMessageContacts.findAllNoReaded(getActivity());
        if (chats != null && chats.size() > 0) {
            if (gfAlertDot != null) {
                gfAlertDot.setVisibility(View.VISIBLE);
            }
        } else {
            if (gfAlertDot != null) {
                gfAlertDot.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (SharePreferenceUtil.getBoolean("hasVisitedRank", false)) {
            rankRedIcon.setVisibility(View.GONE);
            rankRightIcon.setVisibility(View.GONE);
            rankRightText.setVisibility(View.GONE);
        }
        // The sign key joins the user id with TimeUtil.getRoughDate(), so the visited flag applies
        // only while that date string stays the same. A new date value brings the hint back.
        if (SharePreferenceUtil.getBoolean("hasVisitedSign" + UserPreference.getUserId() + TimeUtil.getRoughDate(), false)) {
            signRedIcon.setVisibility(View.GONE);
            signRightIcon.setVisibility(View.GONE);
            signRightText.setVisibility(View.GONE);
        }


        addPeopleHeartText.setBackgroundColor(Color.WHITE);
        addPeopleHeartText.setVisibility(View.GONE);

        // 添加动画
        pointSource = ((HomeActivity) getActivity()).source;
        if (pointSource != 0) {
            playGif(pointSource);
        }
        ((HomeActivity) getActivity()).source = 0;

        // Each icon is coloured when its per-user used flag is true and grey otherwise. The flags
        // are set by onSuccess and by the quick-reply check in onViewCreated.
        if (SharePreferenceUtil.getBoolean("USED_REWARD_TOOL" + UserPreference.getUserId(), false)) {
            rewardIcon.setImageResource(R.drawable.tool_icon_gift_color);
        } else {
            rewardIcon.setImageResource(R.drawable.tool_icon_gift_grey);
        }

        if (SharePreferenceUtil.getBoolean("USED_REPLAY_TOOL" + UserPreference.getUserId(), false)) {
            replayIcon.setImageResource(R.drawable.tool_icon_reply_color);
        } else {
            replayIcon.setImageResource(R.drawable.tool_icon_reply_grey);
        }

        if (SharePreferenceUtil.getBoolean("USED_Hongbao_TOOL" + UserPreference.getUserId(), false)) {
            hongbaoIcon.setImageResource(R.drawable.tool_icon_rob_color);
        } else {
            hongbaoIcon.setImageResource(R.drawable.tool_icon_rob_grey);
        }

        UserDatas userDatas = LogInPresenter.getUserDatas();
        if (userDatas != null && userDatas.getBaseInfo() != null) {
            setBalanceText(userDatas.getBaseInfo().getBeibi());
        }
    }

    /**
     * Refreshes counts and the header from userView. It asks the presenter for new followers and
     * visitors since the stored baselines, loads the avatar and cover, chooses tiles by sex,
     * colours the certification icons and sets up the video red-pack entry. Everything sits in one
     * try, so the first exception skips all later steps without any message.
     */
    public void loadDatas() {
        try {
            attentScore = SharePreferenceUtil.getLong("KEY_ATTENT_SCORE");
            // getLong returns the stored baseline. A value of 0 means nothing was stored and is
            // sent as 0L.
            if (attentScore == 0) {
                attentListPresenter.followerCount(0L);
            } else {
                attentListPresenter.followerCount(attentScore);
            }
            visitorTimestamp = SharePreferenceUtil.getString("visitor_timestamp", "");
            // An empty stored timestamp is sent as 0. Otherwise the string is parsed, so "1500"
            // becomes 1500L. A non-numeric value throws, and the outer catch then ends loadDatas
            // before the header is drawn.
            if (visitorTimestamp.equals("")) {
                attentListPresenter.getVisitorCount(0L);
            } else {
                attentListPresenter.getVisitorCount(Long.parseLong(visitorTimestamp));
            }
            // The cover is loaded only together with a non-empty avatar url. With no avatar both
            // images keep their previous content.
            if (userView != null && !TextUtils.isEmpty(userView.getUserIcon())) {
                ImageLoader.loadCircle(userIconView, userView.getUserIcon());
                ImageLoader.load(userBgView, userView.getCoverPic());
            }
            userNameText.setText(userView.getNickName());

            // Sex 1 gets the wallet tile, the rank tile and, under isAorB, the red-packet tile.
            // Any other value hides those and shows the sign tile instead.
            if (userView.getSex() == 1) {
                //男
                middleOneText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.mine_icon_money, 0, 0);
                middleOneText.setText("我的钱包");
                myIncomeLayout.setVisibility(View.VISIBLE);

                if (ToolsUtil.isAorB()) {
                    redPacketLayout.setVisibility(View.VISIBLE);
                } else {
                    redPacketLayout.setVisibility(View.GONE);
                }

                mySignLayout.setVisibility(View.GONE);
            } else {
                //女
                myIncomeLayout.setVisibility(View.GONE);
                redPacketLayout.setVisibility(View.GONE);
                mySignLayout.setVisibility(View.VISIBLE);
            }

            // Only a status of exactly 1 colours an icon. Other values leave whatever image the
            // layout or an earlier call set.
            if (userView.getWeixinStatus() == 1) {
                weixinIcon.setImageResource(R.drawable.personal_icon_weixin_color);
            }
            if (userView.getIdcardStatus() == 1) {
                approveIcon.setImageResource(R.drawable.personal_icon_name_color);
            }
            if (userView.getCertificateVideoState() == 1) {
                videoIcon.setImageResource(R.drawable.personal_icon_video_color);
            }

            // The outer test reads the application-wide profile's sex, while the inner tests read
            // the local userView. Video state 0 or 1 hides the red-pack entry and tells
            // HomeActivity the red pack is handled. Any other state shows the entry, and
            // HomeActivity's flag then follows the stored click state.
            if (MyApplication.getInstance().getUserView().getSex() == 1) {
                if (userView.getCertificateVideoState() == 0 || userView.getCertificateVideoState() == 1) {
                    ((HomeActivity) getActivity()).setRedPackOperated(true);
                    videoRedPackLayout.setVisibility(View.GONE);
                } else {
                    if (SharePreferenceUtil.getRedPackVideoClickState()){
                        ((HomeActivity) getActivity()).setRedPackOperated(true);
                    }else{
                        ((HomeActivity) getActivity()).setRedPackOperated(false);
                    }
                    videoRedPackLayout.setVisibility(View.VISIBLE);
                    // A tap opens the mark screen with request code 8200 from the host activity.
                    // It marks the red pack handled on HomeActivity and saves the click state, so
                    // later loads report it as handled.
                    videoRedPackLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            IntentUtils.toMark(MySpaceFragmentNew.this.getActivity(), userView.getUserId(), true, 8200);
                            ((HomeActivity) getActivity()).setRedPackOperated(true);
                            SharePreferenceUtil.setRedPackVideoClickState();
                        }
                    });
                }
            } else {
                videoRedPackLayout.setVisibility(View.GONE);
            }
            // Overrides the visibility set in onCreateView: the tools rows need isAorB and a user
            // who is not a man.
            if (!ToolsUtil.isMan() && ToolsUtil.isAorB()) {
                myToolsLayout.setVisibility(View.VISIBLE);
                virusLayout.setVisibility(View.VISIBLE);
                gfRankLayout.setVisibility(View.VISIBLE);
            } else {
                myToolsLayout.setVisibility(View.GONE);
                virusLayout.setVisibility(View.GONE);
                gfRankLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }
    }

    @Subscribe
    public void onRrefreshVideoIdentifyInfo(VideoIdentifyEvent vie) {
        // 视频认证后实时刷新
        if (userView != null) {
            userView.setCertificateVideoState(0);
            MyApplication.getInstance().getUserView().setCertificateVideoState(0);
            videoRedPackLayout.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void onVistCurrentPopular(VistCurrentPopularEvent vcpe) {
        popularityUpgradeText.setVisibility(View.GONE);
        popularityUpgradeText.setText("");
    }

    /**
     * Acts only when isSucceed is 1, so a failed reply leaves the badge unchanged. A count of 7
     * shows "+7", 150 is capped to "+99", and 0 hides and empties the badge.
     */
    public void loadNewFollowerCount(FollowCountsResponse response) {
        if (response.getIsSucceed() == 1) {
            if (response.getCount() != 0) {
                followCountText.setVisibility(View.VISIBLE);
                if (response.getCount() > 99) {
                    followCountText.setText("+99");
                } else {
                    followCountText.setText("+" + response.getCount());
                }
            } else {
                followCountText.setVisibility(View.GONE);
                followCountText.setText("");
            }
        }
    }

    /**
     * The count arrives as a string. Any value other than "0" shows the new-visitor badge, parsed
     * with Integer.parseInt and capped, so "250" shows "+99". A non-numeric count throws from
     * parseInt. For "0" the badge, icon and total are all hidden, and the total text is set to the
     * number of locally stored visitors.
     */
    public void loadNewVisitorCount(VistorCountResponse response) {
        if (!response.getCount().equals("0")) {
            visitorCountText.setVisibility(View.VISIBLE);
            visitorAllCountText.setVisibility(View.GONE);
            if (Integer.parseInt(response.getCount()) > 99) {
                visitorCountText.setText("+99");
            } else {
                visitorCountText.setText("+" + response.getCount());
            }
        } else {
            visitorCountText.setVisibility(View.GONE);
            visitorIcon.setVisibility(View.GONE);
            visitorAllCountText.setVisibility(View.GONE);
            visitorAllCountText.setText(VisitorContacts.findAll(getActivity()).size() + "");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.user_icon:
                //编辑头像
                IntentUtils.toUploadUserIcon(this, -1);
                break;
            case R.id.my_space_info:
                //预览编辑个人信息
                IntentUtils.toPreviewEditInfo(this);
                break;
            case R.id.set_layout:
                Intent intent = new Intent(getActivity(), SettingActivity.class);
                startActivity(intent);
                break;
            case R.id.middle_one:
                // The middle-one tile needs both a profile and a host activity. If either is null
                // the tap does nothing.
                if (userView == null) {
                    return;
                }
                if (getActivity() == null) {
                    return;
                }
                // Sex 0 opens the H5 pay page. Any other value opens the wallet. If the purse dot
                // is shown, the money flag is cleared first, and PursePointEvent(0) is posted only
                // when the point flag is also clear, which lets the tag-0 handler hide the dot.
                if (userView.getSex() == 0) {
                    //女生充值
                    IntentUtils.startPayH5Activity(getActivity(), 2, null, "");
                } else {
                    //男我的钱包
                    if (pursePoint.getVisibility() == View.VISIBLE) {
                        SharePreferenceUtil.saveBoolean(
                                MyApplication.getInstance().getUserView().getUserId() + "IS_SHOW_EXCHANGE_MONEY",
                                false);
                        if (!SharePreferenceUtil.getBoolean(
                                MyApplication.getInstance().getUserView().getUserId() + "IS_SHOW_EXCHANGE_POINT",
                                false)
                                ) {
                            EventBus.getDefault().post(new PursePointEvent(0));
                        }
                    }
                    ToolsUtil.startMoneyBagActivity();
                }
                break;
            case R.id.middle_two:
                startActivity(new Intent(getActivity(), CurrentPopularActivity.class));
                break;
            case R.id.middle_two_img:
                startActivity(new Intent(getActivity(), CurrentPopularActivity.class));
                break;
            case R.id.middle_three:
                IntentUtils.startMyDynamicsAct(getActivity());
                break;
            case R.id.middle_three_img:
                IntentUtils.startMyDynamicsAct(getActivity());
                break;
            case R.id.mood_layout:
                Toast.makeText(getActivity(), "即将开放，敬请期待", android.widget.Toast.LENGTH_SHORT)
                        .show();
                break;
            case R.id.approve_layout:
                // userView can still be null here. The resulting exception is caught and shown as
                // a toast asking the user to check the network.
                try {
                    IntentUtils.toMark(this, userView.getUserId(), true, 8200);
                } catch (Exception e) {
                    UIUtils.showToast("用户信息未获取，请检查网络");
                }
                break;
            case R.id.my_income_layout:
                //点击财富排行
                Intent rankIntent = new Intent(getActivity(), RankActivity.class);
                startActivity(rankIntent);
                // The flag is saved right after starting the rank screen. onResume reads it and
                // hides the rank hint from then on.
                SharePreferenceUtil.saveBoolean("hasVisitedRank", true);
                break;
            case R.id.my_sign_layout:
                // 点击签到
                Intent signIntent = new Intent(getActivity(), SignActivity.class);
                startActivity(signIntent);
                // Uses the same user-and-date key that onResume checks, so the sign hint
                // disappears only for the current date string.
                SharePreferenceUtil.saveBoolean("hasVisitedSign" + UserPreference.getUserId() + TimeUtil.getRoughDate(), true);
                break;
            case R.id.service_telephone_rate:
                // 通话服务费
                IntentUtils.startPayH5Activity(getActivity(), 2, "/pay/payTaskEnd.gg", null);
                break;
            case R.id.visitor_layout:
                // 点击来访
                Intent intentVisitor = new Intent(getActivity(), VisitorActivity.class);
                intentVisitor.putExtra("visitor_timestamp", visitorTimestamp);
                // Request codes 2 here and 1 for the follow screen come back to onActivityResult,
                // which reloads the profile and counts. The refresh event is posted immediately,
                // before the started screen returns.
                startActivityForResult(intentVisitor, 2);
                EventBus.getDefault().post(new RefreshVisitAndAttentEvent());
                break;
            case R.id.attent_layout:
                // 点击关注
                startActivityForResult(new Intent(getActivity(), AttentActivity.class), 1);
                EventBus.getDefault().post(new RefreshVisitAndAttentEvent());
                break;
            case R.id.mylike_layout:
                // 点赞我的，跳转到我的点赞页
                IntentUtils.toMyLikeListActivity(getActivity());
                break;
            case R.id.virus_layout:
                ToolsUtil.startGirlFriendsActivity(getActivity());
                UmsAgentManager.clickMyLadybro();
                break;
            case R.id.gf_rank_layout:
                startActivity(new Intent(getActivity(), GirlFriendRankActivity.class));
                break;
            case R.id.pin_layout:
                // Both listener callbacks are empty, so closing the dialog has no effect on this
                // fragment.
                DialogUtils.showPinDialogFragment("", "", new MyDialogListener() {
                    @Override
                    public void onConfirm(DialogFragment dialogFragment) {

                    }

                    @Override
                    public void onCancel() {

                    }
                }, getActivity().getSupportFragmentManager());

                break;
            case R.id.new_task_layout:
                //弹出对话框
                DialogUtils.showNewTaskDialogFragment("", "", new MyDialogListener() {
                    @Override
                    public void onConfirm(DialogFragment dialogFragment) {

                    }

                    @Override
                    public void onCancel() {

                    }
                }, getActivity().getSupportFragmentManager());

                break;
            case R.id.smart_zxh_layout:
                IntentUtils.startZxhKcActivity(getActivity());
                break;
            case R.id.smart_dmx_layout:
                IntentUtils.startDmxKcActivity(getActivity());
                break;
            case R.id.smart_replay_layout:
                IntentUtils.startSmartReplyActivity(getActivity());
                break;
            case R.id.redpacket_layout:
                startActivity(new Intent(getActivity(), RedPacketServiceActivity.class));
                break;
            case R.id.fans_tool_layout:
                IntentUtils.toMyFansFolder(this, 0, null);
                break;
            case R.id.sell_tools:
                // Records the analytics click before opening the interest screen with -1 as its
                // argument.
                UmsAgentManager.SellerToolsInterestSet();
                IntentUtils.startSetInterest(getActivity(), -1);
                break;
            case R.id.hongbao_tools:
                IntentUtils.startHongbaoReplyActivity(getActivity());
                break;
            case R.id.my_func_online_service:
                startActivity(new Intent(getActivity(), ServiceOnlineActivity.class));
                break;
            case R.id.my_func_about_product:
                startActivity(new Intent(getActivity(), AboutActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        userView = MyApplication.getInstance().getUserView();
        switch (requestCode) {
            case 1:
                loadDatas();
                break;
            case 2:
                loadDatas();
                break;
            case 4484:
                loadDatas();
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            attentListPresenter.getUserView();
            addPeopleHeartText.setBackgroundColor(Color.WHITE);
            addPeopleHeartText.setVisibility(View.GONE);

            NetworkDataApi.getMyPopularity(0, new DefaultCallBack() {
                @Override
                public boolean onSuccess(String url, Object result) {
                    if (result != null && result instanceof GetMyPopularityResponse) {
                        GetMyPopularityResponse response = (GetMyPopularityResponse) result;
                        if (response.getContent() != null){
                            int currentPopularity = response.getContent().getPoplarity();
                            // newAdded is the current popularity minus the stored one, and it is
                            // shown only when positive and different from the current value. With
                            // a stored 40 and a current 55 the badge shows "+15". With a stored 0
                            // and a current 55 the difference equals the current value, so no
                            // badge appears. The stored value is updated in both cases, so the
                            // next comparison starts from it.
                            int newAdded = currentPopularity - SharePreferenceUtil.getLastStoredPopularity();
                            if (newAdded > 0 && newAdded != currentPopularity) {
                                popularityUpgradeText.setVisibility(View.VISIBLE);
                                popularityUpgradeText.setText("+" + newAdded);
                            }
                            SharePreferenceUtil.setLastStoredPopularity(currentPopularity);
                        }
                    } else {
                        // Null or unexpected results are passed to the default handling of
                        // DefaultCallBack.
                        return super.onSuccess(url, result);
                    }
                    return false;
                }

                @Override
                public boolean onFailure(String url, HttpException e) {
                    return super.onFailure(url, e);
                }
            });

            attentListPresenter.getMyInvitationStatus();
        }
    }

    /**
     * Applies the invitation status after a 500 ms delay, on the looper of the calling thread,
     * because the no-argument Handler is created here. Nothing changes unless status is 1. With an
     * invitation the pin tile hides, and the new-task tile shows only under isAorB while the task
     * is unfinished. Without one, the pin tile shows only for users who are not men and registered
     * after a fixed control instant, and the new-task tile hides.
     */
    public void loadVirusPinVisable(final InvitationStatusResponse response) {
        // 延迟500毫秒后执行
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (response.getStatus() == 1) {
                    if (response.getHasInvitation() == 1) {
                        pinLayout.setVisibility(View.GONE);
                        if (SharePreferenceUtil.getBoolean("FINISH_NEW_TASK" + UserPreference.getUserId(), false)
                                || !ToolsUtil.isAorB()) {
                            newTaskLayout.setVisibility(View.GONE);
                        } else {
                            newTaskLayout.setVisibility(View.VISIBLE);
                            //防止多次刷新重复弹出对话框
                            boolean newTaskShowed = SharePreferenceUtil.getBoolean("NEW_TASK_SHOWED" + UserPreference.getUserId(), false);
                            if (!newTaskShowed) {
                                DialogUtils.showNewTaskDialogFragment("", "", new MyDialogListener() {
                                    @Override
                                    public void onConfirm(DialogFragment dialogFragment) {

                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                }, getActivity().getSupportFragmentManager());
                                // The flag is saved straight after showing the dialog, so any
                                // later status reply for this user leaves the dialog closed.
                                SharePreferenceUtil.saveBoolean("NEW_TASK_SHOWED" + UserPreference.getUserId(), true);
                            }

                        }

                    } else {
                        // The control instant is parsed from a literal using the month/day/year
                        // hour:minute:second pattern in the device's default time zone. getTime
                        // then yields epoch milliseconds for the comparison below.
                        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
                        Date controlDate = null;
                        try {
                            controlDate = sdf.parse("05/21/2017 21:08:00");
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        com.dalmerel.common.utils.LogUtil.e("createTime", SharePreferenceUtil.getString("KEY_REGIST_TIME" + UserPreference.getUserId(), ""));
                        // The stored registration time is compared with controlTime as a long, so
                        // it has to be stored in epoch milliseconds for the comparison to hold. An
                        // empty or non-numeric stored value makes parseLong throw
                        // NumberFormatException inside run.
                        long createTime = Long.parseLong(SharePreferenceUtil.getString("KEY_REGIST_TIME" + UserPreference.getUserId(), ""));
                        long controlTime = controlDate.getTime();
                        if (!ToolsUtil.isMan() && createTime > controlTime) {
                            pinLayout.setVisibility(View.VISIBLE);
                        } else {
                            pinLayout.setVisibility(View.GONE);
                        }
                        newTaskLayout.setVisibility(View.GONE);
                    }
                }
            }
        }, 500);
    }

    @Subscribe
    public void onEventMainThread(UpdateUserIcon event) {
        if (event.getTag() == 1) {
            if (SharePreferenceUtil.getWeChatCertiStatus() == 1) {
                weixinIcon.setImageResource(R.drawable.personal_icon_weixin_color);
            }
        } else {
            userView = MyApplication.getInstance().getUserView();
            if (userView != null && !TextUtils.isEmpty(userView.getUserIcon())) {
                ImageLoader.loadCircle(userIconView, userView.getUserIcon());
            }
        }
    }

    /**
     * GONE is used rather than INVISIBLE, so the hidden dot frees its space.
     */
    private void setPursePointVisible(boolean visible) {
        if (visible) {
            pursePoint.setVisibility(View.VISIBLE);
        } else {
            pursePoint.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void onEventMainThread(PursePointEvent event) {
        if (event.getTag() == 0) {
            if (!SharePreferenceUtil.getBoolean(
                            MyApplication.getInstance().getUserView().getUserId() + "IS_SHOW_EXCHANGE_MONEY",
                            false)
                    && !SharePreferenceUtil.getBoolean(
                    MyApplication.getInstance().getUserView().getUserId() + "IS_SHOW_EXCHANGE_POINT",
                    false)
                    ) {
                setPursePointVisible(false);
            }

        } else if (event.getTag() == 1) {
            setPursePointVisible(true);
        } else if (event.getTag() == 2) {
            setPursePointVisible(true);
        }
    }

    /**
     * Prefixes the integer balance with a fixed label, so a balance of 120 displays the label
     * followed by 120.
     */
    private void setBalanceText(int balance) {
        balanceText.setText("余额：" + balance);
    }

    @Subscribe
    public void onEventMainThread(BeibiRefreshEvent event) {
        if (balanceText != null) {
            setBalanceText(event.getCurrentBeibi());
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        getActivity().unregisterReceiver(taskReceiver);
        super.onDestroy();
    }

    /**
     * Prefers the profile in the response and stores it application-wide. When that is null it
     * falls back to the profile already held by the application. loadDatas runs only when one of
     * them is non-null.
     */
    public void loadUserView(GetMeUserInfoResponse response) {
        userView = response.getUserView();
        if (userView != null) {
            MyApplication.getInstance().setUserView(userView);
            loadDatas();
        } else {
            //userView为空则用之前的userView
            userView = MyApplication.getInstance().getUserView();
            if (userView != null) {
                loadDatas();
            }
        }
    }

    /**
     * Counts likes on the short thread pool and updates the badge and HomeActivity's like flag on
     * the UI thread. With no host activity it returns before starting. The arguments "0" and "1"
     * are passed to findLikeCountByReadState as given.
     */
    private void refreshLikeCount() {
        if (getActivity() == null) {
            return;
        }

        new AsyncTask() {
            @Override
            protected Object doInBackground(Object[] params) {
                long likeCount = NotifyContract.findLikeCountByReadState(getActivity(), "0",
                        "1");
                return likeCount;
            }

            @Override
            protected void onPostExecute(Object result) {
                // doInBackground boxes the count as a Long. The try absorbs failures such as the
                // host activity being gone by the time the result arrives.
                Long likeCount = (Long) result;
                try {
                    if (likeCountText != null) {
                        // Any positive count shows the badge, so 3 displays "+3" and sets
                        // HomeActivity's like flag. Zero hides the badge and clears the flag.
                        if (likeCount > 0) {
                            likeCountText.setVisibility(View.VISIBLE);
                            likeCountText.setText("+" + likeCount);
                            ((HomeActivity) getActivity()).setlikeCount(true);
                        } else {
                            likeCountText.setVisibility(View.GONE);
                            ((HomeActivity) getActivity()).setlikeCount(false);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.executeOnExecutor(ThreadManager.getShortPool().getPool());
    }

    /**
     * Shows the gif dialog for source and closes it after 4200 ms. It then shows the bonus text,
     * which is +20 for source 1, +10 for 2 and +5 for 3, while other values keep the previous
     * text. The text hides again 3000 ms later, so it is visible from about 4.2 s to 7.2 s after
     * the call.
     */
    public void playGif(final int source) {
        try {
            gifDialog = new PlayGifPutDynamicSuccessDialog(getActivity(), source);
            gifDialog.show();
            UIUtils.postDelayed(new Runnable() {

                @Override
                public void run() {
                    try {
                        // Checking isShowing inside its own try means a dialog already closed or
                        // detached cannot stop the bonus text step that follows.
                        if (gifDialog.isShowing()) {
                            gifDialog.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    switch (source) {
                        case 1:
                            addPeopleHeartText.setText("+20");
                            break;
                        case 2:
                            addPeopleHeartText.setText("+10");
                            break;
                        case 3:
                            addPeopleHeartText.setText("+5");
                            break;
                        default:
                            break;
                    }

                    addPeopleHeartText.setVisibility(View.VISIBLE);
                    UIUtils.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            addPeopleHeartText.setVisibility(View.GONE);
                        }
                    }, 3000);

                }
            }, 4200);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onStart(String url) {
        return false;
    }

    @Override
    public boolean onSuccess(String url, Object result) {
        if ("/user/getAutoReply.gg".equals(url) && result instanceof GetAutoReplyResponse) {
            GetAutoReplyResponse response =  (GetAutoReplyResponse) result;
            int likeReply = response.getContent().getLikeDynamicReplyState();
            int dtReply = response.getContent().getPutDynamicReplyState();
            int headReply = response.getContent().getUpIconReplyState();
            if (likeReply == -1 && dtReply == -1 && headReply == -1){
                //全部关闭
                replayIcon.setImageResource(R.drawable.tool_icon_reply_grey);
            } else {
                if (!SharePreferenceUtil.getBoolean("USED_REPLAY_TOOL" + UserPreference.getUserId(), false)) {
                    SharePreferenceUtil.saveBoolean("USED_REPLAY_TOOL" + UserPreference.getUserId(), true);
                }
                //有任一打开的
                replayIcon.setImageResource(R.drawable.tool_icon_reply_color);
            }
        }

        // The loop visits every entry without breaking. Any entry with a non-empty material list
        // marks the reward tool used and colours the icon.
        if ("/tool/getMySeduceMaterialList.gg".equals(url) && result instanceof RewardGrilListToolResponse) {
            RewardGrilListToolResponse response = (RewardGrilListToolResponse) result;
            List<RewardGrilListToolResponse.ContentBean> contentBeanList = response.getContent();
            for (RewardGrilListToolResponse.ContentBean contentBean : contentBeanList) {
                if (contentBean.getUserSeduceMaterialViewList() != null && contentBean.getUserSeduceMaterialViewList().size() > 0) {
                    if (!SharePreferenceUtil.getBoolean("USED_REWARD_TOOL" + UserPreference.getUserId(), false)) {
                        SharePreferenceUtil.saveBoolean("USED_REWARD_TOOL" + UserPreference.getUserId(), true);
                    }
                    rewardIcon.setImageResource(R.drawable.tool_icon_gift_color);
                }
            }
        }

        return false;
    }

    @Override
    public boolean onFailure(String url, HttpException e) {
        return false;
    }

    @Override
    public boolean onLoading(String url, long count, long current, boolean isUploading) {
        return false;
    }

}
