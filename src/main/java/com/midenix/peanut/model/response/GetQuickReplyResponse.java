/*
 * Holds up to five quick-reply messages in fixed slots msg1 to msg5, each a MsgBean carrying an
 * id, a text and an int status. Any slot left unset stays null, so callers walking the five
 * getters must null-check each one.
 */
package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;

public class GetQuickReplyResponse extends BaseResponse{
    private MsgBean msg1;
    private MsgBean msg2;
    private MsgBean msg3;
    private MsgBean msg4;
    private MsgBean msg5;

    public MsgBean getMsg2() {
        return msg2;
    }

    public void setMsg2(MsgBean msg2) {
        this.msg2 = msg2;
    }

    public MsgBean getMsg3() {
        return msg3;
    }

    public void setMsg3(MsgBean msg3) {
        this.msg3 = msg3;
    }

    public MsgBean getMsg4() {
        return msg4;
    }

    public void setMsg4(MsgBean msg4) {
        this.msg4 = msg4;
    }

    public MsgBean getMsg5() {
        return msg5;
    }

    public void setMsg5(MsgBean msg5) {
        this.msg5 = msg5;
    }

    public MsgBean getMsg1() {
        return msg1;
    }

    public void setMsg1(MsgBean msg1) {
        this.msg1 = msg1;
    }

    /**
     * Nested so the reply entries travel with this response; status is a bare int, nothing limits
     * it to the values listed on the field, and an unset bean reads 0.
     */
    public static class MsgBean{
        /**
         * excellent
         */
        private String msgId;
        /**
         * 中文内容
         */
        private String content;
        /**
         *  0 关闭 1 开启 2 隐藏
         */
        private int status;

        /**
         * The no-arg form lets reflective builders create the bean first and fill it through the
         * setters, while the three-argument form sets all fields at once.
         */
        public MsgBean() {
        }

        public MsgBean(String msgId, String content, int status) {
            this.msgId = msgId;
            this.content = content;
            this.status = status;
        }

        public String getMsgId() {
            return msgId;
        }

        public void setMsgId(String msgId) {
            this.msgId = msgId;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
