/*
 * Bundles five integers: a minimum and a maximum age plus ids for interest, stature and
 * occupation. The fields are public and can also be reached through getters and setters.
 * Parcelable support lets the whole set travel as a single Intent or Bundle extra.
 */
package com.midenix.peanut.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class IntentTransParams implements Parcelable{
    /**
     * Nothing keeps minAge at or below maxAge; fields and setters accept any int.
     */
    public int minAge; // 开始年龄
    public int maxAge; // 结束年龄
    public int instestId; // 兴趣Id
    public int statureId; // 身高Id
    public int occupationId; // 职业Id

    public int getMinAge() {
        return minAge;
    }

    public void setMinAge(int minAge) {
        this.minAge = minAge;
    }

    public int getMaxAge() {
        return maxAge;
    }

    public void setMaxAge(int maxAge) {
        this.maxAge = maxAge;
    }

    public int getInstestId() {
        return instestId;
    }

    public void setInstestId(int instestId) {
        this.instestId = instestId;
    }

    public int getStatureId() {
        return statureId;
    }

    public void setStatureId(int statureId) {
        this.statureId = statureId;
    }

    public int getOccupationId() {
        return occupationId;
    }

    public void setOccupationId(int occupationId) {
        this.occupationId = occupationId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each int has a fixed slot, so a new field must be added at the same position here and in the
     * reading constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(minAge);
        dest.writeInt(maxAge);
        dest.writeInt(instestId);
        dest.writeInt(statureId);
        dest.writeInt(occupationId);
    }

    public IntentTransParams() {
    }

    // 读取顺序与 writeToParcel 的写入顺序一致
    protected IntentTransParams(Parcel in) {
        this.minAge = in.readInt();
        this.maxAge = in.readInt();
        this.instestId = in.readInt();
        this.statureId = in.readInt();
        this.occupationId = in.readInt();
    }

    /**
     * Can call the protected constructor because CREATOR is nested inside the class.
     */
    public static final Parcelable.Creator<IntentTransParams> CREATOR = new Parcelable.Creator<IntentTransParams>() {
        @Override
        public IntentTransParams createFromParcel(Parcel source) {
            return new IntentTransParams(source);
        }

        @Override
        public IntentTransParams[] newArray(int size) {
            return new IntentTransParams[size];
        }
    };
}
