/*
 * Drives a press-and-hold voice recording panel made of a timer, a round record button with a wave
 * animation over it, a play button that replaces them once a take is done, and a hint line that
 * doubles as a re-record link. Touches on the record button go to a RecordActionView. Its start
 * and complete callbacks, installed by onStartRecord, switch the views, start and stop the wave
 * and the shared Recorder singleton, and decide whether the take may be uploaded. updateTimerView
 * polls that same Recorder every 500 ms. A take counts as usable only if it lasted at least three
 * seconds.
 */
package com.midenix.peanut.view.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.R;
import com.midenix.peanut.function.soundrecorder.IRecord;
import com.midenix.peanut.function.soundrecorder.RecordActionView;
import com.midenix.peanut.function.soundrecorder.Recorder;
import com.midenix.peanut.util.TimeUtil;
import com.midenix.peanut.view.custome.WaveHelper;
import com.midenix.peanut.view.custome.WaveView;

public class InterceptRecordLayout extends LinearLayout {

	WaveView waveView;

	CircleImageView playButton;

	RecordButton recordButton;

	TextView timerView;

	TextView hintView;

	private WaveHelper waveHelper;
	private ImageView playAnimView;

	/**
	 * True only after a completed take of at least three seconds; cleared when a new take starts
	 * or on re-record.
	 */
	boolean canUpload = false;

	private long recordStartTime;

	/**
	 * True between the start and complete callbacks; read by isRecord.
	 */
	private boolean recording = false;

	/**
	 * Set when a take completes; once true it ends the timer polling of recording progress.
	 */
	boolean recordCompleted;

	OnRecrodPlayListener playListener;
	IRecord recordListener;

	public InterceptRecordLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	public InterceptRecordLayout(Context context) {
		super(context);
		initViews();
	}

	public void setOnRecrodPlayListener(OnRecrodPlayListener l) {
		playListener = l;
	}

	public void setRecordListener(IRecord listener) {
		this.recordListener = listener;
	}

	private void initViews() {
		setBackgroundColor(-1);
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER);
		timerView = new TextView(getContext());
		timerView.setText("00" + ":" + "00");
		timerView.setVisibility(View.INVISIBLE);
		timerView.setGravity(Gravity.CENTER);
		timerView.setTextColor(Color.parseColor("#52555c"));
		timerView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
		timerView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		LinearLayout.LayoutParams timerParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		timerParams.gravity = Gravity.CENTER;
		timerParams.topMargin = UIUtils.dip2px(15);
		timerParams.bottomMargin = UIUtils.dip2px(15);
		timerView.setLayoutParams(timerParams);
		addView(timerView);
		FrameLayout actionLayout = new FrameLayout(getContext());
		actionLayout.setLayoutParams(new LinearLayout.LayoutParams(UIUtils.dip2px(142), UIUtils.dip2px(142)));

		recordButton = new RecordButton(getContext());
		final RecordActionView recordActionView = new RecordActionView(getContext());
		recordActionView.setCountDownTime(21 * 1000);
		recordButton.actionView = recordActionView;
		recordButton.setImageResource(R.drawable.register_icon_voice_recording);
		recordButton.setBorderColor(Color.parseColor("#cde7fa"));
		recordButton.setBorderWidth(2);
		FrameLayout.LayoutParams recordParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		recordParams.gravity = Gravity.CENTER;
		recordButton.setLayoutParams(recordParams);
		actionLayout.addView(recordButton);


		// 录音时显示的波形view
		waveView = new WaveView(getContext());
		recordParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
		recordParams.gravity = Gravity.CENTER;
		waveView.setLayoutParams(recordParams);

		actionLayout.addView(waveView);

		playButton = new CircleImageView(getContext());
		playButton.setImageResource(R.drawable.register_icon_voice_play);
		playButton.setBorderColor(Color.parseColor("#cde7fa"));
		playButton.setBorderWidth(2);
		FrameLayout.LayoutParams playParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		playParams.gravity = Gravity.CENTER;
		playButton.setLayoutParams(recordParams);
		actionLayout.addView(playButton);
		playButton.setVisibility(View.GONE);

		playAnimView = new ImageView(getContext());
		FrameLayout.LayoutParams animParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		animParams.gravity = Gravity.CENTER;
		playAnimView.setLayoutParams(animParams);
		actionLayout.addView(playAnimView);

