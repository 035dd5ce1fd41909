package com.duanqu.qupaicustomuidemo.uicomponent;

import com.duanqu.qupai.project.Clip;
import com.duanqu.qupai.recorder.ClipManager;

/**
 * 时间轴上的已录时长
 */
public class TimelineIndicator implements ClipManager.Listener, ClipManager.OnClipChangeListener {

    private final TimelineTimeLayout timeline;

    public TimelineIndicator(TimelineTimeLayout timeline, ClipManager clipManager) {
        this.timeline = timeline;
        timeline.setTime(clipManager.getDuration());
    }

    @Override
    public void onClipChange(ClipManager manager, Clip clip) {
        timeline.setTime(manager.getDuration());
    }

    @Override
    public void onClipListChange(ClipManager manager, int index) {
        timeline.setTime(manager.getDuration());
    }
}
