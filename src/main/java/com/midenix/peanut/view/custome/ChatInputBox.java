/*
 * Builds a chat input bar from the chat_input_box layout and passes what the user does to the host
 * through ChatInputBoxListener: sent text goes to sendMsg, recordings go to onRecordVoice, and the
 * photo, video and gift buttons go to their own handlers. Panel state is held in the addViewShown
 * and emoticonShown flags and in the select area's visibility. The toggle methods,
 * closeAllSelectInput and keyBoardShow keep that state in step with the soft keyboard. While a
 * record touch runs, height animations swap the text row for a timer row and back. setContext and
 * setOnChatInputBoxInteractionListener must be called before the gift dialog and the plus button
 * are used.
 */
package com.midenix.peanut.view.custome;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v4.app.DialogFragment;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.R;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.presenter.LogInPresenter;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.util.KeyBoardUtil;
import com.midenix.peanut.util.LogUtil;
import com.midenix.peanut.util.SmileyParser;
import com.midenix.peanut.util.StringUtil;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.view.activityimpl.BaseActivity;
import com.midenix.peanut.view.holder.SayHiHolder;

import java.io.File;
import java.util.HashMap;

/**
 * Inflates its own layout in every constructor, so it works both from XML and from code. The
 * emoticon and add-view callbacks overridden further down come from child views whose listeners
 * are set to this object in initViews.
 */
public class ChatInputBox extends RelativeLayout implements View.OnClickListener, Emoticon.EmoticonListener, SendAddView.SendAddViewListener {
    protected static final String TAG = ChatInputBox.class.getSimpleName();
    private Context context;
    private EditText inputEditText;
    private TextView interceptText;
    private View interceptPanel;
    private ChatRecordButton recordButton;
    private ProgressBar recordTimeProgress;
    private ImageView actionSwitcher;
    private Emoticon emoticonView;
    private SendAddView sendAddView;
    private RelativeLayout inputBoxRoot;
    private RelativeLayout selectArea;
    private TextView recordTimeText;                // 录音的显示条
    private LinearLayout videoLayout;
    private ImageView plusInput;
    private View chatMediaSelectView;

    private ChatInputBoxRecordListener recordListener;
    // 视频按钮
    private ImageView videoIcon;
    // 送礼按钮
    private ImageView giftIcon;
    private View spaceView;
    // 发模板儿
    private View cardLayout;
    // 发图按钮
    private LinearLayout picLayout;
    private ImageView picIcon;
    // 表情按钮
    private LinearLayout emoLayout;
    private ImageView emoIcon;
    private ImageView emoIconBoy;
    private TextView sendButton;

    /**
     * Written by the int overload of setInterceptPanel.
     */
    boolean interceptFlag;

    /**
     * Set through hidenSoundSwitch. The text watcher checks it when the input becomes non-empty.
     */
    boolean soundSwitchHidden;

    /**
     * When true, handleOpeGift shows a membership dialog instead of opening the gift popup.
     */
    boolean giftForbidden;


    private RelativeLayout inputLayout;

    // 录音时长布局
    private RelativeLayout recordTimeLayout;

    /**
     * Trimmed copy of the input text, kept by the text watcher. setEtTextFocus reads it to place
     * the cursor, and emoticonCallBack reads it to decide whether to add a separating space.
     */
    String currentText = null;
    private String userId;
    private int source;
    /**
     * These two flags mirror the visibility of sendAddView and emoticonView. Only toggleAddView
     * and toggleEmoticonView change them, so showing those views any other way leaves the flags
     * out of step.
     */
    private boolean addViewShown = false;
    private boolean emoticonShown = false;
    private BaseActivity activity;
    /**
     * Text row height saved when a record touch begins. The row is hidden only after onTouchRecord
     * has saved this value, so every later expandView call has a real height to restore.
     */
    private int inputLayoutHeight = 0;
    /**
     * True from the start of a record touch until stopTouchRecord. The collapse animation checks
     * it when it ends to choose between showing the timer row and restoring the text row.
     */
    private boolean recordTouching = false;
    /**
     * Created on the first openGift call and reused on later calls.
     */
    private SayHiHolder sayHiHolder;
    private String from;

    private SmileyParser smileyParser;

