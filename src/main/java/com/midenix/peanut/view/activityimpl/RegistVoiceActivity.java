/*
 * Runs the voice-recording step of sign-up. The user records in the record holder, the screen then
 * swaps to the ready holder for playback and saving, and a successful save uploads the audio and
 * posts it as a dynamic before moving on. On start the presenter requests topic list 3, and a
 * topic picked at random from the reply, if one arrives, is attached to the post. Recorder is
 * shared through getInstance; its state listener forwards timer refreshes to the holder that
 * matches the state, and it is stopped in onPause. Skipping, the back key and a successful post
 * all go through goNext, which picks the next screen from the user's sex value.
 */
package com.midenix.peanut.view.activityimpl;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmerel.common.utils.LogUtil;
import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.R;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.function.soundrecorder.IRecord;
import com.midenix.peanut.function.soundrecorder.Recorder;
import com.midenix.peanut.model.bean.DynamicTopic;
import com.midenix.peanut.model.response.DynamicTopicListResponse;
import com.midenix.peanut.model.response.PutAudioDynamicResponse;
import com.midenix.peanut.presenter.RegistVoicePresenter;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.UmsAgentManager;
import com.midenix.peanut.view.RegistVoiceView;
import com.midenix.peanut.view.custome.MyDialogListener;
import com.midenix.peanut.view.holder.SoundReadyHolder2;
import com.midenix.peanut.view.holder.SoundRecordHolder2;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class RegistVoiceActivity extends BaseActivity implements View.OnClickListener, IRecord, RegistVoiceView {

    /**
     * Both holders are built once in onCreate; switchRecordView swaps their root views in and out
     * of contentLayout instead of recreating them.
     */
    SoundReadyHolder2  readyHolder;
    SoundRecordHolder2 recordHolder;

    private RegistVoicePresenter presenter;

    private TextView notifyText;
    private LinearLayout contentLayout;
    private ImageButton skipButton;
    /**
     * Stays null if the topic request fails or returns an empty list, or if the post is sent
     * before it arrives; empty strings are then sent in its place.
     */
    private DynamicTopic topic;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regist_voice);
        /*
        注册流程进入声音认证页面
         */
        UmsAgentManager.entervoiceVerifyInRegist();
        String key_from =  getIntent().getStringExtra("key_from");
        // Only entry with key_from "KEY_THIRD_INFO" logs the extra third-party event.
        if ("KEY_THIRD_INFO".equals(key_from)){
            /*
            第三方注册到声音认证
             */
            UmsAgentManager.entervoiceVerifyInRegistThird();
        }
        presenter = new RegistVoicePresenter(this);
        notifyText = (TextView) findViewById(R.id.tv_voice_notify);
        contentLayout = (LinearLayout) findViewById(R.id.ll_content);
        skipButton = (ImageButton) findViewById(R.id.skip_step);
        skipButton.setOnClickListener(this);
        recordHolder = new SoundRecordHolder2(this);
        readyHolder = new SoundReadyHolder2(this);



        // Starts on the record view with the skip button showing; the first switchRecordView hides
        // it, and nothing shows it again.
        contentLayout.addView(recordHolder.getRootView());
        recordHolder.setmView(this);
        Recorder.getInstance().setOnStateChangedListener(new Recorder.OnStateChangedListener() {
            @Override
            public void onStateChanged(int state) {
                // State 1 refreshes the record holder's timer and state 2 the ready holder's; any
                // other state is ignored.
                switch (state) {
                    case 1:
                        recordHolder.updateTimerView();
                        break;
                    case 2:
                        readyHolder.updateTimerView();
                        break;
                }
            }

            @Override
            public void onError(int error) {
                String errorMsg = null;
                Resources res = UIUtils.getResources();
                // Error 1 takes a resource string and errors 2 and 3 share a fixed text; any other
                // code leaves errorMsg null, so no dialog appears and the log reads "null".
                switch (error) {
                    case 1:
                        errorMsg = res.getString(R.string.error_sdcard_access);
                        break;
                    case 2:
                    case 3:
                        errorMsg = "录音设备初始化，请重新录制";
                        break;
                }
                if (errorMsg != null) {
                    // Confirm only dismisses the dialog; cancel does nothing.
                    DialogUtils.showDialogFragment(errorMsg, new MyDialogListener() {
                        @Override
                        public void onConfirm(DialogFragment dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onCancel() {

                        }

                    }, getSupportFragmentManager());
                }
                LogUtil.e(TAG, "onError MSG " + errorMsg);
            }
        });
		// The reply arrives later in onLoadDynamicTopic.
		presenter.getTopicList(3);
    }

	/**
	 * Clears contentLayout and adds exactly one holder's root with its matching hint text.
	 */
	private void switchRecordView(boolean isRecordView){
		if (skipButton.getVisibility() == View.VISIBLE){
			skipButton.setVisibility(View.INVISIBLE);
		}
		contentLayout.removeAllViews();
		if (isRecordView) {
			setNotifyText("长按录音至少录制3秒以上");
			contentLayout.addView(recordHolder.getRootView());
		}else {
			setNotifyText("点击试听");
			contentLayout.addView(readyHolder.getRootView());
		}
	}

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.skip_step:
                goNext();
                break;
        }
    }

    private void goNext(){
		// Sex value 1 goes on to the interests step; any other value goes straight home and logs
		// the sign-up-to-home event. Both branches finish this screen.
		if (MyApplication.getInstance().getUserView().getSex() == 1){
			Intent intent = new Intent(this,RegisterInterestsActivity.class);
			startActivity(intent);
			finish();
		}else{
			Intent intent = new Intent(this, HomeActivity.class);
			startActivity(intent);
			finish();
			UmsAgentManager.toHomeActivityInRegist();
		}
	}

    @Override
    public void onStartRecord() {

    }

    @Override
    public void onRecordComplete() {
        switchRecordView(false);
    }

    @Override
    public void onRecordShortVoice() {

    }

    @Override
    public void onReRecord() {
        // Resets the shared Recorder before the record view is shown again.
        Recorder.getInstance().reset();
        switchRecordView(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Recorder is shared, so it is stopped whenever this screen pauses.
        Recorder.getInstance().stop();
    }

    @Override
    public void onSave() {
		// This path is used only for the log; the upload call reads sampleFile again.
		String file = Recorder.getInstance().sampleFile().getAbsolutePath();
		LogUtil.i(TAG,"上传文件 file " + file);
        // This progress dialog is closed in uploadDynamicResult or uploadDynamicResultFailure.
        DialogUtils.showProgressFragment(null,getSupportFragmentManager());
        // Sends the sample length and file path; the response content's id becomes the post's
        // content id.
        presenter.uploadAudioFromDynamic(Recorder.getInstance().sampleLength(), Recorder.getInstance().sampleFile().getAbsolutePath());
    }

    @Override
    public void onPlayComplete() {

    }

    @Override
    public void onUpdate(String title) {
        setNotifyText(title);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isHandled = false;
        switch (keyCode) {
            // Back acts like skip: goNext moves forward and the default back handling never runs.
            case KeyEvent.KEYCODE_BACK:
                goNext();
                isHandled = true;
                break;
        }
        if (!isHandled) {
            isHandled = super.onKeyDown(keyCode, event);
        }
        return isHandled;
    }

    @Override
    public void uploadDynamicResult(PutAudioDynamicResponse putAudioResponse) {
        DialogUtils.closeProgressFragment();
        // A null or unsuccessful response takes the same path as uploadDynamicResultFailure:
        // readyHolder.onSaveFail and a failure toast.
        if (putAudioResponse != null && putAudioResponse.isSuccessful()){
            UIUtils.showToast("保存成功");
            String topicId ="";
            String topicName = "";
            String topicContent ="";
            if (topic != null){
                topicId = topic.getTopicId()+"";
                topicName = topic.getTopicName();
                topicContent = topic.getTopicContent();
            }
            List<String> imageIds = new ArrayList<>();
            ArrayList<String> imageUrls = new ArrayList<>();
            // The uploaded audio's id goes into the list named imageIds, while imageUrls stays
            // empty; with no topic, the id, name and content sent are all "".
            imageIds.add(putAudioResponse.getContent().get_id());
            presenter.putDynamic(1, imageIds, topicId, "", "3", topicName, imageUrls, topicContent);
        }else {
            readyHolder.onSaveFail();
            UIUtils.showToast("保存失败");
        }
    }

    @Override
    public void uploadDynamicResultFailure() {
        DialogUtils.closeProgressFragment();
        readyHolder.onSaveFail();
        UIUtils.showToast("保存失败");
    }

    @Override
    public void putDynamicSuccess() {
        UIUtils.showToast("上传成功");
        goNext();
    }

    @Override
    public void putDynamicFailure() {
        // Failure only shows a toast and stays on this screen.
        UIUtils.showToast("上传失败");
    }

    @Override
    public void onLoadDynamicTopic(DynamicTopicListResponse dynamicTopicListResponse) {
        if (dynamicTopicListResponse != null){
			// nextInt(size) gives 0 to size-1, e.g. size 5 gives an index from 0 to 4; a null or
			// empty list leaves topic as it was.
			if (dynamicTopicListResponse.getList()!= null && dynamicTopicListResponse.getList().size() >0){
				Random rand = new Random();
				int index = rand.nextInt(dynamicTopicListResponse.getList().size());
				topic = dynamicTopicListResponse.getList().get(index);
			}
        }
    }

    @Override
    public void setNotifyText(String notifyText) {
        this.notifyText.setText(notifyText);
    }
}
