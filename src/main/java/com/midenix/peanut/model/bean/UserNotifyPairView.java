/*
 * Carries the data of one pairing notice so it can be passed between Android components as a
 * Parcelable. Most values come in pairs whose names end in 1 and 2, beside unsuffixed nickName,
 * userIcon and vipLevel and several int flags. Getters and setters only store and return values.
 * writeToParcel flattens all 31 fields into a Parcel in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order, so the two lists must always change
 * together.
 */
package com.midenix.peanut.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UserNotifyPairView implements Parcelable {

    /**
     * With the no-argument constructor, fields start at Java defaults: 0 for numbers and null for
     * strings. No setter checks or clamps a value.
     */
    private int age1;
    private int age2;
    private String area1;
    private String area2;

    private String constellation1;
    private String constellation2;
    private long guid;
    private int height1;
    private int height2;
    private String industry1;
    private String industry2;
    private String nickName1;
    private String nickName2;
    private String userIcon1;
    private String userIcon2;
    private int pidCheck1;
    private int pidCheck2;
    private String nickName;
    private long pidChecked;
    private long pidPk;
    private int rSort;
    private int step;
    private long userId;
    private String userIcon;
    private int isChecked;
    private int isHistory;
    private int isSecret;

    /**
     * These are declared as vipLevel1, vipLevel2, vipLevel but parcelled as vipLevel, vipLevel1,
     * vipLevel2. The declaration order plays no part in serialisation.
     */
    private int vipLevel1;
    private int vipLevel2;
    private int vipLevel;
    private int isGuide;

    public int getIsGuide() {
        return isGuide;
    }

    public void setIsGuide(int isGuide) {
        this.isGuide = isGuide;
    }

    public int getAge1() {
        return age1;
    }

    public void setAge1(int age1) {
        this.age1 = age1;
    }

    public int getAge2() {
        return age2;
    }

    public void setAge2(int age2) {
        this.age2 = age2;
    }

    public String getArea1() {
        return area1;
    }

    public void setArea1(String area1) {
        this.area1 = area1;
    }


    public String getArea2() {
        return area2;
    }

    public void setArea2(String area2) {
        this.area2 = area2;
    }

    public String getConstellation1() {
        return constellation1;
    }

    public void setConstellation1(String constellation1) {
        this.constellation1 = constellation1;
    }

    public String getConstellation2() {
        return constellation2;
    }

    public void setConstellation2(String constellation2) {
        this.constellation2 = constellation2;
    }


    /**
     * Static accessor for the same CREATOR instance declared below. It adds no behaviour, since
     * the Android framework locates the creator through the public static CREATOR field itself.
     */
    public static Creator<UserNotifyPairView> getCREATOR() {
        return CREATOR;
    }


    public long getGuid() {
        return guid;
    }

    public void setGuid(long guid) {
        this.guid = guid;
    }

    public int getHeight1() {
        return height1;
    }

    public void setHeight1(int height1) {
        this.height1 = height1;
    }

    public int getHeight2() {
        return height2;
    }

    public void setHeight2(int height2) {
        this.height2 = height2;
    }

    public String getIndustry1() {
        return industry1;
    }

    public void setIndustry1(String industry1) {
        this.industry1 = industry1;
    }

    public String getIndustry2() {
        return industry2;
    }

    public void setIndustry2(String industry2) {
        this.industry2 = industry2;
    }

    public String getNickName1() {
        return nickName1;
    }

    public void setNickName1(String nickName1) {
        this.nickName1 = nickName1;
    }

    public String getNickName2() {
        return nickName2;
    }

    public void setNickName2(String nickName2) {
        this.nickName2 = nickName2;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getPidCheck1() {
        return pidCheck1;
    }

    public void setPidCheck1(int pidCheck1) {
        this.pidCheck1 = pidCheck1;
    }

    public int getPidCheck2() {
        return pidCheck2;
    }

    public void setPidCheck2(int pidCheck2) {
        this.pidCheck2 = pidCheck2;
    }

    public long getPidChecked() {
        return pidChecked;
    }

    public void setPidChecked(long pidChecked) {
        this.pidChecked = pidChecked;
    }

    public long getPidPk() {
        return pidPk;
    }

    public void setPidPk(long pidPk) {
        this.pidPk = pidPk;
    }

    public int getrSort() {
        return rSort;
    }

    public void setrSort(int rSort) {
        this.rSort = rSort;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public String getUserIcon1() {
        return userIcon1;
    }

    public void setUserIcon1(String userIcon1) {
        this.userIcon1 = userIcon1;
    }

    public String getUserIcon2() {
        return userIcon2;
    }

    public void setUserIcon2(String userIcon2) {
        this.userIcon2 = userIcon2;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public int getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(int isChecked) {
        this.isChecked = isChecked;
    }

    public int getIsHistory() {
        return isHistory;
    }

    public void setIsHistory(int isHistory) {
        this.isHistory = isHistory;
    }

    public int getIsSecret() {
        return isSecret;
    }

    public void setIsSecret(int isSecret) {
        this.isSecret = isSecret;
    }

    public int getVipLevel1() {
        return vipLevel1;
    }

    public void setVipLevel1(int vipLevel1) {
        this.vipLevel1 = vipLevel1;
    }

    public int getVipLevel2() {
        return vipLevel2;
    }

    public void setVipLevel2(int vipLevel2) {
        this.vipLevel2 = vipLevel2;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

    /**
     * Rebuilds an instance by reading values one after another from the Parcel's current position,
     * so each read must match the type and position of the corresponding write in writeToParcel.
     * Swapping the reads of vipLevel and vipLevel1 would raise no error, since both are ints, but
     * would silently exchange the two values. Reading a string where an int was written would
     * misread that field and every one after it.
     */
    public UserNotifyPairView(Parcel source) {
        age1 = source.readInt();
        age2 = source.readInt();
        area1 = source.readString();
        area2 = source.readString();
        constellation1 = source.readString();
        constellation2 = source.readString();
        height1 = source.readInt();
        height2 = source.readInt();
        industry1 = source.readString();
        industry2 = source.readString();
        nickName1 = source.readString();
        nickName2 = source.readString();
        userIcon1 = source.readString();
        userIcon2 = source.readString();
        pidCheck1 = source.readInt();
        pidCheck2 = source.readInt();
        // guid is read here, as value 17 of 31 after the paired fields, because that is where
        // writeToParcel puts it, not because it is declared first.
        guid = source.readLong();
        nickName = source.readString();
        pidChecked = source.readLong();
        pidPk = source.readLong();
        rSort = source.readInt();
        step = source.readInt();
        userId = source.readLong();
        userIcon = source.readString();
        isChecked = source.readInt();
        isHistory = source.readInt();
        isSecret = source.readInt();
        vipLevel = source.readInt();
        vipLevel1 = source.readInt();
        vipLevel2 = source.readInt();
        isGuide = source.readInt();

    }

    /**
     * Used by code that fills the object through setters; every field keeps its default until set.
     */
    public UserNotifyPairView() {
    }

    /**
     * Returns 0 because no field is a file descriptor, the only special content this Parcelable
     * method can flag.
     */
    @Override
    public int describeContents() {

        return 0;
    }

    /**
     * Writes every field: ints with writeInt, longs with writeLong and strings with writeString.
     * writeString also accepts null, and readString then returns null on the other side. flags is
     * ignored. Any field added to the class must be written here and read at the same position in
     * the Parcel constructor, or it comes back at its default after unparcelling.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(age1);
        dest.writeInt(age2);
        dest.writeString(area1);
        dest.writeString(area2);
        dest.writeString(constellation1);
        dest.writeString(constellation2);
        dest.writeInt(height1);
        dest.writeInt(height2);
        dest.writeString(industry1);
        dest.writeString(industry2);
        dest.writeString(nickName1);
        dest.writeString(nickName2);
        dest.writeString(userIcon1);
        dest.writeString(userIcon2);
        dest.writeInt(pidCheck1);
        dest.writeInt(pidCheck2);
        dest.writeLong(guid);
        dest.writeString(nickName);
        dest.writeLong(pidChecked);
        dest.writeLong(pidPk);
        dest.writeInt(rSort);
        dest.writeInt(step);
        dest.writeLong(userId);
        dest.writeString(userIcon);
        dest.writeInt(isChecked);
        dest.writeInt(isHistory);
        dest.writeInt(isSecret);
        dest.writeInt(vipLevel);
        dest.writeInt(vipLevel1);
        dest.writeInt(vipLevel2);
        dest.writeInt(isGuide);
    }

    /**
     * Android uses this factory to recreate instances from a Parcel, so it must stay public,
     * static, final and named CREATOR for the framework to find it. createFromParcel simply
     * delegates to the Parcel constructor.
     */
    public static final Parcelable.Creator<UserNotifyPairView> CREATOR =
            new Parcelable.Creator<UserNotifyPairView>() {
                public UserNotifyPairView createFromParcel(Parcel source) {
                    return new UserNotifyPairView(source);
                }

                // Returns an array of the requested size with every slot null, for use when a
                // typed array of these objects is read from a Parcel.
                public UserNotifyPairView[] newArray(int size) {
                    return new UserNotifyPairView[size];
                }
            };

}
