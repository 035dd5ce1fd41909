// Stand-in for the qupai engine's RecorderTask: one run of the recorder, into one video file.
package com.duanqu.qupai.recorder;

public class RecorderTask {

    private final String videoFile;

    public RecorderTask(String videoFile) {
        this.videoFile = videoFile;
    }

    public String getVideoFile() {
        return videoFile;
    }
}
