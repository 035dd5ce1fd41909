package com.midenix.peanut.dynamics;

import android.app.Activity;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.midenix.peanut.AppHost;
import com.midenix.peanut.R;

/** What the dynamics tests do on the phone besides AppHost: a topic's row, a long list, a pager's pages, a screen coming back. */
final class Phone {

    private Phone() {
    }

    /** Opens the topics tab of home, taps the action of the topic's row and returns the screen it opens. */
    static Activity joinTopic(Activity home, String topic) throws ClassNotFoundException {
        AppHost.tap(home, R.id.tab_dynamic);
        AppHost.tap("话题");
        AppHost.frames(home, 1000);
        View row = (View) scrollTo(R.id.topic_recyclerview, topic).getParent();
        return AppHost.open(home, row.findViewById(R.id.action));
    }

    /**
     * A finger drags the pager's page leftwards across most of its width, to the next page, and
     * lets go (it starts off the right edge, which would drag the pager around this one).
     */
    static void swipeLeft(Activity activity, View pager) {
        Rect part = new Rect();
        if (!pager.getGlobalVisibleRect(part)) {
            throw new AssertionError("a finger can't reach " + pager);
        }
        float y = part.exactCenterY();
        AppHost.drag(pager, part.left + part.width() * 0.85f, y, part.left + part.width() * 0.1f, y, 0);
        AppHost.frames(activity, 1000);
    }

    /** Scrolls the shown list with this id until the text shows; returns its view. */
    static TextView scrollTo(int listId, String text) {
        RecyclerView list = (RecyclerView) AppHost.find(listId);
        for (int i = 0; !AppHost.shows(text) && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            AppHost.settle(100);
        }
        TextView view = AppHost.text(text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" in the list:\n" + AppHost.shown());
        }
        return view;
    }

    /** The screen comes to the front again, as when the one above it closes. */
    static void backTo(Activity activity) {
        InstrumentationRegistry.getInstrumentation().callActivityOnRestart(activity);
        InstrumentationRegistry.getInstrumentation().callActivityOnStart(activity);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
        AppHost.settle(300);
    }
}
