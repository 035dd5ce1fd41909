/*
 * Carries one question with two answers to it: the viewed user's answer and the answer of the user
 * who opened the view, plus each answer's id and each user's icon. All eight fields are strings.
 * The class implements Android's Parcelable so an instance can be put into an Intent or Bundle and
 * rebuilt on the other side. writeToParcel and the Parcel constructor must handle the fields in
 * the same order, and the platform rebuilds instances through CREATOR.
 */
package com.midenix.peanut.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CommonQAView implements Parcelable {
    private String answerId;            // 被拍用户回答的Id
    private String lookUserAnswerId;    // 发起用户回答的Id
    private String questionId;          // 问题的Id
    private String questionContent;     // 问题内容
    private String answerContent;       // 被拍用户的回答
    private String lookUserAnswerContent;  // 发起查看用户的回答
    private String userIcon;            // 被拍用户头像
    private String lookUserIcon;        // 发起用户头像

    public String getAnswerId() {
        return answerId;
    }

    public void setAnswerId(String answerId) {
        this.answerId = answerId;
    }

    public String getLookUserAnswerId() {
        return lookUserAnswerId;
    }

    public void setLookUserAnswerId(String lookUserAnswerId) {
        this.lookUserAnswerId = lookUserAnswerId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getQuestionContent() {
        return questionContent;
    }

    public void setQuestionContent(String questionContent) {
        this.questionContent = questionContent;
    }

    public String getAnswerContent() {
        return answerContent;
    }

    public void setAnswerContent(String answerContent) {
        this.answerContent = answerContent;
    }

    public String getLookUserAnswerContent() {
        return lookUserAnswerContent;
    }

    public void setLookUserAnswerContent(String lookUserAnswerContent) {
        this.lookUserAnswerContent = lookUserAnswerContent;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public String getLookUserIcon() {
        return lookUserIcon;
    }

    public void setLookUserIcon(String lookUserIcon) {
        this.lookUserIcon = lookUserIcon;
    }

    /**
     * Returns 0 because the object holds no file descriptors, which is the only case this flag
     * marks.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public CommonQAView() {
    }

    /**
     * Reads the strings back in exactly the order writeToParcel wrote them; moving or adding a
     * field on only one side shifts every later value into the wrong field.
     */
    public CommonQAView(Parcel source) {
        answerId = source.readString();
        lookUserAnswerId = source.readString();
        questionId = source.readString();
        questionContent = source.readString();
        answerContent = source.readString();
        lookUserAnswerContent = source.readString();
        userIcon = source.readString();
        lookUserIcon = source.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null fields are allowed: Parcel.writeString records null and readString gives it back as
        // null.
        dest.writeString(answerId);
        dest.writeString(lookUserAnswerId);
        dest.writeString(questionId);
        dest.writeString(questionContent);
        dest.writeString(answerContent);
        dest.writeString(lookUserAnswerContent);
        dest.writeString(userIcon);
        dest.writeString(lookUserIcon);
    }

    /**
     * Parcelable classes must expose this static field; the platform calls createFromParcel for
     * each object it unparcels and newArray when it rebuilds arrays.
     */
    public static final Creator<CommonQAView> CREATOR = new Creator<CommonQAView>() {
        @Override
        public CommonQAView createFromParcel(Parcel source) {
            return new CommonQAView(source);
        }

        @Override
        public CommonQAView[] newArray(int size) {
            return new CommonQAView[size];
        }
    };
}
