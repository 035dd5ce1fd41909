package com.midenix.peanut.model.bean;

public class MoodLabelBean {

    private String moodContent;
    private int moodCount;

    public String getMoodContent() {
        return moodContent;
    }

    public void setMoodContent(String moodContent) {
        this.moodContent = moodContent;
    }

    public int getMoodCount() {
        return moodCount;
    }

    public void setMoodCount(int moodCount) {
        this.moodCount = moodCount;
    }
}
