/*
 * Wraps one GrabList, stored as femaleChance, which holds a string _id, a long userId and a list
 * of MaleStatus entries.
 */
package com.midenix.peanut.model.response;

import com.midenix.peanut.model.bean.MaleStatus;

import java.util.List;

/**
 * 争取要男生的response
 */
public class GrabListResponse {


    /**
     * femaleChance
     * _id : 56ec827217143d3b2ed65040
     * userId : 843344625886785
     * maleStatusList : [{"statusId":5,"content":"为一位男神严禁悔恨","messageCount":6036,"expire":false},{"statusId":3,"content":"我7","messageCount":102,"expire":false}]
     */
    private GrabList femaleChance;

    public GrabList getFemaleChance() {
        return femaleChance;
    }

    public void setFemaleChance(GrabList femaleChance) {
        this.femaleChance = femaleChance;
    }

    /**
     * Nested holder for the inner object; unlike the other responses in this package, the outer
     * class does not extend BaseResponse, so it carries only femaleChance.
     */
    public static class GrabList {
        /**
         * The accessors keep the underscore as get_id and set_id, and the value is null until set.
         */
        private String _id;
        private long userId;
        /**
         * statusId : 5
         * content : 为一位男神严禁悔恨
         * messageCount : 6036
         * expire : false
         */

        private List<MaleStatus> maleStatusList;

        public List<MaleStatus> getMaleStatusList() {
            return maleStatusList;
        }

        public void setMaleStatusList(List<MaleStatus> maleStatusList) {
            this.maleStatusList = maleStatusList;
        }

        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }
    }
}
