/*
 * Turns a list of MessageBean chat messages into list rows. Each message's view style string,
 * together with whether the current user sent it, is mapped to an integer view type, and getHolder
 * then builds the matching ChatItemHolder subclass for that type. getView records the current
 * position and asks for the type. For type 0 it takes the base adapter's more-holder; for any
 * other type it builds a holder, links it to this adapter and binds the message. The send-message
 * listener, chat view and media player helper are handed to holders when they are constructed, so
 * the setters must run before the rows that need them are built.
 */
package com.midenix.peanut.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.dalmerel.common.utils.MediaPlayUtils;
import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.ui.adapter.DefaultAdapter;
import com.dalmerel.ui.holder.BaseHolder;
import com.midenix.peanut.config.model.ConfigMessage_MessageType;
import com.midenix.peanut.date.msgholder.DateChatMsgAutoTextLeftHolder;
import com.midenix.peanut.date.msgholder.DateChatRichMediaHolder;
import com.midenix.peanut.encounter.RevokeHelper;
import com.midenix.peanut.model.bean.MessageBean;
import com.midenix.peanut.questions.ChatPostcardHolder;
import com.midenix.peanut.util.ISendMessageListner;
import com.midenix.peanut.view.IChatNewView;
import com.midenix.peanut.view.activityimpl.BaseActivity;
import com.midenix.peanut.view.holder.ChatInterviewQAHolder;
import com.midenix.peanut.view.holder.ChatItemAudioLeftHolder;
import com.midenix.peanut.view.holder.ChatItemAudioRightHolder;
import com.midenix.peanut.view.holder.ChatItemBusinessCardHolder;
import com.midenix.peanut.view.holder.ChatItemBusinessCardRightHolder;
import com.midenix.peanut.view.holder.ChatItemDynamicBreakHolder;
import com.midenix.peanut.view.holder.ChatItemDynamicLeftHolder;
import com.midenix.peanut.view.holder.ChatItemEmptyHolder;
import com.midenix.peanut.view.holder.ChatItemGifLeftHolder;
import com.midenix.peanut.view.holder.ChatItemGifRightHolder;
import com.midenix.peanut.view.holder.ChatItemGiftLeftHolder;
import com.midenix.peanut.view.holder.ChatItemGiftRightHolder;
import com.midenix.peanut.view.holder.ChatItemHolder;
import com.midenix.peanut.view.holder.ChatItemHongBaoLeftHolder;
import com.midenix.peanut.view.holder.ChatItemHongBaoRightHolder;
import com.midenix.peanut.view.holder.ChatItemPicLeftHolder;
import com.midenix.peanut.view.holder.ChatItemPicRightHolder;
import com.midenix.peanut.view.holder.ChatItemRecommendVideoHolder;
import com.midenix.peanut.view.holder.ChatItemRedPacketHolder;
import com.midenix.peanut.view.holder.ChatItemSystemActionHolder;
import com.midenix.peanut.view.holder.ChatItemSystemClickHolder;
import com.midenix.peanut.view.holder.ChatItemSystemHolder;
import com.midenix.peanut.view.holder.ChatItemTextLeftHolder;
import com.midenix.peanut.view.holder.ChatItemTextLeftWithSystemHolder;
import com.midenix.peanut.view.holder.ChatItemTextRightHolder;
import com.midenix.peanut.view.holder.ChatItemTextWithSystemRightHolder;
import com.midenix.peanut.view.holder.ChatItemTopicTextHolder;
import com.midenix.peanut.view.holder.ChatItemTopicVideoHolder;
import com.midenix.peanut.view.holder.ChatItemUploadAvatarHolder;
import com.midenix.peanut.view.holder.ChatItemVideoCallLeftHolder;
import com.midenix.peanut.view.holder.ChatItemVideoCallRightHolder;
import com.midenix.peanut.view.holder.ChatItemVideoLeftHolder;
import com.midenix.peanut.view.holder.ChatItemVideoRightHolder;
import com.midenix.peanut.view.holder.ChatWishGiftFemaleHolder;
import com.midenix.peanut.view.holder.lightinteraction.ChatItemAdventureLeftHolder;
import com.midenix.peanut.view.holder.lightinteraction.ChatItemAdventureRightHolder;
import com.midenix.peanut.view.holder.lightinteraction.ChatItemWordALeftHolder;
import com.midenix.peanut.view.holder.lightinteraction.ChatItemWordARightHolder;
import com.midenix.peanut.view.holder.lightinteraction.ChatItemWordQLeftHolder;
import com.midenix.peanut.view.holder.lightinteraction.ChatItemWordQRightHolder;

