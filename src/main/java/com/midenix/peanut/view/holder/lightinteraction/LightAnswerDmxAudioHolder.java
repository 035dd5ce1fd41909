/*
 * Shows a DmxQBean's content and sender avatar above a recording area, and follows the recording
 * flow through the IRecord callbacks. The area starts with the SoundRecordHolder3 view.
 * onRecordComplete swaps in the SoundReadyHolder3 view, and onReRecord resets the Recorder
 * singleton and swaps back. onSave takes the card off screen and gives the Recorder's sample file
 * path and length to the registered listener. The close button also takes the card off screen,
 * then sets autoShow to 0 and passes the bean to DmxQDao.
 */
package com.midenix.peanut.view.holder.lightinteraction;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import com.dalmerel.common.utils.LogUtil;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.image.ImageLoader;
import com.dalmerel.ui.holder.BaseHolder;
import com.midenix.peanut.R;
import com.midenix.peanut.dao.DmxQDao;
import com.midenix.peanut.databinding.LightDmxQAudioLayoutBinding;
import com.midenix.peanut.function.soundrecorder.IRecord;
import com.midenix.peanut.function.soundrecorder.Recorder;
import com.midenix.peanut.model.bean.sincereword.DmxQBean;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.view.holder.SoundReadyHolder3;
import com.midenix.peanut.view.holder.SoundRecordHolder3;

public class LightAnswerDmxAudioHolder extends BaseHolder<DmxQBean> implements IRecord  {

	/**
	 * Null until initView inflates it, so refreshView and showRecordView depend on initView having
	 * run first.
	 */
	LightDmxQAudioLayoutBinding audioBinding;
	SoundRecordHolder3 recordHolder;
	SoundReadyHolder3 readyHolder;
	public	LightAnswerAmxAudioLister listener;
	
	@Override
	protected View initView() {
		
		audioBinding = (LightDmxQAudioLayoutBinding) inflate(R.layout.light_dmx_q_audio_layout);
		audioBinding.imgClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				((ViewGroup)getRootView().getParent()).removeAllViews();
				getData().setAutoShow(0);
				DmxQDao.updateAutoShowToBean(getData());
			}
		});
		// The empty listener makes the container clickable, so taps inside it are consumed instead
		// of reaching views behind it.
		audioBinding.llDmxContainer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				
			}
		});
		
		// Both sub-holders are built once with this holder as their IRecord callback, but only the
		// record view is attached at first.
		recordHolder = new SoundRecordHolder3(this);
		readyHolder = new SoundReadyHolder3(this);
		audioBinding.llStartAudio.addView(recordHolder.getRootView());
		Recorder.getInstance().setOnStateChangedListener(new Recorder.OnStateChangedListener() {
			@Override
			public void onStateChanged(int state) {
				// State 1 refreshes the record holder's timer and state 2 the ready holder's
				// timer; any other state is ignored.
				switch (state) {
					case 1:
						recordHolder.updateTimerView();
						break;
					case 2:
						readyHolder.updateTimerView();
						break;
					default:
						break;
				}
			}
			@Override
			public void onError(int error) {
				Resources res = UIUtils.getResources();
				String message = null;
				// Error 1 uses the sdcard string resource, and 2 and 3 share one fixed message.
				// Any other code leaves message null, so no toast appears, but the log line still
				// runs and prints null.
				switch (error) {
					case 1:
						message = res.getString(R.string.error_sdcard_access);
						break;
					case 2:
					case 3:
						message = "录音设备初始化，请重新录制";
						break;
					default:
						break;
				}
				if (message != null) {
					UIUtils.showToast(message);
				}
				LogUtil.e(TAG,"onError MSG "+message);
			}
			});
		return audioBinding.getRoot();
	}

	@Override
	public void refreshView() {

		final DmxQBean dmxQuestion = getData();

		audioBinding.tvVideoContent.setText(dmxQuestion.getContent());

		ImageLoader.loadCircle(audioBinding.imgVideoUser,dmxQuestion.getUserIcon());

		audioBinding.imgVideoUser.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				ToolsUtil.startSpaceActivity(dmxQuestion.getSendUserId(),0,4,null);
			}
		});
	}


	/**
	 * Clears the container first so exactly one sub-holder view is attached: true attaches the
	 * record view, false the ready view.
	 */
	private void showRecordView(boolean isStart){
		audioBinding.llStartAudio.removeAllViews();
		if (isStart){
			audioBinding.llStartAudio.addView(recordHolder.getRootView());
		}else{
			audioBinding.llStartAudio.addView(readyHolder.getRootView());
		}
	}
	@Override
	public void onStartRecord() {

	}

	@Override
	public void onRecordComplete() {
		showRecordView(false);
	}

	@Override
	public void onRecordShortVoice() {

	}

	@Override
	public void onReRecord() {
		// The Recorder is reset before the record view is attached again, so the next recording
		// starts from a reset state.
		Recorder.getInstance().reset();
		showRecordView(true);
	}

	@Override
	public void onSave() {
		((ViewGroup)getRootView().getParent()).removeAllViews();
		String file = Recorder.getInstance().sampleFile().getAbsolutePath();
		int length = Recorder.getInstance().sampleLength();
		LogUtil.i(TAG,"上传文件 file "+file);
		if (listener != null) {
			listener.onRecordLightDmxAudio(file,length);
		}
	}

	@Override
	public void onUpdate(String amp) {

	}

	@Override
	public void onPlayComplete() {

	}


	public void setListener(LightAnswerAmxAudioLister listener){
		this.listener = listener;
	}


	/**
	 * Receives the absolute path and length of the saved sample from onSave.
	 */
	public interface LightAnswerAmxAudioLister{
		void onRecordLightDmxAudio(String file,int length);
	}
}
