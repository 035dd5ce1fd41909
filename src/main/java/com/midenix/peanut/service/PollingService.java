/*
 * Pulls offline chat messages from the server and acknowledges them. Each start calls pollingMsg,
 * which tells the server whether the app is in the foreground and requests the offline list, with
 * this service as the callback. A successful, non-empty reply is dispatched message by message to
 * IMConnect on a background pool. The collected message ids are then sent back through
 * setOfflineMsg, and the reply to that is only logged. START_REDELIVER_INTENT asks the system to
 * restart the service with its last intent after a kill.
 */
package com.midenix.peanut.service;

import android.os.AsyncTask;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.dalmerel.common.utils.ThreadManager;
import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.dalmerel.net.NetWorkCallBack;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.model.bean.Chat;
import com.midenix.peanut.model.response.GetOfflineMsgResponse;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.util.IMConnect;
import com.midenix.peanut.util.LogUtil;
import com.midenix.peanut.util.StatisticsUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

//轮询service
public class PollingService extends Service implements NetWorkCallBack {
	public static final String ACTION = "com.midenix.peanut.service.PollingService";

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		LogUtil.i("PollingService","the pollingService is oncreate");
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		pollingMsg();
		return START_REDELIVER_INTENT;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		LogUtil.i("PollingService","the polling service is ondestroy");
	}


	public void pollingMsg(){
		LogUtil.i("PollingService","the pollingService is onStarted");
		MyApplication application=MyApplication.getInstance();
		Map<String,Object> map=new HashMap<>();
		// isOnline is "1" only when the application instance exists and reports foreground. A null
		// instance counts as offline, "0".
		if (application!=null) {
			if (application.foreground) {
				map.put("isOnline","1");
			}else{
				map.put("isOnline","0");
			}
		} else{
			map.put("isOnline","0");
		}
		NetworkDataApi.getOfflineMsg(map,this);
	}

	@Override
	public boolean onStart(String url) {
		return false;
	}

	@Override
	public boolean onSuccess(String url, Object response) {
		if (url.equals("/msg/getOffLineMsgPoll.gg")){
			if (response instanceof GetOfflineMsgResponse) {
				GetOfflineMsgResponse result= (GetOfflineMsgResponse) response;
				if (result.isSuccessful()) {
					final List<Chat> list=result.list;
					// A null or empty list ends the cycle, and no acknowledgement is sent.
					if (list!=null&&list.size()>0) {
						LogUtil.i("PollingService","the pull msgs size is ::"+list.size());
						// doInBackground runs on the short thread pool. onPostExecute runs on the
						// main thread, so the acknowledgement request is started from there.
						new AsyncTask<Void,Void,String>() {
							@Override
							protected String doInBackground(Void... params) {
								StringBuilder stringBuilder=new StringBuilder();
								for (Chat chat:list) {
									IMConnect.onMessageReceive(chat, null, StatisticsUtil.PushSource.Poll);
									// Each id is followed by a separator, so ids 7 and 9 give
									// "7|9|".
									stringBuilder.append(chat.getMsgId()).append("|");
								}
								return stringBuilder.toString();
							}

							@Override
							protected void onPostExecute(String s) {
								LogUtil.i("PollingService", s);
								Map<String, Object> map = new HashMap<>();
								map.put("msgIds", s);
								LogUtil.d("PollingService", "setofflinemsg is run");
								NetworkDataApi.setOfflineMsg(map,PollingService.this);

							}
						}.executeOnExecutor(ThreadManager.getShortPool().getPool());
					}
				}
			}
		} else if (url.equals("/msg/setOffLineMsgPoll.gg")) {
			// The acknowledgement reply is read as a BaseResponse, and only its status is logged.
			int status=((BaseResponse) response).getStatus();
			LogUtil.i("PollingService", "feedback status is : " + status);
		}
		return false;
	}

	@Override
	public boolean onFailure(String url, HttpException error) {
		return false;
	}

	@Override
	public boolean onLoading(String url, long count, long current, boolean isUploading) {
		return false;
	}

}
