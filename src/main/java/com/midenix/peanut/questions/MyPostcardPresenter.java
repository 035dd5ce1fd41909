/*
 * Connects an IMyPostcardView to stored and network postcard data. loadData refills one reused
 * list from ReceiveLetterDao on a shared background pool, then reports it as content or as empty.
 * loadSendedLetters and getLoverLetter send network requests with this presenter as callback.
 * onSuccess tells responses apart by request path. A postcard response opens the postcard screen,
 * and a history response becomes unread ReceivePostcard rows for the view.
 */
package com.midenix.peanut.questions;

import android.os.AsyncTask;

import com.dalmerel.common.utils.ThreadManager;
import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.presenter.Presenter;
import com.midenix.peanut.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class MyPostcardPresenter extends Presenter {

    private IMyPostcardView view;
    private MyPostcardModelImpl model;

    public MyPostcardPresenter(IMyPostcardView view) {
        this.view = view;
        model = new MyPostcardModelImpl();
    }

    /**
     * Created on the first loadData call and reused afterwards; each load clears and refills this
     * same instance.
     */
    private List<ReceivePostcard> postcards;

    public void getLoverLetter(ReceivePostcard receivePostcard) {
        // The response comes back through onSuccess under the getPostcard path.
        NetworkDataApi.getInstance().getPostcard(receivePostcard.getId, this);
    }

    public void loadData() {
        if (postcards == null) {
            postcards = new ArrayList<ReceivePostcard>();
        }
        LoadPostcardsTask loadingPostcardsTask = new LoadPostcardsTask();
        // Runs on the pool from ThreadManager instead of the default AsyncTask executor; the list
        // is passed as the task's only parameter.
        loadingPostcardsTask.executeOnExecutor(ThreadManager.getShortPool().getPool(), postcards);
    }

    public void loadSendedLetters(int pageIndex, int pageSize) {
        model.loadSendedLetters(pageIndex, pageSize, this);
    }

    final class LoadPostcardsTask extends AsyncTask {
        @Override
        protected final Object doInBackground(Object[] params) {
            // Reads the stored letters for uid 0, then replaces the list's contents with them on
            // the background thread.
            List<ReceivePostcard> myPostcardData = model.getMyPostcardData(0);
            List<ReceivePostcard> listParam = (List<ReceivePostcard>) params[0];
            listParam.clear();
            listParam.addAll(myPostcardData);
            return listParam;
        }

        @Override
        protected final void onPostExecute(Object objResult) {
            List<ReceivePostcard> listResult = (List<ReceivePostcard>) objResult;
            // onPostExecute runs on the main thread, so the view is updated there; the same list
            // instance is passed every time, so the view receives the shared list rather than a
            // copy.
            if (listResult != null) {
                if (listResult.size() > 0) {
                    view.showContent(listResult);
                } else {
                    view.showEmptyContent();
                }
            }
        }
    }

    @Override
    public boolean onFailure(String url, HttpException e) {
        // Stops the refresh indicator before the base class handles the failure.
        view.finishRefresh();
        return super.onFailure(url, e);
    }

    @Override
    public boolean onSuccess(String url, BaseResponse response) {
        if (url.equals("/plugin/groupMsg/getPostcard.gg")) {
            if (response instanceof GroupMessageResponse) {
                GroupMessageResponse rp = (GroupMessageResponse) response;
                if (rp != null && rp.getGroupMessageBean() != null) {
                    view.startPostcardActivity(rp.getGroupMessageBean());
                }
            }
        } else if (url.equals("/plugin/groupMsg/getHistory.gg")) {
            // Refreshing ends for every history response, before its type or contents are checked.
            view.finishRefresh();
            if (response instanceof GetHistoryResponse) {
                GetHistoryResponse rp = (GetHistoryResponse) response;
                if (rp != null && rp.list.size() > 0) {
                    List<GroupMessageBean> beans = rp.list;
                    List<ReceivePostcard> receivePostcards = new ArrayList<>(beans.size());
                    ReceivePostcard receivePostcard;
                    for (int i = 0; i < beans.size(); i++) {
                        receivePostcard = new ReceivePostcard();
                        // Every row built from history is marked unread, so the adapter shows its
                        // full preview.
                        receivePostcard.isRead = 0;
                        receivePostcard.type = beans.get(i).getType();
                        // Types 3 and 7 get a play flag over an image in the adapter, so their
                        // image is the first frame; every other type uses the file path.
                        if (receivePostcard.type == 3 || receivePostcard.type == 7) {
                            receivePostcard.url = beans.get(i).getFirstFramePath();
                        } else {
                            receivePostcard.url = beans.get(i).getFilePath();
                        }
                        receivePostcard.text = beans.get(i).getDescription();

                        try {
                            // Long.valueOf throws on a null or non-numeric showTime; the exception
                            // is printed and time keeps the value the new ReceivePostcard started
                            // with.
                            receivePostcard.time = Long.valueOf(beans.get(i).getShowTime());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        receivePostcard.messageBean = beans.get(i);
                        receivePostcards.add(receivePostcard);
                        LogUtil.e("receivePostcards", receivePostcard.toString());
                    }

                    view.showContent(receivePostcards);
                    // setAddIndex is called only after history rows were shown, never for an empty
                    // response.
                    view.setAddIndex();
                } else {
                    view.showEmptyContent();
                }
            }
        } else if (url.equals("/plugin/groupMsg/getPostcard.gg")) {
            if (response instanceof GroupMessageResponse) {
                GroupMessageResponse rp = (GroupMessageResponse) response;
                if (rp != null) {
                    rp.getGroupMessageBean();
                }
            }
        }
        return super.onSuccess(url, response);
    }
}
