/*
 * Watches phone-state broadcasts to pause a video screen while a call rings and to call its
 * onRestart when the line goes idle. The context is cast to VideoDetailsActivity, so the receiver
 * works only when that activity is the context it runs in; any other context throws
 * ClassCastException.
 */
package com.midenix.peanut.view.activityimpl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.util.Log;

public class BroadcastReceiverMgr extends BroadcastReceiver {
	private final String tag="MyBroadcastReceiver";
	
	@Override
	public void onReceive(Context context, Intent intent) {
		String action=intent.getAction();
		Log.i(tag,"[Broadcast]"+action);
	
		 if(action.equals("android.intent.action.PHONE_STATE")){
             Log.i(tag,"[Broadcast]PHONE_STATE");
             doReceivePhone(context, intent);
         }
	}
	
	public void doReceivePhone(Context context, Intent intent) {
		VideoDetailsActivity videoDetails = (VideoDetailsActivity)context;
       // The caller number is read only for the log lines.
       String phoneNumber = intent.getStringExtra("incoming_number");
       TelephonyManager telephony = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
       // The state is read from TelephonyManager at receive time, not from the broadcast extras.
       int state = telephony.getCallState();
       switch(state){
       	 case TelephonyManager.CALL_STATE_RINGING:
       		Log.i(tag,"[Broadcast]等待接电话="+phoneNumber);
       		if (videoDetails != null) {
       			videoDetails.onPause();
			}
       		break;
       	 case TelephonyManager.CALL_STATE_IDLE:
       		Log.i(tag,"[Broadcast]电话挂断="+phoneNumber);
       		if (videoDetails != null) {
       			videoDetails.onRestart();
			}
            break;
       	 // An answered call only logs; the pause from the ringing state stays in effect until the
       	 // line goes idle.
       	 case TelephonyManager.CALL_STATE_OFFHOOK:
       		Log.i(tag,"[Broadcast]通话中="+phoneNumber);
            break;
        }
    }
}
