/*
 * Carries a few user profile values on top of BaseResponse and implements Parcelable so the object
 * can be passed between Android components. writeToParcel and the Parcel constructor must handle
 * the same fields in the same order: provinceId, cityId, nickName, password, the nickNames length,
 * the array, then mIsRequireMobile. Reordering either side shifts every later read onto the wrong
 * value.
 */
package com.midenix.peanut.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalmerel.model.response.BaseResponse;

import java.util.Arrays;

public class Step0Reponse extends BaseResponse implements Parcelable {
    private String[] nickNames;// 昵称
    private int provinceId;// 省
    private int cityId;// 市
    private String nickName;
    private String password;

    private int mIsRequireMobile;

    public int getmIsRequireMobile() {
        return mIsRequireMobile;
    }

    public void setmIsRequireMobile(int mIsRequireMobile) {
        this.mIsRequireMobile = mIsRequireMobile;
    }

    public Step0Reponse() {
        super();
    }

    protected Step0Reponse(Parcel in) {
        provinceId = in.readInt();
        cityId = in.readInt();
        nickName = in.readString();
        password = in.readString();
        // A length of 0 leaves nickNames null, so both a null array and an empty one come back
        // from the parcel as null.
        int len = in.readInt();
        if (len != 0) {
            nickNames = new String[len];
            in.readStringArray(nickNames);
        }
        mIsRequireMobile = in.readInt();
    }

    /**
     * Android rebuilds instances through this public static CREATOR; newArray only allocates, so
     * each slot starts null.
     */
    public static final Creator<Step0Reponse> CREATOR = new Creator<Step0Reponse>() {
        @Override
        public Step0Reponse createFromParcel(Parcel in) {
            return new Step0Reponse(in);
        }

        @Override
        public Step0Reponse[] newArray(int size) {
            return new Step0Reponse[size];
        }
    };

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public String[] getNickNames() {
        return nickNames;
    }

    public void setNickNames(String[] nickNames) {
        this.nickNames = nickNames;
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the written values is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(provinceId);
        parcel.writeInt(cityId);
        parcel.writeString(nickName);
        parcel.writeString(password);
        // The length is always written, 0 for null, because the reader needs it to size the array
        // before reading it.
        if (nickNames != null) {
            parcel.writeInt(nickNames.length);
        } else {
            parcel.writeInt(0);
        }
        // Skipping the array when it is empty matches the reader, which reads no array when the
        // length is 0.
        if (nickNames != null && nickNames.length != 0) {
            parcel.writeStringArray(nickNames);
        }
        parcel.writeInt(mIsRequireMobile);
    }

    @Override
    public String toString() {
        return "Step0Reponse{" +
                "provinceId=" + provinceId +
                ", cityId=" + cityId +
                ", nickName='" + nickName + '\'' +
                ", password='" + password + '\'' +
                ", nickNames=" + Arrays.toString(nickNames) +
                ", mIsRequireMobile=" + mIsRequireMobile +
                '}';
    }
}
