/*
 * Carries a content object bundling an int status, an int weiguanPrice and a ManOrderView on top
 * of the base response. Nothing overrides isSuccessful, so content and its ManOrderView may be
 * null even on success.
 */
package com.midenix.peanut.model.response.reward;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.peanut.model.bean.reward.ManOrderView;

public class WeiGuanResponse extends BaseResponse {

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public static class ContentBean {

        /**
         * Passed through as received; no value is given a meaning here.
         */
        private int status;
        private int weiguanPrice;
        private ManOrderView manOrderView;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getWeiguanPrice() {
            return weiguanPrice;
        }

        public void setWeiguanPrice(int weiguanPrice) {
            this.weiguanPrice = weiguanPrice;
        }

        public ManOrderView getManOrderView() {
            return manOrderView;
        }

        public void setManOrderView(ManOrderView manOrderView) {
            this.manOrderView = manOrderView;
        }
    }
}
