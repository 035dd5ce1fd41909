// Stand-in for the qupai engine's ClipManager: the list of clips recorded for a project, with the
// duration limits of the recording, the "last clip selected for deletion" state and the listeners
// told of each change.
package com.duanqu.qupai.recorder;

import com.duanqu.qupai.project.Clip;
import com.duanqu.qupai.project.Project;
import com.duanqu.qupai.project.ProjectConnection;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class ClipManager {

    public interface Listener {
        void onClipListChange(ClipManager manager, int index);
    }

    public interface OnClipChangeListener {
        void onClipChange(ClipManager manager, Clip clip);
    }

    private final ProjectConnection connection;
    private int maxDuration;
    private int minDuration;
    private boolean lastClipSelected;
    private Listener clipListChangeListener;
    private OnClipChangeListener clipChangeListener;

    public ClipManager(ProjectConnection connection) {
        this.connection = connection;
    }

    public Project getProject() {
        return connection.getProject();
    }

    private List<Clip> clips() {
        return connection.getProject().getClips();
    }

    /** ms */
    public void setMaxDuration(int maxDuration) {
        this.maxDuration = maxDuration;
    }

    public int getMaxDuration() {
        return maxDuration;
    }

    /** ms */
    public void setMinDuration(int minDuration) {
        this.minDuration = minDuration;
    }

    public int getMinDuration() {
        return minDuration;
    }

    public void setOnClipChangeListener(OnClipChangeListener listener) {
        clipChangeListener = listener;
    }

    public void setOnClipListChangeListener(Listener listener) {
        clipListChangeListener = listener;
    }

    public int getClipCount() {
        return clips().size();
    }

    /** ms, all clips together */
    public int getDuration() {
        return connection.getProject().getDuration();
    }

    /**
     * Appends a new empty clip, to be recorded into a new file of the project. Its duration counts
     * from now on; the list listener hears of it once it is complete.
     */
    public Clip newClip() {
        Clip clip = new Clip(getProject().newClipFile().getPath(), 0, 0);
        clips().add(clip);
        lastClipSelected = false;
        return clip;
    }

    /** The recording of the clip has ended: an empty clip is dropped, any other one stays. */
    public void completeClip(Clip clip) {
        if (clip.getDuration() <= 0) {
            removeLastClip(null);
        } else {
            notifyListChange(clips().indexOf(clip));
        }
    }

    /** ms */
    public void setClipDuration(Clip clip, int duration) {
        clip.setDuration(duration);
        if (clipChangeListener != null) {
            clipChangeListener.onClipChange(this, clip);
        }
    }

    public boolean isLastClipSelected() {
        return lastClipSelected;
    }

    /**
     * Selecting needs a clip to select: with no clips it stays unselected.
     *
     * @return whether the last clip is selected now
     */
    public boolean setLastClipSelected(boolean selected) {
        lastClipSelected = selected && !clips().isEmpty();
        notifyListChange(clips().size() - 1);
        return lastClipSelected;
    }

    /**
     * Removes the last clip, and its file when the recorder wrote it into the project's folder.
     *
     * @param onRemoved run once the clip is gone; may be null
     */
    public void removeLastClip(Runnable onRemoved) {
        if (clips().isEmpty()) {
            return;
        }
        int index = clips().size() - 1;
        Clip clip = clips().remove(index);
        File file = new File(clip.getPath());
        if (getProject().getProjectDir().equals(file.getParentFile())) {
            file.delete();
        }
        lastClipSelected = false;
        notifyListChange(index);
        if (onRemoved != null) {
            onRemoved.run();
        }
    }

    public void saveProject() {
        try {
            connection.saveProject();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void notifyListChange(int index) {
        if (clipListChangeListener != null) {
            clipListChangeListener.onClipListChange(this, index);
        }
    }
}
