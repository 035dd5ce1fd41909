/*
 * Callback contract that delivers topic online-user data to a view and reports whether a focus
 * action succeeded or failed.
 */
package com.midenix.peanut.view.topic;

import com.midenix.peanut.model.response.topic.TopicOnlineUserResponse;

public interface IOnlineView {
    public void	loadData(TopicOnlineUserResponse topicOnlineList);
    public void focusSuccess();
    public void	focusFailture();
}
