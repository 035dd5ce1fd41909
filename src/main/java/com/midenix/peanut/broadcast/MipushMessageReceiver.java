/*
 * Handles Mi Push callbacks. A pass-through message with a "message" extra is parsed from JSON
 * into a Chat and passed to IMConnect.onMessageReceive, tagged with the Mi push source. A
 * notification click whose content is exactly "mailbox" or "userSign" is re-sent as the local
 * broadcast that ActionReceiver turns into a screen launch. Command results write the registration
 * id, alias, account, topic or accept-time window into instance fields from the command's
 * arguments, but only when the result code is zero.
 */
package com.midenix.peanut.broadcast;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.dalmerel.common.utils.LogUtil;
import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.R;
import com.midenix.peanut.model.bean.Chat;
import com.midenix.peanut.util.IMConnect;
import com.midenix.peanut.util.StatisticsUtil;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

/**
 * 处理小米推送各类事件的回调。
 *
 * @see PushMessageReceiver
 */
public class MipushMessageReceiver extends PushMessageReceiver {
	/**
	 * Set by a successful "register" result in either onCommandResult or onReceiveRegisterResult,
	 * whichever delivers it.
	 */
	@SuppressWarnings("unused")
	private String regId;

	/**
	 * Latest topic, from an incoming message or a subscribe or unsubscribe result.
	 */
	private String topic;

	/**
	 * Latest alias, from an incoming message or a set or unset alias result.
	 */
	private String alias;

	/**
	 * Argument of the latest successful set or unset account command.
	 */
	private String account;

	/**
	 * Start and end bounds come from the first and second arguments of an accept-time result.
	 */
	private String acceptStartTime;

	private String acceptEndTime;

