/*
 * Plain holder of five values: an int delay, two message strings, a URL string and an int zhui.
 * They are read and written only through getters and setters, with no checks and no defaults
 * beyond Java's zero and null.
 */
package com.midenix.peanut.model.bean;

public class Pursue {
    /**
     * No unit or range is applied here; the value is stored exactly as given.
     */
    private int delay;
    private String msg;
    private String msgQAPlus;
    private String url;
    private int zhui;

    public int getDelay() {
        return delay;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsgQAPlus() {
        return msgQAPlus;
    }

    public void setMsgQAPlus(String msgQAPlus) {
        this.msgQAPlus = msgQAPlus;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getZhui() {
        return zhui;
    }

    public void setZhui(int zhui) {
        this.zhui = zhui;
    }
}
