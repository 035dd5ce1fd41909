package android.databinding;

import android.view.View;

import com.midenix.peanut.R;
import com.midenix.peanut.databinding.ADynamicDetailBinding;
import com.midenix.peanut.databinding.AFullScreenVideoBinding;
import com.midenix.peanut.databinding.ALikesBinding;
import com.midenix.peanut.databinding.ARewardGiftSelectNewBinding;
import com.midenix.peanut.databinding.ARewardLookersBinding;
import com.midenix.peanut.databinding.ARewardMainNewBinding;
import com.midenix.peanut.databinding.ASendMultiMediaBinding;
import com.midenix.peanut.databinding.ATopicChooseBinding;
import com.midenix.peanut.databinding.ATopicDetailBinding;
import com.midenix.peanut.databinding.ATopicOnlineBinding;
import com.midenix.peanut.databinding.AZhaohuFolderBinding;
import com.midenix.peanut.databinding.ActivityAllyGuideBinding;
import com.midenix.peanut.databinding.ActivityChatNewBinding;
import com.midenix.peanut.databinding.ActivityDmxKcBinding;
import com.midenix.peanut.databinding.ActivityDynamicAggregationDetailBinding;
import com.midenix.peanut.databinding.ActivityGetRewardListBinding;
import com.midenix.peanut.databinding.ActivityHongbaoReplyBinding;
import com.midenix.peanut.databinding.ActivityLightAutoReplySettingBinding;
import com.midenix.peanut.databinding.ActivityMyLikeListBinding;
import com.midenix.peanut.databinding.ActivityMySendGiftRewardBinding;
import com.midenix.peanut.databinding.ActivityNotifyAttentMeBinding;
import com.midenix.peanut.databinding.ActivitySecondLoginGuideBinding;
import com.midenix.peanut.databinding.ActivitySendMultiMediaWithTextBinding;
import com.midenix.peanut.databinding.ActivitySmartReplyBinding;
import com.midenix.peanut.databinding.ActivitySoundRecordBinding;
import com.midenix.peanut.databinding.ActivitySplashBinding;
import com.midenix.peanut.databinding.ActivitySupplyAssessGuideBinding;
import com.midenix.peanut.databinding.ActivityTodayFateBinding;
import com.midenix.peanut.databinding.ActivityTodayHotDynamicsBinding;
import com.midenix.peanut.databinding.ActivityVideoCertGetRedPackBinding;
import com.midenix.peanut.databinding.ActivityZxhKcBinding;
import com.midenix.peanut.databinding.ChatItemDynamicBreakBinding;
import com.midenix.peanut.databinding.ChatItemUploadAvatarBinding;
import com.midenix.peanut.databinding.DateChatmsgRichmediaItemBinding;
import com.midenix.peanut.databinding.DateDiaryImageHolderBinding;
import com.midenix.peanut.databinding.DateDiaryVideoHolderBinding;
import com.midenix.peanut.databinding.DateDiaryVoiceHolderBinding;
import com.midenix.peanut.databinding.DateItemMsgTextRecvBinding;
import com.midenix.peanut.databinding.DmxkcItemMultiHolderBinding;
import com.midenix.peanut.databinding.FCityWideBinding;
import com.midenix.peanut.databinding.FDynamicHomeBinding;
import com.midenix.peanut.databinding.FHerspace2Binding;
import com.midenix.peanut.databinding.FHome2Binding;
import com.midenix.peanut.databinding.FHomeRoomBinding;
import com.midenix.peanut.databinding.FMyLikeListBinding;
import com.midenix.peanut.databinding.FSpaceBinding;
import com.midenix.peanut.databinding.FTopicCategoryDetailBinding;
import com.midenix.peanut.databinding.FemaleAuthItemSoundReadyBinding;
import com.midenix.peanut.databinding.FemaleAuthItemSoundRecordBinding;
import com.midenix.peanut.databinding.FragDynamicPagerBinding;
import com.midenix.peanut.databinding.FragmentRewardContentBinding;
import com.midenix.peanut.databinding.FragmentRewardContentOldBinding;
import com.midenix.peanut.databinding.FragmentTopicListBinding;
import com.midenix.peanut.databinding.HRoomLockBinding;
import com.midenix.peanut.databinding.HRoomOpenBinding;
import com.midenix.peanut.databinding.HeaderTopicDetailBinding;
import com.midenix.peanut.databinding.HolderAdvEditorQaBinding;
import com.midenix.peanut.databinding.HolderAdvNewBinding;
import com.midenix.peanut.databinding.HolderCityEnterFisrtGuideBinding;
import com.midenix.peanut.databinding.HolderCityFragGuideBinding;
import com.midenix.peanut.databinding.HolderEditorQuestionBinding;
import com.midenix.peanut.databinding.HolderMySpaceAlbumBinding;
import com.midenix.peanut.databinding.HolderSpaceDateBinding;
import com.midenix.peanut.databinding.HolderSpaceHerMarkBinding;
import com.midenix.peanut.databinding.HolderSpaceInfoBinding;
import com.midenix.peanut.databinding.HolderSpaceInterestBinding;
import com.midenix.peanut.databinding.HolderSpaceInterestedPersonBinding;
import com.midenix.peanut.databinding.HolderSpaceLikeBinding;
import com.midenix.peanut.databinding.HolderSpaceMyMarkBinding;
import com.midenix.peanut.databinding.HolderSpaceWishGiftBinding;
import com.midenix.peanut.databinding.ItemAdvLayoutBinding;
import com.midenix.peanut.databinding.ItemAdvVideoLayoutBinding;
import com.midenix.peanut.databinding.ItemAllyLayoutBinding;
import com.midenix.peanut.databinding.ItemAttentMeDynamicBinding;
import com.midenix.peanut.databinding.ItemBatchReplyBinding;
import com.midenix.peanut.databinding.ItemChatInterviewQaBinding;
import com.midenix.peanut.databinding.ItemChatWishGiftFemaleBinding;
import com.midenix.peanut.databinding.ItemCityWideHomeBinding;
import com.midenix.peanut.databinding.ItemDynamicDetailAudioBinding;
import com.midenix.peanut.databinding.ItemDynamicDetailImageBinding;
import com.midenix.peanut.databinding.ItemDynamicDetailVideoBinding;
import com.midenix.peanut.databinding.ItemDynamicHomeBinding;
import com.midenix.peanut.databinding.ItemDynamicRecordBinding;
import com.midenix.peanut.databinding.ItemHoldUpGirlBinding;
import com.midenix.peanut.databinding.ItemMarkBinding;
import com.midenix.peanut.databinding.ItemMessageBuinessCardBinding;
import com.midenix.peanut.databinding.ItemMessageBuinessRightCardBinding;
import com.midenix.peanut.databinding.ItemMessageDynamicLeftBinding;
import com.midenix.peanut.databinding.ItemMessageSystemActionBinding;
import com.midenix.peanut.databinding.ItemMessageSystemBinding;
import com.midenix.peanut.databinding.ItemMessageSystemClickBinding;
import com.midenix.peanut.databinding.ItemMsgAdventureQRecvBinding;
import com.midenix.peanut.databinding.ItemMsgAdventureQSentBinding;
import com.midenix.peanut.databinding.ItemMsgGifRecvBinding;
import com.midenix.peanut.databinding.ItemMsgGifSendBinding;
import com.midenix.peanut.databinding.ItemMsgGiftRecvBinding;
import com.midenix.peanut.databinding.ItemMsgGiftSendBinding;
import com.midenix.peanut.databinding.ItemMsgHongBaoRecvBinding;
import com.midenix.peanut.databinding.ItemMsgHongBaoSendBinding;
import com.midenix.peanut.databinding.ItemMsgImageRecvBinding;
import com.midenix.peanut.databinding.ItemMsgImageSendBinding;
import com.midenix.peanut.databinding.ItemMsgTextRecvBinding;
import com.midenix.peanut.databinding.ItemMsgTextRecvWithSystemBinding;
import com.midenix.peanut.databinding.ItemMsgTextSentBinding;
import com.midenix.peanut.databinding.ItemMsgTextSentWithSystemBinding;
import com.midenix.peanut.databinding.ItemMsgVideoCallRecvBinding;
import com.midenix.peanut.databinding.ItemMsgVideoCallSendBinding;
import com.midenix.peanut.databinding.ItemMsgVideoRecvBinding;
import com.midenix.peanut.databinding.ItemMsgVideoSentBinding;
import com.midenix.peanut.databinding.ItemMsgVoiceRecvBinding;
import com.midenix.peanut.databinding.ItemMsgVoiceSendBinding;
import com.midenix.peanut.databinding.ItemMsgWordARecvBinding;
import com.midenix.peanut.databinding.ItemMsgWordASendBinding;
import com.midenix.peanut.databinding.ItemMsgWordQRecvBinding;
import com.midenix.peanut.databinding.ItemMsgWordQSentBinding;
import com.midenix.peanut.databinding.ItemMyLikeDynamicBinding;
import com.midenix.peanut.databinding.ItemMyRewardBinding;
import com.midenix.peanut.databinding.ItemNotifyAggregationLayoutBinding;
import com.midenix.peanut.databinding.ItemPublishDynamicBinding;
import com.midenix.peanut.databinding.ItemQaAuthBinding;
import com.midenix.peanut.databinding.ItemRewardLookersVideoBinding;
import com.midenix.peanut.databinding.ItemRewardMainBinding;
import com.midenix.peanut.databinding.ItemSayHiBinding;
import com.midenix.peanut.databinding.ItemSignRecordBinding;
import com.midenix.peanut.databinding.ItemSmartSettingBinding;
import com.midenix.peanut.databinding.ItemSoundReady2Binding;
import com.midenix.peanut.databinding.ItemSoundReady3Binding;
import com.midenix.peanut.databinding.ItemSoundReadyBinding;
import com.midenix.peanut.databinding.ItemSoundRecord2Binding;
import com.midenix.peanut.databinding.ItemSoundRecord3Binding;
import com.midenix.peanut.databinding.ItemSoundRecordBinding;
import com.midenix.peanut.databinding.ItemSpaceBottombarBinding;
import com.midenix.peanut.databinding.ItemSpaceBottombarCopyBinding;
import com.midenix.peanut.databinding.ItemSpaceBriefBinding;
import com.midenix.peanut.databinding.ItemSpaceDynamicBinding;
import com.midenix.peanut.databinding.ItemSpaceEmotionBinding;
import com.midenix.peanut.databinding.ItemSpaceHeaderBinding;
import com.midenix.peanut.databinding.ItemSpaceHeartGiftBinding;
import com.midenix.peanut.databinding.ItemSpaceHerInterestBinding;
import com.midenix.peanut.databinding.ItemSpaceInterestGuideBinding;
import com.midenix.peanut.databinding.ItemSpaceOtherHeaderBinding;
import com.midenix.peanut.databinding.ItemSpaceTitlebarBinding;
import com.midenix.peanut.databinding.ItemTemplateWordBinding;
import com.midenix.peanut.databinding.ItemTodayFateUserBinding;
import com.midenix.peanut.databinding.ItemTopicCardBinding;
import com.midenix.peanut.databinding.ItemTopicCardHomeBinding;
import com.midenix.peanut.databinding.ItemTopicCardHomeLasqBinding;
import com.midenix.peanut.databinding.ItemZhaohuListBinding;
import com.midenix.peanut.databinding.LightDmxQAudioLayoutBinding;
import com.midenix.peanut.databinding.LightDmxQPicLayoutBinding;
import com.midenix.peanut.databinding.LightDmxQVideoLayoutBinding;
import com.midenix.peanut.databinding.LightInteractionLayoutBinding;
import com.midenix.peanut.databinding.LookersHeaderBinding;
import com.midenix.peanut.databinding.NotifyItemDynamicNoPassHolderBinding;
import com.midenix.peanut.databinding.NotifyLikeActivityBinding;
import com.midenix.peanut.databinding.NotifyLikeFBinding;
import com.midenix.peanut.databinding.RewardGirlHeaderBinding;
import com.midenix.peanut.databinding.Tab4MsgListItemBinding;
import com.midenix.peanut.databinding.Tab4MsgboxListItemBinding;
import com.midenix.peanut.databinding.TopUsersHolderBinding;
import com.midenix.peanut.databinding.TopicAdvBinding;
import com.midenix.peanut.databinding.UmengUpdateDialogBinding;
import com.midenix.peanut.databinding.ZxhkcItemHolderBinding;
import com.midenix.peanut.databinding.ZxhkcItemHolderItemBinding;

