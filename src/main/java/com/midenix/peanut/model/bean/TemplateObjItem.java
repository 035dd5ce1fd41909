/*
 * Holds one template entry made of guid, content and pgroup, and carries it through Android Parcel
 * using a static factory in place of a Parcel constructor.
 */
package com.midenix.peanut.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TemplateObjItem implements Parcelable {
    public int  guid;
    public String content;
    public int pgroup;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content=content;
    }

    /**
     * Returns guid under the template-id name; pgroup has no accessor and is reached only through
     * its public field.
     */
    public int getTemplateId() {
        return guid;
    }

    public void setTemplateId(int guid) {
        this.guid=guid;
    }

    public TemplateObjItem(){

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TemplateObjItem> CREATOR = new Creator<TemplateObjItem>() {
        @Override
        public TemplateObjItem createFromParcel(Parcel source) {
            return createObjFromParcel(source);
        }

        @Override
        public TemplateObjItem[] newArray(int size) {
            return new TemplateObjItem[size];
        }
    };

    /**
     * Fills a new empty instance in the order writeToParcel writes: guid, then content, then
     * pgroup. Reordering either side alone swaps values between the two int fields.
     */
    private static TemplateObjItem createObjFromParcel(Parcel in){
        TemplateObjItem templateObjItem = new TemplateObjItem();
        templateObjItem.guid = in.readInt();
        templateObjItem.content = in.readString();
        templateObjItem.pgroup = in.readInt();
        return templateObjItem;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(guid);
        dest.writeString(content);
        dest.writeInt(pgroup);
    }
}
