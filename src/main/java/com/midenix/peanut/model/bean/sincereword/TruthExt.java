/*
 * Mutable holder for a question with its answers and relation data: one TruthQuestionBean, a list
 * of TruthAnswerListBean entries and a RelationBean, plus two int flags. The nested classes are
 * static and plain, so they can be built and filled on their own and then attached through the
 * setters. Nothing links or checks the parts against each other.
 */
package com.midenix.peanut.model.bean.sincereword;

import java.util.List;

public class TruthExt {
    /**
     * Public and also wrapped by a getter and setter, so code can change it directly and skip
     * setButtonStatus; starts at 0.
     */
    public int buttonStatus = 0;
    /**
     * An int flag rather than a boolean, starting at 0 until setHasAnswered changes it.
     */
    private int hasAnswered = 0;

    private TruthQuestionBean truthQuestion;

    private RelationBean relation;

    /**
     * Null until set. The setter stores the given list and the getter returns that same reference,
     * so a caller that edits the returned list changes this object's contents.
     */
    private List<TruthAnswerListBean> truthAnswerList;

    public int getButtonStatus() {
        return buttonStatus;
    }

    public void setButtonStatus(int buttonStatus) {
        this.buttonStatus = buttonStatus;
    }

    public int getHasAnswered() {
        return hasAnswered;
    }

    public void setHasAnswered(int hasAnswered) {
        this.hasAnswered = hasAnswered;
    }

    public TruthQuestionBean getTruthQuestion() {
        return truthQuestion;
    }

    public void setTruthQuestion(TruthQuestionBean truthQuestion) {
        this.truthQuestion = truthQuestion;
    }

    public RelationBean getRelation() {
        return relation;
    }

    public void setRelation(RelationBean relation) {
        this.relation = relation;
    }

    public List<TruthAnswerListBean> getTruthAnswerList() {
        return truthAnswerList;
    }

    public void setTruthAnswerList(List<TruthAnswerListBean> truthAnswerList) {
        this.truthAnswerList = truthAnswerList;
    }

    /**
     * Pairs the question text with its numeric id; either may be left at null or 0 if never set.
     */
    public static class TruthQuestionBean {
        private String questionContent;
        private int questionId;

        public String getQuestionContent() {
            return questionContent;
        }

        public void setQuestionContent(String questionContent) {
            this.questionContent = questionContent;
        }

        public int getQuestionId() {
            return questionId;
        }

        public void setQuestionId(int questionId) {
            this.questionId = questionId;
        }
    }

    /**
     * Same three int fields as DmxQExt.RelationBean, but it is a separate type; all three default
     * to 0.
     */
    public static class RelationBean {
        private int source;
        private int freeCount;
        private int subTitle;



        public int getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(int subTitle) {
            this.subTitle = subTitle;
        }

        public int getSource() {
            return source;
        }

        public void setSource(int source) {
            this.source = source;
        }

        public int getFreeCount() {
            return freeCount;
        }

        public void setFreeCount(int freeCount) {
            this.freeCount = freeCount;
        }
    }

    /**
     * Each answer carries its own questionId next to answerId. Nothing here compares it with the
     * id in truthQuestion, so a list can hold answers whose questionId differs from it.
     */
    public static class TruthAnswerListBean {
        private String answerContent;
        private int answerId;
        private int questionId;

        public String getAnswerContent() {
            return answerContent;
        }

        public void setAnswerContent(String answerContent) {
            this.answerContent = answerContent;
        }

        public int getAnswerId() {
            return answerId;
        }

        public void setAnswerId(int answerId) {
            this.answerId = answerId;
        }

        public int getQuestionId() {
            return questionId;
        }

        public void setQuestionId(int questionId) {
            this.questionId = questionId;
        }
    }
}
