package com.midenix.peanut.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 草稿: 录好待发布的视频
 */
public class Draft implements Parcelable {

    private String topicId;
    private String topicName;
    private String contentDesc;
    private String path;
    private String thumbnail;
    private String[] thumbList;
    private int width;
    private int height;
    private long time;  // 秒
    private String draftType;
    private int music;
    private int filter;
    private int state;  // 0: 待发送
    private int step;

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public String getContentDesc() {
        return contentDesc;
    }

    public void setContentDesc(String contentDesc) {
        this.contentDesc = contentDesc;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String[] getThumbList() {
        return thumbList;
    }

    public void setThumbList(String[] thumbList) {
        this.thumbList = thumbList;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getDraftType() {
        return draftType;
    }

    public void setDraftType(String draftType) {
        this.draftType = draftType;
    }

    public int getMusic() {
        return music;
    }

    public void setMusic(int music) {
        this.music = music;
    }

    public int getFilter() {
        return filter;
    }

    public void setFilter(int filter) {
        this.filter = filter;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public Draft() {
    }

    protected Draft(Parcel in) {
        this.topicId = in.readString();
        this.topicName = in.readString();
        this.contentDesc = in.readString();
        this.path = in.readString();
        this.thumbnail = in.readString();
        this.thumbList = in.createStringArray();
        this.width = in.readInt();
        this.height = in.readInt();
        this.time = in.readLong();
        this.draftType = in.readString();
        this.music = in.readInt();
        this.filter = in.readInt();
        this.state = in.readInt();
        this.step = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.topicId);
        dest.writeString(this.topicName);
        dest.writeString(this.contentDesc);
        dest.writeString(this.path);
        dest.writeString(this.thumbnail);
        dest.writeStringArray(this.thumbList);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeLong(this.time);
        dest.writeString(this.draftType);
        dest.writeInt(this.music);
        dest.writeInt(this.filter);
        dest.writeInt(this.state);
        dest.writeInt(this.step);
    }

    public static final Creator<Draft> CREATOR = new Creator<Draft>() {
        @Override
        public Draft createFromParcel(Parcel source) {
            return new Draft(source);
        }

        @Override
        public Draft[] newArray(int size) {
            return new Draft[size];
        }
    };
}
