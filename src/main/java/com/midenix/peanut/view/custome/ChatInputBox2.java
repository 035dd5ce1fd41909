/*
 * A chat input bar built from the chat_input_box layout. It switches between a text field and a
 * hold-to-record button, shows an emoticon panel and an add panel, and has camera, album, gift,
 * card and send buttons. User actions go to a ChatInputBoxListener set through setListener, and
 * every call to it is guarded by a null check. The child Emoticon and SendAddView report back
 * through the overridden callbacks here. Pressing the record button collapses the input row and
 * grows a 44dp record-time row, and releasing reverses this. setContext must supply a BaseActivity
 * before gift or pay actions run.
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
 * Holds the inflated child views and the flags that mirror which panels are open; toggleAddView
 * and toggleEmoticonView are the only places that change those flags.
 */
public class ChatInputBox2 extends RelativeLayout implements View.OnClickListener, Emoticon.EmoticonListener, SendAddView.SendAddViewListener {

  protected static final String TAG = ChatInputBox2.class.getSimpleName();

  private EditText inputEditText;
  private ChatRecordButton recordButton;
  private ImageView emoIcon;
  private ImageView actionSwitcher;
  private Emoticon emoticonView;
  private SendAddView sendAddView;
  private RelativeLayout inputBoxRoot;
  private RelativeLayout selectArea;
  private LinearLayout videoLayout;
  private ImageView videoIcon;
  private ImageView giftIcon;
  private View giftTryView;
  private View cardLayout;
  private LinearLayout picLayout;
  private ImageView picIcon;
  private LinearLayout emoLayout;
  private TextView sendButton;
  ChatInputBoxListener listener;
  private Context context;
  /**
   * Trimmed copy of the field's text, kept current by the text watcher, so whitespace-only input
   * becomes an empty string; setEtTextFocus and emoticonCallBack read it.
   */
  String inputText = null;
  private boolean addViewShown = false;
  private boolean emoticonShown = false;
  private SmileyParser smileyParser;
  /**
   * Height of the input row, captured in onTouchRecord before it collapses; expandView grows back
   * to this value, so it stays 0 until the first record touch.
   */
  private int inputLayoutHeight = 0;
  /**
   * True from onTouchRecord until stopTouchRecord; the collapse animation checks it on finishing
   * to decide whether the user has already let go.
   */
  private boolean recordTouching = false;
  private SayHiHolder sayHiHolder;
  private String userId;
  /**
   * Set only by disableGiftBotton; once set, the gift and card clicks do nothing.
   */
  private boolean giftDisabled;
  RelativeLayout inputLayout;
  RelativeLayout recordTimeLayout;
  private TextView recordTimeText;
  private ProgressBar recordProgressBar;
  /**
   * Supplied by setContext; openGift, the gift dialog and the pay page all read it.
   */
  private BaseActivity activity;
  private ChatInputBoxRecordListener recordListener;
  private View interceptPanel;
  private TextView interceptButtonText;
  boolean interceptVisible;
  boolean giftForbidden;

  /**
   * from and source together choose the where code passed to SayHiHolder in openGift.
   */
  private String from;
  private int source;

  public void setInterceptVisable(boolean visable) {
  }

  /**
   * Shows the intercept panel with the fixed vip_intercept label and stores the flag in
   * interceptVisible.
   */
  public void setInterceptPanel(boolean visable, int time) {
    this.interceptVisible = visable;
    interceptPanel.setVisibility(View.VISIBLE);
    interceptButtonText.setText(R.string.vip_intercept);
  }

  /**
   * Same as above, but the label is the caller's tips text and interceptVisible is left unchanged.
   */
  public void setInterceptPanel(boolean visable, String tips) {
    interceptPanel.setVisibility(View.VISIBLE);
    interceptButtonText.setText(tips);
  }

  public void setGiftForbidden(boolean forbidden) {
    giftForbidden = forbidden;
  }

  public void hideInterceptPanel() {
    // Only acts when the panel is currently visible.
    if (interceptPanel != null && interceptPanel.getVisibility() == View.VISIBLE) {
      interceptPanel.setVisibility(View.GONE);
    }
  }

  public void setFrom(String from) {
    this.from = from;
  }

  public void setSource(int where) {
    this.source = where;
  }

  /**
   * initView uses its own parameter, so the context field, read later by the keyboard and toggle
   * calls, can be stored after inflation.
   */
  public ChatInputBox2(Context context) {
    super(context);
    initView(context);
    this.context = context;
  }

  public ChatInputBox2(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(context);
    this.context = context;
  }

  public ChatInputBox2(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initView(context);
    this.context = context;
  }

