// Stand-in for the qupai engine's project options: size, frame rate, key frame interval and
// duration range of the videos a session makes.
package com.duanqu.qupai.engine.session;

public class ProjectOptions {

    public final int videoWidth;
    public final int videoHeight;
    public final int videoFrameRate;
    public final int iFrameInterval;
    /** seconds */
    public final float durationMin;
    /** seconds */
    public final float durationMax;

    private ProjectOptions(Builder b) {
        videoWidth = b.videoWidth;
        videoHeight = b.videoHeight;
        videoFrameRate = b.videoFrameRate;
        iFrameInterval = b.iFrameInterval;
        durationMin = b.durationMin;
        durationMax = b.durationMax;
    }

    public static class Builder {
        private int videoWidth;
        private int videoHeight;
        private int videoFrameRate;
        private int iFrameInterval;
        private float durationMin;
        private float durationMax;

        public Builder setVideoSize(int width, int height) {
            videoWidth = width;
            videoHeight = height;
            return this;
        }

        public Builder setVideoFrameRate(int fps) {
            videoFrameRate = fps;
            return this;
        }

        /** seconds between key frames */
        public Builder setIFrameInterval(int seconds) {
            iFrameInterval = seconds;
            return this;
        }

        /** in seconds */
        public Builder setDurationRange(float min, float max) {
            durationMin = min;
            durationMax = max;
            return this;
        }

        public ProjectOptions get() {
            return new ProjectOptions(this);
        }
    }
}
