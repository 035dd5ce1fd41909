/*
 * Declares one callback receiving a list of DynamicTopic objects.
 */
package com.midenix.peanut.view;

import com.midenix.peanut.model.bean.DynamicTopic;

import java.util.List;

public interface ISendMultiMediaView {
    public void loadTopicList(List<DynamicTopic> allTopics);
}
