/*
 * Tag screen callbacks: show a tag list, then report an update's failure, success or server error.
 */
package com.midenix.peanut.view;

import com.midenix.peanut.model.bean.UserTagView;

import java.util.List;

public interface ITagsetView {

    void refreshTagList(List<UserTagView> tagList);

    void onUpdateUserTagFail();

    void onUpdateUserTagSuccess();

    void onUpdateUserTagServerError();

}
