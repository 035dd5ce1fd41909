/*
 * Mutable data holder for one collect record. It names the user who launched the collect and the
 * user who was collected, with that user's nickname, icon, age, province and city. It also carries
 * an integer isCollect flag. Each field is private and is reached only through its own getter and
 * setter, and no method reads two fields together except toString, which joins them into one line
 * for logging.
 */
package com.midenix.peanut.model.bean;

public class CollectView {

    // 此收藏数据的Id
    private String collectId;
    // 年龄
    private int age;
    // 发起收藏的用户Id
    private String launchUserId;
    // 收藏用户的Id
    private String collectUserId;
    // 收藏用户昵称
    private String collectNickName;
    // 收藏用户头像
    private String collectUserIcon;
    // 省份
    private String provinceName;
    // 城市
    private String cityName;

    /**
     * An int rather than a boolean; any value a caller sets is stored as is and never checked
     * here.
     */
    private int isCollect;
	
	
	public int getIsCollect() {
		return isCollect;
	}

	public void setIsCollect(int isCollect) {
		this.isCollect = isCollect;
	}

	public String getCollectId() {
        return collectId;
    }

    public void setCollectId(String collectId) {
        this.collectId = collectId;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getLaunchUserId() {
        return launchUserId;
    }

    public void setLaunchUserId(String launchUserId) {
        this.launchUserId = launchUserId;
    }

    public String getCollectUserId() {
        return collectUserId;
    }

    public void setCollectUserId(String collectUserId) {
        this.collectUserId = collectUserId;
    }

    public String getCollectNickName() {
        return collectNickName;
    }

    public void setCollectNickName(String collectNickName) {
        this.collectNickName = collectNickName;
    }

    public String getCollectUserIcon() {
        return collectUserIcon;
    }

    public void setCollectUserIcon(String collectUserIcon) {
        this.collectUserIcon = collectUserIcon;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    /**
     * Builds the text by plain concatenation, so null fields print as the word null; isCollect is
     * not part of the output.
     */
    @Override
    public String toString() {
        return "CollectView [collectId=" + collectId + ", age=" + age + ", launchUserId=" + launchUserId + ", collectUserId=" + collectUserId + ", collectNickName=" + collectNickName + ", collectUserIcon=" + collectUserIcon
                + ", provinceName=" + provinceName + ", cityName=" + cityName + "]";
    }
}
