/*
 * Fetches gift catalogues from the server and sorts the active gifts into per-sex lists for
 * one-shot tagged callbacks. getGiftList, getWishGiftList and getGiftListNew each register a
 * callback and start a request. All three responses are handled the same way and overwrite the
 * shared cached lists. Every registered callback then receives the response's pid and the list
 * chosen by its type(), after which the callback map is cleared.
 */
package com.midenix.peanut.data;

import android.support.annotation.Nullable;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.dalmerel.viewModel.LibraryModel;
import com.midenix.peanut.R;
import com.midenix.peanut.model.bean.Gift;
import com.midenix.peanut.model.response.GetGiftListResponse;
import com.midenix.peanut.net.NetworkDataApi;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class GiftListProvider extends LibraryModel<GiftListProvider.CallBack> {
    private static GiftListProvider instance = new GiftListProvider();
    /**
     * Keyed by tag; a callback with a null tag is not registered and gets no result.
     */
    private static ConcurrentMap<String, CallBack> callbacks = new ConcurrentHashMap<>();


    List<Gift> gifts;
    /**
     * Holds the server value from the latest response, which is passed to each callback before its
     * list.
     */
    String pid;
    List<Gift> maleGifts;
    List<Gift> femaleGifts;
    List<Gift> maleGiftsWithHi;
    List<Gift> femaleGiftsWithHi;


    public GiftListProvider() {
        super(null);
    }

    public static GiftListProvider getInstance() {
        return instance;
    }

    private static void registerCallback(CallBack textCallback) {
        if (textCallback != null && textCallback.tag() != null) {
            callbacks.put(textCallback.tag(), textCallback);
        }
    }

    public void getGiftList(final CallBack btnModelCallBack) {
        registerCallback(btnModelCallBack);
        NetworkDataApi.getGiftList(this);
    }

    public void getWishGiftList(final CallBack btnModelCallBack) {
        registerCallback(btnModelCallBack);
        NetworkDataApi.getWishGiftList(this);
    }

    public void getGiftListNew(final CallBack btnModelCallBack) {
        registerCallback(btnModelCallBack);
        NetworkDataApi.getGiftListV2(this);
    }

    private void notifyCallbacks() {
        for (CallBack textCallback : callbacks.values()) {
            textCallback.setPid(pid);
            // Types 1 to 4 select the male, female, male-with-hi and female-with-hi lists; any
            // other type receives only the pid.
            switch (textCallback.type()) {
                case 1:
                    textCallback.onCallback(maleGifts);
                    break;
                case 2:
                    textCallback.onCallback(femaleGifts);
                    break;
                case 3:
                    textCallback.onCallback(maleGiftsWithHi);
                    break;
                case 4:
                    textCallback.onCallback(femaleGiftsWithHi);
                    break;
                default:
                    break;
            }
        }
        callbacks.clear();
    }

    @Override
    public boolean onSuccess(String url, BaseResponse t) {
        super.onSuccess(url, t);
        if (url.equals("/space/getGiftList.gg") || url.equals("/space/getGiftListV2.gg") || url.equals("/space/getWishGiftList.gg")) {
            GetGiftListResponse resp = (GetGiftListResponse) t;
            pid = resp.getPid();
            gifts = resp.getGiftList();
            // An empty or missing gift list leaves the four lists as they were after an earlier
            // response, or null, and the callbacks are still notified below.
            if (gifts != null && gifts.size() > 0) {

                femaleGifts = new ArrayList<Gift>();
                maleGifts = new ArrayList<Gift>();
                femaleGiftsWithHi = new ArrayList<Gift>();
                maleGiftsWithHi = new ArrayList<Gift>();

                for (Gift gift : gifts) {
                    // Only gifts with status 1 are kept; sex 1 goes to the female lists and any
                    // other value goes to the male lists.
                    if (gift.getStatus() == 1) {
                        if (gift.getSex() == 1) {
                            femaleGifts.add(gift);
                            femaleGiftsWithHi.add(gift);
                        } else {
                            maleGifts.add(gift);
                            maleGiftsWithHi.add(gift);
                        }
                    }

                }
                // A free "hi" entry with guid 0 is placed first in both WithHi lists, and the same
                // object is shared by both.
                Gift hi = new Gift();
                hi.setGuid(0l);
                hi.setGiftName("hi");
                hi.setPrice(0);
                hi.setNormal(true);
                maleGiftsWithHi.add(0, hi);
                // Dropping the last gift keeps the male WithHi list the same length as maleGifts:
                // with 5 active male gifts it holds hi plus the first 4. With no active male
                // gifts, the removal takes out the hi entry itself and leaves the list empty. The
                // female WithHi list, by contrast, has one more entry than femaleGifts.
                maleGiftsWithHi.remove(maleGiftsWithHi.size() - 1);
                femaleGiftsWithHi.add(0, hi);
            }

            notifyCallbacks();

        }
        return false;
    }

    /**
     * Any failed request routed here notifies the waiting callbacks with whatever lists are
     * cached, so a failure before any success delivers null. The toast is limited to the
     * topic-list URL.
     */
    @Override
    public boolean onFailure(String url, HttpException error) {
        if (url.equals("/topic/getTopicList.gg")) {
            UIUtils.showToast(R.string.server_error);
        }
        notifyCallbacks();
        return super.onFailure(url, error);
    }

    public static interface CallBack {
        @Nullable
        int type();

        void onCallback(List<Gift> gifts);

        @Nullable
        String tag();

        void setPid(String pid);

    }
}
