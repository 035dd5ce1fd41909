package com.midenix.peanut.config.model;

/**
 * 消息类型配置, parsed from the MessageType section of ConfigMessage.props (fastjson).
 */
public class ConfigMessage_MessageType {

    private String typeId;
    private String viewStyle;  // 消息展示样式
    private int bottomState;  // 对话页面底部状态, see BottomState
    private int inputState;  // 1: 显示对方输入中
    private Integer isHideForVip;  // 1: 对付费用户隐藏
    private Integer isHide;  // 1: 对所有用户隐藏
    private Integer isCalling;  // 1: 来电通话信
    private Integer isAvailable;
    private Integer isMsgHide;  // 1: 不显示, 2: 只对女用户显示
    private int isShaking;  // 1: 震动
    private Integer isBackout;  // 1: 可撤回

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getViewStyle() {
        return viewStyle;
    }

    public void setViewStyle(String viewStyle) {
        this.viewStyle = viewStyle;
    }

    public int getBottomState() {
        return bottomState;
    }

    public void setBottomState(int bottomState) {
        this.bottomState = bottomState;
    }

    public int getInputState() {
        return inputState;
    }

    public void setInputState(int inputState) {
        this.inputState = inputState;
    }

    public Integer getIsHideForVip() {
        return isHideForVip;
    }

    public void setIsHideForVip(Integer isHideForVip) {
        this.isHideForVip = isHideForVip;
    }

    public Integer getIsHide() {
        return isHide;
    }

    public void setIsHide(Integer isHide) {
        this.isHide = isHide;
    }

    public Integer getIsCalling() {
        return isCalling;
    }

    public void setIsCalling(Integer isCalling) {
        this.isCalling = isCalling;
    }

    public Integer getIsAvailable() {
        return isAvailable;
    }

    public void setIsAvailable(Integer isAvailable) {
        this.isAvailable = isAvailable;
    }

    public Integer getIsMsgHide() {
        return isMsgHide;
    }

    public void setIsMsgHide(Integer isMsgHide) {
        this.isMsgHide = isMsgHide;
    }

    public int getIsShaking() {
        return isShaking;
    }

    public void setIsShaking(int isShaking) {
        this.isShaking = isShaking;
    }

    public Integer getIsBackout() {
        return isBackout;
    }

    public void setIsBackout(Integer isBackout) {
        this.isBackout = isBackout;
    }
}
