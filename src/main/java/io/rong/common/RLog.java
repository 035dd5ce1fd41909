/*
 * Writes tagged log lines to the platform log and, depending on the debug flag and the logMonitor
 * level, appends them to a file in the cache directory, which it sometimes gzips and posts to a
 * feedback endpoint. init must run first: it sets the process name, debug flag, preferences,
 * monitor level and file paths that writeLog, appendLogLine and UploadTask read. It also turns
 * file logging off when the stored navi time is over three days old, and otherwise may start one
 * UploadTask. Each level method passes its line to writeLog, then to android.util.Log under one
 * common tag. Native log lines arrive through nativeLogListener and end up in the same file.
 */
package io.rong.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.Environment;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;

import io.rong.imlib.NativeClient;
import io.rong.imlib.NativeObject;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.navigation.NavigationCacheHelper;

import java.io.BufferedWriter;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.UUID;
import java.util.zip.GZIPOutputStream;

@SuppressWarnings("all")
public class RLog {

    /**
     * Tag for every android.util.Log call made here; the caller's tag goes into the message text
     * instead.
     */
    private final static String COMMON = "RongLog";
    /**
     * Set only by init. appendLogLine appends to this file; UploadTask compresses it into zipPath
     * and then deletes both.
     */
    private static String logPath;
    private static String zipPath;

    /**
     * Cleared only by init's three-day check; writeLog skips the file whenever it is false.
     */
    private static boolean logEnabled = true;
    /**
     * Stays null until init sets it; writeLog treats null as the cue to forward lines to
     * RongIMClient instead of writing the file.
     */
    private static String processName;

    private static boolean debuggable;
    private static SharedPreferences prefs;

    /**
     * Read from NavigationCacheHelper in init. For non-debuggable apps, 0 writes no file lines and
     * never uploads, 1 writes only lines flagged as request, and 2 writes every line.
     */
    private static int logMonitor;

    public static void init(Context context) {
        Log.d(COMMON, "RLog init.");
        Context appctx = context.getApplicationContext();

        processName = SystemUtils.getCurrentProcessName(appctx);
        debuggable = isDebuggable(appctx);

        prefs = appctx.getSharedPreferences("Log2File", Context.MODE_PRIVATE);
        logMonitor = NavigationCacheHelper.getLogMonitor(appctx);

        logPath = getLogDir(appctx, "ronglog") + "/RongLog.log";
        zipPath = getLogDir(appctx, "ronglog") + "/RongLog.gz";

        long lastNaviTime = prefs.getLong("LAST_REQUEST_NAVI", 0);

        boolean needShutDown = false;
        // 72 * 60 * 60 * 1000 = 259,200,000 ms, which is three days. A stored value of 0 means
        // refreshLastRequestNaviTime was never called, so a fresh install never shuts down here.
        if (lastNaviTime != 0 && (System.currentTimeMillis() - lastNaviTime) > 72 * 60 * 60 * 1000L) {
            Log.d(COMMON, "Last request navi over 3 days. Turn off Log2Write.");
            needShutDown = true;
        }

        if (needShutDown) {
            logEnabled = false;
            NativeClient.getInstance().setLogStatus(0, nativeLogListener);
        } else {
            // The native side gets status 2 for debuggable apps, 1 otherwise, and 0 in the
            // shutdown branch above.
            NativeClient.getInstance().setLogStatus(debuggable ? 2 : 1, nativeLogListener);

            boolean shouldUploadLog = false;

            // Uploads never happen for debuggable apps or monitor level 0. Otherwise at most one
            // runs per 7,200,000 ms (two hours); for example, a last upload 90 minutes ago gives
            // 5,400,000 < 7,200,000, so it is skipped.
            if (debuggable) {
                shouldUploadLog = false;
            } else if (logMonitor == 0) {
                shouldUploadLog = false;
            } else {
                long lastUploadTime = prefs.getLong("LAST_UPLOAD_TIME", 0);

                if (System.currentTimeMillis() - lastUploadTime < 2 * 60 * 60 * 1000L) {
                    shouldUploadLog = false;
                } else {
                    shouldUploadLog = true;
                    // The time is stored before the upload thread starts, so a failed upload still
                    // waits out the full two hours.
                    prefs.edit().putLong("LAST_UPLOAD_TIME", System.currentTimeMillis()).apply();
                }
            }

            if (shouldUploadLog) {
                new UploadTask().start();
            }
        }
    }

    /**
     * Uses external cache when storage is mounted and available, else internal cache. An empty
     * dirName returns that base directory; a subdirectory that can't be created falls back to the
     * internal cache root.
     */
    private static String getLogDir(Context context, final String dirName) {
        String dirpath = null;

        boolean isHaveSDcard = Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
        File pathname = context.getExternalCacheDir();

        if (!isHaveSDcard || pathname == null) {
            pathname = context.getCacheDir();
        }

        if (TextUtils.isEmpty(dirName)) {
            dirpath = pathname.getPath();
        } else {
            File file = new File(pathname.getPath() + "/" + dirName);

            if (file.exists()) {
                dirpath = file.getPath();
            } else if (file.mkdir()) {
                dirpath = file.getPath();
            } else {
                dirpath = context.getCacheDir().getPath();
            }
        }
        return dirpath;
    }

