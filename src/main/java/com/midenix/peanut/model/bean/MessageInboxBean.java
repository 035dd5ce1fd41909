/*
 * Holds one conversation row for an inbox list: the other party's ids and icon, the latest content
 * and send time, an unread count and assorted integer flags, with a getter and setter for each.
 * getMessageType resolves a type object from typeId on first use and keeps it. For Parcelable,
 * writeToParcel and the private Parcel constructor move part of the fields in one shared order,
 * and CREATOR is how the framework reaches that constructor.
 */
package com.midenix.peanut.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.midenix.peanut.config.ConfigMessageUtil;
import com.midenix.peanut.config.model.ConfigMessage_MessageType;

public class MessageInboxBean implements Parcelable {
    private String userId;
    private String receiveId;
    private String fromUserId;
    private String receiveIcon;
    private String content;
    /**
     * A plain int count with no bounds check; the setter stores negatives as given.
     */
    private int ureadCount;
    private long sendTime;
    private String nickName;
    /**
     * Flags such as isShow, isSecret and isReply are ints, not booleans, so callers compare them
     * against numbers; isShow here starts at 0, unlike MessageBean where it starts at 1.
     */
    private int isShow;
    private int isSecret;
    private int isShadowShow;
    private int isReply;
    private int subtitle;
    private int isCreate;
    private int vipLevel;
    private String typeId;
    private long lastReadedTime;
    private int alipaySign;
    private long expireTime;
    private int conversationType;
    private String conversationFrom;
    private int onLineStatus;
    private String ext;
    /**
     * Cache for getMessageType; it is never parcelled, so an unparcelled bean starts with it null.
     */
    private ConfigMessage_MessageType messageType;

    public int getOnLineStatus() {
        return onLineStatus;
    }

    public void setOnLineStatus(int onLineStatus) {
        this.onLineStatus = onLineStatus;
    }

    public ConfigMessage_MessageType getMessageType() {
        // Resolved from typeId only while the cache is null, so changing typeId afterwards does
        // not update it unless setMessageType(null) is called first; a null lookup result is
        // retried on the next call.
        if (messageType == null) {
            messageType = ConfigMessageUtil.MessageType(typeId);
        }
        return messageType;
    }

    public void setMessageType(ConfigMessage_MessageType messageType) {
        this.messageType = messageType;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public int getAlipaySign() {
        return alipaySign;
    }

    public void setAlipaySign(int alipaySign) {
        this.alipaySign = alipaySign;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public long getLastReadedTime() {
        return lastReadedTime;
    }

    public void setLastReadedTime(long lastReadedTime) {
        this.lastReadedTime = lastReadedTime;
    }

    public int getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(int subtitle) {
        this.subtitle = subtitle;
    }

    public int getIsShadowShow() {
        return isShadowShow;
    }

    public void setIsShadowShow(int isShadowShow) {
        this.isShadowShow = isShadowShow;
    }

    public int getIsCreate() {
        return isCreate;
    }

    public void setIsCreate(int isCreate) {
        this.isCreate = isCreate;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(String fromUserId) {
        this.fromUserId = fromUserId;
    }

    public int getIsReply() {
        return isReply;
    }

    public void setIsReply(int isReply) {
        this.isReply = isReply;
    }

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

    /**
     * The public no-arg constructor leaves every field at its Java default, e.g. null strings, 0
     * counts and flags, and a null messageType.
     */
    public MessageInboxBean() {
    }

    public int getIsSecret() {
        return isSecret;
    }

    public void setIsSecret(int isSecret) {
        this.isSecret = isSecret;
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

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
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
        dest.writeString(this.nickName);
        dest.writeInt(this.isShow);
        dest.writeString(this.fromUserId);
        dest.writeInt(this.isReply);
        dest.writeInt(this.isCreate);
        dest.writeInt(this.vipLevel);
        dest.writeInt(this.alipaySign);
        dest.writeLong(this.lastReadedTime);
        dest.writeLong(this.expireTime);
        dest.writeString(this.ext);
    }

    /**
     * Private, so instances come from a parcel only through CREATOR. Each read must mirror the
     * type and position of the matching write; e.g. the two longs lastReadedTime and expireTime
     * come right after the int alipaySign.
     */
    private MessageInboxBean(Parcel in) {
        this.userId = in.readString();
        this.receiveId = in.readString();
        this.ureadCount = in.readInt();
        this.receiveIcon = in.readString();
        this.content = in.readString();
        this.sendTime = in.readLong();
        this.nickName = in.readString();
        this.isShow = in.readInt();
        this.fromUserId = in.readString();
        this.isReply = in.readInt();
        this.isCreate = in.readInt();
        this.vipLevel = in.readInt();
        this.alipaySign = in.readInt();
        this.lastReadedTime = in.readLong();
        this.expireTime = in.readLong();
        this.ext = in.readString();
    }

    /**
     * Framework entry point for unparcelling: createFromParcel calls the private constructor, and
     * newArray sizes the array used for parcelled lists.
     */
    public static final Parcelable.Creator<MessageInboxBean> CREATOR = new Parcelable.Creator<MessageInboxBean>() {
        @Override
        public MessageInboxBean createFromParcel(Parcel source) {
            return new MessageInboxBean(source);
        }

        @Override
        public MessageInboxBean[] newArray(int size) {
            return new MessageInboxBean[size];
        }
    };

    @Override
    public String toString() {
        return "MessageInboxBean{" +
                "userId='" + userId + '\'' +
                ", nickName='" + nickName + '\'' +
                ", receiveIcon='" + receiveIcon + '\'' +
                ", receiveId='" + receiveId + '\'' +
                ", fromUserId='" + fromUserId + '\'' +
                ", ureadCount=" + ureadCount +
                ", content='" + content + '\'' +
                ", sendTime=" + sendTime +
                ", isShow=" + isShow +
                ", conversationType=" + conversationType +
                ", conversationFrom='" + conversationFrom + '\'' +
                ", typeId='" + typeId + '\'' +
                ", isSecret=" + isSecret +
                ", isShadowShow=" + isShadowShow +
                ", isReply=" + isReply +
                ", isCreate=" + isCreate +
                ", vipLevel=" + vipLevel +
                ", subtitle=" + subtitle +
                ", expireTime=" + expireTime +
                ", ext=" + ext +
                '}';
    }
}
