package com.midenix.peanut.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSON;
import com.dalmerel.common.utils.StringUtils;

/**
 * A message as the server and the socket send it.
 */
public class Chat implements Parcelable {

    private String msgId;
    private String from;
    private String toUser;
    private String targetId;  // 包装消息(99999)的真实接收人
    private String type;
    private String msg;
    private String ext;
    private String icon;
    private String nickname;
    private String pic;
    private int sex;
    private long cTime;

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getToUser() {
        return toUser;
    }

    public void setToUser(String toUser) {
        this.toUser = toUser;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public long getcTime() {
        return cTime;
    }

    public long getCTime() {
        return cTime;
    }

    public void setcTime(long cTime) {
        this.cTime = cTime;
    }

    /**
     * ext parsed as MessageExt, or null when ext is empty or not valid.
     */
    public MessageExt getExtObject() {
        MessageExt extObject = null;
        if (!StringUtils.isEmpty(this.ext)) {
            try {
                extObject = JSON.parseObject(this.ext, MessageExt.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return extObject;
    }

    public Chat() {
    }

    protected Chat(Parcel in) {
        this.msgId = in.readString();
        this.from = in.readString();
        this.toUser = in.readString();
        this.targetId = in.readString();
        this.type = in.readString();
        this.msg = in.readString();
        this.ext = in.readString();
        this.icon = in.readString();
        this.nickname = in.readString();
        this.pic = in.readString();
        this.sex = in.readInt();
        this.cTime = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.msgId);
        dest.writeString(this.from);
        dest.writeString(this.toUser);
        dest.writeString(this.targetId);
        dest.writeString(this.type);
        dest.writeString(this.msg);
        dest.writeString(this.ext);
        dest.writeString(this.icon);
        dest.writeString(this.nickname);
        dest.writeString(this.pic);
        dest.writeInt(this.sex);
        dest.writeLong(this.cTime);
    }

    public static final Creator<Chat> CREATOR = new Creator<Chat>() {
        @Override
        public Chat createFromParcel(Parcel source) {
            return new Chat(source);
        }

        @Override
        public Chat[] newArray(int size) {
            return new Chat[size];
        }
    };
}
