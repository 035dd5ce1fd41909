package com.midenix.peanut.questions;

import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.net.NetWorkCallBack;
import com.midenix.peanut.net.NetworkDataApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Each method puts its arguments into a parameter map and hands it to NetworkDataApi; the result
 * comes back only through the given callback.
 */
public class LoverLetterModelImpl {
    public LoverLetterModelImpl() {
    }

    public void checkFemaleHasLetter(NetWorkCallBack netWorkCallBack) {
        NetworkDataApi.getInstance().checkFemaleHasLetter(netWorkCallBack);
    }

    public void sendQuestion(String voicePath, GeneralSendBean bean, NetWorkCallBack netWorkCallBack) {
            HashMap<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("type", bean.type);
            paramsMap.put("time", bean.time);
            paramsMap.put("width", bean.width);
            paramsMap.put("height", bean.height);
            paramsMap.put("mark", bean.mark);
            paramsMap.put("description", bean.description);
            // An empty or null voicePath sends the same fields through sendNoQuestion, with no
            // file upload.
            if (StringUtils.isEmpty(voicePath)) {
                NetworkDataApi.getInstance().sendNoQuestion(paramsMap, netWorkCallBack);
            } else {
                NetworkDataApi.getInstance().sendQuestion(paramsMap, voicePath, netWorkCallBack);
            }

    }

    public void loadTime(NetWorkCallBack netWorkCallBack) {
        NetworkDataApi.getInstance().loadSpecialTime(netWorkCallBack);
    }

    public void getTodaygroupMsgCount(NetWorkCallBack netWorkCallBack) {
        NetworkDataApi.getInstance().getTodaygroupMsgCount(netWorkCallBack);
    }

    public void getPostcard(String messageIs,NetWorkCallBack netWorkCallBack) {
        NetworkDataApi.getInstance().getPostcard(messageIs,netWorkCallBack);
    }
    public void initLoverLetter(NetWorkCallBack netWorkCallBack) {
        NetworkDataApi.getInstance().initLoverLetter(netWorkCallBack);
    }

    public void releaseLoverLetter(ReleaseLoverLetter loverLetter,NetWorkCallBack netWorkCallBack) {
        // Every field is put in even when null, which HashMap accepts.
        Map<String, Object> params = new HashMap<>();
        params.put("time", loverLetter.time);//视频时间
        params.put("videoPath", loverLetter.videoPath);//视频路径
        params.put("firstImagePath", loverLetter.firstImagePath);//视频首帧图
        params.put("width", loverLetter.width);//视频宽
        params.put("height", loverLetter.height);//视频高
        params.put("voiceTime", loverLetter.voiceTime);
        params.put("videoTextId", loverLetter.videoTextId);
        params.put("voiceTextId", loverLetter.voiceTextId);
        params.put("voiceId", loverLetter.voiceId);
        params.put("videoId", loverLetter.videoId);
        params.put("text1", loverLetter.text1);
        params.put("text2", loverLetter.text2);
        params.put("faceIcon",loverLetter.faceIcon);
        NetworkDataApi.getInstance().releaseLoverLetter(params,netWorkCallBack);
    }

    public void uploadVideoToServer(String videoPath, String imagePath, int time,NetWorkCallBack netWorkCallBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("time", time);
        // Paths are passed in this order: video first, then the image.
        ArrayList<String> paths = new ArrayList<>();
        paths.add(videoPath);
        paths.add(imagePath);
        // Unlike the other calls, this one is made statically, without getInstance().
        NetworkDataApi.loverLetterUploadVideo(params, paths, netWorkCallBack);
    }

    public void ansVideoQA(int videoId,int answer, long fromUserId, String content,NetWorkCallBack netWorkCallBack) {
        Map<String, Object> params = new HashMap<>();
        // videoId goes out under the key "type" and answer under "msgType".
        params.put("type", videoId);
        params.put("msgType", answer);
        params.put("fromUserId", fromUserId);
        params.put("content",content);
        NetworkDataApi.getInstance().answerVideoQA(params,netWorkCallBack);
    }
}
