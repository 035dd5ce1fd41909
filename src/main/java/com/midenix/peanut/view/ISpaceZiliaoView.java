package com.midenix.peanut.view;

import com.midenix.peanut.model.bean.ImageView;

import java.util.List;

public interface ISpaceZiliaoView{

    void clickAddPhoto();

    /**
     * imagePath is a List of ImageView beans, not a path string.
     */
    void clickShowPhoto(List<ImageView> imagePath);
}
