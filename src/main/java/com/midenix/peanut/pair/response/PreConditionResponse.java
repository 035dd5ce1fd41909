package com.midenix.peanut.pair.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalmerel.model.response.BaseResponse;

public class PreConditionResponse extends BaseResponse implements Parcelable {

    private int hasIcon;  // -1 审核中, 0 为空, -2 审核失败
    private int hasAlbum;
    private int hasFinishedInterests;

    public int getHasIcon() {
        return hasIcon;
    }

    public void setHasIcon(int hasIcon) {
        this.hasIcon = hasIcon;
    }

    public int getHasAlbum() {
        return hasAlbum;
    }

    public void setHasAlbum(int hasAlbum) {
        this.hasAlbum = hasAlbum;
    }

    public int getHasFinishedInterests() {
        return hasFinishedInterests;
    }

    public void setHasFinishedInterests(int hasFinishedInterests) {
        this.hasFinishedInterests = hasFinishedInterests;
    }

    public PreConditionResponse() {
    }

    protected PreConditionResponse(Parcel in) {
        this.hasIcon = in.readInt();
        this.hasAlbum = in.readInt();
        this.hasFinishedInterests = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.hasIcon);
        dest.writeInt(this.hasAlbum);
        dest.writeInt(this.hasFinishedInterests);
    }

    public static final Creator<PreConditionResponse> CREATOR = new Creator<PreConditionResponse>() {
        @Override
        public PreConditionResponse createFromParcel(Parcel source) {
            return new PreConditionResponse(source);
        }

        @Override
        public PreConditionResponse[] newArray(int size) {
            return new PreConditionResponse[size];
        }
    };
}
