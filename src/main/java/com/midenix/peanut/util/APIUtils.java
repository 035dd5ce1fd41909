/*
 * Maps a view id from 71 to 76 to a host URL, saves it under "host" in preferences, and sets it on
 * APIClient. Any other id leaves url null, and null is then saved and set.
 */
package com.midenix.peanut.util;

import com.dalmerel.net.APIClient;

public class APIUtils {
	public static void selectService(int viewId){
		String url = null;
		switch(viewId){
		case 71:
			url = "http://app1.test.example";
			break;
		case 72:
			url = "http://app2.test.example";
			break;
		case 73:
			url = "http://app3.test.example";
			break;
		case 74:
			url = "http://app8.test.example";
			break;
		case 75:
			url = "http://app7.test.example";
			break;
		case 76:
			url = "http://app6.test.example";
			break;
		}
		
		com.dalmerel.common.utils.PreferenceUtil.saveString("host", url);
		APIClient.setHost(url);
	}
}
