package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;

import java.util.List;

public class RedBagHistoryResponse extends BaseResponse {

    private List<PacketListBean> packetList;

    public List<PacketListBean> getPacketList() {
        return packetList;
    }

    public void setPacketList(List<PacketListBean> packetList) {
        this.packetList = packetList;
    }

    public static class PacketListBean {

        private String nickname;
        private String icon;
        private int point;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public int getPoint() {
            return point;
        }

        public void setPoint(int point) {
            this.point = point;
        }
    }
}
