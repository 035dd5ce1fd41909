/*
 * Compound input bar that switches between a text field and a record button, and hands typed text
 * or a recorded voice file to a LightChatInputBoxListener together with the SincereWordStateBean
 * last given to setData. initView inflates the layout and wires every child listener, so callers
 * only need setListener, setData and, for recording, setContext. The switcher's view tag holds the
 * current mode, true meaning the text field is shown, and onClick flips it through switchText.
 * Typed text is capped at maxLength characters by the text watcher, and the send button clears the
 * field after forwarding its trimmed text.
 */
package com.midenix.peanut.view.custome;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midenix.peanut.R;
import com.midenix.peanut.model.bean.sincereword.SincereWordStateBean;
import com.midenix.peanut.util.KeyBoardUtil;
import com.midenix.peanut.util.LogUtil;
import com.midenix.peanut.util.StringUtil;
import com.midenix.peanut.view.activityimpl.BaseActivity;

import java.io.File;

public class LightChatInputBox extends RelativeLayout implements View.OnClickListener {

	protected static final String TAG = LightChatInputBox.class.getSimpleName();

	private TextView sendBtn;
	private ImageView actionSwitcher;
	private ChatRecordButton recordButton;
	private RelativeLayout inputLayout;
	EditText inputEditText;
	private TextView assessTip;

	LightChatInputBoxListener listener;

	private Context context;

	/**
	 * Trimmed copy of the field's text, kept by the text watcher; it is set to null after a send
	 * and read by setEtTextFocus to place the caret.
	 */
	String currentText = null;

	private BaseActivity activity;
	private String userId;

	/**
	 * Upper bound on untrimmed characters; the watcher cuts anything longer back to this many.
	 */
	int maxLength = 120;

	private boolean soundSwitchHidden = false;

	/**
	 * Bean from setData, passed unchanged with every send and recording; null until setData is
	 * called.
	 */
	SincereWordStateBean stateBean;

	public LightChatInputBox(Context context) {
		super(context);
		initView(context);
		this.context = context;
	}

	public LightChatInputBox(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
		this.context = context;
	}

	public LightChatInputBox(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
		this.context = context;
	}