/**
 * Has only static members and cannot be subclassed, so callers use it without an instance. Each
 * layout that should get a binding needs both a case in the switch below and an import of its
 * binding class above.
 */
public final class DataBinderMapper {

  /**
   * A public static final int with a constant initializer is inlined by Java into every class that
   * reads it. A changed value reaches those classes only after they are recompiled.
   */
  public static final int TARGET_MIN_SDK = 14;

  // Binds the view to the generated binding class of the given layout, or returns null for unknown layouts.
  public static ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int internalId) {
    // Case labels must be compile-time constants, so this switch compiles only while the R.layout
    // fields are constant ints. Two layouts that shared one id would be rejected as duplicate
    // labels instead of one quietly hiding the other. The cases are sorted by layout name only for
    // reading; a switch picks its target by value, so reordering them changes nothing.
    switch (internalId) {
        // Only the id chooses the binding class; nothing here checks that the view was inflated
        // from this layout. The caller must pass the root view of the same resource whose id it
        // passes. Every case returns at once, so no case falls through into the next.
        case R.layout.a_dynamic_detail:
          return ADynamicDetailBinding.bind(view, bindingComponent);
        case R.layout.a_full_screen_video:
          return AFullScreenVideoBinding.bind(view, bindingComponent);
        case R.layout.a_likes:
          return ALikesBinding.bind(view, bindingComponent);
        case R.layout.a_reward_gift_select_new:
          return ARewardGiftSelectNewBinding.bind(view, bindingComponent);
        case R.layout.a_reward_lookers:
          return ARewardLookersBinding.bind(view, bindingComponent);
        case R.layout.a_reward_main_new:
          return ARewardMainNewBinding.bind(view, bindingComponent);
        case R.layout.a_send_multi_media:
          return ASendMultiMediaBinding.bind(view, bindingComponent);
        case R.layout.a_topic_choose:
          return ATopicChooseBinding.bind(view, bindingComponent);
        case R.layout.a_topic_detail:
          return ATopicDetailBinding.bind(view, bindingComponent);
        case R.layout.a_topic_online:
          return ATopicOnlineBinding.bind(view, bindingComponent);
        case R.layout.a_zhaohu_folder:
          return AZhaohuFolderBinding.bind(view, bindingComponent);
        case R.layout.activity_ally_guide:
          return ActivityAllyGuideBinding.bind(view, bindingComponent);
        case R.layout.activity_chat_new:
          return ActivityChatNewBinding.bind(view, bindingComponent);
        case R.layout.activity_dmx_kc:
          return ActivityDmxKcBinding.bind(view, bindingComponent);
        case R.layout.activity_dynamic_aggregation_detail:
          return ActivityDynamicAggregationDetailBinding.bind(view, bindingComponent);
        case R.layout.activity_get_reward_list:
          return ActivityGetRewardListBinding.bind(view, bindingComponent);
        case R.layout.activity_hongbao_reply:
          return ActivityHongbaoReplyBinding.bind(view, bindingComponent);
        case R.layout.activity_light_auto_reply_setting:
          return ActivityLightAutoReplySettingBinding.bind(view, bindingComponent);
        case R.layout.activity_my_like_list:
          return ActivityMyLikeListBinding.bind(view, bindingComponent);
        case R.layout.activity_my_send_gift_reward:
          return ActivityMySendGiftRewardBinding.bind(view, bindingComponent);
        case R.layout.activity_notify_attent_me:
          return ActivityNotifyAttentMeBinding.bind(view, bindingComponent);
        case R.layout.activity_second_login_guide:
          return ActivitySecondLoginGuideBinding.bind(view, bindingComponent);
        case R.layout.activity_send_multi_media_with_text:
          return ActivitySendMultiMediaWithTextBinding.bind(view, bindingComponent);
        case R.layout.activity_smart_reply:
          return ActivitySmartReplyBinding.bind(view, bindingComponent);
        case R.layout.activity_sound_record:
          return ActivitySoundRecordBinding.bind(view, bindingComponent);
        case R.layout.activity_splash:
          return ActivitySplashBinding.bind(view, bindingComponent);
        case R.layout.activity_supply_assess_guide:
          return ActivitySupplyAssessGuideBinding.bind(view, bindingComponent);
        case R.layout.activity_today_fate:
          return ActivityTodayFateBinding.bind(view, bindingComponent);
        case R.layout.activity_today_hot_dynamics:
          return ActivityTodayHotDynamicsBinding.bind(view, bindingComponent);
        case R.layout.activity_video_cert_get_red_pack:
          return ActivityVideoCertGetRedPackBinding.bind(view, bindingComponent);
        case R.layout.activity_zxh_kc:
          return ActivityZxhKcBinding.bind(view, bindingComponent);
        case R.layout.chat_item_dynamic_break:
          return ChatItemDynamicBreakBinding.bind(view, bindingComponent);
        case R.layout.chat_item_upload_avatar:
          return ChatItemUploadAvatarBinding.bind(view, bindingComponent);
        case R.layout.date_chatmsg_richmedia_item:
          return DateChatmsgRichmediaItemBinding.bind(view, bindingComponent);
        case R.layout.date_diary_image_holder:
          return DateDiaryImageHolderBinding.bind(view, bindingComponent);
        case R.layout.date_diary_video_holder:
          return DateDiaryVideoHolderBinding.bind(view, bindingComponent);
        case R.layout.date_diary_voice_holder:
          return DateDiaryVoiceHolderBinding.bind(view, bindingComponent);
        case R.layout.date_item_msg_text_recv:
          return DateItemMsgTextRecvBinding.bind(view, bindingComponent);
        case R.layout.dmxkc_item_multi_holder:
          return DmxkcItemMultiHolderBinding.bind(view, bindingComponent);
        case R.layout.f_city_wide:
          return FCityWideBinding.bind(view, bindingComponent);
        case R.layout.f_dynamic_home:
          return FDynamicHomeBinding.bind(view, bindingComponent);
        case R.layout.f_herspace2:
          return FHerspace2Binding.bind(view, bindingComponent);
        case R.layout.f_home2:
          return FHome2Binding.bind(view, bindingComponent);
        case R.layout.f_home_room:
          return FHomeRoomBinding.bind(view, bindingComponent);
        case R.layout.f_my_like_list:
          return FMyLikeListBinding.bind(view, bindingComponent);
        case R.layout.f_space:
          return FSpaceBinding.bind(view, bindingComponent);
        case R.layout.f_topic_category_detail:
          return FTopicCategoryDetailBinding.bind(view, bindingComponent);
        case R.layout.female_auth_item_sound_ready:
          return FemaleAuthItemSoundReadyBinding.bind(view, bindingComponent);
        case R.layout.female_auth_item_sound_record:
          return FemaleAuthItemSoundRecordBinding.bind(view, bindingComponent);
        case R.layout.frag_dynamic_pager:
          return FragDynamicPagerBinding.bind(view, bindingComponent);
        case R.layout.fragment_reward_content:
          return FragmentRewardContentBinding.bind(view, bindingComponent);
        // This layout has its own id and its own binding class, apart from fragment_reward_content
        // just above. Each id resolves only to its own class, so removing either case makes that
        // layout return null while the other still binds.
        case R.layout.fragment_reward_content_old:
          return FragmentRewardContentOldBinding.bind(view, bindingComponent);
        case R.layout.fragment_topic_list:
          return FragmentTopicListBinding.bind(view, bindingComponent);
        case R.layout.h_room_lock:
          return HRoomLockBinding.bind(view, bindingComponent);
        case R.layout.h_room_open:
          return HRoomOpenBinding.bind(view, bindingComponent);
        case R.layout.header_topic_detail:
          return HeaderTopicDetailBinding.bind(view, bindingComponent);
        case R.layout.holder_adv_editor_qa:
          return HolderAdvEditorQaBinding.bind(view, bindingComponent);
        case R.layout.holder_adv_new:
          return HolderAdvNewBinding.bind(view, bindingComponent);
        case R.layout.holder_city_enter_fisrt_guide:
          return HolderCityEnterFisrtGuideBinding.bind(view, bindingComponent);
        case R.layout.holder_city_frag_guide:
          return HolderCityFragGuideBinding.bind(view, bindingComponent);
        case R.layout.holder_editor_question:
          return HolderEditorQuestionBinding.bind(view, bindingComponent);
        case R.layout.holder_my_space_album:
          return HolderMySpaceAlbumBinding.bind(view, bindingComponent);
        case R.layout.holder_space_date:
          return HolderSpaceDateBinding.bind(view, bindingComponent);
        case R.layout.holder_space_her_mark:
          return HolderSpaceHerMarkBinding.bind(view, bindingComponent);
        case R.layout.holder_space_info:
          return HolderSpaceInfoBinding.bind(view, bindingComponent);
        case R.layout.holder_space_interest:
          return HolderSpaceInterestBinding.bind(view, bindingComponent);
        case R.layout.holder_space_interested_person:
          return HolderSpaceInterestedPersonBinding.bind(view, bindingComponent);
        case R.layout.holder_space_like:
          return HolderSpaceLikeBinding.bind(view, bindingComponent);
        case R.layout.holder_space_my_mark:
          return HolderSpaceMyMarkBinding.bind(view, bindingComponent);
        case R.layout.holder_space_wish_gift:
          return HolderSpaceWishGiftBinding.bind(view, bindingComponent);
        case R.layout.item_adv_layout:
          return ItemAdvLayoutBinding.bind(view, bindingComponent);
        case R.layout.item_adv_video_layout:
          return ItemAdvVideoLayoutBinding.bind(view, bindingComponent);
        case R.layout.item_ally_layout:
          return ItemAllyLayoutBinding.bind(view, bindingComponent);
        case R.layout.item_attent_me_dynamic:
          return ItemAttentMeDynamicBinding.bind(view, bindingComponent);
        case R.layout.item_batch_reply:
          return ItemBatchReplyBinding.bind(view, bindingComponent);
        case R.layout.item_chat_interview_qa:
          return ItemChatInterviewQaBinding.bind(view, bindingComponent);
        case R.layout.item_chat_wish_gift_female:
          return ItemChatWishGiftFemaleBinding.bind(view, bindingComponent);
        case R.layout.item_city_wide_home:
          return ItemCityWideHomeBinding.bind(view, bindingComponent);
        case R.layout.item_dynamic_detail_audio:
          return ItemDynamicDetailAudioBinding.bind(view, bindingComponent);
        case R.layout.item_dynamic_detail_image:
          return ItemDynamicDetailImageBinding.bind(view, bindingComponent);
        case R.layout.item_dynamic_detail_video:
          return ItemDynamicDetailVideoBinding.bind(view, bindingComponent);
        case R.layout.item_dynamic_home:
          return ItemDynamicHomeBinding.bind(view, bindingComponent);
        case R.layout.item_dynamic_record:
          return ItemDynamicRecordBinding.bind(view, bindingComponent);
        case R.layout.item_hold_up_girl:
          return ItemHoldUpGirlBinding.bind(view, bindingComponent);
        case R.layout.item_mark:
          return ItemMarkBinding.bind(view, bindingComponent);
        case R.layout.item_message_buiness_card:
          return ItemMessageBuinessCardBinding.bind(view, bindingComponent);
        case R.layout.item_message_buiness_right_card:
          return ItemMessageBuinessRightCardBinding.bind(view, bindingComponent);
        case R.layout.item_message_dynamic_left:
          return ItemMessageDynamicLeftBinding.bind(view, bindingComponent);
        case R.layout.item_message_system:
          return ItemMessageSystemBinding.bind(view, bindingComponent);
        case R.layout.item_message_system_action:
          return ItemMessageSystemActionBinding.bind(view, bindingComponent);
        case R.layout.item_message_system_click:
          return ItemMessageSystemClickBinding.bind(view, bindingComponent);
        case R.layout.item_msg_adventure_q_recv:
          return ItemMsgAdventureQRecvBinding.bind(view, bindingComponent);
        case R.layout.item_msg_adventure_q_sent:
          return ItemMsgAdventureQSentBinding.bind(view, bindingComponent);
        case R.layout.item_msg_gif_recv:
          return ItemMsgGifRecvBinding.bind(view, bindingComponent);
        case R.layout.item_msg_gif_send:
          return ItemMsgGifSendBinding.bind(view, bindingComponent);
        case R.layout.item_msg_gift_recv:
          return ItemMsgGiftRecvBinding.bind(view, bindingComponent);
        case R.layout.item_msg_gift_send:
          return ItemMsgGiftSendBinding.bind(view, bindingComponent);
        case R.layout.item_msg_hong_bao_recv:
          return ItemMsgHongBaoRecvBinding.bind(view, bindingComponent);
        case R.layout.item_msg_hong_bao_send:
          return ItemMsgHongBaoSendBinding.bind(view, bindingComponent);
        case R.layout.item_msg_image_recv:
          return ItemMsgImageRecvBinding.bind(view, bindingComponent);
        case R.layout.item_msg_image_send:
          return ItemMsgImageSendBinding.bind(view, bindingComponent);
        case R.layout.item_msg_text_recv:
          return ItemMsgTextRecvBinding.bind(view, bindingComponent);
        case R.layout.item_msg_text_recv_with_system:
          return ItemMsgTextRecvWithSystemBinding.bind(view, bindingComponent);
        case R.layout.item_msg_text_sent:
          return ItemMsgTextSentBinding.bind(view, bindingComponent);
        case R.layout.item_msg_text_sent_with_system:
          return ItemMsgTextSentWithSystemBinding.bind(view, bindingComponent);
        case R.layout.item_msg_video_call_recv:
          return ItemMsgVideoCallRecvBinding.bind(view, bindingComponent);
        case R.layout.item_msg_video_call_send:
          return ItemMsgVideoCallSendBinding.bind(view, bindingComponent);
        case R.layout.item_msg_video_recv:
          return ItemMsgVideoRecvBinding.bind(view, bindingComponent);
        case R.layout.item_msg_video_sent:
          return ItemMsgVideoSentBinding.bind(view, bindingComponent);
        case R.layout.item_msg_voice_recv:
          return ItemMsgVoiceRecvBinding.bind(view, bindingComponent);
        case R.layout.item_msg_voice_send:
          return ItemMsgVoiceSendBinding.bind(view, bindingComponent);
        case R.layout.item_msg_word_a_recv:
          return ItemMsgWordARecvBinding.bind(view, bindingComponent);
        case R.layout.item_msg_word_a_send:
          return ItemMsgWordASendBinding.bind(view, bindingComponent);
        case R.layout.item_msg_word_q_recv:
          return ItemMsgWordQRecvBinding.bind(view, bindingComponent);
        case R.layout.item_msg_word_q_sent:
          return ItemMsgWordQSentBinding.bind(view, bindingComponent);
        case R.layout.item_my_like_dynamic:
          return ItemMyLikeDynamicBinding.bind(view, bindingComponent);
        case R.layout.item_my_reward:
          return ItemMyRewardBinding.bind(view, bindingComponent);
        case R.layout.item_notify_aggregation_layout:
          return ItemNotifyAggregationLayoutBinding.bind(view, bindingComponent);
        case R.layout.item_publish_dynamic:
          return ItemPublishDynamicBinding.bind(view, bindingComponent);
        case R.layout.item_qa_auth:
          return ItemQaAuthBinding.bind(view, bindingComponent);
        case R.layout.item_reward_lookers_video:
          return ItemRewardLookersVideoBinding.bind(view, bindingComponent);
        case R.layout.item_reward_main:
          return ItemRewardMainBinding.bind(view, bindingComponent);
        case R.layout.item_say_hi:
          return ItemSayHiBinding.bind(view, bindingComponent);
        case R.layout.item_sign_record:
          return ItemSignRecordBinding.bind(view, bindingComponent);
        case R.layout.item_smart_setting:
          return ItemSmartSettingBinding.bind(view, bindingComponent);
        case R.layout.item_sound_ready:
          return ItemSoundReadyBinding.bind(view, bindingComponent);
        // The numbered variants are separate layouts with separate binding classes. None of them
        // falls back to the unnumbered item_sound_ready binding, so each needs its own case.
        case R.layout.item_sound_ready2:
          return ItemSoundReady2Binding.bind(view, bindingComponent);
        case R.layout.item_sound_ready3:
          return ItemSoundReady3Binding.bind(view, bindingComponent);
        case R.layout.item_sound_record:
          return ItemSoundRecordBinding.bind(view, bindingComponent);
        // As with the ready variants, record2 and record3 are bound only through their own cases
        // and never through item_sound_record.
        case R.layout.item_sound_record2:
          return ItemSoundRecord2Binding.bind(view, bindingComponent);
        case R.layout.item_sound_record3:
          return ItemSoundRecord3Binding.bind(view, bindingComponent);
        case R.layout.item_space_bottombar:
          return ItemSpaceBottombarBinding.bind(view, bindingComponent);
        // The copy layout has its own id and binding class, so it is bound on its own and not
        // through item_space_bottombar.
        case R.layout.item_space_bottombar_copy:
          return ItemSpaceBottombarCopyBinding.bind(view, bindingComponent);
        case R.layout.item_space_brief:
          return ItemSpaceBriefBinding.bind(view, bindingComponent);
        case R.layout.item_space_dynamic:
          return ItemSpaceDynamicBinding.bind(view, bindingComponent);
        case R.layout.item_space_emotion:
          return ItemSpaceEmotionBinding.bind(view, bindingComponent);
        case R.layout.item_space_header:
          return ItemSpaceHeaderBinding.bind(view, bindingComponent);
        case R.layout.item_space_heart_gift:
          return ItemSpaceHeartGiftBinding.bind(view, bindingComponent);
        case R.layout.item_space_her_interest:
          return ItemSpaceHerInterestBinding.bind(view, bindingComponent);
        case R.layout.item_space_interest_guide:
          return ItemSpaceInterestGuideBinding.bind(view, bindingComponent);
        case R.layout.item_space_other_header:
          return ItemSpaceOtherHeaderBinding.bind(view, bindingComponent);
        case R.layout.item_space_titlebar:
          return ItemSpaceTitlebarBinding.bind(view, bindingComponent);
        case R.layout.item_template_word:
          return ItemTemplateWordBinding.bind(view, bindingComponent);
        case R.layout.item_today_fate_user:
          return ItemTodayFateUserBinding.bind(view, bindingComponent);
        case R.layout.item_topic_card:
          return ItemTopicCardBinding.bind(view, bindingComponent);
        case R.layout.item_topic_card_home:
          return ItemTopicCardHomeBinding.bind(view, bindingComponent);
        case R.layout.item_topic_card_home_lasq:
          return ItemTopicCardHomeLasqBinding.bind(view, bindingComponent);
        case R.layout.item_zhaohu_list:
          return ItemZhaohuListBinding.bind(view, bindingComponent);
        case R.layout.light_dmx_q_audio_layout:
          return LightDmxQAudioLayoutBinding.bind(view, bindingComponent);
        case R.layout.light_dmx_q_pic_layout:
          return LightDmxQPicLayoutBinding.bind(view, bindingComponent);
        case R.layout.light_dmx_q_video_layout:
          return LightDmxQVideoLayoutBinding.bind(view, bindingComponent);
        case R.layout.light_interaction_layout:
          return LightInteractionLayoutBinding.bind(view, bindingComponent);
        case R.layout.lookers_header:
          return LookersHeaderBinding.bind(view, bindingComponent);
        case R.layout.notify_item_dynamic_no_pass_holder:
          return NotifyItemDynamicNoPassHolderBinding.bind(view, bindingComponent);
        case R.layout.notify_like_activity:
          return NotifyLikeActivityBinding.bind(view, bindingComponent);
        case R.layout.notify_like_f:
          return NotifyLikeFBinding.bind(view, bindingComponent);
        case R.layout.reward_girl_header:
          return RewardGirlHeaderBinding.bind(view, bindingComponent);
        case R.layout.tab4_msg_list_item:
          return Tab4MsgListItemBinding.bind(view, bindingComponent);
        case R.layout.tab4_msgbox_list_item:
          return Tab4MsgboxListItemBinding.bind(view, bindingComponent);
        case R.layout.top_users_holder:
          return TopUsersHolderBinding.bind(view, bindingComponent);
        case R.layout.topic_adv:
          return TopicAdvBinding.bind(view, bindingComponent);
        case R.layout.umeng_update_dialog:
          return UmengUpdateDialogBinding.bind(view, bindingComponent);
        case R.layout.zxhkc_item_holder:
          return ZxhkcItemHolderBinding.bind(view, bindingComponent);
        case R.layout.zxhkc_item_holder_item:
          return ZxhkcItemHolderItemBinding.bind(view, bindingComponent);
      // Every id not listed lands here. That includes a layout that exists but has no case, so
      // adding a bound layout without adding its case makes this method return null instead of
      // failing. Callers must check for null before using the result.
      default:
        return null;
    }
  }

  public static final class ViewKeys {
    /**
     * Neither the field nor the array is final, so assigning a new array or changing its one
     * element is seen by every reader in the process. As written it holds exactly one entry, so
     * the only valid index is 0.
     */
    public static String[] keys = { "_all" };
  }
}