    /**
     * Any exception while reading the flags leaves the result false.
     */
    private static boolean isDebuggable(Context ctx) {
        boolean debuggable = false;
        try {
            ApplicationInfo appinfo = ctx.getApplicationInfo();
            debuggable = (0 != (appinfo.flags & ApplicationInfo.FLAG_DEBUGGABLE));
        } catch (Exception e) {
        }
        return debuggable;
    }

    /**
     * prefs is assigned only in init, so calling this before init throws NullPointerException.
     */
    public static void refreshLastRequestNaviTime() {
        prefs.edit().putLong("LAST_REQUEST_NAVI", System.currentTimeMillis()).apply();
    }

    /**
     * Lines are prefixed with a GMT "MM-dd HH:mm:ss.SS" time and ";;;", then written in append
     * mode. A write failure is printed and dropped, so logging never throws to the caller.
     */
    private static void appendLogLine(String content) {
        File file = new File(logPath);

        SimpleDateFormat sDateFormat = new SimpleDateFormat("MM-dd HH:mm:ss.SS");
        sDateFormat.setTimeZone(TimeZone.getTimeZone("gmt"));

        String logTime = sDateFormat.format(new Date());

        content = logTime + ";;;" + content;

        try {
            FileWriter filerWriter = new FileWriter(file, true);//后面这个参数代表是不是要接上文件中原来的数据，不进行覆盖
            BufferedWriter bufWriter = new BufferedWriter(filerWriter);
            bufWriter.write(content);
            bufWriter.newLine();
            bufWriter.close();
            filerWriter.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The type is wrapped as "[pid:N,type]" unless it already starts with "[pid:", so lines
     * forwarded back in through writeFIleInIPC are not wrapped twice.
     */
    private static void writeLog(String logType, String content, boolean requestLog) {
        if (!logType.startsWith("[pid:"))
            logType = "[pid:" + Process.myPid() + "," + logType + "]";

        if (processName == null) {
            if (RongIMClient.getInstance() != null) {
                RongIMClient.getInstance().writeLogFile(logType, content);
            }
        } else {
            // Writes when file logging is on and either the app is debuggable, monitor is 2, or
            // monitor is 1 and the caller flagged the line as a request.
            if (logEnabled && (debuggable || logMonitor == 2 || (logMonitor == 1 && requestLog))) {
                content = logType + ";;;" + content;
                appendLogLine(content);
            }
        }
    }

    public static void setLogListener(RongIMClient.RCLogInfoListener rcLogInfoListener) {
        rcLogListener = rcLogInfoListener;
    }

    /**
     * Skips the call when processName is null, so a forwarded line never takes writeLog's
     * forwarding branch again.
     */
    public static void writeFIleInIPC(String logType, String content) {
        if (processName != null) {
            writeLog(logType, content, false);
        }
    }

    public static int d(String tag, String msg) {
        return d(tag, msg, false);
    }

    /**
     * File or forward first, then the platform log; the return value is Log.d's.
     */
    public static int d(String tag, String msg, boolean request) {
        writeLog("D-" + tag, msg, request);

        return Log.d(COMMON, "[ " + tag + " ] " + msg);
    }

    public static int v(String tag, String msg) {
        return v(tag, msg, false);
    }

    public static int v(String tag, String msg, boolean request) {
        writeLog("V-" + tag, msg, request);

        return Log.v(COMMON, "[ " + tag + " ] " + msg);
    }

    public static int i(String tag, String msg) {
        return i(tag, msg, false);
    }

    public static int i(String tag, String msg, boolean request) {
        writeLog("I-" + tag, msg, request);

        return Log.i(COMMON, "[ " + tag + " ] " + msg);
    }

    public static int w(String tag, String msg) {
        return w(tag, msg, false);
    }

    public static int w(String tag, String msg, boolean request) {
        writeLog("E-" + tag, msg, request);

        return Log.w(COMMON, "[ " + tag + " ] " + msg);
    }

    public static int e(String tag, String msg) {
        return e(tag, msg, false);
    }

    public static int e(String tag, String msg, boolean request) {
        writeLog("E-" + tag, msg, request);

        return Log.e(COMMON, "[ " + tag + " ] " + msg);
    }

    /**
     * For the file, the stack trace is appended to the message text after a newline; the platform
     * log gets the Throwable itself.
     */
    public static int e(String tag, String msg, Throwable e, boolean request) {
        writeLog("E-" + tag, msg + "\n" + Log.getStackTraceString(e), request);

        return Log.e(COMMON, "[ " + tag + " ] " + msg, e);
    }

    public static int e(String tag, String msg, Throwable e) {
        return e(tag, msg, e, false);
    }

    /**
     * Goes only to writeLog; nothing reaches the platform log and there is no return value.
     */
    public static void f(String tag, String msg, boolean request) {
        writeLog("F-" + tag, msg, request);
    }

    private static RongIMClient.RCLogInfoListener rcLogListener;

    /**
     * Registered with NativeClient in init. Each native line goes to the optional
     * RCLogInfoListener and the platform log, and to the file under the same debug and monitor
     * test as writeLog, without checking logEnabled.
     */
    private static NativeObject.NativeLogInfoListener nativeLogListener = new NativeObject.NativeLogInfoListener() {
        @Override
        public void OnLogInfo(String value, boolean request) {
            if (rcLogListener != null) {
                rcLogListener.onRCLogInfoOccurred(value);
            }

            Log.d(COMMON, "upload = " + request + ", " + value);

            if (debuggable || logMonitor == 2 || (logMonitor == 1 && request)) {
                appendLogLine("[rc_native] " + value);
            }
        }
    };

    /**
     * Background thread started from init; it compresses the log file, posts it as multipart form
     * data, then deletes both files.
     */
    static final class UploadTask extends Thread {
        private UploadTask() {
        }

        /**
         * Streams the log into a gzip file in 1024-byte chunks; finish writes the gzip trailer
         * before close.
         */
        private static void zipLogFile() throws IOException {
            byte[] buffer = new byte[1024];
            GZIPOutputStream gzip = new GZIPOutputStream(
                    new FileOutputStream(zipPath));
            FileInputStream fis = new FileInputStream(logPath);
            int count;

            while ((count = fis.read(buffer)) > 0) {
                gzip.write(buffer, 0, count);
            }

            fis.close();
            gzip.finish();
            gzip.close();
        }

        public final void run() {
            RLog.d(COMMON, "RLog start upload log file.");

            File logFile = null;
            File zipFile = null;
            InputStream inputStream = null;
            DataOutputStream outputStream = null;
            try {

                logFile = new File(logPath);

                // With no log file there is nothing to send; the finally block still runs, but
                // zipFile is still null.
                if (!logFile.exists()) {
                    logFile.delete();
                    return;
                }

                zipLogFile();

                // A random UUID keeps the boundary from appearing inside the gzip bytes in
                // practice.
                final String BOUNDARY = UUID.randomUUID().toString();
                final String PREFIX = "--";
                final String LINE_END = "\r\n";
                final String FILE_TYPE = "application/octet-stream";

                URL url = new URL("https://feedback.cn.ronghub.com");//服务器地址

                HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
                httpURLConnection.setReadTimeout(5 * 1000);
                httpURLConnection.setDoInput(true);
                httpURLConnection.setDoOutput(true);
                httpURLConnection.setUseCaches(false);
                httpURLConnection.setRequestMethod("POST");
                httpURLConnection.setRequestProperty("RC-App-Key", NativeClient.getInstance().getAppKey());
                httpURLConnection.setRequestProperty("RC-User-Token", NativeClient.getInstance().getToken());
                httpURLConnection.setRequestProperty("RC-SDK-Version", "2.8.8");
                httpURLConnection.setRequestProperty("RC-Platform", "Android");
                httpURLConnection.setRequestProperty("Connection", "keep-alive");
                httpURLConnection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);

                outputStream = new DataOutputStream(httpURLConnection.getOutputStream());
                outputStream.writeBytes(PREFIX + BOUNDARY + LINE_END);
                // The part's file name is the device id, an underscore and the current millis, for
                // example "abc_1700000000000.zip".
                outputStream.writeBytes("Content-Disposition: form-data; name=\"fileLog\"; filename=\"" + NativeClient.getInstance().getDeviceId() + "_" + Long.toString(System.currentTimeMillis()) + ".zip" + "\"" + LINE_END);
                outputStream.writeBytes("Content-Type: " + FILE_TYPE + LINE_END + LINE_END);
                zipFile = new File(zipPath);
                inputStream = new FileInputStream(zipFile);

                byte[] buffer = new byte[1024];
                int len;

                while ((len = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, len);
                }

                // The closing boundary carries the trailing "--" that ends the multipart body.
                outputStream.writeBytes(LINE_END + PREFIX + BOUNDARY + PREFIX + LINE_END);
                outputStream.flush();

                // Reading the response code sends the request and waits for the status, which is
                // only logged.
                int res = httpURLConnection.getResponseCode();

                Log.d(RLog.COMMON, "RLog UploadFile log end. code = " + res);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(RLog.COMMON, "RLog UploadFile log failed.");
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                }

                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                }

                // Runs whatever the outcome, so after any attempt the next session starts a new
                // log file.
                if (zipFile != null) {
                    zipFile.delete();
                }

                if (logFile != null) {
                    logFile.delete();
                }
            }
        }
    }
}
