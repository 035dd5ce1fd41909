// Stand-in for the qupai engine's Clip: one piece of a project's video, a range of a media file
// (a clip the recorder wrote, or an imported video).
package com.duanqu.qupai.project;

public class Clip {

    private String path;
    /** ms into the file */
    private long startTime;
    /** ms */
    private int duration;

    public Clip(String path, long startTime, int duration) {
        this.path = path;
        this.startTime = startTime;
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
