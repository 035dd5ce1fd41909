/*
 * Parcelable value object that carries a finished video's result between screens: its path, cover,
 * topic, size, duration and filter and music flags. Callers fill it through setters after the
 * no-arg constructor, and Android rebuilds a copy through CREATOR, which calls the Parcel
 * constructor. The parcel layout is purely positional, so writeToParcel and the Parcel constructor
 * must list the same fields with the same types in the same order; otherwise every later field is
 * read from the wrong bytes. thumbList is neither parceled nor printed by toString.
 */
package com.duanqu.qupaicustomuidemo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @类说明 输出实体类  传输到后续操作界面
 */

public class VideoOutPut implements Parcelable {

    private int id;
    private String path;  //视频路径 
    private int step;
    private String topicId; //话题id
    private String topicName; //话题名称  
    private String imgPath; //封面路径
    private String requestTag;  //请求标识
    private String craftWork;  //创意信息
    /**
     * Both flags are plain ints that default to 0 and travel through the parcel unchanged.
     */
    private int hasFilter = 0;  //是否使用滤镜
    private int hasMusic = 0;   //是否使用音乐
    private int height;  //视频高
    private int width;
    private long time;  //视频总时长
    /**
     * Not written to the parcel, so a copy rebuilt through CREATOR has a null thumbList.
     */
    private String[] thumbList;  //影片预览图片集合
    public String[] getThumbList() {
        return thumbList;
    }

    public void setThumbList(String[] thumbList) {
        this.thumbList = thumbList;
    }

    public int getHasMusic() {
        return hasMusic;
    }

    public void setHasMusic(int hasMusic) {
        this.hasMusic = hasMusic;
    }

    public int getHasFilter() {
        return hasFilter;
    }

    public void setHasFilter(int hasFilter) {
        this.hasFilter = hasFilter;
    }

    public String getCraftWork() {
        return craftWork;
    }

    public void setCraftWork(String craftWork) {
        this.craftWork = craftWork;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public long getTime() {
        return time;
    }

    /**
     * Takes a boxed Long that is auto-unboxed into the primitive field, so passing null throws
     * NullPointerException.
     */
    public void setTime(Long time) {
        this.time = time;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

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

    public String getRequestTag() {
        return requestTag;
    }

    public void setRequestTag(String requestTag) {
        this.requestTag = requestTag;
    }

    @Override
    public String toString() {
        return "VideoOutPut{" +
                "id=" + id +
                ", path='" + path + '\'' +
                ", step=" + step +
                ", topicId='" + topicId + '\'' +
                ", topicName='" + topicName + '\'' +
                ", imgPath='" + imgPath + '\'' +
                ", requestTag='" + requestTag + '\'' +
                ", craftWork='" + craftWork + '\'' +
                ", hasFilter=" + hasFilter +
                ", hasMusic=" + hasMusic +
                ", height=" + height +
                ", width=" + width +
                ", time=" + time +
                '}';
    }

    /**
     * Every field keeps its default (null or 0) until a setter runs.
     */
    public VideoOutPut() {

    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // Height and width go after imgPath and before time, and requestTag comes after time; any
        // reordering here needs the same change in the Parcel constructor.
        dest.writeInt(id);
        dest.writeString(path);
        dest.writeInt(step);
        dest.writeString(topicId);
        dest.writeString(topicName);
        dest.writeString(imgPath);
        dest.writeInt(height);
        dest.writeInt(width);
        dest.writeLong(time);
        dest.writeString(requestTag);
        dest.writeString(craftWork);
        dest.writeInt(hasFilter);
        dest.writeInt(hasMusic);

    }

    // 实例化静态内部对象CREATOR实现接口Parcelable.Creator
    public static final Creator<VideoOutPut> CREATOR = new Creator<VideoOutPut>() {

        public VideoOutPut createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, which reads the fields back in write order.
            return new VideoOutPut(in);
        }

        public VideoOutPut[] newArray(int size) {
            // Returns an array of the requested size that holds only nulls.
            return new VideoOutPut[size];
        }
    };
    // 读取顺序须与 writeToParcel 的写入顺序一致
    protected VideoOutPut(Parcel in) {

        id = in.readInt() ;
        path = in.readString() ;
        step = in.readInt() ;
        topicId = in.readString() ;
        topicName = in.readString() ;
        imgPath = in.readString() ;
        height = in.readInt();
        width = in.readInt();
        time = in.readLong();
        requestTag = in.readString() ;
        craftWork =   in.readString() ;
        hasFilter =in.readInt();
        hasMusic =in.readInt();


    }
}
