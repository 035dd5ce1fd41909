package com.midenix.peanut.model.response;

/**
 * 拦截配置: 在拦截点 point 弹出 content, 按 button 后按 type 跳转; 同一点取 priority 最小的
 */
public class InterceptConf {

    private int point;
    private int priority;
    private String content;
    private String button;
    private int type;

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getButton() {
        return button;
    }

    public void setButton(String button) {
        this.button = button;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
