/*
 * Holds one notification record as plain fields, moves it between Android components through
 * Parcel, and reads loose extra values from a JSON object kept as text in ext. writeToParcel and
 * the Parcel constructor move the same eighteen fields in the same order with matching int and
 * String calls, because a Parcel stores no field names. CREATOR is how the platform reaches that
 * constructor. getExtra parses ext again on every call, so nothing is cached and a later setExt is
 * seen at once.
 */
package com.midenix.peanut.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * Each field is private with a plain getter and setter that checks nothing, so unset strings stay
 * null and the three ints stay 0.
 */
public class NotifyCommonObj implements Parcelable{
    private String id;//消息ID
    private String title;
    private int hasContent;//是否有内容
    private int group;//消息分组
    private String noticeLink;
    private String contentLink;
    private String content;
    private String contentType;
    private String contentUrl;
    private String sendId;
    private int isRead;
    private String sendTime;
    private String lifeTime;
    private String sendUserIcon;
    private String sendUserNickName;
    private String toUserId;
    private String msgId;
    /**
     * Raw JSON object text, parcelled as an unparsed string and parsed only inside getExtra.
     */
    private String ext;

    public String getLifeTime() {
        return lifeTime;
    }

    public void setLifeTime(String lifeTime) {
        this.lifeTime = lifeTime;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getToUserId() {
        return toUserId;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    public String getSendUserIcon() {
        return sendUserIcon;
    }

    public void setSendUserIcon(String sendUserIcon) {
        this.sendUserIcon = sendUserIcon;
    }

    public String getSendUserNickName() {
        return sendUserNickName;
    }

    public void setSendUserNickName(String sendUserNickName) {
        this.sendUserNickName = sendUserNickName;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getHasContent() {
        return hasContent;
    }

    public void setHasContent(int hasContent) {
        this.hasContent = hasContent;
    }

    public int getGroup() {
        return group;
    }

    public void setGroup(int group) {
        this.group = group;
    }

    public String getNoticeLink() {
        return noticeLink;
    }

    public void setNoticeLink(String noticeLink) {
        this.noticeLink = noticeLink;
    }

    public String getContentLink() {
        return contentLink;
    }

    public void setContentLink(String contentLink) {
        this.contentLink = contentLink;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public String getSendId() {
        return sendId;
    }

    public void setSendId(String sendId) {
        this.sendId = sendId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeInt(this.hasContent);
        dest.writeInt(this.group);
        dest.writeString(this.noticeLink);
        dest.writeString(this.contentLink);
        dest.writeString(this.content);
        dest.writeString(this.contentType);
        dest.writeString(this.contentUrl);
        dest.writeString(this.sendId);
        dest.writeInt(this.isRead);
        dest.writeString(this.sendTime);
        dest.writeString(this.lifeTime);
        dest.writeString(this.sendUserIcon);
        dest.writeString(this.sendUserNickName);
        dest.writeString(this.toUserId);
        dest.writeString(this.msgId);
        dest.writeString(this.ext);
    }

    public NotifyCommonObj() {
    }

    /**
     * Rebuilds an instance from a Parcel written by writeToParcel, one read per write; for example
     * the fourth read is the int group and the fifth is the string noticeLink.
     */
    protected NotifyCommonObj(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.hasContent = in.readInt();
        this.group = in.readInt();
        this.noticeLink = in.readString();
        this.contentLink = in.readString();
        this.content = in.readString();
        this.contentType = in.readString();
        this.contentUrl = in.readString();
        this.sendId = in.readString();
        this.isRead = in.readInt();
        this.sendTime = in.readString();
        this.lifeTime = in.readString();
        this.sendUserIcon = in.readString();
        this.sendUserNickName = in.readString();
        this.toUserId = in.readString();
        this.msgId = in.readString();
        this.ext = in.readString();
    }

    /**
     * Parcel unmarshalling finds this object by the name CREATOR. createFromParcel delegates to
     * the Parcel constructor, and newArray returns an array of the requested size filled with
     * nulls.
     */
    public static final Creator<NotifyCommonObj> CREATOR = new Creator<NotifyCommonObj>() {
        @Override
        public NotifyCommonObj createFromParcel(Parcel source) {
            return new NotifyCommonObj(source);
        }

        @Override
        public NotifyCommonObj[] newArray(int size) {
            return new NotifyCommonObj[size];
        }
    };

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, so a null field prints as 'null', the same
        // as the four-letter text null.
        return "NotifyCommonObj{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", hasContent=" + hasContent +
                ", group=" + group +
                ", noticeLink='" + noticeLink + '\'' +
                ", contentLink='" + contentLink + '\'' +
                ", content='" + content + '\'' +
                ", contentType='" + contentType + '\'' +
                ", contentUrl='" + contentUrl + '\'' +
                ", sendId='" + sendId + '\'' +
                ", isRead=" + isRead +
                ", sendTime='" + sendTime + '\'' +
                ", lifeTime='" + lifeTime + '\'' +
                ", sendUserIcon='" + sendUserIcon + '\'' +
                ", sendUserNickName='" + sendUserNickName + '\'' +
                ", toUserId='" + toUserId + '\'' +
                ", msgId='" + msgId + '\'' +
                ", ext='" + ext + '\'' +
                '}';
    }

    /**
     * Parses ext as a JSON object and returns the raw value under key, such as a String, Integer,
     * JSONObject or JSONArray. For ext {"a":1}, key "a" gives Integer 1, while key "b" makes get
     * throw, which is caught and yields null. A JSON null value comes back as JSONObject.NULL, not
     * as null.
     */
    public Object getExtra(String key){
        try {
            // A null ext skips parsing and returns null without printing a stack trace.
            if(ext!=null){
                JSONObject jsonObject=new JSONObject(ext);
              return jsonObject.get(key);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
