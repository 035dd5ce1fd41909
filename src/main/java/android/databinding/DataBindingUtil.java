/*
 * Turns views into ViewDataBinding objects. Every path ends in one shared DataBinderMapper, which
 * gets a DataBindingComponent that falls back to the static default when the caller gives none.
 * inflate and setContentView first inflate a layout and then bind either the returned root or the
 * children just appended to a parent. bind(View) instead reads the layout id from the root's
 * String tag through a fixed table of names. findBinding climbs the view hierarchy, and
 * convertBrIdToString indexes the mapper's key table; all state is static and shared by every
 * caller.
 */
package android.databinding;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.midenix.peanut.R;

/**
 * DataBinding工具类
 */
@SuppressWarnings("unused")
public class DataBindingUtil {

    /**
     * The one mapper used by every binding path. It turns a component, a root view and a layout id
     * into a binding object. It is created when the class loads and is never replaced, so all
     * bindings made here come from the same instance.
     */
    private static DataBinderMapper sMapper = new DataBinderMapper();
    /**
     * 默认的DataBindingComponent实例
     */
    private static DataBindingComponent sDefaultComponent = null;


    /**
     * The private constructor keeps the class a holder of static helpers; no code outside it can
     * create an instance.
     */
    private DataBindingUtil() {
    }

    /**
     * 设置默认的DataBindingComponent。这是一个全局设置，新值将会覆盖旧值。
     *
     * @param component The DataBinding Component that will be set as the default component.
     */
    public static void setDefaultComponent(DataBindingComponent component) {
        // The new value is read by every overload that takes no component, so it only affects
        // bindings created after this call. Bindings that already exist keep the component they
        // were built with. Passing null is accepted and restores the starting state, in which the
        // overloads pass null to the mapper.
        DataBindingUtil.sDefaultComponent = component;
    }

    /**
     * 返回默认的DataBindingComponent。
     */
    public static DataBindingComponent getDefaultComponent() {
        // Returns null until setDefaultComponent has been called with a non-null value.
        return sDefaultComponent;
    }

