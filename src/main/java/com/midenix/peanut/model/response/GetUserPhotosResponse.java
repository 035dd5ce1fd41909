package com.midenix.peanut.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalmerel.model.response.BaseResponse;

import java.util.List;

public class GetUserPhotosResponse extends BaseResponse {

    private int myPhotosState;  // 0: 我的相册未完善
    private List<PhotosBean> photos;

    public int getMyPhotosState() {
        return myPhotosState;
    }

    public void setMyPhotosState(int myPhotosState) {
        this.myPhotosState = myPhotosState;
    }

    public List<PhotosBean> getPhotos() {
        return photos;
    }

    public void setPhotos(List<PhotosBean> photos) {
        this.photos = photos;
    }

    public static class PhotosBean implements Parcelable {

        private String _id;
        private String imagePath;

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public String getImagePath() {
            return imagePath;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public PhotosBean() {
        }

        protected PhotosBean(Parcel in) {
            this._id = in.readString();
            this.imagePath = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this._id);
            dest.writeString(this.imagePath);
        }

        public static final Creator<PhotosBean> CREATOR = new Creator<PhotosBean>() {
            @Override
            public PhotosBean createFromParcel(Parcel source) {
                return new PhotosBean(source);
            }

            @Override
            public PhotosBean[] newArray(int size) {
                return new PhotosBean[size];
            }
        };
    }
}
