package com.midenix.peanut.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TopicQuestion implements Parcelable {

    private int qid;
    private String content;
    private boolean check;

    public int getQid() {
        return qid;
    }

    public void setQid(int qid) {
        this.qid = qid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public TopicQuestion() {
    }

    protected TopicQuestion(Parcel in) {
        this.qid = in.readInt();
        this.content = in.readString();
        this.check = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.qid);
        dest.writeString(this.content);
        dest.writeByte(this.check ? (byte) 1 : (byte) 0);
    }

    public static final Creator<TopicQuestion> CREATOR = new Creator<TopicQuestion>() {
        @Override
        public TopicQuestion createFromParcel(Parcel source) {
            return new TopicQuestion(source);
        }

        @Override
        public TopicQuestion[] newArray(int size) {
            return new TopicQuestion[size];
        }
    };
}
