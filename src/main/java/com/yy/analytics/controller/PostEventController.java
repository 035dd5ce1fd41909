/*
 * Buffers serialized events in memory and hands them in batches to a SaveInfo task posted on a
 * Handler. save checks each event's JSON before buffering it. flushToFile posts a snapshot of the
 * buffer and clears it once a flush is forced or more than nine lines are waiting.
 */
package com.yy.analytics.controller;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonParser;
import com.yy.analytics.common.CommonUtil;
import com.yy.analytics.common.JsonUtil;
import com.yy.analytics.common.UmsConstants;
import com.yy.analytics.objects.PostObjEvent;
import com.yy.analytics.tools.SaveInfo;

import java.util.ArrayList;

public class PostEventController {
	/**
	 * Static buffer shared by all callers, holding event JSON strings not yet handed to a SaveInfo
	 * task.
	 */
	static ArrayList<String> lines = new ArrayList<>();

	/**
	 * 存储post 数据到文件 格式如 json,json
	 */
	public synchronized static boolean save(Handler handler, Context context, PostObjEvent posObj, boolean fflush) {
		boolean saveSuccess = false;
		try {
			// 获取PostObjEvent 对象的Json 格式的对象;
			String json = JsonUtil.getEventJOSNobj(posObj);
			if (UmsConstants.UMS_DEBUG) Log.d("UmsAgent", " line==json === "+json);
			if (!TextUtils.isEmpty(json)) {
				if (json.contains("\\u0") || json.contains("\uFFFD")) {
					if (UmsConstants.UMS_DEBUG) Log.d("UmsAgent", " ==json 数据有乱码不能保存===");
				} else {
					// Malformed JSON makes parse throw; the catch below then returns false.
					boolean isJsonObject = new JsonParser().parse(json).isJsonObject();
					if (isJsonObject) {
						lines.add(json);
						if (UmsConstants.UMS_DEBUG) Log.d("UmsAgent","lines.size() ================ "+lines.size());
						flushToFile(handler, context, fflush);
						// True means the event was buffered, not that it reached the file; with a
						// null handler it just stays in the buffer.
						saveSuccess = true;
					} else {
						if (UmsConstants.UMS_DEBUG) Log.d("UmsAgent","isJsonObject ==json不是正常的格式==="+isJsonObject);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			if (UmsConstants.UMS_DEBUG) Log.d("UmsAgent","isJsonObject ==json不是正常的格式===JsonSyntaxException is " + e.toString());
		}
		return saveSuccess;
	}

	/**
	 * 向文件写入信息
	 */
	private static void flushToFile(Handler handler, Context context, boolean fflush) {

		// fflush 为 true 或缓存超过 9 条时写入文件
		if ((fflush || lines.size() > 9) && handler != null) {
			// The clone gives the task its own list, so clearing the buffer right after does not
			// empty the data being written.
			handler.post(new SaveInfo(context, CommonUtil.getFilePath(context), (ArrayList<String>) lines.clone()));
			lines.clear();
		}
	}

	/**
	 * 将所缓存的数据刷入文件
	 */
	public static void flushLines(Handler handler, Context context) {
		flushToFile(handler, context, true);
	}
}
