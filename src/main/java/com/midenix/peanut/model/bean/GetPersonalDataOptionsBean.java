package com.midenix.peanut.model.bean;

/**
 * 个人资料选项 (兴趣等)
 */
public class GetPersonalDataOptionsBean {

    private String id;
    private String name;
    private String sentence;
    private String commonSentence;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSentence() {
        return sentence;
    }

    public void setSentence(String sentence) {
        this.sentence = sentence;
    }

    public String getCommonSentence() {
        return commonSentence;
    }

    public void setCommonSentence(String commonSentence) {
        this.commonSentence = commonSentence;
    }
}