    /**
     * Set by disableGiftBotton and never cleared here. While it is true, handleOpeGift does
     * nothing.
     */
    private boolean giftDisabled;
    /**
     * Optional host callbacks; every use below is null-checked.
     */
    ChatInputBoxListener chatListener;
    /**
     * Used without a null check when the plus button is clicked, so it must be set before then.
     */
    public OnChatInputBoxInteractionListener mOnChatInputBoxInteractionListener;

    /**
     * onClickExpression and onClickVoice return true to take over a click, which skips the box's
     * own emoticon or voice switching.
     */
    public interface ChatInputBoxListener {
        void startVideoCall();

        void startCamera();

        void starAlbum();

        void startCardMsg();

        void clickGift();

        void sendMsg(String msg);

        void onRecordVoice(long seconds, String filePath);

        void onTouchEditText();

        void onClickEditText();

        boolean onClickExpression();

        boolean onClickVoice();

        void clickInputBtn(int tag);
    }


    public View getChatMediaSelectView() {
        return chatMediaSelectView;
    }

    /**
     * Logs after every change, so the resulting visibility shows up in the log.
     */
    public void setChatMediaSelectViewVisibility(int isVisible) {
        chatMediaSelectView.setVisibility(isVisible);
        LogUtil.e("chatMediaSelectView:=======", chatMediaSelectView.getVisibility() == View.VISIBLE ? "1" : "======");
    }

    public void setOnChatInputBoxInteractionListener(OnChatInputBoxInteractionListener mOnChatInputBoxInteractionListener) {
        this.mOnChatInputBoxInteractionListener = mOnChatInputBoxInteractionListener;
    }

    /**
     * initViews runs before the context field is assigned, so it works from the parameter. The
     * listeners it registers read the field only when they fire, after construction has finished.
     */
    public ChatInputBox(Context context) {
        super(context);
        initViews(context);
        this.context = context;
    }

