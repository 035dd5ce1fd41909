/*
 * Declares three topic-loading callbacks; the first two share DynamicTopicListResponse and the
 * third takes GetTopicListNewResponse, the same three signatures IHomeView declares.
 */
package com.midenix.peanut.view;

import com.midenix.peanut.model.response.DynamicTopicListResponse;
import com.midenix.peanut.model.response.GetTopicListNewResponse;

public interface IMyDynamicsView {
    void onLoadDefaultTopic(DynamicTopicListResponse response);
    void onLoadDynamicTopic(DynamicTopicListResponse response);
    void onLoadAllTopic(GetTopicListNewResponse response);
}
