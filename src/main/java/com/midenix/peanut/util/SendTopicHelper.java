package com.midenix.peanut.util;

import android.database.ContentObserver;
import android.widget.ImageView;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.R;
import com.midenix.peanut.dao.DraftContacts;
import com.midenix.peanut.model.bean.Draft;

/**
 * Keeps the "publish a topic" buttons in step with the stored video draft.
 */
public class SendTopicHelper {

    /**
     * Registers the observer for every change of the draft (register true) or removes it (false).
     */
    public static void regitst(boolean register, ContentObserver observer) {
        if (register) {
            UIUtils.getContentResolver().registerContentObserver(DraftContacts.AUTHORITY_URI, true, observer);
        } else {
            UIUtils.getContentResolver().unregisterContentObserver(observer);
        }
    }

    /**
     * The button shows the draft icon while a draft waits to be published, otherwise the publish
     * icon.
     */
    public static void onDrafLoaded(ImageView button, Draft draft) {
        if (button == null) {
            return;
        }
        button.setImageResource(draft != null ? R.drawable.send_topic_draft : R.drawable.send_topic);
    }
}
