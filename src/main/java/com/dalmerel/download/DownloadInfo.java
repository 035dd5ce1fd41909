package com.dalmerel.download;

/**
 * State of one download of DownloadManager. downloadState is one of the DownloadManager.STATE_*
 * values; sizes are in bytes, totalSize is 0 while unknown.
 */
public class DownloadInfo {
    private final String url;
    private final String path;
    private volatile int downloadState = DownloadManager.STATE_NONE;
    private volatile long currentSize;
    private volatile long totalSize;

    DownloadInfo(String url, String path) {
        this.url = url;
        this.path = path;
    }

    public String getUrl() {
        return url;
    }

    /**
     * The local file the download is written to.
     */
    public String getPath() {
        return path;
    }

    public int getDownloadState() {
        return downloadState;
    }

    void setDownloadState(int downloadState) {
        this.downloadState = downloadState;
    }

    public long getCurrentSize() {
        return currentSize;
    }

    void setCurrentSize(long currentSize) {
        this.currentSize = currentSize;
    }

    public long getTotalSize() {
        return totalSize;
    }

    void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    @Override
    public String toString() {
        return "DownloadInfo{" +
                "url='" + url + '\'' +
                ", path='" + path + '\'' +
                ", downloadState=" + downloadState +
                ", currentSize=" + currentSize +
                ", totalSize=" + totalSize +
                '}';
    }
}
