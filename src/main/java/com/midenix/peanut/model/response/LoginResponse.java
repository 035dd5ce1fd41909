/*
 * Response returned by login, bundling server endpoints, tokens, account state, registration
 * progress and the user's profile objects. Every field is a plain bean property with no
 * validation, so anything missing stays null or 0. The server time is a long, while loginTime and
 * regTime are int and so only hold values that fit in 32 bits.
 */
package com.midenix.peanut.model.response;

import com.dalmerel.model.bean.ExtendUser;
import com.dalmerel.model.bean.UserInfo;
import com.dalmerel.model.response.BaseResponse;

public class LoginResponse extends BaseResponse
{
	private String socketServer;
	private String rongToken;
	private String password;
	private int isFirst;		// 标示是否是第一次调用登陆接口，1是

	/**
	 * Server time stored as a long, unlike loginTime and regTime below, which are int.
	 */
	private long currentTime;
	private ExtendUser extendUser;

	private String token; // 服务器认可的身份信息
	private int useStatus; // 用户账号状态:0初始化(ini)、1正常(normal)、2封停(blocked)、3删除(deleted) 4、黑名单
	/**
	 * Kept as a String even though its documented steps are numbers, so compare it as text, for
	 * example "9", not as an int.
	 */
	private String regStep; // 注册页面:0nick1广告语2生日3公司4学校5高级详情6兴趣7身高8体重9照片10生活照11结束
	private String userId;

	/**
	 * Profile object separate from extendUser; each is set on its own, and nothing here keeps the
	 * two consistent.
	 */
	private UserInfo userInfo;
	//登录时间
	private int loginTime;
	//注册时间
	private int regTime;

	public String getSocketServer()
	{
		return socketServer;
	}

	public void setSocketServer(String socketServer)
	{
		this.socketServer = socketServer;
	}

	public String getRongToken()
	{
		return rongToken;
	}

	public void setRongToken(String rongToken)
	{
		this.rongToken = rongToken;
	}

	public String getPassword()
	{
		return password;
	}

	public void setPassword(String password)
	{
		this.password = password;
	}

	public int getIsFirst() {
		return isFirst;
	}

	public void setIsFirst(int isFirst) {
		this.isFirst = isFirst;
	}

	public long getCurrentTime()
	{
		return currentTime;
	}

	public void setCurrentTime(long currentTime)
	{
		this.currentTime = currentTime;
	}

	public ExtendUser getExtendUser()
	{
		return extendUser;
	}

	public void setExtendUser(ExtendUser extendUser)
	{
		this.extendUser = extendUser;
	}

	public String getToken()
	{
		return token;
	}

	public void setToken(String token)
	{
		this.token = token;
	}

	public int getUseStatus()
	{
		return useStatus;
	}

	public void setUseStatus(int useStatus)
	{
		this.useStatus = useStatus;
	}

	public String getRegStep()
	{
		return regStep;
	}

	public void setRegStep(String regStep)
	{
		this.regStep = regStep;
	}

	public String getUserId()
	{
		return userId;
	}

	public void setUserId(String userId)
	{
		this.userId = userId;
	}

	public UserInfo getUserInfo()
	{
		return userInfo;
	}

	public void setUserInfo(UserInfo userInfo)
	{
		this.userInfo = userInfo;
	}

	public int getLoginTime()
	{
		return loginTime;
	}

	public void setLoginTime(int loginTime)
	{
		this.loginTime = loginTime;
	}

	public int getRegTime()
	{
		return regTime;
	}

	public void setRegTime(int regTime)
	{
		this.regTime = regTime;
	}

	/**
	 * Appends only token, useStatus, regStep and userId to the base string. socketServer,
	 * rongToken, password, the time fields and both user objects are left out of the output.
	 */
	@Override
	public String toString()
	{
		return super.toString() + ">>LoginResponse{" +
				"token='" + token + '\'' +
				", useStatus=" + useStatus +
				", regStep='" + regStep + '\'' +
				", userId='" + userId + '\'' +
				'}';
	}
}
