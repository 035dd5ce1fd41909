/*
 * Declares a login call taking coordinates, credentials and the app version string, answered
 * through a callback.
 */
package com.midenix.peanut.model;

import com.dalmerel.net.NetWorkCallBack;

public interface ILogInModel {

	public  void login(double latitude, double longitude, String userName, String password, String appVersion
            ,NetWorkCallBack callback);
}