		// Notifies the play listener, swaps in the playing animation, then asks the Recorder to
		// start playback.
		playButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View v) {
				if (playListener != null) {
					playListener.onPlay();
				}
				starPlay();
				Recorder.getInstance().startPlayback(0);
			}
		});

		waveHelper = new WaveHelper(waveView);

		addView(actionLayout);
		hintView = new TextView(getContext());
		hintView.setText("长按录音，3s～20s");
		hintView.setGravity(Gravity.CENTER);
		hintView.setTextColor(Color.parseColor("#8a949b"));
		// The click handler unboxes this tag as a Boolean, so it must be set before any click.
		// False means the hint is plain text and taps do nothing.
		hintView.setTag(false);
		hintView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
		hintView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		LinearLayout.LayoutParams hintParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		hintParams.gravity = Gravity.CENTER;
		hintParams.topMargin = UIUtils.dip2px(25);
		hintParams.bottomMargin = UIUtils.dip2px(33);
		hintView.setLayoutParams(hintParams);
		addView(hintView);
		hintView.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View v) {
				// A tap resets only after a completed take (tag true). It resets the Recorder,
				// stops the replay animation, clears both flags, shows the record button and wave
				// again, restores the hint, and tells the record listener that a new take is
				// coming.
				if ((Boolean) hintView.getTag()) {
					Recorder.getInstance().reset();
					stopPlay();
					recordCompleted = false;
					canUpload = false;
					playButton.setVisibility(GONE);
					waveView.setVisibility(VISIBLE);
					recordButton.setVisibility(VISIBLE);
					timerView.setText("00:00");
					timerView.setVisibility(VISIBLE);
					hintView.setTag(false);
					hintView.setText("长按录音，3s～20s");
					hintView.setTextColor(Color.parseColor("#8a949b"));
					timerView.setVisibility(View.INVISIBLE);

					if (recordListener != null)
						recordListener.onReRecord();
				}
			}
		});
	}

	/**
	 * Shows the animation overlay on the play button and starts it in a posted runnable once the
	 * drawable is set; stopPlay reverses each step.
	 */
	public void starPlay(){
		playAnimView.setVisibility(View.VISIBLE);
		playButton.setImageDrawable(UIUtils.getDrawable(R.drawable.white));
		final AnimationDrawable animation = (AnimationDrawable) getResources()
				.getDrawable(R.anim.record_voice_anim_list);
		playAnimView.setImageDrawable(animation);
		playAnimView.post(new Runnable() {
			@Override
			public final void run() {
				animation.start();
			}
		});
	}

	public void stopPlay(){
		final Drawable drawable = playAnimView.getDrawable();
		if (drawable != null && drawable instanceof AnimationDrawable) {
			((AnimationDrawable) drawable).stop();
		}
		playAnimView.setVisibility(View.GONE);
		playButton.setImageDrawable(UIUtils.getDrawable(R.drawable.register_icon_voice_play));
	}

	/**
	 * ACTION_CANCEL is turned into a completed take, so a cancelled press still ends recording.
	 * Every other event goes to the action view, and the normal image-view handling is used only
	 * when no action view is set.
	 */
	static final class RecordButton extends CircleImageView {

		RecordActionView actionView;

		public RecordButton(Context context) {
			super(context);
		}

		@Override
		public final boolean onTouchEvent(MotionEvent ev) {
			if (ev.getAction() == MotionEvent.ACTION_CANCEL && actionView != null) {
				actionView.onRecordComplete();
				return true;
			}
			if (actionView != null) {
				return actionView.onTouchEvent(ev);
			}
			return super.onTouchEvent(ev);
		}
	}

	/**
	 * Installs the action view's callbacks; the start and complete transitions below run only
	 * after this has been called.
	 */
	public void onStartRecord() {
		recordButton.actionView.setActionListener(new RecordActionView.ActionListener() {
			@Override
			public final void onStartRecord() {
				recording = true;
				recordStartTime = System.currentTimeMillis();
				canUpload = false;
				recordCompleted = false;
				playButton.setVisibility(GONE);
				waveView.setVisibility(VISIBLE);
				recordButton.setVisibility(VISIBLE);
				timerView.setText("00:00");
				timerView.setVisibility(VISIBLE);
				hintView.setTag(false);
				hintView.setText("长按录音，3s～20s");
				hintView.setTextColor(Color.parseColor("#8a949b"));
				// Sends the music-service pause command as a broadcast before recording begins.
				Intent intent = new Intent("com.android.music.musicservicecommand");
				intent.putExtra("command", "pause");
				UIUtils.getContext().sendBroadcast(intent);

				waveHelper.start();
				Recorder.getInstance().startRecording();
				// Called after startRecording because it keeps polling only while the Recorder
				// reports state 1 or 2.
				updateTimerView();
				if (playListener != null)
					playListener.onRecord();
			}

			@Override
			public final void onRecordComplete() {
				// The UI switches to replay mode whatever the take's length; only the upload flag,
				// the toast and the listener call depend on it.
				recordCompleted = true;
				playButton.setVisibility(VISIBLE);
				waveView.setVisibility(GONE);
				recordButton.setVisibility(GONE);
				hintView.setTag(true);
				hintView.setText("重新录制");
				hintView.setTextColor(Color.parseColor("#66b5f0"));
				timerView.setVisibility(View.INVISIBLE);
				recording = false;
				waveHelper.stop();
				Recorder.getInstance().stopRecording();
				// Length is measured from recordStartTime. A take ended 2,500 ms after the start
				// shows the too-short toast and leaves canUpload false, while one ended at 3,000
				// ms or later succeeds.
				if (System.currentTimeMillis() - recordStartTime >= 3 * 1000) {
					UIUtils.showToast("录制成功");
					if (recordListener != null)
					{
						recordListener.onRecordComplete();
					}
					canUpload = true;
				} else {
					UIUtils.showToast("时间太短");
				}
			}
		});
	}

	public boolean isRecord(){
		return recording;
	}

	/**
	 * Writes the current progress as a timer string, using 0 for any other state. While the
	 * Recorder is recording or replaying, it schedules itself again 500 ms later. The state is
	 * captured when the check is scheduled: a recording poll stops once recordCompleted is true,
	 * while a replay poll keeps going until the Recorder leaves state 2.
	 */
	public void updateTimerView() {
		long progress = 0;
		final int state = Recorder.getInstance().state();
		// 1: 录音进度，2: 回放时长
		switch (state) {
		case 1:
			progress = Recorder.getInstance().progress();
			break;
		case 2:
			progress = Recorder.getInstance().playBackTimeless();
			break;
		}
		boolean delay = state == 1 || state == 2;
		timerView.setText(TimeUtil.formatTimer(progress));
		if (delay) {
			UIUtils.postDelayed(new Runnable() {
				@Override
				public final void run() {
					if (!recordCompleted || state == 2) {
						updateTimerView();
					}
				}
			}, 500);
		}
	}

	public interface OnRecrodPlayListener {
		/** 录制 */
		public void onRecord();

		/** 播放 */
		public void onPlay();
	}

	public boolean isCanUpload() {
		return canUpload;
	}
}
