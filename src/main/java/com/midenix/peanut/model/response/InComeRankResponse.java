package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;

import java.util.List;

/**
 * 收入排行
 */
public class InComeRankResponse extends BaseResponse {

    private List<DailyRedpacketRanking> dailyRedpacketRanking;
    private List<DailyRankingBean> dailyGiftRanking;
    private List<TotalRankingBean> totalRanking;

    public List<DailyRedpacketRanking> getDailyRedpacketRanking() {
        return dailyRedpacketRanking;
    }

    public void setDailyRedpacketRanking(List<DailyRedpacketRanking> dailyRedpacketRanking) {
        this.dailyRedpacketRanking = dailyRedpacketRanking;
    }

    public List<DailyRankingBean> getDailyGiftRanking() {
        return dailyGiftRanking;
    }

    public void setDailyGiftRanking(List<DailyRankingBean> dailyGiftRanking) {
        this.dailyGiftRanking = dailyGiftRanking;
    }

    public List<TotalRankingBean> getTotalRanking() {
        return totalRanking;
    }

    public void setTotalRanking(List<TotalRankingBean> totalRanking) {
        this.totalRanking = totalRanking;
    }

    public static class DailyRedpacketRanking {

        private long userId;
        private String nickName;
        private String icon;
        private int age;
        private long income;  // 分
        private String actionMsg;

        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public long getIncome() {
            return income;
        }

        public void setIncome(long income) {
            this.income = income;
        }

        public String getActionMsg() {
            return actionMsg;
        }

        public void setActionMsg(String actionMsg) {
            this.actionMsg = actionMsg;
        }
    }

    /**
     * The gift and total rankings list the same user entries as the red packet one.
     */
    public static class DailyRankingBean extends DailyRedpacketRanking {
    }

    public static class TotalRankingBean extends DailyRedpacketRanking {
    }
}
