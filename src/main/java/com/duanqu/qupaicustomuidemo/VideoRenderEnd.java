/*
 * Event wrapper that holds the VideoOutPut produced when rendering ends; the constructor sets its
 * public field and toString prints it.
 */
package com.duanqu.qupaicustomuidemo;

/**
 *  用于视频渲染完成之后传值
 */

public class VideoRenderEnd {

    public VideoRenderEnd(VideoOutPut mVideoOutPut) {
        this.mVideoOutPut = mVideoOutPut;
    }

    public VideoOutPut mVideoOutPut;

    @Override
    public String toString() {
        return "VideoRenderEnd{" +
                "mVideoOutPut=" + mVideoOutPut +
                '}';
    }
}
