package com.midenix.peanut.pair.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.peanut.model.bean.UserView;

import java.util.List;

public class GetUserListResponse extends BaseResponse implements Parcelable {

    private List<UserView> userList;
    private int timesLeft;
    private int isFinishedCertificate;
    private int isFinishedAboutMeTask;
    private int isFinishedILikeTask;
    private int photoAlbumTaskLeftTimes;

    public List<UserView> getUserList() {
        return userList;
    }

    public void setUserList(List<UserView> userList) {
        this.userList = userList;
    }

    public int getTimesLeft() {
        return timesLeft;
    }

    public void setTimesLeft(int timesLeft) {
        this.timesLeft = timesLeft;
    }

    public int getIsFinishedCertificate() {
        return isFinishedCertificate;
    }

    public void setIsFinishedCertificate(int isFinishedCertificate) {
        this.isFinishedCertificate = isFinishedCertificate;
    }

    public int getIsFinishedAboutMeTask() {
        return isFinishedAboutMeTask;
    }

    public void setIsFinishedAboutMeTask(int isFinishedAboutMeTask) {
        this.isFinishedAboutMeTask = isFinishedAboutMeTask;
    }

    public int getIsFinishedILikeTask() {
        return isFinishedILikeTask;
    }

    public void setIsFinishedILikeTask(int isFinishedILikeTask) {
        this.isFinishedILikeTask = isFinishedILikeTask;
    }

    public int getPhotoAlbumTaskLeftTimes() {
        return photoAlbumTaskLeftTimes;
    }

    public void setPhotoAlbumTaskLeftTimes(int photoAlbumTaskLeftTimes) {
        this.photoAlbumTaskLeftTimes = photoAlbumTaskLeftTimes;
    }

    public GetUserListResponse() {
    }

    protected GetUserListResponse(Parcel in) {
        this.userList = in.createTypedArrayList(UserView.CREATOR);
        this.timesLeft = in.readInt();
        this.isFinishedCertificate = in.readInt();
        this.isFinishedAboutMeTask = in.readInt();
        this.isFinishedILikeTask = in.readInt();
        this.photoAlbumTaskLeftTimes = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.userList);
        dest.writeInt(this.timesLeft);
        dest.writeInt(this.isFinishedCertificate);
        dest.writeInt(this.isFinishedAboutMeTask);
        dest.writeInt(this.isFinishedILikeTask);
        dest.writeInt(this.photoAlbumTaskLeftTimes);
    }

    public static final Creator<GetUserListResponse> CREATOR = new Creator<GetUserListResponse>() {
        @Override
        public GetUserListResponse createFromParcel(Parcel source) {
            return new GetUserListResponse(source);
        }

        @Override
        public GetUserListResponse[] newArray(int size) {
            return new GetUserListResponse[size];
        }
    };
}
