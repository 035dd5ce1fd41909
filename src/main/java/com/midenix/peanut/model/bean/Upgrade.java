package com.midenix.peanut.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 升级信息: r 0 不升级, 1 可升级, 2 强制升级
 */
public class Upgrade implements Parcelable {

    private int r;
    private String des;
    private String url;

    public int getR() {
        return r;
    }

    public void setR(int r) {
        this.r = r;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Upgrade() {
    }

    protected Upgrade(Parcel in) {
        this.r = in.readInt();
        this.des = in.readString();
        this.url = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.r);
        dest.writeString(this.des);
        dest.writeString(this.url);
    }

    public static final Creator<Upgrade> CREATOR = new Creator<Upgrade>() {
        @Override
        public Upgrade createFromParcel(Parcel source) {
            return new Upgrade(source);
        }

        @Override
        public Upgrade[] newArray(int size) {
            return new Upgrade[size];
        }
    };
}
