/*
 * Declares integer codes for task kinds, plus success and failure callbacks for three operations:
 * fetching undone tasks, exchanging a privilege and fetching popularity.
 */
package com.midenix.peanut.view;

import com.midenix.peanut.model.response.GetMyPopularityResponse;
import com.midenix.peanut.model.response.GetMyUndoneTasksResponse;

public interface CurrentPopularView {
    /**
     * Interface fields are implicitly public static final compile-time constants, so callers
     * inline them and must be recompiled if a value changes; the 21 values are all distinct but
     * not in declaration order, and none equals 1, 19 or 23.
     */
    int UPLOAD_AVATAR = 2;
    int SAY_HELLO = 11;
    int LIKE_DYNAMIC = 9;
    int DYNAMIC_IMAGE = 6;
    int DYNAMIC_VIDEO = 7;
    int SAVE_GIFT = 15;
    int WRITE_DATA_WANT = 22;
    int BE_FOLLOWED = 13;
    int BE_DYNAMIC = 17;
    int BE_GOOD = 18;
    int BE_HELLO = 14;
    int GIVE_GIFT = 12;
    int NEW_VISITOR = 16;
    int EDITOR = 4;
    int DYNAMIC_VOICE = 5;
    int FULL_INFO = 3;
    int UPLOAD_PHOTOS = 21;
    int VIDEO_CERTIFICAT = 20;
    int HER_SPACE = 10;
    int FOLLOW_OTHER = 8;
    int INTEREST_ADD = 24;

    void onGetMyUndoneTasksSuccess(GetMyUndoneTasksResponse response);

    void onGetMyUndoneTasksFailure();

    void onExchangePrivilegeSuccess();

    void onExchangePrivilegeFailure();

    void onGetMyPopularitySuccess(GetMyPopularityResponse response);

    void onGetMyPopularityFailure();
}
