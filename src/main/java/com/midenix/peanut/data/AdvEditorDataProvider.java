/*
 * Fetches the current user's undone task answer from the server and hands it to every registered
 * listener. One shared instance serves as the network callback. Listeners register through
 * getInstance, keyed by their tag, and stay registered until removeCallBack, so each later success
 * reaches all of them.
 */
package com.midenix.peanut.data;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.dalmerel.viewModel.LibraryModel;
import com.midenix.peanut.R;
import com.midenix.peanut.model.bean.TalkUserAnswer;
import com.midenix.peanut.model.response.AnswerUndoTalkResponse;
import com.midenix.peanut.net.NetworkDataApi;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class AdvEditorDataProvider extends LibraryModel<AdvEditorDataProvider.IAdvEditorDataCallBack> {

    private static AdvEditorDataProvider instance = new AdvEditorDataProvider();
    /**
     * The map is static and keyed by tag, so registering a second listener with a tag already in
     * use replaces the first.
     */
    private static ConcurrentMap<String, IAdvEditorDataCallBack> callbacks = new ConcurrentHashMap<>();

    /**
     * Holds the last answer received; each success overwrites it.
     */
    TalkUserAnswer talkUserAnswer;

    public AdvEditorDataProvider() {
        super(null);
    }

    /**
     * A null callback or null tag registers nothing but still returns the instance. A registered
     * callback receives every later result until removeCallBack drops it.
     */
    public static AdvEditorDataProvider getInstance(IAdvEditorDataCallBack _callback) {
        if (_callback != null && _callback.tag() != null) {
            callbacks.put(_callback.tag(), _callback);
        }
        return instance;
    }

    /**
     * Drops the callback if it is still the one registered under its tag.
     */
    public static void removeCallBack(IAdvEditorDataCallBack _callback) {
        callbacks.remove(_callback.tag(), _callback);
    }

    public void getUndoneUserTask() {
        NetworkDataApi.getUdoneUserTask(this);
    }

    /**
     * Only the undone-task URL is handled. The response is cast to AnswerUndoTalkResponse, and its
     * answer goes to each listener on the calling thread without clearing the map.
     */
    @Override
    public boolean onSuccess(String url, BaseResponse t) {
        super.onSuccess(url, t);
        if (url.equals("/user/getUndoneUserTask.gg")) {
            AnswerUndoTalkResponse talkResponse = (AnswerUndoTalkResponse) t;
            talkUserAnswer = talkResponse.getTalkUserAnswer();
            for (IAdvEditorDataCallBack callback : callbacks.values()) {
                callback.onAdvEditorCallBack(talkUserAnswer);
            }
        }
        return false;
    }

    /**
     * Shows a server-error toast only for the topic-list URL and otherwise defers to the base
     * class; listeners are not told about failures.
     */
    @Override
    public boolean onFailure(String url, HttpException error) {
        if (url.equals("/topic/getTopicList.gg")) {
            UIUtils.showToast(R.string.server_error);
        }

        return super.onFailure(url, error);
    }

    public interface IAdvEditorDataCallBack {
        void onAdvEditorCallBack(TalkUserAnswer talkUserAnswer);
        String tag();
    }
}
