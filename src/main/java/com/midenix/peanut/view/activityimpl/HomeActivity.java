package com.midenix.peanut.view.activityimpl;

import android.content.Intent;
import android.database.ContentObserver;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmerel.common.utils.ThreadManager;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.model.response.BaseResponse;
import com.midenix.peanut.R;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.dao.ContactsContract;
import com.midenix.peanut.dao.MessageDao;
import com.midenix.peanut.event.FansAttendNumEvent;
import com.midenix.peanut.event.HomeResumeEvent;
import com.midenix.peanut.event.OnBtnDissMissEvent;
import com.midenix.peanut.event.OnScrollStartEvent;
import com.midenix.peanut.event.RefreshVisitAndAttentEvent;
import com.midenix.peanut.event.SecondLoginToPublishEvent;
import com.midenix.peanut.model.bean.DynamicTopic;
import com.midenix.peanut.model.response.DynamicTopicListResponse;
import com.midenix.peanut.model.response.FollowCountsResponse;
import com.midenix.peanut.model.response.GetTopicListNewResponse;
import com.midenix.peanut.model.response.InvitationStatusResponse;
import com.midenix.peanut.model.response.QuestionnaireResponse;
import com.midenix.peanut.model.response.VistorCountResponse;
import com.midenix.peanut.presenter.HomePresenter;
import com.midenix.peanut.questions.DiscoverFragment;
import com.midenix.peanut.questions.QuestionUtil;
import com.midenix.peanut.questions.ReceiveLetterDao;
import com.midenix.peanut.util.Constants;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.util.NotiManager;
import com.midenix.peanut.util.SharePreferenceUtil;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.view.IHomeView;
import com.midenix.peanut.view.custome.MyDialogListener;
import com.midenix.peanut.view.fragmentimpl.DynamicPagerFragment;
import com.midenix.peanut.view.fragmentimpl.HomeFragment2;
import com.midenix.peanut.view.fragmentimpl.MySpaceFragmentNew;
import com.midenix.peanut.view.fragmentimpl.Tab4MessageFragment;
import com.midenix.peanut.view.holder.CityFragGuideHolder;
import com.midenix.peanut.view.widget.blurdialog.IOptionBuilder;
import com.midenix.peanut.view.widget.blurdialog.PublishBlurDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 首页: the tab host after login or registration. Tabs 1 to 5 are home, dynamics, discover,
 * messages and my space. The tab comes from the extra KEY_TAB, or KEY_POSITION when KEY_TAB is
 * missing; a notification (noti_type) opens the messages tab.
 */
public class HomeActivity extends BaseActivity implements IHomeView, View.OnClickListener, IOptionBuilder {

    public static final int TAB_HOME = 1;
    public static final int TAB_DYNAMIC = 2;
    public static final int TAB_DISCOVER = 3;
    public static final int TAB_MESSAGE = 4;
    public static final int TAB_MY = 5;
    /**
     * Sent by the stick animation (HomeFragment2.onStartStick): the home tab is shown.
     */
    public static final int TAB_STICK = 6;

    /**
     * Set once the city page has been shown to the user in this process.
     */
    public static boolean cityFraghadShow = false;

    /**
     * Where the user came from (extra key_from). MySpaceFragmentNew plays its animation for a
     * nonzero value and resets it to 0.
     */
    public int source;

    private HomePresenter presenter;

    private HomeFragment2 homeFragment;
    private DynamicPagerFragment dynamicFragment;
    private DiscoverFragment discoverFragment;
    private Tab4MessageFragment messageFragment;
    private MySpaceFragmentNew myFragment;
    private Fragment currentFragment;
    private int currentTab;

    private TextView[] tabViews;
    private ImageView homeDot;
    private TextView discoverCount;
    private TextView messageCount;
    private ImageView myDot;
    private ImageView publishBtn;
    private TextView dynamicTips;
    private ViewGroup rootLayout;

    private PublishBlurDialog publishDialog;
    private List<DynamicTopic> topicList = new ArrayList<>();

    private boolean dynamicFragIsVisibleToUser;
    private boolean publishBtnEnabled = true;
    private boolean cityGuideShowed;

    // 我的 tab badge parts
    private int visitorCount;
    private boolean redPackOperated = true;
    private boolean hasLikeCount;

