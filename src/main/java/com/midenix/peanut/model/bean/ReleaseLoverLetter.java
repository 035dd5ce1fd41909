package com.midenix.peanut.model.bean;

/**
 * 恋人密语发布
 */
public class ReleaseLoverLetter {
    /**
     * Public fields set directly while a post is composed. Nothing here keeps the voice, video and
     * text fields consistent with time.
     */
    public int voiceTextId;
    public int videoTextId;
    public long time; // 0代表文字，大于0代表视频
    public String text1;//谁TA 文字
    public String text2;//谁说的 文字
    public long voiceTime; // 语音秒数
    public String voicePath;//语音路径
    public String voiceId;//上传七牛key返回的语音id
    public String videoPath;//视频路径
    public String videoId;//上传七牛key返回的视频id
    public String firstImagePath;//第一张微信图片路径
    public int width; // 图片的宽
    public int height; // 图片的高
    public String faceIcon;  //weixin post处理之后的图https
}
