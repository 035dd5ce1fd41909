// Stand-in for the qupai engine's export renderer: renders a project's clips, or a list of photos,
// into one video at the session's size and frame rate, with the chosen music and colour effect,
// and exports the session's number of thumbnails. It works on its own thread and reports on the
// main thread.
// The video is the stand-in's plain movie format (text, no encoder here): a header with the
// export settings, music, effect and sources, then one line per output frame, "frame <us>
// <source> <us in source> <state>", where the state is that of the recorded frame shown (see
// Recorder9) or "-" for a source that is not a stand-in clip (an imported video, a photo).
// Thumbnails of recorded clips are black PNGs of the video's size, as the stand-in camera has no
// image sensor; thumbnails of a photo movie are copies of the photos shown at their times.
package com.duanqu.qupai.render;

import android.os.Handler;
import android.os.Looper;

import com.duanqu.qupai.bean.PhotoModule;
import com.duanqu.qupai.engine.session.MovieExportOptions;
import com.duanqu.qupai.engine.session.ProjectOptions;
import com.duanqu.qupai.engine.session.VideoSessionClient;
import com.duanqu.qupai.engine.session.VideoSessionCreateInfo;
import com.duanqu.qupai.media.Recorder9;
import com.duanqu.qupai.project.Clip;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public class RenderTask {

    public static final String MOVIE_MAGIC = "qupai-standin-movie 1";

    public interface Listener {

        void onProgress(RenderTask task, int percent);

        void onCompletion(RenderTask task);

        void onError(RenderTask task, Throwable e);
    }

    /** one input of the movie: a range of a file */
    private static final class Source {
        final String path;
        final long start;
        final long duration;
        final boolean photo;
        /** us and state of each recorded frame, for a stand-in clip */
        final List<Long> frameTimes = new ArrayList<>();
        final List<String> frameStates = new ArrayList<>();

        Source(String path, long start, long duration, boolean photo) {
            this.path = path;
            this.start = start;
            this.duration = duration;
            this.photo = photo;
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ProjectOptions projectOptions;
    private final VideoSessionCreateInfo createInfo;
    private Listener listener;
    private String music;
    private String colorEffect;

    private long duration;
    private String[] thumbnails;

    public RenderTask(VideoSessionClient client) {
        projectOptions = client.getProjectOptions();
        createInfo = client.getCreateInfo();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** the music played over the video; null for none */
    public void setMusic(String mediaUri) {
        music = mediaUri;
    }

    /** the colour effect (filter) config; null for none */
    public void setColorEffect(String configUri) {
        colorEffect = configUri;
    }

    /** ms, once rendered */
    public long getDuration() {
        return duration;
    }

    /** the thumbnail files, once rendered */
    public String[] getThumbnails() {
        return thumbnails;
    }

    public void renderClips(List<Clip> clips, File output, File thumbnailDir) {
        List<Source> sources = new ArrayList<>();
        for (Clip clip : clips) {
            sources.add(new Source(clip.getPath(), clip.getStartTime(), clip.getDuration(), false));
        }
        start(sources, output, thumbnailDir);
    }

    /** @param photoDuration ms each photo is shown */
    public void renderPhotos(List<PhotoModule> photos, int photoDuration, File output, File thumbnailDir) {
        List<Source> sources = new ArrayList<>();
        for (PhotoModule photo : photos) {
            sources.add(new Source(photo.getPhotoPath(), 0, photoDuration, true));
        }
        start(sources, output, thumbnailDir);
    }

    private void start(final List<Source> sources, final File output, final File thumbnailDir) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    render(sources, output, thumbnailDir);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onCompletion(RenderTask.this);
                            }
                        }
                    });
                } catch (final IOException e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onError(RenderTask.this, e);
                            }
                        }
                    });
                }
            }
        }, "qupai-render").start();
    }

    private void render(List<Source> sources, File output, File thumbnailDir) throws IOException {
        long total = 0;
        for (Source s : sources) {
            if (!s.photo) {
                readClipFrames(s);
            }
            total += s.duration;
        }
        final int fps = projectOptions.videoFrameRate;
        final long frameCount = total * fps / 1000;

        Writer w = new OutputStreamWriter(new FileOutputStream(output), StandardCharsets.UTF_8);
        try {
            w.write(MOVIE_MAGIC + "\n");
            w.write("size " + projectOptions.videoWidth + "x" + projectOptions.videoHeight + "\n");
            w.write("rate " + fps + "\n");
            w.write("keyframe-interval " + projectOptions.iFrameInterval + "\n");
            w.write("duration " + total + "\n");
            MovieExportOptions export = createInfo != null ? createInfo.getMovieExportOptions() : null;
            if (export != null) {
                for (Map.Entry<String, String> e : export.getVideoOptions().entrySet()) {
                    w.write("video " + e.getKey() + "=" + e.getValue() + "\n");
                }
                for (Map.Entry<String, String> e : export.getMuxerOptions().entrySet()) {
                    w.write("muxer " + e.getKey() + "=" + e.getValue() + "\n");
                }
            }
            w.write("music " + (music != null ? music : "-") + "\n");
            w.write("effect " + (colorEffect != null ? colorEffect : "-") + "\n");
            for (int i = 0; i < sources.size(); i++) {
                Source s = sources.get(i);
                w.write("source " + i + " " + s.path + " start=" + s.start + " duration=" + s.duration + "\n");
            }
            int lastPercent = -1;
            for (long f = 0; f < frameCount; f++) {
                long us = f * 1000000L / fps;
                long ms = us / 1000;
                int index = 0;
                long offset = ms;
                while (index < sources.size() - 1 && offset >= sources.get(index).duration) {
                    offset -= sources.get(index).duration;
                    index++;
                }
                Source s = sources.get(index);
                long sourceUs = (s.start + offset) * 1000;
                w.write("frame " + us + " " + index + " " + sourceUs + " " + stateAt(s, sourceUs) + "\n");
                int percent = (int) (f * 100 / frameCount);
                if (percent != lastPercent) {
                    lastPercent = percent;
                    postProgress(percent);
                }
            }
        } finally {
            w.close();
        }
        duration = total;
        thumbnails = exportThumbnails(sources, total, output, thumbnailDir);
        postProgress(100);
    }

    /** Reads the frames of a stand-in clip; other files have none to read. */
    private static void readClipFrames(Source s) throws IOException {
        File file = new File(s.path);
        if (!file.isFile()) {
            throw new IOException("no such clip: " + s.path);
        }
        BufferedReader r = new BufferedReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8));
        try {
            if (!Recorder9.CLIP_MAGIC.equals(r.readLine())) {
                return;
            }
            String line;
            while ((line = r.readLine()) != null) {
                if (line.startsWith("frame ")) {
                    String[] parts = line.split(" ", 3);
                    s.frameTimes.add(Long.parseLong(parts[1]));
                    s.frameStates.add(parts.length > 2 ? parts[2].replace(' ', ',') : "-");
                }
            }
        } finally {
            r.close();
        }
    }

    /** the state of the last recorded frame at or before the time */
    private static String stateAt(Source s, long sourceUs) {
        String state = "-";
        for (int i = 0; i < s.frameTimes.size() && s.frameTimes.get(i) <= sourceUs; i++) {
            state = s.frameStates.get(i);
        }
        return state;
    }

    private String[] exportThumbnails(List<Source> sources, long total, File output, File dir) throws IOException {
        int count = createInfo != null && createInfo.getThumbnailExportOptions() != null
                ? createInfo.getThumbnailExportOptions().count : 1;
        dir.mkdirs();
        String base = output.getName().replaceFirst("\\.[^.]*$", "");
        String[] files = new String[count];
        for (int k = 0; k < count; k++) {
            long ms = total * k / count;
            int index = 0;
            while (index < sources.size() - 1 && ms >= sources.get(index).duration) {
                ms -= sources.get(index).duration;
                index++;
            }
            Source s = sources.get(index);
            File thumb;
            if (s.photo) {
                String name = new File(s.path).getName();
                int dot = name.lastIndexOf('.');
                thumb = new File(dir, base + "_thumb_" + k + (dot > 0 ? name.substring(dot) : ".jpg"));
                copy(new File(s.path), thumb);
            } else {
                thumb = new File(dir, base + "_thumb_" + k + ".png");
                writeBlackPng(thumb, projectOptions.videoWidth, projectOptions.videoHeight);
            }
            files[k] = thumb.getPath();
        }
        return files;
    }

    private void postProgress(final int percent) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onProgress(RenderTask.this, percent);
                }
            }
        });
    }

    private static void copy(File from, File to) throws IOException {
        InputStream in = new FileInputStream(from);
        try {
            OutputStream out = new FileOutputStream(to);
            try {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }

    /** An 8-bit RGB PNG, all black. */
    private static void writeBlackPng(File file, int width, int height) throws IOException {
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        DeflaterOutputStream z = new DeflaterOutputStream(pixels);
        byte[] row = new byte[1 + width * 3]; // filter type 0, then the row's pixels
        for (int y = 0; y < height; y++) {
            z.write(row);
        }
        z.close();

        ByteArrayOutputStream header = new ByteArrayOutputStream();
        DataOutputStream h = new DataOutputStream(header);
        h.writeInt(width);
        h.writeInt(height);
        h.writeByte(8);  // bit depth
        h.writeByte(2);  // colour type: RGB
        h.writeByte(0);  // compression
        h.writeByte(0);  // filter
        h.writeByte(0);  // interlace

        DataOutputStream out = new DataOutputStream(new FileOutputStream(file));
        try {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            writeChunk(out, "IHDR", header.toByteArray());
            writeChunk(out, "IDAT", pixels.toByteArray());
            writeChunk(out, "IEND", new byte[0]);
        } finally {
            out.close();
        }
    }

    private static void writeChunk(DataOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeInt(data.length);
        out.write(t);
        out.write(data);
        out.writeInt((int) crc.getValue());
    }
}
