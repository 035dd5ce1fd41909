/*
 * A RecyclerView row holder for one topic video tile in a personal space. The constructor looks up
 * every child view once. The show* methods separately switch the upload entry, progress, error,
 * overlay, waiting and like-count sections, and bind fills the tile from a TopicContentFeed.
 * Inside bind, the tag given through setTag chooses between the own-space bottom bar (like count
 * and relative time) and the other bottom bar (topic name), so it has to be set before bind runs.
 * Click handlers come from reupload on the error layout, toSendTopic on the upload entry, and bind
 * on the whole row.
 */
package com.midenix.peanut.view.holder;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.image.ImageLoader;
import com.dalmerel.ui.fragment.BaseFragment;
import com.midenix.peanut.R;
import com.midenix.peanut.model.bean.TopicContentFeed;
import com.midenix.peanut.util.TimeUtil;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.util.UmsAgentManager;

/**
 * Description:我的空间-话题视频上传成功
 */
public class TopicSpaceHolder extends RecyclerView.ViewHolder {

    // 视频首帧大图
    private ImageView videoFirstFrame;
    // 视频类型
    private ImageView mediaType;
    // 话题名称、视频时间
    private TextView topicTitle, topicTime;
    // 重新上传 和 上传进度条
    private View upload, progressLayout, errorLayout, overlay, topicWait, myBottom, bottom;
    // 点赞数量
    private TextView topicLike;

    /**
     * Starts empty, so bind takes the non-own-space branch until setTag(TAG_MY) is called; a null
     * here would make the equals call in bind throw.
     */
    private String tag = "";
    public static final String TAG_MY = "myspace";

    /**
     * Passed to the video details launcher from the row click that bind installs.
     */
    public Activity activity;

    public TopicSpaceHolder(View itemView, Activity activity) {
        super(itemView);
        myBottom = itemView.findViewById(R.id.my_bottom);
        bottom = itemView.findViewById(R.id.bottom);
        videoFirstFrame = (ImageView) itemView.findViewById(R.id.video_fisrtFrame);
        mediaType = (ImageView) itemView.findViewById(R.id.media_type);
        topicTitle = (TextView) itemView.findViewById(R.id.topic_title);
        topicTime = (TextView) itemView.findViewById(R.id.topic_time);
        topicLike = (TextView) itemView.findViewById(R.id.topic_like);
        upload = itemView.findViewById(R.id.upload);
        progressLayout = itemView.findViewById(R.id.progress_layout);
        errorLayout = itemView.findViewById(R.id.error_layout);
        overlay = itemView.findViewById(R.id.overlay);
        topicWait = itemView.findViewById(R.id.topic_wait);
        topicWait = itemView.findViewById(R.id.topic_wait);
        this.activity = activity;
    }

    /**
     * 重做
     *
     * @param listener
     */
    public void reupload(View.OnClickListener listener) {
        // The handler sits on the error layout, so it is reachable only while showError(true)
        // keeps that layout visible.
        errorLayout.setOnClickListener(listener);
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * 我要发布
     *
     * @param fragment
     */
    public void toSendTopic(final BaseFragment fragment) {
        upload.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                EmptyHolder.toSendTopic(fragment);
                UmsAgentManager.mySpacePublish();
            }
        });
    }

    /**
     * 有上传数据的时候才显示
     */
    public void showuplaodLayout(boolean isUploadLayotut) {
        // The two states exclude each other: true swaps the frame image, type icon and title for
        // the upload entry, and false restores them and hides the upload entry.
        if (isUploadLayotut) {
            UIUtils.gone(videoFirstFrame, mediaType, topicTitle);
            UIUtils.visibility(upload);
        } else {
            UIUtils.visibility(videoFirstFrame, mediaType, topicTitle);
            UIUtils.gone(upload);
        }
    }

    public void showProgress(boolean isShow) {
        if (isShow) {
            UIUtils.visibility(progressLayout);
        } else {
            UIUtils.gone(progressLayout);
        }
    }

    public void showError(boolean isError) {
        if (isError) {
            UIUtils.visibility(errorLayout);
        } else {
            UIUtils.gone(errorLayout);
        }
    }

    public void showOverLay(boolean isShow) {
        if (isShow) {
            UIUtils.visibility(overlay);
        } else {
            UIUtils.gone(overlay);
        }
    }

    public void showWaitUpload(boolean isShow) {
        if (isShow) {
            UIUtils.visibility(topicWait);
        } else {
            UIUtils.gone(topicWait);
        }
    }

    public void showPraise(boolean isShow) {
        if (isShow) {
            UIUtils.visibility(topicLike);
        } else {
            UIUtils.gone(topicLike);
        }
    }

    public void bind(final TopicContentFeed feed) {

        // 如果有数据了隐藏上传界面提示
        showWaitUpload(false);

        if (feed != null) {
            // Type 1 shows the media type icon; any other type hides it, which also resets a
            // recycled row.
            mediaType.setVisibility(feed.getType() == 1 ? View.VISIBLE : View.GONE);
            // Own space: both bottom bars are set on every bind, because a recycled holder may
            // still carry the other layout's visibility.
            if (tag.equals(TAG_MY)) {//我的空间
                UIUtils.visibility(myBottom);
                UIUtils.invisibility(bottom);
                showPraise(true);
                // Concatenating with an empty string passes a String, so setText shows the number
                // as text rather than treating it as a resource id.
                topicLike.setText(feed.getLikeCount() + "");
                topicTime.setText(TimeUtil.whatTime(feed.getCreateTime()));
            } else {//其他人的我的空间
                UIUtils.visibility(bottom);
                UIUtils.gone(myBottom);
                topicTitle.setText(feed.getTopicName());
            }
            // A missing frame path falls back to the local space background drawable.
            if (!StringUtils.isEmpty(feed.getFirstFramePath())) {
                ImageLoader.load(videoFirstFrame, feed.getFirstFramePath());
            } else {
                videoFirstFrame.setImageResource(R.drawable.space_bg);
            }
            // Runs after either branch with the same path, loading a top-rounded image with the
            // dimension radius and default_pic as the placeholder.
            ImageLoader.loadTopRound(videoFirstFrame, feed.getFirstFramePath(), UIUtils.getDimens(R.dimen.round_radius), R.drawable.default_pic, true);
            // A new listener is attached on each bind, so a recycled row opens the feed it
            // currently shows, not one captured earlier.
            itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    ToolsUtil.startVideoDetailsActivity(feed.getCid(), feed.getWidth(), feed.getHeight(),
                            feed.getUid(), activity, 5);
                }
            });
        }

    }
}
