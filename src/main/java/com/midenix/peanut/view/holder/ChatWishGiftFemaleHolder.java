/*
 * Shows the other user's wish-gift message, with the time, avatar, content, button text and tips
 * taken from the message and its ext object. On each bind it asks GiftListProvider for the gift
 * list and stores the gift whose guid matches the ext's wish gift id. The confirm button opens a
 * gift-sending dialog only once that gift has been found. The dialog receives a SayHiHolder set up
 * with the user's beibi balance and this holder as its callback, plus a UserView built from the
 * sender's nickname and id.
 */
package com.midenix.peanut.view.holder;

import android.support.annotation.Nullable;
import android.view.View;

import com.dalmerel.common.utils.StringUtils;
import com.midenix.peanut.R;
import com.midenix.peanut.data.GiftListProvider;
import com.midenix.peanut.databinding.ItemChatWishGiftFemaleBinding;
import com.midenix.peanut.model.bean.Gift;
import com.midenix.peanut.model.bean.MessageBean;
import com.midenix.peanut.model.bean.MessageExt;
import com.midenix.peanut.model.bean.UserDatas;
import com.midenix.peanut.model.bean.UserView;
import com.midenix.peanut.presenter.LogInPresenter;
import com.midenix.peanut.view.activityimpl.BaseActivity;
import com.midenix.peanut.view.widget.SendoneHeartGiftDialog;

import java.util.List;

/**
 * 心愿礼物 ---对方

 */

public class ChatWishGiftFemaleHolder extends ChatItemHolder implements SayHiHolder.SayHiInterface {

    private ItemChatWishGiftFemaleBinding binding;
    private BaseActivity baseActivity;
    /**
     * Filled by the gift-list callback, which may run after binding, so it stays null until a
     * match arrives.
     */
    Gift wishGift;
    public ChatWishGiftFemaleHolder(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }

    @Override
    protected View initView() {
        binding = (ItemChatWishGiftFemaleBinding) inflate(R.layout.item_chat_wish_gift_female);
        return binding.getRoot();
    }

    @Override
    public void refreshView() {
        final MessageBean bean = getData();
        if (bean != null) {
            final MessageExt messageExt = bean.getExtObject();
            setTime(bean, getPosition(), binding.chatListItemTime);
            loadUserIcon(bean, binding.chatListItemImage);
            // Empty content, button text or tips leave the text that the layout or an earlier bind
            // already put in that view.
            if (!StringUtils.isEmpty(bean.getContent()))
                binding.tvContent.setText(bean.getContent());
            if (messageExt != null) {
                if (!StringUtils.isEmpty(messageExt.getButton())) {
                    binding.btnConfirm.setText(messageExt.getButton());
                }
                if (!StringUtils.isEmpty(messageExt.getTips())) {
                    binding.contentTv.setText(messageExt.getTips());
                }
                // Copied into a final local so the callback compares against this bind's id.
                final long wishGiftId = messageExt.getWishGift();
                GiftListProvider.getInstance().getGiftList(new GiftListProvider.CallBack() {
                    @Override
                    public void onCallback(List<Gift> datas) {
                        if (datas != null) {
                            // The loop does not stop at the first match, so with duplicate guids
                            // the last matching gift wins.
                            for (Gift data : datas) {
                                if (wishGiftId == data.getGuid()) {
                                    wishGift = data;
                                }
                            }
                        }
                    }

                    @Nullable
                    @Override
                    public String tag() {
                        // Identifies this callback to the provider with a fixed tag and type 1.
                        return "ChatItemSystemClickHolder";
                    }

                    @Nullable
                    @Override
                    public int type() {
                        return 1;
                    }

                    @Override
                    public void setPid(String pid) {
                    }
                });
                binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap before the gift list has arrived, or with no matching gift, does
                        // nothing.
                        if (wishGift != null && baseActivity != null)
                            new SendoneHeartGiftDialog(baseActivity, wishGift, initSayHiHolder(), initUserView(bean), 1).show();
                    }
                });
            }
        }

    }


    /**
     * The beibi balance comes from the logged-in user's base info, or is 0 when that data is
     * missing.
     */
    private SayHiHolder initSayHiHolder() {
        SayHiHolder sayHiHolder = new SayHiHolder(baseActivity, false);
        UserDatas userDatas = LogInPresenter.getUserDatas();
        if (userDatas != null && userDatas.getBaseInfo() != null) {
            sayHiHolder.beibi = userDatas.getBaseInfo().getBeibi();
        } else {
            sayHiHolder.beibi = 0;
        }
        sayHiHolder.setSayHiInterface(this);
        return sayHiHolder;
    }
    /**
     * Only the nickname and the user id are filled, both taken from the message sender.
     */
    private UserView initUserView(MessageBean data) {
        UserView userView = new UserView();
        userView.setNickName(data.getNickName());
        userView.setUserId(data.getSendId());
        return userView;
    }

    /**
     * Both SayHi callbacks are required by the interface, and this holder takes no action on
     * success or failure.
     */
    @Override
    public void onSayHiEndSuccess() {

    }

    @Override
    public void onSayHiEndFailure() {

    }
}
