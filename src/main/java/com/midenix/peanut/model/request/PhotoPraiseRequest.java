/*
 * Carries a praise on a picture: the praised user, a notes id, the photo id and the isIcon flag
 * that tells avatar from photo. Fields are stored without checks.
 */
package com.midenix.peanut.model.request;

public class PhotoPraiseRequest {
    //被点赞用户ID
    private String byPraiseUserId;

    private String notesId;
    //点赞照片ID
    private String photoId;

    //0为头像、1为照片
    private int isIcon;

    public String getByPraiseUserId() {
        return byPraiseUserId;
    }

    public void setByPraiseUserId(String byPraiseUserId) {
        this.byPraiseUserId = byPraiseUserId;
    }

    public String getNotesId() {
        return notesId;
    }

    public void setNotesId(String notesId) {
        this.notesId = notesId;
    }

    public String getPhotoId() {
        return photoId;
    }

    public void setPhotoId(String photoId) {
        this.photoId = photoId;
    }

    public int getIsIcon() {
        return isIcon;
    }

    /**
     * Any int is stored here; only 0 and 1 have a meaning in the field comment.
     */
    public void setIsIcon(int isIcon) {
        this.isIcon = isIcon;
    }
}