  private void initView(Context context) {
    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // Inflates with this view as the root, so findViewById below resolves the layout's children.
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
    sendButton = (TextView) findViewById(R.id.chat_input_send_btn);

    inputLayout = (RelativeLayout) findViewById(R.id.input_layout);
    recordTimeLayout = (RelativeLayout) findViewById(R.id.record_time_layout);
    recordTimeText = (TextView) findViewById(R.id.record_time_text);
    // The card entry is shown only when ToolsUtil.isSimpleRegist() returns true.
    if (ToolsUtil.isSimpleRegist()) {
		 cardLayout.setVisibility(View.VISIBLE);
	}else {
	     cardLayout.setVisibility(View.GONE);
	}
    recordProgressBar = (ProgressBar) findViewById(R.id.record_time_progressbar);
    findViewById(R.id.intercept_btn).setOnClickListener(this);
    // The card entry and the gift icon share one branch in onClick.
    findViewById(R.id.chat_input_card_layout).setOnClickListener(this);
    interceptPanel = findViewById(R.id.intercept_panel);
    interceptButtonText = (TextView) findViewById(R.id.intercept_btn_text);
    // A tag of true means text mode; isTextMode casts this tag, so it must be set before the
    // switcher can be clicked.
    actionSwitcher.setTag(true);
    // Touching the field while a panel is open notifies the listener and closes the panels;
    // returning false lets the EditText still take the touch for focus and the cursor.
    inputEditText.setOnTouchListener(new OnTouchListener() {

      @Override
      public boolean onTouch(View v, MotionEvent event) {
        if (selectAreaIsShow()) {
          if (listener != null) {
            listener.onTouchEditText();
          }
          closeAllSelectInput();
        }
        return false;
      }
    });
    inputEditText.setOnFocusChangeListener(new OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {

        // Gaining focus reports onClickEditText, the same call the click listener below makes.
        if (hasFocus && listener != null) {
          listener.onClickEditText();
        }

      }
    });
    inputEditText.setOnClickListener(new OnClickListener() {

      @Override
      public void onClick(View v) {
        if (listener != null) {
          listener.onClickEditText();
        }
      }
    });

