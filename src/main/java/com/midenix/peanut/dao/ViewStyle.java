package com.midenix.peanut.dao;

/**
 * Message type codes are kept as strings, so compare them with equals(), not ==. The hundreds
 * digit roughly groups them: 1xx text, 2xx pictures, 3xx audio, 4xx video, 5xx QA, 6xx system.
 */
public interface ViewStyle {
    String NONE = "";
    String TEXT = "100";            // 文本
    String TEXT_WITH_SYSTEM = "101";// 带系统邀请的文本
    String PIC = "200";             // 图片
    String GIF = "201";             // gif 动图
    String QA_WORD = "503";         // 文特贴图  从帮助后台回复中获取到语音解析的文字
    String QA_WORD_GIFT = "504";    // 文特礼物  礼物
    String AUDIO = "300";           // 语音
    String VIDEO = "400";           // 视频
    String QA_QUESTION = "703";     // 接问接招回复消息
    String QA_QUESTION_STR = "711";  // 自动回复消息

    String QA = "500";              // QA
    String QA_SYSTEM = "501";       // QA系统消息
    String MOJI = "502";            // 表情文字消息

    /**
     * The 7xx and 9xx codes are mixed, so check each comment rather than the leading digit.
     */
    String ICE_BREAK = "700";             //破冰消息
    String VIDEO_CALL = "801";            //视频请求消息

    String ICE_BREAK_VIDEO = "701";       //破冰视频交友
    String MONEY = "702";                 //破冰领取钱包
    String GIFT = "900";                  //破冰领取礼物
    String HONG_BAO = "901";              //注册领取红包
    String DYNAMIC_ONE = "902";           //动态提醒一
    String INTERVIEW_QA = "903";          //面试题
    String WISH_GIFT_FEMALE = "904";       //女生许愿礼物
    String DYNAMIC_BREAK = "905";          //动态自动点赞破冰
    String EXPLAIN_UPLOAD_AVATAR = "906";       //任务卡-上传更高颜值头像
    String SYSTEM = "600";                //系统通知
    String SYSTEM_ACTION = "601";         //不可点击通知
    String SYSTEM_CLICK = "602";

    String RECOMMEND_VIDEO = "704";       //图灵机器人——视频类型
    String EXPLAIN_FOLLOW = "907";        //任务卡-关注真心话
    String EXPLAIN_DYNAMIC = "908";       //任务卡-上传真心话
    String EXPLAIN_LIKE_DYNAMIC = "909";  //任务卡-点赞真心话
    String EXPLAIN_LIKE_DATE = "910";     //任务卡-点赞约会
    String WORD_Q = "911";               //任务卡-真心话附近回答
    String ADVENTURE_Q = "912";           //任务卡-冒险回答
    String WORD_A = "913";               //任务卡-回复真心话附近回答

    String GIFT_PHOTO = "";              //礼物照片展示
    String BUSINESS_CARD = "800";         //真心话-名片

    String LOVER_VIDEO = "705";
    String LOVER_AUDIO = "706";
    String LOVER_IMAGE = "707";
    String LOVER_HAHA = "708";         //涟漪互动
    String DATE_MSG_CARD = "709";         //约会卡片
    String DATE_MSG_PROMPT = "710";         //约会提示
}
