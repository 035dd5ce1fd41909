/*
 * Callback interface through which discovery-screen logic passes counts, a list of icon strings
 * with an animation speed, and loaded dynamic topic lists to the view layer.
 */
package com.midenix.peanut.encounter;

import com.midenix.peanut.model.response.DynamicTopicListResponse;

import java.util.List;

public interface DiscoverFragmentView {
    void sendDateCount(int encounter_count, int answerChatCount);
    void showHistoryCount(int encounter_history_count);
    void getRandomUserIcon(List<String> firstInfoList, int anim_speed);
    void showTodayMeetCount(int todayCount);
    void showTodayGroupMsg(int count);
	void onLoadDynamicTopic(DynamicTopicListResponse resp);
}
