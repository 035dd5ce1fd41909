/*
 * Response for checking the user's own love letter. hasLetter flags whether one exists, and
 * myLetterView holds its details in the nested MyLetterViewBean. The bean groups two text lines, a
 * video part and a voice part, each with ids or paths and a chosen text plus its numeric text id,
 * along with the owner's userId and review status. toString prints hasLetter and the nested bean.
 * The bean has no toString of its own, so it appears as its default identity string.
 */
package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;

/**
 * 情书检测
 */
public class PostcardResponse extends BaseResponse {

    /**
     * Integer flag from the server. myLetterView may still be null, so check it before reading the
     * bean.
     */
    private int hasLetter;
    private MyLetterViewBean myLetterView;

    public int getHasLetter() {
        return hasLetter;
    }

    public void setHasLetter(int hasLetter) {
        this.hasLetter = hasLetter;
    }

    public MyLetterViewBean getMyLetterView() {
        return myLetterView;
    }

    public void setMyLetterView(MyLetterViewBean myLetterView) {
        this.myLetterView = myLetterView;
    }

    @Override
    public String toString() {
        return "PostcardResponse{" +
                "hasLetter=" + hasLetter +
                ", myLetterView=" + myLetterView +
                '}';
    }

    /**
     * Details of the user's letter. Every field is a plain property with no validation, so media
     * parts the server omits stay null or 0.
     */
    public static class MyLetterViewBean {
        /**
         * 情书审核状态，0：未提交，1：通过，2：不通过，3：审核中
         */
        private int checkStatus;
        private String faceIcon;
        /**
         * A second video path kept apart from videoPath; the class does not derive either one from
         * the other.
         */
        private String firstVideoPath;
        private String text1;
        private String text2;
        /**
         * Owner id stored as a long, while the video and voice ids below are Strings.
         */
        private long userId;
        private String videoId;
        private String videoPath;
        private String videoText;
        /**
         * Numeric id paired with the videoText string. The two are set independently, and the bean
         * does not keep them in step.
         */
        private int videoTextId;
        private String voiceId;
        private String voicePath;
        private String voiceText;
        /**
         * Numeric id paired with voiceText, set independently of it in the same way as
         * videoTextId.
         */
        private int voiceTextId;

        public int getCheckStatus() {
            return checkStatus;
        }

        public void setCheckStatus(int checkStatus) {
            this.checkStatus = checkStatus;
        }

        public Object getFaceIcon() {
            return faceIcon;
        }

        public void setFaceIcon(String faceIcon) {
            this.faceIcon = faceIcon;
        }

        public String getFirstVideoPath() {
            return firstVideoPath;
        }

        public void setFirstVideoPath(String firstVideoPath) {
            this.firstVideoPath = firstVideoPath;
        }

        public Object getText1() {
            return text1;
        }

        public void setText1(String text1) {
            this.text1 = text1;
        }

        public Object getText2() {
            return text2;
        }

        public void setText2(String text2) {
            this.text2 = text2;
        }

        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public String getVideoId() {
            return videoId;
        }

        public void setVideoId(String videoId) {
            this.videoId = videoId;
        }

        public String getVideoPath() {
            return videoPath;
        }

        public void setVideoPath(String videoPath) {
            this.videoPath = videoPath;
        }

        public Object getVideoText() {
            return videoText;
        }

        public void setVideoText(String videoText) {
            this.videoText = videoText;
        }

        public int getVideoTextId() {
            return videoTextId;
        }

        public void setVideoTextId(int videoTextId) {
            this.videoTextId = videoTextId;
        }

        public Object getVoiceId() {
            return voiceId;
        }

        public void setVoiceId(String voiceId) {
            this.voiceId = voiceId;
        }

        public Object getVoicePath() {
            return voicePath;
        }

        public void setVoicePath(String voicePath) {
            this.voicePath = voicePath;
        }

        public Object getVoiceText() {
            return voiceText;
        }

        public void setVoiceText(String voiceText) {
            this.voiceText = voiceText;
        }

        public int getVoiceTextId() {
            return voiceTextId;
        }

        public void setVoiceTextId(int voiceTextId) {
            this.voiceTextId = voiceTextId;
        }
    }
}
