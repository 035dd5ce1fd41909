/*
 * Wraps the love-letter network calls. Each method either forwards the caller's callback straight
 * to NetworkDataApi, or first flattens its arguments into a string-keyed parameter map and hands
 * that off. For video uploads it also builds a list of file paths. No state is kept between calls,
 * so instances are interchangeable, and results arrive only through the supplied NetWorkCallBack.
 */
package com.midenix.peanut.model.impl;

import com.duanqu.qupaicustomuidemo.VideoRenderEnd;
import com.dalmerel.net.NetWorkCallBack;
import com.midenix.peanut.model.bean.LoverLetterBean;
import com.midenix.peanut.model.bean.ReleaseLoverLetter;
import com.midenix.peanut.net.NetworkDataApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class LoverLetterModelImpl {

	public LoverLetterModelImpl() {
		
	}

	
	public void checkFemaleHasLetter(NetWorkCallBack netWorkCallBack) {
		NetworkDataApi.getInstance().checkFemaleHasLetter(netWorkCallBack);
	}
	
	public void replyLetter(NetWorkCallBack netWorkCallBack ,LoverLetterBean bean ) {
		NetworkDataApi.getInstance().replyLoverLetter(netWorkCallBack, bean);
	}
	
	public void getLoverLetter( NetWorkCallBack netWorkCallBack) {
		NetworkDataApi.getInstance().getLoverLetter( netWorkCallBack);
	}
	
	public void initLoverLetter( NetWorkCallBack netWorkCallBack) {
		NetworkDataApi.getInstance().initLoverLetter( netWorkCallBack);
	}
	
	/**
	 * Copies the seven ReleaseLoverLetter fields into the map under fixed keys, and those keys are
	 * the names sent in the request, so renaming one changes what the server receives. A null bean
	 * throws before any request is sent.
	 */
	public void releaseLoverLetter(ReleaseLoverLetter bean, NetWorkCallBack netWorkCallBack) {
		Map<String, Object> paramDatas = new HashMap<String, Object>();
		paramDatas.put("videoTextId", bean.videoTextId);
		paramDatas.put("voiceTextId", bean.voiceTextId);
		paramDatas.put("voiceId", bean.voiceId);
		paramDatas.put("videoId", bean.videoId);
		paramDatas.put("text1", bean.text1);
		paramDatas.put("text2", bean.text2);
		paramDatas.put("faceIcon", bean.faceIcon);
		NetworkDataApi.getInstance().releaseLoverLetter(paramDatas, netWorkCallBack);
	}
	
	/**
	 * Duration goes in as a named parameter, and the two paths go in by position: the video path
	 * first, the image path second. Swapping the two adds would swap their roles.
	 */
	public void uploadVideoToServer(String videoUrl, String imgUrl, int videoTime, NetWorkCallBack back) {
		Map<String, Object> paramDatas = new HashMap<String, Object>();
		paramDatas.put("time", videoTime);
		ArrayList<String> noParams = new ArrayList<String>();
		noParams.add(videoUrl);
		noParams.add(imgUrl);
		NetworkDataApi.loverLetterUploadVideo(paramDatas, noParams, back);
	}

    public void uploadVideoToServer(VideoRenderEnd videoRenderEnd, NetWorkCallBack back) {
        Map<String, Object> paramDatas = new HashMap<String, Object>();
        // getTime() is narrowed to int here, while uploadVideoToNewServer passes it unchanged. The
        // video path and cover image path follow in the same order as in the other overload.
        paramDatas.put("time", (int) videoRenderEnd.mVideoOutPut.getTime());
        paramDatas.put("width", videoRenderEnd.mVideoOutPut.getWidth());
        paramDatas.put("height", videoRenderEnd.mVideoOutPut.getHeight());
        ArrayList<String> noParams = new ArrayList<String>();
        noParams.add(videoRenderEnd.mVideoOutPut.getPath());
        noParams.add(videoRenderEnd.mVideoOutPut.getImgPath());
        NetworkDataApi.loverLetterUploadVideo(paramDatas, noParams, back);
    }

    /**
     * Passes the rendered output's time, size and paths as separate arguments to a different
     * upload call instead of building a map.
     */
    public void uploadVideoToNewServer(VideoRenderEnd videoRenderEnd, NetWorkCallBack back) {
        NetworkDataApi.uploadVideoOnPutTopicNew(videoRenderEnd.mVideoOutPut.getTime(), videoRenderEnd.mVideoOutPut.getWidth(), videoRenderEnd.mVideoOutPut.getHeight(), videoRenderEnd.mVideoOutPut.getPath(), videoRenderEnd.mVideoOutPut.getImgPath(), back);
    }

    public void ansVideoQA(int msgId, int msgType, long toId, String textMsgId, NetWorkCallBack netWorkCallBack) {
        Map<String, Object> paramDatas = new HashMap<String, Object>();
        paramDatas.put("type", msgId);
        paramDatas.put("msgType", msgType);
        paramDatas.put("fromUserId", toId);
        paramDatas.put("content", textMsgId);
        NetworkDataApi.getInstance().answerVideoQA(paramDatas, netWorkCallBack);
    }
}
