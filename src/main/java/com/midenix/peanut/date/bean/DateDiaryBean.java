/*
 * Holds one date diary entry and lets Android pass it between components as a Parcelable. The
 * entry has a type, a media map, a description, a message to the other person, a flag, a creation
 * time, and like and read counters. writeToParcel writes the eight fields in a fixed order, and
 * the Parcel constructor, reached through CREATOR, reads them back in that same order, so the two
 * must always be changed together. describeContents reports 0, so no file descriptors are carried.
 */
package com.midenix.peanut.date.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

public class DateDiaryBean implements Parcelable {
	private int type = 0;
	private Map<String, Object> media;
	private String description;
	private String leavingMsg;    // 给对方留言
	private int flag = 0;
	private long createTime;
	private int likeCount = 0;
	private int beReadCount = 0;

	public DateDiaryBean() {
	}

	/**
	 * Each read must match the type and position of its write in writeToParcel; reading out of
	 * order shifts every later field. media comes back as a HashMap whatever Map type was written.
	 */
	public DateDiaryBean(Parcel in) {
		type = in.readInt();
		media = in.readHashMap(HashMap.class.getClassLoader());
		description = in.readString();
		leavingMsg = in.readString();
		flag = in.readInt();
		createTime = in.readLong();
		likeCount = in.readInt();
		beReadCount = in.readInt();
	}

	/**
	 * Android calls this factory to rebuild single instances, and arrays of them, from a Parcel.
	 */
	public static final Creator<DateDiaryBean> CREATOR = new Creator<DateDiaryBean>() {
		@Override
		public DateDiaryBean createFromParcel(Parcel in) {
			return new DateDiaryBean(in);
		}

		@Override
		public DateDiaryBean[] newArray(int size) {
			return new DateDiaryBean[size];
		}
	};

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public Map<String, Object> getMedia() {
		return media;
	}

	public void setMedia(Map<String, Object> media) {
		this.media = media;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getLeavingMsg() {
		return leavingMsg;
	}

	public void setLeavingMsg(String leavingMsg) {
		this.leavingMsg = leavingMsg;
	}

	public int getFlag() {
		return flag;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}

	public long getCreateTime() {
		return createTime;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	public int getLikeCount() {
		return likeCount;
	}

	public void setLikeCount(int likeCount) {
		this.likeCount = likeCount;
	}

	public int getBeReadCount() {
		return beReadCount;
	}

	public void setBeReadCount(int beReadCount) {
		this.beReadCount = beReadCount;
	}

	@Override
	public String toString() {
		return "DateDiaryBean{" +
				"type=" + type +
				", media=" + media +
				", description='" + description + '\'' +
				", leavingMsg='" + leavingMsg + '\'' +
				", flag=" + flag +
				", createTime=" + createTime +
				", likeCount=" + likeCount +
				", beReadCount=" + beReadCount +
				'}';
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeInt(type);
		parcel.writeMap(media);
		parcel.writeString(description);
		parcel.writeString(leavingMsg);
		parcel.writeInt(flag);
		parcel.writeLong(createTime);
		parcel.writeInt(likeCount);
		parcel.writeInt(beReadCount);
	}
}