    public ChatInputBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
        this.context = context;
    }

    public ChatInputBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
        this.context = context;
    }

    /**
     * Inflates the layout into this view, looks up the children, sets visibility from the current
     * user's sex value and registers the listeners. It must run before any other method, because
     * they all dereference the fields found here.
     */
    private void initViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.chat_input_box, this);
        inputEditText = (EditText) findViewById(R.id.chat_input_et);
        recordButton = (ChatRecordButton) findViewById(R.id.record_press_botton);
        actionSwitcher = (ImageView) findViewById(R.id.action_switcher);
        emoticonView = (Emoticon) findViewById(R.id.chat_input_emoticon);
        sendAddView = (SendAddView) findViewById(R.id.chat_input_add);
        inputBoxRoot = (RelativeLayout) findViewById(R.id.input_box_root);
        selectArea = (RelativeLayout) findViewById(R.id.chat_input_select_area);
        videoLayout = (LinearLayout) findViewById(R.id.chat_input_video_layout);
        videoIcon = (ImageView) findViewById(R.id.chat_input_video_icon);
        giftIcon = (ImageView) findViewById(R.id.chat_input_gift);
        giftTryView = findViewById(R.id.chat_input_gift_try);
        cardLayout = findViewById(R.id.chat_input_card_layout);
        picLayout = (LinearLayout) findViewById(R.id.chat_input_pic_layout);
        picIcon = (ImageView) findViewById(R.id.chat_input_pic_icon);
        emoLayout = (LinearLayout) findViewById(R.id.chat_input_emo_layout);
        emoIcon = (ImageView) findViewById(R.id.chat_input_emo_icon);
        emoIconBoy = (ImageView) findViewById(R.id.chat_input_emo_icon_boy);
        sendButton = (TextView) findViewById(R.id.chat_input_send_btn);
        inputLayout = (RelativeLayout) findViewById(R.id.input_layout);

        recordTimeLayout = (RelativeLayout) findViewById(R.id.record_time_layout);
        recordTimeText = (TextView) findViewById(R.id.record_time_text);
        recordTimeProgress = (ProgressBar) findViewById(R.id.record_time_progressbar);
        spaceView = findViewById(R.id.ll_space1);

        findViewById(R.id.intercept_btn).setOnClickListener(this);
        findViewById(R.id.chat_input_card_layout).setOnClickListener(this);
        interceptPanel = findViewById(R.id.intercept_panel);
        interceptText = (TextView) findViewById(R.id.intercept_btn_text);
        // The tag holds the last flag given to switchText, which is true while the text field is
        // shown. isVoiceMode unboxes this tag, so it must be set before the first switcher click.
        actionSwitcher.setTag(true);
        plusInput = (ImageView) findViewById(R.id.img_plus_input);
        plusInput.setOnClickListener(this);
        chatMediaSelectView = findViewById(R.id.chat_media_select);
        // Sex value 1 gets the emoticon layout, the card button, the media row and a send button
        // that is always visible. Other values get the boy emoticon icon, the spacer and the plus
        // button, and the send button appears only while there is text.
        if (MyApplication.getInstance().getUserView().getSex() == 1) {
            cardLayout.setVisibility(ToolsUtil.isSimpleRegist() ? View.VISIBLE : View.GONE);
            spaceView.setVisibility(GONE);
            emoLayout.setVisibility(VISIBLE);
            cardLayout.setVisibility(View.VISIBLE);
            emoIconBoy.setVisibility(GONE);
            setChatMediaSelectViewVisibility(View.VISIBLE);
            plusInput.setVisibility(GONE);
            sendButton.setVisibility(VISIBLE);
        } else {
            cardLayout.setVisibility(GONE);
            spaceView.setVisibility(VISIBLE);
            emoLayout.setVisibility(GONE);
            cardLayout.setVisibility(GONE);
            emoIconBoy.setVisibility(VISIBLE);
            setChatMediaSelectViewVisibility(View.GONE);
            plusInput.setVisibility(VISIBLE);
            sendButton.setVisibility(GONE);
        }

        // Returns false so the EditText still handles the touch itself (focus, cursor and
        // keyboard). The listener only closes open panels and tells the host when the select area
        // is showing.
        inputEditText.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (selectAreaIsShow()) {
                    if (chatListener != null)
                        chatListener.onTouchEditText();
                    closeAllSelectInput();
                }

                return false;
            }
        });

        // Gaining focus and clicking both report onClickEditText, so the host hears about focus
        // gained by any means as well as about clicks.
        inputEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (chatListener != null)
                        chatListener.onClickEditText();
                }
            }
        });

        inputEditText.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (chatListener != null)
                    chatListener.onClickEditText();
            }
        });

        inputEditText.addTextChangedListener(new MyTextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Runs on every edit, including setText calls made by this class, so currentText
                // and the send button also follow changes made in code.
                currentText = s.toString().trim();
                // non-empty input shows the send button
                if (!StringUtil.isEmpty(currentText)) {
                    updateSendButtonState(true);
                    if (!soundSwitchHidden) {
                    }
                } else {
                    updateSendButtonState(false);
                }
            }
        });

        recordButton.setRecordEventListener(new ChatRecordButton.RecordEventListener() {

            @Override
            public void onStartRecord() {

            }

            @Override
            public void onFinishedRecord(String audioPath, int recordTime) {
                // Forwards the path and the length in seconds to the host. The log line records
                // whether the file exists at that moment.
                com.dalmerel.common.utils.LogUtil.i(TAG, "onFinishedRecord file: " + audioPath + " exists:" + new File(audioPath).exists() + " secs:" + recordTime);
                if (chatListener != null) {
                    chatListener.onRecordVoice(recordTime, audioPath);
                }
            }
        });

        emoticonView.setEmoticonListener(this);
        sendAddView.setSendAddViewListener(this);
        emoLayout.setOnClickListener(this);
        emoIconBoy.setOnClickListener(this);
        picIcon.setOnClickListener(this);
        videoIcon.setOnClickListener(this);
        giftIcon.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        actionSwitcher.setOnClickListener(this);
        interceptPanel.setOnClickListener(this);
    }

    /**
     * Only users whose sex value is not 1 swap the send and plus buttons; for sex 1, both keep the
     * state set in initViews. For example, typing "a" passes true and shows the send button, and
     * deleting back to empty passes false and brings back the plus button.
     */
    final void updateSendButtonState(boolean force) {
        if (MyApplication.getInstance().getUserView().getSex() != 1) {
            if (force) {
                sendButton.setVisibility(VISIBLE);
                plusInput.setVisibility(GONE);
            } else {
                sendButton.setVisibility(GONE);
                plusInput.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * 设置拦截的页面
     *
     * @param flag
     */
    public void setInterceptPanel(boolean flag, int tipId) {
        // Stores the flag and shows the panel with the fixed vip_intercept string resource.
        interceptFlag = flag;
        interceptPanel.setVisibility(VISIBLE);
        interceptText.setText(R.string.vip_intercept);
    }

    public void setInterceptPanel(boolean flag, String tip) {
        interceptPanel.setVisibility(VISIBLE);
        interceptText.setText(tip);
    }

    /**
     * 设置禁止赠送礼物
     *
     * @param giftForbidden
     */
    public void setGiftForbidden(boolean giftForbidden) {
        this.giftForbidden = giftForbidden;
    }

    public void hideInterceptPanel() {
        if (interceptPanel != null && interceptPanel.getVisibility() == View.VISIBLE) {
            interceptPanel.setVisibility(GONE);
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // The card layout has no case of its own and falls through to the gift case, so both
            // run handleOpeGift.
            case R.id.chat_input_card_layout:  // 发模版
            case R.id.chat_input_gift:  // 送礼物
                handleOpeGift();
                break;
            case R.id.img_plus_input:
                // Toggles the media row, and the divider line copies its new visibility. The
                // interaction listener receives the opposite value, so GONE is sent when the row
                // becomes visible.
                setChatMediaSelectViewVisibility(chatMediaSelectView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                findViewById(R.id.chat_input_line_2).setVisibility(chatMediaSelectView.getVisibility());
                mOnChatInputBoxInteractionListener.onInteraction(chatMediaSelectView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                // The keyboard is closed only when the row has just been opened.
                if (chatMediaSelectView.getVisibility() == View.VISIBLE) closeKeyBoard();
                break;

            case R.id.chat_input_video_icon:  // 发小视频
                // Hides the select area and any open panel before the host opens the camera.
                showSelectArea(false);
                closeAllSelectInput();
                if (chatListener != null)
                    chatListener.startCamera();
                break;
            case R.id.chat_input_pic_icon:  // 发图
                showSelectArea(false);
                closeAllSelectInput();
                if (chatListener != null)
                    chatListener.starAlbum();
                break;
            case R.id.action_switcher:
                // If the host returns true it has handled the tap, and the input mode stays as it
                // is.
                if (chatListener != null && chatListener.onClickVoice()) {
                    break;
                }
                boolean voiceMode = isVoiceMode();
                // isVoiceMode is true while the text field is shown, so passing its negation flips
                // between text and recording on each tap.
                switchText(!isVoiceMode());
                break;
            case R.id.chat_input_emo_icon_boy:
            case R.id.chat_input_emo_layout:
                if (chatListener != null && chatListener.onClickExpression()) {
                    break;
                }
                // The host hears clickInputBtn(0) when no select area is showing, and again when
                // the emoticon panel is about to close. An open add view is closed first, so only
                // one panel is visible afterwards.
                if (!selectAreaIsShow()) {
                    if (chatListener != null)
                        chatListener.clickInputBtn(0);
                }
                if (addViewShown) {
                    toggleAddView();
                }
                if (emoticonShown) {
                    if (chatListener != null)
                        chatListener.clickInputBtn(0);
                }
                toggleEmoticonView();
                break;
            case R.id.chat_input_send_btn:
                // The trimmed text is sent. Input made only of whitespace counts as empty, and
                // then the keyboard is opened and open panels are closed instead.
                String text = inputEditText.getText().toString().trim();

                if (!StringUtil.isEmpty(text)) {
                    if (chatListener != null)
                        chatListener.sendMsg(text);
                    currentText = null;
                    // setText fires the text watcher, which sets currentText back to an empty
                    // string. setEtTextFocus then moves the cursor to position 0.
                    inputEditText.setText(currentText);
                    setEtTextFocus();
                } else {
                    KeyBoardUtil.openKeybord(inputEditText, context);
                    if (selectAreaIsShow()) {
                        if (chatListener != null)
                            chatListener.onTouchEditText();
                        closeAllSelectInput();
                    }
                }
                break;
            case R.id.intercept_btn:
                // Opens the payment page with the current userId, using the activity given to
                // setContext.
                IntentUtils.startPayH5Activity(activity, 1, null, userId);
                break;
        }
    }

    /**
     * Does nothing after disableGiftBotton has been called. Otherwise it closes the keyboard
     * first, then shows either the membership dialog (when giftForbidden is true) or the gift
     * popup. Confirming the dialog opens the payment page with no user id.
     */
    public void handleOpeGift() {
        if (!giftDisabled) {
            KeyBoardUtil.closeKeybord(inputEditText, getContext());
            if (giftForbidden) {
                // Calls activity.getSupportFragmentManager(), so setContext must have been called
                // first.
                DialogUtils.showOneChoiceDialogFragment(null,
                        "只能向同一个女生送一次礼物,无限聊天请升级会员", "成为会员",
                        new MyDialogListener() {

                            @Override
                            public void onConfirm(DialogFragment dialog) {
                                IntentUtils.startPayH5Activity(activity, 1, null, null);
                            }

                            @Override
                            public void onCancel() {
                            }
                        }, activity.getSupportFragmentManager());
            } else {
                openGift();
            }
        }
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Reuses one SayHiHolder across calls, but setIsChat is applied again on each call.
     */
    public void openGift() {
        if (sayHiHolder == null) {
            sayHiHolder = new SayHiHolder(activity, true);
            sayHiHolder.hideSimpleSayHi();
        }
        sayHiHolder.setIsChat(true);
        // page source passed to the gift popup
        int pageFrom = 5;
        if (from != null && from.equals("99")) {
            pageFrom = 10;
        }
        if (source != 0 && source == 531) {
            pageFrom = 11;
        }
        sayHiHolder.showPopWin(new SayHiHolder.SayHiInterface() {
            @Override
            public void onSayHiEndSuccess() {
                sayHiHolder.closeAll();
                LogInPresenter.loadUserDatas();
            }

            @Override
            public void onSayHiEndFailure() {
                sayHiHolder.closeAll();
            }
        }, userId, pageFrom);
    }

    private View giftTryView;

    public void disableGiftBotton() {
        giftDisabled = true;
    }

    public void setGiftState(boolean state) {
        giftIcon.setImageResource(R.drawable.input_icon_gift_color);
    }

    public void setGiftIcon(boolean hasSendGift) {
        giftIcon.setImageResource(hasSendGift ? R.drawable.input_icon_gift_color : R.drawable.input_icon_gift);
    }

    /**
     * Returns true while the text field is shown; the tag starts as true in initViews.
     */
    private boolean isVoiceMode() {
        return (Boolean) actionSwitcher.getTag();
    }

    /**
     * switch between voice than text input
     */
    public void switchText(boolean flag) {
        if (flag) {   // text input
            actionSwitcher.setImageResource(R.drawable.input_icon_voice);
            inputEditText.setVisibility(VISIBLE);
            recordButton.setVisibility(GONE);
        } else {  // voice recording
            actionSwitcher.setImageResource(R.drawable.input_icon_keyboard);
            inputEditText.setVisibility(GONE);
            recordButton.setVisibility(VISIBLE);
            // Clearing the text fires the watcher, which hides the send button again for users
            // whose sex value is not 1.
            inputEditText.setText(null);
        }
        actionSwitcher.setTag(flag);
    }

    public void hidenSoundSwitch(boolean flag) {
        soundSwitchHidden = flag;
    }

    public void setPressBotton(String msg) {
        recordButton.setText(msg);
    }

    /**
     * Flips sendAddView's visibility and addViewShown together. Opening the view also closes the
     * keyboard.
     */
    private void toggleAddView() {
        if (!addViewShown) {
            sendAddView.setVisibility(View.VISIBLE);
            addViewShown = true;
            KeyBoardUtil.closeKeybord(inputEditText, context);
        } else {
            sendAddView.setVisibility(View.GONE);
            addViewShown = false;
        }
    }

    /**
     * Opening forces text mode first, because emoticons are appended to the text field. It then
     * closes the keyboard and gives emoIcon its focus background; closing restores the plain
     * background.
     */
    private void toggleEmoticonView() {
        if (!emoticonShown) {
            switchText(true);
            KeyBoardUtil.closeKeybord(inputEditText, context);
            emoticonView.setVisibility(View.VISIBLE);
            emoticonShown = true;
            emoIcon.setBackgroundResource(R.drawable.input_icon_face_focus);
        } else {
            emoticonView.setVisibility(View.GONE);
            emoticonShown = false;
            emoIcon.setBackgroundResource(R.drawable.input_icon_face);
        }
    }

    /**
     * Heights below 200 are ignored. For example, 180 leaves the select area unchanged, while 600
     * sets its height to 600.
     */
    public void setSelectAreaHeight(int kbheight) {
        if (kbheight < 200 || kbheight == 0) {
            return;
        }
        if (selectArea != null) {
            RelativeLayout.LayoutParams params = (LayoutParams) selectArea
                    .getLayoutParams();
            params.height = kbheight;
            selectArea.setLayoutParams(params);
        }
    }

    @Override
    public void onTouchRecord() {
        if (null != inputLayout && inputLayout.getVisibility() == View.VISIBLE) {
            final View inputRow = inputLayout;
            recordTouching = true;
            inputLayoutHeight = inputRow.getHeight();
            // Collapses the text row from its measured height to 0 over 300 ms, speeding up as it
            // goes.
            ValueAnimator valueAnimator = createHeightAnimator(inputRow, inputLayoutHeight, 0);
            valueAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    inputRow.setVisibility(View.GONE);
                    // If stopTouchRecord ran during the collapse, the timer row is never shown and
                    // the text row is expanded back instead.
                    if (!recordTouching) {
                        expandView(inputRow);
                        return;
                    }
                    recordTimeLayout.setVisibility(View.VISIBLE);
                    // The timer row grows from 0 to 44 dp, converted to pixels.
                    ValueAnimator va = createHeightAnimator(recordTimeLayout, 0, UIUtils.dip2px(44));
                    va.setInterpolator(new DecelerateInterpolator());
                    va.setDuration(300);
                    va.start();
                }
            });
            valueAnimator.setDuration(300);
            valueAnimator.setInterpolator(new AccelerateInterpolator());
            valueAnimator.start();
        }
    }

    @Override
    public void stopTouchRecord() {
        recordTouching = false;
        if (null != recordTimeLayout && recordTimeLayout.getVisibility() == View.VISIBLE) {
            final View recordRow = recordTimeLayout;
            ValueAnimator valueAnimator = createHeightAnimator(recordRow, UIUtils.dip2px(44), 0);
            valueAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    recordRow.setVisibility(View.GONE);
                    expandView(inputLayout);
                }
            });
            valueAnimator.setDuration(300);
            valueAnimator.setInterpolator(new AccelerateInterpolator());
            valueAnimator.start();
        }
    }

    @Override
    public void onReordSuccess(long time, final String audioPath) {
        if (chatListener != null)
            chatListener.onRecordVoice(time, audioPath);
    }

    @Override
    public void updateTime(int lastTime) {
        LogUtil.i("updateTime", String.valueOf(lastTime));
        this.recordTimeProgress.setProgress(lastTime);
    }

    @Override
    public void onRecordCancle(boolean flag) {
        if (flag) {
            recordTimeText.setTextColor(getResources().getColor(R.color.color_f63a1c));
            recordTimeProgress.setProgressDrawable(getResources().getDrawable(R.drawable.my_progress_horizontal_red));
        } else {
            recordTimeText.setTextColor(getResources().getColor(R.color.color_52555c));
            recordTimeProgress.setProgressDrawable(getResources().getDrawable(R.drawable.my_progress_horizontal));
        }
    }

    /**
     * Animates the height from 0 up to the saved inputLayoutHeight. Both record paths and
     * closeAllSelectInput use it for the text row.
     */
    private void expandView(View view) {
        view.setVisibility(View.VISIBLE);
        ValueAnimator va = createHeightAnimator(view, 0, inputLayoutHeight);
        va.setInterpolator(new DecelerateInterpolator());
        va.setDuration(300);
        va.start();
    }

    /**
     * Each frame writes the animated int into the view's layout params height and reapplies them,
     * so the view must already have layout params. The caller sets the duration and interpolator
     * and starts the animator.
     */
    final ValueAnimator createHeightAnimator(final View view, int start, int end) {
        ValueAnimator va = ValueAnimator.ofInt(start, end);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int value = (Integer) valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = value;
                view.setLayoutParams(layoutParams);
            }
        });
        return va;
    }

    /**
     * Must be called before the gift, pay and recording paths use the activity. It also hands the
     * activity to the record button.
     */
    public void setContext(BaseActivity context) {
        this.activity = context;
        this.recordButton.setActivity(context);
    }

    public void setInterceptVisable(boolean visible) {

    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setListener(ChatInputBoxListener chatListener) {
        this.chatListener = chatListener;
    }

    public void hidenAddViewBtn() {

    }

    /**
     * A hint that StringUtil.isEmpty reports as empty is ignored, so the previous hint stays.
     */
    public void setInputEtHint(String hint) {
        if (!StringUtil.isEmpty(hint)) {
            inputEditText.setHint(hint);
        }
    }

    public void setInputEtHint(int hint) {
        inputEditText.setHint(hint);
    }

    /* 输入框提示的样式*/
    public void setInputEtHintTextColor(int color) {
        inputEditText.setHintTextColor(color);
    }

    /**
     * Makes the field focusable and focused before asking KeyBoardUtil to show the keyboard.
     */
    public void openKeyBoard() {
        inputEditText.setFocusable(true);
        inputEditText.requestFocus();
        KeyBoardUtil.openKeybord(inputEditText, context);
    }

    public void closeKeyBoard() {
        KeyBoardUtil.closeKeybord(inputEditText, context);
    }

    @Override
    public void emoticonCallBack(HashMap<String, Object> keyValue) {
        if (smileyParser == null) {
            smileyParser = SmileyParser.getInstance(context);
        }
        if (!StringUtil.isEmpty(currentText))
            inputEditText.append(" ");
        inputEditText.append(smileyParser.addSmileySpans((CharSequence) keyValue.get("emo_name")));
        setEtTextFocus();
    }

    @Override
    public void deleteEmoticon() {
        if (smileyParser == null) {
            smileyParser = SmileyParser.getInstance(context);
        }
        // This local variable shadows the field. Because the text is trimmed, trailing spaces are
        // dropped along with the deleted part.
        String currentText = inputEditText.getText().toString().trim();
        if (StringUtil.isEmpty(currentText) || currentText.length() <= 0) {
            return;
        }
        int textLength;
        textLength = 1;
        // Takes the first smiley text the input ends with, looping up to the length of
        // SmileyParser.mIconIds. For example, text ending in a 6-character smiley text loses those
        // 6 characters; otherwise only the last character is removed.
        for (int i = 0; i < SmileyParser.mIconIds.length; i++) {
            if (currentText.endsWith(smileyParser.getmSmileyTexts()[i])) {
                textLength = smileyParser.getmSmileyTexts()[i].length();
                break;
            }
        }
        currentText = currentText.substring(0, currentText.length()
                - textLength);
        // Rebuilding the spans from plain text redraws the remaining emoticons. setText also
        // updates currentText through the watcher, and setEtTextFocus then uses that value.
        inputEditText.setText(smileyParser.addSmileySpans(currentText));
        setEtTextFocus();
    }

    /**
     * Places the cursor at the length of the trimmed text, so with trailing spaces it sits before
     * them. Only a null currentText falls back to requesting focus.
     */
    public void setEtTextFocus() {
        if (currentText != null) {
            inputEditText.setSelection(currentText.length());
        } else {
            inputEditText.requestFocus();
        }
    }

    /**
     * When the keyboard appears, any open emoticon or add panel is closed, leaving only the
     * keyboard.
     */
    public void keyBoardShow(boolean isShow) {
        if (isShow) {
            if (emoticonShown) toggleEmoticonView();
            if (addViewShown) toggleAddView();
        }
    }

    public boolean selectAreaIsShow() {
        return selectArea.getVisibility() == View.VISIBLE;
    }

    public void showSelectArea(boolean show) {
        if (show) {
            selectArea.setVisibility(View.VISIBLE);
        } else {
            selectArea.setVisibility(View.GONE);
        }

    }

    /**
     * Closes the emoticon and add panels through their toggles so the flags stay in step. It then
     * restores the text row if a record touch left it hidden.
     */
    public void closeAllSelectInput() {
        if (emoticonShown) {
            toggleEmoticonView();
        }

        if (addViewShown) {
            toggleAddView();
        }

        if (inputLayout != null && inputLayout.getVisibility() == View.GONE) {
            expandView(inputLayout);
        }
    }

    public void setOnRecordVoiceListener(ChatInputBoxRecordListener chatListener) {
        this.recordListener = chatListener;
    }

    public interface ChatInputBoxRecordListener {
        public void startRecordAudio();

        public void stopRecordAudio();
    }

    /**
     * 赠送礼物，发模板，聊天框的显示状态的监听接口
     */
    public interface OnChatInputBoxInteractionListener {
        /**
         * On each plus-button click, receives the opposite of the media row's new visibility.
         */
        public void onInteraction(int visibility);
    }
}
