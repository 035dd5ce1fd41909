/*
 * Connects a postcard screen (IPostcardFragment) to the network calls in LoverLetterModelImpl and
 * NetworkDataApi. The public methods start requests and pass this presenter as the callback.
 * onSuccess and onFailure then route each reply by its URL path to the matching fragment method.
 * The letter check is a chain: an isRelease of 0 from hasLetter.gg makes a client that is not a
 * man request init.gg, and that reply is what reaches the fragment.
 */
package com.midenix.peanut.questions;

import android.os.Handler;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.midenix.peanut.model.response.FemaleHasLetterReponse;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.presenter.Presenter;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.LogUtil;
import com.midenix.peanut.util.StringUtil;
import com.midenix.peanut.util.ToolsUtil;

public class ReceivePostcardPresenter extends Presenter {

    private IPostcardFragment fragment;
    private LoverLetterModelImpl model;
    public static final String GET_POSTCARD_DATA = "letterResponse";
    public static final int LOADING_SOUND_ID = 1;
    /**
     * Equals 2. It is passed to showStartLayout when a positive special time arrives.
     */
    public static final int RECEIVE_SOUND_ID = LOADING_SOUND_ID + 1;

    public ReceivePostcardPresenter(IPostcardFragment fragment) {
        this.fragment = fragment;
        model = new LoverLetterModelImpl();
        waitingPostcard = false;
    }

    /**
     * Fires loadTime with a callback that only defers to the base Presenter, so no screen is
     * updated. This lets it run before any fragment exists.
     */
    public static void loadTimeInStart() {
        new LoverLetterModelImpl().loadTime(new Presenter() {
            @Override
            public boolean onSuccess(String url, BaseResponse response) {
                return super.onSuccess(url, response);
            }
        });
    }

    public void infiniteGroup(int id){
        NetworkDataApi.infiniteGroup(this, id);
    }

    /**
     * Puts the screen into its waiting state at once, then requests the postcard after 3000 ms. A
     * null postcard or an empty getId skips the request and leaves the waiting message in place.
     * The no-argument Handler binds to the calling thread's Looper, so this must run on a thread
     * that has one, such as the main thread.
     */
    public void getLoverLetter(ReceivePostcard postcard) {

        fragment.hideBtn();
        fragment.setLoadMessage("期待TA的私密问题…", false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (postcard == null || StringUtil.isEmpty(postcard.getId)) {
                    return;
                }
                model.getPostcard(postcard.getId, ReceivePostcardPresenter.this);
            }
        }, 3000);
    }

    public void initLetter() {
        model.initLoverLetter(this);
    }

    public void checkIsSend() {
        model.checkFemaleHasLetter(this);
    }

    public void loadTime() {
        model.loadTime(this);
    }

    public void getTodaygroupMsgCount() {
        model.getTodaygroupMsgCount(this);
    }

    private boolean waitingPostcard;

    /**
     * Handles a reply only when the base Presenter does not consume it, then matches on the URL
     * path. Unknown paths are ignored, and the method returns true in every case.
     */
    @Override
    public boolean onSuccess(String url, BaseResponse response) {
        if (!super.onSuccess(url, response)){
            if (url.equals("/plugin/groupMsg/getPostcard.gg")) {
                if (response instanceof GroupMessageResponse) {
                    GroupMessageResponse messageResponse = (GroupMessageResponse) response;
                    LogUtil.e("messageResponse", String.valueOf(messageResponse.getGroupMessageBean()));
                    if (messageResponse != null && messageResponse.getGroupMessageBean() != null) {
                        fragment.startPostcardActivity(messageResponse.getGroupMessageBean());
                    }
                    // Cleared whether or not the response carried a message bean.
                    waitingPostcard = false;
                }
            } else if (url.equals("/plugin/groupMsg/specialTime.gg")) {
                if (response instanceof SpecialTimeResponse) {
                    SpecialTimeResponse timeResponse = (SpecialTimeResponse) response;
                    // Only a positive special time opens the start layout. A value of 0 or less
                    // leaves the screen unchanged.
                    if (timeResponse != null && timeResponse.specialTime > 0) {
                        fragment.showStartLayout(RECEIVE_SOUND_ID, timeResponse.specialTime, true);
                    }
                }
            } else if (url.equals("/plugin/loveLetter/hasLetter.gg")) {
                if (response instanceof FemaleHasLetterReponse) {
                    FemaleHasLetterReponse hasLetterResponse = (FemaleHasLetterReponse) response;
                    int isInit = hasLetterResponse.isRelease;
                    // With flag 0, a man's client informs the fragment directly and any other
                    // client fetches init data first. Flag 1 is passed straight through, and any
                    // other value does nothing.
                    if (isInit == 0) {
                        if (ToolsUtil.isMan())
                            fragment.hasLetter(0, null);
                        else
                            initLetter();
                    } else if (isInit == 1) {
                        fragment.hasLetter(1, null);
                    }
                }
            } else if (url.equals("/plugin/loveLetter/init.gg")) {
                if (response instanceof InitLoveLetterResponse) {
                    InitLoveLetterResponse letterResponse = (InitLoveLetterResponse) response;
                    // Only an init reply whose flag is still 0 reaches the fragment, and the
                    // response itself goes along as the data.
                    if (letterResponse != null && letterResponse.isRelease == 0) {
                        fragment.hasLetter(0, letterResponse);
                    } else {
                        LogUtil.e("initLetterData", "null or 1");
                    }
                }
            } else if (url.equals("/plugin/groupMsg/getTodaygroupMsgCount.gg")) {
                if (response != null && response instanceof TodayGroupMsgResponse) {
                    TodayGroupMsgResponse msgResponse = (TodayGroupMsgResponse) response;
                    fragment.showTodayGroupMsg(msgResponse.count);
                }
            }else if (url.equals("/plugin/groupMsg/infiniteGroup.gg")){
                if(response != null && response instanceof InfiniteGroupResponse){
                    fragment.infiniteMeetSuccess(((InfiniteGroupResponse)response).bei,
                            ((InfiniteGroupResponse)response).balance);
                }else{
                    // A successful reply of any other type is treated as a failed unlock: the
                    // progress dialog closes and a toast is shown.
                    DialogUtils.closeProgressFragment();
                    UIUtils.showToast("解锁失败");
                }
            }
        }
        return true;
    }

    @Override
    public boolean onFailure(String url, HttpException error) {
        // Closes the progress dialog for every failed request, not only the paths handled below.
        DialogUtils.closeProgressFragment();
        if (url.equals("/plugin/groupMsg/getPostcard.gg")) {
            waitingPostcard = false;
            // Lets the fragment leave the waiting state that getLoverLetter entered.
            fragment.loadFinish();
        }
        if (url.equals("/plugin/groupMsg/specialTime.gg")) {

        }
        return super.onFailure(url, error);
    }

    /**
     * Makes the same screen change as the first step of getLoverLetter, but passes true as the
     * second argument and sends no request.
     */
    public void showReadLayout() {
        fragment.hideBtn();
        fragment.setLoadMessage("好棒，点击查看吧！", true);
    }
}
