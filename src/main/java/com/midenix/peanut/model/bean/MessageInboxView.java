/*
 * Holds one inbox row for display: string codes for where a conversation came from, plus getters
 * and setters for the row's ids, text, time, unread count and int flags. writeToParcel and the
 * private Parcel constructor pass the fields in one shared order and are reached through CREATOR.
 * conversationType and conversationFrom are left out of that order and come back at their
 * defaults.
 */
package com.midenix.peanut.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MessageInboxView implements Parcelable {
    // 会话来源取值
    public static final String INBOX_FROM_1 = "1";
    public static final String INBOX_FROM_2 = "2";
    public static final String INBOX_FROM_3 = "3";
    public static final String INBOX_FROM_4 = "4";
    public static final String INBOX_FROM_5 = "5";
    public static final String INBOX_FROM_6 = "6";

    /**
     * The codes jump from 6 to 10, so a conversationFrom of 7, 8 or 9 matches none of these
     * constants.
     */
    public static final String INBOX_FROM_10 = "10";
    public static final String INBOX_FROM_11 = "11";
    public static final String INBOX_FROM_12 = "12";
    public static final String INBOX_FROM_13 = "13";
    public static final String INBOX_FROM_14 = "14";

    /**
     * Leaves all fields at Java defaults, e.g. null strings and 0 flags.
     */
    public MessageInboxView() {
    }

    private String userId;
    private String receiveId;
    private String receiveIcon;
    private String content;
    private int ureadCount;
    private long sendTime;
    private String receiveNickName;
    private int isShow;
    private int isSecret;
    private int isShadowShow;
    private int isReply;
    // 是否是本人创建
    private int isCreate;
    // 会话类型
    private int conversationType;
    // 会话来源
    private String conversationFrom;
    /**
     * An int flag like the other is-fields; its getter isLikeMe returns the int, not a boolean.
     */
    private int isLikeMe;

    public int getIsCreate() {
        return isCreate;
    }

    public void setIsCreate(int isCreate) {
        this.isCreate = isCreate;
    }

    public int getIsReply() {
        return isReply;
    }

    public void setIsReply(int isReply) {
        this.isReply = isReply;
    }

    /**
     * Holds one of the INBOX_FROM codes as text, so compare it with equals rather than ==; it can
     * be null, since the field has no default.
     */
    public String getConversationFrom() {
        return conversationFrom;
    }

    public void setConversationFrom(String conversationFrom) {
        this.conversationFrom = conversationFrom;
    }

    public int getConversationType() {
        return conversationType;
    }

    public void setConversationType(int conversationType) {
        this.conversationType = conversationType;
    }

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getReceiveId() {
        return receiveId;
    }

    public void setReceiveId(String receiveId) {
        this.receiveId = receiveId;
    }

    public int getUreadCount() {
        return ureadCount;
    }

    public void setUreadCount(int ureadCount) {
        this.ureadCount = ureadCount;
    }

    public String getReceiveIcon() {
        return receiveIcon;
    }

    public void setReceiveIcon(String receiveIcon) {
        this.receiveIcon = receiveIcon;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public String getReceiveNickName() {
        return receiveNickName;
    }

    public void setReceiveNickName(String receiveNickName) {
        this.receiveNickName = receiveNickName;
    }

    public int getIsSecret() {
        return isSecret;
    }

    public void setIsSecret(int isSecret) {
        this.isSecret = isSecret;
    }

    /**
     * Despite the is- prefix, this returns the raw int, so callers test it against a number rather
     * than using it directly as a condition.
     */
    public int isShadowShow() {
        return isShadowShow;
    }

    public void setIsShadowShow(int isShadowShow) {
        this.isShadowShow = isShadowShow;
    }

    public int isLikeMe() {
        return isLikeMe;
    }

    public void setIsLikeMe(int isLikeMe) {
        this.isLikeMe = isLikeMe;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userId);
        dest.writeString(this.receiveId);
        dest.writeInt(this.ureadCount);
        dest.writeString(this.receiveIcon);
        dest.writeString(this.content);
        dest.writeLong(this.sendTime);
        dest.writeString(this.receiveNickName);
        dest.writeInt(this.isShow);
        dest.writeInt(this.isSecret);
        dest.writeInt(this.isShadowShow);
        dest.writeInt(this.isLikeMe);
        dest.writeInt(this.isReply);
        dest.writeInt(this.isCreate);
    }

    /**
     * Private and reached only through CREATOR; it mirrors writeToParcel position by position.
     */
    private MessageInboxView(Parcel in) {
        this.userId = in.readString();
        this.receiveId = in.readString();
        this.ureadCount = in.readInt();
        this.receiveIcon = in.readString();
        this.content = in.readString();
        this.sendTime = in.readLong();
        this.receiveNickName = in.readString();
        this.isShow = in.readInt();
        this.isSecret = in.readInt();
        this.isShadowShow = in.readInt();
        this.isLikeMe = in.readInt();
        this.isReply = in.readInt();
        this.isCreate = in.readInt();
    }

    /**
     * The public static CREATOR is what Android looks up to rebuild instances and arrays from a
     * parcel.
     */
    public static final Parcelable.Creator<MessageInboxView> CREATOR = new Parcelable.Creator<MessageInboxView>() {
        @Override
        public MessageInboxView createFromParcel(Parcel source) {
            return new MessageInboxView(source);
        }

        @Override
        public MessageInboxView[] newArray(int size) {
            return new MessageInboxView[size];
        }
    };
}
