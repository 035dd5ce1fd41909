/*
 * Message type IDs kept as decimal digit strings, so compare them with equals rather than ==. Most
 * hold five digits, some six, and one is negative. Interface fields are implicitly public static
 * final compile-time constants, so their values are copied into the classes that use them, and
 * changing a value needs those classes rebuilt.
 */
package com.midenix.peanut.config.constant;

public interface ITypeId {

    String MSG_TEXT = "10001";

    String MSG_VIDEO_STRATEGY = "10212";
    String MSG_VIDEO_STRATEGY_THIRD = "10204";
    String MSG_SYSTEM = "10006";
    /**
     * The six-digit IDs are distinct strings from their five-digit look-alikes: "100067" and
     * "10006" never compare equal.
     */
    String MSG_ASWER_DMX_PIC = "100067"; // 释放男性图片权限的文本消息
    String MSG_ASWER_DMX_AUDIO = "100068"; // 释放男性语音权限的文本消息

    String MSG_ASWER_DMX_VIDEO = "100069";
    String MSG_VIDEO = "10004";
    String MSG_AUDIO = "10003";
    String MSG_QA = "10005";
    String AT_PUBLIC_QA_REPLY_MSG = "10306"; // 他的问答 发送对话消息（中转消息）
    String MSG_GIF = "10115";
    String MSG_EMOJI = "10114";
    String MSG_PIC = "10002";

    /**
     * MSG_GIFT_SINGED3 and MSG_GIFT_RECEIVE1_GARY share "60605", as do MSG_GIFT_SINGED4 and
     * MSG_GIFT_RECEIVE2_GARY with "60705"; equals cannot tell them apart, and a switch that lists
     * both as cases will not compile.
     */
    String MSG_GIFT_SINGED1 = "60407";
    String MSG_GIFT_SINGED2 = "60507";
    String MSG_GIFT_SINGED3 = "60605";
    String MSG_GIFT_SINGED4 = "60705";
    String MSG_GIFT_RECEIVE1_GARY = "60605";
    String MSG_GIFT_RECEIVE2_GARY = "60705";

    String MSG_LOVERLETTER_VIDEO = "10401"; // 情书视频消息的模板ID

    //礼物点击
    String MSG_GIFT_CLICK ="90204";
    //私聊男娱乐中心 拍摄视频后 女性端收到该指令后隐藏自拍认证按钮
    String MSG_MALE_EDITOR = "90101";
    //私聊女娱乐中心 展示自拍认证流程引导页
    String MSG_FEMALE_EDITOR = "90102";
    //私聊女娱乐中心 展示约会购买流
    String MSG_FEMALE_DATE = "90103";
    /**
     * The 90xxx IDs here come in three digit groups: 901xx, 902xx and 904xx.
     */
    String MSG_SYSYTEM_GIFT = "90105";
    String MSG_CONTENT_REPORT = "90401";
    String MSG_SYSTEM_CLICK = "15002";
    String MSG_AUDIO_STRATEGY = "10211";
    String MSG_PAIR_GAME_CHAT = "100111";
    String MSG_EXTRA_TRUTH_GIRL = "100062";
    String MSG_COMMENT_TRUTH_SUCC = "100061";
    String MSG_REPLY_TRUTH_SUCC = "100060";
    String MSG_DMX_TEXT = "100057";
    String MSG_REPLY_TRUTH_GIRL = "100059";
    String MSG_REPLY_TRUTH_BOY = "100058";
    String MSG_VIDEO_FANS = "90011";
    String MSG_AUDIO_FANS = "90012";
    /**
     * 图文指南
     */
    String MSG_PIC_STRATEGY = "10210";
    /**
     * 文字远程攻略
     */
    String MSG_TEXT_STRATEGY = "10209";

    String MSG_PIC_FANS = "90013";
    String MSG_TEXT_FANS = "90014";
    /**
     * 男娱乐中心 通知用户编辑资料
     */
    String MSG_AUTO_ZXH_MB = "10074";

    String MSG_AUTO_REPLY_ZXH_BOY = "10076";
    String MSG_START_TRUTH = "100056";

    String MSG_AUTO_REPLY_ZXH_GIRL = "10077";

    /**
     * Only ID starting with 907; MSG_DYNAMIC_BREAK is the only one starting with 8.
     */
    String MSG_FORBIDDEN = "90704";
    String MSG_DYNAMIC_BREAK = "80002";

    /**
     * 真心话中提问成功的文本自动回复
     */
    String MSG_AUTO_ASSESS_ZXH_TEXT = "10079";
    /**
     * 真心话中提问成功的语音自动回复
     */
    String MSG_AUTO_ASSESS_ZXH_AUDIO = "10078";
    String MSG_AUTO_SUPPLY_ZXH_AUDIO = "10080";
    String MSG_AUTO_SUPPLY_ZXH_TEXT = "10081";
    /**
     * 真心话中追加提问成功后自动的文本回复
     */
    String MSG_EXTRA_DMX_SUCC = "100073";
    /**
     * 真心话中被提问时 自己没有认证时提示文本
     */
    String MSG_ASSESS_TRUTH_TEXT = "100066";

