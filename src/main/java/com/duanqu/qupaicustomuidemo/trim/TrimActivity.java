package com.duanqu.qupaicustomuidemo.trim;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.duanqu.qupai.engine.session.ProjectOptions;
import com.duanqu.qupai.engine.session.VideoSessionClient;
import com.duanqu.qupai.project.Clip;
import com.duanqu.qupai.project.Project;
import com.duanqu.qupai.project.ProjectConnection;
import com.duanqu.qupaicustomuidemo.R;
import com.duanqu.qupaicustomuidemo.editor.EditorActivity;
import com.duanqu.qupaicustomuidemo.session.VideoSessionClientFactoryImpl;
import com.duanqu.qupaicustomuidemo.uicomponent.SimpleWorkspace;
import com.dalmerel.common.utils.LogUtil;

import java.io.IOException;

/**
 * 导入视频的裁剪页面：选择开始位置，从那里截取不超过最长时长的一段，作为新项目的片段交给剪辑页面。
 * Extras: importVideoPath, duration (ms), tag (the request tag the render result carries).
 */
public class TrimActivity extends FragmentActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    private static final String TAG = "TrimActivity";

    private VideoSessionClient client;
    private String videoPath;
    private String requestTag;
    /** ms */
    private int videoDuration;
    private int minDuration;
    private int maxDuration;
    private int startTime;

    private TextView rangeText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qupai_activity_trim);
        videoPath = getIntent().getStringExtra("importVideoPath");
        videoDuration = getIntent().getIntExtra("duration", 0);
        requestTag = getIntent().getStringExtra("tag");

        client = new VideoSessionClientFactoryImpl().createSessionClient(this, null);
        ProjectOptions options = client.getProjectOptions();
        minDuration = (int) (options.durationMin * 1000);
        maxDuration = (int) (options.durationMax * 1000);

        findViewById(R.id.qupai_trim_back).setOnClickListener(this);
        findViewById(R.id.qupai_trim_next).setOnClickListener(this);
        rangeText = (TextView) findViewById(R.id.qupai_trim_range);
        SeekBar seekBar = (SeekBar) findViewById(R.id.qupai_trim_seek);
        seekBar.setMax(Math.max(0, videoDuration - minDuration));
        seekBar.setOnSeekBarChangeListener(this);
        updateRange();
    }

    /** ms from startTime, at most maxDuration */
    private int getClipDuration() {
        return Math.min(videoDuration - startTime, maxDuration);
    }

    private void updateRange() {
        rangeText.setText(String.format("%.1f秒 - %.1f秒", startTime / 1000f, (startTime + getClipDuration()) / 1000f));
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        startTime = progress;
        updateRange();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.qupai_trim_back) {
            finish();
        } else if (id == R.id.qupai_trim_next) {
            if (getClipDuration() < minDuration) {
                Toast.makeText(this, "视频时长不能少于" + minDuration / 1000 + "秒", Toast.LENGTH_SHORT).show();
                return;
            }
            ProjectConnection connection = new ProjectConnection(new SimpleWorkspace(this, client.getJSONSupport()));
            Project project = connection.createNewProject();
            project.getClips().add(new Clip(videoPath, startTime, getClipDuration()));
            try {
                connection.saveProject();
            } catch (IOException e) {
                LogUtil.e(TAG, "save project failed: " + e);
                Toast.makeText(this, "视频导入失败", Toast.LENGTH_SHORT).show();
                return;
            }
            new EditorActivity.Request(new VideoSessionClientFactoryImpl(), null)
                    .setProjectUri(project.getUri())
                    .setRequestTag(requestTag)
                    .startForResult(this, 2);
            finish();
        }
    }
}
