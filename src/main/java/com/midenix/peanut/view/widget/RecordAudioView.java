/*
 * Shows a recording indicator that follows the recorder's volume and passes each finished
 * recording to a listener. start and stop hand off to a MediaRecordManager that reports back to
 * this view through three callbacks. Volume callbacks pick one of three indicator images, time
 * callbacks are ignored, and the record callback forwards the duration and file path. In the
 * layout editor's preview nothing is created, so start and stop do nothing there.
 */
package com.midenix.peanut.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midenix.peanut.R;
import com.midenix.peanut.util.MediaRecordManager;

public class RecordAudioView extends RelativeLayout implements MediaRecordManager.RecordVolumeListener {
    private ImageView recordImage;
    private TextView recordText;
    private MediaRecordManager recordManager;
    private Context context;

    public RecordAudioView(Context context) {
        super(context);
        initView(context);
    }

    public RecordAudioView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RecordAudioView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // In edit mode no recorder is made and no layout is inflated, so recordManager stays null
        // and the view stays empty.
        if (!isInEditMode()) {
            recordManager = new MediaRecordManager();
            recordManager.setRecorderListener(this);
            this.context = context;
            LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            mInflater.inflate(R.layout.record_audio_layout, this);
            recordImage = (ImageView) this.findViewById(R.id.record_audio_imag);
            recordText = (TextView) this.findViewById(R.id.record_audio_text);
        }
    }

    public void start() {
        if (recordManager != null) {
            recordManager.startRecord();
        }
    }

    public void stop() {
        if (recordManager != null) {
            recordManager.stopRecord();
        }
    }

    @Override
    public void onListenVolume(int volume) {
        // Three bands: 10 or less, 11 to 30, and above 30. A volume of 25, for example, picks the
        // second image. Together these branches cover every int value.
        if (volume <= 10) {
            recordImage.setBackgroundResource(R.drawable.mail_icon_recording1);
        } else if (10 < volume && volume <= 30) {
            recordImage.setBackgroundResource(R.drawable.mail_icon_recording2);
        } else if (volume > 30) {
            recordImage.setBackgroundResource(R.drawable.mail_icon_recording3);
        }
    }

    @Override
    public void onListenTime(int time) {
        //do nothing
    }

    @Override
    public void onRecordCallback(long time, String path) {
        // With no listener set, the finished recording's time and path are dropped.
        if (listener != null) {
            listener.audioCallback(time, path);
        }
    }

    public interface RecordAudioViewListener {
        void audioCallback(long time, String path);
    }

    private RecordAudioViewListener listener;

    /**
     * May be set at any time before a recording finishes; passing null stops the forwarding.
     */
    public void setRecordAudioViewListener(RecordAudioViewListener listener) {
        this.listener = listener;
    }
}
