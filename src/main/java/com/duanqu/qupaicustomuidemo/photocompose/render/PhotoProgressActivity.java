package com.duanqu.qupaicustomuidemo.photocompose.render;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.content.Intent;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.duanqu.qupai.engine.session.PageRequest;
import com.duanqu.qupai.engine.session.ProjectOptions;
import com.duanqu.qupai.engine.session.SessionClientFactory;
import com.duanqu.qupai.engine.session.SessionPageRequest;
import com.duanqu.qupai.engine.session.VideoSessionClient;
import com.duanqu.qupai.project.Project;
import com.duanqu.qupai.project.ProjectConnection;
import com.duanqu.qupai.render.RenderTask;
import com.duanqu.qupaicustomuidemo.R;
import com.duanqu.qupaicustomuidemo.VideoOutPut;
import com.duanqu.qupaicustomuidemo.VideoRenderEnd;
import com.duanqu.qupaicustomuidemo.session.RenderRequest;
import com.duanqu.qupaicustomuidemo.uicomponent.SimpleWorkspace;
import com.dalmerel.common.utils.LogUtil;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.Serializable;

/**
 * 照片合成视频的进度页面：每张照片显示 3 秒（3 到 10 张照片即 9 到 30 秒），合成完成后发出 VideoRenderEnd
 */
public class PhotoProgressActivity extends FragmentActivity {

    private static final String TAG = "PhotoProgressActivity";

    /** ms */
    private static final int PHOTO_DURATION = 3000;

    private ProgressBar progressBar;
    private TextView progressText;
    private RenderTask task;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qupai_activity_photo_progress);
        progressBar = (ProgressBar) findViewById(R.id.qupai_photo_progress_bar);
        progressText = (TextView) findViewById(R.id.qupai_photo_progress_text);

        final Request request = (Request) PageRequest.from(this);
        if (request.getRenderMode() != RenderRequest.RENDER_MODE_PHOTO || request.getPhotoList().isEmpty()) {
            finish();
            return;
        }
        final VideoSessionClient client = request.getVideoSessionClient(this);
        final Project project = new ProjectConnection(new SimpleWorkspace(this, client.getJSONSupport())).createNewProject();
        final File output = new File(project.getProjectDir(), "export.mp4");

        task = new RenderTask(client);
        task.setListener(new RenderTask.Listener() {
            @Override
            public void onProgress(RenderTask task, int percent) {
                progressBar.setProgress(percent);
                progressText.setText(percent + "%");
            }

            @Override
            public void onCompletion(RenderTask task) {
                ProjectOptions options = client.getProjectOptions();
                VideoOutPut out = new VideoOutPut();
                out.setPath(output.getPath());
                out.setImgPath(task.getThumbnails()[0]);
                out.setThumbList(task.getThumbnails());
                out.setWidth(options.videoWidth);
                out.setHeight(options.videoHeight);
                out.setTime(task.getDuration());
                out.setRequestTag(request.requestTag);
                EventBus.getDefault().post(new VideoRenderEnd(out));
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(RenderTask task, Throwable e) {
                LogUtil.e(TAG, "render failed: " + e);
                Toast.makeText(PhotoProgressActivity.this, "视频合成失败", Toast.LENGTH_SHORT).show();
                finish();
            }
        });
        task.renderPhotos(request.getPhotoList(), PHOTO_DURATION, output, project.getProjectDir());
    }

    /** A screen left or turned before the render ends neither hears from it nor reports its video. */
    @Override
    protected void onDestroy() {
        if (task != null) {
            task.setListener(null);
        }
        super.onDestroy();
    }

    public static final class Request extends RenderRequest {

        private static final long serialVersionUID = 1L;

        private transient String requestTag;

        public Request(SessionClientFactory factory, Serializable implicit) {
            super(factory, implicit);
        }

        public Request(SessionPageRequest parent) {
            super(parent);
        }

        public final Request setRequestTag(String requestTag) {
            this.requestTag = requestTag;
            return this;
        }

        @Override
        protected final void marshall(Intent intent) {
            super.marshall(intent);
            intent.putExtra("requestTag", requestTag);
        }

        @Override
        protected final void unmarshall(Intent intent) {
            super.unmarshall(intent);
            requestTag = intent.getStringExtra("requestTag");
        }
    }
}
