/*
 * Sends greetings, with or without a gift, and handles the replies. Handling closes the progress
 * dialog, plays a GIF, updates stored counters and flags, and writes the returned chat messages to
 * the local message and contact tables. onSuccess rejects sensitive-word replies first, then lets
 * the parent handle the reply. If the parent does not, plain greetings go to onSayHiSuccess and
 * gift greetings to onSayGiftHiSuccess, and their boolean result is reported through the holder
 * when one is set. giftId is stored by the sending methods and read when the gift reply arrives,
 * so it describes the most recent gift request.
 */
package com.midenix.peanut.presenter;

import android.app.Activity;

import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.dalmerel.utils.UserPreference;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.dao.ContactsDao;
import com.midenix.peanut.dao.MessageDao;
import com.midenix.peanut.event.BeibiRefreshEvent;
import com.midenix.peanut.model.bean.MessageBean;
import com.midenix.peanut.model.bean.UserDatas;
import com.midenix.peanut.model.response.SayGiftHiNewResponse;
import com.midenix.peanut.model.response.SayHiNewResponse;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.GiftMapUtil;
import com.midenix.peanut.util.SharePreferenceUtil;
import com.midenix.peanut.util.StategyUtils;
import com.midenix.peanut.view.holder.SayHiHolder;
import com.midenix.peanut.view.widget.PlayGifDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class SayHiPresenter extends Presenter {
    /**
     * Null when the three-argument constructor is used.
     */
    private SayHiHolder holder;
    private PlayGifDialog gifDialog;
    private Activity activity;
    /**
     * Passed with every gift request; can be replaced through setType.
     */
    private int type;
    private boolean flag;
    private UserDatas userDatas;
    private int tag;
    /**
     * Gift id of the most recent gift request, read when its reply arrives.
     */
    private int giftId;
    private boolean chat;

    public void setChat(boolean chat) {
        this.chat = chat;
    }

    public SayHiPresenter(SayHiHolder holder, Activity activity, boolean flag, int type) {
        this.holder = holder;
        this.activity = activity;
        this.flag = flag;
        this.type = type;
    }

    /**
     * Leaves holder null. Both the gift and plain say-hi branches check for this before calling it.
     */
    public SayHiPresenter(Activity activity, boolean flag, int type) {
        this.activity = activity;
        this.flag = flag;
        this.type = type;

    }

    /**
     * A plain greeting uses the type argument, not the type field.
     */
    public void sayHi(long uid, int type) {
        NetworkDataApi.sayHiNew(this, uid, type);
    }

    public void sayHiWithGift(long toUser, int beibi, String extginseng) {
        giftId = beibi;
        // Passes a null photo id; sendGiftForPhoto makes the same call with a photo id.
        NetworkDataApi.sayHiNew(null, this, toUser, beibi, extginseng, this.type);
    }

    public void sendGiftForPhoto(String photoId, long toUser, int beibi, String extginseng) {
        giftId = beibi;
        NetworkDataApi.sayHiNew(photoId, this, toUser, beibi, extginseng, this.type);
    }

    @Override
    public boolean onStart(String url) {
        return super.onStart(url);
    }

    @Override
    public boolean onSuccess(String url, BaseResponse res) {
        DialogUtils.closeProgressFragment();
        // Error code -39 shows a sensitive-word toast and returns false before the parent handler
        // or any branch runs.
        if (res.getErrorCode() == -39) {
            UIUtils.showToast("信息中有敏感词，发送失败");
            return false;
        }
        // The parent handles the reply first, and the two paths are examined only when it returns
        // false.
        if (!super.onSuccess(url, res)) {
            if (url.equals("/msg/sayHi.gg")) {
                // A reply whose isSucceed is not 1 reaches no holder callback.
                if (res.getIsSucceed() == 1) {
                    if (onSayHiSuccess((SayHiNewResponse) res)) {
                        if (holder != null)
                            holder.sayHiInterface.onSayHiEndSuccess();
                    } else {
                        if (holder != null)
                            holder.sayHiInterface.onSayHiEndFailure();
                    }

                }
            }
            if (url.equals("/msg/sayGiftHi.gg")) {
                if (res.getIsSucceed() == 1) {
                    if (onSayGiftHiSuccess((SayGiftHiNewResponse) res)) {
                        if (holder != null)
                            holder.sayHiInterface.onSayHiEndSuccess();
                    } else {
                        if (holder != null)
                            holder.sayHiInterface.onSayHiEndFailure();
                    }
                }
            }
        }
        // Returns true for every reply except error code -39.
        return true;
    }

    @Override
    public boolean onFailure(String url, HttpException e) {
        DialogUtils.closeProgressFragment();
        return super.onFailure(url, e);
    }

    /**
     * Returns false only when errCode is 0. Every other path, including isSucceed not equal to 1,
     * increments the greeting counter and returns true.
     */
    public boolean onSayHiSuccess(SayHiNewResponse response) {
        DialogUtils.closeProgressFragment();

        if (response.getIsSucceed() == 1) {
            Date date = new Date();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String dateTime = sdf.format(date);
            // The date last stored for greetings, or an empty string if none.
            String oldDate = SharePreferenceUtil.getString("sayHiDate", "");
            MessageBean bean = new MessageBean();
            switch (response.getErrCode()) {
                case 0:
                    return false;
                case 1:
                    // Error code 1 plays GIF id 0 and, for a user whose sex is 0, updates a
                    // per-day greeting count stored as a string.
                    playGif(0);
                    if (MyApplication.getInstance().getUserView().getSex() == 0) {
                        // The first greeting on a new day stores today's date and resets the count
                        // to "0".
                        if (!dateTime.equals(oldDate)) {
                            SharePreferenceUtil.saveString("sayHiDate", dateTime);
                            SharePreferenceUtil.saveString("sayHiTime", "0");
                        } else {
                            // On the same day, a stored "2" becomes "3"; an empty stored value
                            // gives 0 without incrementing.
                            String time = SharePreferenceUtil.getString("sayHiTime", "");
                            int times = 0;
                            if (!time.equals("")) {
                                times = Integer.parseInt(time);
                                times++;
                            }
                            SharePreferenceUtil.saveString("sayHiTime", String.valueOf(times));

                        }

                    }
                    break;
                default:
                    break;
            }
            // The message stored locally copies each field shown from the returned chat, including
            // its server id and send time.
            bean = new MessageBean();
            bean.setMsgId(response.getChat().getMsgId());
            bean.setSendId(response.getChat().getFrom());
            bean.setReceiveId(response.getChat().getToUser());
            bean.setNickName(response.getChat().getNickname());
            bean.setAvatar(response.getChat().getIcon());
            bean.setContent(response.getChat().getMsg());
            bean.setSendTime(response.getChat().getCTime());
            bean.setTypeId(response.getChat().getType());
            bean.setExt(response.getChat().getExt());
            bean.setPic(response.getChat().getPic());
            MessageDao.insertMsg(bean);

            // Marks the contact for the receiving user as shown.
            ContactsDao.updateShow(response.getChat().getToUser(), true, true);
        }
        // Incremented on every path that reaches here, not only when errCode is 1.
        StategyUtils.incrementeSayhiTimes();
        return true;
    }

    public boolean onSayGiftHiSuccess(SayGiftHiNewResponse response) {
        DialogUtils.closeProgressFragment();
        boolean bool = false;
        // Status -71 opens the H5 pay page through the holder, if one is set, and returns false;
        // every other status is treated as success.
        switch (response.getStatus()) {
            default:
                bool = true;
                // Gifts 32 and 58 each set a stored flag; the flag for 58 is keyed by the current
                // user id.
                if (giftId == 32) {
                    SharePreferenceUtil.saveBoolean("hasSendedClover", true);
                }
                if (giftId == 58) {
                    SharePreferenceUtil.saveBoolean(UserPreference.getUserId() + "giftGuid", true);
                }
                playGif(giftId);
                GiftMapUtil.playGiftById(giftId, activity);
                // Replaces the beibi balance in the logged-in user's cached data with the value
                // from the reply; the same value is broadcast in a BeibiRefreshEvent at the end.
                userDatas = LogInPresenter.getUserDatas();
                userDatas.getBaseInfo().setBeibi(response.getBei());
                String from = response.getGiftChat().getFrom();
                String toUser = response.getGiftChat().getToUser();
                String chatId = StringUtils.compareDiff(UserPreference.getUserId(), from, toUser);

                MessageDao.updateShow(response.getGiftChat().getFrom(), response.getGiftChat().getToUser(), true,
                        false);

                ContactsDao.updateShow(chatId, true, true);

                MessageBean bean = new MessageBean();
                bean.setMsgId(response.getGiftChat().getMsgId());
                bean.setSendId(response.getGiftChat().getFrom());
                bean.setReceiveId(response.getGiftChat().getToUser());
                bean.setNickName(response.getGiftChat().getNickname());
                bean.setAvatar(response.getGiftChat().getIcon());
                bean.setContent(response.getGiftChat().getMsg());
                bean.setSendTime(response.getGiftChat().getCTime());
                bean.setTypeId(response.getGiftChat().getType());
                bean.setExt(response.getGiftChat().getExt());
                bean.setPic(response.getGiftChat().getPic());
                MessageDao.insertMsg(bean);
                // The optional text message that comes with the gift takes the gift message's send
                // time, not a time of its own.
                if (response.getMsgChat() != null) {
                    MessageBean bean2 = new MessageBean();
                    bean2.setMsgId(response.getMsgChat().getMsgId());
                    bean2.setSendId(response.getMsgChat().getFrom());
                    bean2.setReceiveId(response.getMsgChat().getToUser());
                    bean2.setNickName(response.getMsgChat().getNickname());
                    bean2.setAvatar(response.getMsgChat().getIcon());
                    bean2.setContent(response.getMsgChat().getMsg());
                    bean2.setTypeId(response.getMsgChat().getType());
                    bean2.setExt(response.getMsgChat().getExt());
                    bean2.setSendTime(response.getGiftChat().getCTime());
                    bean2.setPic(response.getMsgChat().getPic());
                    MessageDao.insertMsg(bean2);
                }
                ContactsDao.updateShow(response.getGiftChat().getToUser(), true, true);
                EventBus.getDefault().post(new BeibiRefreshEvent(response.getBei()));
                break;
            case -71:
                if (null != holder) {
                    holder.startPayH5();
                }
                break;
        }
        return bool;
    }

    /**
     * Shows a PlayGifDialog for the given id and dismisses it after 2000 ms if it is still
     * showing. Exceptions from creating, showing or dismissing it are printed, not thrown.
     */
    public void playGif(int id) {
        try {

            gifDialog = new PlayGifDialog(activity, id);
            gifDialog.show();
            UIUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (gifDialog.isShowing()) {
                            gifDialog.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }, 2000);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Replaces the activity used for the GIF and gift animation as well as the tag.
     */
    public void setTag(int tag, Activity activity) {
        this.tag = tag;
        this.activity = activity;
    }

    public void setType(int type) {
        this.type = type;
    }


}
