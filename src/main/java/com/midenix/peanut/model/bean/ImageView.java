/*
 * Describes one photo: its id, small and large image URLs, praise count, a notes id, and a local
 * praised flag. It implements Android's Parcelable so it can travel in an Intent or Bundle.
 * writeToParcel and the Parcel constructor handle the same five fields in the same order.
 */
package com.midenix.peanut.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ImageView implements Parcelable {
    private String photoId;         // 照片Id
    private String smallPhotoUrl;   // 小图
    private String bigPhotoUrl;     // 大图
    private int praiseCount;        // 点赞数
    private String notesId;
	/**
	 * Not written to the parcel, so an instance rebuilt from a parcel always has false here.
	 */
	private boolean isPraiseLocal; // 本地标记点赞

    public String getNotesId() {
        return notesId;
    }

    public void setNotesId(String notesId) {
        this.notesId = notesId;
    }

    public ImageView() {
    }

    public String getPhotoId() {
        return photoId;
    }

    public void setPhotoId(String photoId) {
        this.photoId = photoId;
    }

    public String getSmallPhotoUrl() {
        return smallPhotoUrl;
    }

    public void setSmallPhotoUrl(String smallPhotoUrl) {
        this.smallPhotoUrl = smallPhotoUrl;
    }

    public String getBigPhotoUrl() {
        return bigPhotoUrl;
    }

    public void setBigPhotoUrl(String bigPhotoUrl) {
        this.bigPhotoUrl = bigPhotoUrl;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes four strings and one int; the reading constructor must take them back as string,
     * string, string, int, string, or every later field gets the wrong value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(photoId);
        dest.writeString(smallPhotoUrl);
        dest.writeString(bigPhotoUrl);
        dest.writeInt(praiseCount);
        dest.writeString(notesId);
    }

    public ImageView(Parcel source) {
        photoId = source.readString();
        smallPhotoUrl = source.readString();
        bigPhotoUrl = source.readString();
        praiseCount = source.readInt();
        notesId = source.readString();
    }

    /**
     * The platform looks up this static CREATOR to rebuild instances and arrays of them.
     */
    public static final Creator<ImageView> CREATOR = new Creator<ImageView>() {
        @Override
        public ImageView createFromParcel(Parcel source) {
            return new ImageView(source);
        }

        @Override
        public ImageView[] newArray(int size) {
            return new ImageView[size];
        }
    };

    /**
     * Prints only the id, both URLs and the praise count.
     */
    @Override
    public String toString() {
        return "ImageView [photoId=" + photoId + ", smallPhotoUrl=" + smallPhotoUrl + ", bigPhotoUrl=" + bigPhotoUrl + ", praiseCount=" + praiseCount + "]";
    }

	public boolean isPraiseLocal() {
		return isPraiseLocal;
	}

	public void setPraiseLocal(boolean isPraiseLocal) {
		this.isPraiseLocal = isPraiseLocal;
	}
}
