/*
 * Carries one tag attached to a user, with its ids, label and a display flag. Equality and hashing
 * rest on tagId alone, so collections treat two views with the same tagId as one tag whatever
 * their user or label. copy builds a field-by-field duplicate.
 */
package com.midenix.peanut.model.bean;

public class UserTagView {
    private String userTagId;
    private long userId;
    private int tagId;
    private String tagName;
    private int isShow;

    public String getUserTagId() {
        return userTagId;
    }

    public void setUserTagId(String userTagId) {
        this.userTagId = userTagId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getTagId() {
        return tagId;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    @Override
    public boolean equals(Object obj) {
        // Only tagId is compared, e.g. tagId 7 for user 1 equals tagId 7 for user 2; an object of
        // any other type falls back to identity comparison.
        if (obj instanceof UserTagView) {
            UserTagView ut = (UserTagView) obj;
            return this.tagId == ut.getTagId();
        } else {
            return super.equals(obj);
        }
    }

    public UserTagView() {

    }

    public UserTagView(String userTagId, long userId, int tagId, String tagName, int isShow) {
        this.userTagId = userTagId;
        this.userId = userId;
        this.tagId = tagId;
        this.tagName = tagName;
        this.isShow = isShow;
    }

    public static UserTagView copy(UserTagView source) {
        // A null source throws NullPointerException; the strings are shared by reference, not
        // cloned.
        UserTagView target = new UserTagView(source.getUserTagId(), source.getUserId(), source.getTagId(),
                source.getTagName(), source.getIsShow());
        return target;
    }

    @Override
    public int hashCode() {
        // Hashes the decimal string with an x suffix, e.g. tagId 12 hashes "12x"; a tagId of 0
        // uses the identity hash instead.
        return tagId != 0 ? (tagId + "x").hashCode() : super.hashCode();
    }

    @Override
    public String toString() {
        return "UserTagView [userTagId=" + userTagId + ", userId=" + userId + ", tagId=" + tagId + ", tagName="
                + tagName + ", isShow=" + isShow + "]";
    }
}
