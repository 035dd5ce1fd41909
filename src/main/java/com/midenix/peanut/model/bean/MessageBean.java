/*
 * Carries one chat message. Plain getters and setters hold its ids, sender details, content, send
 * time, status and reference fields, and Parcelable support lets the bean travel in Intents and
 * Bundles. A few methods compute a result instead of returning a field: getMessageType resolves
 * and caches a type object from typeId, getExtObject parses the ext JSON string on each call,
 * isSendFromSelf compares sendId with the stored user id, and syncSendTime adjusts a server time
 * before storing it. writeToParcel and the Parcel constructor must handle the fields in the same
 * order and types, because a parcel holds no field names.
 */
package com.midenix.peanut.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSON;
import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.TimeSyncUtil;
import com.dalmerel.net.MediaType;
import com.dalmerel.utils.UserPreference;
import com.midenix.peanut.config.ConfigMessageUtil;
import com.midenix.peanut.config.model.ConfigMessage_MessageType;

/**
 * Cloneable lets clone below call Object.clone without throwing; Parcelable is met by
 * describeContents, writeToParcel and the static CREATOR together.
 */
public class MessageBean implements Parcelable, Cloneable {
    /**
     * The constants are offsets from STATE_NONE, so with STATE_NONE at 0, MSG_DELIVERED works out
     * to 2 and MSG_SEND_FAIL to 3; changing STATE_NONE shifts every derived value with it.
     */
    public static final int STATE_NONE = 0;
    public static final int MSG_SENDING = STATE_NONE + 1;
    public static final int MSG_READED = STATE_NONE + 1;
    public static final int MSG_DELIVERED = STATE_NONE + 2;
    public static final int MSG_SEND_FAIL = STATE_NONE + 3;
    private int clientMsgId;
    private String msgId;
    private String sendId;
    private String receiveId;
    private String nickName;
    private String avatar;
    private String content;
    private long sendTime;
    private String typeId;
    private int msgStatus;
    private int sendState;
    public String photoUrl;
    public String boxText;
    private String pic;
    private String ext;
    public int answerType;
    public String answerTypeStr;
    private String sourceTypeId;
    private String sourceMsgid;
    private int sex;
    /**
     * Beans built with the no-arg constructor start as true; the Parcel constructor replaces this
     * default with the stored byte.
     */
    private boolean isCreateByMyself = true;
    /**
     * Defaults to 1 for new beans rather than the int default of 0.
     */
    private int isShow = 1;
    /**
     * May be null; writeToParcel encodes null as -1 and the Parcel constructor maps -1 back to
     * null.
     */
    private MediaType mediaType;
    private String bigAdventureId;
    private long bigAdventureAnswerId;
    private int truthAnswerId;
    private String truthQuestionMsgId;
    private long truthQuestionSendId;
    private String from;

    /**
     * Cache filled by getMessageType; it is not written to the parcel, so an unparcelled bean
     * looks it up again from typeId on first use.
     */
    private ConfigMessage_MessageType messageType;

    public MessageBean() {
    }

    public String getBigAdventureId() {
        return bigAdventureId;
    }

    public void setBigAdventureId(String bigAdventureId) {
        this.bigAdventureId = bigAdventureId;
    }

    public long getBigAdventureAnswerId() {
        return bigAdventureAnswerId;
    }

    public void setBigAdventureAnswerId(long bigAdventureAnswerId) {
        this.bigAdventureAnswerId = bigAdventureAnswerId;
    }

    public int getTruthAnswerId() {
        return truthAnswerId;
    }

    public void setTruthAnswerId(int truthAnswerId) {
        this.truthAnswerId = truthAnswerId;
    }

    public String getTruthQuestionMsgId() {
        return truthQuestionMsgId;
    }

    public void setTruthQuestionMsgId(String truthQuestionMsgId) {
        this.truthQuestionMsgId = truthQuestionMsgId;
    }

    public long getTruthQuestionSendId() {
        return truthQuestionSendId;
    }

    public void setTruthQuestionSendId(long truthQuestionSendId) {
        this.truthQuestionSendId = truthQuestionSendId;
    }

