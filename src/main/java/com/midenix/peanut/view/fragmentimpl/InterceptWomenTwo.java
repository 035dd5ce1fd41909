/*
 * Runs the second intercept step, where a voice sample is recorded, played back alongside a list
 * of preset audio clips, and uploaded. initViews wires the record layout so that recording stops
 * any list clip and playing a recording stops the list, and it enables or disables the next step
 * on record complete or re-record. bindDatas attaches a RecorderStateListener to
 * Recorder.getInstance(), sets up list clicks and binds clips from the application. A broadcast
 * receiver, registered in onActivityCreated and removed in onDestroy, retries that bind when clips
 * arrive later. nextStep uploads the recorded file, and UploadCallback reports the result back.
 */
package com.midenix.peanut.view.fragmentimpl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.R;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.function.soundrecorder.IRecord;
import com.midenix.peanut.function.soundrecorder.Recorder;
import com.midenix.peanut.model.bean.AudioBean;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.view.widget.InterceptAudioListLayout;
import com.midenix.peanut.view.widget.InterceptRecordLayout;
import com.midenix.peanut.view.widget.RegisterContentLayout;

import java.io.File;
import java.util.List;

public class InterceptWomenTwo extends InterceptFragment {

    private AudioSuccessReceiver receiver;
    private InterceptAudioListLayout audioList;
    /**
     * Clip most recently started from the list; null until the first click, and compared by
     * reference to choose between toggling the same clip and switching to another.
     */
    private InterceptAudioListLayout.AudioItem playingItem;
    /**
     * Package-visible so RecorderStateListener can drive its timer and playback from recorder
     * state changes.
     */
    InterceptRecordLayout recordLayout;

    @Override
    protected void initViews(View contentView) {
        super.initViews(contentView);
        audioList = (InterceptAudioListLayout) contentView.findViewById(R.id.audioList);
        recordLayout = (InterceptRecordLayout) contentView.findViewById(R.id.recordLayout);

        recordLayout.setOnRecrodPlayListener(new InterceptRecordLayout.OnRecrodPlayListener() {
            @Override
            public void onRecord() {
                // Starting a recording halts the list clip so only one audio source plays; this is
                // a no-op when nothing has been played yet.
                if (playingItem != null)
                    playingItem.stop();
            }

            @Override
            public void onPlay() {
                audioList.stop();
            }
        });

        recordLayout.setRecordListener(new IRecord() {
            @Override
            public void onRecordComplete() {
                // A finished recording enables the next-step control; re-recording below resets
                // the recorder first and then disables it again.
                setNextLayoutState(true);
            }

            @Override
            public void onReRecord() {
                Recorder.getInstance().reset();
                setNextLayoutState(false);
            }

            @Override
            public void onSave() {
            }

            @Override
            public void onStartRecord() {
            }

            @Override
            public void onRecordShortVoice() {
            }

            @Override
            public void onPlayComplete() {
            }

            @Override
            public void onUpdate(String s) {
            }
        });
        // Invoked last, after both listeners are set, so any callbacks it triggers reach them.
        recordLayout.onStartRecord();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        receiver = new AudioSuccessReceiver();
        // The action string must match the one checked in AudioSuccessReceiver.onReceive; this
        // registration is paired with the unregistration in onDestroy.
        IntentFilter intentFilter = new IntentFilter("ACTION_GETAUDIO_SUCESS");
        getActivity().registerReceiver(receiver, intentFilter);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check plus the reset keep the receiver from being unregistered twice, which
        // Android rejects with an exception.
        if (receiver != null) {
            getActivity().unregisterReceiver(receiver);
            receiver = null;
        }
    }

    @Override
    protected void bindDatas() {
        // Hardware volume keys then adjust the music stream while this activity is shown.
        getActivity().setVolumeControlStream(AudioManager.STREAM_MUSIC);
        Recorder.getInstance().setOnStateChangedListener(new RecorderStateListener(this));

        audioList.setOnItemClickListener(new RegisterContentLayout.OnItemClickListener() {
            @Override
            public void OnItemClick(Object item, int position) {
                InterceptAudioListLayout.AudioItem audioItem = (InterceptAudioListLayout.AudioItem) item;
                // While recording, clicks only show a toast and leave all playback state
                // unchanged.
                if (recordLayout.isRecord()) {
                    UIUtils.showToast("正在录制语音");
                } else {
                    //停止播放录音
                    recordLayout.stopPlay();
                    //停止录音机的播放
                    Recorder.getInstance().stopPlayback();
                    // No earlier clip starts the clicked one; the same clip resumes from paused or
                    // idle and otherwise pauses; a different clip stops the old one first. E.g.
                    // clicking A, then A again, then B gives start A, pause A, then stop A and
                    // start B.
                    if (playingItem == null) {
                        audioItem.start(audioItem.getAudio().getAudioPath());
                    } else if (playingItem == audioItem) {
                        if (playingItem.isPause() || playingItem.isIdle()) {
                            AudioBean bean = playingItem.getAudio();
                            playingItem.start(bean.getAudioPath());
                        } else {
                            playingItem.pause();
                        }
                    } else {
                        playingItem.stop();
                        audioItem.start(audioItem.getAudio().getAudioPath());
                    }
                    // Updated in every non-recording branch, so the next click is compared against
                    // the clip just touched.
                    playingItem = audioItem;
                }
            }
        });

        loadAudios();
    }

    /**
     * Set only once a non-empty list is bound, so a null or empty list at bindDatas time lets the
     * broadcast bind later, and any broadcast after a successful bind is ignored.
     */
    private boolean audiosLoaded = false;

    private void loadAudios() {
        List<AudioBean> list = MyApplication.getInstance().getAudios();
        if (!audiosLoaded && list != null && !list.isEmpty()) {
            audiosLoaded = true;
            audioList.bindItems(list);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return View.inflate(getActivity(), R.layout.f_intercept_2, null);
    }


    @Override
    public int getIndex() {
        return 1;
    }

    @Override
    protected void nextStep() {
        super.nextStep();
        // The upload runs only when the layout reports an uploadable recording and the recorder
        // has a file with a non-empty path; otherwise nothing beyond super.nextStep happens. The
        // progress dialog shown here is closed by UploadCallback on both success and failure.
        if (recordLayout.isCanUpload()) {
            final File file = Recorder.getInstance().sampleFile();
            if (file != null && !TextUtils.isEmpty(file.getAbsolutePath())) {
                DialogUtils.showProgressFragment(null, getFragmentManager());
                NetworkDataApi.putAudioSign(Recorder.getInstance().sampleLength(), file.getAbsolutePath(), new UploadCallback(this));
            }
        }
    }


    final class AudioSuccessReceiver extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            // Rechecks the action before attempting the one-time bind.
            if ("ACTION_GETAUDIO_SUCESS".equals(intent.getAction())) {
                loadAudios();
            }
        }
    }
}