import java.util.List;

/**
 * Description ：聊天适配器
 * PackageName:com.midenix.peanut.adapter
 */
public class ChatNewAdapter extends DefaultAdapter<MessageBean> {

    /**
     * View type ids returned by getItemViewTypeInner and switched on in getHolder. For two-sided
     * styles the mapping picks the right variant when isSendFromSelf() is true and the left
     * variant otherwise.
     */
    public static final int VIEW_TYPE_TEXT_LEFT = 1;// 1左边文字
    public static final int VIEW_TYPE_TEXT_RIGHT = 2;// 2右边文字
    public static final int VIEW_TYPE_PIC_LEFT = 3;// 3左边图片
    public static final int VIEW_TYPE_PIC_RIGHT = 4;// 4右边图片
    public static final int VIEW_TYPE_AUDIO_LEFT = 5;// 5左边声音
    public static final int VIEW_TYPE_AUDIO_RIGHT = 6;// 6右边声音
    public static final int VIEW_TYPE_VIDEO_LEFT = 7;// 7左边视频
    public static final int VIEW_TYPE_VIDEO_RIGHT = 8;// 8右边视频
    public static final int VIEW_TYPE_ICE_BREAK = 9;// 9破冰文字
    public static final int VIEW_TYPE_ICE_BREAK_VIDEO = 10;// 10破冰视频
    public static final int VIEW_TYPE_SYSTEM = 11;// 11系统消息
    public static final int VIEW_TYPE_SYSTEM_ACTION = 12;// 12系统消息带点击事件的
    public static final int VIEW_TYPE_MONEY = 13;// 13金钱
    public static final int VIEW_TYPE_GIF_LEFT = 14;// 14左边动画
    public static final int VIEW_TYPE_GIF_RIGHT = 15;// 15右边动画
    public static final int VIEW_TYPE_SYSTEM_CLICK = 16;// 16 系统消息点击事件
    public static final int VIEW_TYPE_RECOMMEND_VIDEO = 17;// 17 推荐视频

    /**
     * Types 18 to 20 are all built with the same left video-call holder class; 21 is the self-sent
     * variant chosen for style 801.
     */
    public static final int VIEW_TYPE_VIDEO_CALL = 18;// 视频来电 来电
    public static final int VIEW_TYPE_VIEDO_CALL_DROP = 19;// 视频来电 已挂断
    public static final int VIEW_TYPE_VIEDO_CALL_NO_RECIEVE = 20;// 视频来电 未接听
    public static final int VIEW_TYPE_VIDEO_CALL_RIGHT = 21;// 视频来电 右方
    public static final int VIEW_TYPE_BUSINESS_CARD = 22;// 推荐个人名片
    public static final int VIEW_TYPE_BUSINESS_RIGHT_CARD = 23;// 名片 右方
    public static final int VIEW_TYPE_GIFT_RIGHT = 24;// 礼物 右方
    public static final int VIEW_TYPE_GIFT_LEFT = 25;// 礼物 左方
    public static final int VIEW_TYPE_HONG_BAO_RIGHT = 26;// 红包 右方
    public static final int VIEW_TYPE_HONG_BAO_LEFT = 27;// 红包 左方
    public static final int VIEW_TYPE_DYNAMIC_LEFT = 28;// 动态 左方

    /**
     * Ids 34 to 39 have no named constant and appear as literals in both switches, which is why
     * the named ids resume at 40.
     */
    public static final int VIEW_TYPE_POSTCARD = 29;// 系统明信片
    public static final int VIEW_TYPE_INTERVIEW_QA = 30;// 面试记录
    public static final int VIEW_TYPE_WISH_GIFT_FEMALE = 31;// 女神愿望礼物
    public static final int VIEW_TYPE_DYNAMIC_BREAK = 32;// 破冰动态消息
    public static final int VIEW_TYPE_DATE_CARD = 33;// 聊天界面约会卡片
    /**
     * These two are declared ahead of the 40 to 45 group but numbered after it; 47 is the largest
     * id either switch handles, and getViewTypeCount is sized against it.
     */
    public static final int VIEW_TYPE_TEXT_WITH_SYSTEM_LEFT = 46; // 文本左侧 系统样式
    public static final int VIEW_TYPE_TEXT_WITH_SYSTEM_RIGHT = 47; // 文本右侧 系统样式

