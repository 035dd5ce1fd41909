package com.midenix.peanut.model.bean;

public class InterestsBean {

    private int id;
    private String name;
    private String question1;
    private String question2;
    private String suggestAnswer1;
    private String suggestAnswer2;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getQuestion1() {
        return question1;
    }

    public void setQuestion1(String question1) {
        this.question1 = question1;
    }

    public String getQuestion2() {
        return question2;
    }

    public void setQuestion2(String question2) {
        this.question2 = question2;
    }

    public String getSuggestAnswer1() {
        return suggestAnswer1;
    }

    public void setSuggestAnswer1(String suggestAnswer1) {
        this.suggestAnswer1 = suggestAnswer1;
    }

    public String getSuggestAnswer2() {
        return suggestAnswer2;
    }

    public void setSuggestAnswer2(String suggestAnswer2) {
        this.suggestAnswer2 = suggestAnswer2;
    }
}
