package com.duanqu.qupaicustomuidemo.qupainet;

/**
 * 更多音乐列表请求：第几页，每页几条
 */
public class MoreMusicRequest {

    private int mPage;
    private int size;

    public MoreMusicRequest(int mPage, int size) {
        this.mPage = mPage;
        this.size = size;
    }

    public int getmPage() {
        return mPage;
    }

    public void setmPage(int mPage) {
        this.mPage = mPage;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
