/*
 * Carries a user's profile as a flat bean: one private field per attribute, each read and written
 * through a matching getter and setter, with no checks and no derived values. int and long fields
 * start at 0 and String fields at null, so an unset value cannot be told apart from a real zero.
 * The class declares no constructor, so Java supplies a public no-argument one, and unlike
 * PlatformInfo it does not implement Serializable.
 */
package com.dalmerel.model.bean;

public class UserInfo {

    private int vipLevel;//会员等级
    private int weixinStatus;//微信认证状态
    /**
     * The accessors for this field sit at the end of the class, after getWeight and setWeight.
     */
    private int isPayUser;
    private int idcardStatus;//身份证认证状态
    private int age;
    private String animal;//生肖
    /**
     * No unit is enforced; setBirthday stores whatever long it gets, and nothing here derives age,
     * animal or constellation from it.
     */
    private long birthday;
    private String constellation;
    /**
     * Like updateTime, a long stored as given; nothing here sets it from the clock or keeps it no
     * later than updateTime.
     */
    private long createTime;
    private String defaultIcon;
    /**
     * Paired with domicilePID but set separately, so nothing keeps the two ids consistent;
     * homeTownCID and homeTownPID work the same way.
     */
    private int domicileCID;
    private int domicilePID;
    private int educationId;
    /**
     * Same name as PlatformInfo's fid but a separate field; nothing here copies one into the
     * other.
     */
    private int fid;
    private int figureID;
    private int height;
    private int homeTownCID;
    private int homeTownPID;
    private int iconStatus;
    private int incomeId;
    private String indexDB;
    private int industryId;
    /**
     * Kept as a String, so leading zeros or a plus sign survive as given.
     */
    private String mobileNo;
    private String mobileType;
    private String msgIndexDB;
    private int nationId;
    private String nickName;
    private int purposeId;
    private int score;
    /**
     * Plain int with no range check; the caller decides which codes it takes.
     */
    private int sex;
    private String sign;
    private String signTemp;
    /**
     * A String, unlike the numeric id fields, so it is null rather than 0 when unset.
     */
    private String tagId;
    private long updateTime;
    private String userIcon;
    /**
     * A long, so ids beyond the int range fit; it is 0 until setUserId is called.
     */
    private long userId;
    private int userStatus;
    private int weight;

    public int getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

    public int getWeixinStatus() {
        return weixinStatus;
    }

    public void setWeixinStatus(int weixinStatus) {
        this.weixinStatus = weixinStatus;
    }

    public int getIdcardStatus() {
        return idcardStatus;
    }

    public void setIdcardStatus(int idcardStatus) {
        this.idcardStatus = idcardStatus;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getAnimal() {
        return animal;
    }

    public void setAnimal(String animal) {
        this.animal = animal;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getDefaultIcon() {
        return defaultIcon;
    }

    public void setDefaultIcon(String defaultIcon) {
        this.defaultIcon = defaultIcon;
    }

    public int getDomicileCID() {
        return domicileCID;
    }

    public void setDomicileCID(int domicileCID) {
        this.domicileCID = domicileCID;
    }

    public int getDomicilePID() {
        return domicilePID;
    }

    public void setDomicilePID(int domicilePID) {
        this.domicilePID = domicilePID;
    }

    public int getEducationId() {
        return educationId;
    }

    public void setEducationId(int educationId) {
        this.educationId = educationId;
    }

    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public int getFigureID() {
        return figureID;
    }

    public void setFigureID(int figureID) {
        this.figureID = figureID;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getHomeTownCID() {
        return homeTownCID;
    }

    public void setHomeTownCID(int homeTownCID) {
        this.homeTownCID = homeTownCID;
    }

    public int getHomeTownPID() {
        return homeTownPID;
    }

    public void setHomeTownPID(int homeTownPID) {
        this.homeTownPID = homeTownPID;
    }

    public int getIconStatus() {
        return iconStatus;
    }

    public void setIconStatus(int iconStatus) {
        this.iconStatus = iconStatus;
    }

    public int getIncomeId() {
        return incomeId;
    }

    public void setIncomeId(int incomeId) {
        this.incomeId = incomeId;
    }

    public String getIndexDB() {
        return indexDB;
    }

    public void setIndexDB(String indexDB) {
        this.indexDB = indexDB;
    }

    public int getIndustryId() {
        return industryId;
    }

    public void setIndustryId(int industryId) {
        this.industryId = industryId;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getMobileType() {
        return mobileType;
    }

    public void setMobileType(String mobileType) {
        this.mobileType = mobileType;
    }

    public String getMsgIndexDB() {
        return msgIndexDB;
    }

    public void setMsgIndexDB(String msgIndexDB) {
        this.msgIndexDB = msgIndexDB;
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

    public int getPurposeId() {
        return purposeId;
    }

    public void setPurposeId(int purposeId) {
        this.purposeId = purposeId;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getSignTemp() {
        return signTemp;
    }

    public void setSignTemp(String signTemp) {
        this.signTemp = signTemp;
    }

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(int userStatus) {
        this.userStatus = userStatus;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getIsPayUser() {
        return isPayUser;
    }

    /**
     * Like every setter here, stores the value as is, so any int is accepted.
     */
    public void setIsPayUser(int isPayUser) {
        this.isPayUser = isPayUser;
    }
}
