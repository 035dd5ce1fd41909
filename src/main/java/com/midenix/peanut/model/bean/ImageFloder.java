package com.midenix.peanut.model.bean;

/**
 * 图片目录
 */
public class ImageFloder {

    private String dir;
    private String firstImagePath;
    private int count;
    private boolean checked;

    public String getDir() {
        return dir;
    }

    public void setDir(String dir) {
        this.dir = dir;
    }

    public String getFirstImagePath() {
        return firstImagePath;
    }

    public void setFirstImagePath(String firstImagePath) {
        this.firstImagePath = firstImagePath;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * The directory's own name, taken from the end of dir.
     */
    public String getName() {
        int lastIndexOf = dir.lastIndexOf("/");
        return dir.substring(lastIndexOf + 1);
    }
}
