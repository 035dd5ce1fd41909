package com.dalmerel.net;

/**
 * Failure of a request. code is the HTTP status when the server answered with an error, 1 when
 * the request never got an answer (no connection, timeout), or a local code given by the caller.
 */
public class HttpException extends Exception {

    public int code;

    public HttpException() {
        super();
    }

    public HttpException(String msg) {
        super(msg);
    }

    public HttpException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    @Override
    public String toString() {
        return "HttpException{code=" + code + ", msg=" + getMessage() + "}";
    }
}
