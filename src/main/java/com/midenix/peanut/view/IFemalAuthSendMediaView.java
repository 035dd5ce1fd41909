/*
 * Declares one callback receiving a list of TemplateObjItem tips and two no-argument success
 * callbacks for photo and audio uploads.
 */
package com.midenix.peanut.view;

import com.midenix.peanut.model.bean.TemplateObjItem;

import java.util.List;

public interface IFemalAuthSendMediaView {

    void onGetMediaTipsSucc(List<TemplateObjItem> templates);

    void onPutPhotoByAuthSucc();

    void onPutAudioByAuthSucc();

}
