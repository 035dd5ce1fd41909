package com.duanqu.qupaicustomuidemo.bean;

/**
 * 更多音乐列表中的一首音乐。downloadState 与 actived 只在本地使用：0 未下载，2 已下载；actived 为正在试听
 */
public class Music {

    private int guid;
    private String name;
    private String fileUrl;  //音乐文件地址
    private String imgUrl;   //封面地址
    private int downloadState;
    private boolean actived;

    public int getGuid() {
        return guid;
    }

    public void setGuid(int guid) {
        this.guid = guid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getDownloadState() {
        return downloadState;
    }

    public void setDownloadState(int downloadState) {
        this.downloadState = downloadState;
    }

    public boolean isActived() {
        return actived;
    }

    public void setActived(boolean actived) {
        this.actived = actived;
    }
}
