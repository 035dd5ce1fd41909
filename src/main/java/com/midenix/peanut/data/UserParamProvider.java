package com.midenix.peanut.data;

import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.dalmerel.viewModel.LibraryModel;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.model.bean.Topic;
import com.midenix.peanut.model.response.GetUserParamResponse;
import com.midenix.peanut.net.NetworkDataApi;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The interest topics a user can pick (/space/getUserParam.gg), kept for the process, each with a
 * label colour (an index into the five label backgrounds) chosen once at random.
 */
public class UserParamProvider extends LibraryModel<Object> {

    private static final int COLOR_COUNT = 5;

    private static final UserParamProvider instance = new UserParamProvider();
    private static final List<Topic> topics = new ArrayList<>();
    private static final List<Integer> topicColors = new ArrayList<>();
    private static volatile boolean loading;

    private UserParamProvider() {
        super(null);
    }

    /**
     * The topics loaded so far; the first call starts the load and gets an empty list. The list
     * is a copy.
     */
    public static synchronized List<Topic> getTopics() {
        if (topics.isEmpty() && !loading) {
            loading = true;
            NetworkDataApi.getUserParam(instance);
        }
        return new ArrayList<>(topics);
    }

    /**
     * A colour for each position of the topic lists shown as labels: as many as the loaded topics
     * or all topics (MyApplication.getTopics), whichever are more.
     */
    public static synchronized List<Integer> getTopicColors() {
        int size = Math.max(topics.size(), MyApplication.getInstance().getTopics().size());
        Random random = new Random();
        while (topicColors.size() < size) {
            topicColors.add(random.nextInt(COLOR_COUNT));
        }
        return topicColors;
    }

    @Override
    public boolean onSuccess(String url, BaseResponse response) {
        loading = false;
        if (response instanceof GetUserParamResponse && ((GetUserParamResponse) response).getTopics() != null) {
            synchronized (UserParamProvider.class) {
                topics.clear();
                topics.addAll(((GetUserParamResponse) response).getTopics());
            }
            // the topics the profile editor offers
            MyApplication.getInstance().setTopics(new ArrayList<>(topics));
        }
        return true;
    }

    @Override
    public boolean onFailure(String url, HttpException e) {
        loading = false;
        return true;
    }
}
