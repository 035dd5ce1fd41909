/*
 * Drives the encounter start screen: it animates the start button from "time" broadcasts, shows
 * eight random portraits, displays a player count, and launches EncounterMeetActivity with the
 * selected topic. It sends every network request through EncounterStartPresenter, which calls back
 * through the EncounterStartView methods implemented here. State is shared through the static
 * Constants fields ENCOUNTER_DOT_COUNT, ENCOUNTER_TASK_RUN and the portrait lists, and through
 * isCountingDown, which is set by MeetCountDownTimer. The presenter is created in onCreateView, so
 * broadcasts and onStart rely on the view having been built. The paid path runs in order:
 * infiniteMeet mode 0, then the pay dialog, then mode 1, then the meet activity opens.
 */
package com.midenix.peanut.encounter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.ui.fragment.BaseFragment;
import com.midenix.peanut.R;
import com.midenix.peanut.util.Constants;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.util.StringUtil;
import com.midenix.peanut.util.TimeUtil;
import com.midenix.peanut.view.custome.PayMeetDialog;
import com.midenix.peanut.view.widget.NavigationBar;

import java.util.ArrayList;
import java.util.List;

public class EncounterStartFragment extends BaseFragment implements View.OnClickListener, EncounterStartView {

    /**
     * Leading spaces put in front of every text set on the encounter button.
     */
    public static final String MARGIN = "                          ";
    private EncounterCountDown countDownView;
    private Button encounterButton;
    private NavigationBar navigationBar;
    private TextView timeText;
    private TextView playCountText;
    private LinearLayout timeLayout;
    private MeetCountDownTimer countDownTimer;
    private TextView sendTipText;

