/*
 * Drives the message inbox tab. getData reads the inbox rows from the local database off the main
 * thread and hands them to the fragment. The other request methods go through NetworkDataApi with
 * this presenter as the callback, and onSuccess routes each reply by its path. VIP-mark replies
 * are written back to ContactsDao on a background pool, while online-status and mass-start replies
 * go straight to the fragment. updateVIPState pages through stored user ids and sends one VIP-mark
 * request per batch, and every batch reply comes back through the same onSuccess.
 */
package com.midenix.peanut.presenter;

import android.os.SystemClock;

import com.dalmerel.common.utils.CollectionUtils;
import com.dalmerel.common.utils.LogUtil;
import com.dalmerel.common.utils.ThreadManager;
import com.dalmerel.common.utils.TimeStamper;
import com.dalmerel.common.utils.TimeSyncUtil;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.midenix.peanut.dao.ContactsDao;
import com.midenix.peanut.model.IMsgBoxModel;
import com.midenix.peanut.model.bean.MessageInboxBean;
import com.midenix.peanut.model.bean.VipRecord;
import com.midenix.peanut.model.impl.MsgBoxModelImpl;
import com.midenix.peanut.model.response.GetOnlineResponse;
import com.midenix.peanut.model.response.VipMarkResponse;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.util.ChatUtils;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.view.fragmentimpl.Tab4MessageFragment;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class MsgBoxPresenterNew extends Presenter {

    public static final String TAG = MsgBoxPresenterNew.class.getSimpleName();
    private IMsgBoxModel msgBoxModel;
    /**
     * Written by deleteConversation with the uid it was given, and only after the model call has
     * been made.
     */
    private String conversationKey;
    /**
     * Receives every result; each callback calls it directly, on whatever thread that callback
     * runs on.
     */
    private Tab4MessageFragment fragment;

    public MsgBoxPresenterNew(Tab4MessageFragment fragment) {
        msgBoxModel = new MsgBoxModelImpl();
        this.fragment = fragment;
    }

    public void startMassTruth() {
        NetworkDataApi.startMassTruth(this);
    }

    public void getOnLineList(List<String> list) {
        NetworkDataApi.getOnLineList(list, this);
    }


    /**
     * Builds a one-item stream whose map step does the database query.
     * ChatUtils.zhaohuFolderHide() picks the query: true reads getMsgInbox, false reads
     * getMsgInboxPage.
     */
    public void getData() {
        Observable.just("").map(new Func1<String, List<MessageInboxBean>>() {
            @Override
            public List<MessageInboxBean> call(String s) {
                // Starts a timer that the elapse call below reads back; both calls must use the
                // same key "DA".
                TimeStamper.star("DA");
                List<MessageInboxBean> datalist;
                if (ChatUtils.zhaohuFolderHide()){
                    datalist = ContactsDao.getMsgInbox();
                }
                else {
                    datalist = ContactsDao.getMsgInboxPage();
                }
                LogUtil.i(TAG, "查询耗时: " + TimeStamper.elapse("DA"));
                LogUtil.i(TAG, "load date from db : " + datalist);
                return datalist;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnError(new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                LogUtil.i(TAG, "call: doOnError " + throwable);
            }
        }).subscribe(new Action1<List<MessageInboxBean>>() {
            @Override
            public void call(List<MessageInboxBean> data) {
                LogUtil.i(TAG, "call back: " + data);
                fragment.onGetDataBack(data);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                LogUtil.i(TAG, "call: onError " + throwable);
            }
        });
    }

    /**
     * Passes the bean and the flag true to ContactsDao; nothing here waits for a result.
     */
    public void setUnReadCountZero(MessageInboxBean messageInboxBean) {
        ContactsDao.updateUnreadCountZeroInbackground(messageInboxBean, true);
    }

    @Override
    public boolean onStart(String path) {
        return true;
    }

    /**
     * The two error codes are checked before the path, so for any path they take over from the
     * switch. -3567 shows a toast and calls onStartMassTruthFail, and -3530 shows a dialog. Paths
     * the switch does not list are ignored, and the method always returns true.
     */
    @Override
    public boolean onSuccess(String path, BaseResponse response) {
        if (response.getErrorCode() == -3567) {
            UIUtils.showToast("积分不足");
            fragment.onStartMassTruthFail();
        } else if (response.getErrorCode() == -3530) {
            fragment.showDialog();
        } else {
            switch (path) {
                case "/user/getUserVipMark.gg":
                    if (response.isSuccessful()) {
                        final VipMarkResponse vipMarkResponse = (VipMarkResponse) response;
                        // The loop writes one database row per record, so it runs on the long pool
                        // instead of the callback's thread.
                        ThreadManager.getLongPool().execute(new Runnable() {
                            @Override
                            public void run() {
                                List<VipRecord> list = vipMarkResponse.getList();
                                for (VipRecord r : list) {
                                    // A record is stored if its alipaySign is above 0, or if its
                                    // vipLevel is above 0 and its expireTime is later than the
                                    // server time. For example, vipLevel 2 with an expireTime
                                    // already past and alipaySign 0 is skipped, and that local row
                                    // keeps its old values.
                                    if (r.getAlipaySign() > 0 || (r.getVipLevel() > 0 && r.getExpireTime() > TimeSyncUtil.currentServerTime())) {
                                        ContactsDao.updateVipLevelAndAlipaySign(r.getUserId() + "", r.getVipLevel(), r.getAlipaySign(), r.getExpireTime(), false);
                                    }
                                }
                            }
                        });
                    }
                    break;
                case "/envGirl/onlineList.gg":
                    if (response.isSuccessful()) {
                        GetOnlineResponse resp = (GetOnlineResponse) response;
                        fragment.updateOnlineStatus(resp);
                    }
                    break;
                case "/truth/startMassTruth.gg":
                    if (response.isSuccessful()) {
                        fragment.onStartMassTruthSuccess();
                    }
                    break;
            }
        }

        return true;
    }

    /**
     * Failures are swallowed: the fragment is not told and the method returns true.
     */
    @Override
    public boolean onFailure(String path, HttpException error) {
        return true;
    }

    /**
     * Empty override, so calling showToast on this presenter does nothing.
     */
    @Override
    final void showToast(String msg) {
    }

    public void deleteConversation(String uid) {
        if (msgBoxModel != null) {
            msgBoxModel.deleteMsgInbox(uid, this);
            this.conversationKey = uid;
        }
    }

    /**
     * Runs only when ToolsUtil.isMan() is false, and the whole loop runs on the long pool.
     */
    public void updateVIPState() {
        if (!ToolsUtil.isMan()) {
            ThreadManager.getLongPool().execute(new Runnable() {
                @Override
                public void run() {
                    // Reads ids with getUsers(position, position + max) and sends one request per
                    // batch. The loop stops on an empty batch or on one smaller than max. If the
                    // calls return 20, 20 and then 5 ids, three requests go out, with a 5-second
                    // sleep after each of the first two.
                    int max = 20;
                    int position = 0;

                    while (true) {
                        List<String> listId = ContactsDao.getUsers(position, position + max);
                        if (!CollectionUtils.hasData(listId)) break;
                        NetworkDataApi.getUserVipMark(listId, MsgBoxPresenterNew.this);
                        if (listId.size() < max) break;
                        position = position + max;
                        // Spaces out the requests; the sleep blocks only the pool thread.
                        SystemClock.sleep(5000);
                    }
                }
            });
        }
    }
}
