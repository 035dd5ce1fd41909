/*
 * Carries a user profile update: nickname, location, birthday, education, purpose, hometown, work,
 * income, figure, body size, dating preferences, and the page and source the update came from.
 * Most choices are int ids, while nickName, birthday, satisfied, datingType and datingTime are
 * Strings. Each field has one getter and setter with no checks, and toString joins the fields into
 * one readable line.
 */
package com.midenix.peanut.model.request;

public class UpdateUserInfoRequest {
    private String nickName;
    /**
     * The location ids are ints, so an unset province, city or nation reads as 0 rather than null,
     * and callers cannot tell an unset value from an id of 0.
     */
    private int provinceId;
    private int nationId;
    private int cityId;
    /**
     * birthday is kept as a String and is neither parsed nor checked here.
     */
    private String birthday;
    private int eductionId;
    private int purposeId;
    /**
     * homeTownPID and homeTownCID are set separately from provinceId and cityId, so changing one
     * pair leaves the other unchanged.
     */
    private int homeTownPID;
    private int homeTownCID;
    private int industryId;
    private int incomeId;
    private int figureId;
    /**
     * height and weight are raw ints with no unit or range check in this class.
     */
    private int height;
    private int weight;
    /**
     * from and fromPage are two distinct int fields; both are sent, and neither is derived from
     * the other.
     */
    private int from;
    private int occupationId;
    private String satisfied;
    private String datingType;
    private String datingTime;
    private int fromPage;

    public int getFromPage() {
        return fromPage;
    }

    public void setFromPage(int fromPage) {
        this.fromPage = fromPage;
    }

    public int getNationId() {
        return nationId;
    }

    public void setNationId(int nationId) {
        this.nationId = nationId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getEductionId() {
        return eductionId;
    }

    public void setEductionId(int eductionId) {
        this.eductionId = eductionId;
    }

    public int getPurposeId() {
        return purposeId;
    }

    public void setPurposeId(int purposeId) {
        this.purposeId = purposeId;
    }

    public int getHomeTownPID() {
        return homeTownPID;
    }

    public void setHomeTownPID(int homeTownPID) {
        this.homeTownPID = homeTownPID;
    }

    public int getHomeTownCID() {
        return homeTownCID;
    }

    public void setHomeTownCID(int homeTownCID) {
        this.homeTownCID = homeTownCID;
    }

    public int getIndustryId() {
        return industryId;
    }

    public void setIndustryId(int industryId) {
        this.industryId = industryId;
    }

    public int getIncomeId() {
        return incomeId;
    }

    public void setIncomeId(int incomeId) {
        this.incomeId = incomeId;
    }

    public int getFigureId() {
        return figureId;
    }

    public void setFigureId(int figureId) {
        this.figureId = figureId;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public int getOccupationId() {
        return occupationId;
    }

    public void setOccupationId(int occupationId) {
        this.occupationId = occupationId;
    }

    public String getSatisfied() {
        return satisfied;
    }

    public void setSatisfied(String satisfied) {
        this.satisfied = satisfied;
    }

    public String getDatingType() {
        return datingType;
    }

    public void setDatingType(String datingType) {
        this.datingType = datingType;
    }

    public String getDatingTime() {
        return datingTime;
    }

    public void setDatingTime(String datingTime) {
        this.datingTime = datingTime;
    }


    /**
     * Builds one line that names each field. nickName and birthday are wrapped in single quotes,
     * but satisfied, datingType and datingTime are not, and a null String prints as null.
     * occupationId and fromPage are not included, so they never appear in this text. For example,
     * nickName "a" and height 170 produce nickName='a' and , height=170 in the output.
     */
    @Override
    public String toString() {
        return "UpdateUserInfoRequest{" +
                "nickName='" + nickName + '\'' +
                ", provinceId=" + provinceId +
                ", nationId=" + nationId +
                ", cityId=" + cityId +
                ", birthday='" + birthday + '\'' +
                ", eductionId=" + eductionId +
                ", purposeId=" + purposeId +
                ", homeTownPID=" + homeTownPID +
                ", homeTownCID=" + homeTownCID +
                ", industryId=" + industryId +
                ", incomeId=" + incomeId +
                ", figureId=" + figureId +
                ", height=" + height +
                ", weight=" + weight +
                ", from=" + from +
                ", satisfied=" + satisfied +
                ", datingType=" + datingType +
                ", datingTime=" + datingTime +
                '}';
    }
}