	/**
	 * 当小米推送有透传消息下来时,触发本接口。
	 */
	@Override
	public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
		LogUtil.i("mipushsdk", "onReceivePassThroughMessage is called. " + message.toString());
		context.getString(R.string.recv_passthrough_message, message.getContent());
		// Topic wins: the alias is recorded only when the topic is empty.
		if (!TextUtils.isEmpty(message.getTopic())) {
			topic = message.getTopic();
		} else if (!TextUtils.isEmpty(message.getAlias())) {
			alias = message.getAlias();
		}
		try {
			LogUtil.i("MipushMessageReceiver", "onReceived: isOnMainThread" + UIUtils.isOnMainThread());
			// Only the "message" entry of the extra map is used, through toString, so it must hold
			// the Chat as JSON text.
			if (message.getExtra() != null) {
				Object object = message.getExtra().get("message");
				if (object != null) {
					// Malformed JSON makes fastjson throw. The catch below prints it, and that
					// push is skipped.
					Chat chat = JSON.parseObject(object.toString(), Chat.class);
					LogUtil.i("MipushMessageReceiver", "onReceivePassThroughMessage: 解析chat : " + chat);
					if (chat != null) {
						// Null is passed as the second argument for push-delivered chats.
						IMConnect.onMessageReceive(chat, null, StatisticsUtil.PushSource.Mi);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 当用户点击手机通知栏中的消息时，触发本接口
	 */
	@Override
	public void onNotificationMessageClicked(Context context, MiPushMessage message) {
		Log.i("mipushsdk",
				"onNotificationMessageClicked is called. " + message.toString());
		context.getString(R.string.click_notification_message, message.getContent());
		if (!TextUtils.isEmpty(message.getTopic())) {
			topic = message.getTopic();
		} else if (!TextUtils.isEmpty(message.getAlias())) {
			alias = message.getAlias();
		}
		// Exact, case-sensitive comparisons. The two checks are independent, and each broadcast
		// action matches a case in ActionReceiver.
		if ("mailbox".equals(message.getContent())) {
			context.sendBroadcast(new Intent("com.sytavik.paituo.callback.mailbox"));
		}
		if ("userSign".equals(message.getContent())) {
			context.sendBroadcast(new Intent("com.sytavik.paituo.callback.userSign"));
		}
	}

	/**
	 * 当通知消息到达时，触发本接口
	 */
	@Override
	public void onNotificationMessageArrived(Context context, MiPushMessage message) {
		Log.i("mipushsdk", "onNotificationMessageArrived is called. " + message.toString());
		context.getString(R.string.arrive_notification_message, message.getContent());
		if (!TextUtils.isEmpty(message.getTopic())) {
			topic = message.getTopic();
		} else if (!TextUtils.isEmpty(message.getAlias())) {
			alias = message.getAlias();
		}
	}

	/**
	 * 小米推送命令发送后返回结果时触发本接口
	 */
	@Override
	public void onCommandResult(Context context, MiPushCommandMessage message) {
		Log.i("mipushsdk", "onCommandResult is called. " + message.toString());
		String command = message.getCommand();
		List<String> arguments = message.getCommandArguments();
		// Arguments are read defensively. With a null list both values are null; with a
		// one-element list, for example, cmdArg1 is its element and cmdArg2 is null.
		String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
		String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
		if ("register".equals(command)) {
			// Fields change only for a zero result code; any other code leaves them untouched.
			if (message.getResultCode() == 0L) {
				regId = cmdArg1;
				context.getString(R.string.register_success);
			} else {
				context.getString(R.string.register_fail);
			}
		} else if ("set-alias".equals(command)) {
			if (message.getResultCode() == 0L) {
				alias = cmdArg1;
				context.getString(R.string.set_alias_success, alias);
			} else {
				context.getString(R.string.set_alias_fail, message.getReason());
			}
		} else if ("unset-alias".equals(command)) {
			if (message.getResultCode() == 0L) {
				alias = cmdArg1;
				context.getString(R.string.unset_alias_success, alias);
			} else {
				context.getString(R.string.unset_alias_fail, message.getReason());
			}
		} else if ("set-account".equals(command)) {
			if (message.getResultCode() == 0L) {
				account = cmdArg1;
				context.getString(R.string.set_account_success, account);
			} else {
				context.getString(R.string.set_account_fail, message.getReason());
			}
		} else if ("unset-account".equals(command)) {
			if (message.getResultCode() == 0L) {
				account = cmdArg1;
				context.getString(R.string.unset_account_success, account);
			} else {
				context.getString(R.string.unset_account_fail, message.getReason());
			}
		} else if ("subscribe-topic".equals(command)) {
			if (message.getResultCode() == 0L) {
				topic = cmdArg1;
				context.getString(R.string.subscribe_topic_success, topic);
			} else {
				context.getString(R.string.subscribe_topic_fail, message.getReason());
			}
		} else if ("unsubscibe-topic".equals(command)) {
			if (message.getResultCode() == 0L) {
				topic = cmdArg1;
				context.getString(R.string.unsubscribe_topic_success, topic);
			} else {
				context.getString(R.string.unsubscribe_topic_fail, message.getReason());
			}
		} else if ("accept-time".equals(command)) {
			if (message.getResultCode() == 0L) {
				// accept-time carries two arguments, start then end, stored as given without
				// parsing.
				acceptStartTime = cmdArg1;
				acceptEndTime = cmdArg2;
				context.getString(R.string.set_accept_time_success, acceptStartTime, acceptEndTime);
			} else {
				context.getString(R.string.set_accept_time_fail, message.getReason());
			}
		} else {
			message.getReason();
		}
	}

	/**
	 * 向小米推送服务器请求注册时，结果通知时触发本接口
	 */
	@Override
	public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
		// Repeats the register branch of onCommandResult, so a successful result in either
		// callback sets regId.
		Log.v("mipushsdk", "onReceiveRegisterResult is called. " + message.toString());
		String command = message.getCommand();
		List<String> arguments = message.getCommandArguments();
		// Only the first argument matters here; it is null when the list is null or empty.
		String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
		if ("register".equals(command)) {
			if (message.getResultCode() == 0L) {
				regId = cmdArg1;
				context.getString(R.string.register_success);

			} else {
				context.getString(R.string.register_fail);
			}
		} else {
			message.getReason();
		}
	}
}
