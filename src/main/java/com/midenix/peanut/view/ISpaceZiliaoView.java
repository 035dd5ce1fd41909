package com.midenix.peanut.view;

import com.midenix.peanut.model.bean.ImageView;

import java.util.List;

public interface ISpaceZiliaoView{

    void clickAddPhoto();

    /**
     * images is a List of ImageView beans.
     */
    void clickShowPhoto(List<ImageView> images);
}
