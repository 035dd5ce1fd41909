package com.midenix.peanut.model.bean;

import java.util.List;
import java.util.Map;

/**
 * ext of a message, as JSON
 */
public class MessageExt {

    private String url;
    private String thumbnail;
    private int width;
    private int height;
    private int time;
    private String pic;
    private String content;
    private String tip;
    private String tips;
    private String hint;
    private String btn;
    private String button;
    private String question;
    private List<Map<String, String>> answers;
    private List<Map<String, String>> replys;
    private String reply;
    private String replyType;
    private String preTypeId;
    private List<Integer> questionIds;
    private List<String> questionStrIds;
    private TalkUserAnswer talkUserAnswer;
    private String realType;  // 包装消息(99999)的真实类型
    private RelationBean relation;
    private String dynamicId;
    private String dynamicType;
    private int lock;
    private int giftId;
    private String giftName;
    private int giftPrice;
    private String giftUrl;
    private long wishGift;
    private String redId;
    private int hongbaoStatus;
    private int interestId;
    private String girlSay;
    private String nextMsg;
    private int fromAge;
    private String purpose;
    private String userId;
    private int vip;
    private int vipLevel;
    private long expireTime;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getBtn() {
        return btn;
    }

    public void setBtn(String btn) {
        this.btn = btn;
    }

    public String getButton() {
        return button;
    }

    public void setButton(String button) {
        this.button = button;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public List<Map<String, String>> getAnswers() {
        return answers;
    }

    public void setAnswers(List<Map<String, String>> answers) {
        this.answers = answers;
    }

    public List<Map<String, String>> getReplys() {
        return replys;
    }

    public void setReplys(List<Map<String, String>> replys) {
        this.replys = replys;
    }

    public String getReply() {
        return reply;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public String getReplyType() {
        return replyType;
    }

    public void setReplyType(String replyType) {
        this.replyType = replyType;
    }

    public String getPreTypeId() {
        return preTypeId;
    }

    public void setPreTypeId(String preTypeId) {
        this.preTypeId = preTypeId;
    }

    public List<Integer> getQuestionIds() {
        return questionIds;
    }

    public void setQuestionIds(List<Integer> questionIds) {
        this.questionIds = questionIds;
    }

    public List<String> getQuestionStrIds() {
        return questionStrIds;
    }

    public void setQuestionStrIds(List<String> questionStrIds) {
        this.questionStrIds = questionStrIds;
    }

    public TalkUserAnswer getTalkUserAnswer() {
        return talkUserAnswer;
    }

    public void setTalkUserAnswer(TalkUserAnswer talkUserAnswer) {
        this.talkUserAnswer = talkUserAnswer;
    }

    public String getRealType() {
        return realType;
    }

    public void setRealType(String realType) {
        this.realType = realType;
    }

    public RelationBean getRelation() {
        return relation;
    }

    public void setRelation(RelationBean relation) {
        this.relation = relation;
    }

    public String getDynamicId() {
        return dynamicId;
    }

    public void setDynamicId(String dynamicId) {
        this.dynamicId = dynamicId;
    }

    public String getDynamicType() {
        return dynamicType;
    }

    public void setDynamicType(String dynamicType) {
        this.dynamicType = dynamicType;
    }

    public int getLock() {
        return lock;
    }

    public void setLock(int lock) {
        this.lock = lock;
    }

    public int getGiftId() {
        return giftId;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public int getGiftPrice() {
        return giftPrice;
    }

    public void setGiftPrice(int giftPrice) {
        this.giftPrice = giftPrice;
    }

    public String getGiftUrl() {
        return giftUrl;
    }

    public void setGiftUrl(String giftUrl) {
        this.giftUrl = giftUrl;
    }

    public long getWishGift() {
        return wishGift;
    }

    public void setWishGift(long wishGift) {
        this.wishGift = wishGift;
    }

    public String getRedId() {
        return redId;
    }

    public void setRedId(String redId) {
        this.redId = redId;
    }

    public int getHongbaoStatus() {
        return hongbaoStatus;
    }

    public void setHongbaoStatus(int hongbaoStatus) {
        this.hongbaoStatus = hongbaoStatus;
    }

    public int getInterestId() {
        return interestId;
    }

    public void setInterestId(int interestId) {
        this.interestId = interestId;
    }

    public String getGirlSay() {
        return girlSay;
    }

    public void setGirlSay(String girlSay) {
        this.girlSay = girlSay;
    }

    public String getNextMsg() {
        return nextMsg;
    }

    public void setNextMsg(String nextMsg) {
        this.nextMsg = nextMsg;
    }

    public int getFromAge() {
        return fromAge;
    }

    public void setFromAge(int fromAge) {
        this.fromAge = fromAge;
    }

    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }
}
