// Stand-in for the qupai engine's movie export options: the encoder and muxer settings an export
// is made with, kept as name/value pairs in the order they were set.
package com.duanqu.qupai.engine.session;

import java.util.LinkedHashMap;
import java.util.Map;

public class MovieExportOptions {

    private final Map<String, String> videoOptions;
    private final Map<String, String> muxerOptions;

    private MovieExportOptions(Builder b) {
        videoOptions = new LinkedHashMap<>(b.videoOptions);
        muxerOptions = new LinkedHashMap<>(b.muxerOptions);
    }

    public Map<String, String> getVideoOptions() {
        return videoOptions;
    }

    public Map<String, String> getMuxerOptions() {
        return muxerOptions;
    }

    public static class Builder {
        private final Map<String, String> videoOptions = new LinkedHashMap<>();
        private final Map<String, String> muxerOptions = new LinkedHashMap<>();

        /** bits per second */
        public Builder setVideoBitrate(int bitrate) {
            videoOptions.put("b", String.valueOf(bitrate));
            return this;
        }

        public Builder setVideoPreset(String preset) {
            videoOptions.put("preset", preset);
            return this;
        }

        public Builder setVideoRateCRF(int crf) {
            videoOptions.put("crf", String.valueOf(crf));
            return this;
        }

        public Builder setOutputVideoLevel(int level) {
            videoOptions.put("level", String.valueOf(level));
            return this;
        }

        public Builder setOutputVideoTune(String tune) {
            videoOptions.put("tune", tune);
            return this;
        }

        public Builder setOutputVideoKeyInt(int keyInt) {
            videoOptions.put("keyint", String.valueOf(keyInt));
            return this;
        }

        public Builder configureMuxer(String name, String value) {
            muxerOptions.put(name, value);
            return this;
        }

        public MovieExportOptions build() {
            return new MovieExportOptions(this);
        }
    }
}