    public static final String ACTION = "com.encounter.service";
    private EncounterPortraitShow portraitShow;
    private RadioGroup topicGroup;
    private boolean canUseCoins;
    private EncounterStartPresenter presenter;
    private boolean topicChosen = false;
    /**
     * infiniteMeetSuccess branches on this value, so it must be set before each infiniteMeet
     * request.
     */
    private int meetMode = 0; // 0 首次请求弹出支付框，1 确认支付后再次请求

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        IntentFilter timeFilter = new IntentFilter(ACTION);
        // Paired with the unregister in onDestroy, so the receiver lives as long as the fragment.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(timeReceiver, timeFilter);
    }


    /**
     * Three button labels that the receiver cycles through by index 0 to 2.
     */
    private String meetingDots[] = {MARGIN + "偶遇中.", MARGIN + "偶遇中..", MARGIN + "偶遇中..."};

    private BroadcastReceiver timeReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            // A missing extra reads as 0, which shows the start label.
            long time = intent.getLongExtra("time", 0);

            if (time > 0) {
                long os = 90000 - time;
                // Each 450 units of elapsed time moves one step, wrapping after three. For
                // example, time 89100 gives os 900, 900 / 450 = 2, and 2 % 3 = 2, so the third
                // label is shown.
                int number = (int) ((os / 450) % 3);
                encounterButton.setText(meetingDots[number]);
            } else if (time == 0) {
                encounterButton.setText(MARGIN + "开始偶遇");
            } else if (time == -1) {
                encounterButton.setText(MARGIN + "开始偶遇");
                // Skips the spare-time query while the local countdown is already running.
                if (!isCountingDown) {
                    presenter.getSpareTime();
                }
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.encounter_start_fragment, null);
        countDownView = (EncounterCountDown) view.findViewById(R.id.encounter_count_time);
        encounterButton = (Button) view.findViewById(R.id.encounter_btn);
        encounterButton.setOnClickListener(this);
        setButtonStyle(encounterButton);
        navigationBar = (NavigationBar) view.findViewById(R.id.navigation);
        navigationBar.setLeftBtnOnClickListener(this);
        countDownView.setVisibility(View.GONE);
        sendTipText = (TextView) view.findViewById(R.id.encounter_start_send_tip);
        timeLayout = (LinearLayout) view.findViewById(R.id.encounter_start_time_layout);
        timeText = (TextView) view.findViewById(R.id.encounter_start_time);
        playCountText = (TextView) view.findViewById(R.id.encounter_play_count);
        // Shown at creation and replaced by getOnLineCountSuccess once the history count arrives.
        playCountText.setText(Html.fromHtml("<font color= '#ff6138'>" + 3834 + "</font>个人正在玩偶遇"));
        topicGroup = (RadioGroup) view.findViewById(R.id.encounter_topic_list);
        // Unknown ids leave topic unchanged, so the default set at its declaration stays in force
        // until a known option is checked.
        topicGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.encounter_topic_one:
                        topic = "寂寞聊天";
                        break;
                    case R.id.encounter_topic_two:
                        topic = "真心交友";
                        break;
                    case R.id.encounter_topic_three:
                        topic = "线下约会";
                        break;

                    default:
                        break;
                }
            }
        });
        portraitShow = (EncounterPortraitShow) view.findViewById(R.id.encounter_portrait_show);
        if (Constants.MALE_PORTRAIT != null && Constants.FEMALE_PORTRAIT != null) {
            List deadList = new ArrayList();
            // Picks eight distinct indices below the size of the shorter list. It returns null
            // when fewer than eight entries are shared, in which case no portraits are shown.
            int index[] = randomCommon(0,
                    Math.min(Constants.MALE_PORTRAIT.size(), Constants.FEMALE_PORTRAIT.size()), 8);
            if (index != null) {
                for (int i = 0; i < index.length; i++) {
                    // Even positions take female portraits and odd positions take male ones,
                    // giving four of each, alternating.
                    if ((i & 1) == 0) {
                        deadList.add(Constants.FEMALE_PORTRAIT.get(index[i])); // 0是女，1是男
                    } else {
                        deadList.add(Constants.MALE_PORTRAIT.get(index[i]));
                    }
                }
                portraitShow.showPortraits(deadList, getActivity());
            }
        }
        // The history-count reply is delivered to getOnLineCountSuccess, which overwrites the
        // initial count.
        presenter = new EncounterStartPresenter(this);
        presenter.getHistoryCount(1);
        return view;
    }

    @Override
    public void onStart() {

        super.onStart();
        // A positive dot count means a free encounter is available, so the tip is shown.
        if (Constants.ENCOUNTER_DOT_COUNT > 0) {
            sendTipText.setVisibility(View.VISIBLE);
        } else {
            sendTipText.setVisibility(View.INVISIBLE);
        }
        // Asks for the remaining wait only when no task is running, the dot count is negative and
        // no countdown is active.
        if (!Constants.ENCOUNTER_TASK_RUN && Constants.ENCOUNTER_DOT_COUNT < 0 && !isCountingDown) {
            presenter.getSpareTime();
        }
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(timeReceiver);

        // Stops ticks that would otherwise keep writing to timeText after destruction.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // The shared portrait lists are cleared, so a later onCreateView skips the portrait block
        // unless the lists are set again.
        if (Constants.FEMALE_PORTRAIT != null) {
            Constants.FEMALE_PORTRAIT = null;
        }
        if (Constants.MALE_PORTRAIT != null) {
            Constants.MALE_PORTRAIT = null;
        }
    }

    /**
     * 重置按钮的样式.
     *
     * @param button
     */
    private static void setButtonStyle(Button button) {

        // Called at creation and again after showTodayMeetCount, restoring clickability,
        // background and text colour.
        button.setClickable(true);
        button.setBackgroundResource(R.drawable.encounter_btn_bg_nor);
        button.setTextColor(UIUtils.getColor(R.color.C5));
    }

    /**
     * [起始数,最大数),随机数个数 随机生成不重复的数列
     * <p>
     * 示例，做8个 不重复 [0,10)的随机数 int[] result = randomCommon(0,10,8);
     *
     * @return int[]，参数不合法时为null
     */
    public int[] randomCommon(int min, int max, int n) {

        // Returns null when max < min or n is larger than max - min.
        if (n > (max - min) || max < min) {
            return null;
        }
        int[] result = new int[n];
        int count = 0;
        // Rejection sampling: it draws repeatedly and keeps only values not already in
        // result[0..count). With n equal to max - min, every value in the range ends up in the
        // array.
        while (count < n) {
            // Math.random() lies in [0,1), so after truncation num lies in [min, max). For
            // example, min 0, max 10 and a draw of 0.73 give 7.
            int num = (int) (Math.random() * (max - min)) + min;
            boolean isNew = true;
            for (int j = 0; j < count; j++) {
                if (num == result[j]) {
                    isNew = false;
                    break;
                }
            }
            if (isNew) {
                result[count] = num;
                count++;
            }
        }
        return result;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.navi_left_btn:
                // The navigation bar's left button closes the screen.
                finish();
                break;
            case R.id.encounter_btn:
                startEncounter();
                break;
            default:
                break;
        }
    }

    private String topic = "真心交友";

    private void startEncounter() {

        // A negative dot count with no task running means no free turn, so the paid flow is
        // needed. Otherwise the meet activity opens directly.
        if (Constants.ENCOUNTER_DOT_COUNT < 0 && !Constants.ENCOUNTER_TASK_RUN) {
            if (StringUtil.isEmpty(topic)) {
                UIUtils.showToast("请选择话题");
                return;
            }
            if (topicChosen) {
                openMeetActivity();
            } else {
                meetMode = 0;
                // Mode 0 makes infiniteMeetSuccess show the pay dialog. The progress dialog opened
                // next is closed by the success or failure callback.
                presenter.infiniteMeet(meetMode);
                DialogUtils.showProgressFragment("", getFragmentManager());
            }
        } else {
            openMeetActivity();
        }
    }

    /**
     * Set by the MeetCountDownTimer constructor and cleared in its onFinish. It is read by the
     * receiver and onStart.
     */
    private boolean isCountingDown;

    @Override
    public void showCountDownTime(long time) {

        // A negative time means no wait, so a free turn is marked with dot count 1. Otherwise the
        // count is set to -1 and a one-second countdown starts.
        if (time < 0L) {
            Constants.ENCOUNTER_DOT_COUNT = 1;
            sendTipText.setVisibility(View.VISIBLE);
        } else {
            Constants.ENCOUNTER_DOT_COUNT = -1;
            sendTipText.setVisibility(View.INVISIBLE);
            countDownTimer = new MeetCountDownTimer(time);
            countDownTimer.start();
        }
    }

    @Override
    public void donotShowCountDownTime() {

    }

    @Override
    public void infiniteMeetSuccess(final int bei, final int balance) {

        // Mode 0 is the first request: it shows the pay dialog. Mode 1 follows the user's
        // confirmation: it starts the paid encounter.
        if (meetMode == 0) {
            final PayMeetDialog freePopup = PayMeetDialog.getInstance();
            if (canUseCoins) {
                freePopup.setContent("可以用" + bei + "诚意金加速玩哦");
            } else {
                freePopup.setContent("倒计时结束会有免费机会\n消耗" + bei + "诚意金可加速解锁");
            }
            freePopup.setBei(balance);
            freePopup.setListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // When the cost bei exceeds the balance, the payment page opens. Otherwise the
                    // request is repeated in mode 1.
                    if (bei > balance) {
                        IntentUtils.startPayH5Activity(
                                getActivity(), 1, null, null);
                    } else {
                        meetMode = 1;
                        presenter.infiniteMeet(meetMode);
                        DialogUtils.showProgressFragment("", getFragmentManager());
                    }
                }
            });
            freePopup.show(getFragmentManager(), null);
            // The progress dialog from the mode 0 request is closed only after the pay dialog is
            // shown.
            DialogUtils.closeProgressFragment();
        } else if (meetMode == 1) {
            DialogUtils.closeProgressFragment();
            Constants.ENCOUNTER_BEIBI_RUN = true;
            openMeetActivity();
        }
    }

    private void openMeetActivity() {

        // Marks the turn as used before launching, so a later click takes the paid path again.
        Constants.ENCOUNTER_DOT_COUNT = -1;
        Intent intent = new Intent(getActivity(), EncounterMeetActivity.class);
        intent.putExtra("topic", topic);
        startActivity(intent);
        sendTipText.setVisibility(View.INVISIBLE);
    }

    @Override
    public void infiniteMeetFailure() {

        DialogUtils.closeProgressFragment();
        UIUtils.showToast("开启无限偶遇失败");
    }

    @Override
    public void getOnLineCountSuccess(int onlineCount) {

        playCountText.setVisibility(View.VISIBLE);
        // Scales the count by 100 and adds 0 to 19. The cast applies to the product before % 20,
        // so a count of 5 displays between 500 and 519.
        onlineCount = onlineCount * 100 + (int) (Math.random() * 1000) % 20;
        playCountText.setText(Html.fromHtml("<font color= '#ff6138'>" + onlineCount + "</font>个人正在玩偶遇"));
    }

    @Override
    public void getOnLineCountFailure() {

        DialogUtils.closeProgressFragment();
        UIUtils.showToast("偶遇失败");
    }

    @Override
    public void showTodayMeetCount(int count) {

        // Both branches leave the count non-negative, so the following startEncounter always takes
        // the direct openMeetActivity branch.
        if (count == 0) {
            Constants.ENCOUNTER_DOT_COUNT = 1;
        } else {
            Constants.ENCOUNTER_DOT_COUNT = 0;
        }
        startEncounter();
        DialogUtils.closeProgressFragment();
        setButtonStyle(encounterButton);
    }

    final class MeetCountDownTimer extends CountDownTimer {

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         */
        public MeetCountDownTimer(long millisInFuture) {

            // Ticks once per second until millisInFuture has passed. isCountingDown is set here,
            // already at construction rather than at start().
            super(millisInFuture, 1000);
            isCountingDown = true;
        }

        @Override
        public void onTick(long millisUntilFinished) {

            // Shows the remaining time, formatted by TimeUtil, on each tick.
            timeText.setText(TimeUtil.getCountDownTimeReplace(millisUntilFinished));
        }

        @Override
        public void onFinish() {

            timeText.setText("00:00:00");
            sendTipText.setVisibility(View.VISIBLE);
            // At the end of the wait a free turn becomes available, matching the negative-time
            // branch of showCountDownTime.
            Constants.ENCOUNTER_DOT_COUNT = 1;
            isCountingDown = false;
        }
    }
}
