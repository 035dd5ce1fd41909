/*
 * Discover tab of the home screen: shows entry tiles for questions, encounters and dates plus two
 * reward layouts, and routes taps to their activities. onCreate asks DiscoverFragmentPresenter for
 * random avatars of both sexes, a history count and, when the user's sex is 1, a topic list. The
 * presenter answers through the DiscoverFragmentView callbacks, which start tile animations, set
 * counts and update red-dot flags in Constants before asking HomeActivity to refresh its dot.
 * Receivers and the EventBus subscription registered in onCreate are removed in onDestroy, and
 * tile animations pause and restart as the tab is hidden or shown.
 */
package com.midenix.peanut.questions;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalmerel.ui.fragment.BaseFragment;
import com.midenix.peanut.R;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.date.DateHomeActivity;
import com.midenix.peanut.date.activity.DateBFemaleActivity;
import com.midenix.peanut.date.view.BeautifulDateEnterLayout;
import com.midenix.peanut.date.view.RewardLayout;
import com.midenix.peanut.encounter.DiscoverFragmentView;
import com.midenix.peanut.encounter.EncounterEnterLayout;
import com.midenix.peanut.encounter.EncounterStartActivity;
import com.midenix.peanut.event.HomeResumeEvent;
import com.midenix.peanut.event.RewardFreeTimeEvent;
import com.midenix.peanut.model.bean.DynamicTopic;
import com.midenix.peanut.model.response.DynamicTopicListResponse;
import com.midenix.peanut.util.Constants;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.util.UmsAgentManager;
import com.midenix.peanut.view.activityimpl.HomeActivity;
import com.midenix.peanut.view.activityimpl.reward.RewardMainNewActivity;
import com.midenix.peanut.view.widget.NavigationBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DiscoverFragment extends BaseFragment implements View.OnClickListener,DiscoverFragmentView{

    private EncounterEnterLayout encounterLayout;
    private QuestionEnterLayout questionLayout;
    /**
     * Seeded from ReceiveLetterDao in onCreate, replaced by handleCount, and passed to
     * LoverLetterActivity as init_count.
     */
    private int unreadCount;
    private DiscoverFragmentPresenter presenter;
    private RewardLayout rewardLayout;
    private RewardLayout rewardLayoutBelow;
    private BeautifulDateEnterLayout dateLayout;
    private NavigationBar navigationBar;
    /**
     * Filled by getRandomUserIcon; both lists must be non-null before the tiles animate.
     */
    private List<String> maleIcons;
    private List<String> femaleIcons;
    /**
     * Both hold the same activity, cast in onCreate; the cast requires the host to be a
     * HomeActivity.
     */
    private HomeActivity homeActivity, hostActivity;
    private DynamicTopic dynamicTopic;
    private TextView topicText;
    /**
     * Starts at 1000 and is replaced by the server count plus 1000 in showHistoryCount.
     */
    private int historyCount = 1000;
    /**
     * 60 * 60 * 1000 = 3,600,000 ms, one hour; dateIntervalMs below is 60 * 6 * 1000 = 360,000 ms,
     * six minutes.
     */
    private int encounterIntervalMs = 60 * 60 * 1000;
    private int dateIntervalMs = 60 * 6 * 1000;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        unreadCount = ReceiveLetterDao.queryAllNotReadLetters();
        homeActivity = (HomeActivity) getActivity();
        presenter = new DiscoverFragmentPresenter(this);
        // Sex 0 and sex 1 are requested separately; getRandomUserIcon waits until both answers are
        // in.
        presenter.getRandomUserIcon(0);
        presenter.getRandomUserIcon(1);
        presenter.getHistoryCount();
        EventBus.getDefault().register(this);
        // Closed in getRandomUserIcon once both avatar lists have arrived.
        DialogUtils.showProgressFragment("",getFragmentManager());
        hostActivity = (HomeActivity) getActivity();
        if(MyApplication.getInstance().getUser_2().getSex()==1){
            presenter.getTopicList(0);
        }
        // Receivers are registered under the same checks that onDestroy uses to unregister them,
        // so those checks have to give the same answer at both times.
        if(ToolsUtil.isAorB()){
            IntentFilter intentFilter = new IntentFilter(QuestionUtil.SHORTCUT_BROADCAST_ACTION);
            LocalBroadcastManager.getInstance(homeActivity).registerReceiver(selectReceiver,intentFilter);
        }
        if(!ToolsUtil.isMan()){
            QuestionUtil.registerBroadcast(getActivity(), dotReceiver);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(ToolsUtil.isAorB()){
            LocalBroadcastManager.getInstance(homeActivity).unregisterReceiver(selectReceiver);
        }
        if(!ToolsUtil.isMan()){
            QuestionUtil.unRegisterBroadcast(getActivity(), dotReceiver);
        }
        // Relies on onViewCreated having assigned the three tile fields.
        dateLayout.stopAnimator();
        encounterLayout.stopAnimator();
        questionLayout.stopAnimator();
        EventBus.getDefault().unregister(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_discover, container, false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {

        super.onHiddenChanged(hidden);

        // Shown again: re-request the history count and resume the animations; hidden: pause them
        // so the tiles do not animate off screen.
        if(!hidden){
            presenter.getHistoryCount();
            dateLayout.restartAnimator();
            encounterLayout.restartAnimator();
            questionLayout.restartAnimator();
        }else{
            dateLayout.pauseAnimator();
            encounterLayout.pauseAnimator();
            questionLayout.pauseAnimator();
        }

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rewardLayout = (RewardLayout)view.findViewById(R.id.hold_up_layout);
        rewardLayoutBelow = (RewardLayout)view.findViewById(R.id.hold_up_layout_below);
        // The top reward layout is shown for non-men, and for men only when VIP or when freeTime
        // is exactly 1; otherwise the lower layout takes its place. onResumeEvent applies a
        // similar rule later.
        if(!ToolsUtil.isMan()) {
            rewardLayout.setVisibility(View.VISIBLE);
        }else {
            if(ToolsUtil.isVip()){
                rewardLayout.setVisibility(View.VISIBLE);
            }else if(MyApplication.getInstance().getFreeTime() == 1){
                // 展示免费次数
                rewardLayout.setVisibility(View.VISIBLE);
            }else{
                rewardLayout.setVisibility(View.GONE);
                rewardLayoutBelow.setVisibility(View.VISIBLE);
            }
        }
        questionLayout = (QuestionEnterLayout )view.findViewById(R.id.question_enter_layout);
        encounterLayout = (EncounterEnterLayout )view.findViewById(R.id.encounter_enter_layout);
        dateLayout = (BeautifulDateEnterLayout )view.findViewById(R.id.beautiful_date_enter_layout);
        topicText = (TextView) view.findViewById(R.id.tab2_topic);
        navigationBar = (NavigationBar) view.findViewById(R.id.navigation);
        navigationBar.setLeftLayoutVisiable(View.GONE);
        questionLayout.setOnClickListener(this);
        encounterLayout.setOnClickListener(this);
        topicText.setOnClickListener(this);
        dateLayout.setOnClickListener(this);
        rewardLayout.setOnClickListener(this);

        if(ToolsUtil.isMan()){
            questionLayout.setQuestionText("只要你敢问,我就敢回答");
        }else{
            questionLayout.setQuestionText("只要玩问答,海量红包、礼物等你拿");
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // Refreshes the discover red dot each time the fragment starts.
        homeActivity.handleDiscoverDot();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 64: type 1 switches the home tab to index 4, type 2 opens
        // EncounterStartActivity. Request 65: shortcutType 32 also switches to index 4. Any other
        // value, or a null intent, does nothing.
        if(requestCode == 64){
            if(data != null){
                int jumpType = data.getIntExtra("type",0);
                if(jumpType == 1){
                    homeActivity.setSelect(4);
                } else if(jumpType == 2){
                    Intent intent = new Intent(getActivity(),EncounterStartActivity.class);
                    startActivity(intent);
                }
            }
        }else if(requestCode == 65){
            if(data != null){
                int type = data.getIntExtra("shortcutType",0);
                if (type == 32) {
                    homeActivity.setSelect(4);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tab2_topic:
                // dynamicTopic is assigned in onLoadDynamicTopic, the same callback that makes
                // this text visible.
                hostActivity.sentDynamicByGuideType(dynamicTopic.getTopicType());
                break;
            case R.id.hold_up_layout:
                // Only men are sent to the reward screen; for others the tap does nothing.
                if(ToolsUtil.isMan()) {
                    Intent Rewardintent = new Intent(getActivity(), RewardMainNewActivity.class);
                    getActivity().startActivity(Rewardintent);
                }
                break;
            case R.id.question_enter_layout:
                // One stored letter is queried just for the statistics call before the letter list
                // opens.
                ReceivePostcard postcard = ReceiveLetterDao.queryOneLetter();
                if(postcard != null){
                    UmsAgentManager.clientLookQunMxp(postcard.getId);
                }
                Intent intent = new Intent(getActivity(), LoverLetterActivity.class);
                intent.putExtra("init_count",unreadCount);
                startActivity(intent);
                UmsAgentManager.clickSecretModule();
                break;
            case R.id.encounter_enter_layout:

                startEncounter();

                break;
            case R.id.beautiful_date_enter_layout:

                Intent dateIntent = new Intent(getActivity(), DateHomeActivity.class);
                startActivity(dateIntent);

                break;
        }
    }

    private void startEncounter(){
        Intent encounterIntent = new Intent(getActivity(), EncounterStartActivity.class);
        startActivity(encounterIntent);
        UmsAgentManager.clickComeModule();
        // Avatar lists are shared through Constants only when each has more than 8 entries, i.e. 9
        // or more; otherwise Constants keeps its previous lists.
        if(maleIcons != null && femaleIcons != null && maleIcons.size() > 8 && femaleIcons.size() > 8){
            Constants.MALE_PORTRAIT = new ArrayList<>();
            Constants.FEMALE_PORTRAIT = new ArrayList<>();
            Constants.MALE_PORTRAIT = maleIcons;
            Constants.FEMALE_PORTRAIT = femaleIcons;
        }
    }

    /**
     * Sets the tile bubbles. The question bubble is count plus one when QUESTION_DOT_COUNT is
     * positive, e.g. 3 unread with a pending dot gives 4. Men then get the encounter and date dot
     * counts. In the isAorB case the question bubble is overwritten with Question_Count plus the
     * positive dot count, e.g. 2 + 1 = 3. Otherwise the encounter and date tiles use
     * Encounter_Count and DATE_DOT_COUNT_REF.
     */
    public void handleCount(int count){
        unreadCount = count;
        // Does nothing until onViewCreated has assigned the tiles; unreadCount is still stored.
        if(questionLayout != null) {
            if(Constants.QUESTION_DOT_COUNT > 0) {
                questionLayout.statisticsBubble(count + 1);
            } else {
                questionLayout.statisticsBubble(count);
            }
            if(ToolsUtil.isMan()){
                encounterLayout.statisticsBubble(Constants.ENCOUNTER_DOT_COUNT);
                dateLayout.statisticsBubble(Constants.DATE_DOT_COUNT + Constants.DATE_DOT_COUNT_REF);
            } else if(ToolsUtil.isAorB()){
                questionLayout.statisticsBubble(QuestionUtil.Question_Count + (Constants.QUESTION_DOT_COUNT > 0 ? Constants.QUESTION_DOT_COUNT : 0));
                encounterLayout.statisticsBubble(Constants.ENCOUNTER_DOT_COUNT);
            } else {
                encounterLayout.statisticsBubble(QuestionUtil.Encounter_Count);
                dateLayout.statisticsBubble(Constants.DATE_DOT_COUNT_REF);
            }
        }
    }

    private BroadcastReceiver selectReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(homeActivity == new HomeActivity() || intent == null) return;
            // Select 2 starts an encounter, 3 switches the home tab to index 4, 4 opens
            // DateBFemaleActivity; other values are ignored.
            int selectType = intent.getIntExtra("select",0);
            switch(selectType){
                case 2:      // 相遇
                    startEncounter();
                    break;
                case 3:
                    homeActivity.setSelect(4);
                    break;
                case 4:
                    Intent dateIntent = new Intent(getActivity(), DateBFemaleActivity.class);
                    startActivity(dateIntent);
                    break;
            }
        }
    };


    @Subscribe
    public void onResumeEvent(HomeResumeEvent event){
        // Men without VIP and with freeTime 0 see only the lower reward layout. Everyone else sees
        // the top one, with setTestVisible applied when freeTime is 1 and the count refreshed.
        if(MyApplication.getInstance().getFreeTime() == 0 &&
                !ToolsUtil.isVip() && ToolsUtil.isMan() ){
            rewardLayout.setVisibility(View.GONE);
            rewardLayoutBelow.setVisibility(View.VISIBLE);
            rewardLayoutBelow.setTestGone();
        }else{
            if(MyApplication.getInstance().getFreeTime() == 1){
                rewardLayout.setTestVisible();
            }
            rewardLayout.setVisibility(View.VISIBLE);
            rewardLayoutBelow.setVisibility(View.GONE);
            rewardLayout.setCount();
        }
    }

    @Subscribe
    public void onFreeTimeInit(RewardFreeTimeEvent event){
    }

    /**
     * 广播小红点控制
     */
    private BroadcastReceiver dotReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only forwards the broadcast to HomeActivity's dot refresh; the intent's extras are
            // not read.
            if(intent != null && homeActivity != null ){
                homeActivity.handleDiscoverDot();
            }
        }
    };

    @Override
    public void showTodayGroupMsg(int count) {

        // Zero sets the question dot flag to 1, and any other count clears it; handleCount uses
        // this flag to add one to the question bubble.
        if(count == 0){
            Constants.QUESTION_DOT_COUNT = 1;
        }else {
            Constants.QUESTION_DOT_COUNT = 0;
        }
        homeActivity.handleDiscoverDot();
    }

    @Override
    public void showTodayMeetCount(int count) {
        // Same rule for encounters: zero turns both the dot flag and its count on, and non-zero
        // turns them off.
        if(count == 0){
            Constants.ENCOUNTER_DOT_SKHOW = true;
            Constants.ENCOUNTER_DOT_COUNT = 1;
        }else {
            Constants.ENCOUNTER_DOT_SKHOW = false;
            Constants.ENCOUNTER_DOT_COUNT = 0;
        }
        homeActivity.handleDiscoverDot();
    }

    @Override
    public void sendDateCount(int count, int greetCount) {
        // Zero sets DATE_DOT_COUNT to 1, otherwise 0; handleCount adds it to DATE_DOT_COUNT_REF
        // for men.
        if(count == 0){
            Constants.DATE_DOT_COUNT = 1;
        }else {
            Constants.DATE_DOT_COUNT = 0;
        }
        homeActivity.handleDiscoverDot();
    }

    @Override
    public void getRandomUserIcon(List<String > middleIcons,int sex) {
        // The callbacks arrive once per sex, in either order. Only when both lists are present is
        // the progress dialog closed and the three tile animations started, and any later callback
        // with both set starts them again.
        if(sex == 0){
            maleIcons = middleIcons;
        }else if(sex == 1){
            femaleIcons = middleIcons;
        }

        if(maleIcons != null && femaleIcons != null){
            DialogUtils.closeProgressFragment();
            encounterLayout.startAinmator(maleIcons,femaleIcons);
            questionLayout.startAinmator(maleIcons,femaleIcons);
            dateLayout.startAinmator(maleIcons,femaleIcons);
        }
    }

    @Override
    public void showHistoryCount(int historyCount) {
        // The tile shows the server count offset by 1000, e.g. 25 becomes 1025.
        this.historyCount = historyCount + 1000;
        encounterLayout.setHistoryCount(this.historyCount);
    }

    @Override
    public void onLoadDynamicTopic(DynamicTopicListResponse response) {
        // Only the first topic is kept; an empty or missing list leaves the topic text as it was.
        if (response != null && response.getList() != null && response.getList().size() > 0) {
            dynamicTopic = response.getList().get(0);
            topicText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
