/*
 * Holds one question with its id, text and list of answer items, and carries them through Android
 * Parcel. writeToParcel and the Parcel constructor must keep the same order: questionId, then
 * content, then answers.
 */
package com.midenix.peanut.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class QuestionObj implements Parcelable {

    public int  questionId;
    public String content;
    public ArrayList<QuestionObjItem> answers;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content=content;
    }

    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId=questionId;
    }

    public ArrayList<QuestionObjItem> getAnswers() {
        return answers;
    }

    public void setAnswers(ArrayList<QuestionObjItem> answers) {
        this.answers=answers;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public QuestionObj(){

    }

    public QuestionObj(Parcel in){
        questionId = in.readInt();
        content = in.readString();
        // Passing QuestionObjItem's class loader lets the Parcelable answer entries be rebuilt
        // through their CREATOR. A list written as null reads back as null.
        answers = in.readArrayList(QuestionObjItem.class.getClassLoader());
    }

    public static final Creator<QuestionObj> CREATOR = new Creator<QuestionObj>() {
        @Override
        public QuestionObj createFromParcel(Parcel source) {
            return new QuestionObj(source);
        }

        @Override
        public QuestionObj[] newArray(int size) {
            return new QuestionObj[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(questionId);
        dest.writeString(content);
        // writeList stores each element with a type tag, so every answer must be something Parcel
        // can write, such as a QuestionObjItem.
        dest.writeList(answers);
    }
}