    /**
     * Each pair differs only by side, chosen by isSendFromSelf() for view styles 911, 912 and 913.
     */
    public static final int VIEW_TYPE_WORD_Q_L = 40;// 闯关问题 左侧
    public static final int VIEW_TYPE_WORD_Q_R = 41;// 闯关问题 右侧
    public static final int VIEW_TYPE_ADVENTURE_Q_L = 42;// 闯关问题 左侧
    public static final int VIEW_TYPE_ADVENTURE_Q_R = 43;// 闯关问题 右侧
    public static final int VIEW_TYPE_WORD_A_L = 44;// 闯关答案 左侧
    public static final int VIEW_TYPE_WORD_A_R = 45;// 闯关答案 右侧

    /**
     * Passed only to ChatItemSystemClickHolder and null until setChatView is called.
     */
    IChatNewView chatView;
    /**
     * Handed, together with the activity, only to ChatItemSystemActionHolder through setListner.
     */
    ISendMessageListner sendMessageListener;

    /**
     * Context passed to every holder whose constructor takes one; it is set once in the
     * constructor.
     */
    BaseActivity activity;
    /**
     * Media player helper shared by both audio holders and the date-card holder; it stays null
     * until setPlayUtils is called.
     */
    private MediaPlayUtils playUtils;

    /**
     * The list view and data go to the base adapter, and the activity is kept for holders built
     * later.
     */
    public ChatNewAdapter(AbsListView absListView, List<MessageBean> data,
                          BaseActivity activity) {
        super(absListView, data);
        this.activity = activity;
    }

    /**
     * Returns false in every state, so any base-adapter check of hasMore() sees no further page.
     */
    @Override
    public boolean hasMore() {
        return false;
    }

    /**
     * A holder receives the field's value when it is built, so holders created earlier keep the
     * listener they were given.
     */
    public void setSendMessageListener(ISendMessageListner sendMessageListener) {
        this.sendMessageListener = sendMessageListener;
    }

    public void setChatView(IChatNewView chatView) {
        this.chatView = chatView;
    }

