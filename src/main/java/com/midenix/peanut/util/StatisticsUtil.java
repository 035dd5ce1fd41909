/*
 * Reports message arrival and processing to the server for delivery statistics. messageReceived
 * counts every call and, for sources other than Local, sends a log record marked "R". That
 * record's callback counts starts and successes and writes timestamped debug lines.
 * messageProcessed sends a matching record marked "I" with no callback. Both methods lock on the
 * class, and the PushSource code string is sent as each record's source field.
 */
package com.midenix.peanut.util;

import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.dalmerel.net.NetWorkCallBack;
import com.midenix.peanut.model.bean.Chat;
import com.midenix.peanut.net.NetworkDataApi;

import java.text.SimpleDateFormat;
import java.util.Date;

public class StatisticsUtil {

    /**
     * Process-wide counters that only grow; they feed the debug logs and are never reset or sent.
     */
    private static int startCount = 0;
    private static int successCount = 0;
    private static int receivedCount = 0;

    public enum PushSource {

        Renmevo("Y"),

        Rongcloud("R"),

        Poll("L"),

        Mi("M"),

        /**
         * Local is the only source never reported to the server; the others send their one-letter
         * code.
         */
        Local("NONE");

        public String source;

        private PushSource(String source) {
            this.source = source;
        }

    }

    public static synchronized void messageReceived(Chat message, PushSource source) {
        receivedCount ++;

        // Log fields are separated by pipes: epoch milliseconds, the same time formatted to
        // milliseconds, then the running count.
        LogUtil.d("StatisticsUtil_local",String.format("API_1  调用|%s|%s|%d",""+System.currentTimeMillis(),new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS").format(new Date(System.currentTimeMillis())),receivedCount));

        if (PushSource.Local != source) {

            NetworkDataApi.logMsgin(message.getFrom(), message.getToUser(), message.getMsgId(), "R", source.source, new NetWorkCallBack() {
                @Override
                public boolean onStart(String url) {
                    // Counts requests that reached onStart; it runs in the callback, outside the
                    // lock of the method that made the request.
                    startCount ++;
                    LogUtil.d("StatisticsUtil_start",String.format("API_1  start|%s|%s|%d",""+System.currentTimeMillis(),new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS").format(new Date(System.currentTimeMillis())),startCount));
                    return false;
                }

                @Override
                public boolean onSuccess(String url, Object result) {
                    // The cast requires the result to be a BaseResponse, whose code goes into the
                    // success log.
                    BaseResponse response = (BaseResponse) result;
                    successCount ++;
                    LogUtil.d("StatisticsUtil_success",String.format("API_1  success|%d|%s|%s|%d",response.getCode(),""+System.currentTimeMillis(),new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS").format(new Date(System.currentTimeMillis())),successCount));
                    return false;
                }

                @Override
                public boolean onFailure(String url, HttpException e) {
                    LogUtil.d("StatisticsUtil_failure",String.format("API_1  failure|%s|%s|%s",e.getMessage(),""+System.currentTimeMillis(),new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS").format(new Date(System.currentTimeMillis()))));
                    return false;
                }

                @Override
                public boolean onLoading(String url, long total, long current, boolean uploadOrDownload) {
                    return false;
                }
            });
        }
    }

    public static synchronized void messageProcessed(Chat message, PushSource source) {
        if (PushSource.Local != source) {
            // With no callback, the outcome of the "I" record is neither logged nor counted.
            NetworkDataApi.logMsgin(message.getFrom(), message.getToUser(), message.getMsgId(), "I", source.source, null);
        }
    }
}
