package com.dalmerel.model.response;

/**
 * Base of every reply read by APIClient. errorCode 0 means the server handled the request; any
 * other code comes with errorMsg.
 */
public class LibraryResponse {
    private int errorCode;
    private String errorMsg;

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    /**
     * True when errorCode is 0. Subclasses may add their own conditions.
     */
    public boolean isSuccessful() {
        return errorCode == 0;
    }

    @Override
    public String toString() {
        return "LibraryResponse{" +
                "errorCode=" + errorCode +
                ", errorMsg='" + errorMsg + '\'' +
                '}';
    }
}
