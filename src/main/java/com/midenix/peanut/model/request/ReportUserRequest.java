/*
 * Describes a report against a user as a whole: report type, user id and nickname, each stored
 * unchanged. It has the same fields as ReportContentRequest without the content id, text and
 * content type.
 */
package com.midenix.peanut.model.request;

//用户举报
public class ReportUserRequest {
    //举报类型
    private int reportType;
    //被举报用户ID
    private String reportUserId;
    //被举报用户昵称
    private String reportNickName;

    public int getReportType() {
        return reportType;
    }

    public void setReportType(int reportType) {
        this.reportType = reportType;
    }

    public String getReportUserId() {
        return reportUserId;
    }

    public void setReportUserId(String reportUserId) {
        this.reportUserId = reportUserId;
    }

    public String getReportNickName() {
        return reportNickName;
    }

    public void setReportNickName(String reportNickName) {
        this.reportNickName = reportNickName;
    }
}
