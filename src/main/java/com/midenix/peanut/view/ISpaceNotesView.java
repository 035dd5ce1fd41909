package com.midenix.peanut.view;

import com.midenix.peanut.model.bean.ImageView;
import com.midenix.peanut.model.bean.UserNotesView;

import java.util.ArrayList;

/**
 * This binds IListView to UserNotesView, so refreshListView receives a List<UserNotesView>.
 */
public interface ISpaceNotesView extends IListView<UserNotesView>{

    void onNotesListNull();

    void onGetNotesListServerError();

    /**
     * ImageView here is the model bean imported from com.midenix.peanut.model.bean, not the Android
     * widget of the same name.
     */
    void onClickPhoto(ArrayList<ImageView> images, int position);

    void onClickNotesPraise(UserNotesView notes);

    void onNotesPraiseSuccess();

    void onNotesPraiseFail();

    void onClickDelNote(UserNotesView notes);

    void onDelNoteSuccess();

    void onDelNoteFail();

    void onClickSendNotes(UserNotesView notes);


}
