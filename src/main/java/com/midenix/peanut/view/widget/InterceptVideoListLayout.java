/*
 * Lays out a horizontal row of video cards, one per VedioBean given to bindItems, and reports each
 * tap with the card's holder and index. Each VideoItemHolder inflates one item view and tags that
 * view with itself. It points its video view at the bean's localPath when that is set, and
 * otherwise at the remote path. The static download method fetches a remote video through
 * DownloadManager and writes the finished file's path into the bean's localPath. Only holders
 * bound after that download finishes use the local copy.
 */
package com.midenix.peanut.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.download.DownloadInfo;
import com.dalmerel.download.DownloadManager;
import com.dalmerel.net.image.ImageLoader;
import com.quabevo.hymvideoview.CustomVideoView;
import com.midenix.peanut.R;
import com.midenix.peanut.model.response.VedioBean;
import com.midenix.peanut.util.StringUtil;

import java.util.List;

public class InterceptVideoListLayout extends LinearLayout {

    /**
     * Shared by every card and read at tap time, so it can be set before or after bindItems.
     */
    private RegisterContentLayout.OnItemClickListener<VideoItemHolder> itemClickListener;

    public static class VideoItemHolder {
        private VedioBean vedio;
        private View view;
        private CustomVideoView videoView;
        private View root;

        public View getRoot() {
            return root;
        }

        public VideoItemHolder(Context context) {
            View view = View.inflate(context, R.layout.item_video, null);
            videoView = (CustomVideoView) view.findViewById(R.id.iv_video);
            root = view.findViewById(R.id.root);
            this.view = view;
            // The tag lets code that holds only the item view get back to its holder.
            view.setTag(this);
        }

        public static void download(final VedioBean vedio) {
            // Only non-empty paths that begin with http are fetched; any other bean returns at
            // once without registering an observer.
            if (vedio == null || StringUtil.isEmpty(vedio.getVedioPath()) || !vedio.getVedioPath().startsWith("http")) return;
            final DownloadManager downloadManager = DownloadManager.getInstance();
            final DownloadManager.DownloadObserver downloadObserver = new DownloadManager.DownloadObserver() {

                @Override
                public void onDownloadStateChanged(DownloadInfo info) {
                    // The observer is told about every download, so events are matched to this
                    // bean by URL; states other than the two below leave the observer registered.
                    if (info.getUrl().equals(vedio.getVedioPath())) {
                        switch (info.getDownloadState()) {
                            // download finished
                            case 4:
                                downloadManager.unRegisterObserver(this);
                                vedio.localPath = info.getPath();
                                break;
                            // download failed
                            case 5:
                                downloadManager.unRegisterObserver(this);
                                break;
                        }
                    }
                }

                @Override
                public void onDownloadProgressed(DownloadInfo info) {

                }
            };
            downloadManager.registerObserver(downloadObserver);
            downloadManager.download(vedio.getVedioPath());
        }

        public void play(){
            if(videoView != null){
                videoView.start(false);
            }
        }

        public void OnPause(){
            if(videoView != null){
                videoView.onActivityOnPause();
            }
        }

        public View getView() {
            return view;
        }

        public void bindVideoView(VedioBean vedio) {
            if (vedio != null) {
                String h264Path = vedio.localPath;
                // An empty or null localPath means no finished download, so the remote path is
                // used instead.
                String path = TextUtils.isEmpty(h264Path) ? vedio.getVedioPath() : h264Path;
                // A failure while setting the path or loading the first-frame image is printed and
                // swallowed, so bindItems goes on to the next card.
                try {
                    videoView.setVideoPath(path);
                    ImageLoader.load(videoView.getPreviewImage(), vedio.getFirstFramePath());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        public VedioBean getVedio() {
            return vedio;
        }

        public void setVedio(VedioBean vedio) {
            this.vedio = vedio;
        }
    }

    public InterceptVideoListLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public InterceptVideoListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setOnItemClickListener(RegisterContentLayout.OnItemClickListener<VideoItemHolder> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void bindItems(List<VedioBean> list) {
        // Cards are appended after any existing children and nothing is removed first; a null or
        // empty list adds nothing.
        if (list != null && !list.isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                final VideoItemHolder holder = new VideoItemHolder(getContext());
                final View view = holder.getView();
                holder.setVedio(list.get(i));
                holder.bindVideoView(list.get(i));
                final View root = holder.getRoot();
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

                // The first card gets a 49dp left inset and the rest get 4dp; with the 4dp right
                // margin on every card, neighbours end up 8dp apart.
                if(i == 0){
                    layoutParams.leftMargin = UIUtils.dip2px(49);
                }else {
                    layoutParams.leftMargin = UIUtils.dip2px(4);
                }
                layoutParams.rightMargin = UIUtils.dip2px(4);
                root.setLayoutParams(layoutParams);
                // Copied into a final local so that each click listener reports its own index.
                final int position = i;
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickListener != null) {
                            itemClickListener.OnItemClick(holder, position);
                        }
                    }
                });
                addView(view);
            }
        }
    }
}
