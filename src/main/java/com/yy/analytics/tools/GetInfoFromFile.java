/*
 * Runs as a background thread that uploads event files stored on the device. For each file it
 * reads every line as a JSON element, wraps them with client data and times through
 * JsonUtil.getTotalJOSNobj, and checks the result. It then sends the payload twice: a converted
 * copy to the new-format URL on a pool thread, and the original to the configured upload URL. A
 * file is deleted when it cannot be read, when its payload fails a check, or when the original
 * upload returns a non-null result; otherwise it stays for a later run.
 */
package com.yy.analytics.tools;

import android.content.Context;
import android.text.TextUtils;

import com.dalmerel.common.utils.LogUtil;
import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.ThreadManager;
import com.dalmerel.net.APIClient;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.yy.analytics.common.CommonUtil;
import com.yy.analytics.common.JsonUtil;
import com.yy.analytics.common.UmsConstants;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetInfoFromFile extends Thread {
    public Context context;
    /**
     * Shared by readLines and run, both on this thread; the pool task posted in run does not use
     * it.
     */
    private JsonParser parser;
    /**
     * Passed to getTotalJOSNobj, where it decides whether end_time is fixed to server time or left
     * empty.
     */
    private boolean background;

    public GetInfoFromFile(Context context, boolean background) {
        this.context = context;
        parser = new JsonParser();
        this.background = background;
    }

    @Override
    public void run() {

        File[] files = CommonUtil.getFileList(context);
        if (files != null) {
            for (File file : files) {
                String filename = file.getPath();
                List lines = readLines(filename); //将文件内容以数组形式读出
                // readLines returns null only for a missing file. On a read or parse error it
                // deletes the file but still returns the lines read before the failure, so those
                // are uploaded here.
                if (lines == null) {
                    deleteFile(filename); // 文件不存在 直接删除
                    continue;
                }
                // 公共数据
                Map clientData = JsonUtil.getClientDataJSONObj(context);
                if (clientData == null || clientData.isEmpty()) {
                    deleteFile(filename);// 数据获取不完整，直接删除 不记录日志
                    continue;
                }
                //获取准备上传服务端数据===
                String json_data = JsonUtil.getTotalJOSNobj(context, clientData, lines, background);
                if (UmsConstants.UMS_DEBUG) LogUtil.d("UmsAgent", " json data wait upload .>>>>>>>>> " + json_data);
                // An empty payload or one without braces is discarded with its file, never
                // retried.
                if (StringUtils.isEmpty(json_data) || !json_data.contains("{") || !json_data.contains("}")) {
                    deleteFile(filename);
                    continue;
                } else if (json_data.contains("\\u0") || json_data.contains("\uFFFD")) {
                    if (UmsConstants.UMS_DEBUG) LogUtil.d("UmsAgent", "isJsonObject ==json 数据有乱码不给上传===");
                    deleteFile(filename);
                    continue;
                }
                try {
                    boolean isJsonObject = parser.parse(json_data).isJsonObject();
                    if (!isJsonObject) {
                        if (UmsConstants.UMS_DEBUG)
                            LogUtil.d("UmsAgent", "isJsonObject ==json不是正常的格式===" + isJsonObject);
                        deleteFile(filename);
                        continue;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    if (UmsConstants.UMS_DEBUG)
                        LogUtil.d("UmsAgent", "isJsonObject ==json不是正常的格式===Exception is " + e.toString());
                    deleteFile(filename);
                    continue;
                }

                // The converted upload runs on a pool thread and its outcome is ignored. A file
                // kept for retry therefore has its converted copy sent again on the next run.
                ThreadManager.getLongPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        uploadNewFormat(json_data);
                    }
                });

                //上传服务端日志
                String path = CommonUtil.getPrefString(context, "ums_upload_url");
                String result = APIClient.postJsonImme(path, json_data, true, String.class);
                if (UmsConstants.UMS_DEBUG) {
                    LogUtil.d("UmsAgent", "上传日志url: " + path);
                    LogUtil.d("UmsAgent", "上传日志body: " + json_data);
                    LogUtil.d("UmsAgent", "日志接口上传返回：" + result);
                }

                // A null result counts as failure and the file is kept. Any non-null response
                // counts as success.
                if (result != null) {
                    // The activation flag is set when the substring "activation" appears anywhere
                    // in the payload and the preference is not already "yes".
                    if (context != null && !TextUtils.isEmpty(json_data) && json_data.contains("activation") && !CommonUtil.getPrefString(context, "ums_activation").equals("yes")) {
                        CommonUtil.setPrefString(context, "ums_activation", "yes");
                        if (UmsConstants.UMS_DEBUG) LogUtil.d("UmsAgent", "设置激活成功");
                    }
                    // 删除已经成功发送的文件
                    deleteFile(filename);
                }
            }
        }

    }

    /**
     * 传统日志数据向新标准转换并上传
     *
     * @param json_data 传入的原始日志数据
     */
    final boolean uploadNewFormat(String json_data) {
        try {
            JSONObject original = new JSONObject(json_data);
            JSONObject clientData = original.getJSONObject("clientData");
            JSONArray jsonArr = original.getJSONArray("events");

            boolean notUploaded = true;

            JSONObject aim = new JSONObject();
            aim.put("logVersion", original.getString("logVersion"));
            aim.put("appid", 36);
            aim.put("channelid", clientData.getString("fid"));
            aim.put("deviceid", clientData.getString("imsi"));
            aim.put("platform", clientData.getString("platform"));
            aim.put("os_ver", clientData.getString("os_ver"));
            aim.put("ua", clientData.getString("ua"));
            aim.put("build", CommonUtil.getPrefString(context, "KEY_BUILD_TIME"));
            aim.put("resolution", clientData.getString("resolution"));
            // getJSONArray throws when "events" is absent, so jsonArr is never null here; an empty
            // array takes the else branch.
            if (jsonArr != null && jsonArr.length() > 0) {
                JSONArray aimJsonArr = new JSONArray();
                int len = jsonArr.length();
                for (int i = 0; i < len; i++) {
                    JSONObject aimPram = jsonArr.getJSONObject(i);
                    JSONObject baseJSONObj = new JSONObject();
                    String actionKey = aimPram.getString("target");
                    // The legacy target "activation" is renamed to the new key "activate"; other
                    // targets pass through unchanged.
                    if ("activation".equals(actionKey)) {
                        actionKey = "activate";
                    }
                    baseJSONObj.put("actionKey", actionKey);
                    baseJSONObj.put("time", aimPram.getString("time"));
                    baseJSONObj.put("userid", clientData.getString("userid"));
                    // Concatenating with "" turns the stored int gender into a string, for example
                    // 1 becomes "1".
                    baseJSONObj.put("sex", clientData.get("sex") + "");
                    baseJSONObj.put("network", clientData.getString("net"));
                    baseJSONObj.put("appversion", clientData.getString("version"));
                    try {
                        JSONObject params = aimPram.getJSONObject("params");
                        if (params != null && params.length() > 0) {
                            Iterator keys = params.keys();
                            // Params are copied after the base fields, so a param such as "time"
                            // or "network" replaces the base value. Only the two userid spellings
                            // are skipped.
                            while (keys.hasNext()) {
                                String key = (String) keys.next();
                                // userid 已取自 clientData，不被事件参数覆盖
                                if (!key.equals("userid") && !key.equals("userId")) {
                                    baseJSONObj.put(key, params.get(key));
                                }
                            }
                        }
                    } catch (JSONException e) {
                        if (notUploaded)
                            LogUtil.e("UmsAgent", "transformNewLog: 无 params ");
                    }
                    aimJsonArr.put(baseJSONObj);
                }

                aim.put("events", aimJsonArr);

                APIClient.postJsonImme(CommonUtil.getPrefString(context, "KEY_UPLOAD_URL_NEW"), aim.toString(), true, String.class);

                notUploaded = false;
            } else {
                if (notUploaded)
                    LogUtil.e("UmsAgent", "doPost: 上传日志时 无事件 取消上传");
                notUploaded = true;
            }

            return notUploaded;

        } catch (Exception e) {
            e.printStackTrace();
            if (UmsConstants.UMS_DEBUG)
                LogUtil.e("UmsAgent", "日志数据转换成json对象出错 ===Exception is " + e.toString());
            return true;
        }
    }

    /**
     * 将存在手机上的文件读出来放在一个list上，以便以JSON格式发送
     */
    private List readLines(String filename) {
        List list = null;
        File file = new File(filename);
        if (file.exists()) {
            list = new ArrayList();
            try {
                InputStreamReader fr = new InputStreamReader(new FileInputStream(file), "utf-8");
                BufferedReader reader = new BufferedReader(fr);

                String line;
                while ((line = reader.readLine()) != null) {
                    JsonElement je = parser.parse(line);
                    list.add(je);
                }
                reader.close();
                fr.close();
            } catch (Exception e) {
                if (UmsConstants.UMS_DEBUG)
                    LogUtil.d("UmsAgent", e.getMessage());
                deleteFile(filename);
            }
        }
        return list;
    }

    /**
     * File.delete returns false rather than throwing when the file is already gone, so the
     * repeated deletes in run do no harm.
     */
    private static void deleteFile(String filename) {
        try {
            File temp = new File(filename);
            temp.delete();
            if (UmsConstants.UMS_DEBUG)
                LogUtil.v("UmsAgent", "删除成功!!!");
        } catch (Exception e) {
            if (UmsConstants.UMS_DEBUG)
                LogUtil.d("UmsAgent", filename
                        + " fail to delete!!!");
        }
    }

}