    // 真心话中被提问时 自己没有认证时提示语音
    String MSG_ASSESS_TRUTH_AUDIO = "100065";

    String MSG_LIKE_DATE = "100052";

    String MSG_LIKE_DYNAMIC = "100053";
    String MSG_SHOW_SEND_GIFT = "100054";
    String MSG_CARD_MSG = "30206";

    String MSG_MALE_QA_ANS = "10507";
    /**
     * 通知对方自己喜欢回答的文本消息 (小红心气泡消息)
     */
    String MSG_REPLY_DMX_SUCC = "100072";

    String MSG_AUTO_DMX_A_PIC = "10082"; // 男性免费权限状态下 收到女性图片 文字自动回复
    String MSG_AUTO_DMX_A_AUDIO = "10083"; // 男性免费权限状态下 收到女性语音 文字自动回复
    String MSG_AUTO_DMX_A_VIDEO = "10084"; // 男性免费权限状态下 收到女性视频 文字自动回复

    /**
     * 真心话 关联男性的自动的语音自动回复
     */
    String MSG_AUTO_SUPPLY_AUDIO = "10085";
    /**
     * 真心话 关联男性的自动的文本自动回复
     */
    String MSG_AUTO_SUPPLY_TEXT = "10086";

    String MSG_AUTO_MS_ZXH = "10087";
    String MSG_AUTO_GET_MONEY_A_ZXH = "10088";
    String MSG_AUTO_MS_DMX = "10089";
    String MSG_AUTO_GET_MONEY_A_DMX = "10090"; // 真心话收到大咪象的赚钱

    /**
     * 回答大咪象问题 女性 自动发送的文字消息 补充内容
     */
    String MSG_SUPPLY_TRUHT_TEXT = "100064";
    /**
     * 回答大咪象问题 女性 自动发送的语音消息 改语音
     */
    String MSG_SUPPLY_TRUTH_AUDIO = "100063";
    /**
     * 回答大咪象问题 男性 自动的文本消息
     */
    String MSG_SUPPLY_DMX_TEXT = "100071";
    /**
     * 回答大咪象问题 男性 自动的语音消息
     */
    String MSG_SUPPLY_DMX_AUDIO = "100070";

    /**
     * Highest five-digit value here, above every 9xxxx ID in this list.
     */
    String MSG_FROM_SELF = "99999";


    String MSG_INTEREST_SAYHI = "100121";
    String MSG_SET_INTEREST_REPLY = "100122";

    String MSG_FEMALE_GET_GIFT = "60406";

    String MSG_ZHAOHU_REPLY1 = "60001";
    String MSG_ZHAOHU_REPLY2 = "60101";

    /**
     * The numbered pairs differ in their third digit, 608xx for the 1 variants and 609xx for the 2
     * variants, but the last digits do not all match: SEND1 ends in 05, SEND2 in 06.
     */
    String MSG_HONGBAO_PASS1 = "60803";
    String MSG_HONGBAO_PASS2 = "60903";
    String MSG_HONGBAO_SUCEESS1 = "60804";
    String MSG_HONGBAO_SUCEESS2 = "60904";
    String MSG_HONGBAO_SEND1 = "60805";
    String MSG_HONGBAO_SEND2 = "60906";
    /**
     * Sits between the 2 variants in value: "60905" against SEND2's "60906".
     */
    String MSG_HONGBAO_LOSE = "60905";
    /**
     * MSG_VIDEO_DROP and MSG_VIDEO_NO_RECIEVE both start with this value, so a startsWith("30312")
     * check matches all three while equals keeps them apart.
     */
    String MSG_VIDEO_CALL = "30312";

    String MSG_MALE_FOLLOW = "100013";
    String MSG_LOVERLETTER_VOICE="10404";
    String MSG_LOVERLETTER_QA_ANS= "10410";

    //推荐视频进行中的本地消息 ID
    String MSG_RECOMMEND_VIDEO="16005";
    /**
     * Only negative ID; its leading minus sign means parsing it as a number gives -700.
     */
    String LIGHT_AUTO_CL_PLUS="-700";

    String MSG_LOVERLETTER_ANS = "10406";
    String MSG_VIDEO_DROP="303121";//视频通话中，不接通电话并发送的消息
    String MSG_VIDEO_NO_RECIEVE="303122";//收到通话请求但是直接拒绝的消息

    /**
     * Lies between MSG_SYSTEM_CLICK at 15002 and MSG_MALE_QA_ANS at 10507 in no ordered sense; the
     * file is not sorted, so look up IDs by name.
     */
    String MSG_VIBRATE = "18010"; // 控制震动

    //小秘书文案
    String MSG_SYSTEM1="10213";
    String MSG_PAIR_GAME_BIG="100112";

}
