/*
 * Gathers confidante data: two int counts, a promotion text with a long remaining value,
 * MyConfidanteBean entries, and myList, whose entries reuse the Parcelable
 * GirlFriendsListResponse. Each field is reached through a plain getter and setter, and both lists
 * are stored by reference.
 */
package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;

import java.util.List;

public class GirlFriendsResponse extends BaseResponse {
    /**
     * confidanteCount : 2
     * confidanteAmount : 3
     * promotionContent : &lt;p&gt;闺蜜申请terzxcvbnm,qazxvbnm,, fhjkdffghjk, gbvdsfghjwertyuop测试啦&lt;/p&gt;
     * promotionRemainTime : 681039
     * myConfidante : [{"confidanteIcon":"http://203.0.113.11/20.jpg","confidanteNickName":"假的笨笨","confidanteUserId":111,"curStage":2}]
     * myList : [{"confidanteUserId":111,"confidanteNickName":"假的","confidanteIcon":"1","joinTime":1460888988830},{"confidanteUserId":212,"confidanteNickName":"假的333","confidanteIcon":"2","joinTime":1460888988830},{"confidanteUserId":111,"confidanteNickName":"假的","confidanteIcon":"1","joinTime":1460888988830},{"confidanteUserId":212,"confidanteNickName":"假的333","confidanteIcon":"2","joinTime":1460888988830}]
     */

    private int confidanteCount;
    /**
     * Both counts are plain ints defaulting to 0, and no check ties either one to the size of
     * myConfidante or myList.
     */
    private int confidanteAmount;
    /**
     * The sample shows promotionContent as escaped HTML, such as &lt;p&gt;, so it may need
     * unescaping before display.
     */
    private String promotionContent;
    private long promotionRemainTime;
    private List<MyConfidanteBean> myConfidante;
    /**
     * Entries here are GirlFriendsListResponse objects, so each one can be put in a Parcel on its
     * own, while this outer response is not Parcelable.
     */
    private List<GirlFriendsListResponse> myList;

    public int getConfidanteCount() {
        return confidanteCount;
    }

    public void setConfidanteCount(int confidanteCount) {
        this.confidanteCount = confidanteCount;
    }

    public int getConfidanteAmount() {
        return confidanteAmount;
    }

    public void setConfidanteAmount(int confidanteAmount) {
        this.confidanteAmount = confidanteAmount;
    }

    public String getPromotionContent() {
        return promotionContent;
    }

    public void setPromotionContent(String promotionContent) {
        this.promotionContent = promotionContent;
    }

    public long getPromotionRemainTime() {
        return promotionRemainTime;
    }

    public void setPromotionRemainTime(long promotionRemainTime) {
        this.promotionRemainTime = promotionRemainTime;
    }

    public List<MyConfidanteBean> getMyConfidante() {
        return myConfidante;
    }

    /**
     * Stores the caller's list itself; a later add to that list shows up through getMyConfidante.
     */
    public void setMyConfidante(List<MyConfidanteBean> myConfidante) {
        this.myConfidante = myConfidante;
    }

    public List<GirlFriendsListResponse> getMyList() {
        return myList;
    }

    public void setMyList(List<GirlFriendsListResponse> myList) {
        this.myList = myList;
    }

    /**
     * Describes one confidante with icon, nickname, id and an int curStage; unlike the list entry
     * type it carries no joinTime and is not Parcelable.
     */
    public static class MyConfidanteBean {
        /**
         * confidanteIcon : http://203.0.113.11/20.jpg
         * confidanteNickName : 假的笨笨
         * confidanteUserId : 111
         * curStage : 2
         */

        private String confidanteIcon;
        private String confidanteNickName;
        /**
         * The id is an int here but a long in GirlFriendsListResponse, so matching the two lists
         * needs widening, and ids above the int range cannot be held here.
         */
        private int confidanteUserId;
        private int curStage;

        public String getConfidanteIcon() {
            return confidanteIcon;
        }

        public void setConfidanteIcon(String confidanteIcon) {
            this.confidanteIcon = confidanteIcon;
        }

        public int getCurStage() {
            return curStage;
        }

        public void setCurStage(int curStage) {
            this.curStage = curStage;
        }

        public String getConfidanteNickName() {
            return confidanteNickName;
        }

        public void setConfidanteNickName(String confidanteNickName) {
            this.confidanteNickName = confidanteNickName;
        }

        public int getConfidanteUserId() {
            return confidanteUserId;
        }

        public void setConfidanteUserId(int confidanteUserId) {
            this.confidanteUserId = confidanteUserId;
        }
    }
}
