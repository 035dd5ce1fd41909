/*
 * Runs a voice recording screen whose behaviour is chosen by an int flag read from the launching
 * Intent. onCreate picks a header holder for that flag, puts the recording holder in the content
 * area and installs a listener on the shared Recorder instance. The record and ready holders
 * report back through IRecord callbacks (start, complete, re-record, save, timer text), and onSave
 * sends the recorded sample file to a SoundRecordModel upload, straight back to the caller, or on
 * to another screen. Upload outcomes arrive through the public response methods, which close the
 * progress dialog opened in onSave. HomePresenter is asked for a topic only when none was passed,
 * answered in onLoadDynamicTopic.
 */
package com.midenix.peanut.view.activityimpl;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;

import com.duanqu.qupaicustomuidemo.Event.SendMutiResourceEnd;
import com.dalmerel.common.utils.LogUtil;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.model.response.BaseResponse;
import com.midenix.peanut.R;
import com.midenix.peanut.databinding.ActivitySoundRecordBinding;
import com.midenix.peanut.function.soundrecorder.IRecord;
import com.midenix.peanut.function.soundrecorder.Recorder;
import com.midenix.peanut.model.bean.DynamicTopic;
import com.midenix.peanut.model.response.DynamicTopicListResponse;
import com.midenix.peanut.model.response.FollowCountsResponse;
import com.midenix.peanut.model.response.GetTopicListNewResponse;
import com.midenix.peanut.model.response.InvitationStatusResponse;
import com.midenix.peanut.model.response.PutAudioDynamicResponse;
import com.midenix.peanut.model.response.PutAudioSignResponse;
import com.midenix.peanut.model.response.QuestionnaireResponse;
import com.midenix.peanut.model.response.VistorCountResponse;
import com.midenix.peanut.presenter.HomePresenter;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.view.IHomeView;
import com.midenix.peanut.view.custome.MyDialogListener;
import com.midenix.peanut.view.holder.DynamicRecordHolder;
import com.midenix.peanut.view.holder.SignRecordHolder;
import com.midenix.peanut.view.holder.SoundReadyHolder;
import com.midenix.peanut.view.holder.SoundRecordHolder;
import com.midenix.peanut.viewModel.SoundRecordModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SoundRecordActivity extends BaseActivity implements View.OnClickListener, IRecord,IHomeView {

    /**
     * Values of the "KEY_FLAG" extra; each selects the header built in onCreate and the branch
     * taken in onSave and in the upload result methods.
     */
    public static final int FLAG_SIGN_UPLOAD = 1120;
    public static final int FLAG_SIGN_EDIT = 1136;
    public static final int FLAG_SIGN_EDIT_LOVER_LETTER = 1137;
    public static final int FLAG_DYNAMIC = 1138;
    public static final int FLAG_QUESTION = 1139;
    public static final int FLAG_REWARD = 1140;
    public static final int FLAG_DMX_KC = 1141;

    private ActivitySoundRecordBinding binding;
    /**
     * The two content holders take turns in binding.content through switchContent; the record
     * holder is shown first.
     */
    SoundRecordHolder recordHolder;
    SoundReadyHolder readyHolder;
    /**
     * Performs the uploads started in onSave; every upload branch first opens a progress dialog
     * that the result methods below close.
     */
    private SoundRecordModel model;

    private SignRecordHolder signHolder;
    /**
     * Stays null for the sign flags, so every IRecord callback checks it before forwarding.
     */
    private DynamicRecordHolder dynamicHolder;

    private int flag ;

    /**
     * Comes from the "dynamic_topic" extra or from onLoadDynamicTopic, and is read in
     * uploadDynamicResult to forward topic extras.
     */
    DynamicTopic dynamicTopic;
    /**
     * The "" start value is overwritten in onCreate by getStringExtra, which gives null when the
     * extra is absent; the value is forwarded unchanged in uploadDynamicResult.
     */
    private String from = "";
    /**
     * Handed on with the sample path only in the FLAG_DMX_KC branch of onSave.
     */
    String bigAdventureId;

    /**
     * rewardId and rewardContentId are passed only with FLAG_REWARD uploads.
     */
    private String rewardId;
    private String rewardContentId;
    /**
     * Read from the "isTool" extra with 0 as default and given to the model just before a reward
     * upload.
     */
    private int tool;
    private HomePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets OnSendMutiResourceEnd receive events; onDestroy unregisters to balance
        // it.
        EventBus.getDefault().register(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sound_record);

        binding.navigation.setBackgroundResCustom(R.color.white);
        binding.navigation.setCenterTitleTextColor(Color.parseColor("#4c4c4c"));

        binding.navigation.setLeftBtnOnClickListener(this);
         model = new SoundRecordModel(this);

        // A missing extra falls back to FLAG_SIGN_EDIT, so the sign header and the sign upload
        // path are the default.
        flag  = getIntent().getIntExtra("KEY_FLAG" , FLAG_SIGN_EDIT);
        bigAdventureId =getIntent().getStringExtra("bigAdventureId");

        rewardId =getIntent().getStringExtra("rewardId");
        rewardContentId =getIntent().getStringExtra("rewardId_contentId");
        // Used only for FLAG_SIGN_EDIT_LOVER_LETTER, as the prompt set at the end of onCreate.
        String tips = getIntent().getStringExtra("text");

        tool = getIntent().getIntExtra("isTool" , 0);
        presenter= new HomePresenter(this);
        // An exception while building a header, including a failed cast of the topic extra, is
        // printed and the screen carries on without a header.
        try {
            // FLAG_SIGN_UPLOAD and FLAG_SIGN_EDIT_LOVER_LETTER have no case here, so no header
            // view is added for them.
            switch (flag){
                case FLAG_SIGN_EDIT:
                   signHolder = new SignRecordHolder();
                    binding.header.addView(signHolder.getRootView());
                    break;
                case FLAG_DYNAMIC:
                    dynamicTopic = (DynamicTopic) getIntent().getSerializableExtra("dynamic_topic");
                    // With no topic in the Intent the header is not built now; the presenter
                    // fetches topics with argument 3 and onLoadDynamicTopic adds the header later.
                    if (dynamicTopic != null){
                        dynamicHolder = new DynamicRecordHolder();
                        dynamicHolder.setData(dynamicTopic);
                        binding.header.addView(dynamicHolder.getRootView());
                    } else {
                        presenter.getTopicList(3);
                    }
                    break;
                case FLAG_QUESTION:
                    dynamicHolder = new DynamicRecordHolder();
                    dynamicHolder.setData(dynamicTopic);
                    binding.header.addView(dynamicHolder.getRootView());
                    break;
                case FLAG_REWARD:
                    dynamicHolder = new DynamicRecordHolder();
                    // Reward and FLAG_DMX_KC screens reuse the dynamic header but with the topic
                    // name disabled and no topic data.
                    dynamicHolder.setTopicNameDisable();
                    binding.header.addView(dynamicHolder.getRootView());
                    break;
                case FLAG_DMX_KC:
                    dynamicHolder = new DynamicRecordHolder();
                    dynamicHolder.setTopicNameDisable();
                    binding.header.addView(dynamicHolder.getRootView());
                    break;
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // Both holders get this activity as their IRecord, which is how their buttons reach
        // onSave, onReRecord and the other callbacks.
        recordHolder = new SoundRecordHolder(this);
        readyHolder = new SoundReadyHolder(this);
        from = getIntent().getStringExtra("from");

        binding.content.addView(recordHolder.getRootView());

        // Makes the hardware volume keys adjust the media stream while this screen is in front.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // The listener is set on the Recorder singleton, so the most recently created instance of
        // this screen receives its callbacks; state 1 refreshes the record holder's timer, state 2
        // the ready holder's, and any other state is ignored.
        Recorder.getInstance().setOnStateChangedListener(new Recorder.OnStateChangedListener() {
            @Override
            public void onStateChanged(int state) {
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

                // Code 1 uses a resource string, codes 2 and 3 share one fixed message, and any
                // other code leaves message null so only the log line below runs.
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
                    // Confirming dismisses the dialog; cancelling does nothing.
                    DialogUtils.showDialogFragment(message, new MyDialogListener() {
                        @Override
                        public void onConfirm(DialogFragment dialogFragment) {
                            dialogFragment.dismiss();
                        }

                        @Override
                        public void onCancel() {

                        }
                    } ,getSupportFragmentManager());

                }
                LogUtil.e(TAG, "onError MSG " + message);
            }
        });

        // Only the lover-letter flag shows the record holder's container and prompt, using the
        // "text" extra passed by the three-argument start.
        if(flag == FLAG_SIGN_EDIT_LOVER_LETTER){
            recordHolder.setContainerVisiable(true);
            recordHolder.setPromptText(tips);
        }
    }

    /**
     * When an EventBus SendMutiResourceEnd arrives, this screen finishes with result code 4449 for
     * whoever started it.
     */
    @Subscribe
    public void OnSendMutiResourceEnd(SendMutiResourceEnd result){
        setResult(4449);
        finish();
    }


    /**
     * A finished recording swaps the content to the ready holder and tells the header, if any,
     * that recording stopped.
     */
    @Override
    public void onRecordComplete() {
        switchContent(false);
         if (dynamicHolder != null){
             dynamicHolder.onRecordComplete();
         }
    }

    /**
     * A recording judged too short notifies the header as a completion would, but leaves the
     * record holder in place.
     */
    @Override
    public void onRecordShortVoice() {
        if (dynamicHolder != null){
            dynamicHolder.onRecordComplete();
        }
    }

    @Override
    public void onPlayComplete() {
        if (dynamicHolder != null){
            dynamicHolder.onRecordComplete();
        }
    }

    /**
     * Timer text goes only to the dynamic header; onReRecord reuses this to reset it to "00:00".
     */
    @Override
    public void onUpdate(String timer) {
        if (dynamicHolder != null){
            dynamicHolder.setTvTimer(timer);
        }
    }

    /**
     * Removing all views first keeps exactly one holder in the content area; the ready holder is
     * refreshed before it is shown so it reflects the latest sample.
     */
    private void switchContent(boolean showRecording) {
        binding.content.removeAllViews();
        if (showRecording){
            binding.content.addView(recordHolder.getRootView());
        } else {
            readyHolder.refreshView();
            binding.content.addView(readyHolder.getRootView());
        }
    }

    /**
     * Resets the Recorder, returns to the record holder and clears the header timer, in that
     * order.
     */
    @Override
    public void onReRecord() {
        Recorder.getInstance().reset();
        switchContent(true);
        onUpdate("00:00");
    }

    @Override
    public void onSave() {
        // file is used for the log line and as voice_path for FLAG_QUESTION; the other branches
        // read sampleFile() again.
        String file = Recorder.getInstance().sampleFile().getAbsolutePath();
        LogUtil.i(TAG, "上传文件 file " + file);
        // Upload flags hand the sample to the model, FLAG_QUESTION returns it directly and
        // FLAG_DMX_KC forwards it; a flag with no case here does nothing on save.
        switch (flag){
            // FLAG_SIGN_UPLOAD and FLAG_SIGN_EDIT make the same upload; the flag-specific handling
            // of success is in onUploadSignResponse.
            case FLAG_SIGN_UPLOAD:
                DialogUtils.showProgressFragment(null , getSupportFragmentManager());
                model.uploadAudio(Recorder.getInstance().sampleLength(),
                        Recorder.getInstance().sampleFile().getAbsolutePath());
                break;

            case FLAG_SIGN_EDIT:
                DialogUtils.showProgressFragment(null , getSupportFragmentManager());
                model.uploadAudio(Recorder.getInstance().sampleLength(),
                        Recorder.getInstance().sampleFile().getAbsolutePath());
                break;
            case FLAG_SIGN_EDIT_LOVER_LETTER:
                DialogUtils.showProgressFragment(null , getSupportFragmentManager());
                model.uploadAudioFromLoverLetter(Recorder.getInstance().sampleLength(),
                        Recorder.getInstance().sampleFile().getAbsolutePath());
                break;
            case FLAG_DYNAMIC:
                DialogUtils.showProgressFragment(null , getSupportFragmentManager());
                // The plain dynamic upload passes false and null reward ids, while FLAG_REWARD
                // below passes true with rewardId and rewardContentId.
                model.uploadAudioFromDynamic(Recorder.getInstance().sampleLength(),
                        Recorder.getInstance().sampleFile().getAbsolutePath(),false,null,null);
                break;
            case FLAG_QUESTION:
                // No upload here: the local path is returned under both KEY_RESULT and voice_path,
                // with the sample length, and the screen closes.
                UIUtils.showToast("保存成功");
                Intent intent = new Intent();
                intent.putExtra("KEY_RESULT", Recorder.getInstance().sampleFile().getAbsolutePath());
                intent.putExtra("voice_length", Recorder.getInstance().sampleLength());
                intent.putExtra("voice_path",file);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case FLAG_REWARD:
                DialogUtils.showProgressFragment(null , getSupportFragmentManager());
                // setTool is called before the upload so the reward request sees the "isTool"
                // value.
                model.setTool(tool);

                model.uploadAudioFromDynamic(Recorder.getInstance().sampleLength(),
                        Recorder.getInstance().sampleFile().getAbsolutePath(),true,rewardId,rewardContentId);
                break;
            case FLAG_DMX_KC:
                // Forwards the local path and bigAdventureId to the next screen and finishes
                // without setting a result.
                IntentUtils.startSendMultiMediaWithTextAct(SoundRecordActivity.this,
                        Recorder.getInstance().sampleFile().getAbsolutePath() ,
                        bigAdventureId);
                finish();
                break;
        }
    }

    @Override
    public void onStartRecord() {
        // Starts the wave display on the header when one exists.
        if(dynamicHolder!=null){
            dynamicHolder.startRecordWave();
        }
    }


    /**
     * Launches this screen for result with request code 153; the caller may be an Activity or a
     * support Fragment, and for any other type nothing is started.
     */
    public static <T> void start(T activity , int flag){
        Intent intent = new Intent(UIUtils.getContext(), SoundRecordActivity.class);
        intent.putExtra("KEY_FLAG",flag);
        if(activity instanceof  Activity){
            ((Activity) activity).startActivityForResult(intent, 153);
        } else if (activity instanceof  Fragment){
            ((Fragment) activity).startActivityForResult(intent, 153);
        }
    }

    /**
     * Same as the two-argument start, plus the prompt stored under "text", which onCreate shows
     * only for FLAG_SIGN_EDIT_LOVER_LETTER.
     */
    public static <T> void start(T activity , int flag , String tips){
        Intent intent = new Intent(UIUtils.getContext(), SoundRecordActivity.class);
        intent.putExtra("KEY_FLAG",flag);
        intent.putExtra("text",tips);
        if(activity instanceof  Activity){
            ((Activity) activity).startActivityForResult(intent, 153);
        } else if (activity instanceof  Fragment){
            ((Fragment) activity).startActivityForResult(intent, 153);
        }
    }



    @Override
    public void onClick(View v) {
        // Only the navigation bar's left button, registered in onCreate, is handled; it closes the
        // screen with no result set.
        switch (v.getId()){
            case R.id.navi_left_btn:
                finish();
                break;
        }
    }


    /**
     * Closes the progress dialog from onSave in every case; on success FLAG_SIGN_EDIT returns the
     * local sample path and finishes, while on failure the ready holder is told and the screen
     * stays open so the user can save again.
     */
    public void onUploadSignResponse(boolean isSuccess){
        DialogUtils.closeProgressFragment();
        if(isSuccess){
            switch (flag){
                case FLAG_SIGN_UPLOAD:

                    break;
                case FLAG_SIGN_EDIT:
                    UIUtils.showToast("保存成功");
                    Intent intent = new Intent();
                    intent.putExtra("KEY_RESULT", Recorder.getInstance().sampleFile().getAbsolutePath());
                    setResult(RESULT_OK, intent);
                    finish();
                    break;
            }
        }  else {
            readyHolder.onSaveFail();
            UIUtils.showToast("保存失败");
        }
    }

    /**
     * Success for the lover-letter flag returns the local path, the server audio id, the length
     * and the server file location; FLAG_QUESTION returns the same without the id; for other flags
     * success only closes the dialog.
     */
    public void onUploadSignResponseByLetter(PutAudioSignResponse response ,boolean isSuccess){
        DialogUtils.closeProgressFragment();
        if(isSuccess){
            if(flag == FLAG_SIGN_EDIT_LOVER_LETTER){
                UIUtils.showToast("保存成功");
                Intent intent = new Intent();
                intent.putExtra("KEY_RESULT", Recorder.getInstance().sampleFile().getAbsolutePath());
                intent.putExtra("voice_id",response.getAudioId());
                intent.putExtra("voice_length", Recorder.getInstance().sampleLength());
                intent.putExtra("voice_path",response.getFileLocation());
                setResult(RESULT_OK, intent);
                finish();
            } else   if(flag == FLAG_QUESTION){
                UIUtils.showToast("保存成功");
                Intent intent = new Intent();
                intent.putExtra("KEY_RESULT", Recorder.getInstance().sampleFile().getAbsolutePath());
                intent.putExtra("voice_length", Recorder.getInstance().sampleLength());
                intent.putExtra("voice_path",response.getFileLocation());
                setResult(RESULT_OK, intent);
                finish();
            }
        }  else {
            readyHolder.onSaveFail();
            UIUtils.showToast("保存失败");
        }
    }

    /**
     * A null or unsuccessful response counts as failure. On success SendMultiMediaActivity is
     * opened with type "3", the local path, the length as text and the server dynamic id, and this
     * screen stays open until a SendMutiResourceEnd event finishes it.
     */
    public void uploadDynamicResult(PutAudioDynamicResponse response){
        DialogUtils.closeProgressFragment();
        if (response != null && response.isSuccessful()){
            UIUtils.showToast("保存成功");
            Intent sendIntent = new Intent(SoundRecordActivity.this, SendMultiMediaActivity.class);
            // Topic extras are added only when a topic is known, either passed in or loaded by
            // onLoadDynamicTopic.
            if (dynamicTopic != null){
                sendIntent.putExtra("dynamic_topic_id", ""+dynamicTopic.getTopicId());
                sendIntent.putExtra("dynamic_topic_name", dynamicTopic == null ? "" : dynamicTopic.getTopicName());
                sendIntent.putExtra("dynamic_topic_desc", dynamicTopic == null ? "" : dynamicTopic.getTopicContent());
            }
            sendIntent.putExtra("from", from);
            sendIntent.putExtra("dynamic_type", "3");
            sendIntent.putExtra("dynamic_audio_path",Recorder.getInstance().sampleFile().getAbsolutePath());
            sendIntent.putExtra("dynamic_audio_time",""+Recorder.getInstance().sampleLength());
            sendIntent.putExtra("dynamic_id",response.getContent().get_id());
            startActivity(sendIntent);
        } else {
            UIUtils.showToast("保存失败");
            // Failure shows the ready holder again so the user can retry saving the same sample.
            switchContent(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onPause() {
        // Stopping the shared Recorder before pausing keeps it from running after the screen
        // leaves the foreground.
        Recorder.getInstance().stop();
        super.onPause();
    }

    /**
     * Of the IHomeView callbacks, this screen uses only onLoadDynamicTopic; the others are left
     * empty.
     */
    @Override
    public void refreshUnreadCount() {

    }

    @Override
    public void onSecondLoginGuide(long registerDay, long getShareWalletTimeByJson) {

    }

    @Override
    public void onFirstLoginGuide() {

    }

    @Override
    public void onFirstLoginGuideHotDynamics() {

    }

    @Override
    public void onLoadDynamicTopic(DynamicTopicListResponse response) {
        // A non-null response supplies its first topic; a null response keeps dynamicTopic
        // unchanged and builds the header with the topic name disabled.
        if (response != null){
            dynamicTopic =  response.getList().get(0);
        }
        dynamicHolder = new DynamicRecordHolder();
        dynamicHolder.setData(dynamicTopic);
        binding.header.addView(dynamicHolder.getRootView());
        if (response == null){
            dynamicHolder.setTopicNameDisable();
        }
    }

    @Override
    public void onLoadDefaultTopic(DynamicTopicListResponse response) {

    }

    @Override
    public void onLoadAllTopic(GetTopicListNewResponse response) {

    }

    @Override
    public void loadNewFollowerCount(FollowCountsResponse response) {

    }

    @Override
    public void loadNewVisitorCount(VistorCountResponse response) {

    }

    @Override
    public void pinResponse(BaseResponse response) {

    }

    @Override
    public void loadVirusPinVisable(InvitationStatusResponse response) {

    }

    @Override
    public void onSetLightReplySucc() {

    }

    @Override
    public void onShowQuestionnaireDialog(QuestionnaireResponse questionnaireResponse) {

    }
}
