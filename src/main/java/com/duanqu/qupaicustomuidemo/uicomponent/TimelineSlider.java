package com.duanqu.qupaicustomuidemo.uicomponent;

import android.view.View;

import com.duanqu.qupai.project.Clip;
import com.duanqu.qupai.recorder.ClipManager;
import com.duanqu.qupaicustomuidemo.R;

import java.util.List;

/**
 * 时间轴上的片段：随片段的增删和录制进度更新
 */
public class TimelineSlider implements ClipManager.Listener, ClipManager.OnClipChangeListener {

    private final TimelineTimeLayout timeline;

    public TimelineSlider(View root, ClipManager clipManager) {
        timeline = (TimelineTimeLayout) root.findViewById(R.id.timeline_time_layout);
        update(clipManager);
    }

    @Override
    public void onClipChange(ClipManager manager, Clip clip) {
        update(manager);
    }

    @Override
    public void onClipListChange(ClipManager manager, int index) {
        update(manager);
    }

    private void update(ClipManager manager) {
        List<Clip> clips = manager.getProject().getClips();
        int[] durations = new int[clips.size()];
        for (int i = 0; i < durations.length; i++) {
            durations[i] = clips.get(i).getDuration();
        }
        timeline.setClips(durations, manager.getMaxDuration(), manager.getMinDuration(), manager.isLastClipSelected());
    }
}