	private void initView(Context context) {
		LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layoutInflater.inflate(R.layout.light_chat_input_box, this);

		inputEditText = (EditText) findViewById(R.id.chat_input_et);
		recordButton = (ChatRecordButton) findViewById(R.id.record_press_botton);
		actionSwitcher = (ImageView) findViewById(R.id.action_switcher);
		sendBtn = (TextView) findViewById(R.id.chat_input_send_btn);
		inputLayout = (RelativeLayout) findViewById(R.id.input_layout);

		// Starts in text mode; the tag is read back as a Boolean, so it must be set before any
		// click on the switcher.
		actionSwitcher.setTag(true);


		assessTip  = (TextView) findViewById(R.id.light_supply_assess_tip);

		inputEditText.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returning false leaves the touch to the EditText's own handling, so focus and
				// caret placement still work.
				return false;
			}
		});

		// Both focus gain and clicks report to onClickLightEditText, so the listener can be called
		// on either event.
		inputEditText.setOnFocusChangeListener(new OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus && listener != null) {
					listener.onClickLightEditText();
				}
			}
		});

		inputEditText.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				if (null != listener) {
					listener.onClickLightEditText();
				}
			}
		});

		inputEditText.addTextChangedListener(new MyTextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				currentText = s.toString().trim();
				StringUtil.isEmpty(currentText);

				Editable editable = inputEditText.getText();
				int len = editable.length();

				LogUtil.e("len===================" + len);

				// Example: pasting into 118 characters to reach 125 keeps the first 120; setText
				// fires this watcher again with length 120, which is not over the cap, so the
				// recursion stops. A caret at 125 is clamped to 120, while a caret at 50 stays at
				// 50.
				if (len > maxLength) {
					int selEndIndex = Selection.getSelectionEnd(editable);
					String str = editable.toString();
					//截取新字符串
					String newStr = str.substring(0, maxLength);
					inputEditText.setText(newStr);
					editable = inputEditText.getText();

					//新字符串的长度
					int newLen = editable.length();
					//旧光标位置超过字符串长度
					if (selEndIndex > newLen) {
						selEndIndex = editable.length();
					}
					//设置新光标所在的位置
					Selection.setSelection(editable, selEndIndex);

				}
			}
		});

		recordButton.setRecordEventListener(new ChatRecordButton.RecordEventListener() {

			@Override
			public void onStartRecord() {
			}

			@Override
			public void onFinishedRecord(String file, int second) {
				// Logs whether the recorded file exists and its length before forwarding; the int
				// seconds widen to the listener's long duration.
				com.dalmerel.common.utils.LogUtil.i(TAG, "onFinishedRecord file: " + file + " exists:" + new File(file).exists() + " secs:" + second);

				if (null != listener) {
					listener.onRecordLightVoice(second, file, stateBean);
				}
			}

		});
		sendBtn.setOnClickListener(this);
		actionSwitcher.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.action_switcher:
				isVoiceMode();
				// The tag holds the last switchText argument, so true (text shown) becomes voice
				// mode, and false becomes text mode.
				switchText(!isVoiceMode());
				break;
			case R.id.chat_input_send_btn://这个是 评价按钮
				String text = inputEditText.getText().toString().trim();
				// Blank or whitespace-only text sends nothing and only raises the keyboard.
				if (StringUtil.isEmpty(text)) {
					KeyBoardUtil.openKeybord(inputEditText, context);
					return;
				}
				if (null != listener) {
					listener.sendLightMsg(text, stateBean);
				}

				// The field is cleared only after the listener returns, so the listener receives
				// the text before it is wiped.
				currentText = null;
				inputEditText.setText(currentText);
				setEtTextFocus();
				break;

			default:
				break;
		}
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	private boolean isVoiceMode() {
		return (Boolean) actionSwitcher.getTag();
	}

	/**
	 * Text mode shows the EditText and hides the recorder; voice mode does the reverse and empties
	 * the field, which also runs the length watcher. The tag is written last, so isVoiceMode
	 * reflects the new mode.
	 */
	public void switchText(boolean isText) {
		if (isText) {
			actionSwitcher.setImageResource(R.drawable.input_icon_voice);
			inputEditText.setVisibility(View.VISIBLE);
			recordButton.setVisibility(View.GONE);

		} else {
			actionSwitcher.setImageResource(R.drawable.input_icon_keyboard);
			inputEditText.setVisibility(View.GONE);
			recordButton.setVisibility(View.VISIBLE);
			inputEditText.setText(null);

		}
		actionSwitcher.setTag(isText);
	}

	public void setPressBotton(String text) {
		recordButton.setText(text);
	}

	/**
	 * Stores the activity and hands it to the record button as well.
	 */
	public void setContext(BaseActivity activity) {
		this.activity = activity;
		recordButton.setActivity(activity);
	}

	/**
	 * Every call in this class checks for a null listener first, so an unset listener drops input
	 * without error.
	 */
	public interface LightChatInputBoxListener {


		/**
		 * [语音按钮]被点击
		 */
		boolean onClickLightVoice();

		/**
		 * 发送语音
		 */
		public void onRecordLightVoice(long duration, String voiceFilePath, SincereWordStateBean stateBean);

		/**
		 * 发送文字
		 *
		 * @param text
		 */
		public void sendLightMsg(String text, SincereWordStateBean stateBean);

		/**
		 * 输入框被点击
		 */
		public void onClickLightEditText();

		/**
		 * 输入框触摸事件
		 */
		public void onTouchLightEditText();

	}

	/**
	 * 获取发送按钮
	 */
	public TextView getSendBtn() {
		return sendBtn;
	}

	/**
	 * Requires a non-null bean. State "1" gets its own button label and tip; every other state
	 * gets the second label, and "3" also gets its own tip. Example: state "2" takes the else
	 * branch and shows the second label with the tip for supplementing your own answer.
	 */
	public void setData(SincereWordStateBean bean) {
		this.stateBean = bean;

		if("3".equals(bean.getState())) {
			getSendBtn().setText("补充");
			assessTip.setText("你完成了大冒险，说说你的想法吧~");
		} else {
			getSendBtn().setText("1".equals(bean.getState()) ? "评价" : "补充");
			assessTip.setText("1".equals(bean.getState()) ? "对于他的回答，说说你的看法" : "对于你的回答，补充点什么");
		}
	}

	public void setListener(LightChatInputBoxListener listener) {
		this.listener = listener;
	}

	public void setInputEtHint(String str) {
		// An empty string keeps the current hint.
		if (!StringUtil.isEmpty(str)) {
			inputEditText.setHint(str);
		}
	}

	public void setInputEtHint(int res) {
		inputEditText.setHint(res);
	}

	public void setInputEtHintTextColor(int color) {
		inputEditText.setHintTextColor(color);
	}

	/**
	 * 强制唤醒键盘
	 */
	public void openKeyBoard() {
		// The field must be focusable for requestFocus to succeed before the keyboard is raised.
		inputEditText.setFocusable(true);
		inputEditText.requestFocus();
		KeyBoardUtil.openKeybord(inputEditText, context);
	}

	/**
	 * 关闭键盘
	 */
	public void closeKeyBoard() {
		KeyBoardUtil.closeKeybord(inputEditText, context);
	}

	/**
	 * With remembered text, the caret moves to its end without requesting focus; otherwise the
	 * field only requests focus. Because the length is taken from the trimmed text, "  hi" puts
	 * the caret at 2, not 4.
	 */
	public void setEtTextFocus() {
		if (currentText != null) {
			inputEditText.setSelection(currentText.length());
		} else {
			inputEditText.requestFocus();
		}
	}

	public void keyBoardShow(boolean isShow) {
	}

	public void hidenSoundSwitch(boolean hiden) {
		this.soundSwitchHidden = hiden;
	}



}
