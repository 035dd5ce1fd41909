/*
 * Records a voice clip through the embedded record layout and uploads it through
 * AuthContentPresenter once the user has ticked the agreement box and recorded long enough. The
 * record listener sets hasRecorded when the Recorder singleton reports a sample length above 3.
 * The Recorder state listener keeps the layout's timer current and turns error codes into a
 * dialog. The send button reads the singleton's sample file and length to build the upload, and a
 * successful upload comes back through onPutAudioByAuthSucc, which closes the screen with
 * RESULT_OK.
 */
package com.midenix.peanut.view.activityimpl;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.R;
import com.midenix.peanut.function.soundrecorder.IRecord;
import com.midenix.peanut.function.soundrecorder.Recorder;
import com.midenix.peanut.model.bean.TemplateObjItem;
import com.midenix.peanut.presenter.AuthContentPresenter;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.view.IFemalAuthSendMediaView;
import com.midenix.peanut.view.custome.MyDialogListener;
import com.midenix.peanut.view.widget.InterceptRecordLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 发送语音加网签界面
 * 只是上传语音
 * */
public class FemaleSendVoiceHiActivity extends BaseActivity implements View.OnClickListener,IFemalAuthSendMediaView {

    private AuthContentPresenter presenter;
    private View container;
    private Button sendButton;
    private CheckBox agreeCheckBox;
    InterceptRecordLayout recordLayout;
    /**
     * Set true only by onRecordComplete and never reset here, so a later short take leaves an
     * earlier usable one counting.
     */
    boolean hasRecorded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.act_female_send_voice);
        presenter = new AuthContentPresenter(this);
        container = findViewById(R.id.rl_container);
        container.setOnClickListener(this);
        sendButton = (Button) findViewById(R.id.btn_send);
        sendButton.setOnClickListener(this);
        recordLayout = (InterceptRecordLayout) findViewById(R.id.recordLayout);
        agreeCheckBox = (CheckBox) findViewById(R.id.cb_agress_auth_audio);
        recordLayout.setRecordListener(new IRecord() {
            @Override
            public void onUpdate(String s) {
            }

            @Override
            public void onRecordComplete() {
                // The length comes from the Recorder singleton; for example a length of 3 only
                // shows a toast, while 4 marks the recording as usable.
                if (Recorder.getInstance().sampleLength() > 3)
                    hasRecorded = true;
                else
                    ToolsUtil.showToast(FemaleSendVoiceHiActivity.this, "录制语音太短");
            }

            @Override
            public void onRecordShortVoice() {
            }

            @Override
            public void onReRecord() {
            }

            @Override
            public void onSave() {
            }

            @Override
            public void onPlayComplete() {
            }

            @Override
            public void onStartRecord() {
            }
        });

        // Called once during creation, after the record listener above is attached.
        recordLayout.onStartRecord();
        Recorder.getInstance().setOnStateChangedListener(new Recorder.OnStateChangedListener() {

            @Override
            public void onStateChanged(int state) {
                // both recorder states refresh the timer
                switch (state) {
                    // States other than 1 and 2 are ignored.
                    case 1:
                        recordLayout.updateTimerView();
                        break;

                    case 2:
                        recordLayout.updateTimerView();
                        break;
                }
            }

            @Override
            public void onError(int error) {
                Resources res = UIUtils.getResources();
                String message = null;
                // Codes 2 and 3 share one fixed message; any other code leaves message null, so no
                // dialog is shown.
                switch (error) {
                    case 1:
                        message = res.getString(R.string.error_sdcard_access);
                        break;
                    case 2:
                        //fall through
                    case 3:
                        message = "录音设备初始化，请重新录制";
                        break;
                }
                if (message != null) {
                    DialogUtils.showDialogFragment(message, new MyDialogListener() {

                        @Override
                        public void onConfirm(DialogFragment dialog) {
                            // Confirm only dismisses the dialog and leaves the activity as it is.
                            dialog.dismiss();
                        }

                        @Override
                        public void onCancel() {
                        }
                    }, getSupportFragmentManager());
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_send:
                // Upload needs both the agreement box and a usable recording. When either is
                // missing the else branch runs, and if a recording exists but the box is
                // unchecked, that branch still finishes with RESULT_OK without uploading.
                if(agreeCheckBox.isChecked() && hasRecorded){
                    try {
                        List<String> list = new ArrayList<String>();
                        // The path is added only when Recorder has a sample file with a non-empty
                        // path, so the list can be empty while the length is still sent.
                        if (Recorder.getInstance().sampleFile() != null&&!TextUtils.isEmpty(Recorder.getInstance().sampleFile().getAbsolutePath())) {
                            list.add(Recorder.getInstance().sampleFile()
                                    .getAbsolutePath());
                        }
                        // Any exception from building or sending the request is caught and
                        // dropped, and the screen stays open with no message.
                        presenter.putAudioSignByAuth("1",Recorder.getInstance().sampleLength(), list);
                    } catch (Exception e) {

                    }
                }else{
                    finishIfRecorded();
                }
                break;
            // Clicks on rl_container, which was given this listener in onCreate, land here and do
            // nothing.
            default:
                break;
        }
    }

    @Override
    public void onGetMediaTipsSucc(List<TemplateObjItem> list) {
    }

    @Override
    public void onPutPhotoByAuthSucc() {
    }

    @Override
    public void onPutAudioByAuthSucc() {
        // hasRecorded is already true here because sending required it, so this finishes with
        // RESULT_OK.
        finishIfRecorded();
    }

    /**
     * Either finishes with RESULT_OK and an empty intent, or keeps the screen open with a toast
     * when nothing usable was recorded.
     */
    private void finishIfRecorded(){
        if (hasRecorded) {
            setResult(RESULT_OK,new Intent());
            finish();
        } else {
            ToolsUtil.showToast(this, "请先录制3秒以上的语音");
        }
    }
}
