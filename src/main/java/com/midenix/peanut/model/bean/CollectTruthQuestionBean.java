package com.midenix.peanut.model.bean;

import java.util.List;

public class CollectTruthQuestionBean {

    private Integer questionId;
    private String question;
    private List<CollectTruthAnswerBean> collectTruthAnswerBeans;

    public Integer getQuestionId() {
        return questionId;
    }

    public void setQuestionId(Integer questionId) {
        this.questionId = questionId;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public List<CollectTruthAnswerBean> getCollectTruthAnswerBeans() {
        return collectTruthAnswerBeans;
    }

    public void setCollectTruthAnswerBeans(List<CollectTruthAnswerBean> collectTruthAnswerBeans) {
        this.collectTruthAnswerBeans = collectTruthAnswerBeans;
    }

    public static class CollectTruthAnswerBean {

        private Integer answerId;
        private String answer;
        private String supply;
        private Integer supplyStatus;
        private String access;
        private Integer accessStatus;

        public Integer getAnswerId() {
            return answerId;
        }

        public void setAnswerId(Integer answerId) {
            this.answerId = answerId;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public String getSupply() {
            return supply;
        }

        public void setSupply(String supply) {
            this.supply = supply;
        }

        public Integer getSupplyStatus() {
            return supplyStatus;
        }

        public void setSupplyStatus(Integer supplyStatus) {
            this.supplyStatus = supplyStatus;
        }

        public String getAccess() {
            return access;
        }

        public void setAccess(String access) {
            this.access = access;
        }

        public Integer getAccessStatus() {
            return accessStatus;
        }

        public void setAccessStatus(Integer accessStatus) {
            this.accessStatus = accessStatus;
        }
    }
}
