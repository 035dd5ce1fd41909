/*
 * Holds the auto-reply settings returned for a request as one nested AutoReply object, with a
 * getter and setter pair on top of the BaseResponse fields. AutoReply groups three features, each
 * as a text template plus an int state. None of the accessors validate or transform what they
 * store.
 */
package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;

public class GetAutoReplyResponse extends BaseResponse{

    /**
     * Package-private with no initializer, so it stays null until setContent is called, and
     * callers of getContent must handle null.
     */
    AutoReply content;

    public AutoReply getContent() {
        return content;
    }

    public void setContent(AutoReply content) {
        this.content = content;
    }

    /**
     * Non-static inner class, so every AutoReply instance is bound to an enclosing
     * GetAutoReplyResponse. Its six fields start as null templates and zero states, and any int
     * given to a state setter is kept as it is.
     */
    public class AutoReply{

        //上首页自动回复模板
        private String upIconReplyTemp;

        //上首页自动回复状态
        private int upIconReplyState;

        //发布动态自动回复模板
        private String putDynamicReplyTemp;

        //发布动态自动回复状态
        private int putDynamicReplyState;

        //喜欢动态点赞自动回复模板
        private String likeDynamicReplyTemp;

        //喜欢动态点赞自动回复状态
        private int likeDynamicReplyState;

        public String getUpIconReplyTemp() {
            return upIconReplyTemp;
        }

        public void setUpIconReplyTemp(String upIconReplyTemp) {
            this.upIconReplyTemp = upIconReplyTemp;
        }

        public int getUpIconReplyState() {
            return upIconReplyState;
        }

        public void setUpIconReplyState(int upIconReplyState) {
            this.upIconReplyState = upIconReplyState;
        }

        public String getPutDynamicReplyTemp() {
            return putDynamicReplyTemp;
        }

        public void setPutDynamicReplyTemp(String putDynamicReplyTemp) {
            this.putDynamicReplyTemp = putDynamicReplyTemp;
        }

        public int getPutDynamicReplyState() {
            return putDynamicReplyState;
        }

        public void setPutDynamicReplyState(int putDynamicReplyState) {
            this.putDynamicReplyState = putDynamicReplyState;
        }

        public String getLikeDynamicReplyTemp() {
            return likeDynamicReplyTemp;
        }

        public void setLikeDynamicReplyTemp(String likeDynamicReplyTemp) {
            this.likeDynamicReplyTemp = likeDynamicReplyTemp;
        }

        public int getLikeDynamicReplyState() {
            return likeDynamicReplyState;
        }

        public void setLikeDynamicReplyState(int likeDynamicReplyState) {
            this.likeDynamicReplyState = likeDynamicReplyState;
        }
    }
}
