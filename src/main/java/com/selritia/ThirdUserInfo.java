package com.selritia;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A user as a third-party platform (WeChat, QQ) reports them at sign-in.
 */
public class ThirdUserInfo implements Parcelable {
    private String uid;
    private String nickname;
    private String portrait;
    private String city;
    private String province;
    /** true for male. */
    private boolean gender;
    /** "weixin" or "qq". */
    private String platform;

    public ThirdUserInfo() {
    }

    protected ThirdUserInfo(Parcel in) {
        uid = in.readString();
        nickname = in.readString();
        portrait = in.readString();
        city = in.readString();
        province = in.readString();
        gender = in.readByte() != 0;
        platform = in.readString();
    }

    public static final Creator<ThirdUserInfo> CREATOR = new Creator<ThirdUserInfo>() {
        @Override
        public ThirdUserInfo createFromParcel(Parcel in) {
            return new ThirdUserInfo(in);
        }

        @Override
        public ThirdUserInfo[] newArray(int size) {
            return new ThirdUserInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uid);
        dest.writeString(nickname);
        dest.writeString(portrait);
        dest.writeString(city);
        dest.writeString(province);
        dest.writeByte((byte) (gender ? 1 : 0));
        dest.writeString(platform);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setGender(boolean gender) {
        this.gender = gender;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }
}
