package com.dalmerel.model.response;

/**
 * Reply of the app's own paths: errorCode and errorMsg from LibraryResponse, plus the fields the
 * server may add to any reply: the status of the operation, isSucceed, a code, a message for the
 * user, and for sends the time and the id of the stored content.
 */
public class BaseResponse extends LibraryResponse {
    private int status;
    private String msg;
    private int isSucceed;
    private int code;
    private String message;
    private long sendTime;
    private String msgContentId;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public int getIsSucceed() {
        return isSucceed;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public long getSendTime() {
        return sendTime;
    }

    public String getMsgContentId() {
        return msgContentId;
    }

    @Override
    public String toString() {
        return super.toString() + ">>BaseResponse{" +
                "status=" + status +
                ", msg='" + msg + '\'' +
                ", isSucceed=" + isSucceed +
                ", code=" + code +
                ", message='" + message + '\'' +
                '}';
    }
}