    /**
     * Chooses the holder from the view type at getCurrentPostion() rather than from an argument,
     * so getView must record the position first. For example, view style "300" from the other
     * party yields type 5, giving an audio-left holder that shares playUtils. Any id not listed
     * falls to ChatItemEmptyHolder, so the method never returns null and getView's calls on the
     * holder have an object to act on.
     */
    @Override
    protected BaseHolder getHolder() {
        ChatItemHolder holder = null;
        switch (getItemViewType(getCurrentPostion())) {
            case VIEW_TYPE_TEXT_LEFT:// 1左边文字
                holder = new ChatItemTextLeftHolder(activity);
                break;
            case VIEW_TYPE_TEXT_RIGHT:// 2右边文字
                holder = new ChatItemTextRightHolder(activity);
                break;
            case VIEW_TYPE_PIC_LEFT:// 3左边图片
                holder = new ChatItemPicLeftHolder();
                break;
            case VIEW_TYPE_PIC_RIGHT:// 4右边图片
                holder = new ChatItemPicRightHolder();
                break;
            case VIEW_TYPE_AUDIO_LEFT:// 5左边声音
                holder = new ChatItemAudioLeftHolder(playUtils);
                break;
            case VIEW_TYPE_AUDIO_RIGHT:// 6右边声音
                holder = new ChatItemAudioRightHolder(playUtils);
                break;
            case VIEW_TYPE_VIDEO_LEFT:// 7左边视频
                holder = new ChatItemVideoLeftHolder();
                break;
            case VIEW_TYPE_VIDEO_RIGHT:// 8右边视频
                holder = new ChatItemVideoRightHolder();
                break;
            case VIEW_TYPE_ICE_BREAK:// 9破冰文字
                holder = new ChatItemTopicTextHolder();
                break;
            case VIEW_TYPE_ICE_BREAK_VIDEO:// 10破冰视频
                holder = new ChatItemTopicVideoHolder();
                break;
            case VIEW_TYPE_TEXT_WITH_SYSTEM_LEFT: // 文本左侧 系统样式
                holder = new ChatItemTextLeftWithSystemHolder(activity);
                break;
            case VIEW_TYPE_SYSTEM:// 11系统消息
                holder = new ChatItemSystemHolder();
                break;
            case VIEW_TYPE_SYSTEM_ACTION:// 12系统消息带点击事件的
                holder = new ChatItemSystemActionHolder();
                ((ChatItemSystemActionHolder) holder).setListner(sendMessageListener, activity);
                break;
            case VIEW_TYPE_MONEY:// 13金币
                holder = new ChatItemRedPacketHolder();
                break;
            case VIEW_TYPE_GIF_LEFT:// 左边动画
                holder = new ChatItemGifLeftHolder();
                break;
            case VIEW_TYPE_GIF_RIGHT:// 右边动画
                holder = new ChatItemGifRightHolder();
                break;
            case VIEW_TYPE_SYSTEM_CLICK:// 系统消息点击事件
                holder = new ChatItemSystemClickHolder(activity, chatView);
                break;
            case VIEW_TYPE_RECOMMEND_VIDEO:// 推荐视频
                holder = new ChatItemRecommendVideoHolder();
                break;
            case VIEW_TYPE_VIDEO_CALL:// 视频来电 来电
                holder = new ChatItemVideoCallLeftHolder();
                break;
            // The dropped and unanswered call types reuse the same left holder class as an
            // incoming call.
            case VIEW_TYPE_VIEDO_CALL_DROP:// 视频来电 已挂断
                holder = new ChatItemVideoCallLeftHolder();
                break;
            case VIEW_TYPE_VIEDO_CALL_NO_RECIEVE:// 视频来电 未接听
                holder = new ChatItemVideoCallLeftHolder();
                break;
            case VIEW_TYPE_VIDEO_CALL_RIGHT:// 视频来电 右侧
                holder = new ChatItemVideoCallRightHolder();
                break;
            case VIEW_TYPE_BUSINESS_CARD:// 推荐用户名片
                holder = new ChatItemBusinessCardHolder(activity);
                break;
            case VIEW_TYPE_BUSINESS_RIGHT_CARD:// 个人名片 右侧
                holder = new ChatItemBusinessCardRightHolder(activity);
                break;
            case VIEW_TYPE_GIFT_RIGHT:// 送礼物 右侧
                holder = new ChatItemGiftRightHolder();
                break;
            case VIEW_TYPE_GIFT_LEFT:// 收到礼物 左侧
                holder = new ChatItemGiftLeftHolder();
                break;
            case VIEW_TYPE_HONG_BAO_RIGHT:// 送红包 右侧
                holder = new ChatItemHongBaoRightHolder();
                break;
            case VIEW_TYPE_HONG_BAO_LEFT:// 收到红包 左侧
                holder = new ChatItemHongBaoLeftHolder(activity);
                break;
            case VIEW_TYPE_DYNAMIC_LEFT:// 动态 左侧
                holder = new ChatItemDynamicLeftHolder(activity);
                break;
            case VIEW_TYPE_POSTCARD:// 明信片、问题卡
                holder = new ChatPostcardHolder();
                break;
            case VIEW_TYPE_INTERVIEW_QA:// 面试记录
                holder = new ChatInterviewQAHolder();
                break;
            case VIEW_TYPE_WISH_GIFT_FEMALE:// 女神愿望礼物
                holder = new ChatWishGiftFemaleHolder(activity);
                break;
            case VIEW_TYPE_DYNAMIC_BREAK:// 破冰动态消息
                holder = new ChatItemDynamicBreakHolder();
                break;
            case VIEW_TYPE_DATE_CARD:// 会话列表约会消息
                holder = new DateChatRichMediaHolder(playUtils);
                break;
            // 34 is the type produced for view style 710.
            case 34:// 约会提醒文字
                holder = new DateChatMsgAutoTextLeftHolder();
                break;
            // 35 to 39 come from view styles 906 to 910 in order, and all five share one holder
            // class.
            case 35: // 906 ~ 910 消息
            case 36:
            case 37:
            case 38:
            case 39:
                holder = new ChatItemUploadAvatarHolder(activity);
                break;
            case VIEW_TYPE_WORD_Q_L: // 闯关 问题在左侧
                holder = new ChatItemWordQLeftHolder(activity);
                break;
            case VIEW_TYPE_WORD_Q_R: // 闯关 问题在右侧
                holder = new ChatItemWordQRightHolder(activity);
                break;
            case VIEW_TYPE_ADVENTURE_Q_L:// 问题闯关 左侧
                holder = new ChatItemAdventureLeftHolder(activity);
                break;
            case VIEW_TYPE_ADVENTURE_Q_R: // 问题闯关 右侧
                holder = new ChatItemAdventureRightHolder(activity);
                break;
            case VIEW_TYPE_WORD_A_L: // 答案 左侧
                holder = new ChatItemWordALeftHolder();
                break;
            case VIEW_TYPE_WORD_A_R: // 答案 右侧
                holder = new ChatItemWordARightHolder();
                break;
            case VIEW_TYPE_TEXT_WITH_SYSTEM_RIGHT: // 文本右侧 系统样式
                holder = new ChatItemTextWithSystemRightHolder(activity);
                break;
            // Covers the base adapter's fallback types and any id added to getItemViewTypeInner
            // without a case here.
            default:
                holder = new ChatItemEmptyHolder();
                break;
        }
        return holder;
    }

