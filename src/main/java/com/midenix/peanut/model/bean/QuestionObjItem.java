/*
 * Holds one answer option, made of the id in guid, its text and the questionId it belongs to, and
 * carries it through Android Parcel using a static factory in place of a Parcel constructor.
 */
package com.midenix.peanut.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class QuestionObjItem implements Parcelable {
    public int  guid;
    public String content;
    public int questionId;

    /**
     * Exposes guid under the answer-id name; questionId has no accessor and is reached only
     * through its public field.
     */
    public int getAnswerId() {
        return guid;
    }

    public void setAnswerId(int guid) {
        this.guid=guid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content=content;
    }

    public QuestionObjItem(){

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<QuestionObjItem> CREATOR = new Creator<QuestionObjItem>() {
        @Override
        public QuestionObjItem createFromParcel(Parcel source) {
            return createObjFromSource(source);
        }

        @Override
        public QuestionObjItem[] newArray(int size) {
            return new QuestionObjItem[size];
        }
    };

    /**
     * Fills a new empty instance in the order writeToParcel writes: guid, then content, then
     * questionId. Reordering either side alone swaps values between the two int fields.
     */
    private static QuestionObjItem createObjFromSource(Parcel in){
        QuestionObjItem questionObjItem = new QuestionObjItem();
        questionObjItem.guid = in.readInt();
        questionObjItem.content = in.readString();
        questionObjItem.questionId = in.readInt();
        return questionObjItem;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(guid);
        dest.writeString(content);
        dest.writeInt(questionId);
    }
}
