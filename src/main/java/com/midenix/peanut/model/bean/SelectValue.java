/*
 * Holds a mood id and name plus stamp and color ids, and carries them through Android Parcel in
 * the order moodId, moodName, stampId, colorId. writeToParcel and the Parcel constructor must keep
 * that order.
 */
package com.midenix.peanut.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SelectValue implements Parcelable {
    public int moodId;
    public String moodName;
    public int stampId;
    public int colorId;


    @Override
    public String toString() {
        return "SelectValue{" +
                "moodId=" + moodId +
                ", moodName='" + moodName + '\'' +
                ", stampId=" + stampId +
                ", colorId=" + colorId +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.moodId);
        dest.writeString(this.moodName);
        dest.writeInt(this.stampId);
        dest.writeInt(this.colorId);
    }

    public SelectValue() {
    }

    protected SelectValue(Parcel in) {
        this.moodId = in.readInt();
        this.moodName = in.readString();
        this.stampId = in.readInt();
        this.colorId = in.readInt();
    }

    /**
     * Parcel unmarshalling looks this object up by the name CREATOR; it delegates to the protected
     * Parcel constructor.
     */
    public static final Creator<SelectValue> CREATOR = new Creator<SelectValue>() {
        @Override
        public SelectValue createFromParcel(Parcel source) {
            return new SelectValue(source);
        }

        @Override
        public SelectValue[] newArray(int size) {
            return new SelectValue[size];
        }
    };
}