    /**
     * The largest id returned here is 47, and Android list views require every view type to be
     * below getViewTypeCount(). If a higher id is added, this offset must grow with it.
     */
    @Override
    public int getViewTypeCount() {
        return super.getViewTypeCount() + 47;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseHolder baseHolder;
        // Must be stored before the type check and getHolder run, since both read the current
        // position.
        this.mCurrentPostion = position;
        // 类型0为加载更多
        if (getItemViewType(mCurrentPostion) == 0) {
            // A type-0 row is returned without an adapter, position or data being set on it.
            baseHolder = getMoreHolder();
        } else {
            baseHolder = getHolder();
            // The holder is given this adapter and its position before setData, so binding can
            // already rely on both.
            baseHolder.setAdapter(this);
            baseHolder.setPosition(mCurrentPostion);
            baseHolder.setData(getData().get(mCurrentPostion));
        }
        return baseHolder.getRootView();
    }

    /**
     * Maps the message at the current position to a view type. A revoked message is handled first,
     * then the view style string, with the side chosen by isSendFromSelf() for two-sided styles.
     * No data, a position beyond the list, an empty typeId or an unknown style all defer to the
     * base adapter. An exception, such as a null message type, a null backout flag or a null view
     * style reaching the string switch, is printed and also falls back to the base type.
     */
    @Override
    public int getItemViewTypeInner(int position) {
        try {
            // Catches a current position that has run past the list, e.g. a list of size 3 with
            // current position 3.
            if (getData() == null || getData().size() <= getCurrentPostion()) {
                return super.getItemViewTypeInner(position);
            }
            MessageBean chatItem = getData().get(getCurrentPostion());
            ConfigMessage_MessageType messageType = chatItem.getMessageType();
            // A revoked message is drawn as a plain system row whatever its original style, so
            // this check must stay ahead of the style switch.
            if (messageType.getIsBackout().intValue() == 1 && RevokeHelper.checkHasRevokeMsg(chatItem)) {
                return VIEW_TYPE_SYSTEM;
            }
            // An empty typeId falls back even when a view style is present.
            if (StringUtils.isEmpty(messageType.getTypeId())) {
                return super.getItemViewTypeInner(position);
            }
            switch (messageType.getViewStyle()) {
                case "100": // 文字
                    // Style "100" sent by self gives 2 (text right); from the other party it gives
                    // 1 (text left).
                    return chatItem.isSendFromSelf() ? VIEW_TYPE_TEXT_RIGHT : VIEW_TYPE_TEXT_LEFT;
                case "101":// 带有系统样式的文字
                    return chatItem.isSendFromSelf() ? VIEW_TYPE_TEXT_WITH_SYSTEM_RIGHT :
                            VIEW_TYPE_TEXT_WITH_SYSTEM_LEFT;
                case "200": // 图片
                    return chatItem.isSendFromSelf() ? VIEW_TYPE_PIC_RIGHT : VIEW_TYPE_PIC_LEFT;
                case "201": // 动画
                    return chatItem.isSendFromSelf() ? VIEW_TYPE_GIF_RIGHT : VIEW_TYPE_GIF_LEFT;
                case "300":// 音频
                    return chatItem.isSendFromSelf() ? VIEW_TYPE_AUDIO_RIGHT : VIEW_TYPE_AUDIO_LEFT;
                case "400":// 视频
                    return chatItem.isSendFromSelf() ? VIEW_TYPE_VIDEO_RIGHT : VIEW_TYPE_VIDEO_LEFT;
                case "600":// 官方消息
                    return VIEW_TYPE_SYSTEM;
                case "601":// 通知，带点击按钮的
                    return VIEW_TYPE_SYSTEM_ACTION;
                case "700":// 配置的破冰文字消息
                    return VIEW_TYPE_ICE_BREAK;
                case "701":// 配置的破冰语音消息
                    return VIEW_TYPE_ICE_BREAK_VIDEO;
                case "702":// 金币
                    return VIEW_TYPE_MONEY;
                case "602":// 发送默认消息点击事件
                    return VIEW_TYPE_SYSTEM_CLICK;
                case "704"://推荐视频
                    return VIEW_TYPE_RECOMMEND_VIDEO;
                case "801"://视频通话
                    // Only the self-sent call gets its own type; a call from the other party is
                    // always 18, never 19 or 20.
                    return chatItem.isSendFromSelf() ? VIEW_TYPE_VIDEO_CALL_RIGHT : VIEW_TYPE_VIDEO_CALL;
                case "800"://个人名片
                    return chatItem.isSendFromSelf() ? VIEW_TYPE_BUSINESS_RIGHT_CARD : VIEW_TYPE_BUSINESS_CARD;
                case "900"://礼物消息
                    return chatItem.isSendFromSelf() ? VIEW_TYPE_GIFT_RIGHT : VIEW_TYPE_GIFT_LEFT;
                case "901"://红包
                    return chatItem.isSendFromSelf() ? VIEW_TYPE_HONG_BAO_RIGHT : VIEW_TYPE_HONG_BAO_LEFT;
                case "902"://动态消息
                    // Dynamic messages have a single left-side type regardless of sender.
                    return VIEW_TYPE_DYNAMIC_LEFT;
                case "905"://破冰动态
                    return VIEW_TYPE_DYNAMIC_BREAK;
                case "705"://系统明信片
                case "707"://系统问题卡
                case "706"://系统问题闯关
                case "708"://购买问题闯关
                    // Four styles (postcard, question card and the two question-challenge kinds)
                    // share the postcard type.
                    return VIEW_TYPE_POSTCARD;
                case "903"://面试记录
                    return VIEW_TYPE_INTERVIEW_QA;
                case "904"://女神
                    return VIEW_TYPE_WISH_GIFT_FEMALE;
                case "709":// 会话列表约会消息
                    return VIEW_TYPE_DATE_CARD;
                case "710":// 约会提醒文字
                    return 34;
                case "906":
                    return 35;
                case "907":
                    return 36;
                case "908":
                    return 37;
                // 909 maps to 38 and 910 to 39, even though the cases here list 910 first.
                case "910":
                    return 39;
                case "909":
                    return 38;
                case "911": // 闯关问题
                    return chatItem.isSendFromSelf() ? VIEW_TYPE_WORD_Q_R : VIEW_TYPE_WORD_Q_L;
                case "913": // 闯关答案
                    return chatItem.isSendFromSelf() ? VIEW_TYPE_WORD_A_R : VIEW_TYPE_WORD_A_L;
                case "912":// 问题闯关
                    return chatItem.isSendFromSelf() ? VIEW_TYPE_ADVENTURE_Q_R : VIEW_TYPE_ADVENTURE_Q_L;
                default:
                    // Any style not listed, including ones added on the server, gets the base
                    // adapter's type and ends up in getHolder's default case.
                    return super.getItemViewTypeInner(position);
            }
        } catch (Exception e) {
            // The stack trace is printed and execution continues to the base-type return below.
            e.printStackTrace();
        }
        return super.getItemViewTypeInner(position);
    }

    /**
     * Must be called before audio or date-card rows are built, because those holders take the
     * current value when they are constructed.
     */
    public void setPlayUtils(MediaPlayUtils playUtils) {
        this.playUtils = playUtils;
    }
}
