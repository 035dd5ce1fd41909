/*
 * Asks the model whether the user can pay for a message and turns the /pay/status.gg reply into a
 * code for the view. Status 1 gives 1, status -71 gives 2, and any other status or any request
 * failure gives 3. sendFirstMsg first checks off the main thread whether the message type is a
 * card type. It then calls hasMoreMoney with zero free times for card types and with the given
 * free times otherwise. hasMoneyWithDiffCallBack uses its own anonymous Presenter, so its result
 * goes to a boolean callback instead of the view.
 */
package com.midenix.peanut.presenter;

import android.os.AsyncTask;

import com.dalmerel.common.utils.ThreadManager;
import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.midenix.peanut.model.impl.HasMoreMoneyModelImpl;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.view.IHasMoreMoneyNewView;
import com.midenix.peanut.view.IHasMoreMoneyView;

public class HasMoreMoneyPresenter extends Presenter {

    private IHasMoreMoneyView view;
    private HasMoreMoneyModelImpl model;

    public HasMoreMoneyPresenter(IHasMoreMoneyView v) {

        view = v;
        model = new HasMoreMoneyModelImpl();
    }

    public void hasMoney(String  msgId, int sendImageType, String  msgType, int cost) {

        // Same as the five-argument overload with freeTimes set to 0.
        model.hasMoreMoney(msgId, sendImageType, msgType, cost, 0, this);
    }

    /**
     * @param msgId
     * @param sendImageType
     * @param msgType
     * @param cost
     */
    public void hasMoney(String  msgId, int sendImageType, String  msgType, int cost, int freeTimes) {

        model.hasMoreMoney(msgId, sendImageType, msgType, cost, freeTimes, this);
    }

    /**
     * 发送第一句话
     * @param msgId
     * @param sendImageType
     * @param msgType
     */
    public void sendFirstMsg(final String  msgId, final int sendImageType, final String  msgType, final int freeTimes, final int cost) {

        // doInBackground runs on the short pool's executor, and onPostExecute runs on the main
        // thread, where the paid request is started.
        new AsyncTask() {

            @Override
            protected Object doInBackground(Object[] params) {

                return model.hasCardMsgType(msgType);
            }

            @Override
            protected void onPostExecute(Object result) {

                // hasCardMsgType must return a non-null Boolean, or this unboxing throws.
                boolean hasCardMsgType = (Boolean) result;
                if (hasCardMsgType) {
                    model.hasMoreMoney(msgId, sendImageType, msgType, cost, 0, HasMoreMoneyPresenter.this);
                } else {
                    model.hasMoreMoney(msgId, sendImageType, msgType, cost, freeTimes, HasMoreMoneyPresenter.this);
                }
            }


        }.executeOnExecutor(ThreadManager.getShortPool().getPool(), new Void[0]);
    }

    @Override
    public boolean onStart(String tag) {

        return super.onStart(tag);
    }

    @Override
    public boolean onSuccess(String tag, BaseResponse object) {

        // The progress dialog is closed only for replies the base class leaves unhandled.
        if (super.onSuccess(tag, object)) {
            return true;
        }

        DialogUtils.closeProgressFragment();

        if (tag.equals("/pay/status.gg")) {
            if (object.getStatus() == 1) {
                if (view != null) {
                    view.payIntercepte(1); // 提示付费成功
                }
            } else if (object.getStatus() == -71) {
                if (view != null) {
                    view.payIntercepte(2); // 提示余额不足
                }
            } else {
                if (view != null) {
                    view.payIntercepte(3); // 提示网络错误
                }
            }
        }

        return true;
    }

    @Override
    public boolean onFailure(String tag, HttpException error) {

        DialogUtils.closeProgressFragment();
        // Any failed request, whatever its tag, shows code 3 in the view.
        if (view != null) {
            view.payIntercepte(3); // 提示网络错误
        }
        return true;
    }

    public void hasMoneyWithDiffCallBack(String  targetUid, final IHasMoreMoneyNewView callback) {

        // Arguments are positional: null msgId, sendImageType 1, targetUid in the msgType
        // position, cost 0 and 0 free times.
        model.hasMoreMoney(null,1, targetUid, 0, 0, new Presenter() {
            @Override
            public boolean onStart(String tag) {
                return super.onStart(tag);
            }

            @Override
            public boolean onSuccess(String tag, BaseResponse object) {
                // Here the dialog is closed before the base check, so it also closes for replies
                // the base class handles.
                DialogUtils.closeProgressFragment();
                if (super.onSuccess(tag, object)) {
                    return true;
                }

                if (tag.equals("/pay/status.gg")) {
                    if (object instanceof BaseResponse) {
                        // Only status 1 gives true; -71 and every other status give false.
                        if (object.getStatus() == 1) {
                            if (callback != null) {
                                callback.isHasMoney(true); // 提示付费成功
                            }
                        } else if (object.getStatus() == -71) {
                            if (callback != null) {
                                callback.isHasMoney(false); // 提示余额不足
                            }
                        } else {
                            if (callback != null) {
                                callback.isHasMoney(false); // 提示网络错误
                            }
                        }
                    }
                }

                return true;
            }

            @Override
            public boolean onFailure(String tag, HttpException error) {
                // Failures never reach the callback; only the dialog is closed.
                DialogUtils.closeProgressFragment();
                return super.onFailure(tag, error);
            }
        });
    }
}