    inputEditText.addTextChangedListener(new MyTextWatcher() {

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every edit, including setText calls made by this class, so clearing the field
        // sets inputText to an empty string.
        inputText = s.toString().trim();
        if (!StringUtil.isEmpty(inputText)) {
          if (!soundSwitchHidden) {
          }
        }
      }
    });

    recordButton.setRecordEventListener(new ChatRecordButton.RecordEventListener() {

      @Override
      public void onStartRecord() {

      }

      @Override
      public void onFinishedRecord(String audioPath, int secs) {
        // Logs whether the recorded file exists before passing the seconds and path to the
        // listener.
        com.dalmerel.common.utils.LogUtil.i(TAG, "onFinishedRecord file: " + audioPath + " exists:" + (new File(audioPath)).exists() + " secs:" + secs);
        if (listener != null) {
          listener.onRecordVoice(secs, audioPath);
        }
      }
    });

    // Routes emoticon picks and add-panel callbacks back to this view.
    emoticonView.setEmoticonListener(this);
    sendAddView.setSendAddViewListener(this);

    emoLayout.setOnClickListener(this);
    picIcon.setOnClickListener(this);
    videoIcon.setOnClickListener(this);
    giftIcon.setOnClickListener(this);
    sendButton.setOnClickListener(this);
    actionSwitcher.setOnClickListener(this);
    interceptPanel.setOnClickListener(this);

  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
    case R.id.action_switcher:
      // Flips between text mode and voice mode.
      switchText(isTextMode() ? false : true);

      break;
    case R.id.chat_input_video_icon:
      // Camera and album first hide the select area and close any open panel, then notify the
      // listener.
      showSelectArea(false);
      closeAllSelectInput();
      if (listener != null) {
        listener.startCamera();
      }
      break;
    case R.id.chat_input_pic_icon:
      showSelectArea(false);
      closeAllSelectInput();
      if (listener != null) {
        listener.starAlbum();
      }
      break;

    case R.id.chat_input_emo_layout:
      // If onClickExpression returns true, the listener has handled the click and nothing else
      // happens. Otherwise the add panel closes and the emoticon panel toggles. Example: with the
      // area hidden and emoticons closed, clickInputBtn(0) is sent once, then the panel opens.
      if (listener != null && listener.onClickExpression()) {
        return;
      }
      if (!selectAreaIsShow() && listener != null) {
        listener.clickInputBtn(0);
      }
      if (addViewShown) {
        toggleAddView();
      }
      if (emoticonShown) {
        if (listener != null) {
          listener.clickInputBtn(0);
        }
      }
      toggleEmoticonView();
      break;

    case R.id.chat_input_send_btn:
      String content = inputEditText.getText().toString().trim();
      // Empty or whitespace-only content sends nothing; it opens the keyboard and closes panels as
      // the touch handler does.
      if (StringUtil.isEmpty(content)) {
        KeyBoardUtil.openKeybord(inputEditText, context);
        if (selectAreaIsShow()) {
          if (listener != null) {
            listener.onTouchEditText();
          }
          closeAllSelectInput();
        }
      } else {
        if (listener != null) {
          listener.sendMsg(content);
        }
        inputText = null;
        // setText fires the watcher, which turns inputText from null into an empty string, so
        // setEtTextFocus then puts the cursor at 0.
        inputEditText.setText(inputText);
        setEtTextFocus();
      }

      break;

    case R.id.chat_input_card_layout:
    case R.id.chat_input_gift:
      // When the gift is forbidden, a one-choice dialog whose confirm opens the pay page appears
      // instead of the gift popup. The keyboard is closed first in both cases.
      if (!giftDisabled) {
        KeyBoardUtil.closeKeybord(inputEditText, getContext());
        if (giftForbidden) {
          DialogUtils.showOneChoiceDialogFragment(null, "只能向同一个女生送一次礼物,无限聊天请升级会员", "成为会员", new MyDialogListener(){

            @Override
            public void onConfirm(DialogFragment df) {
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
      break;
    case R.id.intercept_btn:
      // Opens the pay page with the current userId.
      IntentUtils.startPayH5Activity(activity, 1, null, userId);
      break;
    }
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }

  public void openGift() {
    // The SayHiHolder is created once, on first use, and reused afterward; creating it needs
    // activity to be set.
    if (sayHiHolder == null) {
      sayHiHolder = new SayHiHolder(activity, true);
      sayHiHolder.hideSimpleSayHi();
    }
    sayHiHolder.setIsChat(true);
    // The where code defaults to 5, becomes 10 when from is "99", and becomes 11 when source is
    // 531. The source check runs last, so from "99" with source 531 gives 11.
    int where = 5;

    if (from != null && from.equals("99")) {
      where = 10;
    }
    if (source != 0 && source == 531) {
      where = 11;
    }
    // The popup is closed whether sending succeeds or fails.
    sayHiHolder.showPopWin(new SayHiHolder.SayHiInterface() {
      @Override
      public void onSayHiEndSuccess() {
        sayHiHolder.closeAll();
      }

      @Override
      public void onSayHiEndFailure() {
        sayHiHolder.closeAll();
      }
    }, userId, where);
  }

  public void disableGiftBotton() {
    giftDisabled = true;
  }

  public void setGiftState(boolean b) {
    if (b) {
      giftIcon.setImageResource(R.drawable.input_icon_gift_color);
    }else {
      giftIcon.setImageResource(R.drawable.input_icon_gift_color);
    }
  }

  public void setGiftIcon(boolean curtain) {
    // true selects the coloured gift icon and false the plain one.
    giftIcon.setImageResource(curtain ? R.drawable.input_icon_gift_color : R.drawable.input_icon_gift);
  }

  // The switcher's tag is true in text mode and false in voice mode.
  private boolean isTextMode() {
    return (Boolean) actionSwitcher.getTag();
  }

  /**
   * true shows the text field and a voice icon that leads back to recording. false shows the
   * record button and clears the text, which also empties inputText through the watcher.
   */
  public void switchText(boolean state) {
    if (state) {
      actionSwitcher.setImageResource(R.drawable.input_icon_voice);
      inputEditText.setVisibility(View.VISIBLE);
      recordButton.setVisibility(View.GONE);
    } else {
      actionSwitcher.setImageResource(R.drawable.input_icon_keyboard);
      inputEditText.setVisibility(View.GONE);
      recordButton.setVisibility(View.VISIBLE);
      inputEditText.setText(null);
    }
    actionSwitcher.setTag(state);
  }

  public void setPressBotton(String text) {
    recordButton.setText(text);

  }

  /**
   * Opening the add panel closes the keyboard; closing it does not reopen the keyboard.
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

  private void toggleEmoticonView() {
    if (!emoticonShown) {
      // Emoticons are appended to the text field, so opening the panel first forces text mode.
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

  public void setSelectAreaHeight(int height) {
    // Heights below 200 pixels are ignored, so 150 leaves the area as it is and 600 resizes it.
    // The cast below needs selectArea's parent to be a RelativeLayout.
    if (height < 200 || height == 0) {
      return;
    }
    if (selectArea != null) {
      LayoutParams params = (LayoutParams) selectArea.getLayoutParams();
      params.height = height;
      selectArea.setLayoutParams(params);
    }
  }

  /**
   * Must be called before gift, dialog or pay actions. It also hands the activity to the record
   * button.
   */
  public void setContext(BaseActivity Activity) {
    this.activity = Activity;
    recordButton.setActivity(Activity);
  }

  /**
   * Callbacks this input bar makes to its host screen.
   */
  public interface ChatInputBoxListener {

    public void sendMsg(String string);

    public void startCamera();

    public void starAlbum();

    public void startVideoCall();

    public void clickGift();

    /**
     * This class only ever passes 0.
     */
    public void clickInputBtn(int i);

    public void startCardMsg();

    public void onRecordVoice(long time, String audioPath);

    public void onClickEditText();

    public boolean onClickExpression();

    public boolean onClickVoice();

    public void onTouchEditText();
  }

  public interface ChatInputBoxRecordListener {
    public void startRecordAudio();

    public void stopRecordAudio();
  }

  public void setListener(ChatInputBoxListener listener) {
    this.listener = listener;
  }

  public void hidenAddViewBtn() {
  }

  public void setInputEtHint(String hint) {
    // A null or empty hint is ignored, so the previous hint stays.
    if (!StringUtil.isEmpty(hint)) {
      inputEditText.setHint(hint);
    }
  }

  public void setInputEtHint(int res) {
    inputEditText.setHint(res);
  }

  public void setInputEtHintTextColor(int color) {
    inputEditText.setHintTextColor(color);
  }

  public void openKeyBoard() {
    // The field has to take focus before the keyboard is opened on it.
    inputEditText.setFocusable(true);
    inputEditText.requestFocus();
    KeyBoardUtil.openKeybord(inputEditText, context);
  }

  public void closeKeyBoard() {
    KeyBoardUtil.closeKeybord(inputEditText, context);
  }

  @Override
  public void emoticonCallBack(HashMap<String, Object> map) {
    // The SmileyParser is fetched the first time it is needed and reused afterward.
    if (smileyParser == null) {
      smileyParser = SmileyParser.getInstance(context);
    }

    // A space separates a new emoticon from existing text. The emo_name entry of the map is turned
    // into image spans before it is appended.
    if (!StringUtil.isEmpty(inputText)) {
      inputEditText.append(" ");
    }
    CharSequence addSmileySpans = smileyParser.addSmileySpans((CharSequence) map.get("emo_name"));
    inputEditText.append(addSmileySpans);
    setEtTextFocus();

  }

  @Override
  public void deleteEmoticon() {
    if (smileyParser == null) {
      smileyParser = SmileyParser.getInstance(context);
    }
    // Works on the trimmed text. If the text ends with a smiley code, that whole code is removed;
    // otherwise one character is. Example: "hello" becomes "hell". The first code in array order
    // that matches wins.
    String showContent = inputEditText.getText().toString().trim();

    if (!StringUtil.isEmpty(showContent)) {
      if (showContent.length() > 0) {
        int selectionLeg = 1;
        // Walks mIconIds.length entries of getmSmileyTexts(), so that text array needs at least as
        // many entries.
        for (int i = 0; i < SmileyParser.mIconIds.length; i++) {
          if (showContent.endsWith(smileyParser.getmSmileyTexts()[i])) {
            selectionLeg = smileyParser.getmSmileyTexts()[i].length();
            break;
          }
        }
        String submitContent = showContent.substring(0, showContent.length() - selectionLeg);
        // The remaining text is rebuilt through addSmileySpans so that any earlier codes still
        // show as images.
        inputEditText.setText(smileyParser.addSmileySpans(submitContent));
        setEtTextFocus();
      }
    }
  }

  public void setEtTextFocus() {
    // Places the cursor at the length of the trimmed text; with no recorded text, it only requests
    // focus.
    if (inputText != null) {
      inputEditText.setSelection(inputText.length());
    } else {
      inputEditText.requestFocus();
    }

  }

  /**
   * When the keyboard appears, both panels close; false changes nothing.
   */
  public void keyBoardShow(boolean show) {
    if (show) {
      if (emoticonShown) {
        toggleEmoticonView();
      }
      if (addViewShown) {
        toggleAddView();
      }
    }
  }

  public boolean selectAreaIsShow() {
    return (selectArea.getVisibility() == View.VISIBLE);
  }

  public void showSelectArea(boolean isShow) {
    if (isShow) {
      selectArea.setVisibility(View.VISIBLE);
    } else {
      selectArea.setVisibility(View.GONE);
    }

  }
  /**
   * Closes both panels and re-expands the input row if recording left it hidden; the select area
   * itself is left as it is.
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

  boolean soundSwitchHidden = false; // 是否隐藏语音发送开关

  public void setOnRecordVoiceListener(ChatInputBoxRecordListener listener) {
    recordListener = listener;
  }

  public void hidenSoundSwitch(boolean hidden) {
    soundSwitchHidden = hidden;
  }

  /**
   * Acts only while the input row is visible. It saves the row's height and collapses the row to 0
   * over 300 ms. When the collapse ends, the row is re-expanded if the press was already released;
   * otherwise the record-time row grows to 44dp.
   */
  @Override
  public void onTouchRecord() {
    if (inputLayout != null && inputLayout.getVisibility() == View.VISIBLE) {
      final RelativeLayout inputLayout = this.inputLayout;
      recordTouching = true;
      inputLayoutHeight = inputLayout.getHeight();
      ValueAnimator animator = createHeightAnimator(inputLayout, inputLayoutHeight, 0);
      animator.addListener(new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
          inputLayout.setVisibility(GONE);
          if (!recordTouching) {
            expandView(inputLayout);
            return;
          }
          recordTimeLayout.setVisibility(VISIBLE);
          ValueAnimator animator = createHeightAnimator(recordTimeLayout, 0, UIUtils.dip2px(44));
          animator.setInterpolator(new DecelerateInterpolator());
          animator.setDuration(300).start();
        }
      });
      animator.setDuration(300);
      animator.setInterpolator(new AccelerateInterpolator());
      animator.start();
    }
  }

  @Override
  public void stopTouchRecord() {
    // Cleared before anything else, so a collapse still running sees the release and re-expands
    // the input row itself.
    recordTouching = false;
    // If the record-time row is showing, it shrinks from 44dp to 0 and then the input row grows
    // back to its saved height.
    if (recordTimeLayout != null && recordTimeLayout.getVisibility() == VISIBLE) {
      final RelativeLayout recordRow = recordTimeLayout;
      ValueAnimator animator = createHeightAnimator(recordRow, UIUtils.dip2px(44), 0);
      animator.addListener(new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
          recordRow.setVisibility(GONE);
          expandView(ChatInputBox2.this.inputLayout);
        }
      });
      animator.setDuration(300);
      animator.setInterpolator(new AccelerateInterpolator());
      animator.start();
    }
  }

  @Override
  public void onReordSuccess(long time, String filePath) {
    // Forwards the duration and file path to the listener, the same call used by the record
    // button's finish callback.
    if (listener != null) {
      listener.onRecordVoice(time, filePath);
    }
  }

  @Override
  public void updateTime(int recordTime) {
    LogUtil.i("updateTime", String.valueOf(recordTime));
    // The raw recordTime value is used as the progress; the bar's maximum comes from the layout.
    recordProgressBar.setProgress(recordTime);
  }

  @Override
  public void onRecordCancle(boolean isCancle) {
    // A cancelling gesture turns the time text and progress bar red; otherwise they keep the
    // normal colours.
    if (isCancle) {
      recordTimeText.setTextColor(getResources().getColor(R.color.color_f63a1c));
      recordProgressBar.setProgressDrawable(getResources().getDrawable(R.drawable.my_progress_horizontal_red));
    } else {
      recordTimeText.setTextColor(getResources().getColor(R.color.color_52555c));
      recordProgressBar.setProgressDrawable(getResources().getDrawable(R.drawable.my_progress_horizontal));
    }
  }

  /**
   * Makes the view visible and grows it from 0 to inputLayoutHeight over 300 ms, whatever view is
   * passed in.
   */
  private void expandView(final View tv) {
    tv.setVisibility(View.VISIBLE);
    ValueAnimator animator = createHeightAnimator(tv, 0, inputLayoutHeight);
    animator.setInterpolator(new DecelerateInterpolator());
    animator.setDuration(300).start();
  }

  /**
   * On each frame, writes the animated integer into the view's layout-params height. The caller
   * sets duration and interpolator and starts it, and the view must already have layout params.
   */
  final ValueAnimator createHeightAnimator(final View view, int start, int end) {
    ValueAnimator animator = ValueAnimator.ofInt(start, end);
    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator valueAnimator) {
        int value = (Integer) valueAnimator.getAnimatedValue();
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = value;
        view.setLayoutParams(layoutParams);
      }
    });
    return animator;
  }
}
