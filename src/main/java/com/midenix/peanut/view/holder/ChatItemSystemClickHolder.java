/*
 * Binds a clickable system notice whose tap action depends on the message's string type id.
 * Depending on the type, a tap opens the money bag screen, a red packet history dialog, the gift
 * panel, a wish-gift sending dialog, interest settings, a report, or by default a payment page.
 * The host activity and chat view come in through the constructor and carry out several of these
 * actions. refreshView renders the content as HTML, sets the time, applies type-specific work and
 * then replaces the click listener. For type 90204 it looks up the wish gift asynchronously into
 * the gift field, which the click handler needs before it shows anything. The SayHiInterface
 * callbacks are empty, so the dialog's outcome is not acted on here.
 */
package com.midenix.peanut.view.holder;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.view.View;

import com.midenix.peanut.R;
import com.midenix.peanut.data.GiftListProvider;
import com.midenix.peanut.databinding.ItemMessageSystemClickBinding;
import com.midenix.peanut.model.bean.Gift;
import com.midenix.peanut.model.bean.MessageBean;
import com.midenix.peanut.model.bean.UserView;
import com.midenix.peanut.presenter.LogInPresenter;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.util.UmsAgentManager;
import com.midenix.peanut.view.IChatNewView;
import com.midenix.peanut.view.activityimpl.BaseActivity;
import com.midenix.peanut.view.widget.RedBagHistoryDialog;
import com.midenix.peanut.view.widget.SendoneHeartGiftDialog;

import java.util.List;

public class ChatItemSystemClickHolder extends ChatItemHolder implements SayHiHolder.SayHiInterface {
    private ItemMessageSystemClickBinding binding;
    private BaseActivity activity;
    private IChatNewView chatView;

    /**
     * Holds the wish gift matched for the bound 90204 message. It is reset to null on each 90204
     * refresh and set only by the gift-list callback.
     */
    Gift gift;

    public ChatItemSystemClickHolder(BaseActivity activity, IChatNewView chatView) {
        this.activity = activity;
        this.chatView = chatView;
    }

    @Override
    protected View initView() {
        binding = (ItemMessageSystemClickBinding) inflate(R.layout.item_message_system_click);
        return binding.getRoot();
    }

    @Override
    public void refreshView() {
        MessageBean messageBean = getData();
        binding.contentTv.setText(Html.fromHtml(messageBean.getContent()));
        setTime(messageBean, getPosition(), binding.chatListItemTime);
        if ("90204".equals(messageBean.getTypeId())) {//打开心愿礼物
            // This type needs a non-null ext object, or a NullPointerException escapes
            // refreshView.
            final long wishGift = messageBean.getExtObject().getWishGift();
            // Clearing the gift first means a tap before the lookup finishes, or when no gift
            // matches, opens nothing instead of a gift from an earlier message.
            gift = null;
            GiftListProvider.getInstance().getGiftList(new GiftListProvider.CallBack() {
                @Nullable
                @Override
                public int type() {
                    return 1;
                }

                @Override
                public void onCallback(List<Gift> data) {
                    // The identity check drops a callback that arrives after the holder was
                    // rebound to another message, so a recycled row never stores another message's
                    // gift. If several gifts share the guid, the last one in the list is kept.
                    if (data != null && getData() == messageBean) {
                        for (Gift gift : data) {
                            if (wishGift == gift.getGuid()) {
                                ChatItemSystemClickHolder.this.gift = gift;
                            }
                        }
                    }
                }

                @Nullable
                @Override
                public String tag() {
                    return "ChatItemSystemClickHolder";
                }

                @Override
                public void setPid(String pid) {

                }
            });


        } else if ("100122".equals(messageBean.getTypeId())) {
            // For type 100122 the text becomes 12dp and blue, with an arrow drawable on the right.
            binding.contentTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            binding.contentTv.setTextColor(Color.parseColor("#38a9ea"));
            binding.contentTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.int_chat_narrow, 0);

            String content = messageBean.getContent();
            // The span runs from the first occurrence of one marker character through the first
            // occurrence of the other, inclusive. For example, markers at 4 and 9 give a 13dp span
            // over [4, 10). The spanned text is the raw content, not the HTML rendering. If either
            // marker is missing or they are out of order, the HTML text set above stays.
            int start = content.indexOf("兴");
            int end = content.indexOf("具");
            if (start >= 0 && end >= start) {
                SpannableString spannableString = new SpannableString(messageBean.getContent());
                AbsoluteSizeSpan span = new AbsoluteSizeSpan(13, true);
                spannableString.setSpan(span, start, end + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.contentTv.setText(spannableString);
            }
        }


        // The listener is replaced on every refresh and reads getData() again at tap time. Any
        // exception in a branch is caught and printed, so a failed action does nothing visible.
        binding.llClick.setOnClickListener(view -> {
            try {
                MessageBean message = getData();
                // A switch on a String compares with equals, so a null type id throws
                // NullPointerException, which the catch absorbs.
                switch (message.getTypeId()) {
                    case "60407":
                    case "60507":
                    case "60605":
                    case "60705":
                    case "100060":
                    case "100061":
                    case "100062":
                    case "100072":
                    case "100073":
                    case "10090":
                    case "10088":
                        ToolsUtil.startMoneyBagActivity();
                        break;
                    case "60804":
                    case "60904":
                    case "60905"://红包记录弹窗
                        if (message.getExtObject() != null) {
                            RedBagHistoryDialog historyDialog = new RedBagHistoryDialog(
                                    activity, R.style.NobackDialog, message.getExtObject()
                                    .getRedId(), message.getPic(), message.getNickName());
                            historyDialog.show();
                        }
                        break;
                    case "60001":
                    case "60101":
                        chatView.openGift();
                        break;
                    case "90204":
                        // The dialog opens only after the async lookup has set gift. The say-hi
                        // holder carries the current user's beibi balance and uses this holder as
                        // its callback. The target user is built from the message's sender id and
                        // nickname.
                        if (gift != null) {
                            SayHiHolder sayHiHolder = new SayHiHolder(activity,
                                    false);
                            sayHiHolder.beibi = LogInPresenter.getUserDatas().getBaseInfo().getBeibi();
                            sayHiHolder.setSayHiInterface(this);
                            UserView userView = new UserView();
                            userView.setNickName(message.getNickName());
                            userView.setUserId(message.getSendId());
                            new SendoneHeartGiftDialog(activity, gift, sayHiHolder,
                                    userView, 1).show();
                        }
                        break;
                    case "100122":
                        UmsAgentManager.PromptIntoInterestSet();
                        // A null ext object throws here, after the analytics call has already been
                        // made, and ends in the catch.
                        IntentUtils.startSetInterest(activity, message.getExtObject().getInterestId());
                        break;
                    case "90401":
                        chatView.messageReport();
                        break;
                    default:
                        // Any type not listed opens the pay H5 page with mode 1 for the message's
                        // sender id.
                        IntentUtils.startPayH5Activity(activity, 1, null, message.getSendId());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void onSayHiEndSuccess() {

    }

    @Override
    public void onSayHiEndFailure() {

    }
}
