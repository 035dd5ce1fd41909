/*
 * Carries a praise on a notes entry: the praised user's id and the notes id, both strings kept as
 * given.
 */
package com.midenix.peanut.model.request;

public class NotesPraiseRequest {
    //被点赞用户ID
    private String byPraiseUserId;

    private String notesId;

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
}
