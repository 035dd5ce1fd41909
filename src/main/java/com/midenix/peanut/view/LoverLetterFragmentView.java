/*
 * Callbacks to show a write page from an init response or a received letter, report failure, show
 * progress, open a prompt dialog by type, and set video data.
 */
package com.midenix.peanut.view;

import com.midenix.peanut.model.bean.LoverLetterBean;
import com.midenix.peanut.model.response.InitLoveLetterResponse;

/**情书fragment  的动作接口*/

public interface LoverLetterFragmentView  {
    void showWriteLetterPage(InitLoveLetterResponse response);
    void showReceiveLetter(LoverLetterBean response);
    void onGetLoverLetterFail();
    void showReceiveLetterPage();
    void showProgress();
    void closeProgress();
    void showPromptDialog(int promptType);
    void setVideoData(String videoId, String videoPath, String firstFramePath);
}
