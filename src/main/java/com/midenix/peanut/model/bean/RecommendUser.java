/*
 * Holds one recommended user's profile: two long ids, age, province, city and area names,
 * nickname, icon, sign and two int statuses. It carries these through Android Parcel.
 * writeToParcel writes eleven fields and the Parcel constructor reads them back in the same order
 * with matching long, int and String calls, so any change must be made at the same position in
 * both.
 */
package com.midenix.peanut.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RecommendUser implements Parcelable {
    private long showUserId;
    private int age;
    private String province;
    private String city;
    private String area;
    private String nickName;
    private String userIcon;
    private String sign;
    private int weixinStatus;
    private int loveStatus;
    private long guid;

    /**
     * Leaves every field at its default (0 for the numbers, null for the strings) so the object
     * can be filled through the setters.
     */
    public RecommendUser() {
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public long getShowUserId() {
        return showUserId;
    }

    public void setShowUserId(long showUserId) {
        this.showUserId = showUserId;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public int getWeixinStatus() {
        return weixinStatus;
    }

    public void setWeixinStatus(int weixinStatus) {
        this.weixinStatus = weixinStatus;
    }

    public int getLoveStatus() {
        return loveStatus;
    }

    public void setLoveStatus(int loveStatus) {
        this.loveStatus = loveStatus;
    }

    public long getGuid() {
        return guid;
    }

    public void setGuid(long guid) {
        this.guid = guid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.showUserId);
        dest.writeInt(this.age);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.area);
        dest.writeString(this.nickName);
        dest.writeString(this.userIcon);
        dest.writeString(this.sign);
        dest.writeInt(this.weixinStatus);
        dest.writeInt(this.loveStatus);
        dest.writeLong(this.guid);
    }

    /**
     * Reads in the same order as writeToParcel; for example the sixth read is nickName and the
     * ninth is weixinStatus.
     */
    public RecommendUser(Parcel in) {
        this.showUserId = in.readLong();
        this.age = in.readInt();
        this.province = in.readString();
        this.city = in.readString();
        this.area = in.readString();
        this.nickName = in.readString();
        this.userIcon = in.readString();
        this.sign = in.readString();
        this.weixinStatus = in.readInt();
        this.loveStatus = in.readInt();
        this.guid = in.readLong();
    }

    /**
     * Parcel unmarshalling looks this object up by the name CREATOR. newArray returns an array of
     * the requested size holding nulls.
     */
    public static final Parcelable.Creator<RecommendUser> CREATOR = new Parcelable.Creator<RecommendUser>() {
        @Override
        public RecommendUser createFromParcel(Parcel source) {
            return new RecommendUser(source);
        }

        @Override
        public RecommendUser[] newArray(int size) {
            return new RecommendUser[size];
        }
    };
}
