/*
 * Plain data holder extending BaseResponse: every field is private with a matching getter and
 * setter and no other logic, so nothing is validated or derived here. No method reads another
 * field, so setters may be called in any order. A field that is never set keeps its Java default,
 * which is null for object fields and 0 for numeric ones.
 */
package com.midenix.peanut.model.response;

import com.dalmerel.model.bean.ExtendUser;
import com.dalmerel.model.bean.UserInfo;
import com.dalmerel.model.response.BaseResponse;

public class SimpleSiginReponse extends BaseResponse {
    private String regStep;
    private String token;
    private String userId;
    /**
     * Declared int, unlike currentTime which is long, so a value above 2147483647 cannot be stored
     * here; the same holds for loginTime.
     */
    private int regTime;

    // 注册步骤
    public String getRegStep() {
        return regStep;
    }

    public void setRegStep(String regStep) {
        this.regStep = regStep;
    }

    // 用户token
    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    // 用户ID
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    private int loginTime;// login time

    public int getLoginTime() {
        return loginTime;
    }

    public void setLoginTime(int loginTime) {
        this.loginTime = loginTime;
    }

    private UserInfo mUserInfo;

    /**
     * Returns null until setmUserInfo is called, as does getmExtendUser, so callers must check
     * before reading from it.
     */
    public UserInfo getmUserInfo() {
        return mUserInfo;
    }

    public void setmUserInfo(UserInfo mUserInfo) {
        this.mUserInfo = mUserInfo;
    }

    public int getRegTime() {
        return regTime;
    }

    public void setRegTime(int regTime) {
        this.regTime = regTime;
    }

    // ExtendUser
    private ExtendUser mExtendUser;

    public ExtendUser getmExtendUser() {
        return mExtendUser;
    }

    public void setmExtendUser(ExtendUser mExtendUser) {
        this.mExtendUser = mExtendUser;
    }

    // 当前服务器时间
    private long currentTime;

    /**
     * The only long field here, so it can hold values too large for the int fields.
     */
    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    private int giveBei;

    public int getGiveBei() {
        return giveBei;
    }

    public void setGiveBei(int giveBei) {
        this.giveBei = giveBei;
    }

    private String rongToken;

    public String getRongToken() {
        return rongToken;
    }

    public void setRongToken(String rongToken) {
        this.rongToken = rongToken;
    }

    private String socketServer;

    public String getSocketServer() {
        return socketServer;
    }

    public void setSocketServer(String socketServer) {
        this.socketServer = socketServer;
    }
}
