/*
 * Callbacks for meeting: refreshing random user icons and their size, an infinite meet result with
 * background and user id, an online count, and spare time passed as a long.
 */
package com.midenix.peanut.view;

import java.util.List;

/**
 * MeetFragmentView
 */

public interface MeetFragmentView{

    void refreshRandomUserIcon();

    void avatarsSizeChange(int avatarSize);

    void infiniteMeetSuccess(int background, int userId);

    void infiniteMeetFailure();

    void getGetRandomUserIconFailure();

    void getGetRandomUserIconSuccess(List<String> avatarPaths);

    void getOnLineCountFailure();

    void getOnLineCountSuccess(int onLineCount);

    void getSpareTimeFailure();

    void getSpareTimeSuccess(long coolTimeCount);
}
