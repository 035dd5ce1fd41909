/*
 * Carries one round of pairing data as fields suffixed 1 and 2, together with shared values such
 * as guid, userId, step, show, isSecret and isGuide, and passes it between Android components as a
 * Parcelable. Getters and setters only store and return values. writeToParcel writes all 42 fields
 * in a fixed order, and the Parcel constructor, used by CREATOR, reads them back in exactly that
 * order. The declaration order in the class differs and does not matter.
 */
package com.midenix.peanut.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UserRoundPairView implements Parcelable{

    /**
     * vipLevel1 and vipLevel2 are declared first but travel near the end of the Parcel, at
     * positions 36 and 37 of 42, between isSecret and isGuide.
     */
    public int getVipLevel1() {
        return vipLevel1;
    }

    public void setVipLevel1(int vipLevel1) {
        this.vipLevel1 = vipLevel1;
    }

    public int getVipLevel2() {
        return vipLevel2;
    }

    public void setVipLevel2(int vipLevel2) {
        this.vipLevel2 = vipLevel2;
    }

    private int vipLevel1;
    private int vipLevel2;

    /**
     * Fields ending in 1 and 2 form matched pairs of the same type. From pid1 onward, each pair is
     * written and read adjacently, 1 before 2.
     */
    private long guid;
    private long userId;
    private int step;
    private long pid1;
    private long pid2;
    private int pidCheck1;
    private int pidCheck2;
    private int age1;
    private int age2;
    private String constellation1;
    private String constellation2;
    private String province1;
    private String province2;
    private String area1;
    private String area2;
    private String nickName1;
    private String nickName2;
    private String userIcon1;
    private String userIcon2;
    private String industry1;
    private String industry2;
    private int height1;
    private int height2;
    private int score1;
    private int score2;

    /**
     * answerId, giftImg, city, distance and sign values are strings. Like every string here, they
     * come back as null after unparcelling when null was written.
     */
    private String answerId1;
    private String answerId2;
    private String giftImg1;
    private String giftImg2;
    /**
     * Prices here are ints written with writeInt, so a fractional amount cannot be held.
     */
    private int price1;
    private int price2;
    private int show;

    private String city1;
    private String city2;

    private int isSecret;

    private int isGuide;

    /**
     * Distances are stored as text, so any formatting or unit is whatever the caller put in; no
     * numeric handling happens here.
     */
    private String distance1;
    private String distance2;

    public int getIsGuide() {
        return isGuide;
    }

    public void setIsGuide(int isGuide) {
        this.isGuide = isGuide;
    }

    public String getCity1() {
        return city1;
    }

    public void setCity1(String city1) {
        this.city1 = city1;
    }

    public String getCity2() {
        return city2;
    }

    public void setCity2(String city2) {
        this.city2 = city2;
    }

    /**
     * sign1 and sign2 are declared after the constructor, yet they are still part of the Parcel as
     * its last two values, 41 and 42.
     */
    private String sign1;
    private String sign2;

    /**
     * Leaves every field at its Java default, 0 or null, for callers that fill the object through
     * setters.
     */
    public UserRoundPairView() {

    }

    public long getGuid() {
        return guid;
    }

    public void setGuid(long guid) {
        this.guid = guid;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public long getPid1() {
        return pid1;
    }

    public void setPid1(long pid1) {
        this.pid1 = pid1;
    }

    public long getPid2() {
        return pid2;
    }

    public void setPid2(long pid2) {
        this.pid2 = pid2;
    }

    public int getPidCheck1() {
        return pidCheck1;
    }

    public void setPidCheck1(int pidCheck1) {
        this.pidCheck1 = pidCheck1;
    }

    public int getPidCheck2() {
        return pidCheck2;
    }

    public void setPidCheck2(int pidCheck2) {
        this.pidCheck2 = pidCheck2;
    }

    public int getAge1() {
        return age1;
    }

    public void setAge1(int age1) {
        this.age1 = age1;
    }

    public String getConstellation1() {
        return constellation1;
    }

    public void setConstellation1(String constellation1) {
        this.constellation1 = constellation1;
    }

    public String getProvince1() {
        return province1;
    }

    public void setProvince1(String province1) {
        this.province1 = province1;
    }

    public int getAge2() {
        return age2;
    }

    public void setAge2(int age2) {
        this.age2 = age2;
    }

    public String getConstellation2() {
        return constellation2;
    }

    public void setConstellation2(String constellation2) {
        this.constellation2 = constellation2;
    }

    public String getProvince2() {
        return province2;
    }

    public void setProvince2(String province2) {
        this.province2 = province2;
    }

    public String getUserIcon1() {
        return userIcon1;
    }

    public void setUserIcon1(String userIcon1) {
        this.userIcon1 = userIcon1;
    }

    public String getUserIcon2() {
        return userIcon2;
    }

    public void setUserIcon2(String userIcon2) {
        this.userIcon2 = userIcon2;
    }

    public String getArea1() {
        return area1;
    }

    public void setArea1(String area1) {
        this.area1 = area1;
    }

    public String getNickName1() {
        return nickName1;
    }

    public void setNickName1(String nickName1) {
        this.nickName1 = nickName1;
    }

    public String getIndustry1() {
        return industry1;
    }

    public void setIndustry1(String industry1) {
        this.industry1 = industry1;
    }

    public String getArea2() {
        return area2;
    }

    public void setArea2(String area2) {
        this.area2 = area2;
    }

    public String getNickName2() {
        return nickName2;
    }

    public void setNickName2(String nickName2) {
        this.nickName2 = nickName2;
    }

    public String getIndustry2() {
        return industry2;
    }

    public void setIndustry2(String industry2) {
        this.industry2 = industry2;
    }

    public int getHeight1() {
        return height1;
    }

    public void setHeight1(int height1) {
        this.height1 = height1;
    }

    public int getHeight2() {
        return height2;
    }

    public void setHeight2(int height2) {
        this.height2 = height2;
    }

    public int getScore1() {
        return score1;
    }

    public void setScore1(int score1) {
        this.score1 = score1;
    }

    public int getScore2() {
        return score2;
    }

    public void setScore2(int score2) {
        this.score2 = score2;
    }

    public String getAnswerId1() {
        return answerId1;
    }

    public void setAnswerId1(String answerId1) {
        this.answerId1 = answerId1;
    }

    public String getAnswerId2() {
        return answerId2;
    }

    public void setAnswerId2(String answerId2) {
        this.answerId2 = answerId2;
    }

    public String getGiftImg1() {
        return giftImg1;
    }

    public void setGiftImg1(String giftImg1) {
        this.giftImg1 = giftImg1;
    }

    public String getGiftImg2() {
        return giftImg2;
    }

    public void setGiftImg2(String giftImg2) {
        this.giftImg2 = giftImg2;
    }

    public int getPrice1() {
        return price1;
    }

    public void setPrice1(int price1) {
        this.price1 = price1;
    }

    public int getPrice2() {
        return price2;
    }

    public void setPrice2(int price2) {
        this.price2 = price2;
    }

    public int getShow() {
        return show;
    }

    public void setShow(int show) {
        this.show = show;
    }

    /**
     * isSecret and isGuide are ints stored and returned as given; no value range is enforced here.
     */
    public int getIsSecret() {
        return isSecret;
    }

    public void setIsSecret(int isSecret) {
        this.isSecret = isSecret;
    }

    public String getDistance1() {
        return distance1;
    }

    public void setDistance1(String distance1) {
        this.distance1 = distance1;
    }

    public String getDistance2() {
        return distance2;
    }

    public void setDistance2(String distance2) {
        this.distance2 = distance2;
    }

    public String getSign1() {
        return sign1;
    }

    public void setSign1(String sign1) {
        this.sign1 = sign1;
    }

    public String getSign2() {
        return sign2;
    }

    public void setSign2(String sign2) {
        this.sign2 = sign2;
    }

    /**
     * Returns 0 because no field holds a file descriptor, so no special content flag applies.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the values in the order the constructor below reads them: three shared values (guid,
     * userId, step), then the paired fields, then show, cities, isSecret, VIP levels, isGuide,
     * distances and signs. Null strings survive the trip because writeString accepts null. flags
     * is not used. A field added to the class but not written here comes back at its default after
     * unparcelling.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // guid leads this Parcel, whereas in UserNotifyPairView it sits in the middle. Each class
        // reads only its own layout.
        dest.writeLong(guid);
        dest.writeLong(userId);
        dest.writeInt(step);
        dest.writeLong(pid1);
        dest.writeLong(pid2);
        dest.writeInt(pidCheck1);
        dest.writeInt(pidCheck2);
        dest.writeInt(age1);
        dest.writeInt(age2);
        dest.writeString(constellation1);
        dest.writeString(constellation2);
        dest.writeString(province1);
        dest.writeString(province2);
        dest.writeString(area1);
        dest.writeString(area2);
        dest.writeString(nickName1);
        dest.writeString(nickName2);
        dest.writeString(userIcon1);
        dest.writeString(userIcon2);
        dest.writeString(industry1);
        dest.writeString(industry2);
        dest.writeInt(height1);
        dest.writeInt(height2);
        dest.writeInt(score1);
        dest.writeInt(score2);
        dest.writeString(answerId1);
        dest.writeString(answerId2);
        dest.writeString(giftImg1);
        dest.writeString(giftImg2);
        dest.writeInt(price1);
        dest.writeInt(price2);
        // show is the single int between the price pair and the city pair. Moving or dropping it
        // here without the same change in the constructor would make the constructor read city1's
        // data as show and misalign every field after it.
        dest.writeInt(show);
        dest.writeString(city1);
        dest.writeString(city2);
        dest.writeInt(isSecret);
        dest.writeInt(vipLevel1);
        dest.writeInt(vipLevel2);
        dest.writeInt(isGuide);
        dest.writeString(distance1);
        dest.writeString(distance2);
        dest.writeString(sign1);
        dest.writeString(sign2);
    }

    /**
     * Reads the 42 values in the same order writeToParcel wrote them, each with the matching type.
     * Reads are by position, not by name. If city1 and city2 were read in swapped order, no error
     * would occur, but the two city values would trade places. If an int read replaced a string
     * read, that field and every later one would be misread.
     */
    public UserRoundPairView(Parcel source) {
        guid = source.readLong();
        userId = source.readLong();
        step = source.readInt();
        pid1 = source.readLong();
        pid2 = source.readLong();
        pidCheck1 = source.readInt();
        pidCheck2 = source.readInt();
        age1 = source.readInt();
        age2 = source.readInt();
        constellation1 = source.readString();
        constellation2 = source.readString();
        province1 = source.readString();
        province2 = source.readString();
        area1 = source.readString();
        area2 = source.readString();
        nickName1 = source.readString();
        nickName2 = source.readString();
        userIcon1 = source.readString();
        userIcon2 = source.readString();
        industry1 = source.readString();
        industry2 = source.readString();
        height1 = source.readInt();
        height2 = source.readInt();
        score1 = source.readInt();
        score2 = source.readInt();
        answerId1 = source.readString();
        answerId2 = source.readString();
        giftImg1 = source.readString();
        giftImg2 = source.readString();
        price1 = source.readInt();
        price2 = source.readInt();
        show = source.readInt();
        city1 = source.readString();
        city2 = source.readString();
        isSecret = source.readInt();
        vipLevel1 = source.readInt();
        vipLevel2 = source.readInt();
        isGuide = source.readInt();
        distance1 = source.readString();
        distance2 = source.readString();
        sign1 = source.readString();
        sign2 = source.readString();
    }

    /**
     * Android recreates instances through this factory, so it must remain a public static final
     * field named CREATOR. createFromParcel simply calls the Parcel constructor.
     */
    public static final Parcelable.Creator<UserRoundPairView> CREATOR =
            new Parcelable.Creator<UserRoundPairView>() {
                public UserRoundPairView createFromParcel(Parcel source) {
                    return new UserRoundPairView(source);
                }

                // Returns a new array of the given size with every slot null, for reading typed
                // arrays of these objects from a Parcel.
                public UserRoundPairView[] newArray(int size) {
                    return new UserRoundPairView[size];
                }
            };
}
