/*
 * Holds one blacklisted user's display data: icon, age, city and province names, id and name. Each
 * private field has one plain getter and setter. Nothing is validated or derived, so unset strings
 * read null and the age reads 0.
 */
package com.midenix.peanut.model.bean;

public class UserBlackListView {
    private String blackUserIcon;
    private int blackUserAge;
    private String cityName;
    private String provinceName;
    /**
     * The blocked user's id is kept as a String, while RecommendUser keeps its ids as long values.
     */
    private String blackUserId;
    private String blackUserName;

    public String getBlackUserIcon() {
        return this.blackUserIcon;
    }

    public void setBlackUserIcon(String blackUserIcon) {
        this.blackUserIcon = blackUserIcon;
    }

    public void setBlackUserAge(int blackUserAge) {
        this.blackUserAge = blackUserAge;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setBlackUserId(String blackUserId) {
        this.blackUserId = blackUserId;
    }

    public void setBlackUserName(String blackUserName) {
        this.blackUserName = blackUserName;
    }

    public int getBlackUserAge() {
        return this.blackUserAge;
    }

    public String getCityName() {
        return this.cityName;
    }

    public String getProvinceName() {
        return this.provinceName;
    }

    public String getBlackUserId() {
        return this.blackUserId;
    }

    public String getBlackUserName() {
        return this.blackUserName;
    }
}
