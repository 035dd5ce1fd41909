package com.midenix.peanut.config.model;

/**
 * 通知类型配置, filled from the notifyType section of ConfigNotify.props by PropsParserUtils.toJavaBean.
 */
public class ConfigNotify_notifyType {

    private String title;
    private String content;
    private String cotent_link;
    private String notice_link;
    private int hide;  // 非0: 到达时记为未读
    private Integer unique;  // 1: 只保留最新一条

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCotent_link() {
        return cotent_link;
    }

    public void setCotent_link(String cotent_link) {
        this.cotent_link = cotent_link;
    }

    public String getNotice_link() {
        return notice_link;
    }

    public void setNotice_link(String notice_link) {
        this.notice_link = notice_link;
    }

    public int getHide() {
        return hide;
    }

    public void setHide(int hide) {
        this.hide = hide;
    }

    public Integer getUnique() {
        return unique;
    }

    public void setUnique(Integer unique) {
        this.unique = unique;
    }
}
