/*
 * Loads diary notes for the current user or for another user, deletes notes and sends praise
 * through SpaceModelImpl, reporting each result to the notes view. A flag picks the "me" or "user"
 * list endpoint. Both replies refresh the same list view, and error code -28 on either is shown as
 * an empty list. Delete and praise replies count as successful only when they are a CommonResponse
 * with status 1. Praising stores its arguments in fields before sending, so those fields hold the
 * most recent praise call.
 */
package com.midenix.peanut.presenter;

import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.midenix.peanut.model.ISpaceModel;
import com.midenix.peanut.model.bean.UserNotesView;
import com.midenix.peanut.model.impl.SpaceModelImpl;
import com.midenix.peanut.model.response.CommonResponse;
import com.midenix.peanut.model.response.GetMeNotesListResponse;
import com.midenix.peanut.model.response.GetUserNotesListResponse;
import com.midenix.peanut.util.LogUtil;
import com.midenix.peanut.view.ISpaceNotesView;

public class SpaceNotesPresenter extends Presenter {

    private ISpaceModel spaceModel;

    private ISpaceNotesView spaceNotesView;
    /**
     * These are set by notesPraise before its request is sent, and each call overwrites the
     * previous values.
     */
    private String notesTargetId;
    private String notesSourceId;
    private String notesPraiseTag;
    private UserNotesView userNotes;

    public SpaceNotesPresenter(ISpaceNotesView spaceNotesView) {
        this.spaceModel = new SpaceModelImpl();
        this.spaceNotesView = spaceNotesView;
    }

    /**
     * 获取日记列表
     * @param page
     * @param pageSize
     * @param sortType
     * @param category
     * @param userId
     * @param isMe
     */
    public void getNotesList(int page, int pageSize, int sortType, int category, String userId, boolean isMe) {
        // isMe chooses the endpoint. The me-list request takes no userId, so userId matters only
        // when isMe is false.
        if (isMe) {
            spaceModel.getMeNotesList(page, pageSize, sortType, category, this);
        } else {
            spaceModel.getUserNotesList(page, pageSize, sortType, category, userId, this);
        }
    }

    public void delUserNotes(String notesId) {
        spaceModel.delUserNotes(notesId, this);
    }

    /**
     * 
     * @param notesTargetId
     * @param notesSourceId
     * @param notesPraiseTag
     * @param userNotes
     *            被点赞的日记
     */
    public void notesPraise(String notesTargetId, String notesSourceId, String notesPraiseTag, UserNotesView userNotes) {
        this.userNotes = userNotes;
        this.notesTargetId = notesTargetId;
        this.notesSourceId = notesSourceId;
        this.notesPraiseTag = notesPraiseTag;
        // userNotes must not be null, because its notes id is read here. notesSourceId and
        // notesPraiseTag are stored but not sent.
        spaceModel.notesPraise(notesTargetId, userNotes.getNotesId(), this);
    }

    @Override
    public boolean onSuccess(String tag, BaseResponse object) {
        LogUtil.i(TAG, "onSuccess tag=" + tag + "  object=" + object);
        boolean isSuper = super.onSuccess(tag, object);
        if (isSuper) {
            return true;
        }
        // -28 is checked before the tag. It reports an empty list for the two list paths, and a
        // delete or praise reply carrying -28 gets no callback.
        switch (object.getErrorCode()) {
            case -28:
                if ("/space/getMeNotesList.gg".equals(tag)) { // 查询我日记列表
                    spaceNotesView.onNotesListNull();
                } else if ("/space/getUserNotesList.gg".equals(tag)) {
                    spaceNotesView.onNotesListNull();
                }
                break;
            default:
                if ("/space/getMeNotesList.gg".equals(tag)) { // 查询我日记列表
                    // A list reply of any other type gets no view callback at all.
                    if (object instanceof GetMeNotesListResponse) {
                        GetMeNotesListResponse res = (GetMeNotesListResponse) object;
                        spaceNotesView.refreshListView(res.getUserNotesViewList());
                    }
                } else if ("/space/getUserNotesList.gg".equals(tag)) {
                    if (object instanceof GetUserNotesListResponse) {
                        GetUserNotesListResponse res = (GetUserNotesListResponse) object;
                        spaceNotesView.refreshListView(res.getUserNotesViewList());
                    }
                } else if ("/space/delUserNotes.gg".equals(tag)) {
                    if (object instanceof CommonResponse) {
                        CommonResponse res = (CommonResponse) object;
                        // Status 1 is the only success value; any other status reports a failed
                        // delete.
                        if (res.getStatus() == 1) {
                            spaceNotesView.onDelNoteSuccess();
                        }else {
                            spaceNotesView.onDelNoteFail();
                        }
                    }
                } else if ("/space/notesPraise.gg".equals(tag)) {
                    if (object instanceof CommonResponse) {
                        CommonResponse res = (CommonResponse) object;
                        if (res.getStatus() == 1) {
                            spaceNotesView.onNotesPraiseSuccess();
                        }else {
                            spaceNotesView.onNotesPraiseFail();
                        }
                    }
                } else {
                    LogUtil.i(TAG, "the tag is not expected");
                }
                break;
        }
        return true;
    }

    @Override
    public boolean onFailure(String tag, HttpException error) {
        // Both list paths report a server error whatever the HTTP code, and a failed praise gets
        // no view callback.
        if ("/space/getUserNotesList.gg".equals(tag)) {
            spaceNotesView.onGetNotesListServerError();
        } else if ("/space/getMeNotesList.gg".equals(tag)) { // 查询我日记列表
            spaceNotesView.onGetNotesListServerError();
        } else if ("/space/delUserNotes.gg".equals(tag)) {
            spaceNotesView.onDelNoteFail();
        } 
        return true;
    }
}
