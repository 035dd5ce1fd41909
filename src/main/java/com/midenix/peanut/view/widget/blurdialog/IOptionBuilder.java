/*
 * Callbacks that the publish menu fires for closing, for each publish option, and for picking a
 * topic.
 */
package com.midenix.peanut.view.widget.blurdialog;

import com.midenix.peanut.model.bean.DynamicTopic;

public interface IOptionBuilder {
    void onClose();

    void onPublishVedio();

    void onPublishPic();

    void onPublishVoice();

    void onPublishGiftPhoto();
    
    void onPublishWithTopic(DynamicTopic dynamicTopic);
}
