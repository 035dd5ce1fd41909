/*
 * Holds one list entry, made of a user id, a nickname, an icon string and a long joinTime, and
 * makes it Parcelable so Android can pass it between components in a Parcel. writeToParcel and the
 * protected Parcel constructor form a pair that must stay in step, and CREATOR is the hook Android
 * uses to rebuild instances.
 */
package com.midenix.peanut.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalmerel.model.response.BaseResponse;

public class GirlFriendsListResponse extends BaseResponse implements Parcelable {
    /**
     * confidanteUserId : 111
     * confidanteNickName : 假的呼呼呼啊的
     * confidanteIcon : http://203.0.113.11/20.jpg
     * joinTime : 1460888988830
     */
    private long confidanteUserId;
    private String confidanteNickName;
    private String confidanteIcon;
    private long joinTime;

    public long getConfidanteUserId() {
        return confidanteUserId;
    }

    public void setConfidanteUserId(long confidanteUserId) {
        this.confidanteUserId = confidanteUserId;
    }

    public String getConfidanteNickName() {
        return confidanteNickName;
    }

    public void setConfidanteNickName(String confidanteNickName) {
        this.confidanteNickName = confidanteNickName;
    }

    public String getConfidanteIcon() {
        return confidanteIcon;
    }

    public void setConfidanteIcon(String confidanteIcon) {
        this.confidanteIcon = confidanteIcon;
    }

    public long getJoinTime() {
        return joinTime;
    }

    public void setJoinTime(long joinTime) {
        this.joinTime = joinTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes long, string, string, long; only these four fields go into the parcel, so anything
     * kept in BaseResponse does not survive the round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.confidanteUserId);
        dest.writeString(this.confidanteNickName);
        dest.writeString(this.confidanteIcon);
        dest.writeLong(this.joinTime);
    }

    public GirlFriendsListResponse() {
    }

    /**
     * Reads in exactly the write order; swapping two reads, such as the two strings, would put the
     * icon into the nickname with no error raised.
     */
    protected GirlFriendsListResponse(Parcel in) {
        this.confidanteUserId = in.readLong();
        this.confidanteNickName = in.readString();
        this.confidanteIcon = in.readString();
        this.joinTime = in.readLong();
    }

    public static final Creator<GirlFriendsListResponse> CREATOR = new Creator<GirlFriendsListResponse>() {
        public final GirlFriendsListResponse createFromParcel(Parcel source) {
            return new GirlFriendsListResponse(source);
        }

        // Returns an array of the given size filled with nulls.
        public final GirlFriendsListResponse[] newArray(int size) {
            return new GirlFriendsListResponse[size];
        }
    };
}
