/*
 * Describes a content report: which content and its type, the report type and text, and the
 * reported user's id and nickname. All six fields are stored exactly as passed, with no length
 * limit on reportContent and no check that the ints fall in a known set.
 */
package com.midenix.peanut.model.request;

//内容举报
public class ReportContentRequest {
    //内容ID
    private String contentId;
    //举报内容
    private String reportContent;
    //内容类型
    private int contentType;
    //举报类型
    private int reportType;
    //被举报用户ID
    private String reportUserId;
    //被举报用户昵称
    private String reportNickName;

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getReportContent() {
        return reportContent;
    }

    public void setReportContent(String reportContent) {
        this.reportContent = reportContent;
    }

    public int getContentType() {
        return contentType;
    }

    /**
     * contentType and reportType are both ints, so passing them in swapped order compiles and is
     * stored without notice.
     */
    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public int getReportType() {
        return reportType;
    }

    public void setReportType(int reportType) {
        this.reportType = reportType;
    }

    public String getReportUserId() {
        return reportUserId;
    }

    /**
     * reportUserId and reportNickName are set on their own; nothing ties the nickname to the id.
     */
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
