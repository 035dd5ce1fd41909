/*
 * Gathers the payment details for a balance check: target, pay type, receiving user, step and the
 * isMsg flag. Each setter stores its value as given, so a step other than 0 or 1 is kept as it is.
 */
package com.midenix.peanut.model.request;

public class HasMoreMoneyRequest {
    private String payTarget;// 支付目标
    private int payType;// 支付类型
    private String toUserId;// 送金用户ID
    private int step;//  0未发起支付  1进入支付界面
    private int isMsg;//是否私信过来

    public String getPayTarget() {
        return payTarget;
    }

    public void setPayTarget(String payTarget) {
        this.payTarget = payTarget;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getToUserId() {
        return toUserId;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    /**
     * isMsg is an int flag, and any int is stored.
     */
    public int getIsMsg() {
        return isMsg;
    }

    public void setIsMsg(int isMsg) {
        this.isMsg = isMsg;
    }
}