    /**
     * 在给定的LayoutInflater中充胀一个Binding布局，并绑定到包含有效的View。
     *
     * @param inflater       LayoutInflater用于给定的布局.
     * @param layoutId       Layout 的资源id
     * @param parent         [可选] 生成的布局应该放置的父系统。
     * @param attachToParent 是否将生成的布局添加到parent中
     * @param <T>            要返回ViewDataBinding的类型
     * @return T 新创建的Binding的实例
     */
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // Passes the current static default, so two identical calls can build bindings with
        // different components if setDefaultComponent runs between them.
        return inflate(inflater, layoutId, parent, attachToParent, sDefaultComponent);
    }

    /**
     * 在给定的LayoutInflater中充胀一个Binding布局，并绑定到包含有效的View。
     *
     * @param inflater       LayoutInflater用于给定的布局.
     * @param layoutId       Layout 的资源id
     * @param parent         [可选] 生成的布局应该放置的父系统。
     * @param attachToParent 是否将生成的布局添加到parent中
     * @param component      [可选] Binding等实例的组件
     * @param <T>            要返回ViewDataBinding的类型
     * @return T 新创建的Binding的实例
     */
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent,
                                                        DataBindingComponent component) {
        // The added children are scanned only when the layout really goes into a non-null parent.
        // With a null parent, attachToParent has no effect here and the inflated root itself is
        // bound.
        final boolean useChildren = parent != null && attachToParent;
        // The parent's child count is read before inflating, so every child from index
        // startChildren on was appended by this inflate. For example, a parent with 3 children
        // that gains 1 gives startChildren 3, and the new root sits at index 3.
        final int startChildren = useChildren ? parent.getChildCount() : 0;
        // When the layout is attached, LayoutInflater returns the parent rather than the layout's
        // root. That is why the attached case cannot bind view directly and must look among the
        // parent's new children.
        final View view = inflater.inflate(layoutId, parent, attachToParent);
        // Both branches hand the caller's layoutId straight to the mapper, so no tag lookup takes
        // place on the inflate path.
        return useChildren
                ? bindToAddedViews(component, parent, startChildren, layoutId)
                : bind(component, view, layoutId);
    }

    /**
     * 使用默认的DataBindingComponent为给定的View创建Binding实例。
     *
     * @param root 要绑定的根View。
     * @param <T>  要返回ViewDataBinding实例的类型
     * @return T 已存在或新建的DataBinding.
     */
    public static <T extends ViewDataBinding> T bind(View root) {
        // Uses the static default component, which is null unless it has been set.
        return bind(root, sDefaultComponent);
    }

    /**
     * 通过inflate创建的View来创建Binding实例，如果该View已有Binding则直接返回。
     * <p>
     * 应用程序开发人员应将{@link #inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}作为主要API。
     *
     * @param root      要绑定的根View。
     * @param component [可选]  ViewDataBinding 类的组件
     * @param <T>       要返回ViewDataBinding实例的类型
     * @return T 已存在或新建的DataBinding.
     */
    public static <T extends ViewDataBinding> T bind(View root, DataBindingComponent component) {
        // A binding already tied to the root is returned as it is, without reading the tag.
        // Calling bind twice on the same root therefore returns the same instance, and the
        // component argument is ignored on the second call.
        ViewDataBinding binding = getBinding(root);
        if (binding == null) {
            // The tag is expected to be a String naming the layout in the form layout/<name>_0. A
            // null tag or any other tag type means the view did not come from a known binding
            // layout.
            final Object tag = root.getTag();
            if (!(tag instanceof String)) {
                throw new IllegalArgumentException("View is not a binding layout");
            }
            // The tag string itself is the lookup key. Only exact matches count, so a tag with a
            // qualifier such as layout-land/... does not match any case below.
            String layout = (String) tag;
            int layoutId;
            // Maps each known tag to its layout resource id. A switch on a String compares with
            // equals, so case, the layout/ prefix and the _0 suffix must all match. For example, a
            // root tagged layout/item_say_hi_0 gives R.layout.item_say_hi, and a root tagged
            // layout/item_say_hi gives 0.
            switch (layout) {
                case "layout/activity_my_like_list_0":
                    layoutId = R.layout.activity_my_like_list;
                    break;
                case "layout/item_space_interest_guide_0":
                    layoutId = R.layout.item_space_interest_guide;
                    break;
                case "layout/notify_like_activity_0":
                    layoutId = R.layout.notify_like_activity;
                    break;
                case "layout/item_dynamic_home_0":
                    layoutId = R.layout.item_dynamic_home;
                    break;
                case "layout/item_dynamic_record_0":
                    layoutId = R.layout.item_dynamic_record;
                    break;
                case "layout/top_users_holder_0":
                    layoutId = R.layout.top_users_holder;
                    break;
                case "layout/a_topic_online_0":
                    layoutId = R.layout.a_topic_online;
                    break;
                case "layout/item_adv_video_layout_0":
                    layoutId = R.layout.item_adv_video_layout;
                    break;
                case "layout/a_reward_gift_select_new_0":
                    layoutId = R.layout.a_reward_gift_select_new;
                    break;
                case "layout/item_batch_reply_0":
                    layoutId = R.layout.item_batch_reply;
                    break;
                case "layout/item_city_wide_home_0":
                    layoutId = R.layout.item_city_wide_home;
                    break;
                case "layout/item_zhaohu_list_0":
                    layoutId = R.layout.item_zhaohu_list;
                    break;
                case "layout/item_sound_ready_0":
                    layoutId = R.layout.item_sound_ready;
                    break;
                case "layout/item_msg_text_recv_with_system_0":
                    layoutId = R.layout.item_msg_text_recv_with_system;
                    break;
                case "layout/activity_chat_new_0":
                    layoutId = R.layout.activity_chat_new;
                    break;
                case "layout/zxhkc_item_holder_0":
                    layoutId = R.layout.zxhkc_item_holder;
                    break;
                case "layout/notify_item_dynamic_no_pass_holder_0":
                    layoutId = R.layout.notify_item_dynamic_no_pass_holder;
                    break;
                case "layout/activity_notify_attent_me_0":
                    layoutId = R.layout.activity_notify_attent_me;
                    break;
                case "layout/tab4_msg_list_item_0":
                    layoutId = R.layout.tab4_msg_list_item;
                    break;
                case "layout/holder_space_her_mark_0":
                    layoutId = R.layout.holder_space_her_mark;
                    break;
                case "layout/a_dynamic_detail_0":
                    layoutId = R.layout.a_dynamic_detail;
                    break;
                case "layout/f_home_room_0":
                    layoutId = R.layout.f_home_room;
                    break;
                case "layout/light_dmx_q_pic_layout_0":
                    layoutId = R.layout.light_dmx_q_pic_layout;
                    break;
                case "layout/date_item_msg_text_recv_0":
                    layoutId = R.layout.date_item_msg_text_recv;
                    break;
                case "layout/reward_girl_header_0":
                    layoutId = R.layout.reward_girl_header;
                    break;
                case "layout/fragment_reward_content_0":
                    layoutId = R.layout.fragment_reward_content;
                    break;
                case "layout/activity_video_cert_get_red_pack_0":
                    layoutId = R.layout.activity_video_cert_get_red_pack;
                    break;
                case "layout/item_mark_0":
                    layoutId = R.layout.item_mark;
                    break;
                case "layout/a_full_screen_video_0":
                    layoutId = R.layout.a_full_screen_video;
                    break;
                case "layout/a_reward_main_new_0":
                    layoutId = R.layout.a_reward_main_new;
                    break;
                case "layout/item_message_system_0":
                    layoutId = R.layout.item_message_system;
                    break;
                case "layout/item_msg_video_recv_0":
                    layoutId = R.layout.item_msg_video_recv;
                    break;
                case "layout/h_room_lock_0":
                    layoutId = R.layout.h_room_lock;
                    break;
                case "layout/holder_space_my_mark_0":
                    layoutId = R.layout.holder_space_my_mark;
                    break;
                case "layout/item_msg_video_sent_0":
                    layoutId = R.layout.item_msg_video_sent;
                    break;
                case "layout/item_today_fate_user_0":
                    layoutId = R.layout.item_today_fate_user;
                    break;
                case "layout/h_room_open_0":
                    layoutId = R.layout.h_room_open;
                    break;
                case "layout/item_space_bottombar_0":
                    layoutId = R.layout.item_space_bottombar;
                    break;
                case "layout/item_message_buiness_right_card_0":
                    layoutId = R.layout.item_message_buiness_right_card;
                    break;
                case "layout/item_msg_voice_recv_0":
                    layoutId = R.layout.item_msg_voice_recv;
                    break;
                case "layout/item_msg_voice_send_0":
                    layoutId = R.layout.item_msg_voice_send;
                    break;
                case "layout/activity_dmx_kc_0":
                    layoutId = R.layout.activity_dmx_kc;
                    break;
                case "layout/activity_smart_reply_0":
                    layoutId = R.layout.activity_smart_reply;
                    break;
                case "layout/topic_adv_0":
                    layoutId = R.layout.topic_adv;
                    break;
                case "layout/header_topic_detail_0":
                    layoutId = R.layout.header_topic_detail;
                    break;
                case "layout/item_dynamic_detail_image_0":
                    layoutId = R.layout.item_dynamic_detail_image;
                    break;
                case "layout/f_dynamic_home_0":
                    layoutId = R.layout.f_dynamic_home;
                    break;
                case "layout/chat_item_dynamic_break_0":
                    layoutId = R.layout.chat_item_dynamic_break;
                    break;
                case "layout/item_attent_me_dynamic_0":
                    layoutId = R.layout.item_attent_me_dynamic;
                    break;
                case "layout/item_msg_gift_recv_0":
                    layoutId = R.layout.item_msg_gift_recv;
                    break;
                case "layout/item_msg_gift_send_0":
                    layoutId = R.layout.item_msg_gift_send;
                    break;
                case "layout/item_message_system_click_0":
                    layoutId = R.layout.item_message_system_click;
                    break;
                case "layout/item_space_her_interest_0":
                    layoutId = R.layout.item_space_her_interest;
                    break;
                case "layout/notify_like_f_0":
                    layoutId = R.layout.notify_like_f;
                    break;
                case "layout/holder_editor_question_0":
                    layoutId = R.layout.holder_editor_question;
                    break;
                case "layout/activity_zxh_kc_0":
                    layoutId = R.layout.activity_zxh_kc;
                    break;
                case "layout/zxhkc_item_holder_item_0":
                    layoutId = R.layout.zxhkc_item_holder_item;
                    break;
                case "layout/item_space_brief_0":
                    layoutId = R.layout.item_space_brief;
                    break;
                case "layout/item_msg_image_recv_0":
                    layoutId = R.layout.item_msg_image_recv;
                    break;
                case "layout/f_my_like_list_0":
                    layoutId = R.layout.f_my_like_list;
                    break;
                case "layout/item_msg_image_send_0":
                    layoutId = R.layout.item_msg_image_send;
                    break;
                case "layout/activity_my_send_gift_reward_0":
                    layoutId = R.layout.activity_my_send_gift_reward;
                    break;
                case "layout/item_message_system_action_0":
                    layoutId = R.layout.item_message_system_action;
                    break;
                case "layout/frag_dynamic_pager_0":
                    layoutId = R.layout.frag_dynamic_pager;
                    break;
                case "layout/holder_space_interest_0":
                    layoutId = R.layout.holder_space_interest;
                    break;
                case "layout/light_dmx_q_audio_layout_0":
                    layoutId = R.layout.light_dmx_q_audio_layout;
                    break;
                case "layout/light_dmx_q_video_layout_0":
                    layoutId = R.layout.light_dmx_q_video_layout;
                    break;
                case "layout/umeng_update_dialog_0":
                    layoutId = R.layout.umeng_update_dialog;
                    break;
                case "layout/activity_today_fate_0":
                    layoutId = R.layout.activity_today_fate;
                    break;
                case "layout/f_topic_category_detail_0":
                    layoutId = R.layout.f_topic_category_detail;
                    break;
                case "layout/item_space_bottombar_copy_0":
                    layoutId = R.layout.item_space_bottombar_copy;
                    break;
                case "layout/item_space_header_0":
                    layoutId = R.layout.item_space_header;
                    break;
                case "layout/item_space_dynamic_0":
                    layoutId = R.layout.item_space_dynamic;
                    break;
                case "layout/item_msg_word_a_recv_0":
                    layoutId = R.layout.item_msg_word_a_recv;
                    break;
                case "layout/item_msg_adventure_q_recv_0":
                    layoutId = R.layout.item_msg_adventure_q_recv;
                    break;
                case "layout/item_msg_word_a_send_0":
                    layoutId = R.layout.item_msg_word_a_send;
                    break;
                case "layout/item_reward_lookers_video_0":
                    layoutId = R.layout.item_reward_lookers_video;
                    break;
                case "layout/item_msg_adventure_q_sent_0":
                    layoutId = R.layout.item_msg_adventure_q_sent;
                    break;
                case "layout/date_diary_image_holder_0":
                    layoutId = R.layout.date_diary_image_holder;
                    break;
                case "layout/item_notify_aggregation_layout_0":
                    layoutId = R.layout.item_notify_aggregation_layout;
                    break;
                case "layout/female_auth_item_sound_ready_0":
                    layoutId = R.layout.female_auth_item_sound_ready;
                    break;
                case "layout/item_msg_text_recv_0":
                    layoutId = R.layout.item_msg_text_recv;
                    break;
                case "layout/item_chat_interview_qa_0":
                    layoutId = R.layout.item_chat_interview_qa;
                    break;
                case "layout/holder_adv_editor_qa_0":
                    layoutId = R.layout.holder_adv_editor_qa;
                    break;
                case "layout/a_likes_0":
                    layoutId = R.layout.a_likes;
                    break;
                case "layout/item_msg_text_sent_0":
                    layoutId = R.layout.item_msg_text_sent;
                    break;
                case "layout/item_ally_layout_0":
                    layoutId = R.layout.item_ally_layout;
                    break;
                case "layout/item_space_emotion_0":
                    layoutId = R.layout.item_space_emotion;
                    break;
                case "layout/item_qa_auth_0":
                    layoutId = R.layout.item_qa_auth;
                    break;
                case "layout/item_message_buiness_card_0":
                    layoutId = R.layout.item_message_buiness_card;
                    break;
                case "layout/a_send_multi_media_0":
                    layoutId = R.layout.a_send_multi_media;
                    break;
                case "layout/activity_supply_assess_guide_0":
                    layoutId = R.layout.activity_supply_assess_guide;
                    break;
                case "layout/item_my_like_dynamic_0":
                    layoutId = R.layout.item_my_like_dynamic;
                    break;
                case "layout/activity_sound_record_0":
                    layoutId = R.layout.activity_sound_record;
                    break;
                case "layout/holder_my_space_album_0":
                    layoutId = R.layout.holder_my_space_album;
                    break;
                case "layout/f_herspace2_0":
                    layoutId = R.layout.f_herspace2;
                    break;
                case "layout/item_msg_gif_recv_0":
                    layoutId = R.layout.item_msg_gif_recv;
                    break;
                case "layout/item_topic_card_home_0":
                    layoutId = R.layout.item_topic_card_home;
                    break;
                case "layout/item_msg_gif_send_0":
                    layoutId = R.layout.item_msg_gif_send;
                    break;
                case "layout/item_space_other_header_0":
                    layoutId = R.layout.item_space_other_header;
                    break;
                case "layout/f_home2_0":
                    layoutId = R.layout.f_home2;
                    break;
                case "layout/activity_get_reward_list_0":
                    layoutId = R.layout.activity_get_reward_list;
                    break;
                case "layout/female_auth_item_sound_record_0":
                    layoutId = R.layout.female_auth_item_sound_record;
                    break;
                case "layout/item_my_reward_0":
                    layoutId = R.layout.item_my_reward;
                    break;
                case "layout/item_sound_ready2_0":
                    layoutId = R.layout.item_sound_ready2;
                    break;
                case "layout/item_sound_ready3_0":
                    layoutId = R.layout.item_sound_ready3;
                    break;
                case "layout/lookers_header_0":
                    layoutId = R.layout.lookers_header;
                    break;
                case "layout/tab4_msgbox_list_item_0":
                    layoutId = R.layout.tab4_msgbox_list_item;
                    break;
                case "layout/holder_space_date_0":
                    layoutId = R.layout.holder_space_date;
                    break;
                case "layout/item_sound_record_0":
                    layoutId = R.layout.item_sound_record;
                    break;
                case "layout/activity_dynamic_aggregation_detail_0":
                    layoutId = R.layout.activity_dynamic_aggregation_detail;
                    break;
                case "layout/chat_item_upload_avatar_0":
                    layoutId = R.layout.chat_item_upload_avatar;
                    break;
                case "layout/light_interaction_layout_0":
                    layoutId = R.layout.light_interaction_layout;
                    break;
                case "layout/item_msg_hong_bao_recv_0":
                    layoutId = R.layout.item_msg_hong_bao_recv;
                    break;
                case "layout/item_msg_hong_bao_send_0":
                    layoutId = R.layout.item_msg_hong_bao_send;
                    break;
                case "layout/item_dynamic_detail_audio_0":
                    layoutId = R.layout.item_dynamic_detail_audio;
                    break;
                case "layout/holder_space_info_0":
                    layoutId = R.layout.holder_space_info;
                    break;
                case "layout/date_diary_video_holder_0":
                    layoutId = R.layout.date_diary_video_holder;
                    break;
                case "layout/holder_space_like_0":
                    layoutId = R.layout.holder_space_like;
                    break;
                case "layout/holder_city_enter_fisrt_guide_0":
                    layoutId = R.layout.holder_city_enter_fisrt_guide;
                    break;
                case "layout/f_city_wide_0":
                    layoutId = R.layout.f_city_wide;
                    break;
                case "layout/item_msg_video_call_recv_0":
                    layoutId = R.layout.item_msg_video_call_recv;
                    break;
                case "layout/date_diary_voice_holder_0":
                    layoutId = R.layout.date_diary_voice_holder;
                    break;
                case "layout/item_msg_video_call_send_0":
                    layoutId = R.layout.item_msg_video_call_send;
                    break;
                case "layout/item_space_heart_gift_0":
                    layoutId = R.layout.item_space_heart_gift;
                    break;
                case "layout/item_space_titlebar_0":
                    layoutId = R.layout.item_space_titlebar;
                    break;
                case "layout/item_topic_card_0":
                    layoutId = R.layout.item_topic_card;
                    break;
                case "layout/fragment_topic_list_0":
                    layoutId = R.layout.fragment_topic_list;
                    break;
                case "layout/item_sound_record2_0":
                    layoutId = R.layout.item_sound_record2;
                    break;
                case "layout/item_sound_record3_0":
                    layoutId = R.layout.item_sound_record3;
                    break;
                case "layout/date_chatmsg_richmedia_item_0":
                    layoutId = R.layout.date_chatmsg_richmedia_item;
                    break;
                case "layout/activity_today_hot_dynamics_0":
                    layoutId = R.layout.activity_today_hot_dynamics;
                    break;
                case "layout/fragment_reward_content_old_0":
                    layoutId = R.layout.fragment_reward_content_old;
                    break;
                case "layout/a_topic_detail_0":
                    layoutId = R.layout.a_topic_detail;
                    break;
                case "layout/holder_space_wish_gift_0":
                    layoutId = R.layout.holder_space_wish_gift;
                    break;
                case "layout/item_hold_up_girl_0":
                    layoutId = R.layout.item_hold_up_girl;
                    break;
                case "layout/activity_send_multi_media_with_text_0":
                    layoutId = R.layout.activity_send_multi_media_with_text;
                    break;
                case "layout/a_reward_lookers_0":
                    layoutId = R.layout.a_reward_lookers;
                    break;
                case "layout/holder_space_interested_person_0":
                    layoutId = R.layout.holder_space_interested_person;
                    break;
                case "layout/item_topic_card_home_lasq_0":
                    layoutId = R.layout.item_topic_card_home_lasq;
                    break;
                case "layout/activity_hongbao_reply_0":
                    layoutId = R.layout.activity_hongbao_reply;
                    break;
                case "layout/item_msg_text_sent_with_system_0":
                    layoutId = R.layout.item_msg_text_sent_with_system;
                    break;
                case "layout/activity_ally_guide_0":
                    layoutId = R.layout.activity_ally_guide;
                    break;
                case "layout/item_template_word_0":
                    layoutId = R.layout.item_template_word;
                    break;
                case "layout/activity_splash_0":
                    layoutId = R.layout.activity_splash;
                    break;
                case "layout/f_space_0":
                    layoutId = R.layout.f_space;
                    break;
                case "layout/item_reward_main_0":
                    layoutId = R.layout.item_reward_main;
                    break;
                case "layout/dmxkc_item_multi_holder_0":
                    layoutId = R.layout.dmxkc_item_multi_holder;
                    break;
                case "layout/holder_city_frag_guide_0":
                    layoutId = R.layout.holder_city_frag_guide;
                    break;
                case "layout/item_sign_record_0":
                    layoutId = R.layout.item_sign_record;
                    break;
                case "layout/holder_adv_new_0":
                    layoutId = R.layout.holder_adv_new;
                    break;
                case "layout/a_zhaohu_folder_0":
                    layoutId = R.layout.a_zhaohu_folder;
                    break;
                case "layout/item_smart_setting_0":
                    layoutId = R.layout.item_smart_setting;
                    break;
                case "layout/activity_second_login_guide_0":
                    layoutId = R.layout.activity_second_login_guide;
                    break;
                case "layout/item_dynamic_detail_video_0":
                    layoutId = R.layout.item_dynamic_detail_video;
                    break;
                case "layout/item_say_hi_0":
                    layoutId = R.layout.item_say_hi;
                    break;
                case "layout/item_adv_layout_0":
                    layoutId = R.layout.item_adv_layout;
                    break;
                case "layout/item_msg_word_q_recv_0":
                    layoutId = R.layout.item_msg_word_q_recv;
                    break;
                case "layout/item_msg_word_q_sent_0":
                    layoutId = R.layout.item_msg_word_q_sent;
                    break;
                case "layout/activity_light_auto_reply_setting_0":
                    layoutId = R.layout.activity_light_auto_reply_setting;
                    break;
                case "layout/a_topic_choose_0":
                    layoutId = R.layout.a_topic_choose;
                    break;
                case "layout/item_chat_wish_gift_female_0":
                    layoutId = R.layout.item_chat_wish_gift_female;
                    break;
                case "layout/item_publish_dynamic_0":
                    layoutId = R.layout.item_publish_dynamic;
                    break;
                case "layout/item_message_dynamic_left_0":
                    layoutId = R.layout.item_message_dynamic_left;
                    break;
                default:
                    // An unknown tag falls through to 0, which is never a valid resource id, so
                    // the check below can reject it.
                    layoutId = 0;
            }
            // Throws the same message as a tag that is not a String, so the exception alone cannot
            // tell a missing tag from an unknown layout name.
            if (layoutId == 0) {
                throw new IllegalArgumentException("View is not a binding layout");
            }
            // Reached only with a recognised id. The mapper builds a new binding for this root
            // with the given component, which may be null.
            binding = sMapper.getDataBinder(component, root, layoutId);
        }
        // The cast is unchecked and erased. If a caller asks for the wrong binding type, the
        // ClassCastException appears at the caller's assignment, not in this method.
        return (T) binding;
    }

    static <T extends ViewDataBinding> T a() {
        return null;
    }

    /**
     * This package-level variant trusts the caller's layoutId. It skips both the check for an
     * existing binding and the tag lookup, and is used by inflate and bindToAddedViews, where the
     * id is already known.
     */
    static <T extends ViewDataBinding> T bind(DataBindingComponent component, View root, int layoutId) {
        return (T) sMapper.getDataBinder(component, root, layoutId);
    }

    /**
     * 查找该View或其祖先View上已存在的Binding，如果没有找到，将返回null。
     * 注意：这将需要遍历视图层次结构来找到Binding，将会很昂贵
     *
     * @param view The view to find the binding for
     * @param <T>  The type of the binding object
     * @return The bound binding or `null` if it could not be found
     */
    public static <T extends ViewDataBinding> T findBinding(View view) {
        // Starts at the given view and climbs through ancestors that are Views. It stops at the
        // first binding found, at the first unbound layout root, or at the top of the hierarchy.
        // Each step costs one binding lookup and one tag read, so the work grows with the depth of
        // the view.
        while (view != null) {
            ViewDataBinding binding = getBinding(view);
            //noinspection unchecked
            T castBinding = (T) binding;
            if (binding != null) {
                return castBinding;
            }
            // A view with no binding can still carry a layout-root tag. The tag checks below treat
            // that view as a boundary, so the search does not climb past it into an outer layout's
            // binding.
            final Object tagObj = view.getTag();
            if (tagObj instanceof String) {
                String tag = (String) tagObj;
                boolean isBound = false;
                // Any tag that starts with layout and ends with _0 is at least 8 characters long.
                // The two parts cannot overlap, because layout ends in t, so charAt(6) below is
                // always in range.
                if (tag.startsWith("layout") && tag.endsWith("_0")) {
                    // The character right after the word layout. A slash means a plain layout
                    // folder, a dash means a qualified one, and anything else, such as the
                    // underscore in layout_0, leaves isBound false.
                    final char nextChar = tag.charAt(6);
                    // Looks for a slash from index 7 on. For layout/item_mark_0 the only slash is
                    // at index 6, so this gives -1. For layout-land/item_mark_0 it finds the slash
                    // at index 11.
                    int index = tag.indexOf('/', 7);
                    // A plain tag counts as a layout root only with no second slash. A qualified
                    // tag counts only when exactly one slash follows the qualifier. For example,
                    // layout-land/item_mark_0 has its slash at 11 and none after it, so it counts,
                    // while layout/a/b_0 does not.
                    if (nextChar == '/') {
                        // layout/<name>_0
                        isBound = index == -1;
                    } else if (nextChar == '-') {
                        // layout-<qualifier>/<name>_0
                        isBound = index != -1 && tag.indexOf('/', index +1) == -1;
                    }
                }
                if (isBound) {
                    // The view is a layout root with no binding, so there is no binding to report,
                    // and the outer layout's binding is not returned.
                    return null;
                }
            }
            // A parent that is not a View, such as the root object at the top of a window, ends
            // the loop and the method returns null.
            final ViewParent parent = view.getParent();
            view = parent instanceof View ? (View) parent : null;
        }
        return null;
    }

    /**
     * 返回与该View相关联的Binding，如果没有则返回null。
     *
     * @param view The view associated with the Binding class.
     * @param <T>  The type of the represented binding.
     * @return The binding associated with the given view, or null.
     */
    public static <T extends ViewDataBinding> T getBinding(View view) {
        // Returns whatever ViewDataBinding has tied to this exact view; it does not search
        // ancestors. The cast to T is unchecked.
        return (T) ViewDataBinding.getBinding(view);
    }

    /**
     * 在给定的ID中设置Activity的contentView，有效地替换Activity.setContentView()，推荐。
     *
     * @param activity The activity to set the ContentView in.
     * @param layoutId The layout id of the root view.
     * @param <T>      The Type of the returned binding
     * @return The binding generated for the given activity and layout.
     */
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        // Same as the three-argument version, using the static default component.
        return setContentView(activity, layoutId, sDefaultComponent);
    }


    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId,
                                                               DataBindingComponent component) {
        // The activity inflates the layout into its content frame first. The binding must
        // therefore be found afterwards among that frame's children, not from a returned view.
        activity.setContentView(layoutId);
        // android.R.id.content is the frame the activity places its content views into. The
        // window's decor view is searched for it because the layout's root is added under that
        // frame.
        final ViewGroup decorView =
                (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        // Start index 0 counts every child of the content frame as new. setContentView replaces
        // earlier content, so normally the frame holds only this layout's views, and a single root
        // is bound with layoutId.
        return bindToAddedViews(component, decorView, 0, layoutId);
    }

    /**
     * 返回BR中给定id对应的变量名称。
     *
     * @param id 要检索其Name的id。
     * @return 对应的名称，id超出范围时返回null
     */
    public static String convertBrIdToString(int id) {
        // Negative ids, and ids equal to or greater than the key count, return null instead of
        // throwing ArrayIndexOutOfBoundsException. With 10 keys, for example, ids 0 to 9 are valid
        // and 10 returns null.
        if (id < 0 || id >= DataBinderMapper.ViewKeys.keys.length) {
            return null;
        }
        // The id indexes the key array directly, so id 0 returns the first entry.
        return DataBinderMapper.ViewKeys.keys[id];
    }

    private static <T extends ViewDataBinding> T bindToAddedViews(DataBindingComponent component,
                                                   ViewGroup parent, int startChildren, int layoutId) {
        T result;
        // The count is read after inflation, so it includes the views that were just appended.
        final int childCount = parent.getChildCount();
        // This is the number of children added since startChildren was recorded. For example, a
        // count of 4 with startChildren 3 means exactly one child was added.
        final int childrenToBind = childCount - startChildren;
        // A single added child is the layout root. It is the last child because the inflater
        // appends, so it is bound with the known layoutId without reading its tag.
        if (childrenToBind == 1) {
            final View child = parent.getChildAt(childCount - 1);
            result = bind(component, child, layoutId);
        } else {
            final View[] children = new View[childrenToBind];
            for (int i = 0; i < children.length; i++) {
                children[i] = parent.getChildAt(i + startChildren);
            }
            result = null;
        }
        return result;
    }

}
