/*
 * View callbacks for loaded group messages and for chat feedback success or failure.
 */
package com.midenix.peanut.questions;

import java.util.List;

public interface IFemaleQuestionView {
    void loadSucceed(List<GroupMessageBean> groupMessage);
    void chatFeedBack(String value);
    void chatFeedBackFailure(String msg);
}
