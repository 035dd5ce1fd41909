// Stand-in for the qupai engine's Project: the clips of one video in the making, kept as a JSON
// file (project.json) in the project's own folder, next to the clips recorded for it.
package com.duanqu.qupai.project;

import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Project {

    static final String FILE_NAME = "project.json";

    private List<Clip> clips = new ArrayList<>();
    /** numbers the clip files recorded for this project */
    private int clipFileCount;

    private transient File projectFile;

    Project() {
    }

    void setProjectFile(File file) {
        projectFile = file;
    }

    public Uri getUri() {
        return Uri.fromFile(projectFile);
    }

    public File getProjectDir() {
        return projectFile.getParentFile();
    }

    File getProjectFile() {
        return projectFile;
    }

    public List<Clip> getClips() {
        return clips;
    }

    /** ms, all clips together */
    public int getDuration() {
        int duration = 0;
        for (Clip clip : clips) {
            duration += clip.getDuration();
        }
        return duration;
    }

    /** A new file in the project's folder for a clip to be recorded into. */
    public File newClipFile() {
        clipFileCount++;
        return new File(getProjectDir(), "clip_" + clipFileCount + ".mov");
    }
}