    private ContentObserver unreadObserver = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange) {
            refreshUnreadCount();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The screens opened from home form the main stack, where the daily background login runs.
        MyApplication.getInstance().setInMainStack(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_home);

        rootLayout = (ViewGroup) findViewById(R.id.blur_content);
        tabViews = new TextView[]{
                (TextView) findViewById(R.id.tab_home),
                (TextView) findViewById(R.id.tab_dynamic),
                (TextView) findViewById(R.id.tab_discover),
                (TextView) findViewById(R.id.tab_message),
                (TextView) findViewById(R.id.tab_my)};
        for (TextView tabView : tabViews) {
            tabView.setOnClickListener(this);
        }
        homeDot = (ImageView) findViewById(R.id.tab_home_dot);
        discoverCount = (TextView) findViewById(R.id.tab_discover_count);
        messageCount = (TextView) findViewById(R.id.tab_message_count);
        myDot = (ImageView) findViewById(R.id.tab_my_dot);
        publishBtn = (ImageView) findViewById(R.id.btn_publish);
        publishBtn.setOnClickListener(this);
        dynamicTips = (TextView) findViewById(R.id.dynamic_tips);

        publishDialog = new PublishBlurDialog();
        publishDialog.setOptionBuilder(this);

        presenter = new HomePresenter(this);
        EventBus.getDefault().register(this);
        getContentResolver().registerContentObserver(MessageDao.INSERT_URI, true, unreadObserver);
        getContentResolver().registerContentObserver(MessageDao.UPDATE_URI, true, unreadObserver);
        getContentResolver().registerContentObserver(ContactsContract.AUTHORITY_URI, true, unreadObserver);

        handleIntent(getIntent());

        // Discover dots are polled while the home screen lives.
        QuestionUtil.startStatisticsDiscover(new QuestionUtil.Callback() {
            @Override
            public void onCall() {
                UIUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        handleDiscoverDot();
                    }
                });
            }
        });

        presenter.handleFirstLogin();
        presenter.handleSecondLogin();
        presenter.getEGirlList();
        presenter.getAllTopic();
        presenter.getMyQuestionnaireStatus();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        int tab = TAB_HOME;
        if (intent != null) {
            source = intent.getIntExtra("key_from", 0);
            tab = intent.getIntExtra("KEY_TAB", intent.getIntExtra("KEY_POSITION", currentTab == 0 ? TAB_HOME : currentTab));
            if (intent.getStringExtra(NotiManager.NOTI_TYPE) != null) {
                tab = TAB_MESSAGE;
            }
        }
        setSelect(tab);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshUnreadCount();
        refreshCounts();
        handleDiscoverDot();
        EventBus.getDefault().post(new HomeResumeEvent());
    }

    private void refreshCounts() {
        presenter.followerCount(SharePreferenceUtil.getLong("KEY_ATTENT_SCORE"));
        // The visitors list saves the time it was last seen; none yet is sent as 0.
        long visitorTimestamp = 0L;
        try {
            visitorTimestamp = Long.parseLong(SharePreferenceUtil.getString("visitor_timestamp", "0"));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        presenter.getVisitorCount(visitorTimestamp);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getInstance().setInMainStack(false);
        EventBus.getDefault().unregister(this);
        getContentResolver().unregisterContentObserver(unreadObserver);
        QuestionUtil.destoryDiscoverCount();
    }

    /**
     * Shows tab 1 to 5; 6 (the stick animation) shows the home tab. Other values change nothing.
     */
    public void setSelect(int tab) {
        if (tab == TAB_STICK) {
            tab = TAB_HOME;
        }
        if (tab < TAB_HOME || tab > TAB_MY) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment = getTabFragment(tab);
        if (currentFragment != null && currentFragment != fragment) {
            transaction.hide(currentFragment);
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.home_container, fragment, "tab" + tab);
        }
        transaction.commitAllowingStateLoss();
        currentFragment = fragment;
        currentTab = tab;

        for (int i = 0; i < tabViews.length; i++) {
            tabViews[i].setSelected(i == tab - 1);
        }
        if (tab == TAB_HOME) {
            setPopularityUpgrade(false);
        }
        refreshPublishBtn();
        if (tab != TAB_HOME && !cityFraghadShow) {
            showCityGuide();
        }
    }

    private Fragment getTabFragment(int tab) {
        switch (tab) {
            case TAB_DYNAMIC:
                if (dynamicFragment == null) {
                    dynamicFragment = new DynamicPagerFragment();
                }
                return dynamicFragment;
            case TAB_DISCOVER:
                if (discoverFragment == null) {
                    discoverFragment = new DiscoverFragment();
                }
                return discoverFragment;
            case TAB_MESSAGE:
                if (messageFragment == null) {
                    messageFragment = new Tab4MessageFragment();
                }
                return messageFragment;
            case TAB_MY:
                if (myFragment == null) {
                    myFragment = new MySpaceFragmentNew();
                }
                return myFragment;
            default:
                if (homeFragment == null) {
                    homeFragment = new HomeFragment2();
                }
                return homeFragment;
        }
    }

    public Fragment getMyFragment() {
        return myFragment;
    }

    /**
     * 同城引导: shown once, on a tab other than home, while the city page has not been seen.
     */
    private void showCityGuide() {
        if (cityGuideShowed) {
            return;
        }
        cityGuideShowed = true;
        CityFragGuideHolder guideHolder = new CityFragGuideHolder(this);
        rootLayout.addView(guideHolder.getRootView(), new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tab_home:
            case R.id.img_city:
                setSelect(TAB_HOME);
                break;
            case R.id.tab_dynamic:
                setSelect(TAB_DYNAMIC);
                break;
            case R.id.tab_discover:
                setSelect(TAB_DISCOVER);
                break;
            case R.id.tab_message:
                setSelect(TAB_MESSAGE);
                break;
            case R.id.tab_my:
                setSelect(TAB_MY);
                break;
            case R.id.btn_publish:
            case R.id.img_text_guide:
                hideDynamicTips();
                showPublishDialog();
                break;
            default:
                break;
        }
    }

    // ---------------- badges ----------------

    public void setPopularityUpgrade(boolean upgrade) {
        homeDot.setVisibility(upgrade && currentTab != TAB_HOME ? View.VISIBLE : View.GONE);
    }

    public void setVisitorCount(int count) {
        visitorCount = count;
        refreshMyDot();
    }

    public void setRedPackOperated(boolean operated) {
        redPackOperated = operated;
        refreshMyDot();
    }

    public void setlikeCount(boolean hasCount) {
        hasLikeCount = hasCount;
        refreshMyDot();
    }

    private void refreshMyDot() {
        myDot.setVisibility(visitorCount > 0 || !redPackOperated || hasLikeCount ? View.VISIBLE : View.GONE);
    }

    /**
     * Discover tab count: the dots that are on, plus the question, encounter and date bubbles
     * counted for women. The discover page gets the unread letters.
     */
    public void handleDiscoverDot() {
        int count = QuestionUtil.statisticsSendCount();
        if (!ToolsUtil.isMan() && !ToolsUtil.isAorB()) {
            count += QuestionUtil.Question_Count + QuestionUtil.Encounter_Count;
        }
        QuestionUtil.setTextCount(discoverCount, count);
        if (discoverFragment != null) {
            discoverFragment.handleCount(ReceiveLetterDao.queryAllNotReadLetters());
        }
    }

    @Override
    public void refreshUnreadCount() {
        ThreadManager.getShortPool().execute(new Runnable() {
            @Override
            public void run() {
                final int count = ContactsContract.statisticsUnreadCount(getContentResolver());
                UIUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        QuestionUtil.setTextCount(messageCount, count);
                    }
                });
            }
        });
    }

    // ---------------- dynamics tab: tips and publish button ----------------

    public void hideDynamicTips() {
        dynamicTips.setVisibility(View.GONE);
    }

    public void setDynamicFragIsVisibleToUser(boolean isVisibleToUser) {
        dynamicFragIsVisibleToUser = isVisibleToUser;
        refreshPublishBtn();
        // The tips show once, the first time the dynamic list is seen.
        if (isVisibleToUser && !SharePreferenceUtil.getBoolean("KEY_DYNAMIC_TIPS_SHOWED", false)) {
            SharePreferenceUtil.saveBoolean("KEY_DYNAMIC_TIPS_SHOWED", true);
            dynamicTips.setVisibility(View.VISIBLE);
        }
    }

    private void refreshPublishBtn() {
        boolean show = currentTab == TAB_DYNAMIC && dynamicFragIsVisibleToUser && publishBtnEnabled;
        publishBtn.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Subscribe
    public void onBtnDissMiss(OnBtnDissMissEvent event) {
        publishBtnEnabled = event.getState() == OnBtnDissMissEvent.STATE_SHOW;
        refreshPublishBtn();
    }

    /**
     * The publish button hides while the dynamic list scrolls and comes back when it stops.
     */
    @Subscribe
    public void onScrollStart(OnScrollStartEvent event) {
        if (currentTab == TAB_DYNAMIC && dynamicFragIsVisibleToUser && publishBtnEnabled) {
            publishBtn.setVisibility(event.getState() == 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Subscribe
    public void onRefreshVisitAndAttent(RefreshVisitAndAttentEvent event) {
        refreshCounts();
    }

    @Subscribe
    public void onSecondLoginToPublish(SecondLoginToPublishEvent event) {
        setSelect(TAB_DYNAMIC);
        showPublishDialog();
    }

    /**
     * Publishes with the default topic of the guide's type: 1 video, 2 photo, 3 voice.
     */
    public void sentDynamicByGuideType(int topicType) {
        presenter.getDefaultTopic(topicType);
    }

    /**
     * Toggles the publish dialog. While no topic is loaded a call only requests the topics.
     */
    private void showPublishDialog() {
        Constants.FROM_PAGE_TO_SEND_DYNAMIC = 1;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (publishDialog.isVisible()) {
            transaction.remove(publishDialog);
            transaction.commitAllowingStateLoss();
        } else {
            if (topicList.size() == 0) {
                presenter.getAllTopic();
            } else {
                Bundle bundle = new Bundle();
                bundle.putSerializable(PublishBlurDialog.TOPIC_LIST, (Serializable) topicList);
                publishDialog.setArguments(bundle);
                transaction.replace(R.id.container_publish, publishDialog);
                transaction.commitAllowingStateLoss();
            }
        }
    }

    private void hidePublishDialog() {
        if (publishDialog.isAdded()) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.remove(publishDialog);
            transaction.commitAllowingStateLoss();
        }
    }

    private void publishWithTopic(DynamicTopic topic, boolean fromTopicPage) {
        switch (topic.getTopicType()) {
            case 1:
                IntentUtils.toTakeVedio(currentFragment, topic, fromTopicPage);
                break;
            case 2:
                IntentUtils.toTakePhoto(currentFragment, topic, fromTopicPage, Constants.TYPE_PUBLISH_PHOTO_NORMAL);
                break;
            case 3:
                IntentUtils.toTakeVoice(currentFragment, topic, fromTopicPage);
                break;
        }
    }

    @Override
    public void onClose() {
        hidePublishDialog();
    }

    @Override
    public void onPublishVedio() {
        presenter.getDefaultTopic(1);
    }

    @Override
    public void onPublishPic() {
        presenter.getDefaultTopic(2);
    }

    @Override
    public void onPublishVoice() {
        presenter.getDefaultTopic(3);
    }

    @Override
    public void onPublishGiftPhoto() {
        hidePublishDialog();
        IntentUtils.toTakeGiftPhoto(currentFragment, null);
    }

    @Override
    public void onPublishWithTopic(DynamicTopic dynamicTopic) {
        hidePublishDialog();
        publishWithTopic(dynamicTopic, true);
    }

    @Override
    public void onBackPressed() {
        if (publishDialog.isAdded()) {
            hidePublishDialog();
            return;
        }
        super.onBackPressed();
    }

    // ---------------- IHomeView ----------------

    @Override
    public void onFirstLoginGuide() {
        IntentUtils.toTodayFateAct(this);
    }

    @Override
    public void onSecondLoginGuide(long likeCount, long attentCount) {
        IntentUtils.toSecondLoginGuideAct(this, String.valueOf(likeCount), String.valueOf(attentCount));
    }

    @Override
    public void onFirstLoginGuideHotDynamics() {
        IntentUtils.toToadyHotDynamicsAct(this);
    }

    @Override
    public void onLoadDefaultTopic(DynamicTopicListResponse response) {
        if (response != null && response.getStatus() == 1) {
            if (response.getList() != null && response.getList().size() > 0) {
                hidePublishDialog();
                publishWithTopic(response.getList().get(0), false);
            } else {
                UIUtils.showToast("服务器没有返回推荐话题");
            }
        }
    }

    @Override
    public void onLoadDynamicTopic(DynamicTopicListResponse response) {
        if (response != null && response.getStatus() == 1 && response.getList() != null) {
            topicList.clear();
            topicList.addAll(response.getList());
        }
    }

    @Override
    public void onLoadAllTopic(GetTopicListNewResponse response) {
        if (response != null && response.getStatus() == 1) {
            if (response.getList() != null) {
                topicList.clear();
                topicList.addAll(response.getList());
            } else {
                UIUtils.showToast("服务器没有返回推荐话题");
            }
        }
    }

    @Override
    public void loadNewVisitorCount(VistorCountResponse countResponse) {
        if (countResponse != null && countResponse.getCount() != null && !countResponse.getCount().equals("0")) {
            setVisitorCount(Integer.parseInt(countResponse.getCount()));
        }
    }

    @Override
    public void loadNewFollowerCount(FollowCountsResponse countsResponse) {
        if (countsResponse != null && countsResponse.getIsSucceed() == 1) {
            EventBus.getDefault().post(new FansAttendNumEvent(countsResponse.getCount() > 0));
        }
    }

    @Override
    public void loadVirusPinVisable(InvitationStatusResponse response) {
    }

    @Override
    public void pinResponse(BaseResponse response) {
    }

    @Override
    public void onSetLightReplySucc() {
    }

    @Override
    public void onShowQuestionnaireDialog(QuestionnaireResponse response) {
        if (response != null && response.getH5QaOn() == 1) {
            DialogUtils.showTwoBtnDialogFragment("问卷调查", "邀请你参与问卷调查", new MyDialogListener() {
                @Override
                public void onConfirm(DialogFragment dialogFragment) {
                    dialogFragment.dismissAllowingStateLoss();
                    startActivity(new Intent(HomeActivity.this, QuestionnaireActivity.class));
                }

                @Override
                public void onCancel() {
                }
            }, getSupportFragmentManager());
        }
    }
}
