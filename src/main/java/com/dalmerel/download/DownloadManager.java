package com.dalmerel.download;

import com.dalmerel.common.utils.FileUtil;
import com.dalmerel.common.utils.LogUtil;
import com.dalmerel.common.utils.MD5Utils;
import com.dalmerel.common.utils.ThreadManager;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.HttpClientManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads files into the cache folder, one file per URL (named by the URL's MD5 plus its
 * extension), on the long pool. Registered observers hear about every download, on the
 * download thread.
 */
public class DownloadManager {
    public static final int STATE_NONE = 0;
    public static final int STATE_WAITING = 1;
    public static final int STATE_DOWNLOADING = 2;
    public static final int STATE_DOWNLOADED = 4;
    public static final int STATE_ERROR = 5;

    private static final String TAG = "DownloadManager";
    private static final DownloadManager instance = new DownloadManager();

    private final List<DownloadObserver> observers = new CopyOnWriteArrayList<>();
    private final Map<String, DownloadInfo> downloads = new ConcurrentHashMap<>();

    public static DownloadManager getInstance() {
        return instance;
    }

    private DownloadManager() {
    }

    public void registerObserver(DownloadObserver observer) {
        if (observer != null && !observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void unRegisterObserver(DownloadObserver observer) {
        observers.remove(observer);
    }

    /**
     * Starts downloading url unless it is already waiting or downloading. A file downloaded
     * before is reported as done at once.
     */
    public void download(final String url) {
        DownloadInfo existing = downloads.get(url);
        if (existing != null && (existing.getDownloadState() == STATE_WAITING
                || existing.getDownloadState() == STATE_DOWNLOADING)) {
            return;
        }
        final DownloadInfo info = new DownloadInfo(url, getFilePath(url));
        downloads.put(url, info);
        info.setDownloadState(STATE_WAITING);
        notifyStateChanged(info);
        ThreadManager.getLongPool().execute(new Runnable() {
            @Override
            public void run() {
                File file = new File(info.getPath());
                if (file.isFile() && file.length() > 0) {
                    info.setCurrentSize(file.length());
                    info.setTotalSize(file.length());
                    info.setDownloadState(STATE_DOWNLOADED);
                    notifyStateChanged(info);
                    return;
                }
                info.setDownloadState(STATE_DOWNLOADING);
                notifyStateChanged(info);
                boolean ok = fetch(url, file, info);
                info.setDownloadState(ok ? STATE_DOWNLOADED : STATE_ERROR);
                notifyStateChanged(info);
            }
        });
    }

    /**
     * Downloads url to path on the calling thread. True when the whole file was written.
     */
    public static boolean downloadSync(String url, String path) {
        return fetch(url, new File(path), null);
    }

    /**
     * Where download(url) puts the file of url.
     */
    public static String getFilePath(String url) {
        String name = MD5Utils.generate(url);
        int dot = url.lastIndexOf('.');
        int slash = url.lastIndexOf('/');
        if (dot > slash && dot > 0) {
            String ext = url.substring(dot);
            int query = ext.indexOf('?');
            name += query >= 0 ? ext.substring(0, query) : ext;
        }
        return new File(FileUtil.getCacheDir(UIUtils.getContext()), name).getAbsolutePath();
    }

    /**
     * Writes into a temporary file first and renames it when complete, so a failed download
     * leaves no partial file under the final name.
     */
    private static boolean fetch(String url, File target, DownloadInfo info) {
        File parent = target.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        File temp = new File(target.getPath() + ".tmp");
        Response response = null;
        InputStream in = null;
        OutputStream out = null;
        try {
            Request request = new Request.Builder().url(url).get().build();
            response = HttpClientManager.getDefaultClient().getClient().newCall(request).execute();
            if (!response.isSuccessful()) {
                LogUtil.e(TAG, "download " + url + " failed: HTTP " + response.code());
                return false;
            }
            ResponseBody body = response.body();
            long total = body.contentLength();
            if (info != null) {
                info.setTotalSize(total > 0 ? total : 0);
            }
            in = body.byteStream();
            out = new FileOutputStream(temp);
            byte[] buffer = new byte[8 * 1024];
            long current = 0;
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
                current += len;
                if (info != null) {
                    info.setCurrentSize(current);
                    instance.notifyProgressed(info);
                }
            }
            out.close();
            out = null;
            if (target.exists()) {
                target.delete();
            }
            return temp.renameTo(target);
        } catch (Exception e) {
            LogUtil.e(TAG, "download " + url + " failed", e);
            return false;
        } finally {
            closeQuietly(in);
            closeQuietly(out);
            if (response != null) {
                response.close();
            }
            if (temp.exists()) {
                temp.delete();
            }
        }
    }

    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    private void notifyStateChanged(DownloadInfo info) {
        for (DownloadObserver observer : observers) {
            observer.onDownloadStateChanged(info);
        }
    }

    private void notifyProgressed(DownloadInfo info) {
        for (DownloadObserver observer : observers) {
            observer.onDownloadProgressed(info);
        }
    }

    public interface DownloadObserver {
        void onDownloadStateChanged(DownloadInfo info);

        void onDownloadProgressed(DownloadInfo info);
    }
}
