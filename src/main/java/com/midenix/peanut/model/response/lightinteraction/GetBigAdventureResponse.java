/*
 * Holds one nested BigAdventureBean parsed from the reply, with plain getters and setters at both
 * levels.
 */
package com.midenix.peanut.model.response.lightinteraction;

import com.dalmerel.model.response.BaseResponse;
import com.google.gson.annotations.SerializedName;

/**
 * 获取用户某个时间是的bigAdventure
 */
public class GetBigAdventureResponse extends BaseResponse{

    /**
     * bigAdventure : {"guid":99,"mediaType":3,"money":22,"questionContent":"称重无力","status":1}
     */

    private BigAdventureBean bigAdventure;

    /**
     * Null until set, including when parsing found no bigAdventure value.
     */
    public BigAdventureBean getBigAdventure() {
        return bigAdventure;
    }

    public void setBigAdventure(BigAdventureBean bigAdventure) {
        this.bigAdventure = bigAdventure;
    }

    /**
     * Int fields left unset stay 0, so a 0 here cannot be told apart from a value that was never
     * given.
     */
    public static class BigAdventureBean {
        /**
         * guid : 99
         * mediaType : 3
         * money : 22
         * questionContent : 称重无力
         * status : 1
         */

        private int guid;
        private int mediaType;
        private int money;
        private String questionContent;
        /**
         * Gson maps the JSON key status onto statusX, so the field can be renamed freely, but
         * changing this annotation's value stops status from being read.
         */
        @SerializedName("status")
        private int statusX;

        public int getGuid() {
            return guid;
        }

        public void setGuid(int guid) {
            this.guid = guid;
        }

        public int getMediaType() {
            return mediaType;
        }

        public void setMediaType(int mediaType) {
            this.mediaType = mediaType;
        }

        public int getMoney() {
            return money;
        }

        public void setMoney(int money) {
            this.money = money;
        }

        public String getQuestionContent() {
            return questionContent;
        }

        public void setQuestionContent(String questionContent) {
            this.questionContent = questionContent;
        }

        public int getStatusX() {
            return statusX;
        }

        public void setStatusX(int statusX) {
            this.statusX = statusX;
        }
    }
}