    public ConfigMessage_MessageType getMessageType() {
        // The lookup runs only while the cache is empty, so a later setTypeId leaves the cached
        // object stale until setMessageType(null) clears it; if the lookup returns null, it simply
        // runs again on the next call.
        if (messageType == null) {
            messageType = ConfigMessageUtil.MessageType(typeId);
        }
        return messageType;
    }

    public void setMessageType(ConfigMessage_MessageType messageType) {
        this.messageType = messageType;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getSourceMsgid() {
        return sourceMsgid;
    }

    public void setSourceMsgid(String sourceMsgid) {
        this.sourceMsgid = sourceMsgid;
    }

    public String getSourceTypeId() {
        return sourceTypeId;
    }

    public void setSourceTypeId(String sourceTypeId) {
        this.sourceTypeId = sourceTypeId;
    }

    public int getSendState() {
        return sendState;
    }

    public void setSendState(int sendState) {
        this.sendState = sendState;
    }

    public String getBoxText() {
        return boxText;
    }

    public void setBoxText(String boxText) {
        this.boxText = boxText;
    }

    public MediaType getMediaType() {
        return mediaType;
    }

    public void setMediaType(MediaType mediaType) {
        this.mediaType = mediaType;
    }

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public boolean isCreateByMyself() {
        return isCreateByMyself;
    }

    public boolean isSendFromSelf() {
        // Calls equals on the stored user id, so a null sendId gives false whenever a user id is
        // stored; the result follows the current login, not the isCreateByMyself flag.
        return UserPreference.getUserId().equals(sendId);
    }

    public void setIsCreateByMyself(boolean isCreateByMyself) {
        this.isCreateByMyself = isCreateByMyself;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getExt() {
        return ext;
    }

    /**
     * Turns the ext JSON string into a MessageExt with fastjson, returning null when the string is
     * empty or cannot be parsed.
     */
    public MessageExt getExtObject() {
        // The local variable shadows the field, which is why the field is read through this.ext.
        MessageExt ext = null;
        if (!StringUtils.isEmpty(this.ext)) {
            try {
                // Parsed afresh on each call, so callers get a new object every time and changes
                // to it never reach the ext string; setExt must be called to store edits.
                ext = JSON.parseObject(this.ext, MessageExt.class);
            } catch (Exception e) {
                // A parse failure is only logged, so the caller sees the same null as for an empty
                // ext and must null-check.
                e.printStackTrace();
            }
        }

        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getSendId() {
        return sendId;
    }

    public void setSendId(String sendId) {
        this.sendId = sendId;
    }

    public String getReceiveId() {
        return receiveId;
    }

    public void setReceiveId(String receiveId) {
        this.receiveId = receiveId;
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

    /**
     * Stores whatever TimeSyncUtil.corretcServerTime returns for the server time, unlike
     * setSendTime, which stores its argument unchanged.
     */
    public void syncSendTime(long serviceTime) {
        this.sendTime = TimeSyncUtil.corretcServerTime(serviceTime);
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public int getMsgStatus() {
        return msgStatus;
    }

    public void setMsgStatus(int msgStatus) {
        this.msgStatus = msgStatus;
    }

    public int getClientMsgId() {
        return clientMsgId;
    }

    public void setClientMsgId(int clientMsgId) {
        this.clientMsgId = clientMsgId;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Object.clone makes a field-by-field shallow copy, so the clone starts with the same String,
     * mediaType and cached messageType references as this bean; later setter calls on either bean
     * do not affect the other.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
    public int getAnswerType() {
        return answerType;
    }

    public void setAnswerType(int answerType) {
        this.answerType = answerType;
    }

    public String getAnswerTypeStr() {
        return answerTypeStr;
    }

    public void setAnswerTypeStr(String answerTypeStr) {
        this.answerTypeStr = answerTypeStr;
    }

    @Override
    public String toString() {
        return "MessageBean{" +
                "clientMsgId=" + clientMsgId +
                ", msgId='" + msgId + '\'' +
                ", sendId='" + sendId + '\'' +
                ", receiveId='" + receiveId + '\'' +
                ", nickName='" + nickName + '\'' +
                ", avatar='" + avatar + '\'' +
                ", content='" + content + '\'' +
                ", sendTime=" + sendTime +
                ", typeId='" + typeId + '\'' +
                ", msgStatus=" + msgStatus +
                ", photoUrl='" + photoUrl + '\'' +
                ", pic='" + pic + '\'' +
                ", ext='" + ext + '\'' +
                ", isCreateByMyself=" + isCreateByMyself +
                ", isShow=" + isShow +
                ", sex=" + sex +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because the bean writes no file descriptors, which is what this Parcelable
        // flag reports.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.clientMsgId);
        dest.writeString(this.msgId);
        dest.writeString(this.sendId);
        dest.writeString(this.receiveId);
        dest.writeString(this.nickName);
        dest.writeString(this.avatar);
        dest.writeString(this.content);
        dest.writeLong(this.sendTime);
        dest.writeString(this.typeId);
        dest.writeInt(this.msgStatus);
        dest.writeInt(this.sendState);
        dest.writeString(this.boxText);
        dest.writeString(this.photoUrl);
        dest.writeInt(this.answerType);
        dest.writeString(this.answerTypeStr);
        dest.writeInt(this.sex);
        dest.writeString(this.pic);
        dest.writeString(this.ext);
        // The flag goes out as byte 1 or 0 and is read back as true for any non-zero byte.
        dest.writeByte(this.isCreateByMyself ? (byte) 1 : (byte) 0);
        dest.writeInt(this.isShow);
        // Sends the enum's position instead of its name, e.g. the third MediaType constant goes
        // out as 2; -1 marks null, since no ordinal is negative.
        dest.writeInt(this.mediaType == null ? -1 : this.mediaType.ordinal());
        dest.writeString(this.sourceTypeId);
        dest.writeString(this.sourceMsgid);
        dest.writeString(this.from);
        dest.writeString(this.bigAdventureId);
        dest.writeLong(this.bigAdventureAnswerId);
        dest.writeInt(this.truthAnswerId);
        dest.writeString(this.truthQuestionMsgId);
        dest.writeLong(this.truthQuestionSendId);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; messageType stays null and is
     * rebuilt lazily.
     */
    protected MessageBean(Parcel in) {
        this.clientMsgId = in.readInt();
        this.msgId = in.readString();
        this.sendId = in.readString();
        this.receiveId = in.readString();
        this.nickName = in.readString();
        this.avatar = in.readString();
        this.content = in.readString();
        this.sendTime = in.readLong();
        this.typeId = in.readString();
        this.msgStatus = in.readInt();
        this.sendState = in.readInt();
        this.boxText = in.readString();
        this.photoUrl = in.readString();
        this.answerType = in.readInt();
        this.answerTypeStr = in.readString();
        this.sex = in.readInt();
        this.pic = in.readString();
        this.ext = in.readString();
        this.isCreateByMyself = in.readByte() != 0;
        this.isShow = in.readInt();
        int tmpMediaType = in.readInt();
        // Indexes MediaType.values() with the stored ordinal, so writer and reader must see the
        // same constant order.
        this.mediaType = tmpMediaType == -1 ? null : MediaType.values()[tmpMediaType];
        this.sourceTypeId = in.readString();
        this.sourceMsgid = in.readString();
        this.from = in.readString();
        this.bigAdventureId = in.readString();
        this.bigAdventureAnswerId = in.readLong();
        this.truthAnswerId = in.readInt();
        this.truthQuestionMsgId = in.readString();
        this.truthQuestionSendId = in.readLong();
    }

    /**
     * Android builds beans, and arrays of them, from a parcel through this field, which must be
     * public, static and named CREATOR.
     */
    public static final Parcelable.Creator<MessageBean> CREATOR = new Parcelable.Creator<MessageBean>() {
        @Override
        public MessageBean createFromParcel(Parcel source) {
            return new MessageBean(source);
        }

        @Override
        public MessageBean[] newArray(int size) {
            return new MessageBean[size];
        }
    };
}
