package com.midenix.peanut.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 恋爱话题的问题和用户的回答
 */
public class TalkUserAnswer implements Parcelable {

    private String _id;
    private String questionId;
    private String question;
    private String answer;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public TalkUserAnswer() {
    }

    protected TalkUserAnswer(Parcel in) {
        this._id = in.readString();
        this.questionId = in.readString();
        this.question = in.readString();
        this.answer = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this._id);
        dest.writeString(this.questionId);
        dest.writeString(this.question);
        dest.writeString(this.answer);
    }

    public static final Creator<TalkUserAnswer> CREATOR = new Creator<TalkUserAnswer>() {
        @Override
        public TalkUserAnswer createFromParcel(Parcel source) {
            return new TalkUserAnswer(source);
        }

        @Override
        public TalkUserAnswer[] newArray(int size) {
            return new TalkUserAnswer[size];
        }
    };
}
