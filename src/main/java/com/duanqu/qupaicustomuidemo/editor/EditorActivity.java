package com.duanqu.qupaicustomuidemo.editor;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.duanqu.qupai.asset.AssetID;
import com.duanqu.qupai.asset.AssetInfo;
import com.duanqu.qupai.asset.AssetRepository;
import com.duanqu.qupai.engine.session.PageRequest;
import com.duanqu.qupai.engine.session.ProjectOptions;
import com.duanqu.qupai.engine.session.SessionClientFactory;
import com.duanqu.qupai.engine.session.SessionPageRequest;
import com.duanqu.qupai.engine.session.VideoSessionClient;
import com.duanqu.qupai.project.Project;
import com.duanqu.qupai.project.ProjectConnection;
import com.duanqu.qupai.render.RenderTask;
import com.duanqu.qupaicustomuidemo.Event.DownLoadMusicEvent;
import com.duanqu.qupaicustomuidemo.Event.EditNextClickEvent;
import com.duanqu.qupaicustomuidemo.MoreMusicActivity;
import com.duanqu.qupaicustomuidemo.R;
import com.duanqu.qupaicustomuidemo.VideoOutPut;
import com.duanqu.qupaicustomuidemo.VideoRenderEnd;
import com.duanqu.qupaicustomuidemo.uicomponent.SimpleWorkspace;
import com.duanqu.qupaicustomuidemo.utils.DialogUtils;
import com.duanqu.qupaicustomuidemo.utils.SPUtil;
import com.dalmerel.common.utils.LogUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;

/**
 * 剪辑页面：给录好的片段选音乐和滤镜，下一步合成视频。合成完成后发出 VideoRenderEnd，由发起拍摄的页面接着处理
 */
public class EditorActivity extends FragmentActivity implements View.OnClickListener {

    private static final String TAG = "EditorActivity";

    /** 滤镜 彩绘 */
    private static final AssetID COLOR_EFFECT = new AssetID(4, 1);

    private Request request;
    private VideoSessionClient client;
    private Project project;
    private AssetRepository assetRepository;

    private CheckBox filterSwitch;
    private EffectListMediator musicList;
    private RenderTask task;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qupai_activity_editor);
        request = (Request) PageRequest.from(this);
        client = request.getVideoSessionClient(this);
        assetRepository = client.getAssetRepository();
        try {
            project = new ProjectConnection(new SimpleWorkspace(this, client.getJSONSupport()))
                    .openProject(request.projectUri);
        } catch (IOException e) {
            LogUtil.e(TAG, "open project " + request.projectUri + " failed: " + e);
            Toast.makeText(this, "视频文件读取失败", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        EventBus.getDefault().register(this);

        findViewById(R.id.qupai_editor_back).setOnClickListener(this);
        findViewById(R.id.qupai_editor_next).setOnClickListener(this);
        findViewById(R.id.qupai_editor_more_music).setOnClickListener(this);
        ((TextView) findViewById(R.id.qupai_editor_duration))
                .setText(String.format("%.1f秒", project.getDuration() / 1000f));

        filterSwitch = (CheckBox) findViewById(R.id.qupai_editor_filter);
        // 只有素材库给出滤镜时才能选
        filterSwitch.setEnabled(assetRepository.resolveAsset(COLOR_EFFECT) != null);

        musicList = new EffectListMediator((RecyclerView) findViewById(R.id.qupai_editor_music_list));
        musicList.setData(assetRepository.find(AssetRepository.Kind.SOUND));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.qupai_editor_back) {
            finish();
        } else if (id == R.id.qupai_editor_more_music) {
            startActivity(new Intent(this, MoreMusicActivity.class));
        } else if (id == R.id.qupai_editor_next) {
            EventBus.getDefault().post(new EditNextClickEvent());
            render();
        }
    }

    /**
     * 下载的音乐加入素材库，并记下它的 id，下次启动时由 Application 再加入
     */
    @Subscribe
    public void onDownLoadMusic(DownLoadMusicEvent e) {
        ((PackageAssetRepository) assetRepository).addDownloadMusic(e.id, e.name, e.localPath);
        SPUtil.saveMoreMusicListId(String.valueOf(e.id));
        musicList.setData(assetRepository.find(AssetRepository.Kind.SOUND));
    }

    private void render() {
        final AssetInfo music = musicList.getSelected();
        final AssetInfo effect = filterSwitch.isChecked() ? assetRepository.resolveAsset(COLOR_EFFECT) : null;
        final File output = new File(project.getProjectDir(), "export.mp4");

        DialogUtils.showProgressFragment("正在合成视频...", getSupportFragmentManager());
        task = new RenderTask(client);
        task.setMusic(music != null ? music.getContentURIString() : null);
        task.setColorEffect(effect != null ? effect.getContentURIString() : null);
        task.setListener(new RenderTask.Listener() {
            @Override
            public void onProgress(RenderTask task, int percent) {
            }

            @Override
            public void onCompletion(RenderTask task) {
                DialogUtils.closeProgressFragment();
                ProjectOptions options = client.getProjectOptions();
                VideoOutPut out = new VideoOutPut();
                out.setPath(output.getPath());
                out.setImgPath(task.getThumbnails()[0]);
                out.setThumbList(task.getThumbnails());
                out.setWidth(options.videoWidth);
                out.setHeight(options.videoHeight);
                out.setTime(task.getDuration());
                out.setRequestTag(request.requestTag);
                out.setCraftWork(request.craftWork);
                out.setHasFilter(effect != null ? 1 : 0);
                out.setHasMusic(music != null ? 1 : 0);
                EventBus.getDefault().post(new VideoRenderEnd(out));
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(RenderTask task, Throwable e) {
                DialogUtils.closeProgressFragment();
                LogUtil.e(TAG, "render failed: " + e);
                Toast.makeText(EditorActivity.this, "视频合成失败", Toast.LENGTH_SHORT).show();
            }
        });
        task.renderClips(project.getClips(), output, project.getProjectDir());
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Left while rendering, the editor no longer hears from the render or reports its video.
        if (task != null) {
            task.setListener(null);
        }
        super.onDestroy();
    }

    public static final class Request extends SessionPageRequest {

        private static final long serialVersionUID = 1L;

        private transient Uri projectUri;
        private transient String requestTag;
        private transient String craftWork;

        public Request(SessionClientFactory factory, Serializable implicit) {
            super(factory, implicit);
        }

        public Request(SessionPageRequest parent) {
            super(parent);
        }

        public final Request setProjectUri(Uri uri) {
            projectUri = uri;
            return this;
        }

        public final Request setRequestTag(String requestTag) {
            this.requestTag = requestTag;
            return this;
        }

        public final Request setCraftWork(String craftWork) {
            this.craftWork = craftWork;
            return this;
        }

        @Override
        protected final void marshall(Intent intent) {
            super.marshall(intent);
            intent.setData(projectUri);
            intent.putExtra("requestTag", requestTag);
            intent.putExtra("craftWork", craftWork);
        }

        @Override
        protected final void unmarshall(Intent intent) {
            super.unmarshall(intent);
            projectUri = intent.getData();
            requestTag = intent.getStringExtra("requestTag");
            craftWork = intent.getStringExtra("craftWork");
        }
    }
}
