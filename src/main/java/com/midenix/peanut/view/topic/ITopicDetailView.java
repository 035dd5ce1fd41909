/*
 * Callback contract that delivers an online count and a dynamic feed response to a view, and
 * reports whether a focus action succeeded or failed.
 */
package com.midenix.peanut.view.topic;

import com.midenix.peanut.model.response.DynamicFeedResponse;

public interface ITopicDetailView {
    public void fillOnlieCount(int onlineCount);
    public void loadData(DynamicFeedResponse topicDetailList);
    public void focusSuccess();
    public void	focusFailture();
}
